// Stand-in for Minecraft's FoodData: a player's hunger (food level up to 20), saturation and exhaustion.
package net.minecraft.world.food;

public class FoodData {
    public static final int MAX_FOOD = 20;
    private int foodLevel = MAX_FOOD;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    public void eat(FoodProperties food) {
        foodLevel = Math.min(foodLevel + food.nutrition(), MAX_FOOD);
        saturationLevel = Math.min(saturationLevel + food.saturation(), foodLevel);
    }

    /** Every 4 exhaustion takes one saturation point, or one food point once saturation is 0. */
    public void addExhaustion(float exhaustion) {
        // Exhaustion is spent at once here; the game caps it at 40 and spends it in its tick,
        // which also heals.
        for (exhaustionLevel += exhaustion; exhaustionLevel >= 4.0F; exhaustionLevel -= 4.0F) {
            if (saturationLevel > 0)
                saturationLevel = Math.max(saturationLevel - 1.0F, 0);
            else
                foodLevel = Math.max(foodLevel - 1, 0);
        }
    }

    public boolean needsFood() {
        return foodLevel < MAX_FOOD;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
