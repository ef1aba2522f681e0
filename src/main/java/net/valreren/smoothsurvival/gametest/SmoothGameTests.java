/*
 * Runs the mod's features in a live server level as Forge game tests: each test builds its scene
 * in the shared empty template, acts through a feature entry point or a Forge hook, and then
 * checks blocks, entities and inventories. Three helpers supply the actors and counts. fakePlayer
 * gives a fake player with a cleared inventory and a chosen main-hand stack, survivalPlayer gives
 * a full server player with an in-memory connection, and countItems totals dropped items near a
 * point. A test that creates a survival player must take it off the server's player list on every
 * exit path, including delayed checks that run ticks later, so that cleanup sits in finally
 * blocks, catch blocks or the delayed callbacks themselves.
 */
package net.valreren.smoothsurvival.gametest;

import com.mojang.authlib.GameProfile;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;
import net.valreren.smoothsurvival.SmoothSurvival;
import net.valreren.smoothsurvival.feature.backpack.BackpackContainer;
import net.valreren.smoothsurvival.feature.backpack.BackpackMenu;
import net.valreren.smoothsurvival.feature.backpack.BackpackUpgradeRecipe;
import net.valreren.smoothsurvival.feature.compass.CompassSearch;
import net.valreren.smoothsurvival.feature.compass.CompassTarget;
import net.valreren.smoothsurvival.feature.doors.DoubleDoors;
import net.valreren.smoothsurvival.feature.elevator.ElevatorBlock;
import net.valreren.smoothsurvival.feature.elevator.Elevators;
import net.valreren.smoothsurvival.feature.farming.Farming;
import net.valreren.smoothsurvival.feature.grave.GraveBlockEntity;
import net.valreren.smoothsurvival.feature.grave.Graves;
import net.valreren.smoothsurvival.feature.harvest.RightClickHarvest;
import net.valreren.smoothsurvival.feature.inventory.HotbarRefill;
import net.valreren.smoothsurvival.feature.inventory.InventoryActions;
import net.valreren.smoothsurvival.feature.inventory.InventorySections;
import net.valreren.smoothsurvival.feature.rest.Resting;
import net.valreren.smoothsurvival.feature.rest.SeatEntity;
import net.valreren.smoothsurvival.feature.torch.MegaTorchData;
import net.valreren.smoothsurvival.feature.veinmine.VeinMiner;
import net.valreren.smoothsurvival.feature.veinmine.VeinShape;
import net.valreren.smoothsurvival.feature.waystone.WaystoneBlock;
import net.valreren.smoothsurvival.feature.waystone.WaystoneBlockEntity;
import net.valreren.smoothsurvival.feature.waystone.WaystoneData;
import net.valreren.smoothsurvival.feature.waystone.Waystones;
import net.valreren.smoothsurvival.feature.world.WorldTweaks;
import net.valreren.smoothsurvival.feature.xp.XpClumps;
import net.valreren.smoothsurvival.registry.ModBlocks;
import net.valreren.smoothsurvival.registry.ModItems;

/**
 * Spieltests in echter Welt-Umgebung.
 */
@GameTestHolder("smoothsurvival")
@PrefixGameTestTemplate(false)
public class SmoothGameTests {

    /**
     * Template name shared by every test; with PrefixGameTestTemplate set to false, Forge looks
     * the template up under this name as given, without prefixing it with the class name.
     */
    private static final String EMPTY = "empty";

    /** Ein Fake-Spieler im Template, mit leerem Inventar und gewähltem Gegenstand in der Hand. */
    private static FakePlayer fakePlayer(GameTestHelper helper, ItemStack mainHand) {
        // A fresh random UUID per call means each call yields its own fake player instead of one
        // shared by all tests, so inventory or flags left by one test cannot reach another.
        FakePlayer player = FakePlayerFactory.get(helper.m_177100_(),
                new GameProfile(UUID.randomUUID(), "smooth-test"));
        // The inventory is cleared before the main hand is set, so the returned player holds
        // exactly the given stack and nothing else; the backpack test relies on this when it reads
        // the stack back from inventory slot 0.
        player.m_150109_().m_6211_();
        player.m_21008_(InteractionHand.MAIN_HAND, mainHand);
        // The position is given in template coordinates, the centre of the column at x=4, z=4
        // where most tests build, and is converted before the player is moved there with both
        // angles at zero.
        Vec3 p = helper.m_177227_(new Vec3(4.5, 2.0, 4.5));
        player.m_7678_(p.f_82479_, p.f_82480_, p.f_82481_, 0, 0);
        return player;
    }

