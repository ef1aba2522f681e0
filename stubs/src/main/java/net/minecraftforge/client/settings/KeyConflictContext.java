// Stand-in for Forge's KeyConflictContext, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    ;
}
