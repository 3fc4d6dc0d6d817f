/*
 * Share screen for one product. initView builds the share text from the intent's DataBean, shows
 * it, and starts a three-column picture grid holding the main picture. getPics then fetches the
 * item's pictures over HTTP and appends them when the reply arrives, while ManyPicAdapter and
 * upData keep the selected-count label current. onClick either copies the text or sends it through
 * the system share chooser.
 */
package com.zalvemex.cms_app.ui.share_product;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseActivity;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.bean.product_info_ali.ProductInfoAliBean;
import com.zalvemex.cms_app.bean.share_product.DataBeanMany;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;
import com.zalvemex.cms_app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 分享商品：分享文案和可选的商品图片（extra "product_info"）
 */
public class ShareProductActivity extends BaseActivity {
    @BindView(R.id.tv_share_text)
    TextView tvShareText;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    private DataBean dataBean;
    private String shareText;
    /**
     * Entries are only ever appended in this class, with the main picture first.
     */
    private List<DataBeanMany> picList = new ArrayList<>();
    private ManyPicAdapter manyPicAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_share_product;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing "product_info" extra leaves dataBean null, and the next line throws.
        dataBean = (DataBean) getIntent().getSerializableExtra("product_info");
        // Example: name A, shoujia 20 and juanhou 15 give four lines: A, 原价：¥20, 券后价：¥15, and then
        // 领券链接： followed by the coupon link.
        shareText = dataBean.getBussName() + "\n原价：¥" + dataBean.getShoujia() + "\n券后价：¥" + dataBean.getJuanhou()
                + "\n领券链接：" + dataBean.getCouponLink();
        tvShareText.setText(shareText);
        // 主图排第一，始终选中
        picList.add(new DataBeanMany(dataBean.getPic(), true));
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        manyPicAdapter = new ManyPicAdapter(picList, this, this);
        rvPic.setAdapter(manyPicAdapter);
        // This runs before the request, so the label reads 1 selected right away; getPics needs no
        // second call because it adds only unselected pictures.
        upData();
        getPics();
    }

    /**
     * 详情图接在主图后面
     */
    private void getPics() {
        RequestParams params = new RequestParams("http://wxapi.cms-backend.example/api/taobao/itemInfo");
        params.addBodyParameter("num_iid", dataBean.getTaobaoId());
        x.http().get(params, new ProductInfoActivity.SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                ProductInfoAliBean infoBean = new Gson().fromJson(result, ProductInfoAliBean.class);
                if (200 == infoBean.getStatusCode()) {
                    for (String pic : infoBean.getData().getPics()) {
                        // This skips the picture that equals the main one so it is not listed
                        // twice; a status other than 200 leaves the list as it was.
                        if (!pic.equals(dataBean.getPic())) {
                            picList.add(new DataBeanMany(pic, false));
                        }
                    }
                    manyPicAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 显示已选图片数量（ManyPicAdapter每次勾选后调用）
     */
    public void upData() {
        // Example: the main picture plus two more ticked, out of five, gives "已选 3 张图片".
        int count = 0;
        for (DataBeanMany pic : picList) {
            if (pic.isSelect()) {
                count++;
            }
        }
        tvPicCount.setText("已选 " + count + " 张图片");
    }

    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // Copies, as plain text labelled "share", the same text that tv_share sends.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("share", shareText));
                Utils.showToast(this, "文案已复制", Toast.LENGTH_SHORT);
                break;
            case R.id.tv_share:
                // ACTION_SEND with text/plain carries only shareText, and the chooser lets the
                // user pick the target app each time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(intent, "分享到"));
                break;
        }
    }
}
