/*
 * Bare checked Throwable subclass with no fields or message.
 */
package com.dradavik.mymod.party.exceptions;

public class PartyNotFoundException extends Throwable {
}
