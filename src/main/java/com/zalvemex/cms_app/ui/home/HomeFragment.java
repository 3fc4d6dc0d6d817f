/*
 * Builds the home screen around one ViewPager whose pages and titles come from two lists kept in
 * step: 精选 with cid 0 at index 0, and then one ItemHomeFragment per class once the classList
 * request answers. The tab strip, the pager adapter and the drawer's PoupAdapter all read from
 * these lists. After a successful fetch each of them is told to refresh. Selecting a page recolors
 * the 推荐 label and moves the drawer highlight. Tapping a name in the drawer selects that page and
 * closes the drawer. The search bar hands the trimmed text to SearchResultActivity.
 */
package com.zalvemex.cms_app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseFragment;
import com.zalvemex.cms_app.bean.class_list.ClassNameBean;
import com.zalvemex.cms_app.bean.class_list.ClasslistBean;
import com.zalvemex.cms_app.ui.good_coupon.GoodCouponActivity;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;
import com.zalvemex.cms_app.ui.search_result.SearchResultActivity;
import com.zalvemex.cms_app.ui.view.VerticalDrawerLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The 首页 tab: the search bar, and one product page per category under a tab strip, with a
 * drawer that drops down from the top to list the same names.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.tab_home)
    SlidingTabLayout tabHome;
    @BindView(R.id.tv_tuijan)
    TextView tvTuijan;
    @BindView(R.id.tv_choose_tag)
    TextView tvChooseTag;
    @BindView(R.id.iv_arrowdown_tag)
    ImageView ivArrowdownTag;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.rv_poup_window)
    RecyclerView rvPopWindow;
    @BindView(R.id.vertical_drawer)
    VerticalDrawerLayout mDrawerLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.drawer)
    LinearLayout drawer;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_logo_ling)
    ImageView ivLogoLing;
    @BindView(R.id.ll_ling)
    LinearLayout llLing;
    @BindView(R.id.tv_title_ling)
    TextView tvTitleLine;
    @BindView(R.id.iv_clean)
    ImageView ivClean;

    /**
     * Page names and pages in step: 精选 first, then one page per class. The adapters read these
     * lists, so the classes are appended in place.
     */
    private List<String> popList = new ArrayList<>();
    private List<Fragment> pages = new ArrayList<>();
    /**
     * Kept as a field so getClassName can call notifyDataSetChanged on it after it appends pages.
     */
    private FragmentPagerAdapter pagerAdapter;
    private PoupAdapter poupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // 精选 is added before any adapter is built, so index 0 of popList and index 0 of pages both
        // mean the same page from the start.
        popList.add("精选");
        pages.add(page(new ItemHeaderHomeFragment(), 0));
        // getItem hands back the stored instance rather than building a new one, and getCount
        // follows pages. Appending to pages and then notifying is therefore enough to add pages.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        };
        vpHome.setAdapter(pagerAdapter);
        // toArray copies the titles, so the strip does not see later changes to popList;
        // getClassName calls setViewPager again with a fresh array.
        tabHome.setViewPager(vpHome, popList.toArray(new String[popList.size()]));

        // Four names to a row in the drop-down drawer.
        rvPopWindow.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets popList itself, so class names appended by getClassName show up once
        // poupAdapter is notified.
        poupAdapter = new PoupAdapter(popList);
        rvPopWindow.setAdapter(poupAdapter);
        poupAdapter.setOnRecyclerItemClickListener(new PoupAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, String data, int position) {
                // A drawer position is a pager index, because names and pages are appended
                // together.
                vpHome.setCurrentItem(position);
                mDrawerLayout.closeDrawer();
            }
        });

        vpHome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 推荐 is drawn in cheng only on page 0, and in gray4 on any class page.
                tvTuijan.setTextColor(getResources().getColor(position == 0 ? R.color.cheng : R.color.gray4));
                // The adapter only records the position; notifyDataSetChanged is what redraws the
                // highlight.
                poupAdapter.setPosition(position);
                poupAdapter.notifyDataSetChanged();
            }
        });

        mDrawerLayout.setDrawerListener(new VerticalDrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // tvChooseTag is visible only while the drawer is open, and is hidden again on
                // close.
                tvChooseTag.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                tvChooseTag.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @Override
    protected void initData() {
        // The class fetch starts here. Until it answers, the pager has just the 精选 page.
        getClassName();
    }

    /**
     * Puts cid into a new arguments Bundle under the key "cid" and returns the same fragment, so
     * it can be used inline.
     */
    private static Fragment page(Fragment fragment, int cid) {
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取分类名字; a failed request or another status leaves only 精选.
     */
    private void getClassName() {
        RequestParams params = new RequestParams("http://cms-api.example/api/tkcms/classList");
        x.http().get(params, new ProductInfoActivity.SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                ClassNameBean classNameBean = new Gson().fromJson(result, ClassNameBean.class);
                // A status other than 200, or a null classlist, returns before any list is
                // touched.
                if (200 != classNameBean.getStatus() || classNameBean.getClasslist() == null) {
                    return;
                }
                // Class pages get their 1-based place as cid; 精选 keeps cid 0.
                List<ClasslistBean> classlist = classNameBean.getClasslist();
                for (int i = 0; i < classlist.size(); i++) {
                    popList.add(classlist.get(i).getClassName());
                    // For example, three classes A, B and C make popList [精选, A, B, C] and give
                    // the pages cids 0, 1, 2 and 3.
                    pages.add(page(new ItemHomeFragment(), i + 1));
                }
                pagerAdapter.notifyDataSetChanged();
                // Rebuilds the tab titles from a new snapshot of popList that now includes the
                // classes.
                tabHome.setViewPager(vpHome, popList.toArray(new String[popList.size()]));
                tabHome.notifyDataSetChanged();
                poupAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_tuijan, R.id.iv_arrowdown_tag, R.id.ll_ling, R.id.iv_clean, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tuijan:
                // Colors the label right away, as well as through onPageSelected.
                tvTuijan.setTextColor(getResources().getColor(R.color.cheng));
                vpHome.setCurrentItem(0);
                break;
            case R.id.iv_arrowdown_tag:
                // One button both opens and closes the drawer, depending on its current state.
                if (mDrawerLayout.isDrawerOpen()) {
                    mDrawerLayout.closeDrawer();
                } else {
                    mDrawerLayout.openDrawerView();
                }
                break;
            case R.id.ll_ling:
                startActivity(new Intent(getActivity(), GoodCouponActivity.class));
                break;
            case R.id.iv_clean:
                etSearch.setText("");
                break;
            case R.id.tv_search:
                // A 淘口令 is passed on as typed; SearchResultActivity resolves it.
                String search = etSearch.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows the toast instead of starting a search.
                if (TextUtils.isEmpty(search)) {
                    Toast.makeText(getActivity(), "内容不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra("search", search);
                    startActivity(intent);
                }
                break;
        }
    }
}
