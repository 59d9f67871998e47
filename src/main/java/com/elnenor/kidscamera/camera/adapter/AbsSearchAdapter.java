/*
 * A subclass's rows are wrapped so that getItemCount, getItemViewType and the create and bind
 * calls all follow one rule. A non-empty list gives one row per element. An empty list gives a
 * single blank row, which the subclass never creates or binds.
 */
package com.elnenor.kidscamera.camera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the lists in SearchView. Each row's view type is its index, so subclasses get
 * the row index in onCreateViewHolder2; with no data one blank row (getBlankRes) is shown instead.
 */
public abstract class AbsSearchAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BLANK = -1;

    protected Context context;
    protected List<T> data = new ArrayList<>();

    public AbsSearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // The given list is kept, not copied; null becomes a new empty list, so the empty checks
        // below never meet null.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /*没有数据时显示的布局*/
    public abstract int getBlankRes();

    public abstract RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder2(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means a holder is reused only for the row with the
        // same index; -1 cannot clash with a row index because it is returned only when there are
        // no rows.
        return data.isEmpty() ? TYPE_BLANK : position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BLANK) {
            View view = LayoutInflater.from(context).inflate(getBlankRes(), parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return onCreateViewHolder2(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The blank row is inflated but not bound, so subclasses only ever see positions inside
        // data.
        if (!data.isEmpty()) {
            onBindViewHolder2(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() ? 1 : data.size();
    }
}
