// Stand-in for Forge's ModConfig, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.fml.config;

public class ModConfig {

    public enum Type {
        ;
    }
}
