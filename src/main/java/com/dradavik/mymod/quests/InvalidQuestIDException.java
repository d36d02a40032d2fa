/*
 * Checked exception that carries the quest ID a tier lookup could not resolve.
 */
package com.dradavik.mymod.quests;

public class InvalidQuestIDException extends Exception {
    private final int invalidID;

    public InvalidQuestIDException(int questID) {
        this.invalidID = questID;
    }

    public int getInvalidID() {
        return invalidID;
    }
}
