/*
 * Shows the fragment_super_search layout and turns the ll_super_search row into a button that
 * starts SearchDataActivity; the fragment does no searching of its own.
 */
package com.zalvemex.cms_app.ui.super_search;

import android.content.Intent;
import android.view.View;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseFragment;
import com.zalvemex.cms_app.ui.search.SearchDataActivity;

/**
 * 超级搜: a search box; tapping it opens the search page.
 */
public class SearchFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_super_search;
    }

    @Override
    protected void initView(View convertView) {
        // The layout must contain ll_super_search; otherwise findViewById returns null and this
        // line throws.
        convertView.findViewById(R.id.ll_super_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchDataActivity.class));
            }
        });
    }
}
