/*
 * Exception type PartyCommand attaches when a rename exceeds 32 characters.
 */
package com.dradavik.mymod.commands.party;

import com.mojang.brigadier.exceptions.CommandExceptionType;

public class PartyNameTooLongException implements CommandExceptionType {
    public PartyNameTooLongException() {}
}
