// Stand-in for Mojang's Pair (plain, not the game's code).
package com.mojang.datafixers.util;

public class Pair<F, S> {
}
