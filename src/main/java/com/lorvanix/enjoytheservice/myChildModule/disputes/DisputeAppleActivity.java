/*
 * Shows one ordered item either to file a transaction dispute about it or to view a dispute
 * already filed. Which mode applies depends on the Intent action set by one of the two static
 * launchers. onCreate reads the matching extra into `goods` or `disputes`, builds a three-column
 * image grid, then calls initView. initView fills in the item, hides every mode-specific view, and
 * re-shows the submit controls or the read-only dispute details depending on whether `disputes` is
 * null. Taps reach onViewClicked, which submits, picks a type, cancels or closes the screen. A
 * submit answered with code 100 or 101 stores the server's dispute and reruns initView, which
 * turns the screen into view mode.
 */
package com.lorvanix.enjoytheservice.myChildModule.disputes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanEnjoyServiceHomePageResult;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.GoodsImages;
import com.lorvanix.enjoytheservice.bean.HTransactionDisputes;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.SelectValueDialog;
import com.lorvanix.enjoytheservice.glide.GlideEngine;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.FullyGridLayoutManager;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.GridImageAdapter;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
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
 * 交易纠纷提交
 * 交易纠纷查看
 */
public class DisputeAppleActivity extends AppCompatActivity {

    /**
     * Each key is used both as the extra name and as the Intent action; onCreate compares the
     * action with these keys to choose the mode.
     */
    private static String KEY_ORDER_GOODS = "StoreOrderGoods";            //提交数据
    private static String KEY_DISPUTER = "HTransactionDisputes";           //查看数据
    /**
     * Filled in both modes; in view mode it is taken from the dispute record rather than passed in
     * directly.
     */
    private StoreOrderGoods goods;                                         //传入订单数据

    /*提交的图片集合*/
    private int CHOOSE_REQUEST = 9620;
    /**
     * Holds the images that are shown or chosen; in submit mode its list is what httpSubmetApply
     * uploads.
     */
    private GridImageAdapter adapter;

    /*传入查看数据*/
    private HTransactionDisputes disputes;

    //title
    ImageView mReturnIV;
    /**
     * These package-visible view fields are assigned by the generated binder, so they stay null
     * until ButterKnife.bind runs in onCreate.
     */
    TextView mTitleNameTV;
    TextView mTitleSetTV;

    //头部已申请
    TextView mTopTV;
    LinearLayout mTopLL;

    //商品信息
    TextView mOrderNOTV;
    RadiusImageView mGoodsImageIV;
    TextView mGoodsNameTV;
    TextView mGoodsNumberTV;
    TextView TextView2;
    TextView mOneGoodsMoneyTV;
    CircleImageView mGoodsServiceImage;
    TextView mGoodsServiceName;
    LinearLayout mGoodsServiceLL;
    CircleImageView mMyServiceImage;
    TextView mMyServiceName;
    LinearLayout mMyServiceLL;
    LinearLayout mGoodsDataLL;

    //类型及数据
    TextView mSelectTypeDataTV;
    ImageView mSelectTypeIV;
    LinearLayout mDisputerTypeLL;
    TextView mTextTypeDataTV;
    EditText mTextTypeDataET;

    //图片
    RecyclerView mImageRecyclerView;

    //底部
    TextView mDownButtonTV;

    //自选类型数据选择框
    private String[] valies = new String[]{"服务反馈", "产品反馈"};

    /**
     * 进入提交申请
     * @param activity 上下文
     * @param goods 订单商品数据
     */
    public static void startApplyActivity(Activity activity, StoreOrderGoods goods){
        // The action equals the extra key so onCreate can tell the modes apart. The goods object
        // travels as a Serializable extra and is read back with getSerializableExtra.
        Intent intent = new Intent(activity,DisputeAppleActivity.class);
        intent.putExtra(KEY_ORDER_GOODS,goods);
        intent.setAction(KEY_ORDER_GOODS);
        activity.startActivity(intent);
    }

