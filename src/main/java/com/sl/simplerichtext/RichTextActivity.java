/*
 * Hosts an editor for one rich text document stored on a server and identified by a rich text
 * number from the launching intent; its text and image blocks are shown in a RecyclerView through
 * RichTextContentAdapter. The static startAction helpers pack the number, title, editability, an
 * optional crop aspect ratio and an optional image limit into the intent, and the intent action
 * selects one of three modes. Each add, update, delete or move is posted to the same richText
 * endpoint, and the adapter is changed only after a reply with resCode 100, so the list follows
 * the server. onStart reloads the whole document, and closeActivity returns the number, which may
 * have been newly assigned, to the caller.
 */
package com.sl.simplerichtext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sl.simplerichtext.bean.BeanResult;
import com.sl.simplerichtext.bean.BeanRichTextAddResult;
import com.sl.simplerichtext.bean.BeanRichTextResult;
import com.sl.simplerichtext.bean.SLSimpleRichText;
import com.sl.simplerichtext.config.ImagePathHelper;
import com.sl.simplerichtext.config.RichTextConfig;
import com.lorvanix.enjoytheservice.glide.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import qiu.niorgai.StatusBarCompat;

public class RichTextActivity extends AppCompatActivity {

    /**
     * Intent extra keys shared by the start helpers and onCreate; closeActivity also returns the
     * rich text number under ARG_RICH_TEXT_NO.
     */
    public final static String ARG_RICH_TEXT_NO = "rich.text.no";
    public final static String ARG_RICH_TEXT_TITLE = "rich.text.title";
    public final static String ARG_IMAGE_ASPECT_RATIO = "rich.image.ratio";
    public final static String ARG_RICH_TEXT_IMAGE_MAX_COUNT = "rich.image.count";
    public final static String ARG_RICH_TEXT_UI_ENABLE = "rich.ui.enable";


    private final static String TAG = RichTextActivity.class.getSimpleName();


    /**
     * Intent actions that pick the mode. normal allows text and images, image hides the text
     * option, and image_limit_count also caps the number of items at the given maximum.
     */
    private final static String Action_Normal = "normal";

    private final static String Action_Only_Image = "image";

    private final static String Action_Only_Image_Limit_Count = "image_limit_count";

    /**
     * Passed to setResult on every close through closeActivity, whatever happened while editing,
     * so callers match this code rather than RESULT_OK.
     */
    public final static int ResultCode = 0x101;

    /**
     * Overwritten from the intent action in onCreate; the click handlers and dialogs compare
     * against it.
     */
    private String mAction = Action_Normal;


    private String mTitle = null;
    /**
     * Null until known. getRichTextDataFromService skips loading while it is null, and the first
     * successful add or update sets it from the server reply.
     */
    private String mRichTextNO = null;
    /**
     * Used only in the limit mode: mMaxCount is the cap from the intent, and mCanUploadCount is
     * the number of slots left, recomputed by handlerButtonShow.
     */
    private int mMaxCount = 0;
    private int mCanUploadCount = 0;

    ImageView mToolbarBackView;
    TextView mToolbarTitleView;
    TextView mSaveButton;
    RecyclerView mRecyclerView;
    TextView mAddTextView;
    LinearLayout mContentAddLayout;

    private RichTextContentAdapter mAdapter;

    /**
     * Null when the launcher gave no ratio, which leaves the crop frame free-form.
     */
    private RichTextImageAspectRatio mAspectRatio;

    /**
     * 启动富文本编辑画面
     *
     * @param activity
     * @param title
     */
    public static void startAction(Activity activity, String title, String richTextNO, int RequestCode) {
        // Delegates with enable set to true, so this form always opens an editable screen in
        // normal mode.
        startAction(activity, title, richTextNO, true, RequestCode);
    }

    /**
     * 启动富文本编辑画面
     *
     * @param activity
     * @param title
     * @param enable   是否可编辑
     */
    public static void startAction(Activity activity, String title, String richTextNO, boolean enable, int RequestCode) {
        Intent intent = new Intent(activity, RichTextActivity.class);
        intent.putExtra(ARG_RICH_TEXT_NO, richTextNO);
        intent.putExtra(ARG_RICH_TEXT_UI_ENABLE, enable);
        intent.putExtra(ARG_RICH_TEXT_TITLE, title);
        intent.setAction(Action_Normal);
        activity.startActivityForResult(intent, RequestCode);
    }


