// Stand-in for Forge's FMLEnvironment (plain, not the game's code).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** Client unless -Dstandin.dist=server; the launcher may set it before constructing the mod. */
    public static Dist dist = "server".equals(System.getProperty("standin.dist")) ? Dist.DEDICATED_SERVER : Dist.CLIENT;
}
