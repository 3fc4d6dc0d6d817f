package com.zalvemex.cms_app;

import android.app.Application;

import org.xutils.x;

/**
 * Sets up xUtils before any screen calls x.http() or x.getDb().
 */
public class CmsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity starts, so screens find xUtils ready.
        x.Ext.init(this);
    }
}
