/*
 * Stand-in for the androidx ViewPager the full view was built against: android.widget.Gallery
 * pages through the adapter's pictures, its selection being the current item.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Extends Gallery, unlike the androidx class, which extends ViewGroup.
 */
public class ViewPager extends Gallery {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentItem() {
        return getSelectedItemPosition();
    }

    public void setCurrentItem(int item) {
        setSelection(item);
    }
}
