package com.bralerix.data.model;

/**
 * The row shown while a list loads.
 */
public final class LoadingItem implements ListItem {
}
