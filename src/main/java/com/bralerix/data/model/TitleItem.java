/*
 * Holds one title string for a list's title row, fixed when the row is built.
 */
package com.bralerix.data.model;

/**
 * A list's title row.
 */
public final class TitleItem implements ListItem {
    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
