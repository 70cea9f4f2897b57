/*
 * A dialog on the exit layout. Ok finishes the host activity. No dismisses the dialog with state
 * loss allowed, so dismissing also works after the host's state has been saved.
 */
package app.redeem.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.base.BindingDialogFragment;
import app.ui.binding.ExitAppDialogBinding;

/**
 * Asks before leaving: ok finishes the screen, no only closes the question.
 */
public final class ExitConfirmDialog extends BindingDialogFragment<ExitAppDialogBinding> {
    @Override
    protected ExitAppDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ExitAppDialogBinding.inflate(inflater, container, false);
    }

    @Override
    protected void setupListeners() {
        getBinding().okTV.setOnClickListener(v -> requireActivity().finish());
        getBinding().noTV.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
