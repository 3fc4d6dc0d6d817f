package com.zalvemex.cms_app.ui.home;

import android.content.Context;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.ui.search_result.ProductAllQuickAdapter;

import java.util.List;

/**
 * The home product grid: ProductAllQuickAdapter's rows on the item_product layout.
 */
public class ProductQuickAdapter extends ProductAllQuickAdapter {

    public ProductQuickAdapter(List<DataBean> data, Context context) {
        // Rows are drawn by ProductAllQuickAdapter; this class supplies only the layout.
        super(R.layout.item_product, data, context);
    }
}
