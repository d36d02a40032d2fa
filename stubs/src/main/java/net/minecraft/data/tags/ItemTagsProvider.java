// Stand-in for Minecraft's ItemTagsProvider: the item tags of a mod (it also receives the block
// tags, to copy from, which this mod does not do).
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends TagsProvider<Item> {
    protected ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                               CompletableFuture<TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
        // Here blockTags and existingFileHelper are ignored, unlike Minecraft, which keeps the
        // block tags so that they can be copied into item tags.
        super(output, Registries.ITEM, lookupProvider, modId);
    }
}
