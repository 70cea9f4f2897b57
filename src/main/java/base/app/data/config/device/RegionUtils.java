/*
 * Picks a country code from the SIM's country. It falls back to the default locale's country when
 * there is no telephony service or the SIM reports none.
 */
package base.app.data.config.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public final class RegionUtils {
    private RegionUtils() {
    }

    /** The SIM's country, else the locale's, as a two-letter code. */
    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getSimCountryIso();
        // TextUtils.isEmpty treats null and an empty string alike, so either one leads to the
        // locale's country.
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }
}
