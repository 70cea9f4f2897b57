package com.bralerix.data.model;

import app.adkit.nativead.NativeAd;

/**
 * A native ad as a list row.
 */
public final class NativeAdItem implements ListItem {
    private final NativeAd ad;

    /**
     * The ad is kept as given; this row never loads or releases it.
     */
    public NativeAdItem(NativeAd ad) {
        this.ad = ad;
    }

    public NativeAd getAd() {
        return ad;
    }
}
