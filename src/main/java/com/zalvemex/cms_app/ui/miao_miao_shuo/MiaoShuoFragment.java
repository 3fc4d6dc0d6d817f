/*
 * Opens MiaoMiaoShuoActivity from either of two starting points: the search box, or a grid of
 * class names four to a row. The names come from MiaoMiaoShuoActivity.getClassNames, which fills
 * classNames in place and refreshes poupAdapter.
 */
package com.zalvemex.cms_app.ui.miao_miao_shuo;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseFragment;
import com.zalvemex.cms_app.ui.home.PoupAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 喵喵说 tab: a search box and the class names; both open MiaoMiaoShuoActivity, with "search" or
 * with "cid" (the class's 1-based place).
 */
public class MiaoShuoFragment extends BaseFragment {

    @BindView(R.id.et_miao_search)
    EditText etSearch;
    @BindView(R.id.rv_miao_class)
    RecyclerView rvClass;

    private List<String> classNames = new ArrayList<>();
    private PoupAdapter poupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_miao_shuo;
    }

    @Override
    protected void initView(View convertView) {
        rvClass.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        poupAdapter = new PoupAdapter(classNames);
        // No class is current on this page.
        poupAdapter.setPosition(-1);
        rvClass.setAdapter(poupAdapter);
        poupAdapter.setOnRecyclerItemClickListener(new PoupAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, String data, int position) {
                Intent intent = new Intent(getActivity(), MiaoMiaoShuoActivity.class);
                // The position is 0-based, so tapping the first class sends cid 1.
                intent.putExtra("cid", position + 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // This needs poupAdapter, which is created in initView, so initView must run before this
        // method.
        MiaoMiaoShuoActivity.getClassNames(classNames, poupAdapter);
    }

    @OnClick(R.id.tv_miao_search)
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), MiaoMiaoShuoActivity.class);
        // The trimmed text is sent even when it is empty. MiaoMiaoShuoActivity then searches with
        // an empty term.
        intent.putExtra("search", etSearch.getText().toString().trim());
        startActivity(intent);
    }
}
