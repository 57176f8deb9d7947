package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry here serves: a
 * list item that names its view type for BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {

    int getItemType();
}
