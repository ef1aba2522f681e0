// Stand-in for Forge's launcher (plain, not the game's code).
package net.minecraftforge.standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does what Forge and the game do at start: loads the mod, fires its registry and setup events,
 * loads configs, starts the integrated server. Tests boot the mod through the same static steps.
 * Properties: standin.dist=server for a dedicated server, standin.runDir (default "run").
 */
public class Launcher {
    /** Registries in the order their RegisterEvents fire, with the name printed for their entries. */
    public static final Map<IForgeRegistry<?>, String> REGISTRIES = new LinkedHashMap<>();

    static {
        REGISTRIES.put(ForgeRegistries.BLOCKS, "block");
        REGISTRIES.put(ForgeRegistries.ITEMS, "item");
        REGISTRIES.put(ForgeRegistries.BLOCK_ENTITY_TYPES, "block entity type");
        REGISTRIES.put(ForgeRegistries.ENTITY_TYPES, "entity type");
        REGISTRIES.put(ForgeRegistries.RECIPE_SERIALIZERS, "recipe serializer");
    }

    /** Client-side mod-bus registration events (the client's classes), posted when they have a no-arg constructor. */
    private static final String[] CLIENT_EVENTS = {
        "net.minecraftforge.client.event.RegisterKeyMappingsEvent",
        "net.minecraftforge.client.event.RegisterGuiOverlaysEvent",
        "net.minecraftforge.client.event.EntityRenderersEvent$RegisterRenderers",
        "net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent",
        "net.minecraftforge.client.event.RegisterColorHandlersEvent$Block",
    };

    /** What boot() loaded. */
    public record Handle(String modId, Object mod, IEventBus modBus, Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs) {}

    private static Handle handle;
    private static MinecraftServer server;

    public static Path runDir() {
        return Path.of(System.getProperty("standin.runDir", "run"));
    }

    public static void main(String[] args) {
        printRegistered(boot());
        MinecraftServer server = startServer();
        if (server.m_130010_()) {
            ServerPlayer player = login("Dev");
            System.out.println("logged in " + player.m_36316_().getName());
            tick(20);
            System.out.println("ticked " + server.m_129921_() + " times");
            if (FMLEnvironment.dist.isClient()) Minecraft.m_91087_().renderFrame(0).forEach(line -> System.out.println("drew " + line));
        }
        stopServer();
        System.out.println("stopped");
    }

    /** Loads the mod once per JVM (later calls return the same handle). */
    public static synchronized Handle boot() {
        if (handle != null) return handle;
        try {
            String modId = modIdFromModsToml();
            Class<?> modClass = findModClass(modId);
            ModLoadingContext.get().modId = modId;
            // vanilla content goes into the registries when these classes initialise
            Class.forName("net.minecraft.world.level.block.Blocks");
            Class.forName("net.minecraft.world.item.Items");
            Object mod = modClass.getConstructor().newInstance();
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            // Only the five registries in REGISTRIES get a RegisterEvent; Forge fires one for
            // every registry, so entries a mod adds to others, such as sounds or menus, are never
            // created here.
            for (IForgeRegistry<?> registry : REGISTRIES.keySet()) modBus.post(new RegisterEvent(registry));

            Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
            // Tab contents are gathered once at boot for the vanilla keys in CreativeModeTabs;
            // Forge fires this event when the client builds each tab, tabs added by mods included.
            for (ResourceKey<CreativeModeTab> key : creativeTabKeys()) {
                BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
                modBus.post(event);
                tabs.put(key, event.getEntries());
            }
            boolean client = FMLEnvironment.dist.isClient();
            if (client) {
                for (String name : CLIENT_EVENTS) postIfSimple(modBus, name);
            }
            dispatch(modBus, new FMLCommonSetupEvent());
            if (client) dispatch(modBus, new FMLClientSetupEvent());

            for (ModConfig config : ModLoadingContext.get().configs)
                if (config.getType() == ModConfig.Type.COMMON || client && config.getType() == ModConfig.Type.CLIENT)
                    config.getSpec().load(config.path(runDir()));
            // The data pack (tags, recipes, loot tables) is read from the class path by TagKey, RecipeManager
            // and Block on first use; the lang file by Language.
            handle = new Handle(modId, mod, modBus, tabs);
            return handle;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the mod", e);
        }
    }

