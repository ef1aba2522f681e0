package net.valreren.smoothsurvival.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

/** The mod's client key mappings, all under one category. */
public final class Keys {

    /**
     * This is a translation key, so the language file must define it for the Controls heading.
     */
    public static final String CATEGORY = "key.categories.smoothsurvival";

    // Defaults: Left Alt for vein mining; Z zooms; B opens the backpack;
    // F7 toggles the light overlay; F6 the info HUD. Sort and quick stack
    // start unbound. All rebindable in Controls.
    public static final KeyMapping VEIN_MINE = new KeyMapping("key.smoothsurvival.vein_mine",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_ALT, CATEGORY);

    public static final KeyMapping ZOOM = new KeyMapping("key.smoothsurvival.zoom",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_Z, CATEGORY);

    public static final KeyMapping BACKPACK = new KeyMapping("key.smoothsurvival.backpack",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_B, CATEGORY);

    public static final KeyMapping LIGHT_OVERLAY = new KeyMapping("key.smoothsurvival.light_overlay",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_F7, CATEGORY);

    public static final KeyMapping INFO_HUD = new KeyMapping("key.smoothsurvival.info_hud",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_F6, CATEGORY);

    /**
     * GUI context means sorting fires only while a screen is open, and it does not conflict with
     * in-game bindings on the same key.
     */
    public static final KeyMapping SORT = new KeyMapping("key.smoothsurvival.sort",
            KeyConflictContext.GUI, InputConstants.Type.KEYSYM, InputConstants.f_84822_.m_84873_(), CATEGORY);

    /**
     * UNIVERSAL context means quick stack is active both in-game and in screens, so it conflicts
     * with any other binding on its key.
     */
    public static final KeyMapping QUICK_STACK = new KeyMapping("key.smoothsurvival.quick_stack",
            KeyConflictContext.UNIVERSAL, InputConstants.Type.KEYSYM, InputConstants.f_84822_.m_84873_(), CATEGORY);

    private Keys() {}
}
