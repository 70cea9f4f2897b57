package app.theme.main.ads;

/**
 * The rewarded ad that unlocks a chat keyboard's theme.
 */
public final class UnlockManager extends PlacementAdLoader {
    /**
     * A single instance, so all unlock screens share one rewarded load.
     */
    public static final UnlockManager INSTANCE = new UnlockManager();

    private UnlockManager() {
        super("general_rewarded");
    }
}