    /** Loads the server config and starts the integrated server (once); posts ServerStartedEvent. */
    public static synchronized MinecraftServer startServer() {
        boot();
        if (server != null) return server;
        // Forge loads server configs per world from its serverconfig folder; here they come from
        // config.path under the run folder.
        for (ModConfig config : ModLoadingContext.get().configs)
            if (config.getType() == ModConfig.Type.SERVER) config.getSpec().load(config.path(runDir()));
        server = new MinecraftServer();
        // Only ServerStartedEvent is posted; Forge also fires ServerAboutToStartEvent and
        // ServerStartingEvent before it.
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    /** Logs a player in on the running server; on the client dist the first one is the local client's player. */
    public static ServerPlayer login(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), new GameProfile(id, name));
        server.m_6846_().m_11261_(new Connection(PacketFlow.SERVERBOUND), player);
        if (FMLEnvironment.dist.isClient() && (SimpleChannel.localPlayer == null || SimpleChannel.localPlayer.m_213877_())) {
            SimpleChannel.localPlayer = player;
            Minecraft.m_91087_().login(player);
        }
        return player;
    }

    /** Runs n server ticks. */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.m_5705_(() -> true);
            if (Minecraft.m_91087_().f_91074_ != null) Minecraft.m_91087_().m_91398_();
        }
    }

    /** Logs every player out, stops the server and unloads the server config. */
    public static synchronized void stopServer() {
        if (server == null) return;
        if (Minecraft.m_91087_().f_91074_ != null) Minecraft.m_91087_().logout();
        for (ServerPlayer player : List.copyOf(server.m_6846_().m_11314_())) server.m_6846_().m_11286_(player);
        SimpleChannel.localPlayer = null;
        // No ServerStoppingEvent or ServerStoppedEvent is posted here, though Forge fires both as
        // the server shuts down.
        server.m_7570_(false);
        for (ModConfig config : ModLoadingContext.get().configs)
            if (config.getType() == ModConfig.Type.SERVER) config.getSpec().unload();
        server = null;
    }

    public static MinecraftServer server() {
        return server;
    }

    public static void printRegistered(Handle h) {
        REGISTRIES.forEach((registry, kind) -> {
            for (ResourceLocation id : registry.getKeys())
                if (id.m_135827_().equals(h.modId())) System.out.println("registered " + id + " (" + kind + ")");
        });
        h.tabs().forEach((tab, entries) -> {
            if (!entries.isEmpty())
                System.out.println("creative tab " + tab.m_135782_() + ": " + entries.stream()
                        .map(s -> String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_()))).toList());
        });
        for (ModConfig config : ModLoadingContext.get().configs)
            System.out.println("config " + config.getType() + " " + config.path(runDir()) + (config.getSpec().isLoaded() ? " (loaded)" : ""));
    }

    private static void dispatch(IEventBus bus, ParallelDispatchEvent event) {
        bus.post(event);
        // Work queued through enqueueWork runs right after the post on this thread; Forge sends
        // the event to mods in parallel and runs queued work afterwards on the main thread.
        event.runWork();
    }

    private static void postIfSimple(IEventBus bus, String className) {
        try {
            bus.post((Event) Class.forName(className).getConstructor().newInstance());
        } catch (NoSuchMethodException | ClassNotFoundException e) {
            // An event class that is missing or lacks a no-arg constructor is skipped with this
            // message; Forge posts each of these events on the client.
            System.out.println("not posted (no simple constructor): " + className);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<ResourceKey<CreativeModeTab>> creativeTabKeys() throws ReflectiveOperationException {
        List<ResourceKey<CreativeModeTab>> keys = new ArrayList<>();
        for (Field f : Class.forName("net.minecraft.world.item.CreativeModeTabs").getFields())
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == ResourceKey.class)
                keys.add((ResourceKey<CreativeModeTab>) f.get(null));
        return keys;
    }

    private static String modIdFromModsToml() {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            if (in == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Only the first modId in mods.toml is used; Forge loads every mod the file lists.
            if (!m.find()) throw new IllegalStateException("No modId in META-INF/mods.toml");
            return m.group(1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The @Mod(modId) class: among the classes next to META-INF/mods.toml, else in the class path's folders. */
    private static Class<?> findModClass(String modId) {
        for (Class<?> c : annotatedClasses(Mod.class))
            if (c.getAnnotation(Mod.class).value().equals(modId)) return c;
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
    }

    /** The mod's classes that carry the annotation, found by scanning their class files. */
    public static List<Class<?>> annotatedClasses(Class<? extends java.lang.annotation.Annotation> annotation) {
        byte[] marker = ("L" + annotation.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
        List<Class<?>> found = new ArrayList<>();
        try {
            List<Path> roots = new ArrayList<>();
            URI uri = Launcher.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
            FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
            roots.add(jar != null ? jar.getPath("/") : Path.of(uri).getParent().getParent());
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
                if (Files.isDirectory(Path.of(entry)) && !roots.contains(Path.of(entry))) roots.add(Path.of(entry));
            try {
                for (Path root : roots) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                            if (!contains(Files.readAllBytes(p), marker)) continue;
                            String name = root.relativize(p).toString().replace('\\', '/').replaceAll("\\.class$", "").replace('/', '.');
                            Class<?> c = Class.forName(name, false, Launcher.class.getClassLoader());
                            if (c.isAnnotationPresent(annotation) && !found.contains(c)) found.add(c);
                        }
                    }
                }
            } finally {
                if (jar != null) jar.close();
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot scan the mod's classes", e);
        }
        return found;
    }

    private static boolean contains(byte[] data, byte[] marker) {
        outer:
        for (int i = 0; i <= data.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++) if (data[i + j] != marker[j]) continue outer;
            return true;
        }
        return false;
    }
}
