/*
 * Base for fragments built on a view binding. onCreateView creates and stores the binding, and
 * onViewCreated runs the three setup hooks in order. onResume calls onFirstShow once per fragment
 * instance, and onDestroyView drops the binding. getBinding fails between onDestroyView and the
 * next onCreateView.
 */
package app.theme.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * A page on a view binding, which exists between onCreateView and onDestroyView. Once the view
 * is made: onBindingReady, setupListeners, then onLoadContent; onFirstShow on the first resume.
 */
public abstract class BaseBindingFragment<Binding extends ViewBinding> extends Fragment {
    private Binding binding;
    /**
     * Not reset with the view, so a view recreated from the back stack does not trigger
     * onFirstShow again.
     */
    private boolean shown;

    protected abstract Binding createBinding(LayoutInflater inflater, ViewGroup container);

    protected final Binding getBinding() {
        Binding binding = this.binding;
        // Throws when the binding is null, that is, outside the view's lifetime.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    protected void onBindingReady() {
    }

    protected void setupListeners() {
    }

    protected void onLoadContent() {
    }

    protected void onFirstShow() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingReady();
        setupListeners();
        onLoadContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!shown) {
            shown = true;
            onFirstShow();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment does not keep the old view tree after it is destroyed.
        binding = null;
        super.onDestroyView();
    }
}
