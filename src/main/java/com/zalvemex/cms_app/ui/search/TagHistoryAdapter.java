/*
 * Tag adapter for a TagFlowLayout: getView inflates a fresh item_search_tag for every position and
 * sets the term as its text. The inflate call borrows the parent's layout params but does not
 * attach the view, and the layout root must be a TextView, or the cast fails.
 */
package com.zalvemex.cms_app.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvemex.cms_app.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 搜索历史: one tag a term.
 */
public class TagHistoryAdapter extends TagAdapter<String> {

    public TagHistoryAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag, parent, false);
        tv.setText(s);
        return tv;
    }
}
