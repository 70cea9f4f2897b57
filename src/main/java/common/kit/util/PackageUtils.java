package common.kit.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * The version code of the running app itself.
     */
    public static int getAppVersion(Context context) {
        return getPackageVersion(context, context.getPackageName());
    }

    /** The version code of an installed package, or 0 when it is not installed. */
    public static int getPackageVersion(Context context, String packageName) {
        try {
            // Flags of 0 ask for no extra package details; only versionCode is read.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
