/*
 * Base dialog fragment that holds a view binding only between onCreateView and onDestroyView.
 * Subclasses supply createBinding and may override initViews and setupListeners, which run in that
 * order once the view exists. Every subclass is shown frameless with the FullscreenDialog style.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.creepy.red.smile.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingDialogFragment<Binding extends ViewBinding> extends BaseDialogFragment {
    private Binding binding;

    protected void initViews() {
    }

    protected void setupListeners() {
    }

    protected abstract Binding createBinding(LayoutInflater inflater, ViewGroup container);

    protected final Binding getBinding() {
        Binding binding = this.binding;
        // Throws when called before onCreateView or after onDestroyView, because the binding is
        // null then.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullscreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = createBinding(inflater, container);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared before super runs, so code running after it must not touch the
        // views.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupListeners();
    }
}
