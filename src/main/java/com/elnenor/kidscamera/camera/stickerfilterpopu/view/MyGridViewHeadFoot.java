/*
 * Whatever adapter is set is wrapped in a FooterAdapter. The wrapper reports the real count plus
 * the number of footers, forwards every call for real positions to the real adapter, and returns
 * the stored footer views for the rest. It listens to the real adapter and repeats its change and
 * invalidate notices, so the grid still refreshes when data changes. getAdapter therefore returns
 * the wrapper, not the adapter passed in.
 */
package com.elnenor.kidscamera.camera.stickerfilterpopu.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView that also shows footer views: they come as extra cells after the adapter's items, so
 * positions from 0 to the adapter's count - 1 stay the adapter's own.
 */
public class MyGridViewHeadFoot extends GridView {
    private List<View> footerViews = new ArrayList<>();

    public MyGridViewHeadFoot(Context context) {
        super(context);
    }

    public MyGridViewHeadFoot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridViewHeadFoot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*需在 setAdapter 之前调用*/
    public void addFooterView(View view) {
        footerViews.add(view);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The wrapper keeps this same footer list object; a null adapter is passed through as
        // null, with no footers.
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter, footerViews));
    }

    private static class FooterAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private final List<View> footers;

        FooterAdapter(ListAdapter adapter, List<View> footers) {
            this.adapter = adapter;
            this.footers = footers;
            // The grid observes only the wrapper, so without this relay it would not redraw when
            // the real adapter's data changes.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            // Example: 10 items and 2 footers give 12 cells, and getView returns footer 1 for
            // position 11.
            return adapter.getCount() + footers.size();
        }

        @Override
        public Object getItem(int position) {
            return position < adapter.getCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // IGNORE_ITEM_VIEW_TYPE keeps the grid from recycling footer views, which matters
            // because each footer is a single view instance returned as it is.
            return position < adapter.getCount() ? adapter.getItemViewType(position) : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public boolean isEnabled(int position) {
            // Footer cells report themselves as disabled, so they take no item clicks or
            // selection.
            return position < adapter.getCount() && adapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < adapter.getCount()) {
                return adapter.getView(position, convertView, parent);
            }
            return footers.get(position - adapter.getCount());
        }
    }
}