    /**
     * 启动富文本编辑画面，仅允许上传图片，不限制数量
     *
     * @param activity
     * @param title
     */
    public static void startActionForOnlyImage(Activity activity, String title, String richTextNO, boolean enable, RichTextImageAspectRatio aspectRatio, int RequestCode) {
        // Image-only mode with no count limit. The aspect ratio travels as a Serializable extra
        // and may be null.
        Intent intent = new Intent(activity, RichTextActivity.class);
        intent.putExtra(ARG_RICH_TEXT_UI_ENABLE, enable);
        intent.putExtra(ARG_RICH_TEXT_NO, richTextNO);
        intent.putExtra(ARG_RICH_TEXT_TITLE, title);
        intent.putExtra(ARG_IMAGE_ASPECT_RATIO, aspectRatio);
        intent.setAction(Action_Only_Image);
        activity.startActivityForResult(intent, RequestCode);
    }


    /**
     * 启动富文本编辑画面，仅允许上传图片，限制数量
     *
     * @param activity
     * @param title
     * @param maxCount
     */
    public static void startActionForOnlyImage(Activity activity, String title, String richTextNO, boolean enable, int maxCount, RichTextImageAspectRatio aspectRatio, int RequestCode) {
        // Same as the previous helper plus maxCount, which onCreate reads with a default of 0; a
        // cap of 0 leaves no slot to upload into.
        Intent intent = new Intent(activity, RichTextActivity.class);
        intent.putExtra(ARG_RICH_TEXT_NO, richTextNO);
        intent.putExtra(ARG_RICH_TEXT_UI_ENABLE, enable);
        intent.putExtra(ARG_RICH_TEXT_TITLE, title);
        intent.putExtra(ARG_RICH_TEXT_IMAGE_MAX_COUNT, maxCount);
        intent.putExtra(ARG_IMAGE_ASPECT_RATIO, aspectRatio);
        intent.setAction(Action_Only_Image_Limit_Count);
        activity.startActivityForResult(intent, RequestCode);
    }

