package app.adkit.config;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the ad kit's placement: a name and its groups of ad units. The other settings
 * (a preload count, a timeout and options the stand-in does not use) are accepted and dropped.
 */
public final class AdPlacement {
    private final String name;
    private final List<List<AdUnit>> unitGroups;

    public AdPlacement(String name, List<List<AdUnit>> unitGroups, Object option2, Object option3, Object option4, Integer preloadCount, Long timeoutMillis, Object option7) {
        this.name = name;
        this.unitGroups = unitGroups;
    }

    /** Kotlin's default-argument constructor: the set mask bits leave out the matching arguments. */
    public AdPlacement(String name, List<List<AdUnit>> unitGroups, Object option2, Object option3, Object option4, Integer preloadCount, Long timeoutMillis, Object option7, int mask, DefaultConstructorMarker marker) {
        this(name, unitGroups, option2, option3, option4, preloadCount, timeoutMillis, option7);
    }

    public String getName() {
        return name;
    }

    public boolean isRewarded() {
        for (List<AdUnit> group : unitGroups) {
            for (AdUnit unit : group) {
                if (unit.getFormat() == AdUnit.REWARDED) {
                    return true;
                }
            }
        }
        return false;
    }
}
