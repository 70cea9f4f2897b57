package common.theme.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics service's event types: the parameters of one event.
 */
public final class TrackEvent {
    private TrackEvent() {
    }

    public static final class EventBuilder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public EventBuilder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            return params.toString();
        }
    }
}
