/*
 * Search screen that takes a term from the text field, the search button, a fixed hot-term list or
 * a history label, records it and opens SearchGoodsOrStoreActivity with it. While the activity
 * runs, past terms live in ordCustomerNameList. initView fills that list from the "ordLog"
 * preference, where terms are joined with '#', and onDestroy writes it back in the same form.
 * setTitleLable rebuilds the history labels from the list, newest first, and ends them with a link
 * that wipes both the preference and the list. Because onStart calls setTitleLable again, a term
 * searched before leaving shows up when the user comes back.
 */
package com.lorvanix.enjoytheservice.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.DpUtil;
import com.lorvanix.enjoytheservice.utils.SetList;
import com.lorvanix.enjoytheservice.utils.WordWrapViewGroup;

import qiu.niorgai.StatusBarCompat;

public class SearchActivity extends ParentActivity {

    ImageView mReturnIV;
    ImageView imageView2;
    EditText mSearchET;
    LinearLayout linearLayout;
    TextView mSearchB;
    WordWrapViewGroup mLabelsVG;
    WordWrapViewGroup mHotSearchVG;
    TextView mHistoryTV;
    /**
     * In-memory history, oldest first. SearchChacked appends to it, and it feeds both the labels
     * and the saved preference.
     */
    private SetList<String> ordCustomerNameList;
    private SharedPreferences preferences;
    /**
     * The '#'-joined history string: read from preferences in initView, then rebuilt from the list
     * in setTitleLable.
     */
    private String ordName;
    private String[] hotSearch;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must follow setContentView so the binder can find the views; initView and initListener
        // both use the bound fields.
        ButterKnife.bind(this);
        // Created before initView, which fills it from the saved history.
        ordCustomerNameList = new SetList<String>();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        StatusBarCompat.cancelLightStatusBar(this);
        initView();
        initListener();
        setTitleLable();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate already drew the labels, but after returning from a search this redraws them
        // with the new term. The removeAllViews calls keep repeated runs from duplicating labels.
        setTitleLable();
        setHotSearch();
    }

    private void initView() {
        try {
            setHotSearch();
            // Assigned here and used later by onDestroy and by the clear-history link.
            preferences = getSharedPreferences("SearchOrdRecord", MODE_PRIVATE);
            ordName = preferences.getString("ordLog", null);
            if (ordName != null && ordName.length() > 0) {
                mHistoryTV.setVisibility(View.VISIBLE);

                // For example, "a#b#" splits into a and b, because String.split drops trailing
                // empty strings.
                String[] names = ordName.split("#");
                if (names.length > 0) {
                    for (int i = 0; i < names.length; i++) {
                        if (names[i].length() > 0) {
                            ordCustomerNameList.add(names[i]);
                        } else {
                            // Stops at the first empty piece, so no later terms are loaded after
                            // one; a leading '#' would load nothing.
                            break;
                        }
                    }
                }
            } else {
                mHistoryTV.setVisibility(View.GONE);
            }
            mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    //判断是否是“GO”键
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        if (mSearchET.getText().toString().length() > 0) {
                            SearchChacked(mSearchET);
                        } else {
                            Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard whether or not a search actually started.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning false does not consume the action, so the editor's default
                    // handling still runs.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        //返回
        mReturnIV.setOnClickListener(v -> {
            finish();
        });
        mSearchB.setOnClickListener(v -> {
            try {
                if (mSearchET.getText().toString().length() > 0) {
                    SearchChacked(mSearchET);
                } else {
                    Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    private void setHotSearch() {
        try {
            mHotSearchVG.removeAllViews();
            // Fixed terms, rebuilt on each call after the old views are removed.
            hotSearch = new String[]{"外套", "手表", "首饰", "手机", "家电"};
            for (int i = 0; i < hotSearch.length; i++) {
                TextView textView = new TextView(SearchActivity.this);
                textView.setText(hotSearch[i]);
                textView.setTextColor(Color.BLACK);
                textView.setBackground(getResources().getDrawable(R.drawable.title_button_bg_gray));
                textView.setMinWidth(DpUtil.DPtoPX(SearchActivity.this, 50));
                textView.setGravity(Gravity.CENTER);
                mHotSearchVG.addView(textView);
                // The lambda captures this textView, so a click searches exactly the text shown on
                // it.
                textView.setOnClickListener(view -> SearchChacked(textView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTitleLable() {
        try {
            mLabelsVG.removeAllViews();
            // Joins the list the same '#' way onDestroy saves it, so [a, b] becomes "a#b#" and
            // splits back into a and b.
            StringBuilder current = new StringBuilder();
            for (int k = 0; k < ordCustomerNameList.size(); k++) {
                current.append(ordCustomerNameList.get(k) + "#");
            }
            ordName = current.toString();
            // toString never returns null. An empty list gives "" and skips the labels, leaving
            // mHistoryTV as it was.
            if (ordName != null && ordName.length() > 0) {
                mHistoryTV.setVisibility(View.VISIBLE);
                String[] names = ordName.split("#");
                // Walks backwards so the newest term is shown first.
                for (int i = names.length - 1; i >= 0; i--) {
                    TextView textView = new TextView(SearchActivity.this);
                    textView.setText(names[i]);
                    textView.setMinWidth(DpUtil.DPtoPX(SearchActivity.this, 50));
                    textView.setTextColor(Color.BLACK);
                    textView.setBackground(getResources().getDrawable(R.drawable.title_button_bg_gray));
                    // setForegroundGravity exists only from API 23, hence the version check;
                    // setGravity below centres the text on every version.
                    if (Build.VERSION.SDK_INT >= 23) {
                        textView.setForegroundGravity(Gravity.CENTER);
                    }
                    textView.setGravity(Gravity.CENTER);
                    textView.setOnClickListener(view -> SearchChacked(textView));
                    mLabelsVG.addView(textView);
                }
                // The clear link is added only when the split produced at least one element.
                if (names.length > 0) {
                    TextView textView = new TextView(SearchActivity.this);
                    textView.setText("清空历史记录");
                    textView.setTextColor(Color.BLUE);
                    textView.setGravity(Gravity.CENTER);
                    if (Build.VERSION.SDK_INT >= 23) {
                        textView.setForegroundGravity(Gravity.CENTER);
                    }
                    textView.setOnClickListener(v -> {
                        SharedPreferences.Editor editor = preferences.edit();
                        // 根据key删除存储数据
                        editor.remove("ordLog");
                        // commit writes synchronously, so the removal is stored before the labels
                        // are rebuilt.
                        editor.commit();
                        mHistoryTV.setVisibility(View.GONE);
                        // With the list emptied, the setTitleLable call below only removes views.
                        // Emptying the list makes onDestroy store "" instead of the old terms.
                        ordName = null;
                        // Removes by index from the last item down, so the remaining indexes do
                        // not shift during the loop.
                        for (int j = ordCustomerNameList.size() - 1; j >= 0; j--) {
                            ordCustomerNameList.remove(j);
                        }
                        setTitleLable();
                    });
                    mLabelsVG.addView(textView);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void SearchChacked(TextView view) {
        // Every search is appended before the next screen opens, and onStart later shows it as the
        // newest label.
        ordCustomerNameList.add(view.getText().toString());
        SearchGoodsOrStoreActivity.startActionForSearch(this, view.getText().toString());
    }

    @Override
    protected void onDestroy() {
        //内存回收前，将数据存入历史纪录里
        StringBuilder ordLog = new StringBuilder();
        // Uses the same '#' format that initView parses. An empty list stores "", which initView
        // treats as no history.
        for (int i = 0; i < ordCustomerNameList.size(); i++) {
            ordLog.append(ordCustomerNameList.get(i) + "#");
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ordLog", ordLog.toString());
        // commit blocks until the value is written, so the history is stored before
        // super.onDestroy runs.
        editor.commit();
        super.onDestroy();

    }
}
