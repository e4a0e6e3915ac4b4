/*
 * Shows the screen where a buyer applies for a refund on one ordered item. The item and refund
 * type arrive as intent extras; the type chooses the labels, then the item is fetched again from
 * the server and its names and prices are filled in. The user picks a reason in a dialog, marks
 * whether the goods were received, edits the amount and adds up to three images through a gallery
 * picker whose result comes back in `onActivityResult`. Submitting checks the reason and the
 * amount against the item's final price, then posts all fields and images as a multipart request;
 * on success it opens the refund details screen. `mGoods`, `imagesList` and `reasonForRefund` are
 * shared between these steps.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.GoodsImages;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.bean.StoreRefundLog;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.SelectValueDialog;
import com.lorvanix.enjoytheservice.glide.GlideEngine;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.FullyGridLayoutManager;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.GridImageAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sl.simplerichtext.bean.BeanResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 申请退款
 */
public class ReturnMoneyActivity extends ParentActivity {

    /**
     * These fields are package-private so the generated view binder can assign them. Their names
     * must match the fields it sets.
     */
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mTitleTV;
    ImageView mTitleSearchIV;
    RadiusImageView mGoodsImageIV;
    TextView mGoodsNameTV;
    TextView mGoodsGroupTV;
    TextView mGoodsNumberTV;
    TextView textView19;
    TextView mGoodsMoney;
    ConstraintLayout mGoodsCLayout;
    TextView textView37;
    TextView mGoodsType;
    TextView textView47;
    RadioButton mNotCollectRadioButton;
    RadioButton mCollectRadioButton;
    TextView textView48;
    TextView mReturnCauseTV;
    ImageView mReturnCauseImageView;
    EditText mReturnCauseEditText;
    TextView mReturnMoneyNodeTV;
    EditText mReturnMoneyTV;
    TextView textView50;
    RecyclerView mImageRecyclerView;
    ConstraintLayout mGoodsTypeCL;
    TextView mUpButtonTV;
    LinearLayout mRefuntLL;
    TextView mOneGoodsMoney;
    TextView textView49;

    /**
     * Extra keys written by `startActivity` and read back in `onCreate`; both sides must use the
     * same strings.
     */
    private static String KEY_ORDER = "StoreOrderGoods";
    private static String KEY_Type = "RefundTypeActivitytype";
    /**
     * Paths of the chosen images, in upload order. It is kept in step with the adapter's own list
     * on every add and delete.
     */
    private List<GoodsImages> imagesList;
    /**
     * Request code passed to the picker. `onActivityResult` ignores results carrying any other
     * code.
     */
    private static final int CHOOSE_REQUEST = 309;
    /**
     * Starts at 1 (received). The radio buttons set it to 0 or 1, and it is sent as `isTaked`.
     */
    private int isTaked = 1;

    private StoreOrderGoods mGoods;
    /**
     * Chooses the screen's labels, and its enum name is sent as `refundType`.
     */
    private StoreRefundLog.RefundType type;
    private GridImageAdapter adapter;
    /**
     * Stays null until a reason is chosen in the dialog. Submitting is refused while it is null or
     * empty.
     */
    private String reasonForRefund;

    /**
     * Choices offered in the reason dialog. The chosen string is sent as-is as `reasonForRefund`.
     */
    private String values[] = {"尺码拍错/不喜欢/效果不好", "质量问题",
            "材质、面料与商品描述不符", "大小尺寸与商品描述不符", "做工瑕疵", "颜色/款式/图案与描述不符",
            "卖家发错货", "冒牌产品", "收到的商品少件、破损或污渍", "其他"};

    /**
     * Two decimals with at least one integer digit, so 12.5 becomes "12.50" and 0.5 becomes
     * "0.50".
     */
    private DecimalFormat format = new DecimalFormat("#0.00");

