package com.bralerix.data.model;

/**
 * A theme as a list row.
 */
public final class ThemeItem implements ListItem {
    public static final Companion Companion = new Companion();
    /**
     * One shared row whose theme has every field null; a fresh ThemeItem(new Theme()) is a
     * different object and never matches it.
     */
    private static final ThemeItem PLACEHOLDER = new ThemeItem(new Theme());

    private final Theme theme;

    public ThemeItem(Theme theme) {
        this.theme = theme;
    }

    public Theme getTheme() {
        return theme;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The one row shown while a list loads; rows compare to it by identity. */
        public ThemeItem placeholder() {
            return PLACEHOLDER;
        }
    }
}
