/*
 * Shows one store product: onCreate reads the product id from the intent and getGoodsData fetches
 * the product, and only its success callback calls initView, which wires the favourite box, the
 * add-to-cart icon, the attribute dialog and, through initFragment, the details and evaluation
 * fragments. openFragment creates each fragment once and switchContent hides and shows them inside
 * myFrameLayout, tracking the visible one in currentfragment. The tab group and the back and cart
 * icons swap visibility with the details scroll offset. The dialog's callbacks store the selection
 * in mSelect and either open the order screen or post an add-to-cart request, while
 * httpGoodsFavorite keeps the favourite box in line with the server.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanCalcPriceByAttributeResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.BeanProduct;
import com.lorvanix.enjoytheservice.bean.GoodsAttribute;
import com.lorvanix.enjoytheservice.bean.GoodsAttributeGroup;
import com.lorvanix.enjoytheservice.bean.OrderAddress;
import com.lorvanix.enjoytheservice.bean.ShoppingCart;
import com.lorvanix.enjoytheservice.bean.StoreAgentProduct;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.DensityUtil;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.SelectGroupDialog;
import com.lorvanix.enjoytheservice.home.ShoppingCartActivity;
import com.lorvanix.enjoytheservice.home.fragment.ShoppingCartFragment;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter.AttributeGroup1Adapter;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.fragment.GoodsDataFragment;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.fragment.GoodsEvaluateFragment;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.tcp.news.NewsActivity;
import com.lorvanix.greendao.domain.HUserIden;
import com.sl.simplerichtext.bean.BeanResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import qiu.niorgai.StatusBarCompat;

public class GoodsDateActivity extends ParentActivity {
    /**
     * Intent extra key under which startActivity stores the product id as a Long and onCreate
     * reads it back.
     */
    public static final String PRODUCT_KEY = "BeanProduct";
    /**
     * Fragment currently shown in myFrameLayout; switchContent compares against it to skip
     * redundant transactions and hides it before showing another.
     */
    private Fragment currentfragment;
    private GoodsDataFragment goodsDataFragment;
    private GoodsEvaluateFragment goodsEvaluateFragment;
    RadioButton mGoodsDataRB;
    RadioButton mGoodsExpressRB;
    RadioGroup mGoodsRG;
    FrameLayout myFrameLayout;
    ImageView mReturnIV;
    ImageView mGoCart;
    CheckBox mFollowMeRB;
    ImageView mAddCarIV;
    TextView mServiceButtonTV;
    TextView mBuyButtonTV;
    ConstraintLayout constraintLayout2;
    private boolean isEnd = false;
    private int mCanPassedHeight = 0;
    private ViewType mViewType;
    /**
     * Set by getGoodsData and null until that request succeeds; initView, the dialog, both
     * fragments and every later request read it.
     */
    private StoreAgentProduct mProduct;
    private OrderAddress address;
    private AttributeGroup1Adapter adapter;
    private List<GoodsAttributeGroup> mGroupList;
    private SelectGroupDialog mGroupDialog;
    /**
     * Last attribute selection confirmed in the dialog, replaced wholesale by onBuy and onAddCar;
     * httpAddCar reads it to build the attribute id list.
     */
    private HashMap<String, GoodsAttribute> mSelect;
    private BeanCalcPriceByAttributeResult beanCalcPriceByAttributeResult;
    private AlphaAnimation alphaAnimation;
    private Long storeAgentProductId;

    /**
     * The id travels as a Long extra so onCreate can read it with getLongExtra; no other extras
     * are sent.
     */
    public static void startActivity(Activity activity, Long storeAgentProductId) {
        Intent intent = new Intent(activity, GoodsDateActivity.class);
        intent.putExtra(PRODUCT_KEY, storeAgentProductId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black));
        setContentView(R.layout.activity_goods_date);
        // Must follow setContentView, because the binder looks every view up in the inflated
        // layout and fails on a missing id.
        ButterKnife.bind(this);
        try {
            // A missing extra yields the default 0, which getGoodsData posts as is.
            storeAgentProductId = getIntent().getLongExtra(PRODUCT_KEY, 0);
            Log.e("storeAgentProductId", storeAgentProductId + "---");
            mGroupList = new ArrayList<>();
            mSelect = new HashMap<>();
            // The tab group starts hidden; only the scroll listener and the evaluation shortcut in
            // initFragment reveal it.
            mGoodsRG.setVisibility(View.GONE);
            // Nothing else is wired yet: listeners, the dialog and the fragments wait for
            // getGoodsData to call initView on success.
            getGoodsData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFragment() {
        // Must come before the registrations below, since it creates goodsDataFragment, which they
        // dereference. It also runs before the checked-change listener exists, so checking
        // mGoodsDataRB here causes no callback.
        openFragment(ViewType.Details);
        // Tab taps land here, and so do openFragment's own setChecked calls. Those re-requests
        // stop in switchContent, because currentfragment already equals the fragment, so no loop
        // arises.
        mGoodsRG.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.mGoodsDataRB:
                    // Choosing the details tab hides the group again; the scroll listener brings
                    // it back once the page is scrolled far enough.
                    mGoodsRG.setVisibility(View.GONE);
                    openFragment(ViewType.Details);
                    break;
                case R.id.mGoodsExpressRB:
                    openFragment(ViewType.Evaluate);
                    break;
                default:
                    break;
            }
        });
        goodsDataFragment.setOnScrollChangeListener(y -> {
            Log.e("scrollY", y + "---" + DensityUtil.px2dip(GoodsDateActivity.this, y));
            // Above 245 in converted units the tab group takes the place of the back and cart
            // icons, and at 245 or below the icons return. Each scroll event reapplies one of
            // these two states.
            if (DensityUtil.px2dip(GoodsDateActivity.this, y) > 245) {
                mGoodsRG.setVisibility(View.VISIBLE);
                mReturnIV.setVisibility(View.GONE);
                mGoCart.setVisibility(View.GONE);
            } else {
                mGoodsRG.setVisibility(View.GONE);
                mReturnIV.setVisibility(View.VISIBLE);
                mGoCart.setVisibility(View.VISIBLE);
            }
        });
        goodsDataFragment.setOnClickListener(new GoodsDataFragment.OnClickListener() {
            @Override
            public void onClickmGroupButtonIV() {
                // mGroupDialog is read when the click happens, not when the listener is made, so
                // initView has built it by then. runOnUiThread puts show on the main thread
                // whichever thread the fragment calls from.
                runOnUiThread(() -> mGroupDialog.show());
            }

            @Override
            public void onClickmmAssessButtonIV() {
                // Jumping to evaluations from the details content also shows the tabs and hides
                // the icons, matching the scrolled-down state.
                openFragment(ViewType.Evaluate);
                mGoodsRG.setVisibility(View.VISIBLE);
                mReturnIV.setVisibility(View.GONE);
                mGoCart.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        try {
            initFragment();
            // The CheckBox has already toggled when the click fires, so isChecked is the new state
            // sent to the server; httpGoodsFavorite puts it back if the request is refused.
            mFollowMeRB.setOnClickListener(v -> httpGoodsFavorite(mFollowMeRB.isChecked()));
            // Reads mGroupDialog at click time as well, which is why assigning it on the next line
            // is still in time.
            mAddCarIV.setOnClickListener(v -> mGroupDialog.show());
            // The dialog is built from the loaded product's goods, so mProduct must already be
            // set.
            mGroupDialog = new SelectGroupDialog(this, mProduct.getGoods());
            mGroupDialog.OnGoodsClickListener(new SelectGroupDialog.OnGoodsClickListener() {
                @Override
                public void onBuy(HashMap<String, GoodsAttribute> selectMap, double price, int amount) {
                    try {
                        mSelect = selectMap;
                        ShoppingCart shoppingCart = new ShoppingCart();
                        shoppingCart.setAmount(amount);
                        StringBuilder builder = new StringBuilder();
                        // Puts a comma after every id, e.g. ids 12 and 34 give "12,34,". HashMap
                        // iteration order decides the sequence, and an empty selection gives an
                        // empty string.
                        for (GoodsAttribute goodsAttribute : mSelect.values()) {
                            builder.append(goodsAttribute.getGoodsAttributeId());
                            builder.append(",");
                        }
                        shoppingCart.setAttributeIdList(builder.toString());
                        shoppingCart.setStoreAgentProductId(mProduct.getStoreAgentProductId());
                        // Nothing is posted here; the cart entry is passed to OrderReadyActivity
                        // along with the current user's shopping card number.
                        shoppingCart.setShoppingCardNumber(UserSession.getPersonal().getShoppingCardNumber());
                        OrderReadyActivity.startActivityOnGoods(GoodsDateActivity.this, shoppingCart);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAddCar(HashMap<String, GoodsAttribute> selectMap, double price, int amount) {
                    try {
                        // Stored first because httpAddCar reads mSelect instead of taking the
                        // selection as a parameter.
                        mSelect = selectMap;
                        httpAddCar(amount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // A null flag asks only for the current state, and the reply sets the favourite box's
            // starting value.
            httpGoodsFavorite(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the four debounced clicks from the binder; each case matches one bound id, and any
     * other id does nothing. Exceptions are printed here rather than passed back to the click
     * dispatch.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mReturnIV:
                    finish();
                    break;
                case R.id.mGoCart:
                    ShoppingCartActivity.startActivity(this);
                    break;
                case R.id.mServiceButtonTV:
                    // Opens NewsActivity with the product and its agent's card number, store
                    // number, name, picture, store name and store logo, so mProduct must be
                    // loaded.
                    NewsActivity.startAction(this, mProduct, HUserIden.ProductStaff.val(), mProduct.getAgentBcn(),
                            mProduct.getAgentStoreNO(), mProduct.getAgentName(), mProduct.getAgentHeadPic(),
                            mProduct.getAgentStoreName(), mProduct.getAgentStoreLogo(), null);
                    break;
                case R.id.mBuyButtonTV:
                    mGroupDialog.show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注网络请求
     */
    private void httpGoodsFavorite(Boolean isChecked) {
        // Three-way flag: null sends type check, true sends add and false sends del. Each request
        // carries the user's blessing card number and the product id.
        try {
            HttpUtilPost util = new HttpUtilPost();
            util.setUrl(Interface.goodsFavorite);
            if (isChecked == null) {
                util.add("type", "check");
            } else if (isChecked) {
                util.add("type", "add");
            } else {
                util.add("type", "del");
            }
            util.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            util.add("storeAgentProductId", mProduct.getStoreAgentProductId());

            // The callback captures isChecked, so each reply is read against the request actually
            // sent, even if the box changed in the meantime.
            util.post(new PostCallBack() {
                @Override
                public void onFailure(String error, int code, int requestCode) {
                    Toast.makeText(GoodsDateActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        Log.e("商品收藏", response);
                        BeanResult beanResult = JSON.parseObject(response,
                                BeanResult.class);
                        if (isChecked == null) {
                            // For a check, code 100 ticks the box and 101 clears it; any other
                            // code leaves the box untouched and shows a toast.
                            if (beanResult.getResCode() == 100) {
                                mFollowMeRB.setChecked(true);
                            } else if (beanResult.getResCode() == 101) {
                                mFollowMeRB.setChecked(false);
                            } else {
                                Toast.makeText(GoodsDateActivity.this,
                                        "获取收藏信息失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // For add or remove, any code other than 100 restores the box to its
                            // state before the click: cleared after a failed add, ticked after a
                            // failed remove.
                            if (isChecked) {
                                if (beanResult.getResCode() == 100) {
                                    Toast.makeText(GoodsDateActivity.this,
                                            "收藏成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    mFollowMeRB.setChecked(false);
                                    Toast.makeText(GoodsDateActivity.this,
                                            "收藏失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (beanResult.getResCode() == 100) {
                                    Toast.makeText(GoodsDateActivity.this,
                                            "已取消", Toast.LENGTH_SHORT).show();
                                } else {
                                    mFollowMeRB.setChecked(true);
                                    Toast.makeText(GoodsDateActivity.this,
                                            "取消收藏失败", Toast.LENGTH_SHORT).show();
                                }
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

    /**
     * 添加购物车
     */
    private void httpAddCar(int amount) {
        // Posts the dialog's quantity, the user's shopping card number, the product id and the
        // attribute ids from mSelect. The ids are joined with a trailing comma exactly as in
        // onBuy, and a progress dialog is enabled for this request only.
        try {
            HttpUtilPost util = new HttpUtilPost();
            util.setUrl(Interface.shoppingCart);
            util.add("type", "add");
            util.add("storeAgentProductId", mProduct.getStoreAgentProductId());
            util.add("shoppingCardNumber", UserSession.getPersonal().getShoppingCardNumber());
            util.add("amount", amount);
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, GoodsAttribute> me : mSelect.entrySet()) {
                builder.append(me.getValue().getGoodsAttributeId());
                builder.append(",");
            }
            util.add("attributeIdList", builder.toString());//添加属性
            util.setProgressDialogEnable(this, true);
            util.post(new PostCallBack() {
                @Override
                public void onFailure(String error, int code, int requestCode) {
                    Toast.makeText(GoodsDateActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    Log.e("加入购物车", response);
                    BeanNewResult<GoodsAttributeGroup> beanNewResult = JSONObject.parseObject(response,
                            new TypeReference<BeanNewResult<GoodsAttributeGroup>>(GoodsAttributeGroup.class) {
                            });
                    // On code 100 the static ShoppingCartFragment.needUpdate flag is raised for
                    // that fragment to read; this activity keeps no cart state of its own.
                    if (beanNewResult.getResCode() == 100) {
                        Toast.makeText(GoodsDateActivity.this, "已加入购物车，请从购物车查看", Toast.LENGTH_SHORT).show();
                        ShoppingCartFragment.needUpdate = true;
                    } else {
                        Toast.makeText(GoodsDateActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of request and result codes is handled; its returned extra is
        // stored in address, and every other result is ignored.
        if (requestCode == 2 && resultCode == 39312) {
            address = (OrderAddress) data.getSerializableExtra("ARG_RESULT");
        }
    }

    /**
     * Records the requested view, with null treated as Details. Each fragment is created once, on
     * first use, and reused afterwards; Recommend matches no case and changes only mViewType.
     */
    public void openFragment(ViewType viewType) {
        try {
            mViewType = viewType;
            if (mViewType == null) {
                mViewType = ViewType.Details;
            }
            switch (mViewType) {
                case Details:
                    if (goodsDataFragment == null) {
                        goodsDataFragment = GoodsDataFragment.newInstance(mProduct);

                    }
                    switchContent(goodsDataFragment);
                    // Checking the matching tab keeps the group in step when the switch did not
                    // start with a tab tap; an already checked tab produces no callback.
                    mGoodsDataRB.setChecked(true);
                    break;
                case Evaluate:
                    if (goodsEvaluateFragment == null) {
                        // The evaluation fragment is keyed by the goods id as text, e.g. goods id
                        // 57 becomes "57".
                        goodsEvaluateFragment = GoodsEvaluateFragment.newInstance(mProduct.getGoods().getGoodsId() + "");
                    }
                    switchContent(goodsEvaluateFragment);
                    mGoodsExpressRB.setChecked(true);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * openFragment handles Details and Evaluate; Recommend falls to its default branch.
     */
    public enum ViewType {
        Details,
        Evaluate,
        Recommend
    }

    /**
     * Hides and shows fragments instead of replacing them, so each keeps its state across tab
     * switches. The very first fragment is simply added; a fragment not yet added is added while
     * the current one is hidden; one already added is shown while the current one is hidden.
     * Asking for the fragment already on screen does nothing.
     */
    private void switchContent(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            if (currentfragment != fragment) {
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();
                if (!fragment.isAdded()) {
                    if (currentfragment == null) {
                        transaction.add(R.id.myFrameLayout, fragment).commit();
                    } else {
                        transaction.hide(currentfragment)
                                .add(R.id.myFrameLayout, fragment).commit();
                    }
                } else {
                    transaction.hide(currentfragment).show(fragment).commit();
                }
                // Updated only after a commit has been queued, so it names the fragment that
                // transaction added or showed.
                currentfragment = fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取商品信息
     */
    private void getGoodsData() {
        // Starts the screen's data flow by posting the product id to the product search endpoint.
        // A reply with code 100 and a product stores it and calls initView. Any other code, or a
        // missing product, shows a toast and closes the activity, while a network failure only
        // shows a toast and leaves the screen open without initView.
        try {
            HttpUtilPost util = new HttpUtilPost();
            util.setUrl(Config.Url("/HongCaiYun/goods/productSearch"));
            util.add("storeAgentProductId", storeAgentProductId);
            util.post(new PostCallBack() {
                @Override
                public void onFailure(String error, int code, int requestCode) {
                    Toast.makeText(GoodsDateActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        BeanNewResult<BeanProduct> beanResult = JSON.parseObject(response,
                                new TypeReference<BeanNewResult<BeanProduct>>(BeanProduct.class) {
                                });
                        if (beanResult.getResCode() == 100) {
                            // Must be assigned before initView, since the dialog, the fragments
                            // and every later request read mProduct.
                            mProduct = beanResult.getData().getProduct();
                            if (mProduct == null) {
                                Toast.makeText(GoodsDateActivity.this, "获取商品信息失败", Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                            }
                            initView();
                        } else {
                            Log.e("获取订单详情信息", response + "11");
                            Toast.makeText(GoodsDateActivity.this, "获取商品信息失败", Toast.LENGTH_SHORT).show();
                            finish();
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
