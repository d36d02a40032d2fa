// Stand-in for Minecraft's ClientboundSetEntityMotionPacket: only what this mod calls. On the
// client it sets the motion of the entity with that id (here, the local player).
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.phys.Vec3;

public record ClientboundSetEntityMotionPacket(int id, Vec3 motion) implements Packet {
    @Override
    public void handle() {
        LocalPlayer player = Minecraft.getInstance().player;
        // Only the local player moves, where Minecraft's client moves any entity with that id.
        if (player != null && player.getId() == id)
            player.setDeltaMovement(motion);
    }
}
