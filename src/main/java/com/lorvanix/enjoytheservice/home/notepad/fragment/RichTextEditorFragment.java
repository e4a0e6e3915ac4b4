/*
 * Edits one rich-text document, shown as a list of text and image blocks, and keeps it in sync
 * with a server endpoint. The arguments decide whether an existing document is fetched on open
 * (any action but add) and carry the document number and an optional notepad id. Adapter callbacks
 * and the image picker result feed request builders: add, update and whole-document delete go
 * through optContent, while fetch, single-image delete and notepad delete each post on their own.
 * mRichTextNO is shared state: it starts from the arguments, and each successful add replaces it
 * with the number the server returns, so later edits target that document.
 */
package com.lorvanix.enjoytheservice.home.notepad.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.IdSequenceUtils;
import com.lorvanix.enjoytheservice.config.ImagePathHelper;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.glide.GlideEngine;
import com.lorvanix.enjoytheservice.richTextEditor.RichTextNO;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sl.simplerichtext.bean.BeanResult;
import com.sl.simplerichtext.bean.BeanRichTextAddResult;
import com.sl.simplerichtext.bean.BeanRichTextResult;
import com.sl.simplerichtext.bean.SLSimpleRichText;

import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class RichTextEditorFragment extends Fragment implements RichTextEditorAdapter.OnItemEventListener{
    private static final String NOTEPAD = "NOTEPAD";
    /**
     * Request code passed to the picker in addImage() and matched in onActivityResult; results
     * under any other code are ignored there.
     */
    private static final int REQ_IMAGE_ADD = 0x444;
    private static final String ARG_RICH_TEXT_NO = "rich-text-no";
    /**
     * Argument key and its values telling the fragment how it was opened; initData fetches from
     * the server for every value except ActionAdd.
     */
    public final static String Action = "action";
    public final static String ActionAdd = "add";//添加操作界面
    public final static String ActionUpdate = "update";//更新操作界面

    /**
     * Number of the document being edited; null for a new document until the first successful add
     * returns one, and deleteAll checks it to choose between a server delete and simply closing.
     */
    private String mRichTextNO;
    private String mAction;//操作
    /**
     * Notepad entry removed after a successful whole-document delete; null skips that step.
     */
    private String mNotepadId;
    /**
     * The text block onEditFinish saves last: an add gives it its id and number, an update sends
     * its id.
     */
    private SLSimpleRichText mEditedItem;

    RecyclerView mRecyclerView;
    private RichTextEditorAdapter mAdapter;

    /**
     * Packs the opening action, document number and notepad id into the arguments, where onCreate
     * reads them back, so they survive the system recreating the fragment.
     */
    public static RichTextEditorFragment newInstance(String action, String richTextNO, String noteId) {
        RichTextEditorFragment fragment = new RichTextEditorFragment();
        Bundle args = new Bundle();
        //此动作为打开界面的事件，不是对富文本的操作
        args.putString(Action, action);
        args.putString(ARG_RICH_TEXT_NO, richTextNO);
        args.putString(NOTEPAD, noteId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRichTextNO = getArguments().getString(ARG_RICH_TEXT_NO);
            mAction = getArguments().getString(Action);
            mNotepadId = getArguments().getString(NOTEPAD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rich_text_editor, container, false);
        // Binding must come before the RecyclerView is used below, since the generated binder is
        // what sets mRecyclerView.
        ButterKnife.bind(this, view);
        // The adapter starts with no data; the server fetch in initData fills it when the reply
        // arrives, while an add screen stays empty until the user edits.
        mAdapter = new RichTextEditorAdapter(getActivity(), null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//显示垂直布局
        mRecyclerView.setAdapter(mAdapter);
        // Registering this fragment routes block edits and image deletes to onEditFinish and
        // onImageDelete.
        mAdapter.setOnItemEventListener(this);
        initData();
        return view;
    }

    private void initData() {
        // An add screen has no document yet, so only the other actions load existing blocks.
        if (!mAction.equals(ActionAdd)) {
            getRichTextDataFromService();
        }
    }

    /**
     * 显示图片选择功能
     */
    public void addImage() {
        // Lets the user pick or shoot one image, cropped from a 16:9 starting frame that may be
        // freely resized; the result comes back to onActivityResult under REQ_IMAGE_ADD.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCamera(true)
                .previewImage(true)
                .enableCrop(true)
                .withAspectRatio(16, 9)
                .freeStyleCropEnabled(true)
                .isDragFrame(true)
                .scaleEnabled(true)
                .hideBottomControls(true)
                .forResult(REQ_IMAGE_ADD);
    }


    /**
     * With a document number, the whole document is deleted on the server and the activity closes
     * once that succeeds; with none there is nothing to delete, so the activity closes at once.
     */
    public void deleteAll() {
        if (mRichTextNO != null) {
            deleteTextOrImage(mRichTextNO);
        } else {
            getActivity().finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; only RESULT_OK is read.
        if (resultCode == Activity.RESULT_OK) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case REQ_IMAGE_ADD:
                    // The picker allows one image, so only the first entry's cropped path is used,
                    // resolved to a real file path and uploaded to follow the adapter's currently
                    // focused block.
                    if (selectList.size() != 0) {
                        String filePath = ImagePathHelper.getRealPath(getActivity(), selectList.get(0).getCutPath());
                        addImage(mAdapter.getCurrentId(), filePath);//后台保存图片
                    }
                    break;
            }
        }
    }


    //添加文本操作
    private void addText(Long frontId, String text) {
        // frontId is the id of the block the new text follows; the add reply later fills in
        // mEditedItem's id and number.
        optContent(OptType.AddText, mRichTextNO, text, null, frontId);
    }

    //更新文本操作
    private void updateText(String richTextNO, String text) {
        // The edited block's number becomes the fragment's document number before the request is
        // sent.
        mRichTextNO = richTextNO;
        optContent(OptType.UpdateText, mRichTextNO, text, null, null);
    }

    //添加图片操作
    private void addImage(Long frontId, String file) {
        optContent(OptType.AddImage, mRichTextNO, null, file, frontId);
    }

    //删除全部操作
    private void deleteTextOrImage(String mRichTextNO) {
        // Only the action and the number go into a delete request; optContent adds nothing for the
        // text argument in that branch.
        optContent(OptType.Delete, mRichTextNO, this.mRichTextNO, null, null);
    }

    /**
     * Selects which branch optContent takes, both when it builds the request and when it handles
     * the reply.
     */
    public enum OptType {
        //删除全部，不是删除单个Item
        AddText, AddImage, UpdateText, Delete;
    }

    /**
     * Builds one post to the rich-text endpoint: every request carries richTextNO and
     * frontRichTextId, and the branch for optType adds the action, block type and text or file.
     * Text is converted with string2Unicode before sending. The reply is handled by the same
     * optType, and exceptions while building or parsing are only logged.
     */
    private void optContent(OptType optType, String richTextNO, String text, String imgFile, Long frontId) {
        try {
            // Captured now because onResponse runs later, after another edit may have replaced
            // mEditedItem; the add reply writes its id and number onto this same object.
            final SLSimpleRichText item = mEditedItem;
            HttpUtilPost http = new HttpUtilPost();
            http.setUrl(Config.Url("/HongCaiYun/normal/richText"));
            Log.e("Constraints", http.getUrl());
            http.add("richTextNO", richTextNO);
            if (optType == OptType.AddText) {
                http.add("action", "add");
                http.add("text", StringUnicodeUtil.string2Unicode(text));
                http.add("textType", "text");
            } else if (optType == OptType.AddImage) {
                http.add("action", "add");
                http.add("textType", "image");
                if (imgFile != null) {
                    // The image is sent as one part named file, typed by
                    // HttpUtilFileArg.IMAGE_JPG, with a progress dialog shown during the upload.
                    HttpUtilFileArg httpUtilFileArg = new HttpUtilFileArg(HttpUtilFileArg.IMAGE_JPG, "file", "file", imgFile);
                    List<HttpUtilFileArg> httpUtilFileArgList = new ArrayList<>();
                    httpUtilFileArgList.add(httpUtilFileArg);
                    http.setFiles(httpUtilFileArgList);
                    http.setProgressDialogEnable(getContext(), true);
                }
            } else if (optType == OptType.UpdateText) {
                http.add("action", "update");
                // An update needs the block's server id, so mEditedItem must already hold one from
                // an earlier add or fetch.
                http.add("richTextId", item.getRichTextId());
                http.add("textType", "text");
                http.add("text", StringUnicodeUtil.string2Unicode(text));
            } else if (optType == OptType.Delete) {
                http.add("action", "delete");
            } else {
                return;
            }
            // Null for updates and deletes; for adds it is the id of the block the new one
            // follows.
            http.add("frontRichTextId", frontId);
            http.postFile(new PostCallBack() {
                @Override
                public void onFailure(String err, int code, int mark) {
                    Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int mark) {
                    try {
                        BeanRichTextAddResult res = JSON.parseObject(result, BeanRichTextAddResult.class);
                        // Only a result code of 100 counts as success; anything else is thrown
                        // into the catch below and only logged, so the user sees no message.
                        if (res.getResCode() != 100) {
                            throw new Exception();
                        } else {
                            if (optType == OptType.AddText) {
                                // A new document gets its number from the first add; storing it
                                // makes later requests use that document.
                                mRichTextNO = res.getRichText().getRichTextNO();
                                item.setRichTextId(res.getRichText().getRichTextId());
                                item.setRichTextNO(mRichTextNO);
                            } else if (optType == OptType.AddImage) {
                                mRichTextNO = res.getRichText().getRichTextNO();
                                // Only images are inserted here, after the focused item, as the
                                // server placed it. Text items are already shown by the editor.
                                mAdapter.insertData(mAdapter.getCurrentPosition() + 1, res.getRichText());
                            } else if (optType == OptType.UpdateText) {
                            } else if (optType == OptType.Delete) {
                                if (mNotepadId != null) {
                                    notepadDel();
                                }
                                // The activity is finished right after notepadDel returns, whether
                                // or not a notepad id was set.
                                getActivity().finish();
                            }
                            ((RichTextNO) getContext()).richTextNO(mRichTextNO);
                            Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the notepad entry mNotepadId through its own endpoint; a 100 result shows a toast
     * and any other result is ignored.
     */
    private void notepadDel() {
        try {
            HttpUtilPost http = new HttpUtilPost();
            http.setUrl(Interface.notepadDel);
            http.add("notepadId", mNotepadId);
            http.post(new PostCallBack() {
                @Override
                public void onFailure(String err, int code, int mark) {
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onResponse(String result, int mark) {
                    try {
                        if (JSON.parseObject(result, BeanResult.class).getResCode() == 100) {
                            Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //从服务器获取富文本数据
    private void getRichTextDataFromService() {
        // Loads every block of mRichTextNO and replaces the adapter's data with the returned list
        // on a 100 result; other codes or parse failures show a parse-error toast.
        try {
            HttpUtilPost http = new HttpUtilPost();
            http.setUrl(Config.Url("/HongCaiYun/normal/richText"));
            http.add("action", "get");
            http.add("richTextNO", mRichTextNO);
            http.post(new PostCallBack() {
                @Override
                public void onFailure(String err, int code, int mark) {
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int mark) {
                    try {
                        BeanRichTextResult res = JSON.parseObject(result, BeanRichTextResult.class);
                        if (res.getResCode() != 100) {
                            throw new Exception();
                        }
                        mAdapter.setData(res.getListRichText());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(getActivity(), "解析错误", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除图片
     */
    private void delectImage(SLSimpleRichText richText) {
        // Deletes one image block by its server id alone; this method only sends the request and
        // reports the outcome in a toast.
        try {
            HttpUtilPost http = new HttpUtilPost();
            http.setUrl(Config.Url("/HongCaiYun/normal/richText"));
            http.add("action", "delete");
            http.add("richTextId", richText.getRichTextId());
            http.post(new PostCallBack() {
                @Override
                public void onFailure(String err, int code, int mark) {
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int mark) {
                    try {
                        BeanRichTextResult res = JSON.parseObject(result, BeanRichTextResult.class);
                        if (res.getResCode() != 100) {
                            throw new Exception();
                        }
                        Toast.makeText(getActivity(), "图片已删除", Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(getActivity(), "解析错误", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a document number from the logged-in user's phone followed by the next id from
     * IdSequenceUtils.
     */
    private String createRichTextNO() throws Exception {
        IdSequenceUtils id = new IdSequenceUtils();
        String no = UserSession.getPersonal().getPhone() + id.nextId();
        return no;
    }

    @Override
    public void onEditFinish(int position, Long frontId, SLSimpleRichText richText) {
        // Stored before the request so optContent can read the block's id and write the server's
        // reply back onto it.
        mEditedItem = richText;
        // A block without a number has never been saved, so it is added after frontId; otherwise
        // its text is sent as an update.
        if (richText.getRichTextNO() == null) {
            addText(frontId, richText.getText());
        } else {
            updateText(richText.getRichTextNO(), richText.getText());
        }
    }

    @Override
    public void onImageDelete(int position, SLSimpleRichText richText) {
        delectImage(richText);
    }
}
