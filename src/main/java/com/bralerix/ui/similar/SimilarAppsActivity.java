/*
 * Lists, in a three-column grid, the themes last passed to Companion.setThemes. They are held in a
 * static field, set before the activity starts rather than sent in its intent. Tapping a theme
 * opens ThemePromoDialog for its package, name, preview and icon, with the install_theme_desc text
 * and the similar_apps source.
 */
package com.bralerix.ui.similar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.install.promotion.ThemePromoDialog;
import app.redeem.dialog.ThemeListAdapter;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.Theme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The themes the promotion dialog handed over, as a grid; a theme opens its install dialog.
 */
public final class SimilarAppsActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    /**
     * Static, so every instance shares it. It starts empty, so an activity opened before any
     * setThemes call shows an empty grid.
     */
    private static List<? extends ListItem> themes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RecyclerView is built in code and becomes the whole content view, with no layout
        // file.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new ThemeListAdapter(themes, item -> {
            Theme theme = item.getTheme();
            ThemePromoDialog.LAUNCHER.show(getSupportFragmentManager(), theme.getPackageName(), theme.getName(),
                    getString(R.string.install_theme_desc), theme.getPreview(), theme.getIcon(), "similar_apps", null);
            // The click callback is a Kotlin Function1, so it has to return Unit.
            return Unit.INSTANCE;
        }));
        setContentView(list);
    }

    public static final class Companion {
        private Companion() {
        }

        /** The themes the next SimilarAppsActivity lists; null lists none. */
        public void setThemes(List<? extends ListItem> items) {
            themes = items == null ? new ArrayList<>() : items;
        }
    }
}
