/*
 * Lets a buyer rate a store order and publish the rating. onCreate reads the order from the intent
 * and seeds a shared BeanOrderEvaluationArg with a five-star entry per goods item plus a five-star
 * logistics grade. It then lists the goods through OrderEvaluateAdapter, whose callbacks write
 * stars, texts and image picks back into that arg and into mImageMap. Picking images takes two
 * steps: onEvaluateImage remembers the requesting row and opens the picker, and onActivityResult
 * adds the chosen images to that row. Pressing publish calls httporderEvaluation, which posts the
 * arg as JSON together with every image in mImageMap as file parts.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanOrderEvaluationArg;
import com.lorvanix.enjoytheservice.bean.GoodsImages;
import com.lorvanix.enjoytheservice.bean.StoreOrder;
import com.lorvanix.enjoytheservice.bean.StoreOrderGoods;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.glide.GlideEngine;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.GridImageAdapter;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.OrderEvaluateAdapter;
import com.lorvanix.enjoytheservice.utils.EvaluateLinearLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sl.simplerichtext.bean.BeanResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class OrderEvaluateActivity extends AppCompatActivity {
    /**
     * Extra key shared by startActivity, which stores the order, and onCreate, which reads it
     * back.
     */
    private static String KEY_ORDER = "StoreOrder";
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mPublicButtonTV;
    RecyclerView mGoodsRecyclerView;
    EditText mExpressEvaluateET;
    EvaluateLinearLayout mExpressEvaluate;
    TextView textView34;
    RadioButton mExpressStar5RB;
    private OrderEvaluateAdapter adapter;
    private StoreOrder mOrder;
    private BeanOrderEvaluationArg arg;
    /**
     * Request code passed to the picker and matched in onActivityResult to tell its result apart
     * from others.
     */
    private static final int CHOOSE_REQUEST = 308;
    /**
     * Picked images per store order goods id. This map, not the row adapters' lists, is what
     * httporderEvaluation uploads and what onEvaluateDelImage edits.
     */
    Map<Long, List<GoodsImages>> mImageMap;


    /**
     * The row adapter and goods item that opened the picker are kept in fields because the pick
     * result arrives later in onActivityResult without them.
     */
    GridImageAdapter gridImageAdapter;
    StoreOrderGoods storeOrderGoods;

    /**
     * Opens this screen for one order; the extra under KEY_ORDER is the only input onCreate reads.
     */
    public static void startActivity(Activity starter, StoreOrder order) {
        Intent intent = new Intent(starter, OrderEvaluateActivity.class);
        intent.putExtra(KEY_ORDER, order);
        starter.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);
        try {
            ButterKnife.bind(this);
            Intent intent = getIntent();
            // If the extra is missing, mOrder is null and the loop below throws; the catch then
            // prints the error and the screen stays without adapter or listeners.
            mOrder = (StoreOrder) intent.getSerializableExtra(KEY_ORDER);
            mImageMap=new ArrayMap<>();
            arg = new BeanOrderEvaluationArg();
            // Every goods item starts with five stars for goods and staff, so publishing without
            // touching the stars sends top grades, while texts stay unset until typed.
            List<BeanOrderEvaluationArg.GoodsEvaluation> evaluations = new ArrayList<BeanOrderEvaluationArg.GoodsEvaluation>();
            for (StoreOrderGoods orderGoods : mOrder.getGoodsList()) {
                BeanOrderEvaluationArg.GoodsEvaluation evaluation = new BeanOrderEvaluationArg.GoodsEvaluation();
                evaluation.setStoreGoodsId(orderGoods.getStoreOrderGoodsId());
                evaluation.setGoodsEvaluationGrade(arg.starToString(5));
                evaluation.setEmployeeEvaluationGrade(arg.starToString(5));
                evaluations.add(evaluation);
            }
            arg.setEvaluations(evaluations);
            arg.setLogisticsEvaluationGrade(arg.starToString(5));


            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mGoodsRecyclerView.setLayoutManager(layoutManager);
            adapter = new OrderEvaluateAdapter(this);
            mGoodsRecyclerView.setAdapter(adapter);
            adapter.setData(mOrder.getGoodsList());
            adapter.setOnClickListener(new OrderEvaluateAdapter.OnClickListener() {
                @Override
                public void onService(StoreOrderGoods storeOrderGoods) {
                }

                @Override
                public void onGoodsStar(StoreOrderGoods storeOrderGoods, int star) {
                    // The lookup only updates an existing entry or appends one; a null or empty
                    // list, as for an order with no goods, makes the callback do nothing.
                    if (arg.getEvaluations()==null||arg.getEvaluations().size()<=0){
                        return;
                    }
                    boolean idTrue=false;
                    for (BeanOrderEvaluationArg.GoodsEvaluation evaluation: arg.getEvaluations()){
                        if (evaluation.getStoreGoodsId()==storeOrderGoods.getStoreOrderGoodsId()){
                            evaluation.setGoodsEvaluationGrade(arg.starToString(star));
                            idTrue=true;
                            break;
                        }
                    }
                    // When no entry has this goods id, a new one is appended holding only this
                    // grade and leaving its other fields unset.
                    if (!idTrue){
                        BeanOrderEvaluationArg.GoodsEvaluation evaluation= new BeanOrderEvaluationArg.GoodsEvaluation();
                        evaluation.setStoreGoodsId(storeOrderGoods.getStoreOrderGoodsId());
                        evaluation.setGoodsEvaluationGrade(arg.starToString(star));
                        arg.getEvaluations().add(evaluation);
                    }
                }

                @Override
                public void onGoodsEvaluateText(StoreOrderGoods storeOrderGoods, CharSequence text) {
                    if (arg.getEvaluations()==null||arg.getEvaluations().size()<=0){
                        return;
                    }
                    // Same match-or-append lookup as onGoodsStar, storing the goods text instead
                    // of a grade.
                    boolean idTrue=false;
                    for (BeanOrderEvaluationArg.GoodsEvaluation evaluation: arg.getEvaluations()){
                        if (evaluation.getStoreGoodsId()==storeOrderGoods.getStoreOrderGoodsId()){
                            evaluation.setEvaluationGoodsText(text.toString());
                            idTrue=true;
                            break;
                        }
                    }
                    if (!idTrue){
                        BeanOrderEvaluationArg.GoodsEvaluation evaluation= new BeanOrderEvaluationArg.GoodsEvaluation();
                        evaluation.setStoreGoodsId(storeOrderGoods.getStoreOrderGoodsId());
                        evaluation.setEvaluationGoodsText(text.toString());
                        arg.getEvaluations().add(evaluation);
                    }
                }

                @Override
                public void onServiceStar(StoreOrderGoods storeOrderGoods, int star) {
                    if (arg.getEvaluations()==null||arg.getEvaluations().size()<=0){
                        return;
                    }
                    // Same lookup again, here for the staff grade.
                    boolean idTrue=false;
                    for (BeanOrderEvaluationArg.GoodsEvaluation evaluation: arg.getEvaluations()){
                        if (evaluation.getStoreGoodsId()==storeOrderGoods.getStoreOrderGoodsId()){
                            evaluation.setEmployeeEvaluationGrade(arg.starToString(star));
                            idTrue=true;
                            break;
                        }
                    }
                    if (!idTrue){
                        BeanOrderEvaluationArg.GoodsEvaluation evaluation= new BeanOrderEvaluationArg.GoodsEvaluation();
                        evaluation.setStoreGoodsId(storeOrderGoods.getStoreOrderGoodsId());
                        evaluation.setEmployeeEvaluationGrade(arg.starToString(star));
                        arg.getEvaluations().add(evaluation);
                    }
                }

                @Override
                public void onServiceEvaluateText(StoreOrderGoods storeOrderGoods, CharSequence text) {
                    if (arg.getEvaluations()==null||arg.getEvaluations().size()<=0){
                        return;
                    }
                    // Same lookup again, here for the staff text.
                    boolean idTrue=false;
                    for (BeanOrderEvaluationArg.GoodsEvaluation evaluation: arg.getEvaluations()){
                        if (evaluation.getStoreGoodsId()==storeOrderGoods.getStoreOrderGoodsId()){
                            evaluation.setEvaluationEmployeeText(text.toString());
                            idTrue=true;
                            break;
                        }
                    }
                    if (!idTrue){
                        BeanOrderEvaluationArg.GoodsEvaluation evaluation= new BeanOrderEvaluationArg.GoodsEvaluation();
                        evaluation.setStoreGoodsId(storeOrderGoods.getStoreOrderGoodsId());
                        evaluation.setEvaluationEmployeeText(text.toString());
                        arg.getEvaluations().add(evaluation);
                    }
                }

                @Override
                public void onEvaluateImage(GridImageAdapter gridImageAdapter, StoreOrderGoods storeOrderGoods) {
                    // Both fields are saved before the picker opens because onActivityResult needs
                    // them to place the result.
                    OrderEvaluateActivity.this.gridImageAdapter=gridImageAdapter;
                    OrderEvaluateActivity.this.storeOrderGoods=storeOrderGoods;
                    // The picker limit is what is left of five per row. With 2 images already
                    // shown, at most 3 more can be chosen. The count comes from the row adapter's
                    // list, not from mImageMap.
                    pickerChoose(CHOOSE_REQUEST, ((5 - gridImageAdapter.getList().size())));
                }

                @Override
                public void onEvaluateDelImage(StoreOrderGoods storeOrderGoods, GoodsImages goodsImages, int postion) {
                    List<GoodsImages> nowList=mImageMap.get(storeOrderGoods.getStoreOrderGoodsId());
                    // The row passes both an index and the image. If the image at that index in
                    // mImageMap has another URL, the first entry with the same URL is removed
                    // instead, so the wrong image isn't deleted when the two lists differ in
                    // order.
                    if (!nowList.get(postion).getImageUrl().equals(goodsImages.getImageUrl())){
                        for (int i = 0; i <nowList.size() ; i++) {
                            if (nowList.get(i).getImageUrl().equals(goodsImages.getImageUrl())){
                                nowList.remove(i);
                                break;
                            }
                        }
                    }else {
                        nowList.remove(postion);
                    }
                    mImageMap.remove(storeOrderGoods.getStoreOrderGoodsId());
                    mImageMap.put(storeOrderGoods.getStoreOrderGoodsId(),nowList);
                }

                @Override
                public void onClickImage(StoreOrderGoods storeOrderGoods, GoodsImages goodsImages, int postion, List<GoodsImages> images) {
                }
            });
            // Changing the logistics stars overwrites the grade seeded as five in onCreate.
            mExpressEvaluate.setOnEvaluateGradeChangeListener(new EvaluateLinearLayout.OnEvaluateGradeChangeListener() {
                @Override
                public void onChanged(int grade) {
                    arg.setLogisticsEvaluationGrade(arg.starToString(grade));
                }
            });
            mExpressEvaluateET.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each keystroke copies the whole current text into arg, so it always holds
                    // the latest logistics comment.
                    onExpressEvaluateText(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Target of both debounced listeners from the view binder; any other id is ignored.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mReturnIV:
                    finish();
                    break;
                case R.id.mPublicButtonTV:
                    httporderEvaluation();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onExpressEvaluateText(CharSequence text) {
        arg.setEvaluationLogisticsText(text.toString());
    }


    private void httporderEvaluation() {
        try {
            // The text is read again from the field right before sending, so arg matches what is
            // shown even if no change event fired.
            arg.setEvaluationLogisticsText(mExpressEvaluateET.getText().toString());
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.orderEvaluation);
            httpUtilPost.add("orderNO", mOrder.getOrderForGoodsNo());
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());

            List<HttpUtilFileArg> args = new ArrayList<>();
            // Every picked image becomes a file part named gid_<goods id>_<n>, with n counted from
            // 1 per goods item: goods id 42 with two images gives gid_42_1 and gid_42_2.
            for (Map.Entry<Long, List<GoodsImages>> entry : mImageMap.entrySet()) {
                for (int i = 0; i <entry.getValue().size() ; i++) {
                    args.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG,"image","gid_" +entry.getKey()+"_" +
                            (i+1), entry.getValue().get(i).getImageUrl()) );
                }
            }
            httpUtilPost.setFiles(args);
            // The evaluations field carries the whole arg as JSON: the grades and texts for each
            // goods item plus the logistics grade and text.
            httpUtilPost.add("evaluations", JSONObject.toJSONString(arg));
            httpUtilPost.setProgressDialogEnable(this, true);
            httpUtilPost.postFile(new PostCallBack() {
                @Override
                public void onFailure(String failureInfo, int statusCode, int id) {
                    // A failed request only shows a toast; arg and mImageMap stay as they are, so
                    // publish can be pressed again.
                    Toast.makeText(OrderEvaluateActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int dataCode) {
                    try {
                        BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
                        // Only a result code of 100 counts as success and closes the screen. Any
                        // other code shows a failure toast and keeps the entries for another try,
                        // and a response that fails to parse is only printed.
                        if (beanResult.getResCode()==100){
                            Toast.makeText(OrderEvaluateActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(OrderEvaluateActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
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
     * Opens an image-only gallery with camera and preview and forces a fixed square 1:1 crop.
     * maxSize caps how many images one pick returns.
     */
    private void pickerChoose(int kCHOOSE_REQUEST, int maxSize) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxSize)// 最大图片选择数量
                .isCamera(true) // 是否开启点击相机按钮 true or false
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .isDragFrame(true)//裁剪设置
                .scaleEnabled(true)//缩放设置
                .hideBottomControls(true)//隐藏uCrop底部工具栏
                .forResult(kCHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves storeOrderGoods and the row adapter as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST) {
                try {
                    List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
                    List<GoodsImages> picturePathList = new ArrayList<>();
                    for (LocalMedia mPictureBean : mLocalMedia) {
                        GoodsImages pp = new GoodsImages();
                        // Chooses the file for each picked image. Cropped but not compressed gives
                        // the crop path, neither cropped nor compressed gives the original path,
                        // and compressed gives the compressed path whether cropped or not.
                        String picPath = (mPictureBean.isCut() && !mPictureBean.isCompressed()) ? mPictureBean.getCutPath() : ((!mPictureBean.isCompressed() && (!mPictureBean.isCut() || !mPictureBean.isCompressed())) ? mPictureBean.getPath() : mPictureBean.getCompressPath());
                        pp.setImageUrl(picPath);
                        picturePathList.add(pp);
                    }
                    if (gridImageAdapter!=null){
                        // The row's grid is replaced when this goods item has no images in
                        // mImageMap yet and extended otherwise, keeping it in step with the map.
                        if (mImageMap.get(storeOrderGoods.getStoreOrderGoodsId())==null||mImageMap.get(storeOrderGoods.getStoreOrderGoodsId()).size()==0){
                            gridImageAdapter.setList(picturePathList);
                        }else {
                            gridImageAdapter.addList(picturePathList);
                        }
                    }
                    // A first pick stores picturePathList itself in the map, and later picks
                    // append to that stored list.
                    if (storeOrderGoods!=null) {
                        if (mImageMap.get(storeOrderGoods.getStoreOrderGoodsId()) == null) {
                            mImageMap.put(storeOrderGoods.getStoreOrderGoodsId(), picturePathList);
                        } else {
                            mImageMap.get(storeOrderGoods.getStoreOrderGoodsId()).addAll(picturePathList);
                        }
                    }
                    // Clearing the goods item marks this pick as handled, so the next pick needs
                    // onEvaluateImage to set a row again.
                    storeOrderGoods=null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
