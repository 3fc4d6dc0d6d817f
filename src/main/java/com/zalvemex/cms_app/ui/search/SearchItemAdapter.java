/*
 * RecyclerView adapter that inflates item_search_suggest for each suggestion string and writes the
 * string into tv_suggest in convert, which BaseQuickAdapter calls once per bound row.
 */
package com.zalvemex.cms_app.ui.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvemex.cms_app.R;

import java.util.List;

/**
 * 搜索建议: one row a suggestion.
 */
public class SearchItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchItemAdapter(List<String> data) {
        super(R.layout.item_search_suggest, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_suggest, s);
    }
}
