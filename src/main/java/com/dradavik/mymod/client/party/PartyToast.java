package com.dradavik.mymod.client.party;

import com.mojang.blaze3d.systems.RenderSystem;
import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.network.packets.PartyNotificationPacket;

import java.awt.Color;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Represents an in-game notification when party invites are received or changes are made to a party.
 */
@OnlyIn(Dist.CLIENT)
public class PartyToast implements Toast {
    private static final ResourceLocation BACKGROUND = MyMod.createResourceLocation("toast/party");

    private static final ResourceLocation INVITE = MyMod.createResourceLocation("toast/invite");
    private static final ResourceLocation JOINED = MyMod.createResourceLocation("toast/member_joined");
    private static final ResourceLocation LEAVE = MyMod.createResourceLocation("toast/member_left");
    private static final ResourceLocation PROMOTED = MyMod.createResourceLocation("toast/member_promoted");

    private static final long DEFAULT_DISPLAY_TIME = 3000L;

    private static final int ICON_DIMENSIONS = 20;

    /**
     * This id is the toast token: getToast matches by class and token, so at most one toast per
     * PartyToastId is looked up and reused.
     */
    private final PartyToastId id;
    private String name;
    private boolean changed;
    private long lastChanged;

    public PartyToast(PartyToastId id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Adds a new {@code PartyToast} to the toast component with the type and name provided,
     * or resets an already shown toast of the same type.
     * @param toastComponent The toast component.
     * @param id The token ID of a {@code PartyToast}.
     * @param displayName The name shown in the toast message.
     */
    public static void add(ToastComponent toastComponent, PartyToastId id, String displayName) {
        PartyToast toast = toastComponent.getToast(PartyToast.class, id);

        if (toast == null) {
            toastComponent.addToast(new PartyToast(id, displayName));
        } else {
            // A repeat event of the same type updates the name and restarts the timer instead of
            // stacking a second toast.
            toast.reset(displayName);
        }
    }

    /**
     * Shows the toast an older-version PartyNotificationPacket names by its numeric id; an unknown
     * id shows nothing.
     */
    public static void receiveNotificationPacket(PartyNotificationPacket packet) {
        Stream.of(PartyToastId.INVITED, PartyToastId.MEMBER_JOINED, PartyToastId.MEMBER_LEFT, PartyToastId.LEADER_CHANGED,
                        PartyToastId.PARTY_DISBAND, PartyToastId.REMOVED, PartyToastId.PLAYER_INVITED, PartyToastId.NAME_CHANGED,
                        PartyToastId.SELF_JOINED)
                .filter(id -> id.id() == packet.toastId())
                .findFirst()
                .ifPresent(id -> add(Minecraft.getInstance().getToasts(), id, packet.relevantName()));
    }

    /**
     * @return Pre-configured title component from the {@code PartyToastId} provided.
     */
    private Component getTitle() {
        // Builds keys such as "toast.party.joined.title". Every translationKey needs both a .title
        // and a .message entry.
        return Component.translatable("toast.party." + id.translationKey + ".title");
    }

    /**
     * @return Pre-configured message component from the {@code PartyToastId} provided.
     */
    private Component getMessage() {
        // The member or party name fills the message's format argument.
        return Component.translatable("toast.party." + id.translationKey + ".message", this.name);
    }

    /**
     * Resets the current internal {@code PartyToast} by flagging it as changed and setting the new name.
     * @param name The updated name.
     */
    public void reset(String name) {
        this.name = name;
        // reset has no clock, so the next render records the current time as the new start.
        this.changed = true;
    }

    @Override
    public Visibility render(GuiGraphics guiGraphics, ToastComponent toastComponent, long timeSinceLastVisible) {
        // Internal state is set to changed when a new name is passed to the internal toast
        if (this.changed) {
            // The display time is measured from the last reset, not from when the toast first
            // appeared.
            this.lastChanged = timeSinceLastVisible;
            this.changed = false;
        }

        guiGraphics.blitSprite(BACKGROUND, 0, 0, this.width(), this.height());

        // Determine which icon textured is needed
        ResourceLocation icon = this.id.getIcon();
        // The icon is 20x20 at (6, 6), so the title at x = 28 starts 2 pixels past it.
        guiGraphics.blitSprite(icon, 6, 6, ICON_DIMENSIONS, ICON_DIMENSIONS);

        Font font = toastComponent.getMinecraft().font;
        guiGraphics.drawString(font, this.getTitle(), 28, 7, Color.YELLOW.getRGB(), false);
        guiGraphics.drawString(font, this.getMessage(), 32, 17, Color.YELLOW.getRGB(), false);

        // Blend is turned off and the shader color reset, so later drawing starts from default
        // state.
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // 3000 ms scaled by the player's notification time setting; a multiplier of 2.0 keeps the
        // toast for 6000 ms.
        double displayTime = DEFAULT_DISPLAY_TIME * toastComponent.getNotificationDisplayTimeMultiplier();
        long displayedFor = timeSinceLastVisible - this.lastChanged;
        return displayedFor < displayTime ? Visibility.SHOW : Visibility.HIDE;
    }

    @Override
    public PartyToastId getToken() {
        return this.id;
    }

    @OnlyIn(Dist.CLIENT)
    public record PartyToastId(int id, String translationKey) {
        /**
         * The numeric ids drive getIcon. A new id that is not listed there shows the invite icon.
         */
        public static final PartyToastId INVITED = new PartyToastId(1, "received_invite");
        public static final PartyToastId MEMBER_JOINED = new PartyToastId(2, "joined");
        public static final PartyToastId MEMBER_LEFT = new PartyToastId(3, "left");
        public static final PartyToastId LEADER_CHANGED = new PartyToastId(4, "promoted");
        public static final PartyToastId PARTY_DISBAND = new PartyToastId(5, "disbanded");
        public static final PartyToastId REMOVED = new PartyToastId(6, "removed");
        public static final PartyToastId PLAYER_INVITED = new PartyToastId(7, "invited");
        public static final PartyToastId NAME_CHANGED = new PartyToastId(8, "renamed");
        public static final PartyToastId SELF_JOINED = new PartyToastId(9, "self_joined");

        /**
         * @return A {@code ResourceLocation} that determines which toast icon is rendered
         */
        public ResourceLocation getIcon() {
            // default covers INVITED (1) and any unlisted id.
            return switch (this.id()) {
                case 2, 7, 9 -> JOINED;
                case 3, 5, 6 -> LEAVE;
                case 4, 8 -> PROMOTED;
                default -> INVITE;
            };
        }
    }
}
