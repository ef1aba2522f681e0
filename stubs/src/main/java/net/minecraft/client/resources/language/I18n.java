// Stand-in for Minecraft's I18n, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.resources.language;

public class I18n {
}
