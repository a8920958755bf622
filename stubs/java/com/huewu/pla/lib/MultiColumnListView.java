/*
 * Stand-in for the PLA list library's MultiColumnListView (not served by any registry): header
 * views, then the adapter's items in rows of android:numColumns columns (2 when not given). The
 * first header is position 0, so item i is position i + the number of headers.
 */
package com.huewu.pla.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.huewu.pla.lib.internal.PLA_AdapterView;

import java.util.ArrayList;
import java.util.List;

public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {

    private final LinearLayout content;
    private final List<View> headers = new ArrayList<View>();
    private final int columns;
    private int selector;
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.numColumns});
        columns = Math.max(1, a.getInt(0, 2));
        a.recycle();
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addHeaderView(View header) {
        headers.add(header);
        fill();
    }

    public void setSelector(int resId) {
        selector = resId;
        fill();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        content.removeAllViews();
        for (View header : headers) {
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            content.addView(header);
        }
        int count = adapter == null ? 0 : adapter.getCount();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // Items fill rows left to right here, unlike the library, which places each item in
            // whichever column is currently shortest.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            FrameLayout cell = new FrameLayout(getContext());
            if (selector != 0) {
                cell.setBackgroundResource(selector);
            }
            // Every item view is built anew with a null convertView on each fill, unlike the
            // library's list, which recycles views as they scroll.
            cell.addView(adapter.getView(i, null, cell));
            final int position = i + headers.size();
            final long id = adapter.getItemId(i);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, position, id);
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        for (int i = count; row != null && i % columns != 0; i++) {
            row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 0, 1f));
        }
    }
}
