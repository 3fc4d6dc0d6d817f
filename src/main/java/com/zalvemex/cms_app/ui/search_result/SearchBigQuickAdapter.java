package com.zalvemex.cms_app.ui.search_result;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zalvemex.cms_app.bean.product.DataBean;

import java.util.List;

/**
 * The backend's product rows of SearchResultActivity; binds them as ProductAllQuickAdapter does.
 */
public class SearchBigQuickAdapter extends ProductAllQuickAdapter {

    /**
     * The layout id, data and context all pass unchanged to ProductAllQuickAdapter; this type adds
     * no binding of its own.
     */
    public SearchBigQuickAdapter(@LayoutRes int layoutResId, @Nullable List<DataBean> data, Context context) {
        super(layoutResId, data, context);
    }
}
