// Stand-in for flowlayout-lib 1.0.3 (com.zhy.view.flowlayout.TagAdapter), not served by any registry.
// Hands TagFlowLayout one view per data item; setSelected says which items start out selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** @return true when the item at position starts out selected */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
