/*
 * Runs one chat conversation screen. It reloads a stored chat by the id in the launching intent,
 * pages that chat's stored messages into a reverse-ordered list, and adds incoming messages from
 * the partner as HChartMessageHandler reports them. Text, goods cards, gallery images and recorded
 * voice clips all leave through send, which shows the message locally and then passes it to
 * HChartMessageHandler. Images and clips first go through httpFileUpload and are sent with the
 * server path from its reply. The flags keyboardIsShow, menuIsShow and yuYinAction coordinate the
 * keyboard, a menu panel sized to the keyboard's height and a press-and-hold recording overlay.
 */
package com.lorvanix.enjoytheservice.tcp.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HcyFiles;
import com.lorvanix.enjoytheservice.bean.StoreAgentProduct;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.glide.GlideEngine;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.tcp.client.HChartMessageHandler;
import com.lorvanix.enjoytheservice.tcp.client.TcpClientServer;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageUtil;
import com.lorvanix.enjoytheservice.tcp.news.adapter.NewsAdapter;
import com.lorvanix.enjoytheservice.tcp.news.adapter.NewsMenuAdapter;
import com.lorvanix.enjoytheservice.utils.CallUtils;
import com.lorvanix.enjoytheservice.utils.GetIpUtils;
import com.lorvanix.enjoytheservice.utils.ImmSolftManager;
import com.lorvanix.enjoytheservice.utils.KeyboardStateObserver;
import com.lorvanix.enjoytheservice.utils.NewsMusicUtil;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.domain.HChat;
import com.lorvanix.greendao.domain.HUserIden;
import com.lorvanix.greendao.service.HChartMessageService;
import com.lorvanix.greendao.service.HChartService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sl.simplerichtext.bean.BeanResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 聊天页面
 */
public class NewsActivity extends ParentActivity {
    /**
     * Extra keys shared by startAction and onCreate. The chat travels as its id and the product as
     * a Serializable.
     */
    private static String ARG_CHAT = "ARG_CHAT";
    private static String ARG_GOODS = "ARG_GOODS";
    private final String TAG = NewsActivity.class.getName();
    /**
     * Values posted as fileType. httpFileUpload also compares against them to pick the file part
     * and, after a successful upload, the message type.
     */
    private static String UP_IMAGE = "Image";
    private static String UP_FILE = "File";

    ConstraintLayout mLayoutDownCL;
    ImageView mReturnIV;
    TextView mTitleNameTV;
    ImageView mTitleSearchIV;
    ConstraintLayout constraintLayout;
    RecyclerView mRecyclerView;
    ImageView mYuYinIV;
    EditText mTextET;
    TextView mMusic;
    TextView mSendingButtonTV;
    ImageView mBiaoQingIV;
    ImageView mQiTaIV;
    RecyclerView mMenuRecyclerView;
    LinearLayout mMenuLL;
    LinearLayout linearLayout4;
    View mYuYinView;
    ImageView mYuYinBigIV;
    ImageView mYuYinLiftIV;
    ImageView mYuYinRightIV;
    ConstraintLayout mYuYinImageCL;
    ConstraintLayout parent;

    private ImmSolftManager immSolftManager;
    private boolean keyboardIsShow;
    private boolean menuIsShow;
    /**
     * Parallel arrays feeding NewsMenuAdapter. The menu click listener in initView matches on the
     * title string, so a new entry here needs its own branch there.
     */
    private String[] names = {"相册"};
    private int[] imagrs = {R.mipmap.addimg};
    /**
     * Request code handed to the picture selector and checked in onActivityResult; results for any
     * other request are ignored.
     */
    private int imageRequestCode = 9048;
    /**
     * Rewritten by every move on mLayoutDownCL that enters or leaves one of the two overlay icons,
     * and read once when the finger lifts. A new press resets it to 0.
     */
    private int yuYinAction = 0;//0发送录音，1取消发送，2录音转文字
    /**
     * Touch-down position on the message list. It is compared on release to tell a tap (at most 5
     * px on each axis) from a scroll.
     */
    private float scrollX;
    private float scrollY;
    private String filePath;
    private KeyboardStateObserver keyboardStateObserver;
    /**
     * Last known keyboard height in px, used as the height of mMenuLL so the menu panel takes the
     * keyboard's space. 0 means it has not been measured yet.
     */
    private int keyHeight;
    private StoreAgentProduct product;
    private String toTitle;
    private NewsAdapter adapter;
    /**
     * Paging cursor. getMessage queries relative to this date and then moves it to the date of the
     * last message returned.
     */
    private Date messageDate;//最后一条消息的时间
    private HChat mChat;
    private LinearLayoutManager layoutManager;
    private boolean havaNext = true;//是否有下页
    /**
     * Stops the scroll listener from starting a second page load while one is running; getMessage
     * clears it at the end.
     */
    private boolean isLooding = false;
    private NewsMusicUtil mNewsMusicUtil;
    /**
     * Page size. A page that comes back shorter than this marks the end of the stored history.
     */
    private int mPageCount = 15;


