/*
 * Shows a bottom sheet where the buyer picks one attribute per attribute group of a product, sets
 * a quantity and sees the price. It works in a goods mode with buy-now and add-to-cart buttons, or
 * in a cart mode with a confirm button for an existing cart entry. A constructor fixes the mode
 * and product id. onCreate binds the views, requests the groups, lays out the mode's panel and
 * wires the listeners. Each pick asks the server for a unit price, which feeds the price label and
 * the quantity buttons; the buttons report selection, price and quantity to the registered
 * listener.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanCalcPriceByAttributeResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.Goods;
import com.lorvanix.enjoytheservice.bean.GoodsAttribute;
import com.lorvanix.enjoytheservice.bean.GoodsAttributeGroup;
import com.lorvanix.enjoytheservice.bean.ShoppingCart;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.DensityUtil;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter.AttributeGroup1Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class SelectGroupDialog extends Dialog {


    //顶部商品图片
    ImageView mGoodsImage2IV;

    //顶部商品价格
    TextView mGoodsGroupMoneyTV;

    //顶部库存
    TextView mGoodsStocks;

    //顶部ConstraintLayout
    ConstraintLayout constraintLayout7;

    //mGroup中RecyclerView的声明
    RecyclerView mGroupRecylerView;

    //确定按钮的声明
    TextView mGroupBuyButtonTVl;

    //购物车模式下ConstraintLayout的声明
    ConstraintLayout mCartSelectCl;

    //减少数量的声明
    TextView mDownGoodsNumberTV;

    //数量的声明
    TextView mGoodsNumberTV;

    //增加数量的声明
    TextView mUpGoodsNumberTV;

    //TextView23
    TextView textView23;

    //加入购物车
    TextView mGroupAddCarButtonTV;

    //立即购买
    TextView mGroupBuyButtonTV;

    //GoodsSelect声明
    ConstraintLayout mGoodsSelectCl;

    //TextView18
    TextView textView18;

    /**
     * Holds the product's attribute groups. It comes from setmGroupList before onCreate, or starts
     * as an empty list, and a successful server response replaces it. Its size is the number of
     * picks the buy and add buttons demand.
     */
    private List<GoodsAttributeGroup> mGroupList;
    private AttributeGroup1Adapter groupAdapter;
    /**
     * Maps each group to its chosen attribute. It is reset in onCreate, prefilled from the cart in
     * cart mode and replaced by the adapter's map on every pick. It supplies the ids for the price
     * request and is what the listeners receive.
     */
    private HashMap<String, GoodsAttribute> mSelect;
    /**
     * Only the two product constructors set the mode. With the plain constructor it stays null,
     * and onCreate shows neither panel.
     */
    private GroupType mGroupType;
    private ShoppingCart mCart;
    private Long mGoodsId;
    private int mStock;
    private OnGoodsClickListener onGoodsClickListener;
    private double goodsPirce;
    private OnCartClickListener onCartClickListener;
    private String mGoodsImage;
    /**
     * Turns true only after a successful group response, so the buy and add buttons refuse while
     * the request is pending or after it has failed.
     */
    private boolean mGroupLoaded;
    /**
     * Price of one item: the server's calculated price, or in goods mode with no groups at
     * onCreate, the goods price. It stays null until one of these arrives, and until then quantity
     * clicks leave the price label alone.
     */
    private Double mUnitPrice;

    public SelectGroupDialog(Context context) {
        super(context, R.style.HDialog);
    }

    /**
     * 操作购物车传ShoppingCart
     *
     * @param context
     * @param shoppingCart
     */
    public SelectGroupDialog(Context context, ShoppingCart shoppingCart) {
        super(context, R.style.HDialog);
        this.mCart = shoppingCart;
        // The image, product id and stock label all come from the cart entry's product, while
        // mStock and goodsPirce stay at zero.
        this.mGoodsId = shoppingCart.getGoodsId();
        this.mGroupType = GroupType.Cart;
        mGoodsImage = shoppingCart.getProduct().getGoods().getGoodsPictureLink();
    }

    /**
     * 操作商品信息传Goods，当前价格为goods里面，不是产品表的
     *
     * @param context
     * @param goods
     */
    public SelectGroupDialog(Context context, Goods goods) {
        super(context, R.style.HDialog);
        mGroupType = GroupType.Goods;
        this.mStock = goods.getStocks();
        this.mGoodsId = goods.getGoodsId();
        // This price from the goods record is shown only when there are no groups to price by.
        this.goodsPirce = goods.getGoodsOutPrice();
        mGoodsImage = goods.getGoodsPictureLink();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selectgroup);
        ButterKnife.bind(this);
        // This keeps a list passed in through setmGroupList. Otherwise it starts empty.
        if (mGroupList == null) {
            mGroupList = new ArrayList<>();
        }

        mSelect = new HashMap<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mGroupRecylerView.setLayoutManager(layoutManager);
        groupAdapter = new AttributeGroup1Adapter(getContext());
        mGroupRecylerView.setAdapter(groupAdapter);
        GlideApp.with(getContext()).load(Config.Url(mGoodsImage)).into(mGoodsImage2IV);
        // The group request is sent before the mode setup below. Whatever list the setup gives the
        // adapter is replaced when a successful response arrives.
        httpGetGroup();

        //商品界面
        if (mGroupType == GroupType.Goods) {
            onByGoods();
            //购物车界面
        } else if (mGroupType == GroupType.Cart) {
            onByShoppingCart();
        }

        //选择规格后重新计算价格
        groupAdapter.OnAttributeClick(new AttributeGroup1Adapter.OnAttributeClick() {
            @Override
            public void onClick(HashMap<String, GoodsAttribute> selected) {
                mSelect = selected;
                httpCalcPriceByAttibute();
            }
        });

        mGroupBuyButtonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every group must have a choice once the groups have loaded. With no groups and
                // nothing chosen the check passes.
                if (!mGroupLoaded || mSelect.size() != mGroupList.size()) {
                    Toast.makeText(getContext(), "请选择规格", Toast.LENGTH_SHORT).show();
                } else {
                    if (onGoodsClickListener != null) {
                        // The price passed on is the label text parsed back to a double, so it is
                        // the total for the current quantity, not the unit price.
                        onGoodsClickListener.onBuy(mSelect, Double.valueOf(mGoodsGroupMoneyTV.getText().toString()), Integer.valueOf(mGoodsNumberTV.getText().toString()));
                    }
                    // hide keeps this dialog and its views, so a later show finds the same
                    // selection and quantity, and onCreate does not run again.
                    SelectGroupDialog.this.hide();
                }
            }
        });

        mGroupAddCarButtonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mGroupLoaded || mSelect.size() != mGroupList.size()) {
                    Toast.makeText(getContext(), "请选择规格", Toast.LENGTH_SHORT).show();
                } else {
                    if (onGoodsClickListener != null) {
                        onGoodsClickListener.onAddCar(mSelect, Double.valueOf(mGoodsGroupMoneyTV.getText().toString()), Integer.valueOf(mGoodsNumberTV.getText().toString()));
                    }
                    SelectGroupDialog.this.hide();
                }
            }
        });

        mGroupBuyButtonTVl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCartClickListener != null) {
                    // mSelect here starts as the cart entry's saved attributes and changes only
                    // when the buyer picks again.
                    onCartClickListener.onOK(mSelect, Double.valueOf(mGoodsGroupMoneyTV.getText().toString()), Integer.valueOf(mGoodsNumberTV.getText().toString()));
                }
                SelectGroupDialog.this.hide();
            }
        });

        mUpGoodsNumberTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit against stock. In Goods mode the price label is
                // recomputed from the last known unit price; in Cart mode it stays the unit price,
                // which onOK stores as the row's goodsOutPrice.
                Integer goodsNumber = Integer.valueOf(mGoodsNumberTV.getText().toString());
                goodsNumber++;
                mGoodsNumberTV.setText(goodsNumber + "");
                if (mUnitPrice != null && mGroupType == GroupType.Goods) {
                    // For example, a unit price of 12.5 with the count going from 2 to 3 sets the
                    // label to "37.5", the double's string form.
                    mGoodsGroupMoneyTV.setText((mUnitPrice * goodsNumber) + "");
                }
            }
        });

        mDownGoodsNumberTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer goodsNumber = Integer.valueOf(mGoodsNumberTV.getText().toString());
                // The quantity floor is 1. At 1 the click only shows a toast and leaves the label
                // unchanged.
                if (goodsNumber == 1) {
                    Toast.makeText(getContext(), "不能在减少了", Toast.LENGTH_SHORT).show();
                    return;
                }
                goodsNumber--;
                mGoodsNumberTV.setText(goodsNumber + "");
                if (mUnitPrice != null && mGroupType == GroupType.Goods) {
                    mGoodsGroupMoneyTV.setText((mUnitPrice * goodsNumber) + "");
                }
            }
        });
    }

    //从购物车进入时显示的界面
    private void onByShoppingCart() {
        // Passing the cart lets the adapter show the entry's saved attributes. mSelect is rebuilt
        // from the same attributes, so the first price request prices that saved combination.
        groupAdapter.setData(mGroupList, mCart);
        mCartSelectCl.setVisibility(View.VISIBLE);
        mGoodsSelectCl.setVisibility(View.GONE);
        mGoodsStocks.setText("库存" + mCart.getProduct().getGoods().getStocks() + "件");
        mSelect = new HashMap<>();
        // The keys are group names, so if two saved attributes share a group name only the later
        // one is kept.
        for (GoodsAttribute attribute : mCart.getAttributes()) {
            mSelect.put(attribute.getGourpName(), attribute);
        }
        //顶部价格
        httpCalcPriceByAttibute();
    }

    private void onByGoods() {
        groupAdapter.setData(mGroupList);
        mGoodsSelectCl.setVisibility(View.VISIBLE);
        mCartSelectCl.setVisibility(View.GONE);
        mGoodsStocks.setText("库存" + mStock + "件");
        mGoodsNumberTV.setText("1");
        // The goods price becomes the unit price only when no group list was supplied before
        // onCreate. Otherwise the label waits for the first pick's price response.
        if (mGroupList == null || mGroupList.size() == 0) {
            mUnitPrice = goodsPirce;
            mGoodsGroupMoneyTV.setText(goodsPirce + "");
        }
    }

    public HashMap<String, GoodsAttribute> getSelectedGroup() {
        return groupAdapter.getmSeleced();
    }

    //当属性变化时，计算价格
    private void httpCalcPriceByAttibute() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.calcPriceByAttribute);
            StringBuilder attributeId = new StringBuilder();
            // Lists every chosen attribute id with a trailing comma, in HashMap order: ids 7 and 9
            // give "7,9," or "9,7,". With nothing chosen it sends an empty string.
            for (Map.Entry<String, GoodsAttribute> entry : mSelect.entrySet()) {
                attributeId.append(entry.getValue().getGoodsAttributeId()).append(",");
            }
            httpUtilPost.add("attributeIdStr", attributeId.toString());
            httpUtilPost.add("goodsId", mGoodsId);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    Toast.makeText(getContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    Log.e("购物车选择规格弹窗", s);
                    BeanCalcPriceByAttributeResult calcPriceByAttributeResult = JSONObject.parseObject(s, BeanCalcPriceByAttributeResult.class);
                    // Only result code 100 updates the price. Any other code leaves both the unit
                    // price and the label unchanged.
                    if (calcPriceByAttributeResult.getResCode() == 100) {
                        mUnitPrice = calcPriceByAttributeResult.getGoodsOutPrice();
                        // The total is the returned unit price times the quantity label, so 20.0
                        // with a quantity of 2 shows "40.0".
                        mGoodsGroupMoneyTV.setText((calcPriceByAttributeResult.getGoodsOutPrice() * Integer.valueOf(mGoodsNumberTV.getText().toString())) + "");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询到这个商品所有的属性分组的请求
    private void httpGetGroup() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.goodsAttributeOpt);
            httpUtilPost.add("interfaceType", "getAttribute");
            httpUtilPost.add("goodsId", mGoodsId);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    Toast.makeText(getContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    BeanNewResult<GoodsAttributeGroup> groupBeanNewResult = JSONObject.parseObject(s, new TypeReference<BeanNewResult<GoodsAttributeGroup>>(GoodsAttributeGroup.class) {
                    });
                    if (groupBeanNewResult.getResCode() == 100) {
                        // Replaces any list passed in, so from here on the required pick count
                        // follows the server's groups.
                        mGroupList = groupBeanNewResult.getListData();
                        mGroupLoaded = true;
                        groupAdapter.setData(mGroupList);
                    } else {
                        Toast.makeText(getContext(), "获取商品规格失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void OnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    public void OnCartClickListener(OnCartClickListener onCartClickListener) {
        this.onCartClickListener = onCartClickListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Anchors the dialog to the bottom edge at the full screen width.
            window.setGravity(Gravity.BOTTOM);
            lp.width = DensityUtil.getScreenWidth(getContext());
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Both orientations use 80% of the screen height, so a 2000 px screen gives 1600.
                lp.height = (int) (DensityUtil.getScreenHeight(getContext()) * 0.8f);
            } else {
                lp.height = (int) (DensityUtil.getScreenHeight(getContext()) * 0.8f);
            }
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must be called before the first show to have any effect.
     */
    public void setmGroupList(List<GoodsAttributeGroup> mGroupList) {
        this.mGroupList = mGroupList;
    }

    public void setmCart(ShoppingCart mCart) {
        this.mCart = mCart;
    }

    /**
     * Read only in onByGoods during onCreate, so a later call does not change the stock label.
     */
    public void setmStock(int mStock) {
        this.mStock = mStock;
    }

    public enum GroupType {
        Goods, Cart
    }

    /**
     * Goods-mode callbacks. Each receives the selection, the total parsed from the price label and
     * the quantity; the buy-now button fires onBuy and the add-to-cart button fires onAddCar.
     */
    public interface OnGoodsClickListener {
        void onBuy(HashMap<String, GoodsAttribute> mSelect, double clcPrice, int number);

        void onAddCar(HashMap<String, GoodsAttribute> mSelect, double clcPrice, int number);
    }

    /**
     * Has the same timing as setmStock: it is read only in onByGoods, and only when no groups were
     * supplied.
     */
    public void setGoodsPirce(double goodsPirce) {
        this.goodsPirce = goodsPirce;
    }

    /**
     * Cart-mode callback, fired by the confirm button with the same three values.
     */
    public interface OnCartClickListener {
        void onOK(HashMap<String, GoodsAttribute> mSelect, double clcPrice, int number);
    }
}
