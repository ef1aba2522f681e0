/*
 * Defines every message that travels on Net.CHANNEL and registers each one with an id, an encoder,
 * a decoder and a handler. Each message is a record. Its encode method writes the fields in a
 * fixed order, and its static decode reads them back in that same order to rebuild the record. The
 * seven server-bound handlers run on the main thread and look up the sending player. They pass the
 * decoded values to a feature class and drop the packet when there is no sender. The four
 * client-bound handlers go through DistExecutor, so the client screen and HUD classes are only
 * reached on the client dist.
 */
package net.valreren.smoothsurvival.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.valreren.smoothsurvival.client.compass.CompassScreen;
import net.valreren.smoothsurvival.client.food.FoodHud;
import net.valreren.smoothsurvival.client.hud.PickupNotifier;
import net.valreren.smoothsurvival.client.waystone.WaystoneScreen;
import net.valreren.smoothsurvival.feature.backpack.Backpacks;
import net.valreren.smoothsurvival.feature.compass.CompassSearch;
import net.valreren.smoothsurvival.feature.elevator.Elevators;
import net.valreren.smoothsurvival.feature.inventory.InventoryActions;
import net.valreren.smoothsurvival.feature.veinmine.VeinMiner;
import net.valreren.smoothsurvival.feature.veinmine.VeinShape;
import net.valreren.smoothsurvival.feature.waystone.Waystones;

/** Every packet carrying Smooth Survival data between client and server. */
public final class Payloads {
    private Payloads() {}