    /**
     * Only the chat's id goes into the intent; onCreate reloads the chat from HChartService by
     * that id.
     */
    public static void startAction(Activity activity, StoreAgentProduct product, HChat hChat) {
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra(ARG_CHAT, hChat.getId());
        intent.putExtra(ARG_GOODS, product);
        activity.startActivity(intent);
    }

    /**
     * Shorter form for callers that have no store number or head pictures. It passes null for
     * those three values to the full overload.
     */
    public static void startAction(Activity activity, StoreAgentProduct product, Integer targetIden, String targetBcn, String targetName, String targetPhone, String targetStoreName) throws Exception {
        startAction(activity, product, targetIden, targetBcn, null, targetName, targetPhone, null, null, targetStoreName);
    }

    /**
     * Reuses a stored chat matching bcn, store number and identity, and creates one only when none
     * exists. Any exception is printed and passed on to the caller, and the activity is then not
     * opened.
     */
    public static void startAction(Activity activity, StoreAgentProduct product, Integer targetIden, String targetBcn, String targetStoreNo, String targetName, String targetPhone, String targetHeadPic, String targetStoreHeadPic, String targetStoreName) throws Exception {
        try {
            HChat hChat = HChartService.getChart(targetBcn, targetStoreNo, targetIden);//判断是否存在
            if (hChat == null) {
                hChat = ETMessageUtil.newHChat(targetIden, targetBcn, targetStoreNo, targetName, targetPhone, targetHeadPic, targetStoreHeadPic, targetStoreName);
            }
            startAction(activity, product, hChat);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window pans instead of resizing when the keyboard
        // opens. The menu panel's height is handled separately in onWindowFocusChanged.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        try {
            //初始化ButterKnife
            setContentView(R.layout.activity_news);
            ButterKnife.bind(this);
            Intent intent = getIntent();
            mNewsMusicUtil = new NewsMusicUtil();
            // 0 is the default when the extra is missing, so a launch that did not come through
            // startAction shows a toast and finishes.
            Long chatId = intent.getLongExtra(ARG_CHAT, 0);
            if (chatId == 0) {
                Toast.makeText(this, "查找用户信息失败", Toast.LENGTH_SHORT).show();
                finish();
            } else
                mChat = HChartService.getChart(chatId);

            // May be null. When it is set, getMessage appends a goods card on each fresh load, and
            // send can build Goods messages from it.
            product = (StoreAgentProduct) intent.getSerializableExtra(ARG_GOODS);
            initView();
            initLstener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //设置viewt
    private void initView() throws Exception {
        /*输入法配置*/
        immSolftManager = new ImmSolftManager(this);
        // Both panels start closed. The keyboard observer and the click handlers keep these flags
        // in step with what is on screen.
        keyboardIsShow = false;
        menuIsShow = false;
        // The send button appears only once the text box has content, through the watcher set up
        // in initLstener.
        mSendingButtonTV.setVisibility(View.GONE);
        // The call icon is shown only when there is a phone number for onViewClicked to dial.
        if (mChat.getTargetPhone() != null)
            mTitleSearchIV.setVisibility(View.VISIBLE);
        else
            mTitleSearchIV.setVisibility(View.GONE);
        // The title depends on the partner's identity: customers by name, private staff as a
        // labelled name, and product staff and venders by store name. toTitle keeps the same text
        // for the call confirmation dialog. An identity outside these four leaves both the title
        // and toTitle unset.
        if (mChat.getTargetIden() == HUserIden.Customer.val()) {//头部设置
            mTitleNameTV.setText(mChat.getTargetName());
            toTitle = mChat.getTargetName();
        } else if (mChat.getTargetIden() == HUserIden.PrivateStaff.val()) {
            mTitleNameTV.setText("专属客服(" + mChat.getTargetName() + ")");
            toTitle = "专属客服(" + mChat.getTargetName() + ")";
        } else if (mChat.getTargetIden() == HUserIden.ProductStaff.val()) {
            mTitleNameTV.setText(mChat.getTargetStoreName());
            toTitle = mChat.getTargetStoreName();
        } else if (mChat.getTargetIden() == HUserIden.Vender.val()) {
            mTitleNameTV.setText(mChat.getTargetStoreName());
            toTitle = mChat.getTargetStoreName();
        }
        mYuYinImageCL.setVisibility(View.GONE);
        mYuYinView.setVisibility(View.GONE);

        // reverseLayout is true, so position 0 sits at the bottom. smoothScrollToPosition(0)
        // therefore moves to the newest end, and higher positions lie further up.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page when the user scrolls up (dy < 0) and fewer than 5 items
                // remain above the top fully visible one. Example: with 15 items and position 11
                // at the top, 15 - 11 = 4 < 5, so isLooding is set and getMessage(false) fetches
                // older messages.
                int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (dy < 0&&havaNext&&!isLooding&&adapter.getItemCount()-lastItemPosition<5) {
                    Log.e("last","//////////");
                    isLooding=true;
                    getMessage(false);
                }
            }
        });
        Log.e("toBcn" + mChat.getTargetBcn(), "Me" + UserSession.getPersonal().getBlessingCardNumber());
        adapter.setOnClickListener(new NewsAdapter.OnClickListener() {
            @Override
            public void onPlayMusic(String url, boolean isOrigin) {//播放音乐
                try {
                    mNewsMusicUtil.player(url, isOrigin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendGoods() {
                // A Goods message reads product, so this path needs product to be non-null.
                send(HChartMessage.MessageType.Goods);
            }

            @Override
            public void onClickGoods(Long id) {
                GoodsDateActivity.startActivity(NewsActivity.this, id);
            }
        });
        mMenuLL.setVisibility(View.GONE);//消息内容
        mMenuRecyclerView.setVisibility(View.GONE);
        // Two-row horizontal grid for the menu entries. This local layoutManager shadows the field
        // that holds the message list's manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        mMenuRecyclerView.setLayoutManager(layoutManager);
        NewsMenuAdapter menuAdapter = new NewsMenuAdapter(this, names, imagrs);
        mMenuRecyclerView.setAdapter(menuAdapter);//消息详情内容
        menuAdapter.setOnClickListener(new NewsMenuAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String title) {
                // Only the gallery entry has an action. It opens the picker for a single image,
                // and the result comes back through onActivityResult.
                if (title.equals("相册")) {
                    requestCode(1);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start reloads the first page from the current time, so coming back to the screen
        // refreshes the list. The receive listener is then registered on HChartMessageHandler.
        getMessage(true);
        HChartMessageHandler.setOnChartMessageReceiveListener(new HChartMessageHandler.OnChartMessageReceiveListener() {
            @Override
            public void onMessageReceive(HChartMessage hChartMessage) {//message接收
                try {
                    Log.e("message接收", hChartMessage.toString() + "\n" + UserSession.getPersonal().getBlessingCardNumber() + "\n" + mChat.getTargetBcn());
                    // A message belongs to this chat when its sender bcn matches the partner's bcn
                    // or its sender store number matches the partner's store number; all other
                    // messages are ignored here.
                    if (hChartMessage.getSenderBcn().equals(mChat.getTargetBcn()) || hChartMessage.getSenderStoreNO().equals(mChat.getTargetStoreNO())) {
                        Log.e("message接收通过", hChartMessage.toString());
                        // Only the list update is posted to the UI thread. Marking the message
                        // read, storing it and startTip run directly in the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    adapter.addMessage(hChartMessage);
                                    mRecyclerView.smoothScrollToPosition(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        hChartMessage.setIsRead(1);
                        HChartMessageService.update(hChartMessage);
                        startTip(NewsActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*获取软键盘的高度*/
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on gaining focus. The observer reports the keyboard height as difference, and
        // a nonzero value sizes mMenuLL before the keyboard is first shown.
        if (hasFocus) {
            keyboardStateObserver = KeyboardStateObserver.getKeyboardStateObserver(this);
            if (keyboardStateObserver.difference != 0) {
                ViewGroup.LayoutParams temp = mMenuLL.getLayoutParams();
                temp.height = keyboardStateObserver.difference;
                mMenuLL.setLayoutParams(temp);
                keyHeight = keyboardStateObserver.difference;
            }
            keyboardStateObserver.setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                @Override
                public void onKeyboardShow(int keyboardSize, int keyboardHeight) {
                    Log.e("键盘", "打开");
                    menuIsShow = false;
                    keyboardIsShow = true;
                    // Resizes the panel only when the reported height has changed or was never
                    // known, so the layout is not redone on every show.
                    if (keyboardHeight != keyHeight || keyHeight == 0) {
                        ViewGroup.LayoutParams temp = mMenuLL.getLayoutParams();
                        temp.height = keyboardHeight;
                        mMenuLL.setLayoutParams(temp);
                        keyHeight = keyboardHeight;
                    }
                    // The keyboard replaces the menu grid inside the same panel.
                    if (mMenuRecyclerView.getVisibility() == View.VISIBLE)
                        mMenuRecyclerView.setVisibility(View.GONE);

                }

                @Override
                public void onKeyboardHide(int Orientation) {
                    Log.e("键盘", "关闭");
                    keyboardIsShow = false;
                    // When the menu button closed the keyboard to reveal the grid, it set
                    // menuIsShow first, so the panel stays. Otherwise the panel collapses together
                    // with the keyboard.
                    if (!menuIsShow)
                        mMenuLL.setVisibility(View.GONE);
                }
            });
        }
    }

    private void getMessage(boolean isReset) {
        try {
            // A reset starts the cursor at the current time, so the first query returns the newest
            // page.
            if (isReset)
                messageDate = new Date();
            List<HChartMessage> messages;
            // Picks the query by kind of chat: one whose partner bcn is the user's own, a store
            // chat by store number, or a person chat by bcn.
            if (mChat.getTargetBcn().equals(UserSession.getPersonal().getBlessingCardNumber()))
                messages = HChartMessageService.getAllMessageByMyBcn(mChat.getTargetBcn(), mPageCount, messageDate);
            else if (mChat.getTargetStoreNO() != null)
                messages = HChartMessageService.getAllMessageByStoreNO(mChat.getTargetStoreNO(), mPageCount, messageDate);
            else
                messages = HChartMessageService.getAllMessageByBcn(mChat.getTargetBcn(), mPageCount, messageDate);
            // A full page means more may exist. For example, 15 results keep paging on, while 9
            // results stop it. If the history ends exactly on a full page, one more query returns
            // empty and then stops paging.
            havaNext = messages.size() == mPageCount;
            // Moves the cursor to the date of the last returned message so the next page continues
            // from there. An empty page leaves the cursor where it was.
            if (!messages.isEmpty())
                messageDate = messages.get(messages.size() - 1).getMessageDate();
            for (HChartMessage message : messages) {
                System.out.println(message.toString());
                Log.e(message.getId().toString(), "" + message.getMessageDate().getTime());
                // Opening the chat marks each loaded unread message as read and clears its unread
                // count in the database.
                if (message.getIsRead() == 0) {
                    message.setIsRead(1);
                    message.setNotReadNumber(0);
                    HChartMessageService.update(message);
                }
            }
            // On fresh loads only, a goods card for product is appended after the stored messages.
            // It is not written through HChartMessageService, so each reset builds it again.
            if (product != null && isReset) {
                HChartMessage hChartMessage = new HChartMessage();
                hChartMessage.setGoodsName(product.getGoods().getGoodsName());
                hChartMessage.setGoodsImagePath(product.getGoods().getGoodsPictureLink());
                hChartMessage.setGoodsPirce(product.getGoods().getGoodsOutPrice());
                hChartMessage.setStoreAgentProductId(product.getStoreAgentProductId());
                hChartMessage.setMessageDate(new Date());
                messages.add(hChartMessage);
            }
            // A fresh load replaces what the list shows, so coming back to the screen shows each
            // message once.
            if (isReset)
                adapter.getMessageList().clear();
            adapter.addMessageList(messages, isReset);
            // Lets the scroll listener start the next page load.
            isLooding=false;
            if (isReset)
                mRecyclerView.smoothScrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //设置所有的点击监听
    private void initLstener() {
        try {


            // A press and release within 5 px on both axes counts as a tap on the list, which
            // closes the keyboard and the menu panel. The listener returns false, so the
            // RecyclerView still handles scrolling.
            mRecyclerView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    scrollX = event.getX();
                    scrollY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0) {
                    if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5 && v.getId() != 0) {
                        if (keyboardIsShow) {
                            mTextET.clearFocus();
                            immSolftManager.showKeyboard(false);
                        }
                        if (menuIsShow) {
                            menuIsShow = false;
                            mMenuLL.setVisibility(View.GONE);
                            mMenuRecyclerView.setVisibility(View.GONE);
                        }
                    }
                } else
                    return false;
                return false;
            });


            // Send results come back through HChartMessageHandler. On failure the owner's online
            // state is checked, and httpCheckOnLine may start the TCP service again.
            HChartMessageHandler.setOnChartMessageSendRespListener(new HChartMessageHandler.OnChartMessageSendRespListener() {
                @Override
                public void onMessageSendResp(boolean success, int id, HChartMessage hChartMessage) {//发送消息检测
                    Log.e(TAG, hChartMessage.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!success) {
                                    httpCheckOnLine(mChat.getOwnerBcn());
                                    Log.e(TAG, "发送失败");
                                } else
                                    Log.e(TAG, "发送成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });

            mTextET.addTextChangedListener(new TextWatcher() {//文字改变监听
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text shows mYuYinIV, mBiaoQingIV and mQiTaIV. Any text swaps them for
                    // the send button, so the button is visible only when there is something to
                    // send.
                    if (s.length() == 0) {
                        mSendingButtonTV.setVisibility(View.GONE);
                        mYuYinIV.setVisibility(View.VISIBLE);
                        mBiaoQingIV.setVisibility(View.VISIBLE);
                        mQiTaIV.setVisibility(View.VISIBLE);
                    } else {
                        mSendingButtonTV.setVisibility(View.VISIBLE);
                        mYuYinIV.setVisibility(View.GONE);
                        mBiaoQingIV.setVisibility(View.GONE);
                        mQiTaIV.setVisibility(View.GONE);
                    }
                }
            });
            mTextET.setOnTouchListener(new View.OnTouchListener() {//输入框触摸监听
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On release, if the panel is closed, it is animated in over 500 ms and the
                    // keyboard is opened, so the panel holds the keyboard-sized space under the
                    // input row. Returning false keeps the EditText's own touch handling for focus
                    // and the cursor.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (mMenuLL.getVisibility() == View.GONE) {
                            TranslateAnimation animation = new TranslateAnimation(1f, 1f, 0f, 1f);
                            animation.setDuration(500);
                            mMenuLL.startAnimation(animation);
                            mMenuLL.setVisibility(View.VISIBLE);
                            mRecyclerView.smoothScrollToPosition(0);
                            //点击控件使其获取焦点并弹出键盘
                            immSolftManager.showKeyboard(true);
                        }
                    }
                    return false;
                }
            });
            mLayoutDownCL.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Each move hit-tests the finger against the bounds of the two overlay icons.
                    // It sets yuYinAction to 1 over the left icon, to 2 over the right icon, or
                    // back to 0 elsewhere, and reloads the icon images only when the action
                    // changes. Returning true consumes the gesture, so the later ACTION_UP still
                    // reaches this listener.
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (event.getX() > mYuYinLiftIV.getX() && event.getY() > mYuYinLiftIV.getY()
                                && event.getX() < (mYuYinLiftIV.getX() + mYuYinLiftIV.getWidth()) && event.getY() < (mYuYinLiftIV.getY() + mYuYinLiftIV.getHeight())) {
                            if (yuYinAction != 1) {
                                Log.w(TAG, "取消发送录音");
                                yuYinAction = 1;
                                GlideApp.with(NewsActivity.this).load(R.mipmap.icon_news_x_big).into(mYuYinLiftIV);
                                GlideApp.with(NewsActivity.this).load(R.mipmap.icon_news_wen_little).into(mYuYinRightIV);
                            }
                        } else if (event.getX() > mYuYinRightIV.getX() && event.getY() > mYuYinRightIV.getY()
                                && event.getX() < (mYuYinRightIV.getX() + mYuYinRightIV.getWidth()) && event.getY() < (mYuYinRightIV.getY() + mYuYinRightIV.getHeight())) {
                            if (yuYinAction != 2) {
                                Log.w(TAG, "录音转文字");
                                yuYinAction = 2;
                                GlideApp.with(NewsActivity.this).load(R.mipmap.icon_news_x_little).into(mYuYinLiftIV);
                                GlideApp.with(NewsActivity.this).load(R.mipmap.icon_news_wen_big).into(mYuYinRightIV);
                            }
                        } else if (yuYinAction != 0) {
                            Log.w(TAG, "发送录音");
                            yuYinAction = 0;
                            GlideApp.with(NewsActivity.this).load(R.mipmap.icon_news_x_little).into(mYuYinLiftIV);
                            GlideApp.with(NewsActivity.this).load(R.mipmap.icon_news_wen_little).into(mYuYinRightIV);
                        }
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() > mMusic.getY() && event.getX() > mMusic.getX() && event.getX() < (mMusic.getWidth() + mMusic.getX())) {
                        try {
                            yuYinAction = 0;
                            Log.w(TAG, "开始录音");
                            mNewsMusicUtil.startRecord();
                            GlideApp.with(NewsActivity.this).load(R.mipmap.icon_news_x_little).into(mYuYinLiftIV);
                            GlideApp.with(NewsActivity.this).load(R.mipmap.icon_news_wen_little).into(mYuYinRightIV);
                            mYuYinImageCL.setVisibility(View.VISIBLE);
                            mYuYinView.setVisibility(View.VISIBLE);
                            mYuYinImageCL.bringToFront();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP && mYuYinImageCL.getVisibility() == View.VISIBLE) {
                        try {
                            mYuYinImageCL.setVisibility(View.GONE);
                            mYuYinView.setVisibility(View.GONE);
                            filePath = mNewsMusicUtil.stopRecord();
                            Log.w(TAG, "结束录音" + filePath);
                            if (filePath == null)
                                Toast.makeText(NewsActivity.this, "录制失败", Toast.LENGTH_SHORT).show();
                            else {
                                switch (yuYinAction) {
                                    case 0://发送语音
                                        httpFileUpload(UP_FILE, filePath, mNewsMusicUtil.getTime());
                                        break;
                                    case 1://取消发送
                                        File file = new File(filePath);
                                        if (file.exists())
                                            file.delete();
                                        break;
                                }
                                filePath = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //检测用户是否在线
    private void httpCheckOnLine(String bcn) throws Exception {
        // Posts the chat owner's bcn with this device's id and type. A reply whose resCode is 101
        // starts TcpClientServer again; other codes do nothing.
        HttpUtilPost util = new HttpUtilPost();
        util.setUrl(Interface.checkOnline);
        util.add("bcn", bcn);
        util.add("deviceId", GetIpUtils.IP);
        util.add("deviceType", "APP_XF");
        util.post(new PostCallBack() {
            @Override
            public void onFailure(String ex, int httpCode, int resCode) {
                Toast.makeText(NewsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response, int resCode) {
                BeanResult result = JSON.parseObject(response, BeanResult.class);
                if (result.getResCode() == 101) {
                    Log.e(TAG, "已掉线");
                    TcpClientServer.startService(NewsActivity.this);
                }
            }
        });
    }

    /**
     * Shared click target for the views that have click listeners; it dispatches on the view id.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mSendingButtonTV://文本发送
                    send(HChartMessage.MessageType.Text);
                    break;
                case R.id.mTitleSearchIV://打电话按钮
                    // The confirm dialog shows toTitle and the number. Only the OK button places
                    // the call through CallUtils.
                    HDialog.HDialogBuilder.builder(this, HDialog.DialogType.Confirm)
                            .setTitle("确定拨打" + toTitle + "的电话？\n" + mChat.getTargetPhone())
                            .setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
                                @Override
                                public void onOk(String value) {
                                    CallUtils.init(NewsActivity.this).setPhone(mChat.getTargetPhone()).call();
                                }
                            })
                            .setOnCancelButtonClickListener("取消", new HDialog.OnCancelButtonClickListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .show();
                    break;
                case R.id.mQiTaIV://菜单
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Three cases. If the panel is open and the keyboard is up, menuIsShow
                            // is set before the keyboard is hidden, so onKeyboardHide keeps the
                            // panel and the grid takes the keyboard's place. If the panel is open
                            // without the keyboard, the button closes it. If the panel is closed,
                            // it opens with the grid, first leaving record mode if mMusic was
                            // showing.
                            if (mMenuLL.getVisibility() == View.VISIBLE) {
                                if (keyboardIsShow) {
                                    menuIsShow = true;
                                    mTextET.clearFocus();
                                    immSolftManager.showKeyboard(false);
                                    mMenuRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    menuIsShow = false;
                                    mMenuLL.setVisibility(View.GONE);
                                    mMenuRecyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                menuIsShow = true;
                                if (mMusic.getVisibility() == View.VISIBLE) {
                                    GlideApp.with(NewsActivity.this).load(R.mipmap.icon_yuyin).into(mYuYinIV);
                                    mMusic.setVisibility(View.GONE);
                                    mTextET.setVisibility(View.VISIBLE);
                                    mLayoutDownCL.setVisibility(View.GONE);
                                }
                                mMenuLL.setVisibility(View.VISIBLE);
                                mMenuRecyclerView.setVisibility(View.VISIBLE);
                                mRecyclerView.smoothScrollToPosition(0);

                            }
                        }
                    });
                    break;
                case R.id.mYuYinIV://语音输入
                    // Toggles between record mode and text mode. Record mode shows mMusic and
                    // mLayoutDownCL, hides the text box and closes the keyboard and panel. Text
                    // mode brings the text box back and, if the keyboard was down, opens it with
                    // the panel sized for it.
                    if (mMusic.getVisibility() == View.GONE) {
                        GlideApp.with(this).load(R.mipmap.icon_news_jianpan).into(mYuYinIV);
                        mMusic.setVisibility(View.VISIBLE);
                        mTextET.setVisibility(View.GONE);
                        mLayoutDownCL.setVisibility(View.VISIBLE);
                        mRecyclerView.smoothScrollToPosition(0);
                        if (keyboardIsShow) {
                            immSolftManager.showKeyboard(false);
                            mMenuLL.setVisibility(View.GONE);
                            mMenuRecyclerView.setVisibility(View.GONE);
                        }
                        if (menuIsShow) {
                            mMenuLL.setVisibility(View.GONE);
                            menuIsShow = false;
                            mMenuRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        GlideApp.with(this).load(R.mipmap.icon_yuyin).into(mYuYinIV);
                        mMusic.setVisibility(View.GONE);
                        mTextET.setVisibility(View.VISIBLE);
                        mLayoutDownCL.setVisibility(View.GONE);
                        mRecyclerView.smoothScrollToPosition(0);
                        if (!keyboardIsShow) {
                            mMenuLL.setVisibility(View.VISIBLE);
                            immSolftManager.showKeyboard(true);
                            mMenuRecyclerView.setVisibility(View.GONE);
                            menuIsShow = false;
                        }
                    }
                    break;
                case R.id.mReturnIV://返回
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The shorter overloads pass null for the file and the duration, which only Image and Music
     * messages use.
     */
    private void send(HChartMessage.MessageType messageType) {
        send(messageType, null, null);
    }

    private void send(HChartMessage.MessageType messageType, String file) {
        send(messageType, file, null);
    }

    /**
     * Builds a complete message from the chat's partner fields and the signed-in user's profile.
     */
    private void send(HChartMessage.MessageType messageType, String file, Long musicTime) {
        try {
            HChartMessage message = new HChartMessage();
            switch (messageType) {
                case Text:
                    String str = mTextET.getText().toString();
                    // An empty text box sends nothing.
                    if (str.length() == 0)
                        return;
                    message.setMessage(str);
                    break;
                case Goods:
                    message.setGoodsName(product.getGoods().getGoodsName());
                    message.setGoodsImagePath(product.getGoods().getGoodsPictureLink());
                    message.setGoodsPirce(product.getGoods().getGoodsOutPrice());
                    message.setStoreAgentProductId(product.getStoreAgentProductId());
                    break;
                case Image:
                    message.setImage(file);
                    break;
                case Music:
                    message.setMusic(file);
                    message.setMusicTime(musicTime);
                    break;
            }
            // The id is a fixed prefix followed by the send time in milliseconds.
            message.setMessageId("XT" + new Date().getTime());
            message.setReceiverBcn(mChat.getTargetBcn());
            message.setSenderBcn(UserSession.getPersonal().getBlessingCardNumber());
            message.setMessageType(messageType.val());
            message.setMessageDate(new Date());
            message.setSenderHeadPic(UserSession.getPersonal().getHeadImage());
            message.setSenderName(UserSession.getPersonal().getTrueName());
            message.setSenderPhone(UserSession.getPersonal().getPhone());
            message.setReceiverName(mChat.getTargetName());
            message.setReceiverHeadPic(mChat.getTargetHeadPic());
            message.setReceiverPhone(mChat.getTargetPhone());
            message.setReceiverStoreNO(mChat.getTargetStoreNO());
            message.setReceiverStoreName(mChat.getTargetStoreName());
            message.setReceiverStoreHeadPic(mChat.getTargetStoreHeadPic());
            // Outgoing messages start marked unread with an unread count of 1.
            message.setNotReadNumber(1);
            message.setIsRead(0);
            message.setSenderIden(mChat.getOwnerIden());
            message.setReceiverIden(mChat.getTargetIden());
            // Shown in the list before it is sent. A text send clears the text box only after the
            // message has been built from it.
            adapter.addMessage(message);
            Log.w("message发送", message.toString());
            if (messageType == HChartMessage.MessageType.Text)
                mTextET.setText("");
            mRecyclerView.smoothScrollToPosition(0);
            // The delivery result comes back through the send-response listener set in
            // initLstener.
            HChartMessageHandler.sendChartMessage(this, mChat.getTargetBcn(), message);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //图片选择器
    private void requestCode(int maxSelect) {
        // maxSelect caps how many images can be picked. The camera, preview and cropping are
        // enabled, and the result returns under imageRequestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelect)
                .isCamera(true)
                .previewImage(true)
                .enableCrop(true)
                .isDragFrame((true))
                .scaleEnabled(true)
                .hideBottomControls(true)
                .forResult(imageRequestCode);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == imageRequestCode) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : result) {
                        String path;
                        // Uses the cropped file when the image was cropped but not compressed, the
                        // compressed file whenever compression ran, and the original file
                        // otherwise. Each picked image is uploaded on its own.
                        if (media.isCut() && !media.isCompressed()) {
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        Log.e("path", path);
                        httpFileUpload(UP_IMAGE, path);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void httpFileUpload(String fileType, String filePath) {
        httpFileUpload(fileType, filePath, null);
    }

    private void httpFileUpload(String fileType, String filePath, Long musicTime) {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.fileUpload);
            post.add("fileType", fileType);
            List<HttpUtilFileArg> files = new ArrayList<>();
            HttpUtilFileArg file = null;
            // Images upload as JPEG with compression and a progress dialog. Voice clips (UP_FILE)
            // upload as M4A without either.
            if (fileType.equals(UP_IMAGE)) {
                file = new HttpUtilFileArg(HttpUtilFileArg.IMAGE_JPG, "file", filePath, filePath);
                post.setCompressEnable(true);
                post.setProgressDialogEnable(this, true);
            }
            HttpUtilFileArg finalFile = file;
            // Exactly one part named file goes into the request, chosen by fileType.
            files.add(fileType.equals(UP_FILE) ? new HttpUtilFileArg(HttpUtilFileArg.AUDIO_M4A, "file", filePath, filePath) : finalFile);
            post.setFiles(files);
            post.postFile(new PostCallBack() {
                @Override
                public void onFailure(String ex, int httpCode, int resCode) {
                    Toast.makeText(NewsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    Log.e("网络连接失败", httpCode + "--" + ex);
                }

                @Override
                public void onResponse(String response, int resCode) {
                    try {
                        Log.e("上传文件", response + 11);
                        BeanNewResult<HcyFiles> fileList = JSON.parseObject(response, new TypeReference<BeanNewResult<HcyFiles>>(HcyFiles.class) {
                        });
                        // On resCode 100 the server's file path becomes the message content. A
                        // voice clip's local file is deleted only after its message has been sent.
                        if (fileList.getResCode() == 100) {
                            if (fileType.equals(UP_IMAGE)) {
                                send(HChartMessage.MessageType.Image, fileList.getData().getFilePath());
                            }
                            if (fileType.equals(UP_FILE)) {
                                send(HChartMessage.MessageType.Music, fileList.getData().getFilePath(), musicTime);
                                File file = new File(filePath);
                                if (file.exists())
                                    file.delete();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the audio helper and, if the keyboard is still up, hides it.
        mNewsMusicUtil.onDestroy();
        if (keyboardIsShow) {
            immSolftManager.showKeyboard(false);
        }

    }

}
