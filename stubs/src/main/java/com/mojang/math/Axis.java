// Stand-in for Mojang's Axis (plain, not the game's code).
package com.mojang.math;

public interface Axis {
}
