// Stand-in for Minecraft's BuiltInRegistries (plain, not the game's code).
package net.minecraft.core.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * The game's registries (the same objects as ForgeRegistries). Vanilla objects go in with
 * e.g. {@code BuiltInRegistries.f_256975_.register("stone", block)} (minecraft: namespace).
 */
public class BuiltInRegistries {
    public static final ForgeRegistry<Block> f_256975_ = new ForgeRegistry<>(Registries.f_256747_);
    public static final ForgeRegistry<Item> f_257033_ = new ForgeRegistry<>(Registries.f_256913_);
    public static final ForgeRegistry<BlockEntityType<?>> f_257049_ = new ForgeRegistry<>(Registries.f_256922_);
    public static final ForgeRegistry<EntityType<?>> f_256780_ = new ForgeRegistry<>(Registries.f_256939_);
    public static final ForgeRegistry<RecipeSerializer<?>> f_256769_ = new ForgeRegistry<>(Registries.f_256764_);
}
