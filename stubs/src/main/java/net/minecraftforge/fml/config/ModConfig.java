// Stand-in for Forge's ModConfig (plain, not the game's code).
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() {
        return type;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase() + ".toml";
    }

    /** Where the file lives in the run folder: serverconfig/ for SERVER, config/ otherwise. */
    public Path path(Path runDir) {
        return runDir.resolve(type == Type.SERVER ? "serverconfig" : "config").resolve(getFileName());
    }

    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
