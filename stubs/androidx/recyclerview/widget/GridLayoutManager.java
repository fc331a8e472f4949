package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the AndroidX GridLayoutManager: holds the number of items to a row.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
