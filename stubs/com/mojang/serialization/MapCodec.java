package com.mojang.serialization;
// Stand-in for DataFixerUpper's MapCodec: a type only.

public interface MapCodec<A> {
}
