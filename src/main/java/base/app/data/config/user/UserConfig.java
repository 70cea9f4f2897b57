package base.app.data.config.user;

/**
 * The user's settings for this run: the privacy choice made in the privacy dialog.
 */
public final class UserConfig {
    /**
     * Static, so it holds only for this process and starts false on each run.
     */
    public static boolean privacyAgreed;

    private UserConfig() {
    }
}
