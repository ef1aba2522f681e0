// Stand-in for Minecraft's BiomeSource (plain, not the game's code).
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

/** Biomes in fixed bands along x, BAND blocks wide, repeating: plains at x = 0..255, then forest, ... */
public class BiomeSource {
    public static final int BAND = 256;
    public static final ForgeRegistry<Biome> BIOMES = new ForgeRegistry<>(Registries.f_256952_);
    public static final BiomeSource BANDS = new BiomeSource("plains forest desert taiga savanna swamp");
    private final List<Holder<Biome>> bands = new ArrayList<>();

    private BiomeSource(String spec) {
        for (String name : spec.split(" ")) {
            ResourceLocation id = new ResourceLocation("minecraft", name);
            Biome biome = BIOMES.register(id, new Biome());
            bands.add(new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, id), biome));
        }
    }

    // getNoiseBiome(quartX, quartY, quartZ, sampler)
    public Holder<Biome> m_203407_(int qx, int qy, int qz, Climate.Sampler sampler) {
        return bands.get(Math.floorMod(Math.floorDiv(qx << 2, BAND), bands.size()));
    }

    // possibleBiomes
    public Set<Holder<Biome>> m_207840_() {
        return new LinkedHashSet<>(bands);
    }
}