    /**
     * 查看活动
     * @param activity 上下文
     * @param disputes 纠纷数据
     */
    public static void startLookDataActivity(Activity activity, HTransactionDisputes disputes){
        // Same pattern as the submit launcher, but under the dispute key, which selects view mode.
        Intent intent = new Intent(activity,DisputeAppleActivity.class);
        intent.putExtra(KEY_DISPUTER,disputes);
        intent.setAction(KEY_DISPUTER);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder finds every field by id in
        // this content view.
        setContentView(R.layout.activity_dispute_apple);


        // This bind sits outside the try, so a layout missing any required id throws out of
        // onCreate instead of being caught below.
        ButterKnife.bind(this);
        try {
            ButterKnife.bind(this);
            Intent intent = getIntent();
            // If the action matches neither key, goods stays null. initView then throws on its
            // first goods call, the catch below prints the error, and the screen stays unfilled.
            String action = intent.getAction();      //区分提交还是查看
            if (KEY_ORDER_GOODS.equals(action)){
                 goods = (StoreOrderGoods) intent.getSerializableExtra(KEY_ORDER_GOODS);
            }
            if (KEY_DISPUTER.equals(action)){
                disputes = (HTransactionDisputes) intent.getSerializableExtra(KEY_DISPUTER);
                // View mode takes the item from the dispute, so the goods section is filled by the
                // same code in both modes.
                goods = disputes.getGoods();
            }


            //设置图片选择列表
            mImageRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3));
            // The adapter is created before initView because both of initView's branches configure
            // it.
            adapter = new GridImageAdapter(this);
            // Three slots line up with the dispute's pic1 to pic3 and with the
            // 3-minus-current-count limit passed to the picker.
            adapter.setSelectMax(3);
            mImageRecyclerView.setAdapter(adapter);

