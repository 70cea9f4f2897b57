/*
 * Holds five strings for one theme (package name, name, preview, icon and thumbnail URL) behind
 * getters only; the class never sets them, so a new Theme has all five null.
 */
package com.bralerix.data.model;

/**
 * A theme of the theme server's lists.
 */
public final class Theme {
    private String packageName;
    private String name;
    private String preview;
    private String icon;
    private String thumbUrl;

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getIcon() {
        return icon;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
