package app.adkit.nativead;

/**
 * Stand-in for the ad kit's native ad: the texts a native ad view shows.
 */
public final class NativeAd {
    private final String title;
    private final String body;
    private final String callToAction;

    public NativeAd(String title, String body, String callToAction) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
