/*
 * Lets an item add its own stacks while creative tabs are built.
 */
package com.dradavik.mymod.item.classes;

import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public interface CustomTabPopulator {
    void populateItemCategory(BuildCreativeModeTabContentsEvent event);
}
