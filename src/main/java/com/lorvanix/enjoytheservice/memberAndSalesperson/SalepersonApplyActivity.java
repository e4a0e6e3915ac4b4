/*
 * Shows a form for applying as a salesperson, in add mode or in view/edit mode, chosen by the
 * Intent action that the two static starters set. In add mode the phone number is prefilled from
 * the session. In the other mode a passed HSalesperson fills the fields and loads its two images,
 * and its status can lock the form or show a rejection reason. Tapping an image slot opens a
 * one-image cropping picker, and the result, matched by request code, is stored as a local path in
 * imageA or imageB. Apply runs checkData and then posts the text fields plus any newly picked
 * images, closing the screen when resCode is 100.
 */
package com.lorvanix.enjoytheservice.memberAndSalesperson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HSalesperson;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.SLHelper;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.glide.GlideEngine;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.HInputVIew;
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
 * 注册成为销售代表
 */
public class SalepersonApplyActivity extends ParentActivity {

    /**
     * Only ACTION_ADD is ever compared, so any other action, including ACTION_UPDATE, leads to
     * view/edit mode.
     */
    private static final String ACTION_ADD = "action_add";
    private static final String ACTION_UPDATE = "action_update";
    private static final String HSALEPERSON = "HSALEPERSON";
    /**
     * Request codes passed to forResult and matched again in onActivityResult to decide which slot
     * the picked image belongs to.
     */
    private static final int IMAGE_A = 0x111;
    private static final int IMAGE_B = 0x112;

    public static void startActionForAdd(Activity context) {
        Intent intent = new Intent(context, SalepersonApplyActivity.class);
        intent.setAction(ACTION_ADD);
        context.startActivity(intent);
    }

