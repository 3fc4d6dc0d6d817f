package com.zalvemex.cms_app.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout named by getLayoutID, binds its views, then hands over to initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks each view up in it and
        // fails on a missing required id.
        setContentView(getLayoutID());
        // Fields are bound before initView so subclasses can use them there.
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    public abstract int getLayoutID();

    protected abstract void initView(Bundle savedInstanceState);
}
