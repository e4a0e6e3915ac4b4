/*
 * Shows the user's chat list and keeps it current. Each onStart rebuilds the rows from the local
 * chat store and asks the server for history only when that store holds no chats. It then
 * registers a listener that, for every incoming message, moves the sender's row to the top or adds
 * a new one there. Long-pressing a row opens a floating menu whose delete and pin buttons act on
 * the pressed row, which checkedMessage holds until setNewsWindow hides the menu and clears it.
 * initView, run from onCreate after the views are bound, creates the adapter that every later step
 * reads and changes, so it must run before onStart.
 */
package com.lorvanix.enjoytheservice.tcp.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.BeanNews;
import com.lorvanix.enjoytheservice.bean.HChatRecords;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.tcp.client.HChartMessageHandler;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageUtil;
import com.lorvanix.enjoytheservice.tcp.news.adapter.NewsListAdapter;
import com.lorvanix.enjoytheservice.utils.DpUtil;
import com.lorvanix.enjoytheservice.utils.NewsUtil;
import com.lorvanix.enjoytheservice.utils.NotificationUtil;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.domain.HChat;
import com.lorvanix.greendao.service.HChartMessageService;
import com.lorvanix.greendao.service.HChartService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import qiu.niorgai.StatusBarCompat;

public class NewsListActivity extends ParentActivity {

    //region 变量
    // 控件由 NewsListActivity$$ViewBinder 绑定
    ImageView mReturnIV;
    TextView mTitleNameTV;
    RelativeLayout relativeLayout;
    RecyclerView mRecyclerView;
    TextView mButtonBgTV;
    TextView mDelNewsTV;
    TextView mUpNewsTV;
    LinearLayout mSetNewsLL;

    private Integer checkedPosition; // 被长按的条目
    private BeanNews checkedMessage; // 被长按的消息
    /**
     * Created in initView; every row addition, move and removal goes through it, and its list is
     * the one the receive listener searches.
     */
    private NewsListAdapter adapter;
    /**
     * Page number handed to getMessageList in setChartMessage; nothing in this class changes it
     * from 1.
     */
    private Integer mPageCount = 1;
    /**
     * Scratch key for the chat being expanded in setChartMessage: the store number for store
     * chats, the bcn for member chats, reset to null for each chat.
     */
    private String toBcn;
    //endregion

