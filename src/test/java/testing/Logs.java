package testing;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** The messages logged under a tag since the test began. */
public final class Logs {
    private Logs() {
    }

    public static List<String> of(String tag) {
        // The messages come in logging order, with the level and any throwable dropped.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
