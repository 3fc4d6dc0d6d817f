// Stand-in for flowlayout-lib's TagAdapter, written from the app's calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

// Gives a TagFlowLayout one view an item of a list; the list is read again on notifyDataChanged.
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    // The layout showing this adapter, set by TagFlowLayout.setAdapter.
    TagFlowLayout mTagFlowLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mTagFlowLayout != null) {
            mTagFlowLayout.changeAdapter();
        }
    }
}
