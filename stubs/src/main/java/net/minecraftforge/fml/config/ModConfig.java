// Stand-in for Forge's ModConfig (plain, not the game's code).
package net.minecraftforge.fml.config;

public class ModConfig {

    public enum Type {
        ;
    }
}
