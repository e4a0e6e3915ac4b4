/*
 * Collects a problem report made of a type picked from a dialog, free text and up to three images,
 * then posts them as a multipart request. initWidget sets up a three-column grid backed by
 * ImageManagerAdapter, whose add cell opens PictureSelector. onActivityResult turns each returned
 * LocalMedia into a BeanImage and appends it to the adapter. On submit, the first three adapter
 * images become file parts tagged pic1 to pic3, sent with the problem type, card number and
 * content. A response code of 100 shows a success toast and closes the screen.
 */
package com.lorvanix.enjoytheservice.home.mine.aboutUs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.glide.GlideEngine;
import com.lorvanix.enjoytheservice.myChildModule.order.adapter.FullyGridLayoutManager;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 遇到问题上传
 */

public class SoftwareActivity extends ParentActivity {
    /**
     * Request code that ties the gallery result in onActivityResult back to the launch made by
     * pickerChoose.
     */
    private static final int REQ_ADD_CERT = 1092;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, SoftwareActivity.class));
    }

    ImageView mBackIV;
    EditText mContentET;
    TextView mSoftwareTypeTV;
    RecyclerView mRecyclerView;

    TextView mSubmitTV;
    ImageManagerAdapter mAdpter;
    TextView mProblemTypeTV;
    /**
     * Cap handed to the adapter as its selection maximum. onAddClick works out the remaining slots
     * from a literal 3, which matches this value.
     */
    public int maxSelectNum = 3;
    /**
     * Dialog choices. Submit sends the chosen label as problemType, not its index.
     */
    final String[] softwareType = {"服务", "产品", "其他"};

    private int mCurrentChooseIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software);
        ButterKnife.bind(this);
        initWidget();
    }

    private void initWidget() {
        // Three columns, so each row holds up to three image cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdpter = new ImageManagerAdapter(this);
        mAdpter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdpter);
        // onAddClick passes the number of free slots: with two images listed, 3 - 2 = 1.
        mAdpter.setOnItemClickListener(new ImageManagerAdapter.OnItemClickListener() {
            @Override
            public void onAddClick() {
                //添加
                pickerChoose(REQ_ADD_CERT, 3 - mAdpter.getList().size());
            }

            @Override
            public void onItemClick(ImageManagerAdapter.BeanImage image, int pos) {
            }

            @Override
            public void onItemDeleteClick(ImageManagerAdapter.BeanImage image, int pos) {
            }
        });
    }

    /**
     * Returns the image path at slot i, or null when the list is shorter, because the catch turns
     * the out-of-range error into null. With one image, slots 1 and 2 give null, and
     * softwarePorblem then adds no file for those slots.
     */
    private String getPic(List<ImageManagerAdapter.BeanImage> list, int i) {
        try {
            return list.get(i).getImage();
        } catch (Exception e) {
            return null;
        }
    }

    public void onClick(View view) {
        // Branches on the id of the view the binder hands over: back, type selector or submit.
        switch (view.getId()) {
            case R.id.mBackIV:
                finish();
                break;
            case R.id.mSoftwareTypeTV:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // which indexes softwareType directly. The pick updates both the shown label and
                // mCurrentChooseIndex.
                builder.setItems(softwareType, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String title = softwareType[which];

                        mCurrentChooseIndex = which;

                        dialog.dismiss();

                        mProblemTypeTV.setText(title);
                    }
                });
                builder.show();
                break;
            case R.id.mSubmitTV:
                // Submit always reads three slots; empty ones come back null and are skipped when
                // the request is built.
                List<ImageManagerAdapter.BeanImage> list = mAdpter.getList();
                softwarePorblem(getPic(list, 0), getPic(list, 1), getPic(list, 2));
                break;
        }
    }

    /**
     * 意见上传
     */
    private void softwarePorblem(String src_one, String src_two, String src_three) {
        try {
            // Any exception while building the request, such as a null from
            // UserSession.getPersonal, is logged by the outer catch, and no request is sent.
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.question);
            post.add("type", "add");
            // Sends whatever text mProblemTypeTV currently shows, so the value it holds before any
            // pick goes out unchanged.
            post.add("problemType", mProblemTypeTV.getText().toString());
            post.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            post.add("content", mContentET.getText().toString());
            // Each non-null path becomes one PNG part tagged by its slot. With two images, only
            // pic1 and pic2 are sent.
            List<HttpUtilFileArg> list = new ArrayList<>();
            if (src_one != null) {
                HttpUtilFileArg buFile = new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "image", "pic1", src_one);
                list.add(buFile);
            }
            if (src_two != null) {
                HttpUtilFileArg buFile = new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "image", "pic2", src_two);
                list.add(buFile);
            }
            if (src_three != null) {
                HttpUtilFileArg buFile = new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "image", "pic3", src_three);
                list.add(buFile);
            }
            post.setFiles(list);
            post.postFile(new PostCallBack() {
                @Override
                public void onFailure(String string, int code, int id) {
                    Toast.makeText(SoftwareActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResponse(String msg, int id) {
                    try {
                        // Only resCode 100 counts as success. Any other code leaves the screen
                        // open with no message, and a parse error is only logged.
                        BeanNewResult result = JSON.parseObject(msg, BeanNewResult.class);
                        if (result.getResCode() == 100) {
                            Toast.makeText(SoftwareActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result other than RESULT_OK, leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            try {
                switch (requestCode) {
                    case REQ_ADD_CERT:
                        //图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // LocalMedia 里面返回三种path
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的

                        if (selectList.size() > 0) {
                            String path = null;
                            for (LocalMedia media : selectList) {
                                if (media.isCut() && !media.isCompressed()) {
                                    // 裁剪过
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    path = media.getCompressPath();
                                } else {
                                    // 原图
                                    path = media.getPath();
                                }
                                //转成实体
                                ImageManagerAdapter.BeanImage image = new ImageManagerAdapter.BeanImage();
                                image.setImage(path);
                                // append grows the adapter list that onAddClick counts and that
                                // submit reads from.
                                mAdpter.append(image);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 选择照片
     *
     * @param requestCode
     */
    private void pickerChoose(int requestCode, int maxSelectNum) {
        // Opens the image gallery with a camera entry, preview and a 1:1 crop that can be resized
        // freely. maxSelectNum(1) caps each pass at one image. The result comes back to
        // onActivityResult under requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCamera(true)
                .previewImage(true)
                .enableCrop(true)//是否需要裁剪
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)//是否自由裁剪
                .isDragFrame(true)//是否可拖动裁剪框
                .scaleEnabled(true)//裁剪是否进行缩放
                .hideBottomControls(true)//是否隐藏裁剪底部控制栏
                .forResult(requestCode);
    }
}
