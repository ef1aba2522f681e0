// Stand-in for Minecraft's FileToIdConverter (plain, not the game's code).
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

/** Lists {top}/<ns>/{prefix}/<path>{extension} files on the classpath (a data pack or resource pack). */
public class FileToIdConverter {
    private final String prefix;
    private final String extension;

    public FileToIdConverter(String prefix, String extension) {
        this.prefix = prefix + "/";
        this.extension = extension;
    }

    // json(prefix)
    public static FileToIdConverter m_246568_(String prefix) {
        return new FileToIdConverter(prefix, ".json");
    }

    /** Every matching file of every classpath root ("data" or "assets"), parsed, by id; roots in classpath order. */
    public Map<ResourceLocation, List<JsonElement>> listJson(String top) {
        Map<ResourceLocation, List<JsonElement>> out = new LinkedHashMap<>();
        try {
            // Reads each classpath root named top directly, where Minecraft's converter only maps
            // names and lists files through a resource manager.
            for (URL root : Collections.list(FileToIdConverter.class.getClassLoader().getResources(top))) {
                if (root.getProtocol().equals("jar")) {
                    var jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (var e : Collections.list(jar.entries())) {
                        if (e.getName().startsWith(top + "/")) {
                            add(out, e.getName().substring(top.length() + 1), () -> jar.getInputStream(e));
                        }
                    }
                } else {
                    Path base = Path.of(root.toURI());
                    List<Path> files;
                    try (Stream<Path> walk = Files.walk(base)) {
                        files = walk.filter(Files::isRegularFile).sorted().toList();
                    }
                    for (Path p : files) {
                        add(out, base.relativize(p).toString().replace('\\', '/'), () -> Files.newInputStream(p));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Reading " + top + "/*/" + prefix, e);
        }
        return out;
    }

    private void add(Map<ResourceLocation, List<JsonElement>> out, String name, Callable<InputStream> open) throws Exception {
        int slash = name.indexOf('/');
        if (slash < 0 || !name.startsWith(prefix, slash + 1) || !name.endsWith(extension)) return;
        try (InputStream in = open.call()) {
            String path = name.substring(slash + 1 + prefix.length(), name.length() - extension.length());
            JsonElement json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            ResourceLocation id = ResourceLocation.m_135820_(name.substring(0, slash) + ":" + path);
            if (id != null) out.computeIfAbsent(id, k -> new ArrayList<>()).add(json);
        }
    }
}
