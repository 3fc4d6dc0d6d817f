/*
 * Drives a search entry screen. It loads saved search history from a local database, fetches
 * recommended tags from a backend, and while the user types it requests completion suggestions and
 * lists them. Every way of choosing a term ends by setting the shared field temp and calling
 * startResultPage: typing and submitting, or tapping a history tag, a recommended tag or a
 * suggestion. startResultPage records the term in the history table and opens a result activity.
 * Input that isTaoKouLing accepts is first resolved to a title by getTklTitle, which then calls
 * startResultPage itself.
 */
package com.zalvemex.cms_app.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseActivity;
import com.zalvemex.cms_app.bean.search_item.SearchItemBean;
import com.zalvemex.cms_app.bean.suggest.DatalistBean;
import com.zalvemex.cms_app.bean.suggest.SuggestBean;
import com.zalvemex.cms_app.bean.tkl_title.TklTitleBean;
import com.zalvemex.cms_app.db.SearchDB;
import com.zalvemex.cms_app.ui.search_result.SearchAllResultActivity;
import com.zalvemex.cms_app.ui.search_result.SearchResultActivity;
import com.zalvemex.cms_app.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SearchDataActivity extends BaseActivity {
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;
    @BindView(R.id.tfl_suggest)
    TagFlowLayout tflSuggest;
    @BindView(R.id.rv_suggest)
    RecyclerView rvSuggest;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;

    private String type;
    private List<SearchDB> allSearchList;
    private TagHistoryAdapter tagHistoryAdapter;

    private DbManager db;
    private SearchItemBean searchItemBean;
    private SuggestBean suggestBean;
    private List<SearchDB> searchDBList = new ArrayList<>();
    private Intent intent;
    private TagSuggestAdapter tagSuggestAdapter;
    private LinearLayoutManager linearLayoutManager;
    private SearchItemAdapter mQuickAdapter;
    /**
     * Backs tagHistoryAdapter and is cleared and refilled in place, never replaced, so the adapter
     * keeps seeing the same list.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Holds recommended tag titles in the same order as suggestBean's data list, so one tag
     * position indexes both.
     */
    private List<String> suggestList = new ArrayList<>();
    private SearchDB searchDB;

    //0 打开SearchResultActivity, 1 打开SearchAllResultActivity
    private int chooseFlag = 0;
    //推荐标签是否可见
    private boolean eyeFlag = true;

    /**
     * The term in play: written by the text watcher and every selection path, read by
     * startResultPage, and compared against each suggestion response.
     */
    private String temp;
    /**
     * Static and set only as a side effect of isTaoKouLing, so callers pass it to getTklTitle
     * right after a true result.
     */
    private static String searchTemp;

    /**
     * Config for the search.db database opened in initView; write-ahead logging is turned on each
     * time it opens, and schema upgrades do nothing.
     */
    DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("search.db")
            .setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    // 开启WAL
                    db.getDatabase().enableWriteAheadLogging();
                }
            })
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                }
            });

    /**
     * Backs mQuickAdapter in place; the handler empties and refills it rather than assigning a new
     * list.
     */
    private List<String> stringArray = new ArrayList<>();

    /**
     * Created while the activity is constructed, so it handles messages on the main thread;
     * message 1 carries a SearchItemBean from searchItem.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    searchItemBean = (SearchItemBean) msg.obj;
                    stringArray.removeAll(stringArray);
                    // Each result entry is itself a list, and only its first element is shown.
                    for (int i = 0; i < searchItemBean.getResult().size(); i++) {
                        stringArray.add(searchItemBean.getResult().get(i).get(0));
                    }
                    mQuickAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The database must be opened first, because getHistoryData reads it just below.
        db = x.getDb(daoConfig);
        intent = getIntent();
        type = intent.getStringExtra("type");
        temp = intent.getStringExtra("temp");
        // The text watcher is added later, so this pre-filled text sends no suggestion request.
        if (!TextUtils.isEmpty(temp)) {
            etSearch.setText(temp);
        }
        getHistoryData();
        tagHistoryAdapter = new TagHistoryAdapter(historyList);
        tflHistory.setAdapter(tagHistoryAdapter);

        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag taps leave chooseFlag unchanged, so they open whichever result page the last
                // submit chose, SearchResultActivity by default.
                temp = historyList.get(position);
                startResultPage();
                return true;
            }
        });

        tflSuggest.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A recommended tag searches by its keyword, falling back to its title when the
                // keyword is empty.
                temp = suggestBean.getDatalist().get(position).getKeyword();
                if (temp.isEmpty()) {
                    temp = suggestBean.getDatalist().get(position).getTitle();
                    startResultPage();
                } else {
                    startResultPage();
                }
                return true;
            }
        });

        tagSuggestAdapter = new TagSuggestAdapter(suggestList);
        tflSuggest.setAdapter(tagSuggestAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action submits, always with chooseFlag 0; returning
                // false lets the editor also run its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    temp = etSearch.getText().toString().trim();
                    if (!temp.isEmpty()) {
                        chooseFlag = 0;
                        // isTaoKouLing stores the extracted code in searchTemp, which is why
                        // searchTemp, not temp, is sent for resolution.
                        if (isTaoKouLing(temp)) {
                            getTklTitle(searchTemp);
                        } else {
                            startResultPage();
                        }
                    } else {
                        Toast.makeText(SearchDataActivity.this, "内容不能为空!", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
        getSuggestWord();

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSuggest.setLayoutManager(linearLayoutManager);
        mQuickAdapter = new SearchItemAdapter(stringArray);
        rvSuggest.setAdapter(mQuickAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the box, sends a suggestion request for the
                // trimmed text; empty text hides the list and the clear icon again.
                temp = etSearch.getText().toString().trim();
                searchItem(temp);
                rvSuggest.setVisibility(View.VISIBLE);
                ivClean.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(temp)) {
                    rvSuggest.setVisibility(View.GONE);
                    ivClean.setVisibility(View.GONE);
                }
            }
        });

        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A suggestion tap searches the tapped string unchanged.
                temp = (String) adapter.getItem(position);
                startResultPage();
            }
        });
    }

    /**
     * 搜索建议
     *
     * @param searchContent 搜索内容
     */
    private void searchItem(String searchContent) {
        // Every keystroke calls this, so several requests can be in flight at once; the text goes
        // as parameter q on a GET request.
        RequestParams params = new RequestParams("https://suggest.taobao.com/sug?code=utf-8");
        params.addBodyParameter("q", searchContent);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                searchItemBean = gson.fromJson(result, SearchItemBean.class);
                // An answer for text that has since changed is dropped.
                if (searchItemBean.getResult() != null && searchContent.equals(temp)) {
                    // The list is changed through the handler, not here, so the adapter's data
                    // changes on the main thread.
                    Message message = handler.obtainMessage(1, searchItemBean);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Called once from initView. On status 200 it appends each entry's title to suggestList and
     * refreshes the tag view; errors and other statuses leave the tags empty.
     */
    private void getSuggestWord() {
        RequestParams params = new RequestParams("http://api.shop-backend.example/api/appapi/getKeyword?id=2");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                suggestBean = gson.fromJson(result, SuggestBean.class);
                if (200 == suggestBean.getStatus()) {
                    if (suggestBean.getDatalist() != null) {
                        for (int i = 0; i < suggestBean.getDatalist().size(); i++) {
                            suggestList.add(suggestBean.getDatalist().get(i).getTitle());
                        }
                    }
                    tagSuggestAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取搜索历史数据
     */
    public void getHistoryData() {
        // Rows are added in reverse of the order findAll returns them, so the last stored row
        // shows first. The method only appends, so callers clear historyList before calling it
        // again; a database error is printed and leaves the list unchanged.
        try {
            allSearchList = db.findAll(SearchDB.class);
            if (allSearchList != null) {
                for (int i = allSearchList.size() - 1; i >= 0; i--) {
                    historyList.add(allSearchList.get(i).getName());
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_clean, R.id.iv_clean_history, R.id.tv_search1, R.id.tv_search2, R.id.iv_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clean:
                // Clearing the text fires the text watcher, which hides the suggestion list and
                // this icon.
                etSearch.setText("");
                break;
            // Both search buttons run the same checks; tv_search1 sets chooseFlag 0 for
            // SearchResultActivity and tv_search2 sets 1 for SearchAllResultActivity.
            case R.id.tv_search1:
                temp = etSearch.getText().toString().trim();
                if (!temp.isEmpty()) {
                    chooseFlag = 0;
                    if (isTaoKouLing(temp)) {
                        getTklTitle(searchTemp);
                    } else {
                        startResultPage();
                    }
                } else {
                    Toast.makeText(this, "内容不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_search2:
                temp = etSearch.getText().toString().trim();
                if (!temp.isEmpty()) {
                    chooseFlag = 1;
                    if (isTaoKouLing(temp)) {
                        getTklTitle(searchTemp);
                    } else {
                        startResultPage();
                    }
                } else {
                    Toast.makeText(this, "内容不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_clean_history:
                try {
                    // Deletes every history row, then empties the in-memory list so the tag view
                    // matches the table.
                    db.delete(SearchDB.class);
                    if (historyList != null) {
                        historyList.removeAll(historyList);
                    }
                    tagHistoryAdapter.notifyDataChanged();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_eye:
                // eyeFlag records whether recommended tags are shown; each tap flips it together
                // with the icon and the tag view's visibility.
                if (eyeFlag) {
                    ivEye.setImageResource(R.mipmap.eye_close);
                    tflSuggest.setVisibility(View.GONE);
                    eyeFlag = false;
                } else {
                    ivEye.setImageResource(R.mipmap.eye_open);
                    tflSuggest.setVisibility(View.VISIBLE);
                    eyeFlag = true;
                }
                break;
        }
    }

    /**
     * 判断是不是淘口令
     *
     * @param tkl 待判断的文本
     * @return 是淘口令时返回true, 并把淘口令存入searchTemp
     */
    public static boolean isTaoKouLing(String tkl) {
        boolean isTrue = false;
        // Texts of up to two characters are rejected outright. For each marker ￥, ¥ and 》 in turn,
        // a split into two or three parts cuts the text down to the part after the first marker,
        // wrapped in that marker; four or more parts leave it as is. For example, "abc￥Xy12￥def"
        // splits on ￥ into three parts and becomes "￥Xy12￥", and the later splits find no ¥ or 》
        // and leave it alone.
        if (tkl.length() > 2) {
            String[] strings1 = tkl.split("￥");
            if (strings1.length == 3 || strings1.length == 2) {
                tkl = "￥" + strings1[1] + "￥";
            }

            String[] strings2 = tkl.split("¥");
            if (strings2.length == 3 || strings2.length == 2) {
                tkl = "¥" + strings2[1] + "¥";
            }

            String[] strings3 = tkl.split("》");
            if (strings3.length == 3 || strings3.length == 2) {
                tkl = "》" + strings3[1] + "》";
            }

            // The reduced text passes only if its first and last characters are each one of the
            // three markers and everything between is ASCII letters or digits, an empty middle
            // included. "￥Xy12￥" passes with middle "Xy12" and is stored in searchTemp, while
            // "hello" fails on its first character.
            String firstStr = tkl.substring(0, 1);
            String endStr = tkl.substring(tkl.length() - 1, tkl.length());
            String middleStr = tkl.substring(1, tkl.length() - 1);
            String start = "[￥¥》]";
            String middle = "[a-zA-Z0-9]*";
            if (firstStr.matches(start) && endStr.matches(start)) {
                if (middleStr.matches(middle)) {
                    isTrue = true;
                    searchTemp = tkl;
                }
            }
        }
        return isTrue;
    }

    /**
     * 解析淘口令, 取其标题作为搜索内容
     *
     * @param tkl 淘口令
     */
    private void getTklTitle(String tkl) {
        RequestParams params = new RequestParams("http://api.shop-backend.example/api/appapi/codeAnalysis");
        // The code is sent as parameter code on a GET request.
        params.addBodyParameter("code", tkl);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TklTitleBean tklTitleBean = gson.fromJson(result, TklTitleBean.class);
                // Only status code 200 with a non-empty getBussName value goes on; that value is
                // passed through Utils.insideBrackets to form the search term. Every other outcome
                // shows the same failure toast, except cancellation, which is silent.
                if (200 == tklTitleBean.getStatusCode()) {
                    if (!tklTitleBean.getBussName().isEmpty()) {
                        temp = tklTitleBean.getBussName();
                        temp = Utils.insideBrackets(temp);
                        // This runs from the callback and uses whatever chooseFlag the submitting
                        // button set.
                        startResultPage();
                    } else {
                        Utils.showToast(SearchDataActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(SearchDataActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Utils.showToast(SearchDataActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void startResultPage() {
        // An empty term only shows a toast, and nothing is stored or opened.
        if (!temp.isEmpty()) {
            try {
                // History rows are matched on the exact term through the search_content column.
                searchDBList = db.selector(SearchDB.class).where("search_content", "=", temp).findAll();
                // A null result and an empty list both mean a new term: it is stored with count
                // "1", and historyList is rebuilt from the table so the new tag appears.
                if (searchDBList == null) {
                    searchDB = new SearchDB();
                    searchDB.setName(temp);
                    searchDB.setCount("1");
                    db.saveOrUpdate(searchDB);
                    historyList.removeAll(historyList);
                    getHistoryData();
                    tagHistoryAdapter.notifyDataChanged();
                } else if (searchDBList.size() == 0) {
                    searchDB = new SearchDB();
                    searchDB.setName(temp);
                    searchDB.setCount("1");
                    db.saveOrUpdate(searchDB);
                    historyList.removeAll(historyList);
                    getHistoryData();
                    tagHistoryAdapter.notifyDataChanged();
                } else if (searchDBList.size() > 0) {
                    // The count is kept as a string, so a term with count "3" is parsed,
                    // incremented and written back as "4"; only the first matching row is read.
                    int count = Integer.parseInt(searchDBList.get(0).getCount());
                    count++;
                    db.update(SearchDB.class, WhereBuilder.b("search_content", "=", temp),
                            new KeyValue("search_count", "" + count));
                }
            } catch (DbException e) {
                e.printStackTrace();
            }

            // Navigation follows the history write, and a database error is printed without
            // stopping it.
            if (1 == chooseFlag) {
                Intent intent = new Intent(SearchDataActivity.this, SearchAllResultActivity.class);
                intent.putExtra("search", temp);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SearchDataActivity.this, SearchResultActivity.class);
                intent.putExtra("search", temp);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_LONG).show();
        }

    }
}
