// Stand-in for Forge's ForgeRegistries (plain, not the game's code).
package net.minecraftforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The same registry objects as BuiltInRegistries. */
public class ForgeRegistries {
    /**
     * Each field here is the vanilla registry object itself, whereas Forge keeps separate registry
     * objects that wrap them.
     */
    public static final IForgeRegistry<Block> BLOCKS = BuiltInRegistries.f_256975_;
    public static final IForgeRegistry<Item> ITEMS = BuiltInRegistries.f_257033_;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = BuiltInRegistries.f_257049_;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = BuiltInRegistries.f_256780_;
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = BuiltInRegistries.f_256769_;
}
