/*
 * Lists AfterGuaranteesBean items through BaseQuickAdapter, inflating item_shou_hou_bao_zheng for
 * each row.
 */
package com.zalvemex.cms_app.ui.product_info;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.product_info_ali.ShouHouBaoZhengBean;

import java.util.List;

public class ShouHouAdapter extends BaseQuickAdapter<ShouHouBaoZhengBean.DataBean.GuaranteeInfoBean.AfterGuaranteesBean, BaseViewHolder> {
    public ShouHouAdapter(List<ShouHouBaoZhengBean.DataBean.GuaranteeInfoBean.AfterGuaranteesBean> data) {
        super(R.layout.item_shou_hou_bao_zheng, data);
    }

    /**
     * Called for each row as it is bound; only tv_title is filled, with the item's title, and any
     * other view in the row layout is left untouched.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShouHouBaoZhengBean.DataBean.GuaranteeInfoBean.AfterGuaranteesBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

    }
}
