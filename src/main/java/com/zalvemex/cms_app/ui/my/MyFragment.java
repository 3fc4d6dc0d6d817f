/*
 * Fills tv_my_version with 版本号 followed by MainActivity.getVersionCode for the host activity.
 */
package com.zalvemex.cms_app.ui.my;

import android.view.View;
import android.widget.TextView;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseFragment;
import com.zalvemex.cms_app.ui.MainActivity;

/**
 * 我的: the app's name (set in the layout) and its version code.
 */
public class MyFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View convertView) {
        TextView tvVersion = (TextView) convertView.findViewById(R.id.tv_my_version);
        tvVersion.setText("版本号 " + MainActivity.getVersionCode(getActivity()));
    }
}
