/*
 * Stand-in for the androidx GridLayoutManager: it carries the span count that RecyclerView
 * (a GridView here) takes as its number of columns.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Extends nothing here, unlike the androidx LayoutManager subclass, and setOrientation ignores its
 * argument.
 */
public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    /** The GridView behind RecyclerView lays out vertically, the one orientation called. */
    public void setOrientation(int orientation) {
    }
}
