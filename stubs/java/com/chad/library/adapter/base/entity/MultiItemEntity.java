// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, written from the app's calls.
package com.chad.library.adapter.base.entity;

// An item that names its own row type; BaseMultiItemQuickAdapter picks the layout by it.
public interface MultiItemEntity {
    int getItemType();
}
