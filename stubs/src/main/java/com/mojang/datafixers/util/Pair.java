// Stand-in for Mojang's Pair, not the real one: only the members the mod calls, with plain behaviour.
package com.mojang.datafixers.util;

public class Pair<F, S> {
}
