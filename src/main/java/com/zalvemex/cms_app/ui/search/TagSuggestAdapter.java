/*
 * Reuses the history tag's inflation and text, then only recolours the returned TextView with
 * R.color.cheng, so suggestion and history tags differ in colour alone.
 */
package com.zalvemex.cms_app.ui.search;

import android.view.View;
import android.widget.TextView;

import com.zalvemex.cms_app.R;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * 热门搜索: the history tag in the accent colour.
 */
public class TagSuggestAdapter extends TagHistoryAdapter {

    public TagSuggestAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) super.getView(parent, position, s);
        tv.setTextColor(parent.getResources().getColor(R.color.cheng));
        return tv;
    }
}
