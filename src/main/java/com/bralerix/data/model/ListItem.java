package com.bralerix.data.model;

/**
 * A row of a mixed list: a theme, a wallpaper, a title, an ad or a loading row.
 */
public interface ListItem {
}
