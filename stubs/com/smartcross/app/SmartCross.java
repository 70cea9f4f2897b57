package com.smartcross.app;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the cross-promotion SDK: it has nothing to promote and only logs its start.
 */
public final class SmartCross {
    private SmartCross() {
    }

    public static void init(Context context) {
        Log.i("SmartCross", "init " + context.getPackageName());
    }
}
