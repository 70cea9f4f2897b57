package com.bralerix.data.model;

import java.util.List;

/**
 * The data of a theme list request.
 */
public final class ThemeListData {
    /**
     * No setter is shown; the list stays null unless filled from outside.
     */
    private List<Theme> themes;

    public List<Theme> getThemes() {
        return themes;
    }
}
