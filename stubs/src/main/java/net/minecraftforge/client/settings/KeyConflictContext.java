// Stand-in for Forge's KeyConflictContext (plain, not the game's code).
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    ;
}
