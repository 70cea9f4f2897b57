/*
 * Wraps each Theme of a list in a new ThemeItem, in the same order, in a list presized to the
 * input; an empty input gives an empty list.
 */
package com.bralerix.data.model;

import java.util.ArrayList;
import java.util.List;

public final class ThemeItemMapper {
    private ThemeItemMapper() {
    }

    public static List<ThemeItem> toThemeItems(List<Theme> themes) {
        List<ThemeItem> items = new ArrayList<>(themes.size());
        for (Theme theme : themes) {
            items.add(new ThemeItem(theme));
        }
        return items;
    }
}
