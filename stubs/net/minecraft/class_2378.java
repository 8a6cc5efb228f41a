// Stand-in for Minecraft's Registry (class_2378): registered values by id, in registration order.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    /** Registers a value under an id, as the game does at start; returns the value. */
    public <V extends T> V register(String id, V value) { ids.put(value, new class_2960(id)); return value; }

    public class_2960 method_10221(T value) { return ids.get(value); }

    @Override public Iterator<T> iterator() { return ids.keySet().iterator(); }
}
