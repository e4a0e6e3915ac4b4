/*
 * Lets the user write a new notebook-type note, or edit or delete an existing one, as rich text
 * stored on a server and reached by HTTP POST. startActionForAdd or startActionForUpdate chooses
 * the intent action, which is kept in mAction. That action decides whether the delete view shows
 * and whether the existing content is fetched into mRichTextList and the editor. Saving starts
 * with mRichText.buildEditData; richTextNO, the RichTextNO callback, receives a content number and
 * posts the note with it. Deleting takes two requests in order, first the note record and then its
 * rich text content. Images picked from the gallery come back in onActivityResult and are inserted
 * into the editor by file path.
 */
package com.lorvanix.enjoytheservice.home.notepad;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HNotepad;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.richTextEditor.RichTextEditor;
import com.lorvanix.enjoytheservice.richTextEditor.RichTextNO;
import com.sl.simplerichtext.bean.BeanResult;
import com.sl.simplerichtext.bean.BeanRichTextResult;
import com.sl.simplerichtext.bean.SLSimpleRichText;

import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class AddOrUpdateNoteBookActivity extends ParentActivity implements RichTextNO {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;

    RichTextEditor mRichText;

    TextView mDelectNoteTV;


    /**
     * Intent actions that select add or update mode; onCreate compares getIntent().getAction()
     * against them.
     */
    private static final String ACTION_ADD = "ACTION_ADD";
    private static final String ACTION_UPDATE = "ACTION_UPDATE";
    /**
     * Extra key for the Serializable HNotepad passed in update mode.
     */
    private static final String NOTEPAD = "NOTEPAD";
    /**
     * Set once in onCreate, then read by onViewClicked and by notepadAddOrUpdate to decide whether
     * notepadId is sent.
     */
    private String mAction;
    /**
     * Number of the note's rich text content, taken from the existing note in update mode and used
     * both for buildEditData and for deleting the content; it stays null in add mode.
     */
    private String mRichTextNO;
    /**
     * Request code that pairs the image pick in onViewClicked with its result in onActivityResult.
     */
    private static final int REG_ADDIMAGE = 8996;

    private String mText;
    /**
     * Assigned only in update mode; notepadDel and the update branch of notepadAddOrUpdate read
     * its notepadId, which is why the delete view is hidden in add mode.
     */
    private HNotepad mNotepad;

    /**
     * Content last fetched from the server, handed back to buildEditData on save; it stays null in
     * add mode or if the fetch fails.
     */
    private List<SLSimpleRichText> mRichTextList;

    public static void startActionForAdd(Activity activity) {
        Intent intent = new Intent(activity, AddOrUpdateNoteBookActivity.class);
        intent.setAction(ACTION_ADD);
        activity.startActivity(intent);
    }

    public static void startActionForUpdate(Activity activity, HNotepad hNotepad) {
        Intent intent = new Intent(activity, AddOrUpdateNoteBookActivity.class);
        intent.setAction(ACTION_UPDATE);
        intent.putExtra(NOTEPAD, hNotepad);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_update_note_book);
        ButterKnife.bind(this);
        mAction = getIntent().getAction();
        // Any action other than these two leaves the delete view as laid out and loads nothing.
        if (mAction.equals(ACTION_ADD)) {
            mDelectNoteTV.setVisibility(View.GONE);
        } else if (mAction.equals(ACTION_UPDATE)) {
            mDelectNoteTV.setVisibility(View.VISIBLE);
            mNotepad = (HNotepad) getIntent().getSerializableExtra(NOTEPAD);
            initWidget(mNotepad);
        }
        mTitleNameTV.setText("笔记");
        mTitleSetTV.setText("完成");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mTitleSetTV:
                // Passes the mode, the fetched content and the existing number to the editor; the
                // note itself is posted only from richTextNO, not here.
                mRichText.buildEditData(mAction, mRichTextList, mRichTextNO);
                break;
            case R.id.mAddImageTV:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REG_ADDIMAGE);
                break;
            case R.id.mDelectNoteTV:
                notepadDel();
                break;
        }
    }

    private void initWidget(HNotepad hNotepad) {
        // Catches failures such as a missing HNotepad extra, which leaves the editor empty instead
        // of letting onCreate fail.
        try {
            mRichTextNO = hNotepad.getRichTextNO();
            getRichTextDataFromService(hNotepad.getRichTextNO());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从服务器得到富文本
     *
     * @param richTextNO
     */
    private void getRichTextDataFromService(String richTextNO) {
        // A note without a content number has nothing to fetch.
        if (richTextNO == null) return;
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(Config.Url("/HongCaiYun/normal/richText"));
        httpUtilPost.add("action", "get");
        httpUtilPost.add("richTextNO", richTextNO);
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String respond, int resultCode, int showCode) {
                Toast.makeText(AddOrUpdateNoteBookActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String respond, int code) {
                try {
                    BeanRichTextResult bean = JSON.parseObject(respond, BeanRichTextResult.class);
                    // Turns any result code other than 100 into an exception, so it gets the same
                    // parse-error toast as malformed JSON.
                    if (bean.getResCode() != 100) throw new Exception();
                    // Kept so that a later save passes the same list back to buildEditData.
                    mRichTextList = bean.getListRichText();
                    mRichText.setRichTextData(bean.getListRichText());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(AddOrUpdateNoteBookActivity.this, "解析错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void notepadAddOrUpdate(String richTextNO) {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.notepadAddOrUpdate);
            // Sends the user's card number, the content number and the Notebooks type.
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("richTextNO", richTextNO);
            httpUtilPost.add("notepadType", HNotepad.NotepadType.Notebooks.name());
            // Add mode sends no notepadId, while update mode identifies the existing note by it.
            if (mAction.equals(ACTION_UPDATE)) httpUtilPost.add("notepadId", mNotepad.getNotepadId());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String respond, int resultCode, int showCode) {
                    Toast.makeText(AddOrUpdateNoteBookActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String respond, int code) {
                    try {
                        BeanResult bean = JSON.parseObject(respond, BeanResult.class);
                        // Only result code 100 closes the screen; any other code leaves the editor
                        // open with no message.
                        if (bean.getResCode() == 100) {
                            Toast.makeText(AddOrUpdateNoteBookActivity.this, "已添加", Toast.LENGTH_SHORT).show();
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


    private void notepadDel() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.notepadDel);
            // mNotepad is set only in update mode, the only mode in which the delete view is
            // shown.
            httpUtilPost.add("notepadId", mNotepad.getNotepadId());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String respond, int resultCode, int showCode) {
                    Toast.makeText(AddOrUpdateNoteBookActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String respond, int code) {
                    try {
                        BeanResult bean = JSON.parseObject(respond, BeanResult.class);
                        if (bean.getResCode() == 100) {
                            // The content is removed only after the note record was deleted with
                            // code 100, so a failed first request leaves both in place.
                            deleteContent(mRichTextNO);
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
     * 删除内容
     *
     * @param richTextNO
     */
    private void deleteContent(String richTextNO) {
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(Config.Url("/HongCaiYun/normal/richText"));
        httpUtilPost.add("action", "delete");
        httpUtilPost.add("richTextNO", richTextNO);
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String respond, int resultCode, int showCode) {
                Toast.makeText(AddOrUpdateNoteBookActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String respond, int code) {
                try {
                    BeanResult bean = JSON.parseObject(respond, BeanResult.class);
                    // Any code other than 100 skips the toast and finish, so the screen stays
                    // open.
                    if (bean.getResCode() != 100) throw new Exception();
                    Toast.makeText(AddOrUpdateNoteBookActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REG_ADDIMAGE) {
                // The picked Uri is turned into a file path because insertImage takes a path; the
                // path is null when the Uri cannot be resolved.
                String realPath = getRealFilePath(data.getData());
                insertBitmap(realPath);
            }
        }
    }

    private void insertBitmap(String path) {
        mRichText.insertImage(path);
    }

    // 根据Uri获取本地路径
    public String getRealFilePath(final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // A Uri with no scheme or with the file scheme already holds the path, content Uris are
        // resolved through the media DATA column, and any other scheme yields null.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // An empty cursor or a missing DATA column leaves data null; any cursor that was
                // returned is closed in every case.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    /**
     * 回调方法，得到富文本编号后提交笔记
     *
     * @param data
     */
    @Override
    public void richTextNO(String data) {
        // Receives the content number for the note, and both add and update mode continue from
        // here to the save request.
        notepadAddOrUpdate(data);
    }
}
