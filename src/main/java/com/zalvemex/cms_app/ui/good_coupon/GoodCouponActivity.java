/*
 * Shows coupon goods in swipeable tabbed pages, with a vertical drawer that holds a four-column
 * grid of tab names and five filter checkboxes. initView first builds the tabs from a string-array
 * resource, then requests a class list over HTTP. On status 200, mHandler refills popList in place
 * and rebinds the tab strip; popList is the same list object held by the pager adapter and the
 * grid adapter. Filter choices are reduced to three ints by cbCheckedMethod and posted on EventBus
 * as a ShaiXuan, both on "complete" and on every pager scroll-state change. The "jumptype" intent
 * extra can preselect a filter before the pager adapter is built, and after the class list arrives
 * it can move the pager to page 1 or 2.
 */
package com.zalvemex.cms_app.ui.good_coupon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseActivity;
import com.zalvemex.cms_app.bean.ShaiXuan;
import com.zalvemex.cms_app.bean.class_list.ClassNameBean;
import com.zalvemex.cms_app.bean.class_list.ClasslistBean;
import com.zalvemex.cms_app.ui.home.PoupAdapter;
import com.zalvemex.cms_app.ui.view.VerticalDrawerLayout;
import com.zalvemex.cms_app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GoodCouponActivity extends BaseActivity {

    @BindView(R.id.tv_tuijan)
    TextView tvTuijan;
    @BindView(R.id.tab_homepage)
    SlidingTabLayout tabHome;
    @BindView(R.id.cb_sx)
    CheckBox cbSx;
    @BindView(R.id.vp_coupon)
    ViewPager vpHome;
    @BindView(R.id.vertical_drawer)
    VerticalDrawerLayout mDrawerLayout;
    @BindView(R.id.rv_poup_window)
    RecyclerView rvPopWindow;
    private PoupAdapter poupAdapter;
    private StaggeredGridLayoutManager manager;
    @BindView(R.id.cb_tqg)
    CheckBox cbTqg;
    @BindView(R.id.cb_jhs)
    CheckBox cbJhs;
    @BindView(R.id.cb_tm)
    CheckBox cbTm;
    @BindView(R.id.cb_jpmj)
    CheckBox cbJpmj;
    @BindView(R.id.cb_yfx)
    CheckBox cbYfx;
    private ClassNameBean classNameBean;
    /**
     * Only "tm" and "yfx" (in initView) and "mrbp" and "dpq" (after the class list loads) are
     * acted on; any other value, or none, leaves the defaults.
     */
    private String jumptype;//传过来的类型
    private String[] tabNames;
    private List<ClasslistBean> classlist = new ArrayList<>();
    private GoodCouponViewPagerAdapter goodCouponViewPagerAdapter;
    /**
     * One list is shared by the pager adapter, the drawer grid and the tab click mapping, so index
     * i means the same tab everywhere.
     */
    private List<String> popList = new ArrayList<>();
    /**
     * activityType, tmGold and isFreight are always recomputed together by cbCheckedMethod and
     * sent as one ShaiXuan event.
     */
    private int activityType = 0;
    private int tmGold = 0;
    private int isFreight = 0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_good_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // jumptype must be read before the pager adapter is created, because pushArray is handed
        // to its constructor.
        jumptype = getIntent().getStringExtra("jumptype");
        if ("tm".equals(jumptype)) {
            cbTm.setChecked(true);
            // For "tm" pushArray becomes {0,1,0} and for "yfx" {0,0,1}; otherwise it keeps the
            // {0,0,0} it got from its initializer.
            pushArray[0] = 0;
            pushArray[1] = 1;
            pushArray[2] = 0;
        } else if ("yfx".equals(jumptype)) {
            cbYfx.setChecked(true);
            pushArray[0] = 0;
            pushArray[1] = 0;
            pushArray[2] = 1;
        }
        // The request is asynchronous, so the adapters below start with the resource names and are
        // refreshed later by mHandler.
        getClassName();
        tabNames = getResources().getStringArray(R.array.tag_array);
        for (int i = 0; i < tabNames.length; i++) {
            popList.add(tabNames[i]);
        }
        goodCouponViewPagerAdapter = new GoodCouponViewPagerAdapter(getSupportFragmentManager(), popList, pushArray);
        vpHome.setAdapter(goodCouponViewPagerAdapter);
        tabHome.setViewPager(vpHome, tabNames);

        manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rvPopWindow.setLayoutManager(manager);
        poupAdapter = new PoupAdapter(popList);
        rvPopWindow.setAdapter(poupAdapter);

        // A tap in the drawer grid selects the pager page with the same index and closes the
        // drawer, which relies on grid and pager sharing popList's order.
        poupAdapter.setOnRecyclerItemClickListener(new PoupAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, String data, int position) {
                vpHome.setCurrentItem(position);
                mDrawerLayout.closeDrawer();
            }
        });

        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the one tvTuijan jumps to, so tvTuijan takes R.color.cheng only there
                // and R.color.gray4 on every other page.
                if (position == 0) {
                    tvTuijan.setTextColor(getResources().getColor(R.color.cheng));
                } else {
                    tvTuijan.setTextColor(getResources().getColor(R.color.gray4));
                }
                // The selected page index is passed to the grid adapter, which is then redrawn.
                poupAdapter.setPosition(position);
                poupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every scroll-state change, including the start of a drag, unchecks all five
                // filters and posts ShaiXuan(0, 0, 0). Filters therefore never carry over to
                // another page, and a box preselected from jumptype is cleared by the first swipe.
                cbTqg.setChecked(false);
                cbJhs.setChecked(false);
                cbTm.setChecked(false);
                cbJpmj.setChecked(false);
                cbYfx.setChecked(false);
                cbCheckedMethod();
                EventBus.getDefault().post(new ShaiXuan(activityType, tmGold, isFreight));
            }
        });

        mDrawerLayout.setDrawerListener(new VerticalDrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // cbSx is kept in step with the drawer's open state by these callbacks, not by its
                // own click.
                cbSx.setChecked(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                cbSx.setChecked(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    /**
     * 获取类型名字
     */
    private void getClassName() {
        // The reply is parsed with Gson into ClassNameBean. Status 200 hands off to mHandler, and
        // 400 shows a toast. Any other status, and any error or cancel, does nothing.
        RequestParams params = new RequestParams("http://cms-api.example/api/tkcms/classList");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                classNameBean = gson.fromJson(result, ClassNameBean.class);
                if (200 == classNameBean.getStatus()) {
                    mHandler.sendEmptyMessage(0);
                } else if (400 == classNameBean.getStatus()) {
                    Utils.showToast(GoodCouponActivity.this, "获取数据失败Error01", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * This Handler is created with no Looper argument, so it runs on the thread that builds the
     * activity. The tab and adapter updates below therefore happen there instead of in the HTTP
     * callback.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:      //getClassName;
                    // A null or empty class list breaks out early, leaving the resource tab names
                    // in place.
                    if (classNameBean.getClasslist() != null && classNameBean.getClasslist().size() > 0) {
                        classlist = classNameBean.getClasslist();
                    } else {
                        break;
                    }

                    if (popList.size() > 0) {
                        // The list is emptied in place rather than replaced, so the adapters
                        // holding this object see the new contents.
                        popList.removeAll(popList);
                    }
                    // The order is three fixed tabs, then one per class; two classes give five
                    // tabs, and "mrbp"/"dpq" jump to indexes 1 and 2.
                    popList.add("精选");
                    popList.add("每日必拍");
                    popList.add("大牌券");
                    for (int i = 0; i < classlist.size(); i++) {
                        popList.add(classlist.get(i).getClassName());
                    }
                    // SlidingTabLayout takes an array, so it is rebuilt from popList each time.
                    tabNames = new String[popList.size()];
                    for (int i = 0; i < popList.size(); i++) {
                        tabNames[i] = popList.get(i);
                    }

                    tabHome.setViewPager(vpHome, tabNames);
                    tabHome.notifyDataSetChanged();
                    goodCouponViewPagerAdapter.notifyDataSetChanged();
                    poupAdapter.notifyDataSetChanged();
                    if ("mrbp".equals(jumptype)) {
                        vpHome.setCurrentItem(1);
                    } else if ("dpq".equals(jumptype)) {
                        vpHome.setCurrentItem(2);
                    }
                    break;

            }
        }
    };

    /**
     * The inline comment means 0 for "none" and 1 for "has". Only index 1 ("tm") and index 2
     * ("yfx") are set to 1 here.
     */
    private int[] pushArray = new int[3];//0无,1有

    @OnClick({R.id.iv_back, R.id.tv_tuijan, R.id.cb_sx,
            R.id.cb_tqg, R.id.cb_jhs, R.id.cb_tm, R.id.cb_jpmj, R.id.cb_yfx, R.id.tv_reset, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tuijan:
                tvTuijan.setTextColor(getResources().getColor(R.color.cheng));
                vpHome.setCurrentItem(0);
                break;
            case R.id.cb_sx:
                // cbSx only toggles the drawer; its checked state is then set by the drawer
                // listener.
                if (mDrawerLayout.isDrawerOpen()) {
                    mDrawerLayout.closeDrawer();
                } else {
                    mDrawerLayout.openDrawerView();
                }
                break;
            case R.id.cb_tqg:
                // cbTqg and cbJhs exclude each other, as do cbTm and cbJpmj below. Checking one
                // clears its partner, and unchecking changes nothing else; cbYfx has no partner.
                if (cbTqg.isChecked()) {
                    cbJhs.setChecked(false);
                }
                break;
            case R.id.cb_jhs:
                if (cbJhs.isChecked()) {
                    cbTqg.setChecked(false);
                }
                break;
            case R.id.cb_tm:
                if (cbTm.isChecked()) {
                    cbJpmj.setChecked(false);
                }
                break;
            case R.id.cb_jpmj:
                if (cbJpmj.isChecked()) {
                    cbTm.setChecked(false);
                }
                break;
            case R.id.tv_reset:
                // Reset only clears the boxes; nothing is posted until "complete" or a page swipe.
                cbTqg.setChecked(false);
                cbJhs.setChecked(false);
                cbTm.setChecked(false);
                cbJpmj.setChecked(false);
                cbYfx.setChecked(false);
                break;
            case R.id.tv_complete:
                // Filters apply only here: the values are recomputed, broadcast to subscribers,
                // and then the drawer closes.
                cbCheckedMethod();//刷选类型
                EventBus.getDefault().post(new ShaiXuan(activityType, tmGold, isFreight));
                mDrawerLayout.closeDrawer();
                break;
        }
    }

    /**
     * Each pair maps to 0 when neither box is checked, and if both are checked the second box wins
     * with 2. For example, cbJhs and cbTm checked with cbYfx clear gives activityType 2, tmGold 1
     * and isFreight 0.
     */
    private void cbCheckedMethod() {
        if (cbTqg.isChecked()) {
            activityType = 1;
        }
        if (cbJhs.isChecked()) {
            activityType = 2;
        }
        if (!cbTqg.isChecked() && !cbJhs.isChecked()) {
            activityType = 0;
        }
        if (cbTm.isChecked()) {
            tmGold = 1;
        }
        if (cbJpmj.isChecked()) {
            tmGold = 2;
        }
        if (!cbTm.isChecked() && !cbJpmj.isChecked()) {
            tmGold = 0;
        }
        if (cbYfx.isChecked()) {
            isFreight = 1;
        } else {
            isFreight = 0;
        }
    }
}