    /** Ein echter Spieler im Überlebensmodus mit eigener Verbindung. */
    private static ServerPlayer survivalPlayer(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level,
                new GameProfile(UUID.randomUUID(), "grave-test"));
        // Creating a Netty EmbeddedChannel with the connection as its handler attaches the
        // connection to an in-memory channel, so packets sent to this player need no socket.
        Connection conn = new Connection(PacketFlow.SERVERBOUND);
        new EmbeddedChannel(conn);
        // The player is handed to the server's player list together with the connection; every
        // caller therefore removes it from that list again, or later tests would find a leftover
        // player.
        level.m_7654_().m_6846_().m_11261_(conn, player);
        // Survival mode is what the grave, elevator, waystone and sleeping tests expect of an
        // ordinary player.
        player.m_143403_(GameType.SURVIVAL);
        return player;
    }

    /** Zählt gedropte Items einer Sorte rund um einen Punkt. */
    private static int countItems(GameTestHelper helper, Item item,
                                  BlockPos around, double radius) {
        // The search box is built around the block at the converted position and widened by
        // radius, so the count covers drops that scattered a little away from the point.
        BlockPos abs = helper.m_177449_(around);
        int count = 0;
        for (ItemEntity entity : helper.m_177100_()
                .m_45976_(ItemEntity.class, new AABB(abs).m_82400_(radius))) {
            // Stack sizes are summed instead of entities being counted, since one item entity can
            // carry several items; two entities of 3 and 4 give 7.
            if (entity.m_32055_().m_150930_(item)) {
                count += entity.m_32055_().m_41613_();
            }
        }
        return count;
    }

    // ---- Veinminer ----

    @GameTest(template = EMPTY)
    public static void veinMiningBreaksTheWholeVein(GameTestHelper helper) {
        // The six ore blocks form a chain in which neighbours touch only by an edge or a corner:
        // (2,2,2) and (3,3,3) differ by one on all three axes, so the planner has to follow
        // diagonal neighbours to reach every block.
        ServerLevel level = helper.m_177100_();

        // 6 zusammenhängende Erzblöcke + ein isolierter Block, der bleiben muss.
        BlockPos[] vein = {
                new BlockPos(2, 2, 2), new BlockPos(3, 3, 3), new BlockPos(3, 4, 3),
                new BlockPos(4, 4, 3), new BlockPos(5, 5, 4), new BlockPos(6, 5, 4)
        };
        for (BlockPos pos : vein) {
            helper.m_177245_(pos, Blocks.f_49996_);
        }
        helper.m_177245_(vein[4], Blocks.f_152468_);          // eine Variante, die trotzdem zur Ader gehört
        // No vein block is adjacent, even diagonally; the nearest, (6, 5, 4), is 3 blocks higher,
        // so this block must stay.
        BlockPos lonely = new BlockPos(7, 2, 7);
        helper.m_177245_(lonely, Blocks.f_49996_);
        // The stone at (2,3,2) touches the first ore block; checking that it stays shows the
        // planner takes only blocks that belong to the vein.
        helper.m_177245_(new BlockPos(2, 3, 2), Blocks.f_50069_); // anderer Block dazwischen

        // setHolding is switched on before planning and off right after the run, so the flag does
        // not outlive this test.
        FakePlayer player = fakePlayer(helper, new ItemStack(Items.f_42385_));
        VeinMiner.setHolding(player, true);
        BlockPos origin = helper.m_177449_(vein[0]);

        // plan reads the origin's current state and returns the blocks to break besides the origin
        // itself: 6 vein blocks minus the origin gives 5 targets. A null job means no vein was
        // found, which the message reports as none.
        VeinMiner.Job job = VeinMiner.plan(level, player, origin, level.m_8055_(origin));
        helper.m_246336_(job != null && job.targets().size() == vein.length - 1,
                "expected " + (vein.length - 1) + " extra blocks, planned "
                        + (job == null ? "none" : job.targets().size()));

        player.f_8941_.m_9280_(origin); // den ersten Block wie ein Spieler abbauen
        // The origin is already gone when run works through the job planned before it was broken;
        // run returns how many blocks it broke, and that must again be 5.
        int broken = VeinMiner.run(job);
        VeinMiner.setHolding(player, false);

        helper.m_246336_(broken == vein.length - 1, "broke " + broken + " extra blocks");
        // Every vein position, including the variant block at vein[4], must be air afterwards,
        // while the lonely ore and the stone must remain.
        for (BlockPos pos : vein) {
            helper.m_177208_(Blocks.f_50016_, pos);
        }
        helper.m_177208_(Blocks.f_49996_, lonely);
        helper.m_177208_(Blocks.f_50069_, new BlockPos(2, 3, 2));

        // Alles gehört zusammengesammelt an den ersten Block.
        int raw = countItems(helper, Items.f_151050_, vein[0], 1.5);
        // All 6 raw iron, the origin's own plus the five from run, must lie within 1.5 of vein[0],
        // so the drops from blocks as far away as (6,5,4) are brought to the first block.
        helper.m_246336_(raw == vein.length,
                "all " + vein.length + " raw iron should be gathered at the first block, found " + raw);

        helper.m_177412_();
    }

    /**
     * Two stacked ore blocks and a pickaxe that, per the message, cannot harvest them: plan must
     * return null, so vein mining does not start at all.
     */
    @GameTest(template = EMPTY)
    public static void veinMiningNeedsTheRightTool(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        helper.m_177245_(new BlockPos(3, 2, 3), Blocks.f_50089_);
        helper.m_177245_(new BlockPos(3, 3, 3), Blocks.f_50089_);

        FakePlayer player = fakePlayer(helper, new ItemStack(Items.f_42427_));
        VeinMiner.setHolding(player, true);
        BlockPos origin = helper.m_177449_(new BlockPos(3, 2, 3));
        VeinMiner.Job job = VeinMiner.plan(level, player, origin, level.m_8055_(origin));
        // The flag is cleared before the assertion, so a failing check does not leave it set.
        VeinMiner.setHolding(player, false);

        helper.m_246336_(job == null, "a stone pickaxe cannot harvest diamond ore, so no vein");
        helper.m_177412_();
    }

    // ---- Bäume ----

    @GameTest(template = EMPTY, timeoutTicks = 300)
    public static void treeFellingThenLeavesDecay(GameTestHelper helper) {
        // Builds a four-log trunk at (4,2..5,4) with a crown and a bare three-log column
        // elsewhere; the planner must fell only the trunk, and the crown must decay on its own
        // once the trunk is gone, within the 300-tick limit.
        ServerLevel level = helper.m_177100_();

        // Ein Baum mit Stamm y=2..5 und einer Laubkrone.
        for (int y = 2; y <= 5; y++) {
            helper.m_177245_(new BlockPos(4, y, 4), Blocks.f_49999_);
        }
        // Krone: Laub mit passender Entfernung zum Stamm.
        List<BlockPos> leaves = new ArrayList<>();
        for (int x = 3; x <= 5; x++) {
            for (int z = 3; z <= 5; z++) {
                if (x != 4 || z != 4) {
                    leaves.add(new BlockPos(x, 5, z)); // bei (4, 5, 4) verläuft der Stamm
                }
                leaves.add(new BlockPos(x, 6, z));
            }
        }
        for (BlockPos pos : leaves) {
            // The stored leaf distance has to match the trunk: every y=5 leaf touches a log
            // sideways and (4,6,4) sits on the top log, so they get 1; the other eight y=6 leaves,
            // such as (3,6,3), touch only distance-1 leaves and get 2. That is 8 leaves at y=5 and
            // 9 at y=6, 17 in all.
            int distance = (pos.m_123342_() == 5 || (pos.m_123341_() == 4 && pos.m_123343_() == 4)) ? 1 : 2;
            helper.m_177252_(pos, Blocks.f_50050_.m_49966_()
                    .m_61124_(LeavesBlock.f_54418_, distance));
        }

        // Eine Stammwand ohne Laub — darf NICHT als Baum zählen.
        for (int y = 2; y <= 4; y++) {
            helper.m_177245_(new BlockPos(1, y, 7), Blocks.f_49999_);
        }

        // setHolding is not called in this test, so tree felling is planned without the test
        // setting that flag.
        FakePlayer player = fakePlayer(helper, new ItemStack(Items.f_42386_));

        // Stammwand: kein Baum.
        BlockPos logWall = helper.m_177449_(new BlockPos(1, 2, 7));
        // Three stacked logs with no leaves attached must give null, so a column of logs counts as
        // a tree only with a crown.
        helper.m_246336_(VeinMiner.plan(level, player, logWall, level.m_8055_(logWall)) == null,
                "a log wall is not a tree");

        BlockPos trunk = helper.m_177449_(new BlockPos(4, 2, 4));
        // From the bottom log the job holds only the three logs above it, y=3..5; the leaves are
        // not targets and are left to decay.
        VeinMiner.Job job = VeinMiner.plan(level, player, trunk, level.m_8055_(trunk));
        helper.m_246336_(job != null && job.targets().size() == 3,
                "the 3 upper logs should be felled with the first");

        player.f_8941_.m_9280_(trunk);
        VeinMiner.run(job);
        for (int y = 2; y <= 5; y++) {
            helper.m_177208_(Blocks.f_50016_, new BlockPos(4, y, 4));
        }
        // The bare column's bottom log is checked as well, showing that felling the real tree does
        // not spread to logs three blocks away on both x and z.
        helper.m_177208_(Blocks.f_49999_, new BlockPos(1, 2, 7));

        // Das Laub verrottet mit der Zeit; der Test wartet, bis alles weg ist.
        helper.m_177361_(() -> {
            for (BlockPos pos : leaves) {
                helper.m_177341_(Blocks.f_50050_, pos);
            }
        });
    }

    /**
     * A single leaf block placed in its default state on a log: 40 ticks later it must still be
     * there with distance 1, so the leaf takes its distance from the log beside it and is never
     * removed.
     */
    @GameTest(template = EMPTY)
    public static void leavesTouchingALogNeverDecay(GameTestHelper helper) {
        // Laub direkt auf einem Stamm.
        helper.m_177245_(new BlockPos(4, 2, 4), Blocks.f_49999_);
        helper.m_177252_(new BlockPos(4, 3, 4), Blocks.f_50050_.m_49966_());

        helper.m_177306_(40L, () -> {
            helper.m_177208_(Blocks.f_50050_, new BlockPos(4, 3, 4));
            helper.m_177255_(new BlockPos(4, 3, 4), LeavesBlock.f_54418_, 1);
            helper.m_177412_();
        });
    }

    // ---- Rechtsklick-Ernte ----

    @GameTest(template = EMPTY)
    public static void rightClickHarvestReplants(GameTestHelper helper) {
        // Ripe wheat (age 7) on farmland at (2,3,2) is harvested, while young wheat (age 3) at
        // (5,3,5) only checks that replantedState refuses it.
        ServerLevel level = helper.m_177100_();
        helper.m_177245_(new BlockPos(2, 2, 2), Blocks.f_50093_);
        helper.m_177252_(new BlockPos(2, 3, 2), ((CropBlock) Blocks.f_50092_).m_52289_(7));

        // Junger Weizen (Alter 3) ist nicht erntbar.
        helper.m_177245_(new BlockPos(5, 2, 5), Blocks.f_50093_);
        helper.m_177252_(new BlockPos(5, 3, 5), ((CropBlock) Blocks.f_50092_).m_52289_(3));
        BlockState young = helper.m_177232_(new BlockPos(5, 3, 5));
        // replantedState works as both the ripeness check and the replacement: null means not
        // harvestable, otherwise it is the state put back after harvesting, age 0 here.
        helper.m_246336_(RightClickHarvest.replantedState(young) == null,
                "young wheat is not harvestable");

        // An empty hand, so the harvest does not depend on any tool.
        FakePlayer player = fakePlayer(helper, ItemStack.f_41583_);
        BlockPos crop = helper.m_177449_(new BlockPos(2, 3, 2));
        BlockState ripe = level.m_8055_(crop);
        // Der Test nutzt die eigentliche Ernte-Logik, nicht die Rechtsklick-Suche drumherum.
        boolean done = RightClickHarvest.harvest(level, player, crop, ripe,
                RightClickHarvest.replantedState(ripe));
        helper.m_246336_(done, "harvest should succeed");

        helper.m_177255_(new BlockPos(2, 3, 2), CropBlock.f_52244_, 0); // wieder frisch
        // Exactly one wheat must lie within 1.5 of the crop; countItems filters on that one item,
        // so any other drops are not counted.
        helper.m_246336_(countItems(helper, Items.f_42405_, new BlockPos(2, 3, 2), 1.5) == 1,
                "one wheat dropped");
        helper.m_177412_();
    }

    // ---- Farmland-Schutz & Setzlinge ----

    @GameTest(template = EMPTY)
    public static void farmlandIsNotTrampled(GameTestHelper helper) {
        // The zombie stands on the farmland so it can be passed as the trampling entity; 3.0 is
        // the fall distance handed to the hook.
        ServerLevel level = helper.m_177100_();
        helper.m_177245_(new BlockPos(3, 2, 3), Blocks.f_50093_);
        BlockPos farmland = helper.m_177449_(new BlockPos(3, 2, 3));

        Zombie zombie = helper.m_177176_(EntityType.f_20501_, new BlockPos(3, 3, 3));
        // Das Forge-Event feuern, so wie Vanilla es vorm Zertrampeln tun würde.
        boolean trampled = ForgeHooks
                .onFarmlandTrample(level, farmland, level.m_8055_(farmland), 3.0F, zombie);
        // onFarmlandTrample tells whether trampling goes ahead; the mod's handler is expected to
        // cancel it, per the NEVER default named in the message.
        helper.m_277053_(trampled, "trampling should be cancelled (default: NEVER)");
        helper.m_177412_();
    }

    @GameTest(template = EMPTY)
    public static void droppedSaplingsPlantThemselves(GameTestHelper helper) {
        // The sapling item is dropped from y=3.5 above the grass block at (6,2,6); after 30 ticks
        // tryPlant is called directly, and the sapling block must then stand at (6,3,6).
        helper.m_177245_(new BlockPos(6, 2, 6), Blocks.f_50440_);
        ItemEntity item = helper.m_177189_(Items.f_42799_, 6.5F, 3.5F, 6.5F);
        // Kurz warten, bis der Setzling gelandet ist, dann das Einpflanzen anstoßen.
        helper.m_177306_(30L, () -> {
            helper.m_246336_(Farming.tryPlant(helper.m_177100_(), item),
                    "sapling should plant on grass");
            helper.m_177208_(Blocks.f_50746_, new BlockPos(6, 3, 6));
            helper.m_177412_();
        });
    }

    // ---- Doppeltüren ----

    private static void placeDoor(GameTestHelper helper, BlockPos lower, DoorHingeSide hinge) {
        // Both halves share the north facing and the given hinge and differ only in the half
        // property; the upper half goes one block above the lower.
        BlockState state = Blocks.f_50154_.m_49966_()
                .m_61124_(DoorBlock.f_52726_, Direction.NORTH)
                .m_61124_(DoorBlock.f_52728_, hinge);
        helper.m_177252_(lower, state.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER));
        helper.m_177252_(lower.m_7494_(), state.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER));
    }

    @GameTest(template = EMPTY)
    public static void doubleDoorsOpenTogether(GameTestHelper helper) {
        // Two north-facing doors side by side, hinged left at x=3 and right at x=4, form a pair;
        // partnerPos works out the other door from the clicked state and position alone, here
        // (3,2,4) to (4,2,4).
        ServerLevel level = helper.m_177100_();
        BlockPos left = new BlockPos(3, 2, 4);
        BlockPos right = new BlockPos(4, 2, 4);
        placeDoor(helper, left, DoorHingeSide.LEFT);
        placeDoor(helper, right, DoorHingeSide.RIGHT);

        FakePlayer player = fakePlayer(helper, ItemStack.f_41583_);
        BlockPos clicked = helper.m_177449_(left);
        BlockState state = level.m_8055_(clicked);

        helper.m_246336_(DoubleDoors.partnerPos(state, clicked).equals(helper.m_177449_(right)),
                "the partner of a left-hinged door is on its right");
        // toggleOther is called with the clicked door left unchanged, so it has to open the
        // partner by itself; both halves of the right door are then expected to be open.
        helper.m_246336_(DoubleDoors.toggleOther(level, player, clicked, state),
                "partner should toggle");
        helper.m_177255_(right, DoorBlock.f_52727_, true);
        helper.m_177255_(right.m_7494_(), DoorBlock.f_52727_, true);
        helper.m_177412_();
    }

    // ---- Erfahrungs-Klumpen ----

    @GameTest(template = EMPTY)
    public static void experienceOrbsClump(GameTestHelper helper) {
        // Thirty orbs of value 3 are added at the same point, and the check that follows, with no
        // tick in between, expects one orb holding 30 × 3 = 90, so clumping happens as the orbs
        // are added and not over later ticks.
        ServerLevel level = helper.m_177100_();
        Vec3 pos = helper.m_177227_(new Vec3(4.5, 2.2, 4.5));
        for (int i = 0; i < 30; i++) {
            level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, 3));
        }

        // Die Kugeln sollen sofort zu einer einzigen zusammengefasst sein.
        List<ExperienceOrb> orbs = helper.m_238399_(EntityType.f_20570_, new BlockPos(4, 2, 4), 8.0);
        helper.m_246336_(orbs.size() == 1, "30 orbs should clump into 1, found " + orbs.size());
        helper.m_246336_(XpClumps.total(orbs.get(0)) == 90,
                "the clump should hold all 90 points, holds " + XpClumps.total(orbs.get(0)));
        helper.m_177412_();
    }

    // ---- Gräber ----

    @GameTest(template = EMPTY, timeoutTicks = 100)
    public static void graveKeepsItemsAndGivesThemBack(GameTestHelper helper) {
        // The try/finally takes the player off the list even when an assertion throws.
        ServerLevel level = helper.m_177100_();
        ServerPlayer player = survivalPlayer(helper);
        try {
            Vec3 at = helper.m_177227_(new Vec3(4.5, 2.0, 4.5));
            player.m_8999_(level, at.f_82479_, at.f_82480_, at.f_82481_, 0, 0);

            // Verschiedene Slots, ein paar Stapel, Rüstung
            player.m_150109_().m_6836_(0, new ItemStack(Items.f_42388_));
            // Contents: a sword in slot 0, 32 cobblestone in slot 5, 16 bread in slot 20 and a
            // worn helmet, 1 + 32 + 16 + 1 = 50 items, the count the grave must report.
            player.m_150109_().m_6836_(5, new ItemStack(Items.f_42594_, 32));
            player.m_150109_().m_6836_(20, new ItemStack(Items.f_42406_, 16));
            player.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
            // Five levels; the grave is expected to keep the death amount of 7 per level, 5 × 7 =
            // 35.
            player.m_6749_(5);
            // The position is taken before death, and the grave is looked for exactly there.
            BlockPos deathPos = player.m_20183_();

            player.m_6074_();

            // Kein Grab an der Todesstelle: mit Hinweisen zur Fehlersuche abbrechen.
            if (!level.m_8055_(deathPos).m_60713_(ModBlocks.GRAVE.get())) {
                BlockPos found = null;
                for (BlockPos pos : BlockPos.m_121940_(
                        deathPos.m_7918_(-8, -8, -8), deathPos.m_7918_(8, 8, 8))) {
                    if (level.m_8055_(pos).m_60713_(ModBlocks.GRAVE.get())) {
                        found = pos.m_7949_();
                    }
                }
                helper.m_177284_("no grave at " + deathPos + " (player at " + player.m_20183_()
                        + ", dead=" + player.m_21224_() + "), grave found at " + found
                        + ", loose cobblestone: " + countItems(helper, Items.f_42594_,
                        new BlockPos(4, 2, 4), 8.0));
            }
            // The block entity is cast without a check because the branch above has already failed
            // the test when no grave stands here.
            GraveBlockEntity grave = (GraveBlockEntity) level.m_7702_(deathPos);

            helper.m_246336_(grave.itemCount() == 50,
                    "grave should hold 50 items, holds " + grave.itemCount());
            helper.m_246336_(grave.experience() == 35,
                    "vanilla death XP (7 per level) should be kept, got " + grave.experience());
            // No loose cobblestone within 4 of (4,2,4) shows that nothing was dropped beside the
            // grave.
            helper.m_246336_(countItems(helper, Items.f_42594_,
                    new BlockPos(4, 2, 4), 4.0) == 0, "nothing should spill on the ground");

            // Inventar leeren und das Grab einsammeln: alles kommt an seinen Platz zurück.
            player.m_150109_().m_6211_();
            // giveBack works on an emptied inventory so each stack can return to its recorded
            // slot; checking slots 0 and 20 and the head slot tests the placement, not only the
            // count.
            grave.giveBack(player);
            helper.m_246336_(player.m_150109_().m_8020_(0).m_150930_(Items.f_42388_),
                    "sword back in hotbar slot 0");
            helper.m_246336_(player.m_150109_().m_8020_(20).m_150930_(Items.f_42406_),
                    "bread back in slot 20");
            helper.m_246336_(player.m_6844_(EquipmentSlot.HEAD)
                    .m_150930_(Items.f_42468_), "helmet worn again");
            // Collecting the items must also remove the grave, leaving air.
            helper.m_246336_(level.m_8055_(deathPos).m_60795_(),
                    "grave removed after collecting");
            helper.m_177412_();
        } finally {
            // Den Spieler wieder aus der Spielerliste entfernen.
            level.m_7654_().m_6846_().m_11286_(player);
        }
    }

    @GameTest(template = EMPTY)
    public static void graveAvoidsLava(GameTestHelper helper) {
        // A 5 × 5 sheet of lava at y=2 surrounds the point, which is itself lava, so findSpot has
        // to move away to a position that is not lava and whose block below has a sturdy top face.
        ServerLevel level = helper.m_177100_();
        for (int x = 2; x <= 6; x++) {
            for (int z = 2; z <= 6; z++) {
                helper.m_177245_(new BlockPos(x, 2, z), Blocks.f_49991_);
            }
        }
        BlockPos spot = Graves.findSpot(level, helper.m_177449_(new BlockPos(4, 2, 4)));
        helper.m_246336_(spot != null, "a spot should be found");
        helper.m_277053_(level.m_8055_(spot).m_60713_(Blocks.f_49991_), "the grave must not be put in lava");
        helper.m_246336_(level.m_8055_(spot.m_7495_()).m_60783_(level, spot.m_7495_(), Direction.UP), "the grave needs ground");
        helper.m_177412_();
    }

    // ---- Kiste sortieren ----

    @GameTest(template = EMPTY)
    public static void sortingMergesAndOrders(GameTestHelper helper) {
        // Five scattered stacks: cobblestone 10 + 20 + 40 = 70 in slots 0, 9 and 20, 2 diamonds
        // and 3 dirt.
        helper.m_177245_(new BlockPos(4, 2, 4), Blocks.f_50087_);
        ChestBlockEntity chest = helper.m_177347_(new BlockPos(4, 2, 4));
        // Verstreute, halbvolle Stapel.
        chest.m_6836_(0, new ItemStack(Items.f_42594_, 10));
        chest.m_6836_(5, new ItemStack(Items.f_42415_, 2));
        chest.m_6836_(9, new ItemStack(Items.f_42594_, 20));
        chest.m_6836_(13, new ItemStack(Items.f_42329_, 3));
        chest.m_6836_(20, new ItemStack(Items.f_42594_, 40));

        FakePlayer player = fakePlayer(helper, ItemStack.f_41583_);
        // The menu combines the chest with the player's inventory, which InventorySections splits
        // into three sections: chest, main inventory and hotbar.
        ChestMenu menu = ChestMenu.m_39237_(1, player.m_150109_(), chest);
        List<InventorySections.Section> sections = InventorySections.of(menu);
        helper.m_246336_(sections.size() == 3,
                "chest, main inventory and hotbar sections, got " + sections.size());

        // mainStorage must pick the chest's 27 slots and mark them sortable; sort then works on
        // those slots alone.
        InventorySections.Section storage = InventorySections.mainStorage(menu);
        helper.m_246336_(storage != null && storage.slots().size() == 27 && storage.sortable(),
                "the chest is a sortable storage section");

        helper.m_246336_(InventoryActions.sort(storage.slots()), "sort should succeed");
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < 27; i++) {
            stacks.add(chest.m_8020_(i));
        }
        // Alles noch vorhanden: 70 Steine — egal wie aufgeteilt.
        int cobble = 0;
        // The 70 cobblestone should merge into 64 + 6, giving dirt, 64, 6 and diamond in slots 0
        // to 3, with slot 4 and everything after it empty.
        for (ItemStack s : stacks) {
            if (s.m_150930_(Items.f_42594_)) {
                cobble += s.m_41613_();
            }
        }
        helper.m_246336_(cobble == 70, "no items lost: 70 cobblestone, found " + cobble);
        // Kompakt: 4 Stapel (Erde, 64+6 Steine, Diamant) ganz am Anfang, Rest leer.
        helper.m_246336_(stacks.get(4).m_41619_(), "4 stacks after merging (dirt, 64+6 cobble, diamond), the rest empty");
        // Only the pairs 0-1, 1-2 and 2-3 are compared, since the four filled slots are the only
        // ones whose order matters.
        for (int i = 0; i < 3; i++) {
            helper.m_246336_(InventoryActions.ORDER.compare(stacks.get(i), stacks.get(i + 1)) <= 0,
                    "slots are in order");
        }
        // The full-stack check adds to the total: 10, 20 and 40 merely reordered would still add
        // up to 70 but would not contain a 64.
        helper.m_246336_(stacks.stream().filter(s -> s.m_150930_(Items.f_42594_))
                        .anyMatch(s -> s.m_41613_() == 64),
                "cobblestone merged into a full stack");
        helper.m_177412_();
    }

    @GameTest(template = EMPTY)
    public static void quickStackFillsMatchingChests(GameTestHelper helper) {
        // A chest at (1,2,1) and a barrel at (7,2,7), each seeded with one item, so each accepts
        // the kind it already holds; the test expects both to be within quickStackNearby's reach
        // from the player at (4.5,2,4.5).
        helper.m_177245_(new BlockPos(1, 2, 1), Blocks.f_50087_);
        helper.m_177245_(new BlockPos(7, 2, 7), Blocks.f_50618_);
        ChestBlockEntity chest = helper.m_177347_(new BlockPos(1, 2, 1));
        BarrelBlockEntity barrel = helper.m_177347_(new BlockPos(7, 2, 7));
        // Die Kiste kennt bereits Erde, das Fass eine andere Sorte; Diamanten kennt keiner.
        chest.m_6836_(0, new ItemStack(Items.f_42329_));
        barrel.m_6836_(3, new ItemStack(Items.f_41905_));

        // Erde in der Hotbar UND im Hauptinventar, Diamanten müssen bleiben, Hotbar bleibt unberührt
        FakePlayer player = fakePlayer(helper, new ItemStack(Items.f_42329_, 10));
        // Slot 9 (30 dirt), slot 10 (5 of the barrel's item) and slot 11 (3 diamonds) lie in the
        // main inventory, while hotbar slot 0 holds the 10 dirt from the main hand.
        player.m_150109_().m_6836_(9, new ItemStack(Items.f_42329_, 30));
        player.m_150109_().m_6836_(10, new ItemStack(Items.f_41905_, 5));
        player.m_150109_().m_6836_(11, new ItemStack(Items.f_42415_, 3));

        // Expected moves: 30 dirt to the chest and 5 items to the barrel, 30 + 5 = 35; the chest
        // then holds its 1 dirt plus 30 = 31, and the hotbar's 10 stay.
        int moved = InventoryActions.quickStackNearby(player);
        helper.m_246336_(moved == 35, "35 items should move, moved " + moved);
        int dirt = 0;
        for (int i = 0; i < chest.m_6643_(); i++) {
            if (chest.m_8020_(i).m_150930_(Items.f_42329_)) {
                dirt += chest.m_8020_(i).m_41613_();
            }
        }
        helper.m_246336_(dirt == 31, "chest should hold 31 dirt, holds " + dirt);
        helper.m_246336_(player.m_150109_().m_8020_(11).m_41613_() == 3,
                "diamonds have no matching chest and stay");
        helper.m_246336_(player.m_150109_().m_8020_(0).m_41613_() == 10,
                "the hotbar is left alone by default");
        helper.m_177412_();
    }

    @GameTest(template = EMPTY)
    public static void mouseWheelMovesSingleItems(GameTestHelper helper) {
        // The chest starts with 10 dirt in slot 0 and the player with 5 in slot 9, so each step
        // can be checked by exact counts.
        helper.m_177245_(new BlockPos(4, 2, 4), Blocks.f_50087_);
        ChestBlockEntity chest = helper.m_177347_(new BlockPos(4, 2, 4));
        chest.m_6836_(0, new ItemStack(Items.f_42329_, 10));

        FakePlayer player = fakePlayer(helper, ItemStack.f_41583_);
        player.m_150109_().m_6836_(9, new ItemStack(Items.f_42329_, 5));
        ChestMenu menu = ChestMenu.m_39237_(1, player.m_150109_(), chest);

        Slot chestSlot = menu.m_38853_(0);
        // wheelPush on the chest slot moves one item out of it into the player's matching stack,
        // 10/5 becoming 9/6; wheelPull on the same slot moves one back and restores 10/5.
        helper.m_246336_(InventoryActions.wheelPush(player, menu, chestSlot),
                "push should move an item");
        helper.m_246336_(chest.m_8020_(0).m_41613_() == 9, "chest lost one dirt");
        helper.m_246336_(player.m_150109_().m_8020_(9).m_41613_() == 6, "player gained one dirt");
        helper.m_246336_(InventoryActions.wheelPull(player, menu, chestSlot),
                "pull should move an item back");
        helper.m_246336_(chest.m_8020_(0).m_41613_() == 10, "chest got it back");
        helper.m_246336_(player.m_150109_().m_8020_(9).m_41613_() == 5, "player gave it back");
        helper.m_177412_();
    }

    // ---- Hotbar Auto-Refill ----

    @GameTest(template = EMPTY)
    public static void hotbarRefillsFromInventory(GameTestHelper helper) {
        // Slot 0 is empty and the given stack stands for the one just used up; refill looks for
        // the same item elsewhere and moves the whole stack of 30 from slot 15 into slot 0.
        FakePlayer player = fakePlayer(helper, ItemStack.f_41583_);
        Inventory inv = player.m_150109_();
        inv.m_6836_(15, new ItemStack(Items.f_42594_, 30));

        // Der gehaltene Stapel wurde gerade aufgebraucht.
        helper.m_246336_(HotbarRefill.refill(inv, 0, new ItemStack(Items.f_42594_)),
                "the used-up stack should refill");
        helper.m_246336_(inv.m_8020_(0).m_41613_() == 30 && inv.m_8020_(15).m_41619_(),
                "30 cobblestone moved to the hotbar");

        // Ein fast kaputtes Werkzeug wird durch ein gleiches aus dem Inventar ersetzt.
        ItemStack broken = new ItemStack(Items.f_42390_);
        // The stack in hand is given damage 1560 and the spare pickaxe in slot 20 damage 10;
        // refilling slot 1 must put a pickaxe there.
        broken.m_41721_(1560);
        ItemStack spare = new ItemStack(Items.f_42390_);
        spare.m_41721_(10);
        inv.m_6836_(20, spare);
        helper.m_246336_(HotbarRefill.refill(inv, 1, broken),
                "a broken tool is replaced by the same tool");
        helper.m_246336_(inv.m_8020_(1).m_150930_(Items.f_42390_), "spare pickaxe in hand");

        // Nichts Passendes im Inventar → nichts nachzufüllen.
        helper.m_277053_(HotbarRefill.refill(inv, 2, new ItemStack(Items.f_42000_)),
                "nothing to refill torches with");
        helper.m_177412_();
    }

    // ---- Papierkorb mit Rückgängig ----

    @GameTest(template = EMPTY)
    public static void trashCanUndo(GameTestHelper helper) {
        // Five diamonds become the menu's carried stack: trash takes it away, untrash gives the
        // same five back once, and a second untrash must fail under the single-undo rule.
        helper.m_177245_(new BlockPos(4, 2, 4), Blocks.f_50087_);
        ChestBlockEntity chest = helper.m_177347_(new BlockPos(4, 2, 4));
        FakePlayer player = fakePlayer(helper, ItemStack.f_41583_);
        ChestMenu menu = ChestMenu.m_39237_(1, player.m_150109_(), chest);

        menu.m_142503_(new ItemStack(Items.f_42415_, 5));
        helper.m_246336_(InventoryActions.trash(player, menu), "trash should take the held item");
        helper.m_246336_(menu.m_142621_().m_41619_(), "held item deleted");

        helper.m_246336_(InventoryActions.untrash(player, menu), "undo should give it back");
        helper.m_246336_(menu.m_142621_().m_150930_(Items.f_42415_) && menu.m_142621_().m_41613_() == 5,
                "the same 5 diamonds come back");
        helper.m_277053_(InventoryActions.untrash(player, menu), "only one undo");
        // Trash state is looked up by player UUID, so it is dropped at the end to keep it from
        // outliving this fake player.
        InventoryActions.forgetTrash(player.m_20148_());
        helper.m_177412_();
    }

    // ---- Crafting-Grid-Werkzeuge ----

    @GameTest(template = EMPTY)
    public static void craftingGridTools(GameTestHelper helper) {
        // The block at (4,2,4) is placed first and its position handed to the menu's access, so
        // the menu is bound to a real block in the level.
        helper.m_177245_(new BlockPos(4, 2, 4), Blocks.f_50091_);
        FakePlayer player = fakePlayer(helper, ItemStack.f_41583_);
        CraftingMenu menu = new CraftingMenu(
                1, player.m_150109_(), ContainerLevelAccess.m_39289_(
                helper.m_177100_(), helper.m_177449_(new BlockPos(4, 2, 4))));

        // The section is looked up from menu slot 1; with slots 1 to 9 as the 3 × 3 grid, slot 1
        // is the top left, 3 the top right and 5 the centre.
        InventorySections.Section grid = InventorySections.containing(menu, menu.m_38853_(1));
        helper.m_246336_(grid != null && InventorySections.isCraftingGrid(grid)
                && grid.slots().size() == 9, "the 3x3 grid is a crafting grid");
        helper.m_277053_(grid.sortable(), "crafting grids are never sorted");

        // Oben links 10 Bretter, in der Mitte 1 → ausgeglichen (6 + 5)
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42647_, 10));
        menu.m_38853_(5).m_5852_(new ItemStack(Items.f_42647_, 1));
        // balanceGrid spreads the planks over the two slots that hold them: 10 + 1 = 11 splits
        // into 6 and 5, which the check accepts either way round (sum 11, difference at most 1).
        InventoryActions.balanceGrid(grid.slots());
        int a = menu.m_38853_(1).m_7993_().m_41613_();
        int b = menu.m_38853_(5).m_7993_().m_41613_();
        helper.m_246336_(a + b == 11 && Math.abs(a - b) <= 1,
                "planks balanced to 6/5, got " + a + "/" + b);

        // Rotieren: Stab oben links → oben rechts.
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42398_));
        menu.m_38853_(5).m_5852_(ItemStack.f_41583_);
        // With a stick in slot 1 and slot 5 emptied, one clockwise turn takes the top-left cell to
        // the top right, slot 3, and leaves slot 1 empty.
        InventoryActions.rotateGrid(grid.slots());
        helper.m_246336_(menu.m_38853_(3).m_7993_().m_150930_(Items.f_42398_)
                && menu.m_38853_(1).m_7993_().m_41619_(), "top-left moves to top-right after a clockwise turn");

        // Leeren: der Stab landet im Inventar.
        InventoryActions.clearGrid(player, menu, grid.slots());
        // clearGrid must empty all 9 grid slots into the player's inventory; exactly one stick
        // there shows that nothing was lost or duplicated.
        for (Slot slot : grid.slots()) {
            helper.m_246336_(slot.m_7993_().m_41619_(), "grid cleared");
        }
        helper.m_246336_(player.m_150109_().m_18947_(Items.f_42398_) == 1, "the stick went back to the inventory");
        helper.m_177412_();
    }

    // ---- Aufzüge ----

    @GameTest(template = EMPTY, timeoutTicks = 100)
    public static void elevatorsTeleportBetweenFloors(GameTestHelper helper) {
        // A plain elevator at y=2, a red one at y=5 and a plain one at y=6 in one column;
        // findTarget searching upward over 32 blocks must skip the red one and return y=6.
        ServerLevel level = helper.m_177100_();
        helper.m_177245_(new BlockPos(4, 2, 4), ModBlocks.ELEVATOR.get());
        helper.m_177252_(new BlockPos(4, 5, 4),
                ModBlocks.ELEVATOR.get().m_49966_().m_61124_(ElevatorBlock.COLOR, DyeColor.RED));
        helper.m_177245_(new BlockPos(4, 6, 4), ModBlocks.ELEVATOR.get());

        // Der rote dazwischen ist ein anderer Schacht — das Ziel ist der gleichfarbige darüber.
        BlockPos bottom = helper.m_177449_(new BlockPos(4, 2, 4));
        helper.m_246336_(helper.m_177449_(new BlockPos(4, 6, 4))
                        .equals(Elevators.findTarget(level, bottom, true, 32)),
                "the red elevator in between is a different shaft and is skipped");

        ServerPlayer player = survivalPlayer(helper);
        try {
            // The player starts at y=3.0, on top of the lower elevator at y=2; the top of the
            // upper one at y=6 is y=7, hence the expected height of start + 4.
            Vec3 start = helper.m_177227_(new Vec3(4.5, 3.0, 4.5));
            player.m_8999_(level, start.f_82479_, start.f_82480_, start.f_82481_, 0, 0);

            helper.m_246336_(Elevators.move(player, true), "jumping on the elevator should go up");
            helper.m_246336_(Math.abs(player.m_20186_() - (start.f_82480_ + 4)) < 0.01,
                    "player should stand on the upper elevator, y=" + player.m_20186_());

            // Etwas später wieder hinunter.
            helper.m_177306_(10L, () -> {
                try {
                    helper.m_246336_(Elevators.move(player, false), "sneaking should go back down");
                    helper.m_246336_(Math.abs(player.m_20186_() - start.f_82480_) < 0.01, "back on the lower elevator");
                } finally {
                    // The player is removed only here, since the delayed check still needs it,
                    // and even when that check fails.
                    level.m_7654_().m_6846_().m_11286_(player);
                }
                // Success is declared only after the way down has been checked, so the test
                // completes inside the delayed callback.
                helper.m_177412_();
            });
        } catch (RuntimeException e) {
            // This catch handles failures before the delayed check is scheduled; once it is
            // scheduled, that check's finally does the removal, so each path removes the player
            // once.
            level.m_7654_().m_6846_().m_11286_(player);
            throw e;
        }
    }

    // ---- Zauntore und Falltüren ----

    @GameTest(template = EMPTY)
    public static void fenceGatesAndTrapdoorsOpenTogether(GameTestHelper helper) {
        // The clicked gate's new state is written first (open, turned south), then
        // mirrorNeighbours receives the state from before the change; it returns how many
        // neighbours it changed, 1 here.
        ServerLevel level = helper.m_177100_();

        // Zwei nebeneinanderstehende Zauntore, beide nach Norden zeigend.
        BlockState gate = Blocks.f_50192_.m_49966_().m_61124_(FenceGateBlock.f_54117_, Direction.NORTH);
        helper.m_177252_(new BlockPos(3, 2, 2), gate);
        helper.m_177252_(new BlockPos(4, 2, 2), gate);
        BlockPos clicked = helper.m_177449_(new BlockPos(3, 2, 2));
        BlockState before = level.m_8055_(clicked);
        level.m_7731_(clicked, before.m_61124_(FenceGateBlock.f_53341_, true).m_61124_(FenceGateBlock.f_54117_, Direction.SOUTH), 10);
        helper.m_246336_(DoubleDoors.mirrorNeighbours(level, clicked, before) == 1,
                "the gate beside it should follow");
        helper.m_177255_(new BlockPos(4, 2, 2), FenceGateBlock.f_53341_, true);
        helper.m_177255_(new BlockPos(4, 2, 2), FenceGateBlock.f_54117_, Direction.SOUTH);

        // Und Falltüren nebeneinander.
        BlockState hatch = Blocks.f_50217_.m_49966_();
        // The trapdoors stand one behind the other along z, facing north and south; only the first
        // is opened, and the second must follow even though it faces the other way.
        helper.m_177252_(new BlockPos(3, 2, 6), hatch.m_61124_(TrapDoorBlock.f_54117_, Direction.NORTH));
        helper.m_177252_(new BlockPos(3, 2, 7), hatch.m_61124_(TrapDoorBlock.f_54117_, Direction.SOUTH));
        BlockPos trapdoor = helper.m_177449_(new BlockPos(3, 2, 6));
        BlockState closed = level.m_8055_(trapdoor);
        level.m_7731_(trapdoor, closed.m_61124_(TrapDoorBlock.f_57514_, true), 10);
        helper.m_246336_(DoubleDoors.mirrorNeighbours(level, trapdoor, closed) == 1,
                "the neighbouring trapdoor should follow");
        helper.m_177255_(new BlockPos(3, 2, 7), TrapDoorBlock.f_57514_, true);
        helper.m_177412_();
    }

    // ---- Amboss ----

    @GameTest(template = EMPTY)
    public static void anvilForgetsPriorWork(GameTestHelper helper) {
        // The output's prior-work penalty is set to 31 and onAnvilRepair is fired with a sword and
        // a diamond as inputs; the mod's handler must bring the penalty down to 0.
        FakePlayer player = fakePlayer(helper, ItemStack.f_41583_);
        // Der Forge-Hook für Amboss-Reparaturen wird mit einem hohen Strafwert ausgelöst.
        ItemStack output = new ItemStack(Items.f_42388_);
        output.m_41742_(31);
        ForgeHooks.onAnvilRepair(player, output,
                new ItemStack(Items.f_42388_), new ItemStack(Items.f_42415_));
        helper.m_246336_(output.m_41610_() == 0, "the prior-work penalty should be reset");
        helper.m_177412_();
    }

    // ---- Wegsteine ----

    /** Setzt einen zweiteiligen Wegstein und registriert ihn unter dem Namen. */
    private static WaystoneBlockEntity placeWaystone(GameTestHelper helper, BlockPos pos, String name, UUID owner) {
        // The lower half faces south and the upper half goes one block above it; ensureRegistered
        // then records the stone under its name and owner in the server-wide WaystoneData, and a
        // null owner is allowed, as Beta shows.
        BlockState lower = ModBlocks.WAYSTONE.get().m_49966_()
                .m_61124_(WaystoneBlock.FACING, Direction.SOUTH);
        helper.m_177252_(pos, lower);
        helper.m_177252_(pos.m_7494_(), lower.m_61124_(WaystoneBlock.HALF, DoubleBlockHalf.UPPER));
        WaystoneBlockEntity waystone = helper.m_177347_(pos);
        waystone.ensureRegistered(helper.m_177100_(), name, owner);
        return waystone;
    }

    @GameTest(template = EMPTY, timeoutTicks = 100)
    public static void waystonesTeleportBetweenDiscoveredStones(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        // Alpha gets a random owner that no test player matches; Beta has none.
        WaystoneBlockEntity alpha = placeWaystone(helper, new BlockPos(1, 2, 1), "Alpha", UUID.randomUUID());
        WaystoneBlockEntity beta = placeWaystone(helper, new BlockPos(6, 2, 5), "Beta", null);
        WaystoneData data = WaystoneData.get(level.m_7654_());
        helper.m_246336_(data.get(alpha.id()) != null && data.get(beta.id()) != null,
                "both waystones are registered");

        ServerPlayer player = survivalPlayer(helper);
        try {
            // The player starts at (1.5,2,2.5), one block south of Alpha at (1,2,1), and travels
            // from Alpha's position.
            Vec3 start = helper.m_177227_(new Vec3(1.5, 2.0, 2.5));
            player.m_8999_(level, start.f_82479_, start.f_82480_, start.f_82481_, 0, 0);
            BlockPos from = helper.m_177449_(new BlockPos(1, 2, 1));

            // Erst nach dem Entdecken darf man zu einem Wegstein reisen.
            helper.m_277053_(Waystones.teleport(player, from, beta.id()),
                    "an undiscovered waystone cannot be used");
            // discover adds Beta to the player's known stones; teleport then succeeds and lands
            // one block south of Beta at (6,2,6), the side its south facing points to.
            Waystones.discover(player, beta.id());
            helper.m_246336_(Waystones.teleport(player, from, beta.id()),
                    "a discovered waystone can be used");
            BlockPos arrival = helper.m_177449_(new BlockPos(6, 2, 6));
            helper.m_246336_(player.m_20183_().equals(arrival),
                    "arrive in front of Beta, at " + player.m_20183_());

            // Kosten: weit entfernte Ziele kosten das Maximum, nahe nichts.
            WaystoneData.Waystone far = new WaystoneData.Waystone(UUID.randomUUID(), "Far", level.m_46472_(),
                    from.m_7918_(9000, 0, 0), Direction.NORTH, null);
            // The stone 9000 blocks east in the same dimension is never registered and only feeds
            // cost, which must cap at 3 levels; Beta, 5 blocks east and 4 south of Alpha, must
            // cost 0.
            helper.m_246336_(Waystones.cost(player, level.m_46472_(), from, far) == 3,
                    "long trips cost the maximum of 3 levels");
            helper.m_246336_(Waystones.cost(player, level.m_46472_(), from, data.get(beta.id())) == 0,
                    "short trips are free");

            // The player is not Alpha's owner, so renaming Alpha to Mine must be refused.
            helper.m_277053_(Waystones.rename(player, helper.m_177449_(new BlockPos(1, 2, 1)), "Mine"),
                    "can't rename someone else's waystone");
            // Breaking Beta must remove its entry from WaystoneData, which the null lookup then
            // confirms.
            helper.m_177434_(new BlockPos(6, 2, 5));
            helper.m_246336_(data.get(beta.id()) == null, "breaking a waystone removes it from the list");
            helper.m_177412_();
        } finally {
            level.m_7654_().m_6846_().m_11286_(player);
        }
    }

    // ---- Entdecker-Kompass ----

    @GameTest(template = EMPTY, timeoutTicks = 100)
    public static void explorerCompassFindsBiome(GameTestHelper helper) {
        // The biome searched for is the one the player stands in, so the search has a target right
        // at hand; Home is the label the compass should then carry.
        ServerLevel level = helper.m_177100_();
        ServerPlayer player = survivalPlayer(helper);
        Vec3 start = helper.m_177227_(new Vec3(4.5, 2.0, 4.5));
        player.m_8999_(level, start.f_82479_, start.f_82480_, start.f_82481_, 0, 0);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.EXPLORER_COMPASS.get()));

        // Gesucht wird das Biom, in dem der Spieler gerade steht.
        ResourceLocation biome = level.m_204166_(player.m_20183_())
                .m_203543_().orElseThrow().m_135782_();
        // The result is read 5 ticks later, not straight after search, from the compass stack in
        // the main hand through CompassTarget.
        CompassSearch.search(player, false, biome, "Home");

        helper.m_177306_(5L, () -> {
            CompassTarget target = CompassTarget.get(player.m_21205_());
            // The player leaves the list before the assertions, so a failing check cannot leave it
            // behind.
            level.m_7654_().m_6846_().m_11286_(player);
            helper.m_246336_(target != null && target.label().equals("Home"),
                    "the compass should now point at the biome");
            helper.m_177412_();
        });
    }

    // ---- Rucksäcke ----

    @GameTest(template = EMPTY)
    public static void backpackStoresItemsSafely(GameTestHelper helper) {
        // The backpack is read back from slot 0 after fakePlayer has put it in hand, because later
        // checks compare by identity against the stack held in the inventory.
        ItemStack backpack = new ItemStack(ModItems.LEATHER_BACKPACK.get());
        FakePlayer player = fakePlayer(helper, backpack);
        backpack = player.m_150109_().m_8020_(0);

        // Container and menu are both tied to inventory slot 0, and the same 3 is passed to the
        // container, typeFor and the menu.
        BackpackContainer container = new BackpackContainer(player, 0, backpack, 3);
        BackpackMenu menu = new BackpackMenu(BackpackMenu.typeFor(3), 1, player.m_150109_(),
                container, 3, 0);

        // Sachen rein, werden direkt auf den Stack geschrieben.
        menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42415_, 12));
        NonNullList<ItemStack> stored = NonNullList.m_122780_(27, ItemStack.f_41583_);
        BackpackContainer.load(backpack, stored);
        helper.m_246336_(stored.get(0).m_150930_(Items.f_42415_), "items are written onto the backpack immediately");

        // Der offene Rucksack lässt sich nicht aufnehmen.
        int backpackSlot = -1;
        // The menu slot showing the open backpack is found by identity, the last match winning; a
        // PICKUP click on it must leave nothing carried.
        for (int i = 0; i < menu.f_38839_.size(); i++) {
            if (menu.m_38853_(i).m_7993_() == backpack) {
                backpackSlot = i;
            }
        }
        menu.m_150399_(backpackSlot, 0, ClickType.PICKUP, player);
        helper.m_246336_(menu.m_142621_().m_41619_(), "the open backpack can't be picked up");
        // Und auch kein anderer Rucksack darf hinein.
        menu.m_142503_(new ItemStack(ModItems.IRON_BACKPACK.get()));
        // With an iron backpack carried, a PICKUP click on slot 1 must leave that slot empty; the
        // carried stack is cleared afterwards so it does not stay in the menu.
        menu.m_150399_(1, 0, ClickType.PICKUP, player);
        helper.m_246336_(menu.m_38853_(1).m_7993_().m_41619_(), "backpacks can't go inside backpacks");
        menu.m_142503_(ItemStack.f_41583_);

        // Weg aus dem Slot → das Menü ist nicht mehr gültig.
        player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        // Emptying inventory slot 0 must make the container's validity check fail, which is what
        // closes the menu.
        helper.m_277053_(container.m_6542_(player), "the menu closes when the backpack leaves its slot");
        helper.m_177412_();
    }

    // ---- Rucksack-Upgrade behält den Inhalt ----

    @GameTest(template = EMPTY)
    public static void backpackUpgradeKeepsContents(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        // The recipe is looked up by the mod's id iron_backpack; the instanceof check also catches
        // a missing recipe, since null is never an instance.
        Object loaded = level.m_7465_().m_44043_(SmoothSurvival.id("iron_backpack")).orElse(null);
        helper.m_246336_(loaded instanceof BackpackUpgradeRecipe,
                "the upgrade recipe is loaded");
        BackpackUpgradeRecipe recipe = (BackpackUpgradeRecipe) loaded;

        // Gefüllter Leder-Rucksack in die Mitte, Eisen drumherum.
        ItemStack leather = new ItemStack(ModItems.LEATHER_BACKPACK.get());
        NonNullList<ItemStack> inside = NonNullList.m_122780_(27, ItemStack.f_41583_);
        inside.set(0, new ItemStack(Items.f_42616_, 7));
        // Seven emeralds in the first of 27 slots are saved onto the leather backpack before
        // crafting.
        BackpackContainer.save(leather, inside);

        FakePlayer player = fakePlayer(helper, ItemStack.f_41583_);
        TransientCraftingContainer grid =
                new TransientCraftingContainer(
                        ChestMenu.m_39255_(9, player.m_150109_()), 3, 3);
        // Index 4 of the 3 × 3 grid is its centre, so the leather backpack sits there with iron in
        // the other eight cells.
        for (int i = 0; i < 9; i++) {
            grid.m_6836_(i, i == 4 ? leather : new ItemStack(Items.f_42416_));
        }
        helper.m_246336_(recipe.m_5818_(grid, level), "8 iron around a leather backpack matches");
        ItemStack result = recipe.m_5874_(grid, level.m_9598_());
        helper.m_246336_(result.m_150930_(ModItems.IRON_BACKPACK.get()), "the result is an iron backpack");

        // The result is read into a 36-entry list, larger than the 27 saved, and slot 0 must hold
        // the emeralds, showing the contents carried over into the new backpack.
        NonNullList<ItemStack> contents = NonNullList.m_122780_(36, ItemStack.f_41583_);
        BackpackContainer.load(result, contents);
        helper.m_246336_(contents.get(0).m_150930_(Items.f_42616_), "the emeralds moved into the new backpack");
        helper.m_177412_();
    }

    @GameTest(template = EMPTY)
    public static void veinTunnelDigsA3x3Hole(GameTestHelper helper) {
        // A 3 × 3 × 3 stone cube spans x 3..5, y 2..4, z 3..5; mining the front-face centre
        // (4,3,3) with the tunnel shape should target all 27 blocks minus the origin, 26.
        ServerLevel level = helper.m_177100_();
        // 3x3x3 Stein-Würfel — der 3x3-Tunnel geht ganz hindurch, 26 zusätzlich abzubauende Blöcke
        for (int x = 3; x <= 5; x++) {
            for (int y = 2; y <= 4; y++) {
                for (int z = 3; z <= 5; z++) {
                    helper.m_177245_(new BlockPos(x, y, z), Blocks.f_50069_);
                }
            }
        }

        FakePlayer player = fakePlayer(helper, new ItemStack(Items.f_42390_));
        // Auf die Mitte der Vorderseite schauen: der Tunnel durchquert genau den Würfel
        Vec3 eye = helper.m_177227_(new Vec3(4.5, 1.9, 1.0));
        player.m_7678_(eye.f_82479_, eye.f_82480_, eye.f_82481_, 0, 0);
        BlockPos origin = helper.m_177449_(new BlockPos(4, 3, 3));
        player.m_7618_(EntityAnchorArgument.Anchor.EYES,
                Vec3.m_82512_(origin));
        // The three-argument setHolding selects TUNNEL_3X3 as the shape; the flag is cleared right
        // after planning.
        VeinMiner.setHolding(player, true, VeinShape.TUNNEL_3X3);
        VeinMiner.Job job = VeinMiner.plan(level, player, origin, level.m_8055_(origin));
        VeinMiner.setHolding(player, false);

        helper.m_246336_(job != null && job.targets().size() == 26,
                "a 3x3 tunnel through a 3x3x3 cube, got " + (job == null ? "none" : job.targets().size()));

        player.f_8941_.m_9280_(origin);
        VeinMiner.run(job);
        // The centre line at x=4, z=5, the back layer, must be air, showing the tunnel reached the
        // far side, and the stone at (4,1,4) below the cube must remain, so the shape stays within
        // 3 × 3.
        for (int y = 2; y <= 4; y++) {
            helper.m_177208_(Blocks.f_50016_, new BlockPos(4, y, 5));
        }
        helper.m_177208_(Blocks.f_50069_, new BlockPos(4, 1, 4));
        helper.m_177412_();
    }

    // ---- Mega-Fackel ----

    @GameTest(template = EMPTY)
    public static void megaTorchStopsMonsterSpawns(GameTestHelper helper) {
        // The torch at (1,2,1) and the zombie at (6,2,6) are 5 blocks apart on both x and z; a
        // PositionCheck event is posted by hand for a natural spawn, which must be denied, and for
        // a spawner spawn, which must not be.
        ServerLevel level = helper.m_177100_();
        helper.m_177245_(new BlockPos(1, 2, 1), ModBlocks.MEGA_TORCH.get());

        Zombie zombie = helper.m_177176_(EntityType.f_20501_, new BlockPos(6, 2, 6));
        // Dasselbe Event, das Forge vor einem Spawn-Versuch feuert.
        MobSpawnEvent.PositionCheck natural =
                new MobSpawnEvent.PositionCheck(
                        zombie, level, MobSpawnType.NATURAL, null);
        MinecraftForge.EVENT_BUS.post(natural);
        helper.m_246336_(natural.getResult() == Event.Result.DENY,
                "natural spawns near the torch are cancelled");

        // Spawner bleiben unbetroffen.
        MobSpawnEvent.PositionCheck spawner =
                new MobSpawnEvent.PositionCheck(
                        zombie, level, MobSpawnType.SPAWNER, null);
        MinecraftForge.EVENT_BUS.post(spawner);
        helper.m_246336_(spawner.getResult() != Event.Result.DENY,
                "spawners still work");

        // Once the torch is broken, the level's MegaTorchData must report no protection at the
        // zombie's position, so breaking removes the torch's entry.
        helper.m_177434_(new BlockPos(1, 2, 1));
        helper.m_277053_(MegaTorchData.get(level).protects(zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), 64),
                "breaking the torch removes the protection");
        helper.m_177412_();
    }

    @GameTest(template = EMPTY, timeoutTicks = 100)
    public static void sleepingBagSleepsWithoutSpawnChange(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        // The current day time is saved so the clock can be put back after being moved to 18000,
        // the night the assertion messages call for.
        long time = level.m_46468_();
        ServerPlayer player = survivalPlayer(helper);
        Vec3 at = helper.m_177227_(new Vec3(4.5, 2.0, 4.5));
        player.m_8999_(level, at.f_82479_, at.f_82480_, at.f_82481_, 0, 0);
        player.m_6853_(true); // auf dem Boden stehend
        level.m_8615_(18000L);

        // Two ticks in, sleepInBag must succeed and leave the player asleep without any bed block
        // in the scene.
        helper.m_177306_(2L, () -> {
            try {
                helper.m_246336_(Resting.sleepInBag(player), "a sleeping bag works at night");
                helper.m_246336_(player.m_5803_(), "the player is asleep");
            } catch (RuntimeException e) {
                // A failure here ends the test, so the later cleanup never runs: it is done here.
                player.m_6145_(true, true);
                level.m_8615_(time);
                level.m_7654_().m_6846_().m_11286_(player);
                throw e;
            }
        });
        // Später: schläft noch, Spawnpunkt unverändert; dann aufwecken und die Uhr zurückstellen.
        helper.m_177306_(8L, () -> {
            // Both facts are read before the player is woken, since waking changes them; cleanup
            // then runs before any assertion, so a failing check still restores the time and the
            // player list.
            boolean stillAsleep = player.m_5803_();
            // A null respawn position means using the sleeping bag did not set a spawn point.
            boolean spawnUnchanged = player.m_8961_() == null;
            player.m_6145_(true, true);
            level.m_8615_(time);
            level.m_7654_().m_6846_().m_11286_(player);
            helper.m_246336_(stillAsleep, "no bed is needed to keep sleeping");
            helper.m_246336_(spawnUnchanged, "the spawn point did not move");
            helper.m_277053_(Resting.isInBag(player), "waking up leaves the bag");
            helper.m_177412_();
        });
    }

    @GameTest(template = EMPTY, timeoutTicks = 100)
    public static void sittingOnStairs(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        helper.m_177245_(new BlockPos(4, 2, 4), Blocks.f_50086_);
        ServerPlayer player = survivalPlayer(helper);
        // The player is placed in front of the stair at (4,2,4); sit is expected to create a
        // SeatEntity and mount the player on it.
        Vec3 at = helper.m_177227_(new Vec3(4.5, 2.0, 3.0));
        player.m_8999_(level, at.f_82479_, at.f_82480_, at.f_82481_, 0, 0);

        BlockPos stair = helper.m_177449_(new BlockPos(4, 2, 4));
        SeatEntity.sit(level, stair, level.m_8055_(stair), player);
        // The vehicle check and the seat reference are both taken before dismounting, because
        // afterwards the player no longer has a vehicle to read.
        boolean seated = player.m_20202_() instanceof SeatEntity;
        Entity seat = player.m_20202_();

        // Aufstehen → der leere Sitz räumt sich auf; darum kurz warten, nicht direkt prüfen.
        player.m_8127_();
        helper.m_177306_(2L, () -> {
            level.m_7654_().m_6846_().m_11286_(player);
            helper.m_246336_(seated, "the player sits on the stair");
            // The seat must report itself removed two ticks after the player left it.
            helper.m_246336_(seat != null && seat.m_213877_(), "an empty seat removes itself");
            helper.m_177412_();
        });
    }

    // ---- Dorfbewohner handeln neu ----

    @GameTest(template = EMPTY)
    public static void villagerTradesReroll(GameTestHelper helper) {
        // The villager gets a profession and level 1 with no trades made, and its offers object is
        // kept so it can be compared by identity later.
        Villager villager = helper.m_177176_(EntityType.f_20492_, new BlockPos(4, 2, 4));
        villager.m_34375_(villager.m_7141_()
                .m_35565_(VillagerProfession.f_35594_).m_35561_(1));
        MerchantOffers before = villager.m_6616_();

        FakePlayer player = fakePlayer(helper, ItemStack.f_41583_);
        MerchantMenu menu = new MerchantMenu(7, player.m_150109_(), villager);
        // rerollTrades receives only the player, so the merchant menu is set as the player's open
        // menu directly; the field is set back at the end so the fake player does not stay in this
        // menu.
        player.f_36096_ = menu;

        helper.m_246336_(WorldTweaks.rerollTrades(player), "an untraded villager can be rerolled");
        // A new offers object rather than the old one, and not empty, shows the trades were
        // generated again.
        helper.m_246336_(villager.m_6616_() != before && !villager.m_6616_().isEmpty(),
                "new trades were generated");

        // Per the message, this marks the villager as having traded, which locks the trades and
        // makes a second reroll fail.
        villager.m_35546_(5);
        helper.m_277053_(WorldTweaks.rerollTrades(player), "after trading, trades are locked");
        player.f_36096_ = player.f_36095_;
        helper.m_177412_();
    }

    // ---- Knochenmehl auf Zuckerrohr ----

    @GameTest(template = EMPTY)
    public static void boneMealGrowsSugarCane(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        // Zuckerrohr auf Boden direkt neben Wasser.
        helper.m_177245_(new BlockPos(2, 1, 2), Blocks.f_49992_);
        // Sugar cane at (2,2,2) stands on the block at (2,1,2) with water at (3,1,2) right beside
        // it, which gives the cane valid ground.
        helper.m_177245_(new BlockPos(3, 1, 2), Blocks.f_49990_);
        helper.m_177245_(new BlockPos(2, 2, 2), Blocks.f_50130_);

        FakePlayer player = fakePlayer(helper, new ItemStack(Items.f_42499_, 4));
        BlockPos cane = helper.m_177449_(new BlockPos(2, 2, 2));
        // Den Rechtsklick über Forges Hook auslösen.
        ForgeHooks.onRightClickBlock(player, InteractionHand.MAIN_HAND,
                cane, new BlockHitResult(Vec3.m_82512_(cane), Direction.UP, cane, false));
        // The right click through onRightClickBlock must grow a second cane block at (2,3,2) and
        // use exactly one of the 4 bone meal, leaving 3.
        helper.m_177208_(Blocks.f_50130_, new BlockPos(2, 3, 2));
        helper.m_246336_(player.m_21205_().m_41613_() == 3,
                "one bone meal used");
        helper.m_177412_();
    }

    // ---- Explosionen beschädigen keine Blöcke ----

    @GameTest(template = EMPTY)
    public static void creepersDontBreakBlocks(GameTestHelper helper) {
        // Five blocks in a row at y=2 lie under a creeper at (4,3,4); an explosion of power 3 with
        // the MOB interaction goes off at the creeper's position, and all five blocks must still
        // stand afterwards.
        ServerLevel level = helper.m_177100_();
        for (int x = 2; x <= 6; x++) {
            helper.m_177245_(new BlockPos(x, 2, 4), Blocks.f_50222_);
        }
        Creeper creeper = helper.m_177176_(EntityType.f_20558_, new BlockPos(4, 3, 4));
        level.m_254849_(creeper, creeper.m_20185_(), creeper.m_20186_(), creeper.m_20189_(), 3.0F,
                Level.ExplosionInteraction.MOB);
        for (int x = 2; x <= 6; x++) {
            helper.m_177208_(Blocks.f_50222_, new BlockPos(x, 2, 4));
        }
        helper.m_177412_();
    }
}
