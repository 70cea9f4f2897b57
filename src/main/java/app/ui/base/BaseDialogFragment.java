package app.ui.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the app's dialog fragments.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Shows the dialog unless the manager has already saved its state, when a show would throw.
     */
    public final void showSafely(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // A skipped show is silent, and nothing is queued for after the state is restored.
        if (!manager.isStateSaved()) {
            show(manager, tag);
        }
    }
}