    private LinearLayoutManager layoutManager = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_text);
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.topBarColor));
        StatusBarCompat.changeToLightStatusBar(this);
        mToolbarTitleView = findViewById(R.id.mToolbarTitleView);
        mToolbarBackView = findViewById(R.id.mToolbarBackView);
        mSaveButton = findViewById(R.id.mSaveButton);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mAddTextView = findViewById(R.id.mAddTextView);
        mContentAddLayout = findViewById(R.id.mContentAddLayout);

        // The later equals calls are made on this value, so the intent is expected to carry one of
        // the three mode actions.
        mAction = getIntent().getAction();
        mRichTextNO = getIntent().getStringExtra(ARG_RICH_TEXT_NO);
        mTitle = getIntent().getStringExtra(ARG_RICH_TEXT_TITLE);

        mAspectRatio = (RichTextImageAspectRatio) getIntent().getSerializableExtra(ARG_IMAGE_ASPECT_RATIO);

        mToolbarTitleView.setText(mTitle);


        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive from the server in onStart.
        mAdapter = new RichTextContentAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        // Must come after the adapter is created, because initListener registers the row button
        // listener on mAdapter.
        initListener();
        // In limit mode the remaining count is shown at once against the empty adapter, so a
        // maximum of 3 shows 3; it is recomputed after the load in onStart.
        if (mAction.equals(Action_Only_Image_Limit_Count)) {
            mMaxCount = getIntent().getIntExtra(ARG_RICH_TEXT_IMAGE_MAX_COUNT, 0);
            mCanUploadCount = mMaxCount;
            handlerButtonShow();
        }


        // Defaults to editable when the extra is missing.
        boolean uiEnable = getIntent().getBooleanExtra(ARG_RICH_TEXT_UI_ENABLE, true);
        setUIEnable(uiEnable);
    }


    /**
     * Turning editing off hides both the add area and the save button and passes the flag to the
     * adapter. The document is still loaded for viewing.
     */
    private void setUIEnable(boolean uiEnable) {
        if (mAdapter != null) {
            mAdapter.setUiEnable(uiEnable);
        }
        if (uiEnable) {
            mContentAddLayout.setVisibility(View.VISIBLE);
            mSaveButton.setVisibility(View.VISIBLE);
        } else {
            mContentAddLayout.setVisibility(View.GONE);
            mSaveButton.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the image picker, so the list is fetched
        // from the server again each time the screen becomes visible. A null number skips the
        // request.
        getRichTextDataFromService(mRichTextNO);
    }

    /**
     * Wires the add area, the save button and the per-row adapter buttons. Adding from the bottom
     * area passes a null front id, while a row's insert button passes that row's id so the new
     * block goes after it.
     */
    private void initListener() {

        mContentAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In both image modes the menu still opens, but showRichTextMenuDialog hides its
                // font option.
                if (mAction.equals(Action_Normal)) {
                    showRichTextMenuDialog(null);
                } else if (mAction.equals(Action_Only_Image)) {
                    showRichTextMenuDialog(null);
                } else if (mAction.equals(Action_Only_Image_Limit_Count)) {
                    //如果能继续上传，则显示菜单
                    if (mCanUploadCount > 0) {
                        showRichTextMenuDialog(null);
                    } else {
                        Toast.makeText(RichTextActivity.this, "上传数量已达到上限", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });

        mAdapter.setOnButtonClickListener(new RichTextContentAdapter.OnButtonClickListener() {
            @Override
            public void onUpButtonClicked(SLSimpleRichText richText, SLSimpleRichText targetRichText) {
                // Up and down send the same move request. The adapter supplies the neighbouring
                // target, and the swap is applied locally only after the server accepts it.
                changeRichText(richText.getRichTextId(), targetRichText.getRichTextId());
            }

            @Override
            public void onDownButtonClicked(SLSimpleRichText richText, SLSimpleRichText targetRichText) {
                changeRichText(richText.getRichTextId(), targetRichText.getRichTextId());
            }

            @Override
            public void onDeleteButtonClicked(int position, SLSimpleRichText richText) {
                showDeleteItemDialog(richText.getRichTextId());
            }

            @Override
            public void onEditButtonClicked(int position, final SLSimpleRichText richText) {
                // Editing reuses the input dialog, prefilled with the current text, and sends an
                // update instead of an add.
                RichTextContentInputDialog richTextContentInputDialog = new RichTextContentInputDialog(RichTextActivity.this);
                richTextContentInputDialog.setContent(richText.getText());
                richTextContentInputDialog.setOnButtonClickListener(new RichTextContentInputDialog.OnButtonClickListener() {
                    @Override
                    public void onAddClicked(String text) {
                        updateContent(richText, text);
                    }
                });
                richTextContentInputDialog.show();
            }

            @Override
            public void onInsertButtonClicked(int position, SLSimpleRichText richText) {
                showRichTextMenuDialog(richText.getRichTextId());
            }
        });
    }

    /**
     * Deletion waits for the user to confirm, and the cancel button does nothing.
     */
    private void showDeleteItemDialog(final Long richTextId) {
        new AlertDialog.Builder(this)
                .setTitle("请确认删除")//设置对话框的标题
                //设置对话框的按钮
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteContent(richTextId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Public with a View parameter, the signature that a layout onClick attribute needs.
     */
    public void BaseFinish(View view) {
        closeActivity();
    }

    @Override
    public void onBackPressed() {
        // Back returns the result through closeActivity instead of only finishing.
        closeActivity();
    }

    /**
     * Each edit is sent to the server as it happens, so closing only reports the rich text number.
     * That number may be new if this screen created the document on its first add.
     */
    public void closeActivity() {
        Intent intent = new Intent();
        intent.putExtra(ARG_RICH_TEXT_NO, mRichTextNO);
        setResult(ResultCode, intent);
        finish();
    }


    /**
     * frontRichTextId is the block that new content goes after; null puts it at the end. It is
     * carried to either the text dialog or the picker.
     */
    private void showRichTextMenuDialog(final Long frontRichTextId) {
        RichTextMenuDialog menuDialog = new RichTextMenuDialog(this);
        if (mAction.equals(Action_Only_Image) || mAction.equals(Action_Only_Image_Limit_Count)) {
            menuDialog.setFontVisibility(false);
        }
        menuDialog.setOnButtonClickListener(new RichTextMenuDialog.OnButtonClickListener() {
            @Override
            public void onFontClicked() {
                showRichTextContentInputDialog(frontRichTextId);
            }

            @Override
            public void onImageClicked() {
                pickerChoose(frontRichTextId);
            }
        });
        menuDialog.show();

    }

    /**
     * Text typed here is posted as an add with no image.
     */
    private void showRichTextContentInputDialog(final Long frontRichTextId) {
        RichTextContentInputDialog richTextContentInputDialog = new RichTextContentInputDialog(RichTextActivity.this);
        richTextContentInputDialog.setOnButtonClickListener(new RichTextContentInputDialog.OnButtonClickListener() {
            @Override
            public void onAddClicked(String text) {
                addContent(text, null, frontRichTextId);
            }
        });
        richTextContentInputDialog.show();
    }


    /**
     * Posts action get. On resCode 100 the adapter's whole list is replaced and the remaining
     * count is refreshed; any other code or a parse failure shows the parse error toast.
     */
    private void getRichTextDataFromService(final String richTextNo) {
        if (richTextNo == null) {
            return;
        }
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(RichTextConfig.getUrl("/HongCaiYun/normal/richText"));
        httpUtilPost.add("action", "get");
        httpUtilPost.add("richTextNO", richTextNo);
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String res, int statusCode, int type) {
                Toast.makeText(RichTextActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String res, int type) {
                try {
                    BeanRichTextResult obj = JSON.parseObject(res, BeanRichTextResult.class);
                    if (obj.getResCode() == 100) {
                        mAdapter.setData(obj.getListRichText());
                        handlerButtonShow();
                    } else {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(RichTextActivity.this, "解析错误", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    /**
     * Holds the insert position across the trip to the picker activity, since onActivityResult
     * gets no other way to learn it. It is cleared after a successful pick.
     */
    private Long mCurrentFrontRichTextId = null;

    /**
     * Opens the gallery for a single image, with a camera button, preview and free-style cropping.
     */
    private void pickerChoose(final Long frontRichTextId) {
        mCurrentFrontRichTextId = frontRichTextId;
        // 进入相册
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .isCamera(true)// 是否显示拍照按钮
                .previewImage(true)// 是否可预览图片
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)//裁剪框可拖动
                .isDragFrame(true)
                .scaleEnabled(true)//允许放大缩小
                .hideBottomControls(false);//底部的 勾选和预览按钮
        // With a fixed ratio the crop frame is locked to X by Y, for example 16 by 9, instead of
        // staying free-style.
        if (mAspectRatio != null) {
            model.withAspectRatio(mAspectRatio.getX(), mAspectRatio.getY())
                    .enableCrop(true)
                    .freeStyleCropEnabled(false);
        }
        // Request code 188 is matched again in onActivityResult.
        model.forResult(188);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks fall through, and mCurrentFrontRichTextId keeps its value until the next
        // pickerChoose overwrites it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first entry is used, since maxSelectNum is 1.
                        if (selectList.size() != 0) {
                            String imagePath;
                            // When cropped, the picker returns the cropped file as the cut
                            // path. Otherwise, the original path is used.
                            if (selectList.get(0).isCut()) {
                                Log.e(TAG, "imagePath=" + selectList.get(0).getCutPath());
                                imagePath = ImagePathHelper.getRealPath(this, selectList.get(0).getCutPath());
                            } else {
                                Log.e(TAG, "imagePath=" + selectList.get(0).getPath());
                                imagePath = ImagePathHelper.getRealPath(this, selectList.get(0).getPath());
                            }
                            // Images go through the same add call as text, with null text and the
                            // saved insert position.
                            addContent(null, imagePath, mCurrentFrontRichTextId);
                            mCurrentFrontRichTextId = null;
                        }
                    } catch (Exception e) {
                        // Any failure while reading the picker result is only printed; the user
                        // sees no toast.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Posts action delete with the block id. On success the row is removed locally, a toast is
     * shown and the remaining count is recomputed. A non-100 code is only printed, while a network
     * failure shows a toast.
     */
    private void deleteContent(final Long richTextId) {
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(RichTextConfig.getUrl("/HongCaiYun/normal/richText"));
        httpUtilPost.add("action", "delete");
        httpUtilPost.add("richTextId", richTextId);
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String res, int statusCode, int type) {
                Toast.makeText(RichTextActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String res, int type) {
                try {
                    BeanResult obj = JSON.parseObject(res, BeanResult.class);
                    if (obj.getResCode() == 100) {
                        mAdapter.removeData(richTextId);
                        Toast.makeText(RichTextActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        handlerButtonShow();
                    } else {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Sends the block's id, sort and type together with the new text, so the server replaces the
     * text in place.
     */
    private void updateContent(final SLSimpleRichText richText, final String text) {
        optContent2("update", richText, text, null, null);
    }


    private void addContent(final String text, final String imagePath, final Long frontRichTextId) {
        optContent2("add", null, text, imagePath, frontRichTextId);
    }

    /**
     * Shared by add and update. Add sends the text and the insert position; update also sends id,
     * sort and textType. richTextNO may be null on the first add, and the number in the reply is
     * stored so later requests use it.
     */
    private void optContent2(final String action, final SLSimpleRichText richText, final String text, final String imagePath, final Long frontRichTextId) {

        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(RichTextConfig.getUrl("/HongCaiYun/normal/richText"));
        Log.e(TAG, httpUtilPost.getUrl());
        httpUtilPost.add("action", action);
        if (action.equals("add")) {
            httpUtilPost.add("text", text);//如果非图片，则传文字
        } else if (action.equals("update")) {
            httpUtilPost.add("richTextId", richText.getRichTextId());
            httpUtilPost.add("text", text);//如果非图片，则传文字
            httpUtilPost.add("sort", richText.getSort());
            httpUtilPost.add("textType", richText.getTextType());
        }
        httpUtilPost.add("richTextNO", mRichTextNO);
        httpUtilPost.add("frontRichTextId", frontRichTextId);
        // With an image the request carries the file as a JPEG multipart part named file, sets
        // textType to image and shows a progress dialog during the upload. Otherwise textType is
        // text.
        if (imagePath != null) {
            HttpUtilFileArg httpUtilFileArg = new HttpUtilFileArg(HttpUtilFileArg.IMAGE_JPG, "file", "file", imagePath);
            List<HttpUtilFileArg> list = new ArrayList<>();
            list.add(httpUtilFileArg);
            httpUtilPost.setFiles(list);
            httpUtilPost.add("textType", "image");
            httpUtilPost.setProgressDialogEnable(this, true);
        } else {
            httpUtilPost.add("textType", "text");
        }
        // postFile is used in both cases, whether or not files were attached.
        httpUtilPost.postFile(new PostCallBack() {
            @Override
            public void onFailure(String res, int statusCode, int type) {
                Toast.makeText(RichTextActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String res, int type) {
                try {
                    BeanRichTextAddResult obj = JSON.parseObject(res, BeanRichTextAddResult.class);
                    if (obj.getResCode() == 100) {
                        // Taken from every successful reply, so the first add fixes the document
                        // number that closeActivity later returns.
                        mRichTextNO = obj.getRichText().getRichTextNO();
                        if (action.equals("add")) {
                            // Add inserts the returned block after frontRichTextId, and update
                            // replaces the row that matches the returned id.
                            mAdapter.addData(frontRichTextId, obj.getRichText());
                        } else if (action.equals("update")) {
                            mAdapter.setData(obj.getRichText().getRichTextId(), obj.getRichText());
                        }
                        handlerButtonShow();
                        Toast.makeText(RichTextActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                    } else {
                        throw new Exception();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(RichTextActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only limit mode tracks a count: remaining equals max minus the adapter's item count. For
     * example, max 5 with 3 rows gives 2, which the add label shows and the add click checks
     * against 0.
     */
    private void handlerButtonShow() {
        if (mAction.equals(Action_Only_Image_Limit_Count)) {
            mCanUploadCount = mMaxCount - mAdapter.getItemCount();
            mAddTextView.setText(String.valueOf(mCanUploadCount));
        }
    }


    /**
     * Posts action move with sourceTextId and descTextId. On success only the adapter order is
     * swapped; the item count does not change, so there is no recount.
     */
    private void changeRichText(final Long richTextId, final Long targetRichTextId) {
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(RichTextConfig.getUrl("/HongCaiYun/normal/richText"));
        httpUtilPost.add("action", "move");
        httpUtilPost.add("sourceTextId", richTextId);
        httpUtilPost.add("descTextId", targetRichTextId);
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String res, int statusCode, int type) {
                Toast.makeText(RichTextActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String res, int type) {
                try {
                    BeanResult obj = JSON.parseObject(res, BeanResult.class);
                    if (obj.getResCode() == 100) {
                        mAdapter.changeData(richTextId, targetRichTextId);
                        Log.e(TAG, "移动成功");
                    } else {
                        throw new Exception();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(RichTextActivity.this, "移动失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