    /**
     * Both objects travel as serializable extras. The calling activity is finished, so pressing
     * back from this screen does not return to it.
     */
    public static void startActivity(Activity activity, StoreOrderGoods bean, StoreRefundLog.RefundType type) {
        Intent intent = new Intent(activity, ReturnMoneyActivity.class);
        intent.putExtra(KEY_ORDER, bean);
        intent.putExtra(KEY_Type, type);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_money);
        ButterKnife.bind(this);
        try {
            ButterKnife.bind(this);
            /**
             * 初始化
             */
            Intent intent = getIntent();
            // The intent copy of the goods is needed only for its `storeOrderGoodsId`. The server
            // response replaces `mGoods` before any prices are shown.
            mGoods = (StoreOrderGoods) intent.getSerializableExtra(KEY_ORDER);
            type = (StoreRefundLog.RefundType) intent.getSerializableExtra(KEY_Type);
            // The goods-type section is hidden first and shown again only for non-`A2` types. `A2`
            // gets the "return goods and refund" titles, and every other type gets plain "refund"
            // titles.
            mGoodsTypeCL.setVisibility(View.GONE);
            if (type == StoreRefundLog.RefundType.A2) {
                mTitleNameTV.setText("申请退货退款");
                textView48.setText("退货退款原因");
                textView49.setText("退货退款金额");
            } else {
                mGoodsTypeCL.setVisibility(View.VISIBLE);
                textView48.setText("退款原因");
                textView49.setText("退款金额");
                mTitleNameTV.setText("申请退款");
            }
            mTitleSetTV.setVisibility(View.GONE);
            imagesList = new ArrayList<>();
            // Three images per row, which matches the limit of three set on the adapter.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(this
                    , 3, GridLayoutManager.VERTICAL, false);
            mImageRecyclerView.setLayoutManager(manager);
            adapter = new GridImageAdapter(this);
            adapter.setSelectMax(3);
            mImageRecyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(GoodsImages o, int position) {
                }

                @Override
                public void onItemDeleteClick(GoodsImages bean, int position) {
                    // Fast path: if the entry at the given position has the same path, remove it.
                    // Otherwise the loop below removes the first entry with a matching path; if
                    // none matches, nothing is removed.
                    if (imagesList.get(position).getImageUrl().equals(bean.getImageUrl())) {
                        imagesList.remove(position);
                        return;
                    }
                    // 位置不对应时按图片地址查找
                    for (int i = 0; i < imagesList.size(); i++) {
                        if (imagesList.get(i).getImageUrl().equals(bean.getImageUrl())) {
                            imagesList.remove(i);
                            return;
                        }
                    }
                }