    /**
     * Ids come from the running counter in the order of the calls below, so VeinKey gets 0,
     * OpenBackpack 6, OpenWaystones 7 and Exhaustion 10. Inserting, removing or reordering a
     * registration shifts every later id, and client and server only agree when both run the same
     * sequence.
     */
    public static void register() {
        int id = 0;

        // Server: vein mining key state for a player.
        Net.CHANNEL.messageBuilder(VeinKey.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(VeinKey::encode).decoder(VeinKey::decode)
                .consumerMainThread((msg, ctx) -> {
                    // getSender is null when the context has no sending player, so the check below
                    // makes the packet a no-op instead of passing null into the feature code.
                    ServerPlayer player = ctx.get().getSender();
                    if (player != null) {
                        // The shape arrives as a raw int from the client and is only mapped to a
                        // VeinShape here, inside the main-thread handler.
                        VeinMiner.setHolding(player, msg.held(), VeinShape.byId(msg.shape()));
                    }
                }).add();

        // Server: inventory screen actions.
        Net.CHANNEL.messageBuilder(InventoryAction.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(InventoryAction::encode).decoder(InventoryAction::decode)
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.get().getSender();
                    if (player != null) {
                        // The whole record is forwarded, and InventoryActions decides from its
                        // action code what containerId and slot mean.
                        InventoryActions.handle(player, msg);
                    }
                }).add();

        // Server: elevator step request.
        Net.CHANNEL.messageBuilder(ElevatorMove.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ElevatorMove::encode).decoder(ElevatorMove::decode)
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.get().getSender();
                    if (player != null) {
                        Elevators.move(player, msg.up());
                    }
                }).add();

        // Server: waystone travel request.
        Net.CHANNEL.messageBuilder(WaystoneTeleport.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(WaystoneTeleport::encode).decoder(WaystoneTeleport::decode)
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.get().getSender();
                    if (player != null) {
                        // Both the origin position and the destination id come straight from the
                        // client message and are handed on unchanged for Waystones.teleport to act
                        // on.
                        Waystones.teleport(player, msg.from(), msg.target());
                    }
                }).add();

        // Server: waystone rename.
        Net.CHANNEL.messageBuilder(WaystoneRename.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(WaystoneRename::encode).decoder(WaystoneRename::decode)
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.get().getSender();
                    if (player != null) {
                        Waystones.rename(player, msg.pos(), msg.name());
                    }
                }).add();

        // Server: compass search request.
        Net.CHANNEL.messageBuilder(CompassSearchRequest.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(CompassSearchRequest::encode).decoder(CompassSearchRequest::decode)
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.get().getSender();
                    if (player != null) {
                        CompassSearch.search(player, msg.structure(), msg.id(), msg.label());
                    }
                }).add();

        // Server: open the player's first backpack.
        Net.CHANNEL.messageBuilder(OpenBackpack.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(OpenBackpack::encode).decoder(OpenBackpack::decode)
                .consumerMainThread((msg, ctx) -> {
                    ServerPlayer player = ctx.get().getSender();
                    if (player != null) {
                        Backpacks.openFirst(player);
                    }
                }).add();

        // Client: waystone picker.
        Net.CHANNEL.messageBuilder(OpenWaystones.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(OpenWaystones::encode).decoder(OpenWaystones::decode)
                .consumerMainThread((msg, ctx) -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> WaystoneScreen.open(msg))).add();

        // Client: compass screen with the biome and structure lists.
        Net.CHANNEL.messageBuilder(OpenCompass.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(OpenCompass::encode).decoder(OpenCompass::decode)
                .consumerMainThread((msg, ctx) -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> CompassScreen.open(msg))).add();

        // Client: a pickup happened, for the pickup notifier.
        Net.CHANNEL.messageBuilder(Pickup.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Pickup::encode).decoder(Pickup::decode)
                .consumerMainThread((msg, ctx) -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> PickupNotifier.onPickup(msg.stack()))).add();

        // Client: exhaustion sync for the food bar HUD.
        Net.CHANNEL.messageBuilder(Exhaustion.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Exhaustion::encode).decoder(Exhaustion::decode)
                .consumerMainThread((msg, ctx) -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> () -> FoodHud.setExhaustion(msg.value()))).add();
    }

    /** Vein mining key state and the selected shape. */
    public record VeinKey(boolean held, int shape) {
        void encode(FriendlyByteBuf buf) {
            buf.writeBoolean(held);
            // The flag goes out as a boolean and the shape as a varint, so the reads in decode
            // must be boolean first, then varint.
            buf.m_130130_(shape);
        }

        static VeinKey decode(FriendlyByteBuf buf) {
            return new VeinKey(buf.readBoolean(), buf.m_130242_());
        }
    }

    /** An inventory screen action for the server to carry out. */
    public record InventoryAction(int action, int containerId, int slot) {
        /**
         * Action codes carried in the action field and sent as varints, so the values 0 to 10 must
         * be the same on both sides for a code to reach the same behaviour.
         */
        public static final int SORT = 0;
        public static final int DEPOSIT_MATCHING = 1;
        public static final int QUICK_STACK_NEARBY = 2;
        public static final int WHEEL_PUSH = 3;
        public static final int WHEEL_PULL = 4;
        public static final int TRASH = 5;
        public static final int UNTRASH = 6;
        public static final int CRAFT_CLEAR = 7;
        public static final int CRAFT_BALANCE = 8;
        public static final int CRAFT_ROTATE = 9;
        public static final int REROLL_TRADES = 10;

        void encode(FriendlyByteBuf buf) {
            buf.m_130130_(action);
            buf.m_130130_(containerId);
            buf.m_130130_(slot);
        }

        /**
         * Java evaluates constructor arguments left to right, so the three varint reads fill
         * action, containerId and slot in exactly the order encode wrote them.
         */
        static InventoryAction decode(FriendlyByteBuf buf) {
            return new InventoryAction(buf.m_130242_(), buf.m_130242_(), buf.m_130242_());
        }
    }

    /**
     * A single boolean picks the direction, and that value is what the server handler passes to
     * Elevators.move.
     */
    public record ElevatorMove(boolean up) {
        void encode(FriendlyByteBuf buf) {
            buf.writeBoolean(up);
        }

        static ElevatorMove decode(FriendlyByteBuf buf) {
            return new ElevatorMove(buf.readBoolean());
        }
    }

    /** One waystone listing. */
    public record WaystoneEntry(
            UUID id, String name, ResourceLocation dimension, BlockPos pos, int cost) {
        /**
         * Writes the UUID, name, dimension id, position and cost in declaration order. The
         * argument list in decode relies on left-to-right evaluation to read them back in that
         * same order.
         */
        void encode(FriendlyByteBuf buf) {
            buf.m_130077_(id);
            buf.m_130070_(name);
            buf.m_130085_(dimension);
            buf.m_130064_(pos);
            buf.m_130130_(cost);
        }

        static WaystoneEntry decode(FriendlyByteBuf buf) {
            return new WaystoneEntry(buf.m_130259_(), buf.m_130277_(), buf.m_130281_(),
                    buf.m_130135_(), buf.m_130242_());
        }
    }

    public record OpenWaystones(
            BlockPos from, String name, boolean canRename, List<WaystoneEntry> destinations) {
        /**
         * The destinations are written as a collection whose count comes first, followed by each
         * entry through WaystoneEntry.encode. An empty list still writes its count of zero and
         * decodes as an empty list.
         */
        void encode(FriendlyByteBuf buf) {
            buf.m_130064_(from);
            buf.m_130070_(name);
            buf.writeBoolean(canRename);
            buf.m_236828_(destinations, (b, entry) -> entry.encode(b));
        }

        /**
         * ArrayList::new is handed the decoded count, and WaystoneEntry::decode is then called
         * once per element.
         */
        static OpenWaystones decode(FriendlyByteBuf buf) {
            return new OpenWaystones(buf.m_130135_(), buf.m_130277_(), buf.readBoolean(),
                    buf.m_236838_(ArrayList::new, WaystoneEntry::decode));
        }
    }

    public record WaystoneTeleport(BlockPos from, UUID target) {
        void encode(FriendlyByteBuf buf) {
            buf.m_130064_(from);
            buf.m_130077_(target);
        }

        static WaystoneTeleport decode(FriendlyByteBuf buf) {
            return new WaystoneTeleport(buf.m_130135_(), buf.m_130259_());
        }
    }

    public record WaystoneRename(BlockPos pos, String name) {
        void encode(FriendlyByteBuf buf) {
            buf.m_130064_(pos);
            // The name is written with a maximum length of 64, and decode reads with the same 64.
            // A string over that limit is rejected at encoding or decoding instead of reaching
            // Waystones.rename.
            buf.m_130072_(name, 64);
        }

        static WaystoneRename decode(FriendlyByteBuf buf) {
            return new WaystoneRename(buf.m_130135_(), buf.m_130136_(64));
        }
    }

    public record OpenCompass(List<ResourceLocation> biomes, List<ResourceLocation> structures) {
        void encode(FriendlyByteBuf buf) {
            // Biomes are written before structures, each as its own counted list. Both lists hold
            // the same element type, so swapping the order here or in decode would not fail and
            // would silently exchange the two lists.
            buf.m_236828_(biomes, (b, id) -> b.m_130085_(id));
            buf.m_236828_(structures, (b, id) -> b.m_130085_(id));
        }

        static OpenCompass decode(FriendlyByteBuf buf) {
            return new OpenCompass(
                    buf.m_236838_(ArrayList::new, b -> b.m_130281_()),
                    buf.m_236838_(ArrayList::new, b -> b.m_130281_()));
        }
    }

    public record CompassSearchRequest(boolean structure, ResourceLocation id, String label) {
        void encode(FriendlyByteBuf buf) {
            buf.writeBoolean(structure);
            buf.m_130085_(id);
            // The label carries the same 96-character limit on write and read, following the same
            // rule as the waystone name.
            buf.m_130072_(label, 96);
        }

        static CompassSearchRequest decode(FriendlyByteBuf buf) {
            // Reads the boolean, then the id, then the label, matching the order in encode.
            return new CompassSearchRequest(buf.readBoolean(), buf.m_130281_(), buf.m_130136_(96));
        }
    }

    public record OpenBackpack() {
        /**
         * The message has no fields, so the id alone is the request: encode writes nothing and
         * decode reads nothing.
         */
        void encode(FriendlyByteBuf buf) {}

        static OpenBackpack decode(FriendlyByteBuf buf) {
            return new OpenBackpack();
        }
    }

    public record Pickup(ItemStack stack) {
        void encode(FriendlyByteBuf buf) {
            buf.m_130055_(stack);
            // The count is sent again as a varint and overrides the decoded one.
            buf.m_130130_(stack.m_41613_());
        }

        static Pickup decode(FriendlyByteBuf buf) {
            // The stack is read first and its count is then replaced by the trailing varint, which
            // mirrors the two writes in encode. For example, a stack encoded with a count of 40
            // ends up at 40 from the varint, whatever count the stack encoding itself carried.
            ItemStack stack = buf.m_130267_();
            stack.m_41764_(buf.m_130242_());
            return new Pickup(stack);
        }
    }

    public record Exhaustion(float value) {
        void encode(FriendlyByteBuf buf) {
            // The exhaustion value is sent as a raw float, so the HUD receives exactly the number
            // the server holds, with no rounding.
            buf.writeFloat(value);
        }

        static Exhaustion decode(FriendlyByteBuf buf) {
            return new Exhaustion(buf.readFloat());
        }
    }
}
