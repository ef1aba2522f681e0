// Stand-in for Mojang's Axis, not the real one: only the members the mod calls, with plain behaviour.
package com.mojang.math;

public interface Axis {
}
