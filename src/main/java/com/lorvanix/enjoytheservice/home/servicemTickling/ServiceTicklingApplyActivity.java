/*
 * Shows a request to cancel customer service in one of two modes chosen by the intent action: a
 * fresh form, or an earlier request with its outcome. onCreate reads the action and starts loading
 * the staff member's name and photo. initView then sets visibilities for the mode, and initWidget
 * sets up a three-column picker grid. Picked images come back through onActivityResult into the
 * adapter, and submit sends the typed reason plus up to three image paths as a multipart post. In
 * the failure mode the earlier request is kept in mCancle, so a resubmission carries its id.
 */
package com.lorvanix.enjoytheservice.home.servicemTickling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanEnjoyServiceHomePageResult;
import com.lorvanix.enjoytheservice.bean.HApplyForCustomServiceCancel;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.glide.GlideEngine;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.FullyGridLayoutManager;
import com.lorvanix.enjoytheservice.home.mine.aboutUs.ImageManagerAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.NiceImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sl.simplerichtext.bean.BeanResult;

import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 解约申请 界面
 */
public class ServiceTicklingApplyActivity extends ParentActivity {
    /**
     * Assigned by the generated binder when ButterKnife.bind runs in onCreate, and cleared on
     * unbind; null before that.
     */
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    CircleImageView mStaffHeadIV;
    TextView mStaffNameTV;
    LinearLayout mStaffInfoLayout;
    TextView mReasonTV;
    LinearLayout mReasonLayout;
    TextView mApplyResaonTV;
    LinearLayout mApplyReasonLayout;
    LinearLayout mInputApplyResaonLayout;
    TextView mSubmitTv;
    EditText mReasonET;
    TextView mSubmitAgainTv;
    RecyclerView mRecyclerView;
    LinearLayout mUploadImageLayout;
    LinearLayout mPicLayout;
    NiceImageView mPic1NV;
    NiceImageView mPic2NV;
    NiceImageView mPic3NV;

    /**
     * Holds the images picked so far; their order in its list decides which image is sent as pic1,
     * pic2 and pic3.
     */
    ImageManagerAdapter mAdpter;

    /**
     * Request code passed to the picker and checked in onActivityResult, so only its results are
     * added to the grid.
     */
    private static final int REQ_ADD_CERT = 0x444;
    /**
     * Selection limit handed to the adapter through setSelectMax in initWidget.
     */
    public int maxSelectNum = 3;

    /**
     * Intent action, APPLY or FAIL when the screen is started through the two static methods;
     * initView picks the mode from it.
     */
    private String mAction;
    /**
     * The earlier request, set only in the failure mode; when it is non-null, its id is added to
     * the submit request.
     */
    private HApplyForCustomServiceCancel mCancle;

    private static final String APPLY = "apply";
    private static final String FAIL = "fail";
    private static final String CUSTOMER_SERVICE_CANCLE = "CUSTOMER_SERVICE_CANCLE";

    /**
     * Opens the empty form. No extra is put, so mCancle stays null and the submit goes out without
     * a request id.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ServiceTicklingApplyActivity.class);
        intent.setAction(APPLY);
        activity.startActivity(intent);
    }
    /**
     * Opens the view of an earlier request; the bean travels as an extra and is read back with
     * getSerializableExtra in initView.
     */
    public static void startActionForFail(Activity activity, HApplyForCustomServiceCancel mCancle) {
        Intent intent = new Intent(activity, ServiceTicklingApplyActivity.class);
        intent.putExtra(CUSTOMER_SERVICE_CANCLE, mCancle);
        intent.setAction(FAIL);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_tickling_apply);
        // Must run right after setContentView and before any view field is used below.
        ButterKnife.bind(this);
        mAction = getIntent().getAction();
        mTitleNameTV.setText("解约申请");
        mTitleSetTV.setVisibility(View.GONE);

