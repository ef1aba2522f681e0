// Stand-in for Minecraft's Structure (plain, not the game's code).
package net.minecraft.world.level.levelgen.structure;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

/** A structure of the flat world, standing at fixed spots (each in a fitting biome band). */
public class Structure {
    public static final ForgeRegistry<Structure> STRUCTURES = new ForgeRegistry<>(Registries.f_256944_);
    public final List<BlockPos> spots = new ArrayList<>();

    static {
        add("village_plains", 100, 64, 600, -1436, 64, -300);
        add("desert_pyramid", 600, 64, -200, -900, 64, 400);
        add("swamp_hut", 1400, 64, 100);
        add("stronghold", 1200, 30, 1200);
    }

    private static void add(String id, int... xyz) {
        Structure s = STRUCTURES.register(new ResourceLocation("minecraft", id), new Structure());
        for (int i = 0; i < xyz.length; i += 3) {
            s.spots.add(new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2]));
        }
    }
}
