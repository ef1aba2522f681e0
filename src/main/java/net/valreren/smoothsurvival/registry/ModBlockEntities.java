/*
 * Holds the block entity types for the grave and waystone blocks in one deferred register, each
 * built from its block entity constructor and bound to its matching block from ModBlocks.
 */
package net.valreren.smoothsurvival.registry;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valreren.smoothsurvival.feature.grave.GraveBlockEntity;
import net.valreren.smoothsurvival.feature.waystone.WaystoneBlockEntity;

public final class ModBlockEntities {

    /**
     * Ids land in the "smoothsurvival" namespace, so GRAVE becomes smoothsurvival:grave.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "smoothsurvival");

    /**
     * The builder supplier runs only when the register is populated, so ModBlocks.GRAVE.get() is
     * read then, not at class load.
     */
    public static final RegistryObject<BlockEntityType<GraveBlockEntity>> GRAVE =
            BLOCK_ENTITIES.register("grave",
                    () -> BlockEntityType.Builder.m_155273_(GraveBlockEntity::new, ModBlocks.GRAVE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<WaystoneBlockEntity>> WAYSTONE =
            BLOCK_ENTITIES.register("waystone",
                    () -> BlockEntityType.Builder.m_155273_(WaystoneBlockEntity::new, ModBlocks.WAYSTONE.get()).m_58966_(null));

    private ModBlockEntities() {
    }
}
