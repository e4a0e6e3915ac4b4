package com.lorvanix.enjoytheservice.richTextEditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;
import com.sl.simplerichtext.bean.BeanResult;
import com.sl.simplerichtext.bean.BeanRichTextAddResult;
import com.sl.simplerichtext.bean.SLSimpleRichText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 富文本编辑控件：文字块与图片块自上而下排列。
 * Each block is a row (richtext_adapter_text or richtext_adapter_image) whose tag is its
 * SLSimpleRichText: with a richTextId once it is stored on the server, without one while new.
 * There is always a text row at the top and at the bottom to type into. Nothing reaches the
 * server until buildEditData, which saves the blocks one request at a time through the richText
 * endpoint and then hands the rich text number to the screen (RichTextNO).
 */
public class RichTextEditor extends ScrollView {

    /**
     * The action of the screens' update mode; only then are loaded blocks that are gone deleted.
     */
    private static final String ACTION_UPDATE = "ACTION_UPDATE";
    private static final String TEXT = "text";
    private static final String IMAGE = "image";

    private LinearLayout allLayout;
    private LayoutInflater inflater;
    /**
     * The text row typed in last; an image is inserted at its cursor.
     */
    private EditText lastFocusEdit;

    /**
     * Save state. mSaveNO keeps the number the server gave, so a save that failed half way goes on
     * into the same rich text next time.
     */
    private boolean mSaving = false;
    private String mSaveNO;
    private int mSaveIndex;
    private Long mFrontId;
    private final List<Long> mDeleteIds = new ArrayList<>();
    private final Set<Long> mGoneIds = new HashSet<>();
    private Long mMoveId;
    private final List<Long> mMoveIds = new ArrayList<>();
    private final Set<Long> mAddedIds = new HashSet<>();

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lastFocusEdit = addTextRow(0, null, "");
    }

    /**
     * Shows stored blocks, in the order given, replacing what the editor held.
     */
    public void setRichTextData(List<SLSimpleRichText> list) {
        allLayout.removeAllViews();
        lastFocusEdit = null;
        if (list != null) {
            for (SLSimpleRichText richText : list) {
                if (IMAGE.equals(richText.getTextType())) {
                    addImageRow(allLayout.getChildCount(), richText);
                } else {
                    addTextRow(allLayout.getChildCount(), richText, decode(richText.getText()));
                }
            }
        }
        if (allLayout.getChildCount() == 0 || !isTextRow(allLayout.getChildAt(0))) {
            addTextRow(0, null, "");
        }
        if (!isTextRow(allLayout.getChildAt(allLayout.getChildCount() - 1))) {
            addTextRow(allLayout.getChildCount(), null, "");
        }
        lastFocusEdit = editOf(allLayout.getChildAt(allLayout.getChildCount() - 1));
    }

    /**
     * Inserts the picture at this local path where the cursor is: the text row is split there, the
     * picture goes between the two parts and the cursor moves to the start of the second. A null
     * path (the picker gave no file) does nothing.
     */
    public void insertImage(String imagePath) {
        if (imagePath == null) {
            return;
        }
        EditText edit = lastFocusEdit;
        if (edit == null || indexOfRow(edit) < 0) {
            edit = editOf(allLayout.getChildAt(allLayout.getChildCount() - 1));
        }
        int index = indexOfRow(edit);
        String text = edit.getText().toString();
        // Without a cursor in it (nothing typed yet) the picture goes after the row's text.
        int cursor = edit.hasFocus() ? edit.getSelectionStart() : -1;
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        String after = text.substring(cursor);
        edit.setText(text.substring(0, cursor));

        SLSimpleRichText image = new SLSimpleRichText();
        image.setTextType(IMAGE);
        image.setImage(imagePath);
        addImageRow(index + 1, image);

        EditText next;
        if (after.length() > 0 || index + 2 >= allLayout.getChildCount() || !isTextRow(allLayout.getChildAt(index + 2))) {
            next = addTextRow(index + 2, null, after);
        } else {
            next = editOf(allLayout.getChildAt(index + 2));
        }
        next.requestFocus();
        next.setSelection(0);
        lastFocusEdit = next;
    }

    /**
     * Saves the editor's blocks into the rich text richTextNO (null: the first added block makes a
     * new one) and then calls RichTextNO.richTextNO of the screen with its number. In update mode,
     * list is what was loaded: its blocks that are no longer shown are deleted. New blocks are
     * added after the block before them (frontRichTextId), changed text is updated and emptied
     * text blocks are deleted. A save already running is not started again.
     */
    public void buildEditData(String action, List<SLSimpleRichText> list, String richTextNO) {
        if (mSaving) {
            return;
        }
        mSaving = true;
        if (richTextNO != null) {
            mSaveNO = richTextNO;
        }
        mSaveIndex = 0;
        mFrontId = null;
        mDeleteIds.clear();
        Set<Long> shown = new HashSet<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            shown.add(blockOf(allLayout.getChildAt(i)).getRichTextId());
        }
        if (ACTION_UPDATE.equals(action) && list != null) {
            for (SLSimpleRichText richText : list) {
                Long id = richText.getRichTextId();
                if (id != null && !shown.contains(id) && !mGoneIds.contains(id)) {
                    mDeleteIds.add(id);
                }
            }
        }
        for (Long id : mAddedIds) {
            if (!shown.contains(id) && !mGoneIds.contains(id) && !mDeleteIds.contains(id)) {
                mDeleteIds.add(id);
            }
        }
        if (mDeleteIds.contains(mMoveId)) {
            mMoveIds.clear();
        }
        mMoveIds.removeAll(mDeleteIds);
        saveNext();
    }

    /**
     * Sends the next request of the save, or ends it. Each answer calls this again.
     */
    private void saveNext() {
        if (!mDeleteIds.isEmpty()) {
            final Long id = mDeleteIds.get(0);
            HttpUtilPost http = newPost("delete");
            http.add("richTextId", id);
            send(http, false, new OnSaved() {
                @Override
                public void onSaved(String result) {
                    mDeleteIds.remove(0);
                    mGoneIds.add(id);
                    saveNext();
                }
            });
            return;
        }
        if (!mMoveIds.isEmpty()) {
            // Each move swaps two stored blocks, so the block just added climbs one place.
            HttpUtilPost http = newPost("move");
            http.add("sourceTextId", mMoveId);
            http.add("descTextId", mMoveIds.get(0));
            send(http, false, new OnSaved() {
                @Override
                public void onSaved(String result) {
                    mMoveIds.remove(0);
                    saveNext();
                }
            });
            return;
        }
        while (mSaveIndex < allLayout.getChildCount()) {
            final View row = allLayout.getChildAt(mSaveIndex);
            final SLSimpleRichText block = blockOf(row);
            if (isTextRow(row)) {
                String text = editOf(row).getText().toString();
                if (block.getRichTextId() == null) {
                    if (text.length() > 0) {
                        addBlock(row, text, null);
                        return;
                    }
                } else if (text.length() == 0) {
                    deleteEmptied(row, block);
                    return;
                } else if (!text.equals(decode(block.getText()))) {
                    updateText(block, text);
                    return;
                } else {
                    mFrontId = block.getRichTextId();
                }
            } else {
                if (block.getRichTextId() == null) {
                    addBlock(row, null, block.getImage());
                    return;
                }
                mFrontId = block.getRichTextId();
            }
            mSaveIndex++;
        }
        mSaving = false;
        if (mSaveNO == null) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        ((RichTextNO) getContext()).richTextNO(mSaveNO);
    }

    /**
     * Adds a new text (text) or picture (imagePath) block after the block saved before it.
     */
    private void addBlock(final View row, String text, String imagePath) {
        HttpUtilPost http = newPost("add");
        http.add("richTextNO", mSaveNO);
        http.add("frontRichTextId", mFrontId);
        if (imagePath != null) {
            http.add("textType", IMAGE);
            List<HttpUtilFileArg> files = new ArrayList<>();
            files.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_JPG, "file", "file", imagePath));
            http.setFiles(files);
            http.setProgressDialogEnable(getContext(), true);
        } else {
            http.add("textType", TEXT);
            http.add("text", StringUnicodeUtil.string2Unicode(text));
        }
        send(http, true, new OnSaved() {
            @Override
            public void onSaved(String result) {
                SLSimpleRichText added = JSON.parseObject(result, BeanRichTextAddResult.class).getRichText();
                mSaveNO = added.getRichTextNO();
                mAddedIds.add(added.getRichTextId());
                row.setTag(added);
                // With no block before it the server put it last: while stored blocks follow it
                // here, swap it past each of them, the nearest last.
                if (mFrontId == null) {
                    mMoveId = added.getRichTextId();
                    for (int i = allLayout.getChildCount() - 1; i > mSaveIndex; i--) {
                        Long id = blockOf(allLayout.getChildAt(i)).getRichTextId();
                        if (id != null) {
                            mMoveIds.add(id);
                        }
                    }
                }
                mFrontId = added.getRichTextId();
                mSaveIndex++;
                saveNext();
            }
        });
    }

    private void updateText(final SLSimpleRichText block, String text) {
        final String escaped = StringUnicodeUtil.string2Unicode(text);
        HttpUtilPost http = newPost("update");
        http.add("richTextNO", mSaveNO);
        http.add("richTextId", block.getRichTextId());
        http.add("text", escaped);
        http.add("sort", block.getSort());
        http.add("textType", TEXT);
        send(http, true, new OnSaved() {
            @Override
            public void onSaved(String result) {
                block.setText(escaped);
                mFrontId = block.getRichTextId();
                mSaveIndex++;
                saveNext();
            }
        });
    }

    /**
     * A stored text block the user emptied is deleted; its row stays as a new, empty one.
     */
    private void deleteEmptied(final View row, final SLSimpleRichText block) {
        HttpUtilPost http = newPost("delete");
        http.add("richTextId", block.getRichTextId());
        send(http, false, new OnSaved() {
            @Override
            public void onSaved(String result) {
                mGoneIds.add(block.getRichTextId());
                row.setTag(newTextBlock());
                mSaveIndex++;
                saveNext();
            }
        });
    }

    private HttpUtilPost newPost(String action) {
        HttpUtilPost http = new HttpUtilPost();
        http.setUrl(Config.Url("/HongCaiYun/normal/richText"));
        http.add("action", action);
        return http;
    }

    /**
     * Posts the request (multipart for add and update, as the other rich text editors send them)
     * and goes on with onSaved when the server answers 100. Anything else ends the save with a
     * message; what was saved so far keeps its ids, so saving again goes on from there.
     */
    private void send(HttpUtilPost http, boolean multipart, final OnSaved onSaved) {
        PostCallBack callBack = new PostCallBack() {
            @Override
            public void onFailure(String msg, int code, int requestCode) {
                mSaving = false;
                Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String result, int requestCode) {
                try {
                    if (JSON.parseObject(result, BeanResult.class).getResCode() != 100) {
                        throw new Exception(result);
                    }
                    onSaved.onSaved(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    mSaving = false;
                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        if (multipart) {
            http.postFile(callBack);
        } else {
            http.post(callBack);
        }
    }

    private interface OnSaved {
        void onSaved(String result) throws Exception;
    }

    private EditText addTextRow(int index, SLSimpleRichText block, String text) {
        View row = inflater.inflate(R.layout.richtext_adapter_text, allLayout, false);
        row.setTag(block != null ? block : newTextBlock());
        final EditText edit = editOf(row);
        // Every row's EditText has the same id, so restoring saved state would mix them up.
        edit.setSaveEnabled(false);
        edit.setText(text);
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = edit;
                }
            }
        });
        allLayout.addView(row, index);
        return edit;
    }

    private void addImageRow(int index, SLSimpleRichText block) {
        final View row = inflater.inflate(R.layout.richtext_adapter_image, allLayout, false);
        row.setTag(block);
        ImageView image = row.findViewById(R.id.mImage);
        // A stored picture is a server path; a new one is still a local file.
        Object source = block.getRichTextId() != null ? Config.Url(block.getImage()) : block.getImage();
        GlideApp.with(getContext()).load(source).placeholder(R.mipmap.placeholder).into(image);
        row.findViewById(R.id.mImageClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removed from the view only; a stored picture is deleted on the next save.
                allLayout.removeView(row);
            }
        });
        allLayout.addView(row, index);
    }

    private SLSimpleRichText newTextBlock() {
        SLSimpleRichText block = new SLSimpleRichText();
        block.setTextType(TEXT);
        return block;
    }

    private int indexOfRow(EditText edit) {
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            if (isTextRow(allLayout.getChildAt(i)) && editOf(allLayout.getChildAt(i)) == edit) {
                return i;
            }
        }
        return -1;
    }

    private static SLSimpleRichText blockOf(View row) {
        return (SLSimpleRichText) row.getTag();
    }

    private static boolean isTextRow(View row) {
        return editOf(row) != null;
    }

    private static EditText editOf(View row) {
        return row.findViewById(R.id.mText);
    }

    /**
     * Stored text is Unicode-escaped; text without escapes is shown as it is.
     */
    private static String decode(String text) {
        try {
            return text == null ? "" : StringUnicodeUtil.handlerGetString(text);
        } catch (Exception e) {
            return text;
        }
    }
}