        // The staff request runs asynchronously, so its result may arrive after initView and
        // initWidget have finished.
        getStaff();
        initView();
        initWidget();
    }

    private void initView(){
        try {
            /*
                提交申请 状态
             */
            if (mAction.equals(APPLY)) {
                mReasonLayout.setVisibility(View.GONE);
                mApplyReasonLayout.setVisibility(View.GONE);
                mInputApplyResaonLayout.setVisibility(View.VISIBLE);
                mSubmitTv.setText("提交");
                mSubmitAgainTv.setVisibility(View.GONE);
            }
            /*
            提交失败  失败原因 状态
             */
            else {
                mUploadImageLayout.setVisibility(View.GONE);
                mReasonLayout.setVisibility(View.VISIBLE);// 显示状态
                mApplyReasonLayout.setVisibility(View.VISIBLE);// 提交原因标签
                mInputApplyResaonLayout.setVisibility(View.GONE);// 输入原因

                mSubmitAgainTv.setVisibility(View.VISIBLE);//  点击按钮  跳转到提交界面
                mSubmitTv.setVisibility(View.GONE);

                mRecyclerView.setEnabled(false);
                // Read here rather than in onCreate, so mCancle exists only in the failure mode.
                mCancle = (HApplyForCustomServiceCancel) getIntent().getSerializableExtra(CUSTOMER_SERVICE_CANCLE);
                setData(mCancle);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setData(HApplyForCustomServiceCancel beanResult){
        try {
            mReasonTV.setText(beanResult.getRejectReason());
            mApplyResaonTV.setText(beanResult.getReason());

            // Status is compared by enum name. For A or B the reason, the input and both buttons
            // are hidden, so the screen can only be viewed.
            if (beanResult.getStatus().name().equals(HApplyForCustomServiceCancel.Status.A.name()) ||
                    beanResult.getStatus().name().equals(HApplyForCustomServiceCancel.Status.B.name())){
                mReasonLayout.setVisibility(View.GONE);
                mInputApplyResaonLayout.setVisibility(View.GONE);
                mSubmitTv.setVisibility(View.GONE);
                mSubmitAgainTv.setVisibility(View.GONE);
            }

            // The three checks run in order, and each later non-null picture makes all slots up to
            // it visible. With pic1 and pic2 set and pic3 null, slots 1 and 2 show and slot 3 is
            // gone. With only pic3 set, all three slots show but only slot 3 gets an image.
            if (beanResult.getPic1() != null){
                mPicLayout.setVisibility(View.VISIBLE);
                mPic1NV.setVisibility(View.VISIBLE);
                mPic2NV.setVisibility(View.GONE);
                mPic3NV.setVisibility(View.GONE);
                // Stored picture paths are turned into full URLs by Config.Url before Glide loads
                // them.
                GlideApp.with(this).load(Config.Url(beanResult.getPic1())).placeholder(R.mipmap.placeholder).into(mPic1NV);
            }
            if (beanResult.getPic2() != null){
                mPicLayout.setVisibility(View.VISIBLE);
                mPic1NV.setVisibility(View.VISIBLE);
                mPic2NV.setVisibility(View.VISIBLE);
                mPic3NV.setVisibility(View.GONE);

                GlideApp.with(this).load(Config.Url(beanResult.getPic2())).placeholder(R.mipmap.placeholder).into(mPic2NV);
            }
            if (beanResult.getPic3() != null){
                mPicLayout.setVisibility(View.VISIBLE);
                mPic1NV.setVisibility(View.VISIBLE);
                mPic2NV.setVisibility(View.VISIBLE);
                mPic3NV.setVisibility(View.VISIBLE);
                GlideApp.with(this).load(Config.Url(beanResult.getPic3())).placeholder(R.mipmap.placeholder).into(mPic3NV);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取客服信息
     */
    private void getStaff(){
        // Fetches the home-page data for the logged-in card number, using the response only for
        // the staff name and head picture.
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.homePage);
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    Toast.makeText(ServiceTicklingApplyActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        BeanEnjoyServiceHomePageResult beanStaffInfoResult = JSONObject.parseObject(s, BeanEnjoyServiceHomePageResult.class);
                        // A resCode of 100 is treated as success; any other code leaves the staff
                        // views unchanged without a message.
                        if (beanStaffInfoResult.getResCode() == 100){
                            mStaffNameTV.setText(beanStaffInfoResult.getStaff().getName());
                            GlideApp.with(ServiceTicklingApplyActivity.this).load(Config.Url(beanStaffInfoResult.getStaff().getHeadPic())).placeholder(R.mipmap.placeholder).into(mStaffHeadIV);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 解约申请
     */
    private void applyForCustomServiceCancel(String reason, String pic1, String pic2, String pic3){
        // Builds a multipart post: text fields first, then one image part per non-null path, each
        // tagged images and pic1, pic2 or pic3.
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.applyForCustomServiceCancel);
            // Only set in the failure mode, so a resubmission refers to the earlier request while
            // a first application omits the id.
            if ((mCancle != null)){
                httpUtilPost.add("applyForCustomServiceCancelId", mCancle.getApplyForCustomServiceCancelId());
            }
            httpUtilPost.add("bcn",UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("reason",reason);
            List<HttpUtilFileArg> files = new ArrayList<>();
            // A null path means no image at that position. For example, with two picked images
            // pic3 is null and only two parts are sent.
            if (pic1 != null) {
                files.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "images", "pic1", pic1));
            }
            if (pic2 != null){
                files.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "images", "pic2", pic2));
            }
            if (pic3 != null){
                files.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "images", "pic3", pic3));
            }
            httpUtilPost.setFiles(files);
            httpUtilPost.postFile(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    Toast.makeText(ServiceTicklingApplyActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    try {
                        BeanResult beanResult = JSON.parseObject(s, BeanResult.class);
                        // Only resCode 100 shows the confirmation and closes the screen; any other
                        // code keeps the form open for another try.
                        if (beanResult.getResCode() == 100){
                            Toast.makeText(ServiceTicklingApplyActivity.this, "已提交", Toast.LENGTH_SHORT).show();
                            ServiceTicklingApplyActivity.this.finish();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initWidget() {
        // Three columns, matching the three picture slots of a request.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdpter = new ImageManagerAdapter(this);
        mAdpter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdpter);

        mAdpter.setOnItemClickListener(new ImageManagerAdapter.OnItemClickListener() {
            @Override
            public void onAddClick() {
                // The second argument is the number of free slots, for example 3 minus 1 picked
                // image gives 2. pickerChoose itself asks the picker for one image per call.
                pickerChoose(REQ_ADD_CERT, 3 - mAdpter.getList().size());
            }

            @Override
            public void onItemClick(ImageManagerAdapter.BeanImage image, int position) {

            }

            @Override
            public void onItemDeleteClick(ImageManagerAdapter.BeanImage image, int position) {
            }
        });
    }

    /**
     * Shared handler for the three views the binder wires; it tells them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mSubmitAgainTv:
                // Turns the failure view into the input form without restarting the screen.
                // mCancle is kept, so the next submit carries the earlier request id.
                mPicLayout.setVisibility(View.GONE);
                mUploadImageLayout.setVisibility(View.VISIBLE);
                mReasonLayout.setVisibility(View.GONE);// 显示状态
                mApplyReasonLayout.setVisibility(View.GONE);// 提交原因标签
                mInputApplyResaonLayout.setVisibility(View.VISIBLE);// 输入原因
                mSubmitTv.setVisibility(View.VISIBLE);
                mSubmitAgainTv.setVisibility(View.GONE);//  点击按钮  跳转到提交界面
                break;
            case R.id.mSubmitTv:
                // Positions 0 to 2 of the adapter list become pic1 to pic3; missing positions give
                // null and are left out of the upload.
                List<ImageManagerAdapter.BeanImage> list = mAdpter.getList();
                applyForCustomServiceCancel(mReasonET.getText().toString(),getPic(list, 0),getPic(list, 1),getPic(list, 2));
                break;
        }
    }

    /**
     * Returns the image path at index i, or null when the index is past the end or the item cannot
     * be read, since any exception is swallowed.
     */
    private String getPic(List<ImageManagerAdapter.BeanImage> list, int i) {
        try {
            return list.get(i).getImage();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 选择图片
     */
    private void pickerChoose(int requestCode, int maxSelectNum) {
        // Opens the gallery for images only, with the camera offered and a square crop the user
        // may resize; the result comes back to onActivityResult under requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCamera(true)
                .previewImage(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .isDragFrame(true)
                .scaleEnabled(true)
                .hideBottomControls(true)
                .forResult(requestCode);
    }

    /**
     * 选择图片完成后
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes or a cancelled picker are ignored.
        if (resultCode == RESULT_OK && requestCode == REQ_ADD_CERT) {
            try {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : localMediaList) {
                    String img;
                    // Takes the crop output when the image was cropped but not compressed, the
                    // compressed file whenever compression happened, and the original path
                    // otherwise.
                    if (media.isCut() && !media.isCompressed()) {
                        img = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        img = media.getCompressPath();
                    } else {
                        img = media.getPath();
                    }
                    ImageManagerAdapter.BeanImage beanImage = new ImageManagerAdapter.BeanImage();
                    beanImage.setImage(img);
                    // Each picked image is appended, so its position in the adapter decides
                    // whether it is sent as pic1, pic2 or pic3.
                    mAdpter.append(beanImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
