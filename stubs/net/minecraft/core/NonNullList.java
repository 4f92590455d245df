package net.minecraft.core;
// Stand-in for Minecraft's NonNullList.

import java.util.*;

/**
 * Unlike Minecraft's, this list accepts null and can grow.
 */
public final class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> withSize(int size, E fill) {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(Collections.nCopies(size, fill));
        return list;
    }
}
