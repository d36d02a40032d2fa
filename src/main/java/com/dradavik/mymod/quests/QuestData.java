/*
 * Pairs an item description ID with how many of that item one quest asks for.
 */
package com.dradavik.mymod.quests;

public record QuestData(String itemDescriptionID, int itemQuantity) {
    public boolean isInvalid() {
        return itemDescriptionID.isEmpty() || itemQuantity == 0;
    }
}
