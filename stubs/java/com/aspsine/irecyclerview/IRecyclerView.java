// Stand-in for irecyclerview 0.0.7 (com.aspsine.irecyclerview.IRecyclerView), not served by any registry.
// A RecyclerView whose header views come before the adapter's items: the first row holds the added headers (stacked
// vertically), the adapter's items follow it at their own positions plus one.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class IRecyclerView extends RecyclerView {
    private LinearLayout mHeaderViewContainer;

    public IRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private LinearLayout headerContainer() {
        if (mHeaderViewContainer == null) {
            mHeaderViewContainer = new LinearLayout(getContext());
            mHeaderViewContainer.setOrientation(LinearLayout.VERTICAL);
            mHeaderViewContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return mHeaderViewContainer;
    }

    public void addHeaderView(View headerView) {
        headerContainer().addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }

    @SuppressWarnings("unchecked")
    public void setIAdapter(Adapter adapter) {
        setAdapter(new WrapperAdapter(adapter, headerContainer()));
    }

    /** Puts the header row in front of the wrapped adapter's items and passes every change on, shifted by one. */
    private static class WrapperAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
        private final Adapter<ViewHolder> mAdapter;
        private final LinearLayout mHeaderContainer;

        WrapperAdapter(Adapter<ViewHolder> adapter, LinearLayout headerContainer) {
            mAdapter = adapter;
            mHeaderContainer = headerContainer;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The real irecyclerview wrapper also has a pull-to-refresh row before the header
            // container, and footer and load-more rows after the items, so there the items start
            // at position two. This stub adds only the header row, so the items sit at their own
            // position plus one.
            return mAdapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : mAdapter.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                if (mHeaderContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mHeaderContainer.getParent()).removeView(mHeaderContainer);
                }
                return new ViewHolder(mHeaderContainer) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position > 0) {
                mAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position > 0) {
                mAdapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }
    }
}
