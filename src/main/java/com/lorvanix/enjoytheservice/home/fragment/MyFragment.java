/*
 * Shows the signed-in user's profile page and serves as the entry point to its sub-screens.
 * onCreateView inflates the layout and lets ButterKnife fill the view fields. onStart then sends
 * three HTTP requests (profile, follow count, favorite count) and runs a local unread-message
 * check, and each response callback writes its result into those views. The profile response is
 * cached in mBuyerMsg and mUser, which initView and the info-layout click read. The binder routes
 * every tap to onClick, which picks the target screen by view id, and the status bar colour
 * follows the fragment's shown/hidden state.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanBuyerMessageResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.GoodsFavorite;
import com.lorvanix.enjoytheservice.bean.HBlogFollow;
import com.lorvanix.enjoytheservice.bean.HuaxiaUserTable;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.home.InfoPerfectActivity;
import com.lorvanix.enjoytheservice.home.mine.aboutUs.AboutUsActivity;
import com.lorvanix.enjoytheservice.home.mine.setting.SettingActivity;
import com.lorvanix.enjoytheservice.home.myAccount.MyAccountActivity;
import com.lorvanix.enjoytheservice.home.myCoupons.MyCouponsActivity;
import com.lorvanix.enjoytheservice.home.servicemTickling.ServiceTicklingActivity;
import com.lorvanix.enjoytheservice.login.LoginNewActivity;
import com.lorvanix.enjoytheservice.memberAndSalesperson.MemberApplyActivity;
import com.lorvanix.enjoytheservice.myChildModule.collection.CollectionActivity;
import com.lorvanix.enjoytheservice.myChildModule.collection.CollectionServiceActivity;
import com.lorvanix.enjoytheservice.myChildModule.disputes.DisputesApplyListActivity;
import com.lorvanix.enjoytheservice.myChildModule.order.MyOrderActivity;
import com.lorvanix.enjoytheservice.myChildModule.order.fragment.OrderFragment;
import com.lorvanix.enjoytheservice.tcp.news.NewsListActivity;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.service.HChartMessageService;

import java.util.List;
import java.util.Objects;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import qiu.niorgai.StatusBarCompat;

/**
 * 我的
 */

public class MyFragment extends Fragment implements View.OnClickListener {
    // Views are bound by MyFragment$$ViewBinder
    ConstraintLayout my_setting;
    LinearLayout mInfoLayout;
    CircleImageView mHeadPic;
    TextView mNameTV;
    TextView mFollowNumTV;//关注
    /**
     * Two sources write to mLikeNumTV: initView uses the profile's collectionCount and
     * httpGetCollectionList uses the favorites sum. Whichever response arrives last is the value
     * shown.
     */
    TextView mLikeNumTV;//喜欢
    TextView mMemberUserTV;//会员用户
    ImageView mMemberUserIV;
    LinearLayout mMemberLayout;
    ConstraintLayout my_coupons;//优惠券

    /**
     * Each onStart hides this dot and recomputes it from local storage; haveNewNews can show it
     * between starts.
     */
    TextView mMessageDianDianTV;//消息大红点

    Group mCollectionGroup;//我的收藏

    /**
     * myActivity is hidden in onCreateView, and nothing in this class makes it visible again.
     */
    ConstraintLayout myActivity;

    /**
     * Both fields stay null until the first profile response arrives and are then set together.
     * They are never cleared, so after a later failed request the earlier values remain.
     */
    private BeanBuyerMessageResult mBuyerMsg;
    private HuaxiaUserTable mUser;

