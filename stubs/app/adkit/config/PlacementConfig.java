package app.adkit.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad kit's placement table: the placements, names that stand for another
 * placement (aliases), and names that stand for a group of placements tried in order.
 */
public final class PlacementConfig {
    private final List<AdPlacement> placements;
    private final Map<String, String> aliases;
    private final Map<String, List<String>> groups;

    public PlacementConfig(List<AdPlacement> placements, Map<String, String> aliases, Map<String, List<String>> groups) {
        this.placements = placements;
        this.aliases = aliases;
        this.groups = groups;
    }

    /** The placements a name stands for, in order; empty for an unknown name. */
    public List<AdPlacement> resolve(String name) {
        String target = aliases.containsKey(name) ? aliases.get(name) : name;
        List<String> names = groups.containsKey(target) ? groups.get(target) : Collections.singletonList(target);
        List<AdPlacement> found = new ArrayList<>();
        for (String n : names) {
            for (AdPlacement placement : placements) {
                if (placement.getName().equals(n)) {
                    found.add(placement);
                }
            }
        }
        return found;
    }
}
