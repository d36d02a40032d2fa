/*
 * Lays out and runs the shared frame of the party screens. init() derives every position from the
 * screen size, mouseClicked hands left clicks to the subclass's clicked(), and render() draws the
 * backdrop, renderBg, the widgets, the title and renderFg in that order. While renderFg draws, the
 * subclass asks getButtonType or getMemberButtonTypes for each button's state. The first hovered
 * button stores its tooltip in tooltipText, which render() draws last and clears.
 */
package com.dradavik.mymod.screen.party;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.client.utility.rendering.ButtonRenderer;
import com.dradavik.mymod.client.utility.rendering.ButtonSizes;
import com.dradavik.mymod.client.utility.rendering.ButtonTypes;
import com.dradavik.mymod.party.network.PartyPlayerData;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Base of the default, leader and member party screens. It places the 176x166 background in the
 * middle of the screen, draws the title, and gives the subclasses the hit test, the button states
 * and the tooltip of the hovered button. The buttons are drawn by hand, so clicks are tested in
 * clicked().
 */
@OnlyIn(Dist.CLIENT)
public abstract class PartyScreen extends Screen {
    /**
     * The background's size in pixels; init() centres it and measures every offset from its
     * top-left corner.
     */
    protected static final int IMAGE_WIDTH = 176;
    protected static final int IMAGE_HEIGHT = 166;

    // Button widths
    protected static final ButtonSizes MAJOR_SIZE = ButtonSizes.SIZE_84;
    protected static final ButtonSizes MIDDLE_SIZE = ButtonSizes.SIZE_48;
    protected static final ButtonSizes ICON_SIZE = ButtonSizes.SIZE_16;

    // Icons, drawn over 16x16 buttons
    protected static final ResourceLocation X_ICON = MyMod.createResourceLocation("textures/gui/sprites/menu/x_icon.png");
    protected static final ResourceLocation CHECK_ICON = MyMod.createResourceLocation("textures/gui/sprites/menu/check_icon.png");
    protected static final ResourceLocation CROWN_ICON = MyMod.createResourceLocation("textures/gui/sprites/menu/crown_icon.png");

    // Positions, set in init()
    protected int leftPos, topPos;
    protected int titleX, titleY;
    protected int centeredX;
    protected int topRowY, bottomRowY, memberY;

    /**
     * Only the first hovered button of a frame sets this. It is drawn at the end of the frame and
     * then cleared.
     */
    @Nullable
    protected Component tooltipText;

    protected PartyScreen() {
        super(Component.translatable("party.menu.title"));
    }

    @Override
    protected void init() {
        super.init();

        // Integer division centres the background: a 427 by 240 screen gives leftPos 125 and
        // topPos 37. A screen smaller than the background gives negative positions.
        this.leftPos = (this.width - IMAGE_WIDTH) / 2;
        this.topPos = (this.height - IMAGE_HEIGHT) / 2;

        // Offsets inside the background: the title at (8, 6), the top row under it, up to six
        // 16-pixel member rows from y 40, and the bottom row 8 pixels above the lower edge.
        this.titleX = leftPos + 8;
        this.titleY = topPos + 6;
        // A MAJOR_SIZE button at centeredX sits in the middle: 46 pixels in on each side.
        this.centeredX = leftPos + (IMAGE_WIDTH - MAJOR_SIZE.getSize()) / 2;
        this.topRowY = topPos + 18;
        this.memberY = topPos + 40;
        // With a 16-pixel BUTTON_HEIGHT this is topPos + 142.
        this.bottomRowY = topPos + IMAGE_HEIGHT - ButtonRenderer.BUTTON_HEIGHT - 8;
    }

    /**
     * Handles a left click on the screen's own buttons.
     * @return Whether a button used the click.
     */
    protected abstract boolean clicked(int mouseX, int mouseY);