                @Override
                public void onAddPicClick() {
                    // The picker allows only the remaining slots: with one image already shown, 3
                    // - 1 = 2 more can be picked.
                    pickerChoose(CHOOSE_REQUEST, 3 - adapter.getList().size());
                }
            });
            // This runs after the views and adapter are set up, because the response handler
            // writes straight into the views.
            httpGetStoreOrderGoods();

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sends the item's id. On result code 100 the returned goods replace `mGoods` and `initView`
     * shows them. Any other code shows a toast and logs the server's error text.
     */
    private void httpGetStoreOrderGoods() {
        HttpUtilPost utilPost = new HttpUtilPost();
        utilPost.setUrl(Interface.orderGoodsGet);
        utilPost.add("storeOrderGoodsId", mGoods.getStoreOrderGoodsId());
        utilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String error_msg, int id, int errorType) {
                Toast.makeText(ReturnMoneyActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("获取订单商品信息", response+"1");
                // The type reference is given `StoreOrderGoods.class` so that the generic `data`
                // field is parsed as `StoreOrderGoods`, not as a plain JSON object.
                BeanNewResult<StoreOrderGoods> result = JSON.parseObject(response,
                        new TypeReference<BeanNewResult<StoreOrderGoods>>(StoreOrderGoods.class) {
                        });
                if (result.getResCode() == 100) {
                    mGoods = result.getData();
                    initView();
                } else {
                    Toast.makeText(ReturnMoneyActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                    Log.e("错误信息", result.getErrorText());
                }
            }
        });
    }

    /**
     * Prices come back as strings and are parsed with `Double.valueOf` before formatting. For
     * example, a final sum of "35" is shown as "￥35.00".
     */
    private void initView() {
        GlideApp.with(this)
                .load(Config.Url(mGoods.getGoodsPictureLink()))
                .into(mGoodsImageIV);
        mGoodsNameTV.setText(mGoods.getGoodsName());
        mGoodsGroupTV.setText(mGoods.getAttributeString());
        mGoodsNumberTV.setText(mGoods.getAmount() + "件");
        mOneGoodsMoney.setText("￥" + format.format(Double.valueOf(mGoods.getActualOutPrice())));
        mGoodsMoney.setText("￥" + format.format(Double.valueOf(mGoods.getFinalOutPriceSum())));
        // The hint and the prefilled amount both use the final sum, which is the same cap that
        // `httpOrderDrawback` checks.
        mReturnMoneyNodeTV.setText("(可修改，最多￥" + format.format(Double.valueOf(mGoods.getFinalOutPriceSum())) + ")");
        mReturnMoneyTV.setText(format.format(Double.valueOf(mGoods.getFinalOutPriceSum())));
    }

    /**
     * Handles the five views the binder wires to this method, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                this.finish();
                break;
            // The two radio buttons are kept exclusive by hand: checking one unchecks the other
            // and sets `isTaked` (0 = not received, 1 = received).
            case R.id.mNotCollectRadioButton://未收到货
                mCollectRadioButton.setChecked(false);
                isTaked = 0;
                break;
            case R.id.mCollectRadioButton://已收到货
                mNotCollectRadioButton.setChecked(false);
                isTaked = 1;
                break;
            case R.id.mUpButtonTV:
                httpOrderDrawback();
                break;
            case R.id.mRefuntLL:
                // The dialog preselects the reason currently shown. Its callback is the only place
                // `reasonForRefund` gets set.
                SelectValueDialog.into(this)
                        .setValuesOnStrings(values)
                        .setChacked(mReturnCauseTV.getText().toString())
                        .setOnCheckedValue(new SelectValueDialog.OnCheckedValue() {
                            @Override
                            public void onCheckedValue(String value) {
                                reasonForRefund = value;
                                mReturnCauseTV.setText(value);
                            }
                        }).show();
                break;
        }
    }

    /**
     * 申请退货退款
     */
    private void httpOrderDrawback() {
        // Checks run in order: a reason must be chosen, then the amount must parse and be no more
        // than the final sum. Only then are the files and fields built.
        if (reasonForRefund == null || reasonForRefund.length() == 0) {
            Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT).show();
            return;
        }
        String refundAmount = mReturnMoneyTV.getText().toString();
        String maxPrice = mGoods.getFinalOutPriceSum();
        try {
            // With a maximum of "35.00", entering "40" shows the limit and stops, while "35"
            // passes. Text that is not a number, including an empty field, ends in the catch
            // below.
            if (Double.valueOf(refundAmount) > Double.valueOf(maxPrice)) {
                Toast.makeText(this, "最多￥" + format.format(Double.valueOf(mGoods.getFinalOutPriceSum())), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的退款金额", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            List<HttpUtilFileArg> files = new ArrayList<>();
            // Each image becomes a file part in the "pics" field, named in list order: two images
            // give "pic1" and "pic2".
            for (int i = 0; i < imagesList.size(); i++) {
                files.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG
                        , "pics", "pic" + (i + 1), imagesList.get(i).getImageUrl()));
            }
            HttpUtilPost utilPost = new HttpUtilPost();
            utilPost.setUrl(Interface.orderDrawback);
            utilPost.add("orderNO", mGoods.getOrderForGoodsNo());
            utilPost.add("storeOrderGoodsId", mGoods.getStoreOrderGoodsId());
            // Sends the enum constant's name, for example "A2".
            utilPost.add("refundType", type.name());
            utilPost.add("buyerBcn", UserSession.getPersonal().getBlessingCardNumber());
            utilPost.add("isTaked", isTaked);
            utilPost.add("reasonForRefund", reasonForRefund);
            utilPost.add("refundAmount", refundAmount);
            utilPost.add("content", mReturnCauseEditText.getText().toString());
            // A progress dialog is shown on this activity while the upload runs.
            utilPost.setProgressDialogEnable(this, true);
            utilPost.setFiles(files);
            utilPost.postFile(new PostCallBack() {
                @Override
                public void onFailure(String error_msg, int id, int errorType) {
                    Toast.makeText(ReturnMoneyActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        Log.e("申请退款", response);
                        BeanResult result = JSON.parseObject(response, BeanResult.class);
                        int code = result.getResCode();
                        // Only code 100 leaves the screen. Codes 201 and 101–104 show a message,
                        // and any other code shows nothing.
                        switch (code) {
                            case 100:
                                Toast.makeText(ReturnMoneyActivity.this, "成功", Toast.LENGTH_SHORT).show();
                                // Passes the goods as refreshed from the server, not the copy that
                                // came in the intent.
                                ReturnDatailsActivity.startActivity(ReturnMoneyActivity.this, mGoods);
                                ReturnMoneyActivity.this.finish();
                                break;
                            case 201:
                                Toast.makeText(ReturnMoneyActivity.this, "失败", Toast.LENGTH_SHORT).show();
                                Log.e("申请退款,错误信息", result.getErrorText());
                                break;
                            case 101:
                                Toast.makeText(ReturnMoneyActivity.this, "refundType不能识别", Toast.LENGTH_SHORT).show();
                                break;
                            case 102:
                                Toast.makeText(ReturnMoneyActivity.this, "订单状态不符合售后条件", Toast.LENGTH_SHORT).show();
                                break;
                            case 104:
                                Toast.makeText(ReturnMoneyActivity.this, "超过商品退货期限", Toast.LENGTH_SHORT).show();
                                break;
                            case 103:
                                Toast.makeText(ReturnMoneyActivity.this, "退款申请金额不能大于商品金额", Toast.LENGTH_SHORT).show();
                                break;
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
     * 选择图片
     */
    private void pickerChoose(int request, int count) {
        // `count` caps the number of images picked. Each image is cropped to a square in a fixed
        // frame, and the result arrives in `onActivityResult` under `request`.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(count)// 最大图片选择数量 int
                .isCamera(true)// 是否显示拍照按钮 true or false
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .scaleEnabled(true)//裁剪是否可放大缩小图片 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .forResult(request);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result from any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_REQUEST) {
            try {
                List<LocalMedia> selectlist = PictureSelector.obtainMultipleResult(data);
                List<GoodsImages> list = new ArrayList<>();
                for (LocalMedia media : selectlist) {
                    GoodsImages images = new GoodsImages();
                    // Picks the best available path: a cropped but uncompressed image uses the
                    // crop path, any compressed image uses the compress path, and otherwise the
                    // original path is used. For example, cut = true and compressed = true gives
                    // the compress path.
                    images.setImageUrl(media.isCut() && !media.isCompressed() ? media.getCutPath() :
                            media.isCompressed() || (media.isCut() && media.isCompressed()) ? media.getCompressPath() : media.getPath());
                    list.add(images);
                }
                // The first batch replaces the adapter's list and later batches are appended.
                // `imagesList` is appended in both cases, so its order matches the adapter's.
                if (adapter != null) {
                    if (imagesList.size() == 0) {
                        adapter.setList(list);
                        imagesList.addAll(list);
                    } else {
                        adapter.addList(list);
                        imagesList.addAll(list);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
