package com.zalvemex.cms_app.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.ui.good_coupon.GoodCouponActivity;

/**
 * The 精选 page: ItemHomeFragment's product list (cid 0) with a row of entries above it. 天猫,
 * 运费险, 每日必拍 and 大牌券 open GoodCouponActivity on their jump type; 喵喵说 and 超级搜 ask the
 * activity to switch its bottom tab.
 */
public class ItemHeaderHomeFragment extends ItemHomeFragment implements View.OnClickListener {

    @BindView(R.id.rb_zonghe)
    RadioButton rbZonghe;

    @Override
    protected void initView(View convertView) {
        // super runs first, so rvList and mQuickAdapter exist before the header is built.
        super.initView(convertView);
        // The list's parent is passed only for layout params; attachToRoot is false, so the header
        // is added only through the adapter.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_home, (ViewGroup) rvList.getParent(), false);
        int[] ids = {R.id.tv_header_tm, R.id.tv_header_yfx, R.id.tv_header_mrbp, R.id.tv_header_dpq,
                R.id.tv_header_mms, R.id.tv_header_super_search};
        // Every id must exist in header_home. Otherwise findViewById returns null and
        // setOnClickListener throws.
        for (int id : ids) {
            header.findViewById(id).setOnClickListener(this);
        }
        mQuickAdapter.addHeaderView(header);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_header_tm:
                openGoodCoupon("tm");
                break;
            case R.id.tv_header_yfx:
                openGoodCoupon("yfx");
                break;
            case R.id.tv_header_mrbp:
                openGoodCoupon("mrbp");
                break;
            case R.id.tv_header_dpq:
                openGoodCoupon("dpq");
                break;
            case R.id.tv_header_mms:
                ((OnGetBottomPositionListener) getActivity()).onGetBottomPosition("mms");
                break;
            case R.id.tv_header_super_search:
                ((OnGetBottomPositionListener) getActivity()).onGetBottomPosition("superSearch");
                break;
            default:
                // The sort buttons and the back-to-top button bound by ButterKnife.
                super.onClick(view);
                break;
        }
    }

    private void openGoodCoupon(String jumptype) {
        Intent intent = new Intent(getActivity(), GoodCouponActivity.class);
        intent.putExtra("jumptype", jumptype);
        startActivity(intent);
    }
}
