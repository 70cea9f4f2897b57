/*
 * A MoreAdapter variant whose rows use the layout with a name. Its holder lets ThemeViewHolder
 * bind the row first, then writes the theme's name into nameTV, and supplies previewIV as the base
 * class's image view. The click callback passed in goes to the base adapter, which hands it to
 * each holder.
 */
package com.bralerix.ui.home.more;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.binding.MoreAppsItemBinding;

import com.bralerix.data.model.ThemeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Themes with their names.
 */
public final class CustomizeMoreAdapter extends MoreAdapter {

    public CustomizeMoreAdapter(Function1<ThemeItem, Unit> itemClick) {
        super(itemClick);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(MoreAppsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), itemClick);
    }

    static final class Holder extends ThemeViewHolder {
        private final MoreAppsItemBinding binding;

        Holder(MoreAppsItemBinding binding, Function1<ThemeItem, Unit> itemClick) {
            super(binding.getRoot(), itemClick);
            this.binding = binding;
        }

        @Override
        public void bind(ThemeItem themeItem) {
            super.bind(themeItem);
            // Runs after the base bind, so the name is set on top of whatever the base class
            // binds.
            binding.nameTV.setText(themeItem.getTheme().getName());
        }

        @Override
        protected ImageView getImageView() {
            return binding.previewIV;
        }
    }
}
