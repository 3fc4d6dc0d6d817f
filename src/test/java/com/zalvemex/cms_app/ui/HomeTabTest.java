/*
 * Robolectric tests of MainActivity's home tab. Before each test, the activity starts with storage
 * and phone permissions, and the test waits until the home pager holds six category pages. Each
 * test then taps views through MainActivityTest.tap and drives the main looper with waitFor or
 * frames() until answers arrive and rows are laid out. The checks cover the category tabs and
 * drawer, the search bar, the header entries, paging and refresh of a category list, sorting,
 * repeated and overlapping requests, and failed product requests.
 */
package com.zalvemex.cms_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvemex.cms_app.AppTestBase;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.ui.good_coupon.GoodCouponActivity;
import com.zalvemex.cms_app.ui.home.ItemHeaderHomeFragment;
import com.zalvemex.cms_app.ui.home.ItemHomeFragment;
import com.zalvemex.cms_app.ui.miao_miao_shuo.MiaoShuoFragment;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;
import com.zalvemex.cms_app.ui.search_result.SearchResultActivity;
import com.zalvemex.cms_app.ui.super_search.SearchFragment;
import com.zalvemex.cms_app.ui.view.VerticalDrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToDoubleFunction;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.zalvemex.cms_app.ui.MainActivityTest.assertShown;
import static com.zalvemex.cms_app.ui.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 首页 tab of MainActivity: categories, drawer, search bar, header entries, product pages. */
public class HomeTabTest extends AppTestBase {

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void startHome() {
        activity = MainActivityTest.start(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
        pager = view(activity, R.id.vp_home);
        // The category list arrives asynchronously, and every test below relies on all six pages
        // existing.
        waitFor("class list", () -> pager.getAdapter().getCount() == 6);
    }

    /** Runs pending frames: lists lay out their rows. */
    private static void frames() {
        // Advances the main looper clock by 100 ms so posted layout passes and frames run;
        // RecyclerView creates its view holders only then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Collects each TextView's text depth-first in child order, so labels come out in the order
     * the views are arranged.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private ItemHomeFragment page(int i) {
        // The cast requires every page, the header page included, to be an ItemHomeFragment.
        return (ItemHomeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    @Test
    public void categoriesFillTabsAndDrawer() {
        // Page 0 is the header variant, and each page carries its position as the cid argument, so
        // page 3 has cid 3.
        assertTrue(page(0) instanceof ItemHeaderHomeFragment);
        for (int i = 0; i < 6; i++) {
            assertEquals(i, page(i).getArguments().getInt("cid"));
        }
        List<String> names = Arrays.asList("精选", "女装", "男装", "美食", "家居", "数码");
        List<String> tabs = new ArrayList<>();
        // The tab strip must contain exactly these texts in order, with no other TextViews inside
        // it.
        texts(view(activity, R.id.tab_home), tabs);
        assertEquals(names, tabs);

        VerticalDrawerLayout drawer = view(activity, R.id.vertical_drawer);
        TextView chooseTag = view(activity, R.id.tv_choose_tag);
        // Tapping the down arrow opens the drawer and shows the tv_choose_tag label.
        tap(view(activity, R.id.iv_arrowdown_tag));
        assertTrue(drawer.isDrawerOpen());
        assertEquals(View.VISIBLE, chooseTag.getVisibility());
        RecyclerView poup = view(activity, R.id.rv_poup_window);
        // The drawer lists the same categories in a four-column staggered grid.
        assertEquals(4, ((StaggeredGridLayoutManager) poup.getLayoutManager()).getSpanCount());
        frames();
        List<String> drawerNames = new ArrayList<>();
        texts(poup, drawerNames);
        assertEquals(names, drawerNames);

        // Choosing the fourth category switches the pager to it and closes the drawer; the chosen
        // row turns cheng, while tv_tuijan and the other rows turn gray4.
        tap(poup.findViewHolderForAdapterPosition(3).itemView);
        frames();
        assertEquals(3, pager.getCurrentItem());
        assertFalse(drawer.isDrawerOpen());
        assertEquals(View.GONE, chooseTag.getVisibility());
        int cheng = ContextCompat.getColor(activity, R.color.cheng);
        int gray4 = ContextCompat.getColor(activity, R.color.gray4);
        TextView tuijan = view(activity, R.id.tv_tuijan);
        assertEquals(gray4, tuijan.getCurrentTextColor());
        assertEquals(cheng, ((TextView) poup.findViewHolderForAdapterPosition(3).itemView).getCurrentTextColor());
        assertEquals(gray4, ((TextView) poup.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor());

        // tv_tuijan returns to page 0 and takes the highlight color itself.
        tap(tuijan);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(cheng, tuijan.getCurrentTextColor());
    }

    @Test
    public void searchBarOpensSearchResultAndLingQuan() {
        EditText search = view(activity, R.id.et_search);
        tap(view(activity, R.id.tv_search));
        // An empty search only shows a toast and starts nothing.
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The entered text must reach SearchResultActivity unchanged in the search extra.
        search.setText("￥9nGarD￥");
        tap(view(activity, R.id.tv_search));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("￥9nGarD￥", intent.getStringExtra("search"));
        // The result screen is also built from that intent, so it must start from it without
        // throwing.
        Robolectric.buildActivity(SearchResultActivity.class, intent).setup();

        // iv_clean empties the box, and ll_ling opens GoodCouponActivity.
        tap(view(activity, R.id.iv_clean));
        assertEquals("", search.getText().toString());
        tap(view(activity, R.id.ll_ling));
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodCouponActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void headerEntriesOpenGoodCouponOrSwitchTab() {
        // Runs frames first so page 0's header entries are laid out before they are tapped.
        frames();
        int[] ids = {R.id.tv_header_tm, R.id.tv_header_yfx, R.id.tv_header_mrbp, R.id.tv_header_dpq};
        String[] jumps = {"tm", "yfx", "mrbp", "dpq"};
        // Each header entry opens GoodCouponActivity with its own jumptype, so tv_header_yfx sends
        // yfx.
        for (int i = 0; i < ids.length; i++) {
            tap(view(activity, ids[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(GoodCouponActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(jumps[i], intent.getStringExtra("jumptype"));
        }
        // The last two entries switch MainActivity's bottom tab instead of starting a screen.
        tap(view(activity, R.id.tv_header_mms));
        assertTrue(((RadioButton) view(activity, R.id.rb_miao)).isChecked());
        assertShown(activity, MiaoShuoFragment.class);
        tap(view(activity, R.id.tv_header_super_search));
        assertTrue(((RadioButton) view(activity, R.id.rb_search)).isChecked());
        assertShown(activity, SearchFragment.class);
    }

    @SuppressWarnings("unchecked")
    private static List<DataBean> data(RecyclerView list) {
        // Reads the adapter's data list, so sizes count products only, never the load-more row.
        return ((BaseQuickAdapter<DataBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void categoryPageLoadsPagesRefreshesAndOpensProduct() {
        RecyclerView list = page(1).getView().findViewById(R.id.rv_list);
        // A first page holds 20 products, and every product on category 1 must carry class id "1".
        waitFor("page 1", () -> data(list).size() == 20);
        for (DataBean bean : data(list)) {
            assertEquals("1", bean.getClassId());
        }
        View backTop = page(1).getView().findViewById(R.id.iv_back_top);
        // Scrolling to row 15 shows the back-to-top button, and tapping it must hide it again.
        list.scrollToPosition(15);
        frames();
        assertEquals(View.VISIBLE, backTop.getVisibility());
        tap(backTop);
        frames();
        assertEquals(View.GONE, backTop.getVisibility());

        // the end of the list asks for page 2 (2 more), then page 3 answers 400: the footer
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Reaching the end asks for page 2, which adds 2 products (20 + 2 = 22); the next waitFor
        // runs frames() on each try so the footer row gets laid out.
        frames();
        waitFor("page 2", () -> data(list).size() == 22);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("page 3's answer", () -> {
            frames();
            List<String> shown = new ArrayList<>();
            texts(list, shown);
            return shown.contains("没有更多了");
        });

        // onRefresh is called directly, as a swipe would do; the extra pages must be dropped and
        // only the first 20 reloaded.
        page(1).onRefresh();
        waitFor("refresh", () -> data(list).size() == 20);

        DataBean first = data(list).get(0);
        // Tapping a row opens ProductInfoActivity with the row's taobao id, and isVideo is 1 only
        // when the product's video URL is not empty.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.getTaobaoId(), intent.getStringExtra("id"));
        assertEquals(first.getVideoUrl().isEmpty() ? 0 : 1, intent.getIntExtra("isVideo", -1));
    }

    @Test
    public void emptyCategoryShowsEmptyView() {
        // cid 9 lies outside the six loaded categories; the page is added over fl_content to reach
        // its empty state.
        ItemHomeFragment empty = new ItemHomeFragment();
        Bundle args = new Bundle();
        args.putInt("cid", 9);
        empty.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, empty).commitNow();
        waitFor("empty view", () -> {
            frames();
            // The test takes the presence of iv_no_result in the page as the sign that the empty
            // layout was shown.
            return empty.getView().findViewById(R.id.iv_no_result) != null;
        });
    }

    /**
     * Taps a sort button on category 1, waits for a 20-row page, and checks that the key never
     * rises (descending) or never falls (ascending) between neighbours. When arrow is nonzero, it
     * also checks that the button's right-hand compound drawable came from that resource.
     */
    private void sortBy(int button, ToDoubleFunction<DataBean> key, boolean descending, int arrow) {
        View root = page(1).getView();
        RecyclerView list = root.findViewById(R.id.rv_list);
        tap(root.findViewById(button));
        // Size alone is the wait condition, so the order is checked as soon as a 20-row answer has
        // landed.
        waitFor("sorted page", () -> data(list).size() == 20);
        for (int i = 1; i < 20; i++) {
            double before = key.applyAsDouble(data(list).get(i - 1));
            double after = key.applyAsDouble(data(list).get(i));
            assertTrue(descending ? before >= after : before <= after);
        }
        if (arrow != 0) {
            RadioButton rb = root.findViewById(button);
            assertEquals(arrow, shadowOf(rb.getCompoundDrawables()[2]).getCreatedFromResId());
        }
    }

    @Test
    public void sortButtonsReloadInTheirOrder() {
        RecyclerView list = page(1).getView().findViewById(R.id.rv_list);
        waitFor("page 1", () -> data(list).size() == 20);
        ToDoubleFunction<DataBean> after = b -> Double.parseDouble(b.getJuanhou());
        // A second tap on the same button flips the order, price going descending and then
        // ascending, with the arrow icon following.
        sortBy(R.id.rb_price, after, true, R.mipmap.px_desc);
        sortBy(R.id.rb_price, after, false, R.mipmap.px_asc);
        sortBy(R.id.rb_sell_count, b -> Double.parseDouble(b.getSales()), true, R.mipmap.px_desc);
        sortBy(R.id.rb_sell_count, b -> Double.parseDouble(b.getSales()), false, R.mipmap.px_asc);
        // Coupon is tapped once, for descending order; 最新 sorts by id descending, and 综合 uses a
        // constant key, so its order goes unchecked. Neither of those two has an arrow to check.
        sortBy(R.id.rb_coupon, b -> Double.parseDouble(b.getQuanFee()), true, R.mipmap.px_desc);
        sortBy(R.id.rb_new, DataBean::getId, true, 0);
        sortBy(R.id.rb_zonghe, b -> 0, true, 0);
        // After 综合, the price button's arrow is back to px_no.
        RadioButton price = page(1).getView().findViewById(R.id.rb_price);
        assertEquals(R.mipmap.px_no, shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId());

        // 综合 on the 精选 page too brings back the first load's order after 价格
        View home = page(0).getView();
        RecyclerView homeList = home.findViewById(R.id.rv_list);
        waitFor("精选", () -> data(homeList).size() == 20);
        // A copy is kept so later loads cannot change the reference order.
        List<DataBean> first = new ArrayList<>(data(homeList));
        tap(home.findViewById(R.id.rb_price));
        // Waits until the price order differs from the first load, then until 综合 restores it
        // exactly, comparing taobao ids.
        waitFor("by price", () -> data(homeList).size() == 20 && !ids(data(homeList)).equals(ids(first)));
        tap(home.findViewById(R.id.rb_zonghe));
        waitFor("综合", () -> data(homeList).size() == 20 && ids(data(homeList)).equals(ids(first)));
    }

    @Test
    public void pagesAreAskedOnceAndFailedOnesSaySo() {
        // 精选 holds all 47 products: the load-more row and a scroll that settles at the end both
        // ask for the next page, and each page comes once, in order
        RecyclerView homeList = page(0).getView().findViewById(R.id.rv_list);
        waitFor("精选", () -> data(homeList).size() == 20);
        homeList.scrollToPosition(homeList.getAdapter().getItemCount() - 1);
        // Measures and lays out the list by hand at its own size, then starts and stops a
        // one-pixel smooth scroll, so a scroll settles at the end as well.
        homeList.measure(View.MeasureSpec.makeMeasureSpec(homeList.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(homeList.getHeight(), View.MeasureSpec.EXACTLY));
        homeList.layout(homeList.getLeft(), homeList.getTop(), homeList.getRight(), homeList.getBottom());
        homeList.smoothScrollBy(0, 1);
        homeList.stopScroll();
        // Keeps scrolling to the current last row until the footer shows, since each loaded page
        // moves the end.
        waitFor("the end", () -> {
            homeList.scrollToPosition(homeList.getAdapter().getItemCount() - 1);
            frames();
            List<String> shown = new ArrayList<>();
            texts(homeList, shown);
            return shown.contains("没有更多了");
        });
        // The 47 products come as 20 + 20 + 7 with ids 1 to 47 in order; a page asked twice or out
        // of order would break the count or the sequence.
        assertEquals(47, data(homeList).size());
        for (int i = 0; i < 47; i++) {
            assertEquals(i + 1, data(homeList).get(i).getId());
        }

        // a sort tapped before the last one answered shows only its own order
        RecyclerView list = page(1).getView().findViewById(R.id.rv_list);
        waitFor("page 1", () -> data(list).size() == 20);
        // onClick is called twice without waiting, so the price answer may land after the sales
        // request was sent.
        page(1).onClick(page(1).getView().findViewById(R.id.rb_price));
        page(1).onClick(page(1).getView().findViewById(R.id.rb_sell_count));
        waitFor("by sales", () -> data(list).size() == 20);
        // Gives a late price answer time to land before checking that the sales order still holds.
        settle(500);
        assertEquals(20, data(list).size());
        for (int i = 1; i < 20; i++) {
            assertTrue(Integer.parseInt(data(list).get(i - 1).getSales()) >= Integer.parseInt(data(list).get(i).getSales()));
        }

        // a failed page is asked again from the load-more row; a failed first page says so
        System.setProperty("standin.down", "/api/tkcms/product");
        // With standin.down naming the product path, the next page request is expected to fail,
        // and the last row should offer a retry.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("failed page 2", () -> "加载失败，点击重试".equals(loadMoreRow(list)));
        System.clearProperty("standin.down");
        // With the property cleared, tapping that row asks for page 2 again, which adds its 2
        // products.
        tap(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
        waitFor("page 2", () -> data(list).size() == 22);
        System.setProperty("standin.down", "/api/tkcms/product");
        SwipeRefreshLayout swipe = page(1).getView().findViewById(R.id.swipeLayout);
        // The spinner is turned on by hand so the test can see the failed refresh turn it off.
        swipe.setRefreshing(true);
        page(1).onRefresh();
        // A failed first page is reported by a toast instead of by the load-more row.
        waitFor("failed refresh", () -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(swipe.isRefreshing());
    }

    /**
     * The taobao ids of a list, in order, used to compare two loads of the same page.
     */
    private static List<String> ids(List<DataBean> beans) {
        List<String> ids = new ArrayList<>();
        for (DataBean bean : beans) {
            ids.add(bean.getTaobaoId());
        }
        return ids;
    }
}