            initView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*初始化视图*/
    private void initView() {
        //商品数据
        mOrderNOTV.setText(goods.getOrderForGoodsNo());
        GlideApp.with(this)
                .load(Config.Url(goods.getGoodsPictureLink()))
                .placeholder(R.mipmap.placeholder)
                .into(mGoodsImageIV);
        mGoodsNameTV.setText(goods.getGoodsName());
        mGoodsNumberTV.setText("件数  "+goods.getAmount()+"件");
        // Always shows two decimals: a price of 12.5 displays as 12.50, and 3 as 3.00.
        DecimalFormat df = new DecimalFormat("#0.00");
        mOneGoodsMoneyTV.setText("￥"+df.format(Double.valueOf(goods.getActualOutPrice())));          //该商品的实际出售单价
        mGoodsServiceName.setText(goods.getEmployee().getName());               //技师姓名
        // Uses the employee's headImage when it is set and falls back to headPic when it is null.
        GlideApp.with(DisputeAppleActivity.this).load(Config.Url(goods.getEmployee().getHeadImage() == null
                ? goods.getEmployee().getHeadPic():goods.getEmployee().getHeadImage())).placeholder(R.mipmap.placeholder).into(mGoodsServiceImage);

        // Every mode-specific view is hidden first, so each run of initView, including the rerun
        // after a submission, starts from the same baseline before a branch re-shows what it
        // needs.
        mTopLL.setVisibility(View.GONE);
        mDownButtonTV.setVisibility(View.GONE);
        mTitleSetTV.setVisibility(View.GONE);
        mTextTypeDataTV.setVisibility(View.GONE);
        mTextTypeDataET.setVisibility(View.GONE);
        mSelectTypeIV.setVisibility(View.GONE);

        // A null dispute means submit mode. It stays null until a submission response assigns one.
        if (disputes == null){     //进入该空间为申请纠纷
            // In submit mode the "my service" person comes from the home-page request; view mode
            // reads it from the dispute instead.
            getStaff();
            mTitleNameTV.setText("交易反馈");
            mTitleSetTV.setVisibility(View.VISIBLE);
            mTitleSetTV.setText("提交");
            mTextTypeDataET.setVisibility(View.VISIBLE);
            mSelectTypeIV.setVisibility(View.VISIBLE);
            //选择图片和添加
            adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(GoodsImages goodsImages, int position) {

                }

                @Override
                public void onAddPicClick() {
                    // Asks only for the free slots: with one image already in the list, the picker
                    // allows two more.
                    pickerChoose(CHOOSE_REQUEST, 3-adapter.getList().size());
                }

                @Override
                public void onItemDeleteClick(GoodsImages images, int position) {

                }
            });
        }else {          //查看该申请纠纷

            // Kept in its own try so a dispute without personal data still lets the status, type
            // and images below be shown.
            try {
                //设置技师
                mMyServiceName.setText(disputes.getEsPersonal().getName());
                GlideApp.with(this).load(Config.Url(disputes.getEsPersonal().getHeadImage())).placeholder(R.mipmap.placeholder).into(mMyServiceImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only status A shows the cancel button; status C opens the top bar with the
            // processing result. Any other value leaves the title text unchanged.
            switch (disputes.getStatus()){                                         //申请的状态
                case A:
                    mTitleNameTV.setText("待受理");
                    mDownButtonTV.setVisibility(View.VISIBLE);
                    break;
                case B:
                    mTitleNameTV.setText("已受理");
                    break;
                case C:
                    mTitleNameTV.setText("已处理");
                    mTopLL.setVisibility(View.VISIBLE);
                    mTopTV.setText(disputes.getProcessingResult());
                    break;
            }
            // The binder's setOnClickListener made this row clickable. Turning that off here,
            // after binding, stops taps from opening the type dialog in view mode.
            mDisputerTypeLL.setClickable(false);
            //设置申请的类型
            if (disputes.getType() == HTransactionDisputes.DisputesType.Service) {
                mSelectTypeDataTV.setText("服务反馈");
            }
            if (disputes.getType() == HTransactionDisputes.DisputesType.Product){
                mSelectTypeDataTV.setText("产品反馈");
            }
            mTextTypeDataTV.setVisibility(View.VISIBLE);
            mTextTypeDataTV.setText(disputes.getContent());

            //图片显示
            adapter.setHideAdd(true);
            adapter.setEnableItem(false);
            List<GoodsImages> images = new ArrayList<>();
            // Each non-null picture becomes an image whose id is its slot number, and null slots
            // are skipped. With pic1 and pic3 set, the list holds two images with ids 1 and 3.
            if (disputes.getPic1() != null){
                GoodsImages images1 = new GoodsImages();
                images1.setImageUrl(disputes.getPic1());
                images1.setGoodsImagesId(1);
                images.add(images1);
            }
            if (disputes.getPic2() != null){
                GoodsImages images2 = new GoodsImages();
                images2.setImageUrl(disputes.getPic2());
                images2.setGoodsImagesId(2);
                images.add(images2);
            }
            if (disputes.getPic3() != null){
                GoodsImages images1 = new GoodsImages();
                images1.setImageUrl(disputes.getPic3());
                images1.setGoodsImagesId(3);
                images.add(images1);
            }
            // Replaces whatever the adapter held with the dispute's pictures.
            adapter.setList(images);
        }
    }

    public void onViewClicked(View view) {
        // Ids come from the six views the binder gave listeners; ids without a case here are
        // ignored.
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mTitleSetTV:                         //提交申请
                httpSubmetApply();
                break;
            // The dialog marks the current text as checked, and the chosen label is written back
            // into mSelectTypeDataTV, which is where httpSubmetApply reads the type from.
            case R.id.mDisputerTypeLL:
                //选择数据
                SelectValueDialog.into(DisputeAppleActivity.this)
                        .setChacked(mSelectTypeDataTV.getText().toString())
                        .setValuesOnStrings(valies)
                        .setOnCheckedValue(new SelectValueDialog.OnCheckedValue() {
                            @Override
                            public void onCheckedValue(String value) {
                                mSelectTypeDataTV.setText(value);
                            }
                        }).show();
                break;
            // Reachable only from the button that status A makes visible, so a dispute record is
            // always loaded when this runs.
            case R.id.mDownButtonTV:                       //取消申请
                httpCancelApply();
                break;
        }
    }

    /**
     * 提交申请
     */
    private void httpSubmetApply() {

        try {
            // Parameters are added one by one, and the type check below can return before anything
            // is posted.
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.disputesSubmit);
            // If there is no session user, this throws and the outer catch prints it, so nothing
            // is sent.
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());           //用户bcn
            httpUtilPost.add("orderForGoodsNO", goods.getOrderForGoodsNo());                 //定单号
            httpUtilPost.add("storeOrderGoodsId", goods.getStoreOrderGoodsId());                 //该条定单ID
            String s = mSelectTypeDataTV.getText().toString();
            // Empty type text shows a prompt and returns, so no request is made.
            if (s.length() == 0){
                Toast.makeText(DisputeAppleActivity.this,"请选择反馈类型",Toast.LENGTH_SHORT).show();
                return;
            }
            // Maps the first label in valies to Service and the second to Product; text that
            // matches neither label sends no type field.
            if (s.equals(valies[0]))
                httpUtilPost.add("type", HTransactionDisputes.DisputesType.Service.name());           //纠纷类型(枚举:服务反馈,产品反馈)
            if (s.equals(valies[1]))
                httpUtilPost.add("type", HTransactionDisputes.DisputesType.Product.name());

            httpUtilPost.add("content", mTextTypeDataET.getText().toString());                   //申请描述
            List<GoodsImages> list = adapter.getList();
            List<HttpUtilFileArg> files = new ArrayList<>();
            // Each image becomes an upload part named by its 1-based position: two images are sent
            // as images[1] and images[2], each from the local path stored by onActivityResult.
            for (int i = 0; i < list.size(); i++) {
                files.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_JPG, "images", "images["+(i+1)+"]", list.get(i).getImageUrl()));   //添加图片
            }
            httpUtilPost.setFiles(files);
            httpUtilPost.postFile(new PostCallBack() {
                @Override
                public void onFailure(String strErrorHint, int requestCode, int resultCode) {
                    Toast.makeText(DisputeAppleActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestCode) {
                    try {
                        // Parses the response with the dispute as the type of its data payload.
                        BeanNewResult<HTransactionDisputes> beanNewResult = JSON.parseObject(result,new TypeReference<BeanNewResult<HTransactionDisputes>>(HTransactionDisputes.class){});
                        // Code 100 is success and 101 means a dispute already exists; both switch
                        // the screen to that record. Code 201 shows a failure toast, and any other
                        // code changes nothing.
                        if (beanNewResult.getResCode() == 100){               //申请成功
                            Toast.makeText(DisputeAppleActivity.this,"提交申请成功",Toast.LENGTH_SHORT).show();
                            disputes = beanNewResult.getData();                                                                   //成功后的反馈数据
                            goods = disputes.getGoods();
                            // Because disputes is now non-null, initView takes the view branch and
                            // shows the server's copy.
                            initView();                                                                          //刷新数据
                        }else if (beanNewResult.getResCode() == 101){
                            Toast.makeText(DisputeAppleActivity.this,"该商品已申请,不可重复申请",Toast.LENGTH_SHORT).show();
                            // The server returns the existing dispute for this item, so the screen
                            // shows it instead of the new request.
                            disputes = beanNewResult.getData();                                                                   //已有的反馈数据
                            goods = disputes.getGoods();
                            initView();
                        }else if (beanNewResult.getResCode() == 201){
                            Toast.makeText(DisputeAppleActivity.this,"提交申请失败",Toast.LENGTH_SHORT).show();
                            if (beanNewResult.getErrorText() != null)
                                Log.e("提交申请",beanNewResult.getErrorText());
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
     * 获取我的服务
     */
    private void getStaff() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            // Posts the user's bcn to the home-page endpoint only to read the staff member
            // assigned to the user.
            httpUtilPost.setUrl(Interface.homePage);
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String strErrorHint, int requestCode, int resultCode) {
                    Toast.makeText(DisputeAppleActivity.this,"网络链接异常",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestCode) {
                    try {
                        BeanEnjoyServiceHomePageResult beanEnjoyServiceHomePageResult = JSONObject.parseObject(result, BeanEnjoyServiceHomePageResult.class);
                        // Only code 100 fills the name and picture; other codes leave the
                        // placeholders as they are.
                        if (beanEnjoyServiceHomePageResult.getResCode() == 100){
                            try {
                                mMyServiceName.setText(beanEnjoyServiceHomePageResult.getStaff().getName());
                                GlideApp.with(DisputeAppleActivity.this).load(Config.Url(beanEnjoyServiceHomePageResult.getStaff().getHeadImage())).placeholder(R.mipmap.placeholder).into(mMyServiceImage);
                            } catch (Exception e) {
                                e.printStackTrace();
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

    /*取消申请*/
    private void httpCancelApply() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.disputesCancel);
            // The id of the dispute loaded in view mode identifies which request to cancel.
            httpUtilPost.add("transactionDisputesId", disputes.getTransactionDisputesId());       //反馈ID
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String strErrorHint, int requestCode, int resultCode) {
                    Toast.makeText(DisputeAppleActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestCode) {
                    try {
                        BeanResult beanResult = JSON.parseObject(result,BeanResult.class);
                        // Success closes the screen. Code 201 shows a toast and logs any error
                        // text, and other codes do nothing.
                        if (beanResult.getResCode() == 100){
                            Toast.makeText(DisputeAppleActivity.this,"取消申请成功",Toast.LENGTH_SHORT).show();
                            DisputeAppleActivity.this.finish();
                        }else if (beanResult.getResCode() == 201){
                            Toast.makeText(DisputeAppleActivity.this,"取消申请失败",Toast.LENGTH_SHORT).show();
                            if (beanResult.getErrorText() != null)
                                Log.e("提交申请",beanResult.getErrorText());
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
     * 图片选择器
     *
     * @param type 启动码
     * @param numberMax 图片最大选择数量
     */
    private void pickerChoose(int type, int numberMax) {
        // Opens the image gallery with a camera option and a fixed 1:1 crop, capped at numberMax.
        // The result returns to onActivityResult with type as the request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(numberMax)
                .isCamera(true)
                .previewImage(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .isDragFrame(true)
                .scaleEnabled(true)
                .hideBottomControls(true)
                .forResult(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other result codes are ignored.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == CHOOSE_REQUEST) {
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    List<GoodsImages> goodsImagesList = new ArrayList<>();
                    for (LocalMedia localMedia : localMediaList) {
                        GoodsImages image = new GoodsImages();
                        // A cropped, uncompressed image uses its crop path. Any compressed image,
                        // cropped or not, uses its compressed path. Anything else uses the
                        // original path: for example, cropped and compressed gives the compressed
                        // path.
                        String imageUrl = localMedia.isCut() && !localMedia.isCompressed() ?
                                localMedia.getCutPath()
                                :
                                localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed() ?
                                        localMedia.getCompressPath()
                                        :
                                        localMedia.getPath();
                        image.setImageUrl(imageUrl);
                        goodsImagesList.add(image);
                    }
                    // addList appends, so images build up over several picker rounds, with each
                    // round limited by the free slots.
                    if (adapter != null) {
                        adapter.addList(goodsImagesList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
