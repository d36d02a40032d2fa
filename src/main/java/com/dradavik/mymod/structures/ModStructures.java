package com.dradavik.mymod.structures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModStructures {
    /**
     * Structure types added here register under the "dradavik" namespace once register attaches them
     * to the bus.
     */
    public static final DeferredRegister<StructureType<?>> STRUCTURES = DeferredRegister.create(Registries.STRUCTURE_TYPE, "dradavik");

    public static void register(IEventBus eventBus){
        STRUCTURES.register(eventBus);
    }
}