    /**
     * The arguments bundle is attached empty; nothing is put into it.
     */
    public static MyFragment newInstance() {
        MyFragment f = new MyFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * 显示/隐藏切换时调用,切换状态栏颜色
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the bar turns white in light-status-bar mode (dark icons) for the screen
        // shown next. When shown again, it returns to the primary colour with light mode
        // cancelled. requireNonNull throws if the fragment is detached when this runs.
        if (hidden) {
            StatusBarCompat.setStatusBarColor(Objects.requireNonNull(getActivity()), getResources().getColor(R.color.white));
            StatusBarCompat.changeToLightStatusBar(getActivity());
        } else {
            StatusBarCompat.setStatusBarColor(Objects.requireNonNull(getActivity()), getResources().getColor(R.color.colorPrimary));
            StatusBarCompat.cancelLightStatusBar(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        // This sets the same colours as the shown branch of onHiddenChanged, because that callback
        // does not fire on first display.
        StatusBarCompat.setStatusBarColor(Objects.requireNonNull(getActivity()), getResources().getColor(R.color.colorPrimary));
        StatusBarCompat.cancelLightStatusBar(getActivity());
        myActivity.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // These calls run on every start, so returning from a sub-screen refreshes the profile,
        // both counts and the unread dot. The three requests are independent, and their callbacks
        // may complete in any order.
        buyerMessage();
        getNotRedeMessage();
        httpGetCollectionServiceList();//关注的祝福页
        httpGetCollectionList();//商品收藏
    }

    //有新消息来
    public void haveNewNews() {
        // This shows the dot without querying storage; the next onStart recomputes the dot and may
        // hide it again.
        mMessageDianDianTV.setVisibility(View.VISIBLE);
    }

    //获取所有未阅读消息
    private void getNotRedeMessage() {
        // The dot is hidden first so it stays off unless the query proves unread messages exist. A
        // failed query is treated the same as an empty result.
        mMessageDianDianTV.setVisibility(View.GONE);
        List<HChartMessage> messages;
        try {
            messages = HChartMessageService.getAllNotRedMessage();
        } catch (Exception e) {
            e.printStackTrace();
            messages = null;
        }
        if (messages == null || messages.size() == 0) {
            return;
        }
        mMessageDianDianTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_setting:
                SettingActivity.startAction(getActivity());
                break;
            case R.id.mInfoLayout:
                // Until the profile response arrives, mUser is null and this tap does nothing. A
                // non-null true name opens the edit form with the current user; a null name opens
                // the add form instead.
                if (mUser != null) {
                    if (mUser.getTrueName() != null) {
                        InfoPerfectActivity.startActionForUpdate(getActivity(), mUser, null);
                    } else {
                        InfoPerfectActivity.startActionForAdd(getActivity(), null);
                    }
                }
                break;
            case R.id.mMemberLayout:
                MemberApplyActivity.startAction(getActivity());
                break;
            case R.id.my_coupons:
                MyCouponsActivity.startAction(getActivity());
                break;
            case R.id.my_disputes:
                DisputesApplyListActivity.startActivity(getActivity());
                break;
            case R.id.my_account:
                MyAccountActivity.startAction(getActivity());
                break;
            case R.id.my_about:
                AboutUsActivity.startAction(getActivity());
                break;
            case R.id.mAllOrderLL://全部
                MyOrderActivity.startAction(getActivity(), OrderFragment.OrderType.ALL);
                break;
            case R.id.mDaifukuanTv://待付款
                MyOrderActivity.startAction(getActivity(), OrderFragment.OrderType.WaitPayment);
                break;
            case R.id.mDaifahuoTv://待发货
                MyOrderActivity.startAction(getActivity(), OrderFragment.OrderType.WaitShipment);
                break;
            case R.id.mDaishouhuoTv://待收获
                MyOrderActivity.startAction(getActivity(), OrderFragment.OrderType.WaitReceiving);
                break;
            case R.id.mDaipingjiaTv://待评价
                MyOrderActivity.startAction(getActivity(), OrderFragment.OrderType.WaitEvaluation);
                break;
            case R.id.mTuiHuanTv://售后
                MyOrderActivity.startAction(getActivity(), OrderFragment.OrderType.Service);
                break;
            case R.id.mtoNews:
                NewsListActivity.startAction(getActivity());
                break;
            case R.id.mServiceTicklingLayout:
                ServiceTicklingActivity.startAction(getActivity());
                break;
            case R.id.my_exit://退出登录
                // Only the OK button of this confirmation dialog acts. It opens the login screen
                // and finishes the host activity, so pressing back does not return to this page.
                HDialog.HDialogBuilder
                        .builder(getContext(), HDialog.DialogType.Confirm)
                        .setTitle("确定退出登录吗")
                        .setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
                            @Override
                            public void onOk(String text) {
                                Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        })
                        .show();
                break;

            // This case is reached both by the Group's own listener and by taps on any member
            // view, which the binder forwards through performClick.
            case R.id.mCollectionGroup://我的收藏(商品)
                CollectionActivity.startAction(getActivity());
                break;
            case R.id.mCollectionGroupLeft://我的收藏(服务/欣祝福页)
                CollectionServiceActivity.startAction(getActivity());
                break;
        }
    }

