/*
 * Drives RichTextActivity from start to finish. A plain Activity calls startAction, and the intent
 * it starts for a result opens the editor. The test then adds, inserts, edits, moves and deletes
 * rows through the editor's own dialogs and buttons, and saves. Every step that waits on the
 * backend is awaited by its toast, and rows are reached through row, which scrolls and idles
 * first. The number handed back on save is read with RichTextEditorTest.blocks and checked block
 * by block.
 */
package com.sl.simplerichtext;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.richTextEditor.RichTextEditorTest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The generic rich-text editor, started as its startAction builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RichTextActivityTest {

    private RichTextActivity screen;
    /**
     * The editor's list, which row and shown both read, so it must be set once the activity is
     * built.
     */
    private RecyclerView rows;

    /** The backend setting is in place before the Application starts (it joins RichTextConfig to it). */
    @BeforeClass
    public static void startBackend() {
        StandIns.backend();
    }

    /** Waits for the server's answer to what the last tap sent. */
    private void answered(String toast) {
        idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast makes the next wait look for a new toast rather than match this one
        // again, since several steps in a row expect the same 操作成功.
        ShadowToast.reset();
    }

    private View row(int position) {
        rows.scrollToPosition(position);
        // Idling the main looper lets the scroll lay out the row; without it
        // findViewHolderForAdapterPosition can return null for a row that was off screen.
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The add menu (from the bar, or a row's insert button) with its text option, then the text typed and added. */
    private void addText(View openMenu, String text) {
        openMenu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnFontView).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.mContentEditText)).setText(text);
        input.findViewById(R.id.mAddView).performClick();
        answered("操作成功");
    }

    private String shown(int position) {
        return ((TextView) row(position).findViewById(R.id.mTextView)).getText().toString().trim();
    }

    @Test
    public void addEditMoveDeleteAndReturnTheNumber() throws Exception {
        StandIns.resetBackend();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RichTextActivity.startAction(caller, "说明", null, 7);
        // startAction starts the editor for a result, so its intent is taken from the caller's
        // shadow and used to build the screen under test.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        screen = Robolectric.buildActivity(RichTextActivity.class, started.intent).setup().get();
        rows = screen.findViewById(R.id.mRecyclerView);

        addText(screen.findViewById(R.id.mContentAddLayout), "第一段");
        screen.findViewById(R.id.mContentAddLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnImageView).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // A small file that really exists, so the picked path can be read when the editor sends
        // it.
        File photo = File.createTempFile("pick", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Hands the editor the picker's result as PictureSelector packs it, with the one chosen
        // file; the bar adds it after the text, giving [第一段, image].
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        answered("操作成功");
        // Row 0's insert button puts the new text right after that row, so the rows become [第一段,
        // 第二段, image], which shown(1) confirms.
        addText(row(0).findViewById(R.id.mInsertView), "第二段");
        assertEquals("第二段", shown(1));

        row(1).findViewById(R.id.mEditView).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText content = input.findViewById(R.id.mContentEditText);
        assertEquals("第二段", content.getText().toString());
        content.setText("改过的第二段");
        input.findViewById(R.id.mAddView).performClick();
        answered("操作成功");
        // Moving row 2 (the image) up swaps it with the edited text, giving [第一段, image, 改过的第二段];
        // the wait lasts until row 2 is bound as a text row with its text view showing.
        row(2).findViewById(R.id.mUpView).performClick();
        idleUntil(() -> row(2).findViewById(R.id.mTextView).getVisibility() == View.VISIBLE);
        assertEquals("改过的第二段", shown(2));
        // Deleting row 0 after the confirm dialog leaves [image, 改过的第二段], so the count is 2 and
        // the saved blocks start with the image.
        row(0).findViewById(R.id.mDeleteView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        answered("删除成功");
        assertEquals(2, rows.getAdapter().getItemCount());

        screen.findViewById(R.id.mSaveButton).performClick();
        // Saving returns ResultCode and hands back only the rich text's number; the blocks are
        // then read by that number.
        assertEquals(RichTextActivity.ResultCode, shadowOf(screen).getResultCode());
        String number = shadowOf(screen).getResultIntent().getStringExtra(RichTextActivity.ARG_RICH_TEXT_NO);
        JSONArray blocks = RichTextEditorTest.blocks(number);
        assertEquals(2, blocks.size());
        assertEquals("image", blocks.getJSONObject(0).getString("textType"));
        assertEquals("改过的第二段", blocks.getJSONObject(1).getString("text"));
    }
}