    //region 启动NewsListActivity
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, NewsListActivity.class);
        activity.startActivity(intent);
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置这个Activity所用到的布局
        setContentView(R.layout.activity_news_list);
        //绑定控件
        ButterKnife.bind(this);
        //设置状态栏的颜色和调整状态栏文字深色
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.view));
        StatusBarCompat.changeToLightStatusBar(this);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Rows are rebuilt on every start, so changes saved to the store while another screen
            // was open show up on return; true allows the server request when the store is empty.
            setChartMessages(true);

            // Registers through a static setter on HChartMessageHandler; the row work below is
            // posted to the UI thread so the adapter is not touched from the caller's thread.
            HChartMessageHandler.setOnChartMessageReceiveListener(new HChartMessageHandler.OnChartMessageReceiveListener() {
                @Override
                public void onMessageReceive(HChartMessage message) {
                    try {

                        Log.e("列表页面接收信息", message.toString());
                        // 通知栏响应
                        NotificationUtil.onMessage(NewsListActivity.this, message);
                        // The row's lookup, the chat's update and the move to the top run together
                        // on the UI thread, so the next message finds the rows where this one left
                        // them.
                        NewsListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //判断消息列表里面是否包含好友，如果包含就置顶
                                    List<BeanNews> messageList = adapter.getMessageList();
                                    boolean isContain = false;
                                    BeanNews beanNews = null;
                                    int position = 0;
                                    // Looks for the sender's row. The sender's iden is compared
                                    // with the chat's target iden first; then a member message (no
                                    // store number) matches on the chat's target bcn, and a store
                                    // message matches on the chat's target store number. For
                                    // example, a message from store S1 with iden 2 matches a row
                                    // whose chat has target iden 2 and target store S1, whichever
                                    // bcn sent it.
                                    for (int i = 0; i < messageList.size(); i++) {
                                        // 分为商家与会员判断
                                        if (message.getSenderIden() == messageList.get(i).gethChat().getTargetIden()) {
                                            //判断消息是否是会员发的
                                            if (message.getSenderStoreNO() == null) {
                                                if (messageList.get(i).gethChat().getTargetBcn().equals(message.getSenderBcn())) {
                                                    isContain = true;
                                                    position = i;
                                                    break;
                                                }
                                            } else {
                                                if (messageList.get(i).gethChat().getTargetStoreNO() != null && messageList.get(i).gethChat().getTargetStoreNO().equals(message.getSenderStoreNO())) {
                                                    isContain = true;
                                                    position = i;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // Marks the new message unread (0) before it is shown; history
                                    // loaded from the server in this class is stored with 1
                                    // instead.
                                    message.setIsRead(0);
                                    HChat hChat = null;
                                    if (isContain) {
                                        beanNews = messageList.get(position);
                                        // The count continues from the row's last message only if
                                        // that message was still unread; otherwise it restarts. A
                                        // row whose last message was unread with a count of 3
                                        // becomes 4, and one whose last message was read becomes
                                        // 1.
                                        if (beanNews.getNewsMessage() != null && beanNews.getNewsMessage().getIsRead() == 0) {
                                            beanNews.setNotReadNum(messageList.get(position).getNotReadNum() + 1L);
                                        } else {
                                            beanNews.setNotReadNum(1L);
                                        }
                                        hChat = beanNews.gethChat();
                                        if (beanNews.gethChat().getTargetBcn() != message.getSenderBcn()) {
                                            // The sender's bcn, head picture, name and phone are
                                            // copied onto the chat, which is saved below.
                                            hChat.setTargetBcn(message.getSenderBcn());
                                            hChat.setTargetHeadPic(message.getSenderHeadPic());
                                            hChat.setTargetName(message.getSenderName());
                                            hChat.setTargetPhone(message.getSenderPhone());
                                        }
                                        // Replaced only after the unread check above, which must
                                        // still read the row's previous message.
                                        beanNews.setNewsMessage(message);
                                    } else {
                                        //把此条消息保存到会话列表
                                        message.setNotReadNumber(1);
                                        // HChartMessageHandler has already stored the sender's new chat; it is
                                        // shown here and not saved again, because hChat stays null on this path.
                                        beanNews = new BeanNews(HChartService.getChart(message.getSenderBcn(), message.getSenderStoreNO(), message.getSenderIden()));
                                        // A new row starts at one unread, matching the count set
                                        // on the message.
                                        beanNews.setNotReadNum(1L);
                                        beanNews.setNewsMessage(message);
                                    }
                                    if (hChat != null) {
                                        //保存变动资料到会话
                                        HChartService.saveOrUpdate(hChat);
                                    }
                                    // setTop gets the row's old index when the row already exists,
                                    // and null when the adapter must insert it.
                                    if (isContain) {
                                        //如果包含这个消息就让他置顶
                                        adapter.setTop(beanNews, position);
                                    } else {
                                        //添加一条List进去，并置顶
                                        adapter.setTop(beanNews, null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Called on the receiving thread right after the row work is posted, so it
                        // can run before the row has moved.
                        startTip(NewsListActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region 将消息设置到消息列表
    //1.在服务器查询最新的消息保存到本地
    //2.获取本地的消息设置到列表
    private void setChartMessages(boolean isHttpGet) {
        try {
            // Clearing first makes every call rebuild the list instead of appending to rows from
            // an earlier start.
            adapter.getMessageList().clear();
            List<HChat> messageList = HChartService.getAllMessage();
            System.out.println("取出" + messageList.size() + "个");
            // Only a call that allows it and finds no local chats goes to the server; the response
            // path calls back with false, so an account with no history does not loop into
            // repeated requests.
            if (isHttpGet && messageList.size() == 0) {
                httpGetUserChatLog();
            } else {
                setChartMessage(messageList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region 展开会话
    private void setChartMessage(List<HChat> list) throws Exception {

        // All rows are built first and handed to the adapter in one call at the end.
        List<BeanNews> messageList = new ArrayList<>();
        for (HChat hChat : list) {
            BeanNews beanNews = new BeanNews(hChat);
            toBcn = null;
            // Chat type 2 is keyed by the target store number and type 4 by the target bcn; a chat
            // of any other type is still added, with no shown message and no unread count set.
            switch (hChat.getChatType()) {
                case 2:
                    toBcn = hChat.getTargetStoreNO();
                    // Takes the first entry of page mPageCount, read up to the current time, as
                    // the row's shown message; an empty result leaves the row without one.
                    List<HChartMessage> listMessageByStoreNO = HChartMessageService.getMessageList(null, toBcn, mPageCount, new Date());
                    if (listMessageByStoreNO != null && listMessageByStoreNO.size() > 0) {
                        beanNews.setNewsMessage(listMessageByStoreNO.get(0));
                    }
                    // The unread count comes from the store separately, not from the page just
                    // read.
                    beanNews.setNotReadNum(HChartMessageService.getNotReadMessage(null, toBcn));
                    break;
                case 4:
                    toBcn = hChat.getTargetBcn();
                    List<HChartMessage> listMessageByBcn = HChartMessageService.getMessageList(toBcn, null, mPageCount, new Date());
                    if (listMessageByBcn != null && listMessageByBcn.size() > 0) {
                        beanNews.setNewsMessage(listMessageByBcn.get(0));
                    }
                    beanNews.setNotReadNum(HChartMessageService.getNotReadMessage(toBcn, null));
                    break;
            }
            messageList.add(beanNews);
        }
        adapter.addMessageList(messageList);
    }

    //endregion

    //region 初始化界面
    private void initView() {
        try {
            // 设置布局管理器，装备设配器
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(manager);
            adapter = new NewsListAdapter(this);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnNewsItemClickListener(new NewsListAdapter.OnNewsItemClickListener() {
                @Override
                public void onLongClick(BeanNews message, float y, int position) {
                    //响应用户长按时间
                    try {
                        NewsListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Opening goes through setNewsWindow, which clears the checked
                                // row, so the pressed row and message are stored only afterwards.
                                setNewsWindow(View.VISIBLE, false);
                                checkedPosition = position;
                                checkedMessage = message;
                                // The pin button's label follows the chat's current pin flag, so
                                // the same button both pins and unpins.
                                if (checkedMessage.gethChat().getIsTop()) {
                                    mUpNewsTV.setText("取消置顶");
                                } else {
                                    mUpNewsTV.setText("置顶");
                                }
                                // Places the menu 100 dp, converted to pixels, below the pressed
                                // point; with y at 300 and 100 dp equal to 200 px, the menu's top
                                // sits at 500.
                                mSetNewsLL.setY(y + DpUtil.DPtoPX(NewsListActivity.this, 100));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClick(BeanNews message, int position) {
                    //跳转到聊天界面
                    try {
                        NewsActivity.startAction(NewsListActivity.this, null, message.gethChat());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The menu keeps a fixed x of 350 pixels; only its y follows each long press.
            mSetNewsLL.setX(350);
            // Starts hidden, together with the background view that catches taps outside the menu.
            setNewsWindow(View.GONE, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region 按钮点击
    public void onViewClicked(View view) {
        // Every view that NewsListActivity$$ViewBinder gives a click listener ends up here, and
        // the view's id picks the case.
        switch (view.getId()) {
            case R.id.mReturnIV: //返回
                finish();
                break;
            case R.id.mButtonBgTV: //背景点击
                // Tapping outside the menu closes it and, with true, redraws the pressed row
                // before the checked row is cleared.
                setNewsWindow(View.GONE, true);
                break;
            case R.id.mDelNewsTV: //删除按钮
                try {
                    // The index is looked up again because incoming messages may have moved rows
                    // since the long press; the row leaves the adapter before its chat is deleted
                    // from the store.
                    adapter.removeMessage(adapter.getMessageList().indexOf(checkedMessage));
                    HChartService.del(checkedMessage.gethChat());
                    setNewsWindow(View.GONE, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mUpNewsTV:// 置顶
                try {
                    // Refreshes the index for the same reason as the delete case.
                    checkedPosition = adapter.getMessageList().indexOf(checkedMessage);

                    if (checkedMessage.gethChat().getIsTop()) {
                        // The pin flag is flipped before setTop so the adapter sees the new flag
                        // when it moves the row; both branches pass the same position.
                        checkedMessage.gethChat().setIsTop(false);
                        adapter.setTop(checkedMessage, checkedPosition);
                    } else {
                        checkedMessage.gethChat().setIsTop(true);
                        adapter.setTop(checkedMessage, checkedPosition);
                    }
                    // 更新数据到数据库
                    HChartService.update(checkedMessage.gethChat());
                    setNewsWindow(View.GONE, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    //endregion

    private HChartMessage setShowAndTop(HChartMessage message) throws Exception {

        // Picks the conversation partner's key: the store number when there is one, the bcn
        // otherwise. It takes the key from the receiver for messages the user sent and from the
        // sender for the rest, then copies that partner's hide and pin settings from NewsUtil onto
        // the message.
        boolean isHide;  // 隐藏
        boolean isTop;    // 置顶
        // 判断消息是自己发的吗
        if (message.getSenderBcn().equals(UserSession.getPersonal().getBlessingCardNumber())) {
            // 消息是用户自己发的
            if (message.getReceiverStoreNO() != null) {
                isHide = NewsUtil.init(this).getHideBcnSet(message.getReceiverStoreNO());
                isTop = NewsUtil.init(this).getTopBcnSet(message.getReceiverStoreNO());
            } else {
                isHide = NewsUtil.init(this).getHideBcnSet(message.getReceiverBcn());
                isTop = NewsUtil.init(this).getTopBcnSet(message.getReceiverBcn());
            }
        } else {
            // 是别人发给用户的
            if (message.getSenderStoreNO() != null) {
                isHide = NewsUtil.init(this).getHideBcnSet(message.getSenderStoreNO());
                isTop = NewsUtil.init(this).getTopBcnSet(message.getSenderStoreNO());
            } else {
                isHide = NewsUtil.init(this).getHideBcnSet(message.getSenderBcn());
                isTop = NewsUtil.init(this).getTopBcnSet(message.getSenderBcn());
            }
        }
        if (isHide) {
            message.setIsHide(true);
        } else {
            message.setIsHide(false);
        }
        if (isTop) {
            message.setIsTop(true);
        } else {
            message.setIsTop(false);
        }
        return message;
    }

    //region 插旗菜单的设置
    private void setNewsWindow(int visibility, boolean ifBg) {
        try {
            // The menu and its background are shown and hidden together.
            mSetNewsLL.setVisibility(visibility);
            mButtonBgTV.setVisibility(visibility);
            if (ifBg) {
                if (adapter != null) {
                    // Uses checkedPosition before it is cleared below, so only the row pressed
                    // last is redrawn.
                    adapter.notifyItemRangeChanged(checkedPosition, 1);
                }
            }
            // Every call, including the one that opens the menu, forgets the checked row; the
            // long-press handler sets it again afterwards.
            checkedPosition = null;
            checkedMessage = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region Http请求该用户的聊天信息
    private void httpGetUserChatLog() {
        try {
            Log.e(NewsListActivity.class.getName(), "从服务器获取聊天信息");
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.getUserChatLog);
            // Asks for the first page of up to 50 records for the user's bcn.
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("pageCount", 50);
            httpUtilPost.add("pageNumber", 1);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String error_msg, int id, int request) {
                    // On failure only a toast is shown; the list stays empty, and the next start,
                    // finding the store still empty, requests again.
                    Toast.makeText(NewsListActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        BeanNewResult<HChatRecords> beanNewResult = JSON.parseObject(response, new TypeReference<BeanNewResult<HChatRecords>>(HChatRecords.class) {
                        });
                        // A result code of 100 is treated as success; an empty list ends here
                        // without rebuilding the rows.
                        if (beanNewResult.getResCode() == 100) {
                            List<HChatRecords> messageList = beanNewResult.getListData();
                            if (messageList == null || messageList.size() == 0) {
                                return;
                            }
                            // Records are stored from the last to the first; each record's content
                            // is itself the JSON of a chat message.
                            for (int i = messageList.size() - 1; i >= 0; i--) {
                                try {
                                    HChartMessage hChartMessage = JSON.parseObject(messageList.get(i).getContent(), HChartMessage.class);
                                    // Unlike live messages, which are marked 0, history is stored
                                    // as already read.
                                    hChartMessage.setIsRead(1);
                                    Log.e(NewsListActivity.class.getName(), hChartMessage.toString());
                                    HChartMessageService.saveOrUpdate(hChartMessage);
                                    // Each partner who wrote to the user gets its chat, as a live
                                    // message's sender does in HChartMessageHandler.
                                    if (!hChartMessage.getSenderBcn().equals(UserSession.getPersonal().getBlessingCardNumber())
                                            && HChartService.getChart(hChartMessage.getSenderBcn(), hChartMessage.getSenderStoreNO(), hChartMessage.getSenderIden()) == null)
                                        ETMessageUtil.newHChat(hChartMessage);

                                } catch (Exception e) {
                                    // A record that fails to parse or save is skipped, and the
                                    // remaining records are still stored.
                                    e.printStackTrace();
                                }
                            }
                            // false rebuilds the rows from the store without another request, even
                            // if no chat was created.
                            setChartMessages(false);
                        } else {
                            Toast.makeText(NewsListActivity.this, "获取数据异常", Toast.LENGTH_SHORT).show();
                            Log.e("获取数据异常", response);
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
    //endregion


}
