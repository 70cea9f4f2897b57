package app.keyboard.lib.core.constants;

/**
 * The keyboards that can use this theme, in order of preference.
 */
public final class KeyboardPackages {
    public static final String THEME_KEYBOARD_PACKAGE = "org.example.keyboard";
    public static final String EMOJI_KEYBOARD_PACKAGE = "org.example.keyboard.emoji";
    /**
     * Order matters here: the class defines it as the order of preference, with the theme keyboard
     * before the emoji keyboard.
     */
    public static final String[] SUPPORTED = {THEME_KEYBOARD_PACKAGE, EMOJI_KEYBOARD_PACKAGE};

    /** The broadcast that asks a keyboard to apply the theme named by EXTRA_THEME_PACKAGE. */
    public static final String ACTION_APPLY_THEME = "org.example.keyboard.action.APPLY_THEME";
    public static final String EXTRA_THEME_PACKAGE = "theme_package";

    private KeyboardPackages() {
    }
}
