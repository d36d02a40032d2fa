/*
 * Registers the quest board, party and aid menu types through one deferred register, which must be
 * hooked to the mod event bus by register. Each type is built from an IContainerFactory, which
 * also receives the extra buffer data sent when the menu opens and passes it to the menu
 * constructor.
 */
package com.dradavik.mymod.screen;

import com.dradavik.mymod.screen.aid.AidMenu;
import com.dradavik.mymod.screen.party.PartyMenu;
import com.dradavik.mymod.screen.questBoard.QuestBoardMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    /**
     * The "dradavik" namespace makes this menu's ID dradavik:quest_board_menu.
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPE_DEFERRED_REGISTER =
            DeferredRegister.create(Registries.MENU, "dradavik");

    /**
     * Wraps the factory with IMenuTypeExtension.create, so the menu type is built only when the
     * register fires.
     */
    private static <T extends AbstractContainerMenu>Supplier<MenuType<T>> registerMenuType(String name,
                                                                                           IContainerFactory<T> factory) {
        return MENU_TYPE_DEFERRED_REGISTER.register(name, () -> IMenuTypeExtension.create(factory));
    }

    public static void register(IEventBus eventBus) {
        MENU_TYPE_DEFERRED_REGISTER.register(eventBus);
    }

    /**
     * These fields initialize in textual order after MENU_TYPE_DEFERRED_REGISTER, so the register
     * already exists when they add their entries.
     */
    public static final Supplier<MenuType<QuestBoardMenu>> QUEST_BOARD_MENU =
            registerMenuType("quest_board_menu", QuestBoardMenu::new);

    public static final Supplier<MenuType<PartyMenu>> PARTY_MENU =
            registerMenuType("party_menu", PartyMenu::new);

    public static final Supplier<MenuType<AidMenu>> AID_MENU =
            registerMenuType("aid_menu", AidMenu::new);

}
