// Stand-in for DataFixerUpper's Type: only what this mod calls (a data-fixer type, never used here).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
