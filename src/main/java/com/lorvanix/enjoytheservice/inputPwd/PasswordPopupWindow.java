/*
 * Bottom-anchored popup with its own numeric keypad for entering a fixed-length PIN.
 * initViewInputPsw inflates the layout and fills a GridView with twelve keys. initEvent turns key
 * taps into edits of mCurrPsw, mirrors each edit into the PswView and reports it to the
 * OnPopWindowClickListener. When the digits reach mPswCount, the listener is told that input is
 * finished, and the window closes itself about 200 ms later. show clears any earlier input before
 * each display.
 */
package com.lorvanix.enjoytheservice.inputPwd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvanix.enjoytheservice.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PasswordPopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private View mMenuView;
    /**
     * Digits typed so far; the key handler stops it from growing past mPswCount.
     */
    private String mCurrPsw = "";
    private int mPswCount = 6;
    private PswView pswView;

    public int getmPswCount() {
        return mPswCount;
    }

    /**
     * Keeps the PswView slot count in step with the limit; a larger value set during entry lets
     * more digits be typed.
     */
    public void setmPswCount(int mPswCount) {
        this.mPswCount = mPswCount;
        if (null != pswView) {
            pswView.setmPsw_count(mPswCount);
        }
    }

    public PasswordPopupWindow(Activity context, OnPopWindowClickListener listener, String msg) {
        // initView gets the activity as a parameter, so setting mContext afterwards is enough,
        // because only show reads the field.
        initView(context, listener, msg);
        this.mContext = context;
    }

    private void initView(Activity context, OnPopWindowClickListener listener, String msg) {
        this.listener = listener;
        initViewInputPsw(context, msg);

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        this.setAnimationStyle(R.style.mDialogBase);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch released above the top of pop_layout counts as a tap on the dimmed area
                // around the panel and dismisses the popup. Returning true consumes every touch on
                // the root view.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        PasswordPopupWindow.this.dismiss();
                    }
                }
                return true;
            }
        });
    }


    // 密码按钮点击事件完成回调接口
    private OnPopWindowClickListener listener;

    private void initViewInputPsw(final Activity context, String msg) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_popwindow_dialog_input_psw, null);
        GridView gridView = (GridView) mMenuView.findViewById(R.id.gridView);
        pswView = (PswView) mMenuView.findViewById(R.id.pswView);
        TextView tv_msg = (TextView) mMenuView.findViewById(R.id.mInputPwdTitleTV);
        tv_msg.setText(msg);
        // Grid positions 0–8 are digits 1–9, position 9 is a blank cell, 10 is 0 and 11 is delete;
        // initEvent relies on these indexes.
        String[] keys = new String[]{"1", "2", "3", "4", "5",
                "6", "7", "8", "9", "", "0", "delete"};
        List<KeybordModel> keybordModels = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            KeybordModel k = new KeybordModel();
            k.setKey(keys[i]);
            keybordModels.add(k);
        }
        GirdViewAdapter adapter = new GirdViewAdapter(context, keybordModels,
                R.layout.item_gridview_keyboard);
        gridView.setAdapter(adapter);
        initEvent(gridView, keybordModels, pswView);
    }

    private void initEvent(GridView gridView, final List<KeybordModel> keybordModels, final PswView pswView) {
        // 点击监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The blank cell at position 9 does nothing when tapped.
                if (position != 9) {
                    if (position == 11) {
                        // Delete on empty input leaves it empty, but the listener still gets the
                        // unchanged value as unfinished.
                        if (mCurrPsw.length() > 0) {
                            mCurrPsw = mCurrPsw.substring(0, mCurrPsw.length() - 1);
                        }
                        pswView.setDatas(mCurrPsw);
                        listener.onPopWindowClickListener(mCurrPsw, false);
                    } else {
                        // Taps after the limit is reached are ignored, so with mPswCount 6 a
                        // seventh digit is never appended.
                        if (mCurrPsw.length() >= mPswCount) {
                            return;
                        }
                        mCurrPsw = mCurrPsw + keybordModels.get(position).getKey();
                        pswView.setDatas(mCurrPsw);
                        // With 6 digits: typing 1, 2, 3, 4, 5 reports false after each tap, and
                        // the sixth tap makes the length 6, reports true and schedules the close.
                        if (mCurrPsw.length() == mPswCount) {
                            //输入完成后，发送输入完成监听
                            listener.onPopWindowClickListener(mCurrPsw, true);

                            // The Timer runs on its own thread, so it posts to handler instead of
                            // dismissing directly; cancelling the timer ends its thread after this
                            // single run.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                public void run() {
                                    //延迟后销毁弹出框
                                    handler.sendEmptyMessage(0);
                                    timer.cancel();
                                }
                            }, 200 * 1);

                        } else {
                            listener.onPopWindowClickListener(mCurrPsw, false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Made with the no-argument constructor, so it runs on the looper of the thread that builds
     * the popup, normally the UI thread, where dismiss may be called.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PasswordPopupWindow.this.dismiss();
        }
    };

    class GirdViewAdapter extends CommonAdapter<KeybordModel> {

        public GirdViewAdapter(Context context, List<KeybordModel> mDatas,
                               int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(CommonAdapter.ViewHolders holder, KeybordModel t, int position) {
            if (t.getKey().equals("delete")) {
                holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_keys).setVisibility(View.INVISIBLE);
            } else if (TextUtils.isEmpty(t.getKey())) {
                holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                holder.getView(R.id.ll_keys).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                holder.getView(R.id.ll_keys).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_key, t.getKey());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the partial input as unfinished before closing.
        listener.onPopWindowClickListener(mCurrPsw, false);
        dismiss();
    }

    public interface OnPopWindowClickListener {
        void onPopWindowClickListener(String psw, boolean isFinish);
    }

    public void show() {
        // Starting from empty makes each show a fresh entry, even when the same popup is reused.
        mCurrPsw = "";
        pswView.setDatas(mCurrPsw);

        Rect outRect = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int height = mContext.getWindow().getDecorView().getHeight();
        // Raises the popup by the part of the window hidden below the visible frame. For example,
        // a decor height of 1920 and a visible bottom of 1800 lift it 120 px, so it sits above
        // whatever covers that strip.
        this.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, height - outRect.bottom);
    }
}
