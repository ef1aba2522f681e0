// Stand-in for Mojang's RenderSystem, not the real one: only the members the mod calls, with plain behaviour.
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
