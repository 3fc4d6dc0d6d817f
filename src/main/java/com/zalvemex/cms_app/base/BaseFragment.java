/*
 * Base for fragments: each time the view is created it inflates the subclass layout without
 * attaching it, binds fields with ButterKnife, then calls initView and initData in that order; the
 * binding is released in onDestroyView.
 */
package com.zalvemex.cms_app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout named by getLayoutId, binds its views, then runs initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after bind, so bound fields are already set when a subclass reaches initView.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected void initData() {
    }
}
