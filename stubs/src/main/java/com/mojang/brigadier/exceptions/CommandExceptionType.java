// Stand-in for brigadier's CommandExceptionType: only what this mod calls. Tags the kind of a
// CommandSyntaxException.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
