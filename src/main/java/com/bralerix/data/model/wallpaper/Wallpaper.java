package com.bralerix.data.model.wallpaper;

/**
 * A wallpaper of the theme server's list: its thumbnail and its full image.
 */
public final class Wallpaper {
    /**
     * Both URLs are fixed at construction and never checked for null or form.
     */
    private final String thumbUrl;
    private final String url;

    public Wallpaper(String thumbUrl, String url) {
        this.thumbUrl = thumbUrl;
        this.url = url;
    }

    public final String getThumbUrl() {
        return thumbUrl;
    }

    public final String getUrl() {
        return url;
    }
}
