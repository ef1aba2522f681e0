// Stand-in for Minecraft's EntityType (plain, not the game's code).
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> f_20461_ = reg("item", ItemEntity::new, MobCategory.MISC, 0.25F, 0.25F);
    public static final EntityType<ExperienceOrb> f_20570_ = reg("experience_orb", ExperienceOrb::new, MobCategory.MISC, 0.5F, 0.5F);
    public static final EntityType<Player> f_20532_ = reg("player", null, MobCategory.MISC, 0.6F, 1.8F);
    public static final EntityType<Zombie> f_20501_ = reg("zombie", Zombie::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final EntityType<Creeper> f_20558_ = reg("creeper", Creeper::new, MobCategory.MONSTER, 0.6F, 1.7F);
    public static final EntityType<EnderMan> f_20566_ = reg("enderman", EnderMan::new, MobCategory.MONSTER, 0.6F, 2.9F);
    public static final EntityType<Villager> f_20492_ = reg("villager", Villager::new, MobCategory.MISC, 0.6F, 1.95F);
    public static final EntityType<WanderingTrader> f_20494_ = reg("wandering_trader", WanderingTrader::new, MobCategory.CREATURE, 0.6F, 1.95F);

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level); // create
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;

    private static <T extends Entity> EntityType<T> reg(String id, EntityFactory<T> factory, MobCategory category, float width, float height) {
        return BuiltInRegistries.f_256780_.register(id, new EntityType<>(factory, category, width, height));
    }

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    public T m_20615_(Level level) { // create
        return factory == null ? null : factory.m_20721_(this, level);
    }

    /** Whether the loaded tag data puts this type in the tag. */
    public boolean m_204039_(TagKey<EntityType<?>> tag) { // is
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(this);
        return id != null && TagKey.contains(tag, id);
    }

    public MobCategory m_20674_() { // getCategory
        return category;
    }

    public float m_20678_() { // getWidth
        return width;
    }

    public float m_20679_() { // getHeight
        return height;
    }

    @Override
    public String toString() {
        // This gives the registry id, or "null" if unregistered, while the game's
        // EntityType.toString gives the translation key.
        return String.valueOf(BuiltInRegistries.f_256780_.m_7981_(this));
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) { // sized
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String id) { // build
            return new EntityType<>(factory, category, width, height);
        }
    }
}
