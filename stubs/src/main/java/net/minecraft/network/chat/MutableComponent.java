// Stand-in for Minecraft's MutableComponent (plain, not the game's code).
package net.minecraft.network.chat;

public class MutableComponent implements Component {
}
