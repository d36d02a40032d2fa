// Stand-in for brigadier's ArgumentType: only what this mod calls. Parses one argument at the
// reader's cursor.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Has no suggestion or example methods, unlike brigadier.
 */
public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
