/*
 * Drives the product details screens under Robolectric through the helpers of ProductTestBase.
 * Each test opens a screen with an Intent, waits until its asynchronous loads have filled the
 * views, then checks text, visibility and the Intent each button starts. The first test reaches
 * the details from the second page of the home pager, so it depends on MainActivity having loaded
 * that page's list. The others open ProductInfoActivity or ProductInfoAllActivity directly, with
 * an id or a serialized DataBean. next() takes started Intents one at a time, so each tap that
 * launches a screen is read with its own next() before the following tap.
 */
package com.zalvemex.cms_app.ui.product;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.VideoView;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.ui.MainActivity;
import com.zalvemex.cms_app.ui.all_comment.AllCommentActivity;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;
import com.zalvemex.cms_app.ui.product_info.ProductInfoAllActivity;
import com.zalvemex.cms_app.ui.push_web.PushWebActivity;
import com.zalvemex.cms_app.ui.search_result.SearchAllResultActivity;
import com.zalvemex.cms_app.ui.share_product.ShareProductActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductInfoTest extends ProductTestBase {

    @Test
    public void detailsOfAProductTappedInTheHomeList() {
        // Granted before MainActivity is built, because open() runs the whole create, start and
        // resume sequence in one call and leaves no point in between to grant them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        ViewPager pager = view(main, R.id.vp_home);
        // Index 1 is the pager's second page. Its fragment has a view only once the pager has
        // created it, so both the page count and getView() are waited on before the list is looked
        // up.
        waitFor("the 女装 page", () -> pager.getAdapter().getCount() > 1
                && ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView() != null);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_list);
        // More than one child rather than any child, so the list has rendered rows past the first;
        // row 0 is the product whose details are checked below.
        waitFor("its products", () -> list.getChildCount() > 1);
        list.getChildAt(0).performClick();
        // The click only records an Intent; next(main) takes it, open() builds the details
        // activity from it, and loaded() waits for the details to fill.
        ProductInfoActivity a = loaded(open(ProductInfoActivity.class, next(main)));
        assertEquals("纯棉短袖T恤女宽松", text(a, R.id.tv_title2));
        assertEquals("49.90", text(a, R.id.tv_price_after_coupon));
        assertEquals("20元", text(a, R.id.tv_coupon));
        assertEquals("销量 841", text(a, R.id.tv_sell_count));
        // getCreatedFromResId gives the resource the shadowed drawable was made from, so the badge
        // is checked by resource id rather than by the drawable object.
        assertEquals(R.mipmap.icon_tm, shadowOf(((ImageView) view(a, R.id.iv_tm_tb)).getDrawable()).getCreatedFromResId());
        assertEquals(3, ((ViewPager) a.findViewById(R.id.banner)).getAdapter().getCount());
        assertEquals("森屿女装店", text(a, R.id.tv_shop_name));
        // Label and score are separate TextViews and are joined here: 物流服务 plus 4.9.
        assertEquals("物流服务4.9", text(a, R.id.tv_title_score2) + text(a, R.id.tv_score2));
        assertEquals("7天无理由退货 · 极速退款 · 退货运费险 · 正品保证", text(a, R.id.tv_guid));
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.rv_shouhou)).getAdapter().getItemCount());
        assertEquals("宝贝评价(13)", text(a, R.id.tv_rate_counts));
        assertEquals("t***1面料很舒服，洗了也不变形", text(a, R.id.tv_rate_name) + text(a, R.id.tv_rate_content));
        // This product's first review has no pictures, so the picture row stays hidden; the second
        // test covers a review with a picture.
        assertFalse(shown(a, R.id.ll_rate_pic));
        // The shadowed WebView records the last URL passed to it, which is how the detail page
        // address is checked.
        assertEquals("http://item.cms-backend.example/detail/610000000001",
                shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl());
        // parameters open and close
        assertEquals(2, ((ListView) a.findViewById(R.id.lv_can_shu)).getAdapter().getCount());
        // The parameter list already holds two entries but starts collapsed; ll_product_info
        // toggles it and swaps the arrow icon.
        assertFalse(shown(a, R.id.lv_can_shu));
        tap(a, R.id.ll_product_info);
        assertTrue(shown(a, R.id.lv_can_shu));
        assertEquals(R.mipmap.product_arrow_up, shadowOf(((ImageView) view(a, R.id.iv_arrow)).getDrawable()).getCreatedFromResId());
        tap(a, R.id.ll_product_info);
        assertFalse(shown(a, R.id.lv_can_shu));
        // back to top
        ScrollView scroll = view(a, R.id.scroll_view);
        assertFalse(shown(a, R.id.iv_back_top));
        // ScrollView clamps the offset to its maximum, so any large value scrolls far enough for
        // the back-to-top button to appear.
        scroll.scrollTo(0, 100000);
        assertTrue(shown(a, R.id.iv_back_top));
        tap(a, R.id.iv_back_top);
        // Back-to-top resets the offset to 0 and hides the button again.
        assertEquals(0, scroll.getScrollY());
        assertFalse(shown(a, R.id.iv_back_top));
        // video
        assertTrue(shown(a, R.id.play_btn));
        // This product was opened with a video, so the play button shows; tapping it puts a
        // VideoView first in the player with the video URL.
        tap(a, R.id.play_btn);
        ViewGroup player = view(a, R.id.video_player);
        assertTrue(shown(a, R.id.video_player));
        assertEquals("http://video.cms-backend.example/video/610000000001.mp4",
                shadowOf((VideoView) player.getChildAt(0)).getVideoURIString());
        // the screens it opens
        tap(a, R.id.tv_more_rate);
        Intent intent = next(a);
        assertEquals(AllCommentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("610000000001", intent.getStringExtra("good_id"));
        tap(a, R.id.ll_search_sample);
        intent = next(a);
        assertEquals(SearchAllResultActivity.class.getName(), intent.getComponent().getClassName());
        // The search extra is the product title, so this button runs a search for products with
        // the same name.
        assertEquals("纯棉短袖T恤女宽松", intent.getStringExtra("search"));
        tap(a, R.id.tv_get_coupon);
        intent = next(a);
        assertEquals(PushWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://item.cms-backend.example/coupon/610000000001", intent.getStringExtra("url"));
        tap(a, R.id.ll_share);
        intent = next(a);
        assertEquals(ShareProductActivity.class.getName(), intent.getComponent().getClassName());
        // The whole DataBean travels as a Serializable extra, so the share screen reads the title
        // from it.
        assertEquals("纯棉短袖T恤女宽松", ((DataBean) intent.getSerializableExtra("product_info")).getBussName());
        tap(a, R.id.iv_more);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        // iv_back starts nothing and finishes the activity.
        tap(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void reviewPicturesNoReviewNoVideoAndUnknownProduct() {
        // isVideo 0 hides the play button. This product's review has one picture, so only the
        // first picture view shows.
        ProductInfoActivity a = details("610000000002", 0);
        assertFalse(shown(a, R.id.play_btn));
        assertTrue(shown(a, R.id.iv_rate1));
        assertFalse(shown(a, R.id.iv_rate2));
        // Tapping a review picture starts a screen that carries this product's good_id.
        tap(a, R.id.iv_rate1);
        assertEquals("610000000002", next(a).getStringExtra("good_id"));

        // no coupon: its link is asked for when the details show
        ProductInfoActivity noCoupon = details("610000000003", 0);
        // This product has no reviews, so the whole review block is hidden; loaded() accepts that
        // through its ll_rate branch.
        assertFalse(shown(noCoupon, R.id.ll_rate));
        // The coupon link arrives after loaded() returns, so the tap is repeated inside waitFor
        // until the started Intent carries the fetched URL. An earlier tap may start nothing,
        // hence the null check.
        waitFor("the asked link", () -> {
            tap(noCoupon, R.id.tv_get_coupon);
            Intent web = next(noCoupon);
            return web != null && "http://item.cms-backend.example/detail/610000000003".equals(web.getStringExtra("url"));
        });

        // An id the backend does not know: loaded() is not used because the views would never
        // fill, and only the failure toast is waited for.
        a = open(ProductInfoActivity.class, new Intent().putExtra("id", "999"));
        waitFor("toast", () -> "商品信息获取失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(a, R.id.ll_share);
        // With no product loaded, sharing starts no screen.
        assertNull(next(a));
    }

    @Test
    public void allNetworkDetailsOfASearchResultAskForTheCouponLink() {
        SearchAllResultActivity search = open(SearchAllResultActivity.class,
                new Intent().putExtra("search", "纯棉短袖T恤女宽松"));
        RecyclerView list = view(search, R.id.rv_list);
        waitFor("both sources", () -> list.getChildCount() > 1);
        // Row 1 carries an empty coupon link and opens the details with isYouhui yes, so the
        // details screen has to ask for the link itself.
        list.getChildAt(1).performClick();
        Intent intent = next(search);
        assertEquals("yes", intent.getStringExtra("isYouhui"));
        assertEquals("", ((DataBean) intent.getSerializableExtra("product_info")).getCouponLink());
        // loaded() accepts this screen because its type is bounded by ProductInfoActivity, which
        // ProductInfoAllActivity must therefore extend.
        ProductInfoAllActivity a = loaded(open(ProductInfoAllActivity.class, intent));
        assertEquals("纯棉短袖T恤女宽松", text(a, R.id.tv_title2));
        assertTrue(shown(a, R.id.ll_coupon) && !shown(a, R.id.play_btn));
        // 分享 before 领券购买 carries the link asked when the details showed
        String link = "http://item.cms-backend.example/coupon/610000000001";
        // Share is retried until the DataBean it sends holds the fetched link, which shows the
        // link is written back into the product before 领券购买 is tapped.
        waitFor("the shared link", () -> {
            tap(a, R.id.ll_share);
            return link.equals(((DataBean) next(a).getSerializableExtra("product_info")).getCouponLink());
        });
        // The coupon button then sends the same link as its url extra.
        tap(a, R.id.tv_get_coupon);
        assertEquals(link, next(a).getStringExtra("url"));
    }

    @Test
    public void allNetworkWithoutCouponAndWithOwnOrUnknownLink() {
        // A product built by hand with quanFee 0 and isYouhui no: the coupon box and tv_word stay
        // hidden, and the coupon button uses the product's own link.
        DataBean product = new DataBean();
        product.setTaobaoId("610000000003");
        product.setQuanFee("0");
        product.setCouponLink("http://item.cms-backend.example/detail/610000000003");
        ProductInfoAllActivity a = loaded(open(ProductInfoAllActivity.class,
                new Intent().putExtra("product_info", product).putExtra("isYouhui", "no")));
        assertFalse(shown(a, R.id.ll_coupon) || shown(a, R.id.tv_word));
        tap(a, R.id.tv_get_coupon);
        assertEquals(product.getCouponLink(), next(a).getStringExtra("url"));

        // The same bean is reused with an unknown id and an empty link. isYouhui yes makes the
        // button ask for a link, and that request ends in a toast with no screen started.
        product.setTaobaoId("999");
        product.setCouponLink("");
        ProductInfoAllActivity unknown = open(ProductInfoAllActivity.class,
                new Intent().putExtra("product_info", product).putExtra("isYouhui", "yes"));
        tap(unknown, R.id.tv_get_coupon);
        waitFor("toast", () -> "领券链接获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(unknown));
    }
}
