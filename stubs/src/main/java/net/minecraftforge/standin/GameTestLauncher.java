// Stand-in for Forge's game-test server entry (plain, not the game's code).
package net.minecraftforge.standin;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NumericTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs the mod's game tests the way runGameTestServer does: each @GameTest of each @GameTestHolder
 * class gets a helper over a fresh area built from its structure template, and is ticked until it
 * succeeds, fails or times out. Prints "N passed, N failed"; exits 1 when one failed.
 * An argument keeps only the tests whose name contains it.
 */
public class GameTestLauncher {
    public static void main(String[] args) throws Exception {
        Launcher.boot();
        MinecraftServer server = Launcher.startServer();
        int passed = 0, failed = 0, area = 0;
        for (Class<?> holder : Launcher.annotatedClasses(GameTestHolder.class)) {
            String namespace = holder.getAnnotation(GameTestHolder.class).value();
            PrefixGameTestTemplate prefix = holder.getAnnotation(PrefixGameTestTemplate.class);
            for (Method test : holder.getMethods()) {
                GameTest spec = test.getAnnotation(GameTest.class);
                if (spec == null || args.length > 0 && !test.getName().contains(args[0])) continue;
                // An empty template leaves just the prefix here; the game's test registry falls
                // back to the lowercased method name.
                String template = (prefix == null || prefix.value() ? holder.getSimpleName().toLowerCase() + "." : "") + spec.template();
                BlockPos origin = new BlockPos(area++ * 40, 0, 0);
                place(server.m_129783_(), origin, new ResourceLocation(namespace, template));
                GameTestHelper helper = new GameTestHelper(server.m_129783_(), origin);
                try {
                    test.invoke(null, helper);
                } catch (InvocationTargetException e) {
                    helper.fail(e.getCause());
                }
                // Only timeoutTicks is read from @GameTest; its setupTicks, batch, rotation and
                // required flag have no effect here, unlike in the game's runner.
                for (int t = 0; t < spec.timeoutTicks() && !helper.isDone(); t++) {
                    Launcher.tick(1);
                    helper.tick();
                }
                if (helper.succeeded()) {
                    passed++;
                    System.out.println("PASS " + test.getName());
                } else {
                    failed++;
                    System.out.println("FAIL " + test.getName() + ": " + (helper.error() == null ? "timed out" : helper.error()));
                }
            }
        }
        Launcher.stopServer();
        System.out.println(passed + " passed, " + failed + " failed");
        System.exit(failed == 0 ? 0 : 1);
    }

    /** Builds the structure template data/<ns>/structures/<path>.nbt at origin. */
    static void place(ServerLevel level, BlockPos origin, ResourceLocation template) throws Exception {
        String file = "data/" + template.m_135827_() + "/structures/" + template.m_135815_() + ".nbt";
        CompoundTag nbt;
        try (InputStream in = GameTestLauncher.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) throw new IllegalStateException("Missing game-test template " + file);
            nbt = NbtIo.readCompressed(in);
        }
        ListTag palette = nbt.m_128437_("palette", 10);
        ListTag blocks = nbt.m_128437_("blocks", 10);
        for (int i = 0; i < blocks.size(); i++) {
            CompoundTag block = blocks.m_128728_(i);
            ListTag pos = block.m_128437_("pos", 3);
            BlockPos at = origin.m_7918_(coord(pos, 0), coord(pos, 1), coord(pos, 2));
            String name = palette.m_128728_(block.m_128451_("state")).m_128461_("Name");
            // Only the palette's block name is used, giving the default state; the game's
            // structure loading also applies saved block properties and block entity data.
            BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name)).m_49966_();
            level.m_7731_(at, state, 2);
        }
    }

    private static int coord(ListTag pos, int i) {
        return ((NumericTag) pos.get(i)).value().intValue();
    }
}
