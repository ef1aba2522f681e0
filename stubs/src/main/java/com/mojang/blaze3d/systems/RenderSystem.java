// Stand-in for Mojang's RenderSystem (plain, not the game's code).
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
