package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ViewBinding interface of androidx.databinding:viewbinding, which Maven Central
 * does not serve. The generated bindings in app.ui.binding implement it.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
