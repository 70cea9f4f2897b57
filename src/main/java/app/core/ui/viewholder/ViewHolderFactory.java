/*
 * Wraps a function from parent to holder so that each row type can publish one factory constant;
 * create applies that function to the parent it is given.
 */
package app.core.ui.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

/**
 * Makes a list row's holder for a parent.
 */
public final class ViewHolderFactory<H extends RecyclerView.ViewHolder> {
    private final Function<ViewGroup, H> creator;

    public ViewHolderFactory(Function<ViewGroup, H> creator) {
        this.creator = creator;
    }

    public H create(ViewGroup parent) {
        return creator.apply(parent);
    }
}
