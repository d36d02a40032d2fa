/*
 * Draws the quest board panel and turns clicks on its stacked buttons into menu button clicks.
 * There is one button per entry of QuestBoardMenu.costs, each 84×16, stacked down from (46,16)
 * inside the centred panel. mouseClicked and renderBg share the same hit-box maths. Each frame the
 * disabled state comes from menu.isButtonDisabled. Clicks are sent with
 * handleInventoryButtonClick, which runs clickMenuButton on the server.
 */
package com.dradavik.mymod.screen.questBoard;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.dradavik.mymod.MyMod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class QuestBoardScreen extends AbstractContainerScreen<QuestBoardMenu> {
    private static final ResourceLocation QUEST_BOARD_TEXTURE = MyMod.createResourceLocation("textures/gui/quest_board_gui.png");

    //Offsets
    private static final int BUTTON_BLOCK_START_X = 46;
    private static final int BUTTON_BLOCK_START_Y = 16;

    private static final int BUTTON_WIDTH = 84;
    private static final int BUTTON_HEIGHT = 16;

    private static final int BUTTON_TEXT_X_OFFSET = 2;
    private static final int BUTTON_TEXT_Y_OFFSET = 4;

    /**
     * Button count, taken once from costs in the constructor.
     */
    private final int costsSize;


    public QuestBoardScreen(QuestBoardMenu menu, Inventory playerInventory, Component title) {
        super(menu,playerInventory,title);
        costsSize = QuestBoardMenu.costs.length;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Top-left corner of the panel, centred on the screen.
        int mx = (this.width - this.imageWidth) / 2;
        int my = (this.height - this.imageHeight) / 2;

        for (int buttonID = 0; buttonID < costsSize; ++buttonID) {
            double mouseInMenuX = mouseX - (mx + BUTTON_BLOCK_START_X);
            // Each button starts BUTTON_HEIGHT below the previous one, so button 0 covers my+16 to
            // my+31.
            double mouseInMenuY = mouseY - (my + BUTTON_BLOCK_START_Y + BUTTON_HEIGHT * buttonID);

            // Half-open bounds, so a point on the shared edge belongs to only one button.
            if (mouseInMenuX >= 0.0 && mouseInMenuX < BUTTON_WIDTH && mouseInMenuY >= 0.0 && mouseInMenuY < BUTTON_HEIGHT) {
                if (this.minecraft != null && this.minecraft.gameMode != null) {
                    // Disabled buttons are sent too; clickMenuButton rejects them on the server.
                    this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, buttonID);
                    return true;
                }
            }
        }
        // Clicks outside the buttons, such as on slots, fall through to the default handling.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    /**
     * Draws the background layer of this container (behind the items).
     */
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        Lighting.setupForFlatItems();
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, QUEST_BOARD_TEXTURE);

        int mx = (this.width - this.imageWidth) / 2;
        int my = (this.height - this.imageHeight) / 2;

        // Panel background from the top-left corner of the texture.
        guiGraphics.blit(QUEST_BOARD_TEXTURE, mx, my, 0, 0, imageWidth, imageHeight);

        int buttonBlockStartX = mx + BUTTON_BLOCK_START_X;
        int buttonTextStartX = buttonBlockStartX + BUTTON_TEXT_X_OFFSET;

        //Buttons
        for (int buttonID = 0; buttonID < costsSize; ++buttonID) {
            int buttonStartY = my + BUTTON_BLOCK_START_Y + BUTTON_HEIGHT*buttonID;
            int buttonTextStartY = buttonStartY + BUTTON_TEXT_Y_OFFSET;

            int mouseInButtonMenuX = mouseX - buttonBlockStartX;
            int mouseInButtonMenuY = mouseY - buttonStartY;

            boolean isMouseOverButton = mouseInButtonMenuX >= 0 && mouseInButtonMenuX < BUTTON_WIDTH && mouseInButtonMenuY >= 0 && mouseInButtonMenuY < BUTTON_HEIGHT;
            int color = 0x685E4A;
            // Texture rows pick the state: v=182 gray, 198 highlight, 166 normal. Disabled takes
            // precedence over hover.
            if (menu.isButtonDisabled(buttonID)) {
                //Gray
                guiGraphics.blit(QUEST_BOARD_TEXTURE,buttonBlockStartX,buttonStartY,0,182,BUTTON_WIDTH,BUTTON_HEIGHT);
                // Halves each RGB channel. The mask clears each byte's low bit so the shift
                // doesn't spill into the next channel: 0x685E4A becomes 0x342F25.
                color = (color & 0xfefefe) >> 1;
            } else if (isMouseOverButton) {
                //Highlight
                guiGraphics.blit(QUEST_BOARD_TEXTURE,buttonBlockStartX,buttonStartY,0,198,BUTTON_WIDTH,BUTTON_HEIGHT);
                color = 0xFFFF80;
            } else {
                //Normal
                guiGraphics.blit(QUEST_BOARD_TEXTURE,buttonBlockStartX,buttonStartY,0,166,BUTTON_WIDTH,BUTTON_HEIGHT);
            }

            //Button Text
            var buttonStr = QuestBoardMenu.GetNameAndCostComponentByID(buttonID);
            // Using the text's full width as the limit makes headByWidth keep the whole label, so
            // drawWordWrap draws it on one line.
            var buttonStrWidth = font.width(buttonStr.getVisualOrderText());
            var fts = font.getSplitter().headByWidth(buttonStr,buttonStrWidth, Style.EMPTY);
            guiGraphics.drawWordWrap(font,fts,buttonTextStartX,buttonTextStartY,buttonStrWidth,color);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Background first, then the panel, slots and labels through super.render, then the
        // tooltip last so it stays on top.
        renderBackground(guiGraphics,mouseX,mouseY,partialTicks);
        super.render(guiGraphics,mouseX,mouseY,partialTicks);
        renderTooltip(guiGraphics,mouseX,mouseY);
    }
}
