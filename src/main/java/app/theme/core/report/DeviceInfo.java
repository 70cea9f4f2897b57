/*
 * Starts an analytics event builder with three device parameters: the model, the SDK level as text
 * and the default locale's language code. Callers add their own parameters to the returned
 * builder.
 */
package app.theme.core.report;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import common.theme.analytics.TrackEvent.EventBuilder;

/**
 * Event parameters that describe the device, for the analytics events.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static EventBuilder withDeviceInfo(Context context) {
        return new EventBuilder()
                .put("model", Build.MODEL)
                .put("sdk", String.valueOf(Build.VERSION.SDK_INT))
                .put("lang", Locale.getDefault().getLanguage());
    }
}
