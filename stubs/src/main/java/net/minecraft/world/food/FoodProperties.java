// Stand-in for Minecraft's FoodProperties: only what this mod calls.
package net.minecraft.world.food;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record FoodProperties(int nutrition, float saturation, float eatSeconds, Optional<ItemStack> usingConvertsTo) {
    public int eatDurationTicks() {
        return (int) (eatSeconds * 20.0F);
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private ItemStack usingConvertsTo;

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** Saturation given is nutrition x modifier x 2. */
        public Builder saturationModifier(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder usingConvertsTo(ItemLike item) {
            this.usingConvertsTo = new ItemStack(item);
            return this;
        }

        public FoodProperties build() {
            // Eating always takes 1.6 seconds here; the game's builder can also make food fast,
            // always edible or give effects.
            return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F, 1.6F, Optional.ofNullable(usingConvertsTo));
        }
    }
}
