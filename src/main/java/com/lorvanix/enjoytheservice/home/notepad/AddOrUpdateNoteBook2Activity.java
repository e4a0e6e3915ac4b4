/*
 * Activity that hosts a rich-text editor fragment for creating or editing a notebook note. The
 * intent action, set by one of the two start methods, picks the mode; in update mode the note id
 * and rich-text number are passed on to the fragment. Toolbar taps for delete and add image are
 * handed to the fragment. Once richTextNO is called, the done text is armed to POST that number
 * with the card number and note type, plus the note id when updating, and the activity closes on
 * success.
 */
package com.lorvanix.enjoytheservice.home.notepad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HNotepad;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.home.notepad.fragment.RichTextEditorFragment;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.richTextEditor.RichTextNO;
import com.sl.simplerichtext.bean.BeanResult;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class AddOrUpdateNoteBook2Activity extends ParentActivity implements RichTextNO {

    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    TextView mTitleTV;
    ImageView mTitleSearchIV;
    FrameLayout mContentLayout;
    TextView mAddImageTV;
    TextView mDelectNoteTV;

    /**
     * Intent extra key for the rich-text number; the add path never sets it, which leaves
     * mRichTextNO null.
     */
    private static final String ARG_RICH_TEXT_NO = "rich-text-no";
    private RichTextEditorFragment fragment;

    /**
     * Either add or update. It must be set, because onCreate calls equals on it without a null
     * check.
     */
    private String mAction;
    private String mRichTextNO = null;
    private String mNotepadId;
    private HNotepad mNotepad;
    private static final String NOTEPAD = "NOTEPAD";

    public static void startActionForAdd(Activity activity) {
        Intent intent = new Intent(activity, AddOrUpdateNoteBook2Activity.class);
        intent.setAction("add");
        activity.startActivity(intent);
    }

    /**
     * The note must be non-null, because onCreate reads its id unconditionally in update mode.
     */
    public static void startActionForUpdate(Activity activity, String richTextNO, HNotepad notepad) {
        Intent intent = new Intent(activity, AddOrUpdateNoteBook2Activity.class);
        intent.setAction("update");
        intent.putExtra(ARG_RICH_TEXT_NO, richTextNO);
        intent.putExtra(NOTEPAD, notepad);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_update_note_book2);
        // Must follow setContentView, since the binder looks up views in the activity's content.
        ButterKnife.bind(this);
        mTitleNameTV.setText("笔记");
        mTitleSetTV.setText("完成");
        mAction = getIntent().getAction();
        mRichTextNO = getIntent().getStringExtra(ARG_RICH_TEXT_NO);
        // Any action other than add falls into the else branch, which needs the NOTEPAD extra.
        if (mAction.equals("add")){
            mNotepadId = null;
        }else {
            mNotepad = (HNotepad) getIntent().getSerializableExtra(NOTEPAD);
            mNotepadId = String.valueOf(mNotepad.getNotepadId());
        }
        fragment = RichTextEditorFragment.newInstance(mAction,mRichTextNO,mNotepadId);
        // The editor fills mContentLayout; replace removes any fragment already in that container.
        getSupportFragmentManager().beginTransaction().replace(R.id.mContentLayout, fragment).commit();
        initListener();
    }

    private void initListener() {
        mDelectNoteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These handlers use the fragment created in onCreate, so initListener must run
                // after it is assigned.
                fragment.deleteAll();
            }
        });
        mAddImageTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.addImage();
            }
        });
        mReturnIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    //把结果交给编辑器fragment处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever its request code.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void notepadAddOrUpdate(String richTextNO){
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.notepadAddOrUpdate);
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("richTextNO",richTextNO);
            httpUtilPost.add("notepadType", HNotepad.NotepadType.Notebooks.name());
            // Only update sends notepadId; otherwise the request carries just the card number, the
            // rich-text number and the type.
            if (mAction.equals("update")){
                httpUtilPost.add("notepadId",mNotepad.getNotepadId());
            }
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String responseString, int responseCode, int throwable) {
                    Toast.makeText(AddOrUpdateNoteBook2Activity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onResponse(String responseString, int requestCode) {
                    try {
                        BeanResult beanResult = JSON.parseObject(responseString, BeanResult.class);
                        // The same added toast is shown for both add and update; any other code
                        // leaves the screen open with no message.
                        if (beanResult.getResCode() == 100) {
                            Toast.makeText(AddOrUpdateNoteBook2Activity.this,"已添加",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void richTextNO(String richTextNO) {
        // Until this runs, the done text has no click handler. Each call replaces the previous
        // handler, so a tap posts the most recent number.
        mTitleSetTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notepadAddOrUpdate(richTextNO);
            }
        });
    }
}
