/*
 * A throwable that carries only a party member's UUID, read through getId.
 */
package com.dradavik.mymod.party.exceptions;

import java.util.UUID;

public class PartyMemberException extends Throwable {
    private final UUID id;

    public PartyMemberException(UUID id) {
        this.id = id;
    }

    public UUID getId() { return this.id; }
}
