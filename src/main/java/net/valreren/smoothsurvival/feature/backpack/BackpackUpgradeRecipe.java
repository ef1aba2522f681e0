package net.valreren.smoothsurvival.feature.backpack;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.valreren.smoothsurvival.registry.ModRecipes;

/**
 * A shaped recipe that turns a backpack into a bigger one and carries its contents over. The JSON
 * is an ordinary shaped recipe whose type is smoothsurvival:backpack_upgrade; pattern, key and
 * result are read the vanilla way into the wrapped recipe, which does the matching.
 */
public class BackpackUpgradeRecipe implements CraftingRecipe {

    private final ShapedRecipe shaped;

    public BackpackUpgradeRecipe(ShapedRecipe shaped) {
        this.shaped = shaped;
    }

    @Override
    public boolean m_5818_(CraftingContainer grid, Level level) {
        return shaped.m_5818_(grid, level);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) {
        ItemStack result = shaped.m_5874_(grid, access);
        for (int i = 0; i < grid.m_6643_(); i++) {
            ItemStack old = grid.m_8020_(i);
            if (old.m_41720_() instanceof BackpackItem backpack) {
                // Read at the old size and saved onto the new stack, whose extra slots stay empty.
                NonNullList<ItemStack> items = NonNullList.m_122780_(backpack.rows() * 9, ItemStack.f_41583_);
                BackpackContainer.load(old, items);
                BackpackContainer.save(result, items);
                break;
            }
        }
        return result;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return shaped.m_8004_(width, height);
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return shaped.m_8043_(access);
    }

    @Override
    public ResourceLocation m_6423_() {
        return shaped.m_6423_();
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return shaped.m_245232_();
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.BACKPACK_UPGRADE.get();
    }

    /** Reads and writes the wrapped recipe with the vanilla shaped serializer. */
    public static class Serializer implements RecipeSerializer<BackpackUpgradeRecipe> {

        @Override
        public BackpackUpgradeRecipe m_6729_(ResourceLocation id, JsonObject json) {
            return new BackpackUpgradeRecipe(RecipeSerializer.f_44076_.m_6729_(id, json));
        }

        @Override
        public BackpackUpgradeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            return new BackpackUpgradeRecipe(RecipeSerializer.f_44076_.m_8005_(id, buf));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, BackpackUpgradeRecipe recipe) {
            RecipeSerializer.f_44076_.m_6178_(buf, recipe.shaped);
        }
    }
}
