// Stand-in for Minecraft's BlockSetType (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

// f_278463_: canOpenByHand
public record BlockSetType(String name, boolean f_278463_) {
    public static final BlockSetType f_271198_ = new BlockSetType("oak", true);
}
