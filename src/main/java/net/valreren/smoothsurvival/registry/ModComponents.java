/*
 * Registers item-stack data component types under the smoothsurvival namespace through a deferred
 * register, which has to be registered on the mod event bus before its suppliers resolve.
 */
package net.valreren.smoothsurvival.registry;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.valreren.smoothsurvival.feature.compass.CompassTarget;

/**
 * Data components attached to item stacks.
 * COMPASS_TARGET is saved with the stack and synchronized to clients.
 */
public final class ModComponents {

    public static final DeferredRegister.DataComponents COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "smoothsurvival");

    /**
     * The returned supplier only resolves once registration has run, so call get() after registry
     * setup rather than from static initializers.
     */
    public static final Supplier<DataComponentType<CompassTarget>> COMPASS_TARGET =
            COMPONENTS.registerComponentType("compass_target",
                    builder -> builder.persistent(CompassTarget.CODEC)
                            .networkSynchronized(CompassTarget.STREAM_CODEC));

    private ModComponents() {}
}
