package net.valreren.smoothsurvival.registry;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.UUIDUtil;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Persistent attachment state.
 *
 * DISCOVERED_WAYSTONES: the set of waystone UUIDs that have been discovered.
 * Starts as an empty mutable HashSet, is serialized with UUIDUtil.CODEC_SET
 * and is copied over on death.
 */
public final class ModAttachments {

    /**
     * Entries resolve only once this register is added to the mod event bus.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "smoothsurvival");

    /**
     * The HashSet factory runs once per holder, so each holder gets its own set. Rediscovering a
     * waystone adds nothing, since the set drops duplicate UUIDs.
     */
    public static final Supplier<AttachmentType<Set<UUID>>> DISCOVERED_WAYSTONES =
            ATTACHMENTS.register("discovered_waystones",
                    () -> AttachmentType.<Set<UUID>>builder(HashSet::new)
                            .serialize(UUIDUtil.CODEC_SET)
                            .copyOnDeath()
                            .build());

    private ModAttachments() {}
}
