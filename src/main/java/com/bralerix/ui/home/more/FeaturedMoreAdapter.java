/*
 * A MoreAdapter variant whose rows use the layout with no title. Each holder only supplies its
 * image view and keeps ThemeViewHolder's binding unchanged, and the click callback passes through
 * the base adapter to every holder. It differs from CustomizeMoreAdapter only in its layout and in
 * writing no name.
 */
package com.bralerix.ui.home.more;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.binding.MoreAppsItemNoTitleBinding;

import com.bralerix.data.model.ThemeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Themes shown by their pictures alone.
 */
public final class FeaturedMoreAdapter extends MoreAdapter {

    public FeaturedMoreAdapter(Function1<ThemeItem, Unit> itemClick) {
        super(itemClick);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(MoreAppsItemNoTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), itemClick);
    }

    static final class Holder extends ThemeViewHolder {
        private final MoreAppsItemNoTitleBinding binding;

        Holder(MoreAppsItemNoTitleBinding binding, Function1<ThemeItem, Unit> itemClick) {
            super(binding.getRoot(), itemClick);
            this.binding = binding;
        }

        @Override
        protected ImageView getImageView() {
            return binding.image;
        }
    }
}
