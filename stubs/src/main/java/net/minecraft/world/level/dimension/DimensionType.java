// Stand-in for Minecraft's DimensionType (plain, not the game's code).
package net.minecraft.world.level.dimension;

// f_63862_: bedWorks
public record DimensionType(boolean hasSkyLight, boolean f_63862_) {
    public static final DimensionType OVERWORLD = new DimensionType(true, true);
}