    //用户信息
    private void buyerMessage() {
        // The outer try catches failures while building the request, for example a null from
        // UserSession.getPersonal(). In that case no request is sent and the views keep their old
        // values.
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.buyerMessage);
            post.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String error_msg, int error_code, int requestNo) {
                    // On failure the callback only shows a toast; the getActivity check skips the
                    // toast once the fragment is detached.
                    if (getActivity() != null) Toast.makeText(getActivity(), "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestNo) {
                    try {
                        BeanBuyerMessageResult beanBuyerMessageResult = JSON.parseObject(result, BeanBuyerMessageResult.class);
                        // A null parse result leaves the cached user and views unchanged, and a
                        // parse exception is only logged.
                        if (beanBuyerMessageResult != null) {
                            mBuyerMsg = beanBuyerMessageResult;
                            mUser = beanBuyerMessageResult.getUser();
                            initView(mUser);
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

    //初始化视图
    private void initView(HuaxiaUserTable user) {
        // Any exception here, such as a null user, stops the remaining updates and is only logged.
        // Views already set before the failure keep their new values.
        try {
            mNameTV.setText(user.getTrueName());
            mLikeNumTV.setText(String.valueOf(mBuyerMsg.getCollectionCount()));
            // Glide shows the placeholder image until the head picture loads or if the load fails.
            GlideApp.with(getActivity())
                    .load(Config.Url(user.getHeadPic()))
                    .placeholder(R.mipmap.man)
                    .into(mHeadPic);
            // isMember picks both the label and the icon: members get the "诚信用户" text with
            // R.mipmap.guan, and everyone else gets the apply prompt with the gray icon.
            if (mBuyerMsg.isMember()) {
                mMemberUserTV.setText("诚信用户");
                mMemberUserIV.setImageResource(R.mipmap.guan);
            } else {
                mMemberUserTV.setText("开通诚信用户");
                mMemberUserIV.setImageResource(R.mipmap.guan_gray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关注(祝福页)
    private void httpGetCollectionServiceList() {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.followList);
            post.add("followUserBcn", UserSession.getPersonal().getBlessingCardNumber());
            // pageNumber and pageCount are both sent as 0, and only the reported sum is used,
            // never the list entries.
            post.add("pageNumber", 0);
            post.add("pageCount", 0);
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String error_msg, int error_code, int requestNo) {
                    if (getActivity() != null) Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestNo) {
                    try {
                        // The full response body is logged at error level under this tag.
                        Log.e("我的关注",result);
                        BeanNewResult<HBlogFollow> beanNewResult = JSON.parseObject(result, new TypeReference<BeanNewResult<HBlogFollow>>(HBlogFollow.class) {
                        });
                        // resCode 100 is the branch treated as success. The count comes from
                        // getSum and becomes a string through concatenation with "". Any other
                        // code shows a generic toast.
                        if (beanNewResult.getResCode() == 100) {
                            mFollowNumTV.setText("" + beanNewResult.getSum());
                        } else {
                            Toast.makeText(getActivity(), "异常", Toast.LENGTH_SHORT).show();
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

    //商品收藏列表
    private void httpGetCollectionList() {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.goodsFavoriteList);
            // This request has the same shape as the follow-list request, but it goes to the
            // favorites endpoint and is keyed by bcn.
            post.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            post.add("pageNumber", 0);
            post.add("pageCount", 0);
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String error_msg, int error_code, int requestNo) {
                    if (getActivity() != null) Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestNo) {
                    try {
                        Log.e("获取商品收藏列表",result);
                        BeanNewResult<GoodsFavorite> beanNewResult = JSON.parseObject(result, new TypeReference<BeanNewResult<GoodsFavorite>>(GoodsFavorite.class) {
                        });
                        if (beanNewResult.getResCode() == 100) {
                            // This overwrites mLikeNumTV, the same view initView fills from
                            // collectionCount, so the later of the two responses decides what is
                            // shown.
                            mLikeNumTV.setText("" + beanNewResult.getSum());
                        } else {
                            Toast.makeText(getActivity(), "异常", Toast.LENGTH_SHORT).show();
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


}