    /**
     * The record is read back in onCreate with getSerializableExtra under the HSALEPERSON key and
     * cast to HSalesperson.
     */
    public static void startActionForUpdate(Activity context,HSalesperson hSalesperson) {
        Intent intent = new Intent(context, SalepersonApplyActivity.class);
        intent.setAction(ACTION_UPDATE);
        intent.putExtra(HSALEPERSON,hSalesperson);
        context.startActivity(intent);
    }

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    HInputVIew mSaleNameHV;
    HInputVIew mSalePhoneHV;
    HInputVIew mSaleIdCardHV;
    NiceImageView mUploadImageA;
    NiceImageView mUploadImageB;
    TextView mApplyTV;
    TextView mReasonTV;
    private String mAction;
    /**
     * Set only in view/edit mode; checkData reads it only when the action is not ACTION_ADD.
     */
    private HSalesperson mSaleperson;
    /**
     * Local cropped-file paths of newly picked images; each stays null until its slot gets a
     * picker result.
     */
    private String imageA;
    private String imageB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_person_apply);
        // Binding must come after setContentView so the views exist, and before any field access
        // below.
        ButterKnife.bind(this);

        mAction = getIntent().getAction();
        // The phone field can never be edited by hand; its value comes from the session or from
        // the record.
        mSalePhoneHV.setEnabled(false);
        if (mAction.equals(ACTION_ADD)) {
            //添加
            try {
                // If the session lookup throws, the phone stays empty and checkData later blocks
                // the submission.
                mSalePhoneHV.setText(UserSession.getPersonal().getPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            //查看/修改
            mSaleperson = (HSalesperson) getIntent().getSerializableExtra(HSALEPERSON);
            // setData fills the form, and for an approved record it also hides apply and disables
            // the inputs.
            setData(mSaleperson);
        }


        // initView runs last and only sets the fixed title and hides the title's right-hand view.
        initView();
    }

    private void initView() {
        try {
            mTitleNameTV.setText("申请销售代表");
            mTitleSetTV.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status A (approved) makes the form read-only with no apply button. Status B (rejected) shows
     * the reason. Any other status leaves the form editable. An exception, such as one from a null
     * status, stops the method at that point and keeps the fields already filled.
     */
    private void setData(HSalesperson salesperson) {

        try {
            mSaleNameHV.setText(salesperson.getName());
            mSalePhoneHV.setText(salesperson.getPhone());
            mSaleIdCardHV.setText(salesperson.getIdcard());
            // The placeholder is shown until the image for the stored path loads.
            GlideApp.with(SalepersonApplyActivity.this)
                    .load(Config.Url(salesperson.getImageA()))
                    .placeholder(R.mipmap.placeholder)
                    .into(mUploadImageA);
            GlideApp.with(SalepersonApplyActivity.this)
                    .load(Config.Url(salesperson.getImageB()))
                    .placeholder(R.mipmap.placeholder)
                    .into(mUploadImageB);
            // The status enum is matched by comparing names with the CheckType constants.
            if (salesperson.getStatus().name().equals(HSalesperson.CheckType.A.name())){
                //通过
                mApplyTV.setVisibility(View.GONE);

                mSaleNameHV.setEnabled(false);
                mSalePhoneHV.setEnabled(false);
                mSaleIdCardHV.setEnabled(false);
                mUploadImageA.setEnabled(false);
                mUploadImageB.setEnabled(false);
            }else if (salesperson.getStatus().name().equals(HSalesperson.CheckType.B.name())){
                //拒绝
                mReasonTV.setVisibility(View.VISIBLE);
                mReasonTV.setText(salesperson.getReason());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV://返回
                finish();
                break;
            case R.id.mUploadImageA://图片A
                pickerChoose(IMAGE_A);
                break;
            case R.id.mUploadImageB://图片B
                pickerChoose(IMAGE_B);
                break;
            case R.id.mApplyTV://申请
                // In view/edit mode imageA and imageB can still be null, and then only the images
                // picked again are uploaded.
                if (checkData()) {
                    salespersonCheckIn(imageA, imageB);
                }
                break;
        }
    }

    //--------------------------检查
    private boolean checkData() {
        // Checks run in order: name, phone, ID card, then images. The first failure shows its
        // toast and returns false, so one message appears per tap.
        if (TextUtils.isEmpty(mSaleNameHV.getText())) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mSalePhoneHV.getText())) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mSaleIdCardHV.getText())) {
            Toast.makeText(this, "请填写身份证号", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (mAction.equals(ACTION_ADD)) {
                // Add mode needs both new photos picked in this session.
                if (TextUtils.isEmpty(imageA) || TextUtils.isEmpty(imageB)) {
                    Toast.makeText(this, "请上传身份证", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }else {
                // View/edit mode accepts the record's existing images, so a resubmission with no
                // new photos passes and uploads no files.
                if (TextUtils.isEmpty(mSaleperson.getImageA()) || TextUtils.isEmpty(mSaleperson.getImageB())) {
                    Toast.makeText(this, "请上传身份证", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 入驻申请
     */
    private void salespersonCheckIn(String imageA, String imageB) {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.salespersonCheckIn);
            // The applicant is identified by the session's card number; a failing session lookup
            // is caught below and nothing is sent.
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("name", mSaleNameHV.getText().toString());
            httpUtilPost.add("phone", mSalePhoneHV.getText().toString());
            httpUtilPost.add("idcard", mSaleIdCardHV.getText().toString());

            // Only images picked in this session are attached; both use the "pics" argument and
            // are told apart by "imageA" and "imageB".
            List<HttpUtilFileArg> list = new ArrayList<>();
            if (imageA != null){
                list.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "pics", "imageA", imageA));
            }
            if (imageB != null) {
                list.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "pics", "imageB", imageB));
            }
            httpUtilPost.setFiles(list);
            httpUtilPost.postFile(new PostCallBack() {
                @Override
                public void onFailure(String error, int errorCode, int id) {
                    // On a network failure the screen stays open with its inputs, so the user can
                    // tap apply again.
                    Toast.makeText(SalepersonApplyActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // Only resCode 100 counts as success. Any other code shows a failure
                        // message and leaves the screen open for another try.
                        if (JSON.parseObject(response, BeanResult.class).getResCode() == 100) {
                            Toast.makeText(SalepersonApplyActivity.this, "已申请，等待审核", Toast.LENGTH_SHORT).show();
                            SalepersonApplyActivity.this.finish();
                        } else {
                            Toast.makeText(SalepersonApplyActivity.this, "申请失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A response that does not parse as a BeanResult also ends here and shows
                        // the same failure message as a non-100 code.
                        e.printStackTrace();
                        Toast.makeText(SalepersonApplyActivity.this, "申请失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-------------------------pictureSelector
    private void pickerChoose(int code) {
        // Allows one image, from the gallery or the camera. Cropping starts at 16:9, but
        // free-style cropping lets the user change the frame. The code returns to onActivityResult
        // as requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量
                .isCamera(true)
                .previewImage(true)
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(16, 9)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .hideBottomControls(false)
                .forResult(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the earlier path and preview for that slot.
        if (resultCode == RESULT_OK) {
            try {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (requestCode == IMAGE_A) {
                    if (localMedia.size() != 0) {
                        // Because cropping is enabled, the cut path points to the cropped file,
                        // and that file is what salespersonCheckIn uploads.
                        imageA = localMedia.get(0).getCutPath();
                        SLHelper.loadImageWidthFullXY(this, mUploadImageA, imageA);
                    }
                }else if (requestCode == IMAGE_B) {
                    if (localMedia.size() != 0) {
                        imageB = localMedia.get(0).getCutPath();
                        SLHelper.loadImageWidthFullXY(this, mUploadImageB, imageB);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
