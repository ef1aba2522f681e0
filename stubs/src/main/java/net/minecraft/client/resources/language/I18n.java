// Stand-in for Minecraft's I18n (plain, not the game's code).
package net.minecraft.client.resources.language;

public class I18n {
}
