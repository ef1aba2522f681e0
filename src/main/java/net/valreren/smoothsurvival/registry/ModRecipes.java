/*
 * Registers the one custom recipe serializer, which backs backpack upgrade recipes, under the
 * smoothsurvival namespace.
 */
package net.valreren.smoothsurvival.registry;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valreren.smoothsurvival.feature.backpack.BackpackUpgradeRecipe;

public final class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "smoothsurvival");

    /**
     * Recipe files whose type is smoothsurvival:backpack_upgrade are read by the Serializer
     * constructed here.
     */
    public static final RegistryObject<RecipeSerializer<BackpackUpgradeRecipe>> BACKPACK_UPGRADE =
            SERIALIZERS.register("backpack_upgrade", BackpackUpgradeRecipe.Serializer::new);

    private ModRecipes() {
    }
}
