/*
 * Sets a click listener that forwards each click to a Kotlin function and ignores its Unit result.
 */
package app.core.ext;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewExtKt {
    private ViewExtKt() {
    }

    public static void setOnClick(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
