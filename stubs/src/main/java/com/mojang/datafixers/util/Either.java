// Stand-in for Mojang's Either (plain, not the game's code).
package com.mojang.datafixers.util;

public class Either<L, R> {
}
