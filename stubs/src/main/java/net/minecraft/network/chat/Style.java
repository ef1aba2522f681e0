// Stand-in for Minecraft's Style (plain, not the game's code).
package net.minecraft.network.chat;

public class Style {
}
