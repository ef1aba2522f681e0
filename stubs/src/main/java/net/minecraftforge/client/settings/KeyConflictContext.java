// Stand-in for Forge's KeyConflictContext (plain, not the game's code).
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

/** When a key mapping is live: always, only with a screen open, or only in game. */
public enum KeyConflictContext {
    UNIVERSAL, GUI, IN_GAME;

    public boolean isActive() {
        return this == UNIVERSAL || (Minecraft.m_91087_().f_91080_ != null) == (this == GUI);
    }

    public boolean conflicts(KeyConflictContext other) {
        return this == other || this == UNIVERSAL || other == UNIVERSAL;
    }
}
