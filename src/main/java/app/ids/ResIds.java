/*
 * Holds four fixed integer constants, named by rank, with no logic of their own.
 */
package app.ids;

public final class ResIds {

    public static final int primaryId = 2131689477;

    public static final int secondaryId = 2131689888;

    public static final int tertiaryId = 2131689900;

    public static final int quaternaryId = 2131689901;
}