    protected abstract void renderBg(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    protected abstract void renderFg(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button (0) reaches clicked(), because && skips the call for any other
        // button. The casts drop the fractional part of the mouse position.
        boolean handled = button == 0 && clicked((int) mouseX, (int) mouseY);
        // super still runs, so an edit box takes or loses focus.
        return super.mouseClicked(mouseX, mouseY, button) || handled;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // This order sets the layering, since each draw covers the ones before it: widgets from
        // super.render sit over renderBg, and renderFg draws over the title and the widgets.
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        renderBg(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // 4210752 is 0x404040, a dark grey; false turns off the text shadow.
        guiGraphics.drawString(this.font, this.title, titleX, titleY, 4210752, false);
        renderFg(guiGraphics, mouseX, mouseY, partialTick);

        // The tooltip goes last so it sits on top of every button.
        if (tooltipText != null) {
            guiGraphics.renderTooltip(this.font, tooltipText, mouseX, mouseY);
            // Clearing is needed because the hover checks set tooltipText only while it is null;
            // if it were left set, the next frame's hovered button could not replace it.
            tooltipText = null;
        }
    }

    /**
     * Buttons are always 16 pixels high, so only the width is given.
     */
    protected boolean isHovering(int x, int y, int width, int mouseX, int mouseY) {
        // The ranges are half-open: with x 10 and width 16 the button covers 10 through 25, so a
        // mouse at 26 already belongs to a button placed right after it.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + ButtonRenderer.BUTTON_HEIGHT;
    }

    /**
     * A plain button: HOVERED under the mouse, where it also sets the tooltip when none is set yet.
     */
    protected ButtonTypes getButtonType(int x, int y, int width, int mouseX, int mouseY, Component tooltip) {
        // When two hovered buttons overlap, the first one checked in a frame gets HOVERED and its
        // tooltip, and a later one returns DEFAULT even under the mouse.
        if (isHovering(x, y, width, mouseX, mouseY) && tooltipText == null) {
            tooltipText = tooltip;
            return ButtonTypes.HOVERED;
        }

        return ButtonTypes.DEFAULT;
    }

    /**
     * A member button teleports to that member, so it is disabled for the local player, for an
     * offline member and while the teleport is on cooldown. The tooltip says which.
     */
    protected ButtonTypes getMemberButtonTypes(PartyPlayerData partyPlayerData, int x, int y, int mouseX, int mouseY) {
        UUID id = partyPlayerData.id();
        // Any one of the three conditions disables the button; canTeleport is the client's copy of
        // the cooldown state.
        boolean isDisabled = isClientPlayer(id) || !partyPlayerData.online() || !ClientPartyData.canTeleport();

        // A disabled button still claims the tooltip when hovered, so the teleport tooltip shows
        // while the state stays DISABLED.
        if (isHovering(x, y, MAJOR_SIZE.getSize(), mouseX, mouseY) && tooltipText == null) {
            tooltipText = PartyScreenTooltips.getTeleportTooltipComponent(id);
            return isDisabled ? ButtonTypes.DISABLED : ButtonTypes.HOVERED;
        }

        return isDisabled ? ButtonTypes.DISABLED : ButtonTypes.DEFAULT;
    }

    /**
     * The member's name on a MAJOR_SIZE button.
     */
    protected void renderMemberInfo(GuiGraphics guiGraphics, PartyPlayerData partyPlayerData, ButtonTypes type, int x, int y) {
        ButtonRenderer.renderButtonWithLabel(guiGraphics, MAJOR_SIZE, type, x, y, Component.literal(partyPlayerData.name()), this.font);
    }

    protected boolean isPlayerLeader(UUID id) {
        // Calling equals on id means a null leader id gives false instead of throwing; id itself
        // must not be null.
        return id.equals(ClientPartyData.getLeaderId());
    }

    protected boolean isClientPlayer(UUID id) {
        return this.minecraft.isLocalPlayer(id);
    }
}
