package com.dradavik.mymod.utility;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.level.CollisionGetter;
import net.minecraft.world.phys.Vec3;

public class PortalUtils {

    // Default to a square - 2 spaces around the center position
    private static final int[][] PORTAL_OFFSET_ARRAY = createCWSpiralCoordinates(2);

    // Create a square spiral of [x, y] offsets from the center outward : [0, 0] is center position
    public static int [][] createCWSpiralCoordinates(int depth) {

        // Base case, depth 0
        if (depth == 0) {
            return new int[][]{{0, 0}};
        }

        // Create array of coordinates based on depth. Depth will determine number of (x, y) pairs relative to [0, 0]

            int maxPairs = (Math.abs(depth) * 2 + 1) * (depth * 2 + 1);

            int[][] output = new int[maxPairs][2];

            int x = 0, y = 0;
            int dx = 1, dy = 0;
            // Segment lengths run 1,1,2,2,3,3 and so on: the length grows after every second turn,
            // which winds the walk one ring outward each lap.
            int segmentLength = 1;
            int segmentPairCounter = 0;
            int segmentLength3Counter = 0;

            // The loop stops at the array size rather than at a full lap, so the last segment is
            // cut short exactly where the square is filled.
            for (int i = 0; i < output.length; i++) {
                output[i][0] = x;
                output[i][1] = y;
                x += dx;
                y += dy;
                segmentPairCounter++;
                if (segmentPairCounter == segmentLength) {
                    int tmp = dx;
                    // Turns the step direction by a quarter: (1,0) becomes (0,1), then (-1,0).
                    dx = -dy;
                    dy = tmp;
                    segmentPairCounter = 0;
                    segmentLength3Counter++;
                    if (segmentLength3Counter % 2 == 0) {
                        segmentLength++;
                    }
                }
            }

            return output;
    }

    // Find a safe position around the given portal position, checking y offsets 0 to 2. The base position offsets on the x-z grid are defined as PORTAL_OFFSET_ARRAY
    @Nullable
    public static Vec3 FindPortalExitPosition(EntityType<?> entityType, CollisionGetter pLevel, BlockPos pPos) {

        // The whole grid is tried at one height before moving up, so any usable cell at the base
        // level beats a closer cell one block higher.
        for(int j = 0; j < 3; ++j) {
            Vec3 vec3 = FindPortalExitPositionAtOffset(entityType, pLevel, pPos, j, true);
            if (vec3 != null) {
                return vec3;
            }
        }

        // If no safe position was found, retry the offset grid at the base level without danger checks
        return FindPortalExitPositionAtOffset(entityType, pLevel, pPos, 0, false);
    }

    @Nullable
    private static Vec3 FindPortalExitPositionAtOffset(EntityType<?> entityType, CollisionGetter pLevel, BlockPos pPos, int yOffset, boolean checkDanger) {
        // One mutable position is reused for every offset instead of allocating a new one each
        // time.
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();

        // iterate through all offset positions on the x-z grid at the given y offset
        for (int[] ints : PORTAL_OFFSET_ARRAY) {
            // The second offset is applied to z, so the spiral lies flat on the x-z plane.
            mutableBlockPos.set(pPos.getX() + ints[0], pPos.getY() + yOffset, pPos.getZ() + ints[1]);

            // checkDanger decides whether dangerous positions are rejected
            if (checkDanger) {
                Vec3 vec3 = DismountHelper.findSafeDismountLocation(entityType, pLevel, mutableBlockPos, true);
                if (vec3 != null) {
                    return vec3;
                }
            } else {
                Vec3 vec3 = DismountHelper.findSafeDismountLocation(entityType, pLevel, mutableBlockPos, false);
                if (vec3 != null) {
                    return vec3;
                }
            }
        }
        // Null means no cell on the grid at this height passed the check.
        return null;
    }
}
