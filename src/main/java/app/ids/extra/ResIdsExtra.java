/*
 * Holds a single fixed integer constant and no behaviour.
 */
package app.ids.extra;

public final class ResIdsExtra {

    public static final int extraId = 2131690224;
}
