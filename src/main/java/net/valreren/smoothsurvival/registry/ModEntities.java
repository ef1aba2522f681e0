package net.valreren.smoothsurvival.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valreren.smoothsurvival.feature.rest.SeatEntity;

public final class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "smoothsurvival");

    /**
     * The invisible seat players ride while sitting. MISC keeps it out of mob spawning and caps;
     * the tiny size means it never gets in the way of clicks or collisions.
     */
    public static final RegistryObject<EntityType<SeatEntity>> SEAT =
            ENTITIES.register("seat", () -> EntityType.Builder.<SeatEntity>m_20704_(SeatEntity::new, MobCategory.MISC)
                    .m_20699_(0.001F, 0.001F).m_20712_("seat"));

    private ModEntities() {
    }
}
