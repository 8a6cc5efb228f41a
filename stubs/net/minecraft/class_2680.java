// Stand-in for Minecraft's BlockState (class_2680): a block with property values.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    /**
     * method_11657 edits this very state, where Minecraft returns another state.
     */
    private final Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();

    public class_2680(class_2248 block) { this.block = block; }

    /** with: sets a property's value for building a world */
    public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) { values.put(property, value); return this; }

    public class_2248 method_26204() { return block; }

    public boolean method_26164(class_6862<class_2248> tag) { return block.tags.contains(tag); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.method_11899());
        return (T) values.get(property);
    }

    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

    public Collection<class_2769<?>> method_28501() { return values.keySet(); }

    /**
     * Ignores world, position and direction, giving the block's fixed power.
     */
    public int method_26195(class_1937 world, class_2338 pos, class_2350 direction) { return block.emittedPower; }
}
