/*
 * Lets the user fill in or edit a real name, nickname, sex and head image, then posts them to the
 * server as one multipart request. The two static starters set the intent action that onCreate
 * reads: add shows an empty form, and update also passes a user whose values prefill it. Clicks
 * toggle the two sex flags, clear fields or open an image picker, whose cropped path
 * onActivityResult stores in headPic. Submit sends the flags, texts and headPic together, and a
 * successful reply closes the screen and, when a service selection was passed in, opens the
 * service label screen.
 */
package com.lorvanix.enjoytheservice.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HuaxiaUserTable;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.SLHelper;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.glide.GlideEngine;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sl.simplerichtext.bean.BeanResult;

import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class InfoPerfectActivity extends ParentActivity {
    /**
     * Intent actions that choose between adding and updating; onCreate compares the incoming
     * action against them.
     */
    private static final String ACTION_ADD = "ACTION_ADD";
    private static final String ACTION_UPDATE = "ACTION_UPDATE";
    private static final String HUAXIA_USERTABLE = "HUAXIA_USERTABLE";

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    CircleImageView mHeadIV;
    EditText mNameET;//真实姓名
    ConstraintLayout mMaleLayout;//男
    ConstraintLayout mFemaleLayout;//女
    ImageView mClearNameIV;
    TextView mSubmitTV;//提交
    EditText mNickNameET;//昵称
    ImageView mClearNickNameIV;

    private String mAction;

    /**
     * Every place that sets these two flags sets them to opposite values; both start false,
     * meaning no sex is chosen yet.
     */
    private boolean isMaleCheck = false;
    private boolean isFemaleCheck = false;
    private HuaxiaUserTable mUser;
    /**
     * Forwarded from the starter; only whether it is null is checked, to decide if a successful
     * submit opens the service label screen.
     */
    private String mSelectService;
    private static final String SELECT_SERVICE = "SELECT_SERVICE";

    public static void startActionForAdd(Activity activity,String selectServices) {
        Intent intent = new Intent(activity, InfoPerfectActivity.class);
        intent.setAction(ACTION_ADD);
        intent.putExtra(SELECT_SERVICE,selectServices);
        activity.startActivity(intent);
    }

    /**
     * Passes the user as an extra that onCreate reads back with getSerializableExtra to prefill
     * the form.
     */
    public static void startActionForUpdate(Activity activity, HuaxiaUserTable user,String  selectServices) {
        Intent intent = new Intent(activity, InfoPerfectActivity.class);
        //传递user
        intent.putExtra(HUAXIA_USERTABLE, user);
        intent.setAction(ACTION_UPDATE);
        intent.putExtra(SELECT_SERVICE,selectServices);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_perfect);
        ButterKnife.bind(this);

        mAction = getIntent().getAction();
        mSelectService = getIntent().getStringExtra(SELECT_SERVICE);
        // An action other than the two constants leaves the form blank with no title text.
        if (mAction.equals(ACTION_ADD)) {
            mTitleNameTV.setText("完善信息");
        } else if (mAction.equals(ACTION_UPDATE)) {
            mUser = (HuaxiaUserTable) getIntent().getSerializableExtra(HUAXIA_USERTABLE);
            mTitleNameTV.setText("修改信息");
            setData(mUser);
        }
        // The title's set view is hidden in both modes.
        mTitleSetTV.setVisibility(View.GONE);
    }

    /**
     * 设置个人信息
     *
     * @param user 用户信息
     */
    private void setData(HuaxiaUserTable user) {
        try {
            mNameET.setText(user.getTrueName());
            mNickNameET.setText(user.getNickName());
            // Boolean.TRUE.equals copes with a null sex: null matches neither branch, so the flags
            // stay false and neither layout is highlighted.
            if (Boolean.TRUE.equals(user.getSex())) {
                isMaleCheck = true;
                isFemaleCheck = false;
                mMaleLayout.setBackgroundResource(R.drawable.button_male_bg);
                mFemaleLayout.setBackgroundResource(R.drawable.button_sex_check);
            } else if (Boolean.FALSE.equals(user.getSex())) {
                isMaleCheck = false;
                isFemaleCheck = true;
                mMaleLayout.setBackgroundResource(R.drawable.button_sex_check);
                mFemaleLayout.setBackgroundResource(R.drawable.button_famale_bg);
            }
            // Loads the head image from the URL built by Config.Url, showing the man placeholder
            // meanwhile; any exception during prefill is printed and the form keeps whatever was
            // set before it.
            GlideApp.with(this).load(Config.Url(user.getHeadPic())).placeholder(R.mipmap.man)
                    .into(mHeadIV);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV://返回
                finish();
                break;
            case R.id.mSubmitTV://提交
                // Sends headPic, which stays null unless an image was picked on this screen, so an
                // edit without a new picture uploads no file.
                improvingInfo(headPic);
                break;
            case R.id.mHeadIV://修改头像
                headImageChoose(REQ_SELECT_HEADIMAGE);
                break;
            case R.id.mClearNameIV://清空名字
                mNameET.setText("");
                break;
            case R.id.mMaleLayout://性别男
                isMaleCheck = true;
                isFemaleCheck = false;
                mMaleLayout.setBackgroundResource(R.drawable.button_male_bg);
                mFemaleLayout.setBackgroundResource(R.drawable.button_sex_check);
                break;
            case R.id.mFemaleLayout://性别女
                isMaleCheck = false;
                isFemaleCheck = true;
                mMaleLayout.setBackgroundResource(R.drawable.button_sex_check);
                mFemaleLayout.setBackgroundResource(R.drawable.button_famale_bg);
                break;
            case R.id.mClearNickNameIV:
                mNickNameET.setText("");
                break;
            default:
                break;

        }
    }

    /**
     * 完善信息
     *
     * @param headImagePath 头像Path
     */
    private void improvingInfo(String headImagePath) {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.improvingInfo);

            final String bcn = UserSession.getPersonal().getBlessingCardNumber();
            post.add("bcn", bcn);
            // Sex is sent only when exactly one flag is set: female gives 0, male gives 1, and if
            // neither was chosen the field is left out. Tapping male then female leaves
            // isFemaleCheck true and sends 0.
            if (isFemaleCheck && !isMaleCheck) {
                post.add("sex", 0);//女
            } else if (isMaleCheck && !isFemaleCheck) {
                post.add("sex", 1);//男
            }
            post.add("name", mNameET.getText().toString());
            post.add("nickName", mNickNameET.getText().toString());

            // The file list is set even when empty, so the request goes through postFile whether
            // or not an image was picked.
            List<HttpUtilFileArg> lists = new ArrayList<>();
            if (headImagePath != null) {

                //上传可以添加用户的头像
                HttpUtilFileArg fileArg = new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG,
                        "headPic", "headPic", headImagePath);
                lists.add(fileArg);
            }

            post.setFiles(lists);

            post.postFile(new PostCallBack() {
                @Override
                public void onFailure(String res, int statusCode,int type) {
                    Toast.makeText(InfoPerfectActivity.this,"网络连接错误",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String res,int statusCode) {
                    try {
                        BeanResult result = JSON.parseObject(res, BeanResult.class);
                        // Code 100 counts as success and 101 means the user was not found; any
                        // other code gets no message, and a body that fails to parse only prints
                        // its exception.
                        if (result.getResCode() == 100) {
                            Toast.makeText(InfoPerfectActivity.this,"已提交",Toast.LENGTH_SHORT).show();
                            // Opens the label screen before finishing, so the user continues there
                            // instead of returning to the caller.
                            if (mSelectService != null) {
                                ServiceLaberChooseActivity.startAction(InfoPerfectActivity.this);
                            }

                            InfoPerfectActivity.this.finish();

                        } else if (result.getResCode() == 101) {
                            Toast.makeText(InfoPerfectActivity.this, "找不到用户", Toast.LENGTH_SHORT).show();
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
     * 头像的Path
     */
    private String headPic;
    /**
     * 头像的请求码
     */
    private static final int REQ_SELECT_HEADIMAGE = 0x1234;

    /**
     * 头像选择
     */
    private void headImageChoose(int reqSelectHeadimage) {
        // Opens a single-image gallery with a camera option and cropping; the crop starts square
        // at 1:1, but free-style cropping lets the user change it. The request code comes back in
        // onActivityResult.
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
                .hideBottomControls(false)
                .forResult(reqSelectHeadimage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code is handled, and an empty selection leaves
        // headPic unchanged.
        if (resultCode == RESULT_OK && requestCode == REQ_SELECT_HEADIMAGE) {
            List<LocalMedia> lists = PictureSelector.obtainMultipleResult(data);
            if (lists.size() == 0) {
                return;
            }
            // The cropped file path is stored rather than the original and shown at once in the
            // head view; it is uploaded on the next submit.
            headPic = lists.get(0).getCutPath();
            SLHelper.loadImageWidthFullXY(this, mHeadIV, headPic);
        }
    }
}
