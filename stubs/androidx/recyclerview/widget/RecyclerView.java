/*
 * Stand-in for the shrunk androidx RecyclerView the app was built against: android.widget.GridView
 * does the work, with the layout manager's span count as its columns and the adapter handed on
 * through a ListAdapter that creates, binds and counts under the shrunk names.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {
    public static final int VERTICAL = 1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public <VH extends d0> void setAdapter(g<VH> adapter) {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.e();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                VH holder = convertView == null ? adapter.n(parent, 0) : (VH) convertView.getTag();
                holder.itemView.setTag(holder);
                holder.position = position;
                adapter.l(holder, position);
                return holder.itemView;
            }
        });
    }

    /** Adapter: n creates a holder, l binds it to a position, e counts the items. */
    public abstract static class g<VH extends d0> {
        public abstract VH n(ViewGroup parent, int viewType);

        public abstract void l(VH holder, int position);

        public abstract int e();
    }

    /** View holder: l() is the position it is bound to. */
    public abstract static class d0 {
        public final View itemView;
        int position;

        public d0(View itemView) {
            this.itemView = itemView;
        }

        public final int l() {
            return position;
        }
    }
}
