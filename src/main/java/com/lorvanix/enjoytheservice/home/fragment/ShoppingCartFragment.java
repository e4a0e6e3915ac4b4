/*
 * Shows the user's shopping cart as a paged list of products grouped by store, with item and store
 * check boxes, a select-all box, a running total of checked items and a manage mode that turns the
 * bottom button from checkout into delete. Each page from the server is flattened into
 * shoppingCartList, where the first product of a store is marked start and the last end;
 * selection, totals and rollback all walk that flat list by position using those markers. Adapter
 * callbacks change the list locally, redraw it, recompute the total through setMoney and then send
 * the change to the server, putting back the saved row when the update is rejected. The first page
 * loads from onCreateView, on pull-to-refresh, after deletions and in onStart when the static
 * needUpdate flag is set; further pages load as the list scrolls near its end.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.BeanParent;
import com.lorvanix.enjoytheservice.bean.GoodsAttribute;
import com.lorvanix.enjoytheservice.bean.GoodsAttributeGroup;
import com.lorvanix.enjoytheservice.bean.ShoppingCart;
import com.lorvanix.enjoytheservice.bean.ShoppingCartAgentStore;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.SelectGroupDialog;
import com.lorvanix.enjoytheservice.home.adapter.ShoppingCartAdapter;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsStoreActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.OrderReadyActivity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter.AttributeGroup1Adapter;
import com.lorvanix.enjoytheservice.tcp.news.NewsListActivity;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.service.HChartMessageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import qiu.niorgai.StatusBarCompat;

//购物车碎片
public class ShoppingCartFragment extends Fragment {


    /**
     * Static, so other screens can request a reload without a reference to this fragment; onStart
     * consumes it by loading page one and setting it back to false.
     */
    public static boolean needUpdate = false;//静态更新变量

    /**
     * Unread-message badge; getNotRedeMessage hides it first and shows it again only when unread
     * messages exist, while haveNewNews only ever shows it.
     */
    TextView mMessageDianDianTV;
    ImageView mNews;
    ConstraintLayout mtoNews;
    RelativeLayout include;
    TextView textView20;
    ConstraintLayout constraintLayout5;
    ImageView imageView5;
    TextView textView30;
    LinearLayout onCarisNull;
    View view2;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    RecyclerView mRecyclerView;
    CheckBox mSelectAllRadioButton;
    TextView mAllMoney;
    LinearLayout mMoneyLL;
    TextView mSettlementTV;

    SwipeRefreshLayout mSwipeRefreshLayout;
    private ShoppingCartAdapter adapter;


    /**
     * Rows of one store are contiguous: the first carries isStart, the last isEnd, and a store
     * with a single product has both flags on the same row. The head checked flag is only set and
     * read on start rows.
     */
    private List<ShoppingCart> shoppingCartList;//数据集合,即全部的数据集合,包括全部地点,全部的多个商品 => 以商家为单位
    private List<GoodsAttributeGroup> listData;//商品的属性分组的集合
    private boolean isSetting = false;//设置标记,用来判断是否点了管理按钮.点了之后不让加减与选择商品了
    /**
     * Raised before a next-page request and lowered by one when that request fails while still the
     * latest, so after a failure it again names the last page that loaded.
     */
    private int pageNumber = 1;//当前页页码,产生分页加载的时候用
    private int pageCount = 10;//分页加载时,每页获取商品的数量
    private boolean isLoading = false;//加载标记,防止多次触发加载
    private boolean haveNext = true;//是否还有下一页数据的标记,防止无效请求
    /**
     * Set just before a local change is shown (quantity edit or attribute dialog);
     * httpUpdateCarGoods captures it and puts it back at the row's position if the server rejects
     * the change.
     */
    private ShoppingCart mShoppingCart; //修改购物车数据时暂存的原始对象,请求失败时用于还原
    private AttributeGroup1Adapter groupAdapter;//属性分组的适配器
    /**
     * Compared by value inside httpUpdateCarGoods, which only tests whether the type equals
     * "group".
     */
    private final String updateCartNumber = "number"; //更新购物车数据时,单更新数量或单更新规格,方便判断接口请求与合理处理
    private final String updateCartGroup = "group"; //更新购物车数据时,单更新数量或单更新规格,方便判断接口请求与合理处理
    /**
     * Index the attribute dialog's onOK writes to; a later httpGetGroup call overwrites it, so it
     * always refers to the most recently opened row.
     */
    private int myPosition;//临时位置

    private boolean showNews; //是否显示消息入口的标记


    //****************消息*******************

    public void haveNewNews() {//接收到新消息的时候才调用,
        // Only shows the badge; hiding it is left to getNotRedeMessage when the fragment next
        // starts.
        mMessageDianDianTV.setVisibility(View.VISIBLE);
    }

    //****************消息*******************

    public ShoppingCartFragment(){

    }

    /**
     * onCreateView reads this flag to show or hide the message entry; the no-argument constructor
     * leaves it false.
     */
    public ShoppingCartFragment(boolean showNews) {
        this.showNews = showNews;
    }

    /**
     * showNews goes to the constructor, and the Bundle set as arguments carries no values.
     */
    public static ShoppingCartFragment newInstance(boolean showNews) {//返回一个购物车碎片对象,需要一个是否显示消息入口的标记
        ShoppingCartFragment fragment = new ShoppingCartFragment(showNews);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {//暂无用
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on each start, so a cart changed from another screen is reloaded whenever the
        // fragment comes back to the foreground.
        if (needUpdate) {//若一个标记在其他地方改动了,则需要更新
            getSHoppingCartIsFirst();//来获取最新的购物车大数据
            needUpdate = false;//更新后,记得还原标记
        }
        // Runs on every start, after the optional reload, so the badge is re-evaluated each time.
        getNotRedeMessage();//获取未读消息的状态,决定是否显示小红点
    }

    private void getNotRedeMessage(){
        // Hidden first so the badge disappears once nothing is unread; if the database query
        // throws, list stays null and the badge stays hidden.
        mMessageDianDianTV.setVisibility(View.GONE);
        List<HChartMessage> list = null;
        try {
            list = HChartMessageService.getAllNotRedMessage();//获取所有未读的消息
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() != 0) {//有未读消息
            mMessageDianDianTV.setVisibility(View.VISIBLE);
        }
    }




    @Override
    public void onHiddenChanged(boolean hidden) {//可以显隐时,修改状态栏状态
        super.onHiddenChanged(hidden);
        // When hidden, the bar turns white with dark icons for whatever screen shows next; when
        // shown again, the red bar with light icons from onCreateView comes back.
        if (hidden) {
            // requireNonNull throws if the fragment is not attached to an activity at this point.
            StatusBarCompat.setStatusBarColor(Objects.requireNonNull(getActivity()), getResources().getColor(R.color.white));
            StatusBarCompat.changeToLightStatusBar(getActivity());

        } else {
            StatusBarCompat.setStatusBarColor(Objects.requireNonNull(getActivity()), getResources().getColor(R.color.redf5));
            StatusBarCompat.cancelLightStatusBar(getActivity());

        }
    }




    //************************生命周期函数********************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflating or binding throws, the exception is only printed and view may be returned
        // as null.
        View view = null;
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
            // Must come before any field access below, since every view field here is filled by
            // the generated binder.
            ButterKnife.bind(this, view);
            StatusBarCompat.setStatusBarColor(Objects.requireNonNull(getActivity()), getResources().getColor(R.color.redf5));//初始化状态栏
            StatusBarCompat.cancelLightStatusBar(getActivity());

            if (showNews) {
                mtoNews.setVisibility(View.VISIBLE);
            }else{
                mtoNews.setVisibility(View.GONE);
            }


            mTitleNameTV.setText("购物车");
            mTitleSetTV.setText("管理");


            // Created before the adapter, scroll listener and first request so every callback has
            // a list to walk.
            shoppingCartList = new ArrayList<>();//数据集合,需要初始化,

            onCarisNull.setVisibility(View.GONE);//不显示空白提示界面
            // The adapter reports item, store, quantity and attribute actions through
            // shoppintCartListener, whose positions index shoppingCartList.
            adapter = new ShoppingCartAdapter(getContext(), shoppintCartListener);//购物车适配器
            mRecyclerView.setAdapter(adapter);//设置到列表中
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(manager);//使用线性管理器
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//滑动到底部时加载更多
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    super.onScrolled(recyclerView, dx, dy);
                    // Example with 10 items: if the last fully visible index is 8, 10 - 8 = 2 is
                    // below 3 and the next page is requested; at index 6 the gap is 4 and nothing
                    // happens.
                    int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();//判断滑动位置来加载更多
                    // Only downward scrolls count; isLoading blocks another request until the
                    // current page is handled, and haveNext stops requests once a short page has
                    // arrived.
                    if (dy > 0) {
                        if (!isLoading) {
                            if (haveNext) {
                                if ((adapter.getItemCount() - lastVisibleItemPosition) < 3) {
                                    // Set before the call so scroll events arriving during the
                                    // request are ignored.
                                    isLoading = true;
                                    getSHoppingCartIsNext();//获取下一页的商品数据
                                }
                            }
                        }
                    }
                }
            });

            mSelectAllRadioButton.setOnClickListener(new View.OnClickListener() {//直接控制全选,
                @Override
                public void onClick(View view) {
                    // The box has already toggled when onClick runs, so isChecked gives the new
                    // state.
                    boolean isSelect = mSelectAllRadioButton.isChecked();//记录全选的标记
                    for (ShoppingCart shoppingCart : shoppingCartList) {
                        // Head flags are set only on start rows, which is where updateStoreChecked
                        // and the adapter's store callbacks read them.
                        if (shoppingCart.isStart()) {
                            shoppingCart.setHeadChecked(isSelect);//直接修改头标记
                        }
                        shoppingCart.setChecked(isSelect);//直接修改每个商品的标记
                    }
                    adapter.setData(shoppingCartList);//重置数据
                    if (isSelect) {
                        setMoney();//重新统计
                    } else {
                        // Nothing is checked after clearing, so the total is written directly
                        // instead of recalculated.
                        mAllMoney.setText("0.0");
                    }
                }
            });


            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {//下拉刷新
                @Override
                public void onRefresh() {
                    // Reloads from page one, which clears shoppingCartList and resets pageNumber
                    // and haveNext.
                    getSHoppingCartIsFirst();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the first page is still requested if part of the setup above threw.
        getSHoppingCartIsFirst();//在这里获取第一页数据
        return view;
    }

    //************************生命周期函数********************************


    //************************逻辑函数********************************

    private void setMoney() {
        // In manage mode the total row is hidden, so item checks there leave the shown total
        // unchanged.
        if (isSetting) {//设置状态,直接返回
            return;
        }
        try {
            // Sums amount times unit price over checked rows: a row with amount 2 and an attribute
            // price of 15.5 adds 31.0; a row with no positive attribute price uses the goods price
            // instead.
            double allMoney = 0;
            for (int i = 0; i < shoppingCartList.size(); i++) {//循环判断选择的地方
                if (shoppingCartList.get(i).isChecked()) {
                    ShoppingCart cart = shoppingCartList.get(i);
                    if (cart.getGoodsOutPrice() != null && cart.getGoodsOutPrice() > 0) {//判断是不是有额外的规格价格
                        allMoney += cart.getAmount() * cart.getGoodsOutPrice();//若有规格价格,则使用规格价格
                    } else {
                        allMoney += cart.getAmount() * cart.getProduct().getGoods().getGoodsOutPrice();//否则使用原价
                    }
                }
            }
            // The double is shown as its string form, so a total of 31 appears as 31.0.
            mAllMoney.setText("" + allMoney);//设置价格
        } catch (Exception e) {//出错时不更新价格
            e.printStackTrace();
        }
    }

    /**
     * Keeps a store's head flag in step after one item's box changes: it finds the store's start
     * row by walking back from position, checks the head only when every row up to the store's end
     * row is checked, and clears the head when an item under a checked head is unchecked.
     */
    private void updateGoodsChecked(ShoppingCart cart, int position, boolean checked) {
        shoppingCartList.get(position).setChecked(checked);//更新原始数据中的标记
        int headIndex = position;//所属商家头部的position
        if (!cart.isStart()) {//若不是头部
            // Walking back finds the store's start because a store's rows are contiguous; for rows
            // 3 (start), 4, 5 (end) and position 5, the loop stops at 3.
            for (int i = position; i >= 0; i--) {
                if (shoppingCartList.get(i).isStart()) {//循环向前判断并找到头部
                    headIndex = i;
                    break;
                }
            }
        }

        if (checked) {//当前待修改的点是需要选中的时,
            boolean isAllSelect = true;//先假装全选,以后有其他的不选中则修改
            // With rows 3 (start), 4 and 5 (end) all checked, the loop passes 3 and 4 and breaks
            // at 5 on its end flag, leaving isAllSelect true; if row 4 were unchecked it would
            // break there with false.
            for (int i = headIndex; i < shoppingCartList.size(); i++) {//循环判断是否是全选了
                if (shoppingCartList.get(i).isChecked()) {
                    if (shoppingCartList.get(i).isEnd()) {//到了这家商家的最后一个商品
                        break;
                    }
                } else {
                    //但凡有一个不选中,则不全选
                    isAllSelect = false;
                    break;
                }
            }
            if (isAllSelect) { //若这一家商品全选了,则改变他总的选择控件
                updateStoreChecked(shoppingCartList.get(headIndex), headIndex, true);

            }
        } else {
            if (shoppingCartList.get(headIndex).isHeadChecked()) {//若头部已经勾选了,但是仍然这里取消了,则需要重新设置头部标记
                updateStoreChecked(shoppingCartList.get(headIndex), headIndex, false);
            }
        }

    }

    /**
     * Sets one store's head flag and keeps the select-all box in step; item flags are left to the
     * caller. Checking a head ticks select-all only when every page is loaded and every start
     * row's head is checked, and unchecking any head clears select-all.
     */
    private void updateStoreChecked(ShoppingCart cart, int position, boolean checked) {

        shoppingCartList.get(position).setHeadChecked(checked);//正式修改头部标记
        if (checked) {
            // While more pages may exist, stores not yet loaded could be unchecked, so select-all
            // is left unchanged.
            if (!haveNext) {//判断是否还有下一页接口,以及判断数据是否已经全了
                //全部商品加载完成
                boolean isAllSelect = true;//事先假设都选择,若有一个没选择,则不是全选
                for (ShoppingCart shoppingCart : shoppingCartList) {//循环判断
                    if (shoppingCart.isStart()) {//只判断头部标记
                        if (!shoppingCart.isHeadChecked()) {
                            isAllSelect = false;
                            break;
                        }
                    }
                }
                if (isAllSelect) {//若全选,则改变全选标记
                    mSelectAllRadioButton.setChecked(true);
                }
            }
        } else {//取消选择时直接取消,选择时需要判断是否全选了
            if (mSelectAllRadioButton.isChecked()) {
                mSelectAllRadioButton.setChecked(false);
            }
        }
    }

    /**
     * Adapter callbacks; each receives a row and its index in shoppingCartList, the list last
     * passed to adapter.setData.
     */
    ShoppingCartAdapter.OnShoppintCartListener shoppintCartListener = new ShoppingCartAdapter.OnShoppintCartListener() {
        @Override
        public void onGoodsDate(ShoppingCart date) {
            GoodsDateActivity.startActivity(getActivity(), date.getProduct().getStoreAgentProductId());
        }

        @Override
        public void onGoStoreDate(ShoppingCart date) {
            GoodsStoreActivity.startActivity(getActivity(), date.getProduct().getAgentStoreNO());
        }

        @Override
        public void onGoodsCheckedChange(ShoppingCart currentCart, int position, boolean checked) {
            // Flags are updated first, then the adapter redraws and the total is recomputed from
            // the new flags.
            updateGoodsChecked(currentCart, position, checked);
            adapter.setData(shoppingCartList);
            setMoney();
        }

        @Override
        public void onStoreCheckedChange(ShoppingCart currentCart, int position, boolean checked) {
            // updateStoreChecked changes only the head and the select-all box; this loop then sets
            // every item from the start row through the store's end row.
            updateStoreChecked(currentCart, position, checked);
            for (int i = position; i < shoppingCartList.size(); i++) {
                shoppingCartList.get(i).setChecked(checked);
                if (shoppingCartList.get(i).isEnd()) {
                    break;
                }
            }
            adapter.setData(shoppingCartList);
            setMoney();
        }

        @Override
        public void onUpDateGoodsNumber(ShoppingCart getCart, int position) {
            // The old row is saved before the adapter's edited object takes its place, so
            // httpUpdateCarGoods can put it back if the server rejects the new amount.
            mShoppingCart = shoppingCartList.get(position); //保存原始购物车对象,接口请求失败时还原
            shoppingCartList.set(position, getCart);
            adapter.setData(shoppingCartList);
            setMoney();
            httpUpdateCarGoods(getCart, position, updateCartNumber);//上传数据更新本地数据
        }

        @Override
        public void onStartSelectGroup(ShoppingCart cart, int position) {
            // Nothing changes locally until the attribute request returns and the dialog's OK is
            // pressed.
            httpGetGroup(cart, position);
        }
    };

    /**
     * Handles the three views given click listeners by the generated binder, telling them apart by
     * id.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mTitleSetTV:
                    // Toggling manage mode in either direction clears every check, the select-all
                    // box and the total, so a selection made for checkout is not carried into
                    // delete or back.
                    if (isSetting) {//退出管理状态
                        mTitleSetTV.setText("管理");
                        mSettlementTV.setText("结算");
                        mSettlementTV.setBackgroundResource(R.drawable.button_colorbg);
                        mSettlementTV.setTextColor(getResources().getColor(R.color.white));
                        mMoneyLL.setVisibility(View.VISIBLE);
                        isSetting = false;
                    } else {
                        mTitleSetTV.setText("完成");
                        mSettlementTV.setText("删除");
                        mSettlementTV.setBackgroundResource(R.drawable.bg_o_red1);
                        mSettlementTV.setTextColor(getResources().getColor(R.color.redf5));
                        mMoneyLL.setVisibility(View.GONE);
                        isSetting = true;
                    }
                    for (ShoppingCart sa : shoppingCartList) {
                        if (sa.isStart()) {
                            sa.setHeadChecked(false);
                        }
                        sa.setChecked(false);
                    }
                    mAllMoney.setText("0.0");
                    mSelectAllRadioButton.setChecked(false);
                    adapter.setData(shoppingCartList);
                    break;
                case R.id.mSettlementTV:
                    // Collects checked rows in list order; the same button deletes them in manage
                    // mode and opens checkout otherwise.
                    List<ShoppingCart> allCheckdList = new ArrayList<>();//准备一个选择的集合
                    for (int i = 0; i < shoppingCartList.size(); i++) {
                        if (shoppingCartList.get(i).isChecked()) {
                            allCheckdList.add(shoppingCartList.get(i));//循环判断
                        }
                    }
                    if (allCheckdList.size() > 0) {
                        if (isSetting) {//若是设置
                            // Deletion starts at index 0 and proceeds one item per request;
                            // httpDelCarGoods reloads the cart after the last one succeeds.
                            httpDelCarGoods(allCheckdList, 0); //删除选中的商品
                        } else {
                            OrderReadyActivity.startActivityOnCart(getActivity(), allCheckdList);//进入结算页面
                        }
                    } else {
                        Toast.makeText(getContext(), "请选择商品", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.mtoNews:
                    NewsListActivity.startAction(getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //************************逻辑函数********************************


    //************************网络********************************
    private void getSHoppingCartIsFirst() {//获取初页
        // Resetting haveNext lets paging resume after an earlier short page had stopped it.
        pageNumber = 1;
        haveNext = true;
        httpGetShoppingCartByStore(pageNumber);
    }


    private void getSHoppingCartIsNext() {//获取下一页
        // Raised before the request; the failure paths in httpGetShoppingCartByStore lower it
        // again if it still equals the requested page.
        pageNumber++;
        httpGetShoppingCartByStore(pageNumber); //继续往下获取
    }

    /**
     * The parameter shadows the field, so inside the callbacks pageNumber is the page this request
     * asked for, while ShoppingCartFragment.this.pageNumber is the field's current value.
     */
    private void httpGetShoppingCartByStore(int pageNumber) {
        try {
            HttpUtilPost util = new HttpUtilPost();
            util.setUrl(Interface.shoppingCart);
            util.add("type", "getByStore");
            util.add("shoppingCardNumber", UserSession.getPersonal().getShoppingCardNumber());//直接传购物车账号
            util.add("pageNumber", pageNumber);//分页所用
            util.add("pageCount", pageCount);//分页使用
            // The spinner shows for every page request, not only pull-to-refresh, and both
            // callbacks switch it off.
            mSwipeRefreshLayout.setRefreshing(true); //开启刷新
            util.post(new PostCallBack() {
                @Override
                public void onFailure(String e, int returnCode, int httpCode) {
                    Toast.makeText(getContext(), "网络链接异常", Toast.LENGTH_SHORT).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Rolls back only next-page requests that are still the latest: asking for
                    // page 3 and failing sets the field back to 2 and reopens paging, while a
                    // failed page 1 changes nothing.
                    if (pageNumber > 1 && ShoppingCartFragment.this.pageNumber == pageNumber) {
                        isLoading = false;
                        ShoppingCartFragment.this.pageNumber--;
                    }
                }

                @Override
                public void onResponse(String response, int resultCode) {
                    Log.e("获取购物车数据", response);
                    BeanNewResult<ShoppingCartAgentStore> result = JSON.parseObject(response, new TypeReference<BeanNewResult<ShoppingCartAgentStore>>() {
                    });
                    mSwipeRefreshLayout.setRefreshing(false); //请求结束,关闭刷新
                    if (result.getResCode() == 100) {
                        // A page shorter than pageCount is the last one: with pageCount 10, a page
                        // of 7 entries sets haveNext to false. Entries are stores, each carrying
                        // its own product list.
                        if (result.getListData().size() < pageCount) { //在这里判断是否有下一页数据
                            haveNext = false;
                        }
                        if (pageNumber == 1) {
                            // getSum, not the page length, decides between the empty view and the
                            // count in the title.
                            if (result.getSum() == 0) {
                                onCarisNull.setVisibility(View.VISIBLE);
                                mTitleNameTV.setText("购物车");
                            } else {
                                onCarisNull.setVisibility(View.GONE);
                                mTitleNameTV.setText("购物车(" + result.getSum() + ")"); //若有数据,才标注数量
                            }

                            // Page one replaces the whole list; later pages are appended.
                            onGetFiestShoppingCart(result); //处理获取到的第一页数据
                        } else {
                            onGetNextShoppingCart(result); //处理获取到的下一页数据
                        }
                    } else if (pageNumber > 1 && ShoppingCartFragment.this.pageNumber == pageNumber) {
                        isLoading = false;
                        ShoppingCartFragment.this.pageNumber--;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a further page in the flat layout, marking each store's first and last product. When
     * select-all is ticked, the new rows arrive checked with their head flag set, so the new
     * stores match the ticked box.
     */
    private void onGetNextShoppingCart(BeanNewResult<ShoppingCartAgentStore> result) {
        boolean isSelectAll = mSelectAllRadioButton.isChecked(); //判断是否在全选状态
        List<ShoppingCart> allList = new ArrayList<>();
        for (ShoppingCartAgentStore mCartAgentStore : result.getListData()) {
            List<ShoppingCart> list = mCartAgentStore.getProducts();
            // Stores without products are skipped, so list.get(0) always has a row to mark.
            if (list == null || list.size() == 0) {
                continue;
            }
            if (isSelectAll) {
                for (ShoppingCart ssa : list) {
                    ssa.setChecked(true);
                }
                list.get(0).setHeadChecked(true);
            }
            // For a store with one product both calls hit the same row, making it start and end at
            // once.
            list.get(0).setStart(true);
            list.get(list.size() - 1).setEnd(true);
            allList.addAll(list);

        }
        // Appended after the existing rows, so positions of rows already shown do not change.
        shoppingCartList.addAll(allList);
        adapter.setData(shoppingCartList);
        // Cleared only after the rows are in place, which reopens the scroll trigger.
        isLoading = false;
    }

    /**
     * Replaces the whole list with page one; rows come fresh from the response, so check flags
     * from before the reload are not carried over.
     */
    private void onGetFiestShoppingCart(BeanNewResult<ShoppingCartAgentStore> result) {
        shoppingCartList.clear();
        List<ShoppingCart> allList = new ArrayList<>();
        if (result.getListData() != null && result.getListData().size() > 0) {
            for (ShoppingCartAgentStore mCartAgentStore : result.getListData()) {
                List<ShoppingCart> list = mCartAgentStore.getProducts();
                if(list != null && list.size() > 0){
                    list.get(0).setStart(true);
                    list.get(list.size() - 1).setEnd(true);
                    allList.addAll(list);
                }
            }
        }
        shoppingCartList.addAll(allList);
        adapter.setData(shoppingCartList);
    }

    /**
     * Takes a JSON round-trip copy of the row so the dialog edits a separate object, remembers the
     * position, then fetches the goods' attribute groups and opens SelectGroupDialog when the
     * result code is 100.
     */
    private void httpGetGroup(ShoppingCart cart, int position) { //获取这个商品所有属性的请求
        try {
            mShoppingCart = JSON.parseObject(JSON.toJSONString(cart), ShoppingCart.class); // a copy: OK changes the row in the list
            myPosition = position;//缓存位置,供属性回调使用
            HttpUtilPost util = new HttpUtilPost();
            util.setUrl(Interface.goodsAttributeOpt);
            util.add("interfaceType", "getAttribute");
            util.add("goodsId", cart.getProduct().getGoods().getGoodsId());
            util.setProgressDialogEnable(getContext(), true);
            util.post(new PostCallBack() {
                @Override
                public void onFailure(String e, int returnCode, int httpCode) {
                    Toast.makeText(getContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int resultCode) {
                    Log.e("获取商品规格数据", response);
                    BeanNewResult<GoodsAttributeGroup> result = JSONObject.parseObject(response, new TypeReference<BeanNewResult<GoodsAttributeGroup>>(GoodsAttributeGroup.class) {
                    });
                    if (result.getResCode() == 100) {
                        // Stored in the listData field; the dialog itself is built from the copied
                        // row in mShoppingCart.
                        listData = result.getListData(); //赋值列表数据
                        SelectGroupDialog dialog = new SelectGroupDialog(getContext(),mShoppingCart);//创建
                        dialog.show();//显示并进行监听
                        dialog.OnCartClickListener(new SelectGroupDialog.OnCartClickListener() {
                            @Override
                            public void onOK(HashMap<String, GoodsAttribute> attrs, double outPrice, int number) {
                                // Rebuilds the row's attributes from the chosen map and joins
                                // their ids with a trailing comma, so ids 4 and 9 give "4,9," in
                                // the HashMap's iteration order.
                                StringBuilder  sa = new StringBuilder ();

                                // The row's attribute list is cleared and refilled in place; the
                                // raw List cast lets GoodsAttribute objects be added whatever the
                                // declared element type is.
                                shoppingCartList.get(myPosition).getAttributes().clear(); //确定后,更新规格信息
                                for (Map.Entry<String, GoodsAttribute> entry : attrs.entrySet()) { //循环更新-value,
                                    sa.append(entry.getValue().getGoodsAttributeId()).append(",");//拼接规格的Id
                                    ((List) shoppingCartList.get(myPosition).getAttributes()).add(entry.getValue());//给购物车更新规格对象
                                }
                                shoppingCartList.get(myPosition).setAttributeIdList(sa.toString());//更新id
                                // outPrice becomes the per-unit price setMoney uses whenever it is
                                // above zero.
                                shoppingCartList.get(myPosition).setGoodsOutPrice(outPrice);//更新额外价格
                                adapter.setData(shoppingCartList);
                                setMoney();
                                // updateCartGroup makes the attribute id list part of the request;
                                // mShoppingCart still holds the copy taken before the dialog,
                                // which becomes the rollback value.
                                httpUpdateCarGoods(shoppingCartList.get(myPosition), myPosition, updateCartGroup);//发送接口请求更新规格
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the amount, plus attribute ids for group updates, for one row. On failure it restores
     * the row saved before the change; on result code 101 it drops this row and refreshes the
     * existing row whose id the server returned. The third parameter shadows the field of the same
     * name and is compared against "group", the value of updateCartGroup.
     */
    private void httpUpdateCarGoods(ShoppingCart cart, int position, String updateCartNumber) {//更新购物车接口
        try {
            // Captured now because a later edit can replace mShoppingCart before this response
            // arrives.
            ShoppingCart savedCart = mShoppingCart; //本次请求对应的原始对象
            HttpUtilPost util = new HttpUtilPost();
            util.setUrl(Interface.shoppingCart);
            util.add("type", "update");
            util.add("shoppingCartId", cart.getShoppingCartId());
            util.add("amount", cart.getAmount());
            if (updateCartNumber.equals("group")) { //只有更新规格时才上传规格id
                util.add("attributeIdList", cart.getAttributeIdList());
            }
            util.post(new PostCallBack() {
                @Override
                public void onFailure(String e, int returnCode, int httpCode) {
                    Toast.makeText(getContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
                    // Rollback uses the entry saved when this request was sent. The position is
                    // the one captured when the request was sent.
                    shoppingCartList.set(position, savedCart);//更新失败,修改到正常状态
                    adapter.setData(shoppingCartList);
                    setMoney();
                }

                @Override
                public void onResponse(String response, int resultCode) {
                    Log.e("更新shoppingCart数据", response);
                    BeanNewResult<ShoppingCart> bean = JSONObject.parseObject(response, new TypeReference<BeanNewResult<ShoppingCart>>(ShoppingCart.class) {
                    });
                    if (bean.getResCode() == 100) {
                        // Clears the saved entry only if no newer edit has replaced it in the
                        // meantime.
                        if (mShoppingCart == savedCart) {
                            mShoppingCart = null; //请求成功,不再需要暂存的原始对象
                        }
                    }else{
                        if (bean.getResCode() == 101) { //修改后与已有的同属性购物车合并,需要找到已有条目并同步勾选状态
                            // Removal shifts later rows up, so position now points at the row that
                            // followed. If the removed row started a store with more rows, that
                            // next row becomes the start and takes over the head flag; if it ended
                            // the store, the row before becomes the end. A row that was both start
                            // and end needs no repair.
                            ShoppingCart removed = shoppingCartList.remove(position); //移除当前条目
                            if (removed.isStart() && !removed.isEnd()) {
                                shoppingCartList.get(position).setStart(true);
                                shoppingCartList.get(position).setHeadChecked(removed.isHeadChecked());
                            } else if (removed.isEnd() && !removed.isStart()) {
                                shoppingCartList.get(position - 1).setEnd(true);
                            }
                            for (int i = 0; i < shoppingCartList.size(); i++) { //查找已有的同属性购物车
                                // The returned object replaces the matched row but keeps that
                                // row's check, head, start and end flags and its attributes, so
                                // grouping and selection stay as they were.
                                if (bean.getData().getShoppingCartId() == shoppingCartList.get(i).getShoppingCartId()) { //找到相同的对象,即存在的同属性购物车
                                    bean.getData().setChecked(shoppingCartList.get(i).isChecked()); //重新更新勾选状态
                                    bean.getData().setHeadChecked(shoppingCartList.get(i).isHeadChecked()); //重新设置头部勾选状态
                                    bean.getData().setStart(shoppingCartList.get(i).isStart()); //重新设置头部状态
                                    bean.getData().setEnd(shoppingCartList.get(i).isEnd()); //重新设置底部状态
                                    bean.getData().setAttributes(shoppingCartList.get(i).getAttributes()); //同步规格属性
                                    shoppingCartList.set(i,bean.getData());//全部修改上
                                    break;
                                }
                            }
                            adapter.setData(shoppingCartList); //刷新列表
                            setMoney();
                        }else { //失败
                            // Any other result code restores the saved row, the same way a network
                            // failure does.
                            Toast.makeText(getContext(), "数据更新失败", Toast.LENGTH_SHORT).show();
                            shoppingCartList.set(position, savedCart);//更新失败,修改到正常状态
                            adapter.setData(shoppingCartList);
                            setMoney();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes items one request at a time: each response with result code 100 recurses with
     * position + 1, and when position reaches the list size the first page is reloaded. For three
     * items it deletes 0, 1 and 2, then reloads at position 3; a failure or any other code ends
     * the chain without a reload.
     */
    private void httpDelCarGoods(List<ShoppingCart> carList, int position) {
        try {
            // With an empty list this reloads at once; the caller only starts a deletion when at
            // least one row is checked.
            if (position == carList.size()) { //全部删除完成后,重新请求一次数据
                getSHoppingCartIsFirst();
                return;
            }
            ShoppingCart cart = carList.get(position);
            HttpUtilPost util = new HttpUtilPost();
            util.setUrl(Interface.shoppingCart);
            util.add("type", "del");
            util.add("shoppingCartId", cart.getShoppingCartId());
            util.post(new PostCallBack() {
                @Override
                public void onFailure(String e, int returnCode, int httpCode) {
                    Toast.makeText(getContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int resultCode) {//通过解析json判断结果
                    Log.e("更新shoppingCart数据", response);
                    BeanParent bean = JSONObject.parseObject(response, BeanParent.class);
                    if (bean.getResCode() == 100) {
                        httpDelCarGoods(carList, position + 1); //成功了继续删除下一个
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    //************************网络********************************
}
