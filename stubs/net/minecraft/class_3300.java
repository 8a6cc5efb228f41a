// Stand-in for Minecraft's ResourceManager (class_3300): the loaded resource packs' files by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class class_3300 {
    public final Map<class_2960, class_3298> resources = new LinkedHashMap<>();

    /** findResources: the resources under the starting folder whose id passes the filter */
    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> found = new LinkedHashMap<>();
        resources.forEach((id, resource) -> {
            if (id.method_12832().startsWith(startingPath + "/") && allowedPathPredicate.test(id)) found.put(id, resource);
        });
        return found;
    }
}
