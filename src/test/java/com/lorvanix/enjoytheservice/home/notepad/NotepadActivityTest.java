/*
 * Runs the notepad screens against a BackendServer that is reset before each test. openNotepad
 * logs in, starts NotepadActivity and builds it from the recorded Intent. The helpers find a tab's
 * RecyclerView by fragment class, wait for rows to bind and read their texts. Editors are built
 * the same way from the Intent that the notepad or a row tap started, then filled and saved with
 * the title button. Results are checked in the backend's "notepads" and "richTexts" lists, where
 * block text is stored Unicode-escaped and is decoded for comparison.
 */
package com.lorvanix.enjoytheservice.home.notepad;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.richTextEditor.RichTextEditorTest.blocks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.HNotepad;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.home.notepad.fragment.NoteBookFragment;
import com.lorvanix.enjoytheservice.home.notepad.fragment.PendingFragment;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;
import com.wx.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The notepad: NotepadActivity started as the Home tab's "A2" tile starts it, its notes
 * and pending items, and their editors, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotepadActivityTest {

    /** How the lists show times. */
    private static final SimpleDateFormat MINUTE = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Set by openNotepad and read by list and the editor tests; a test that never calls
     * openNotepad leaves it null.
     */
    private NotepadActivity notepad;

    /**
     * Only resets the backend to its seeded data; each test then logs in through openNotepad.
     */
    @Before
    public void logIn() {
        StandIns.resetBackend();
    }

    private void openNotepad() {
        Activity home = StandIns.loginToHome();
        // startAction only records the Intent on home, and the activity is built from that Intent
        // with setup, which takes it to resumed.
        NotepadActivity.startAction(home);
        notepad = Robolectric.buildActivity(NotepadActivity.class, nextStarted(home)).setup().get();
    }

    /**
     * Returns the list of the first fragment of that class, whether or not its page is on screen,
     * and fails naming the class when there is none.
     */
    private RecyclerView list(Class<? extends Fragment> page) {
        for (Fragment f : notepad.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError(page);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling only posts a layout, so the wait keeps idling until the position has a bound
        // holder.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The screen the given one started, built from its Intent. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Scans the backend's notepads linearly by id; a null result means the notepad is absent,
     * which the delete tests rely on.
     */
    private static JSONObject notepadById(long id) {
        for (Object o : StandIns.backend().list("notepads")) {
            if (((JSONObject) o).getLongValue("notepadId") == id) return (JSONObject) o;
        }
        return null;
    }

    private static String decoded(JSONObject block) throws Exception {
        // Block text is kept Unicode-escaped on the backend, so it is decoded before it is
        // compared with what was typed.
        return StringUnicodeUtil.unicode2String(block.getString("text"));
    }

    /**
     * The notes, latest first, each showing its first block; scrolling down loads the next
     * page on a screen that shows five rows at once, so the last rows come into view together.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void browseNotes() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten more notes are added through the app's endpoint, each reusing RT19003's blocks.
            // With the notes already there the total becomes 12: the first page holds ten and the
            // last two need the next page.
            StandIns.post(Interface.notepadAddOrUpdate, "bcn", "BCN10000001", "richTextNO", "RT19003",
                    "notepadType", "Notebooks");
        }
        openNotepad();
        RecyclerView list = list(NoteBookFragment.class);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);

        for (int i = 0; i < 30; i++) {
            // Idling after each step lets the list's scroll handling, and any page request it
            // posts, run; 30 steps of 100 px move 3000 px in all.
            list.scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Ten rows plus the two from the next page. The added notes are newest, so positions 10
        // and 11 hold the older notes.
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        View text = row(list, 10);
        // A note whose first block is text shows that text in mNotebooksTV; block texts load after
        // the row, which is why this waits.
        idleUntil(() -> "周末买菜：西红柿、鸡蛋".equals(text(text, R.id.mNotebooksTV)));
        View image = row(list, 11);
        idleUntil(() -> image.findViewById(R.id.mImageIV).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, image.findViewById(R.id.mNotebooksTV).getVisibility());
        // Formatted with MINUTE in the default time zone, so the expected text matches in whatever
        // zone the tests run.
        assertEquals(MINUTE.format(new Date(1714528800000L)), text(image, R.id.mNotebooksTime));
    }

    /** Types into a line of the editor and leaves it, which saves it; waits for the server's answer. */
    private static void typeLine(RecyclerView blocks, int position, String text) {
        EditText line = row(blocks, position).findViewById(R.id.mText);
        // The line needs focus so that losing it saves the text.
        line.requestFocus();
        line.setText(text);
        // Without this reset, an earlier "操作成功" would end the wait before this save answers.
        ShadowToast.reset();
        line.clearFocus();
        idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A new note: a line, a picture after it, a line after that, the first line changed, then "完成". */
    @Test
    public void addNoteWithTextAndPicture() throws Exception {
        openNotepad();
        // The notepad's title button opens a new, empty editor.
        tap(notepad, R.id.mTitleSetTV);
        AddOrUpdateNoteBook2Activity editor = open(notepad, AddOrUpdateNoteBook2Activity.class);
        RecyclerView blocks = editor.findViewById(R.id.mRecyclerView);
        typeLine(blocks, 0, "买牛奶");
        row(blocks, 0).findViewById(R.id.mText).requestFocus(); // the picture goes after this line

        tap(editor, R.id.mAddImageTV);
        // The picture button starts an activity for a result. Answering it with a picked picture
        // makes the editor upload it and insert a picture row.
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        ShadowToast.reset();
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, StandIns.pickedPicture(editor, "crop.jpg", new byte[]{1, 2, 3}));
        idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The picture went in at position 1, after the focused first line, so the next line is now
        // at 2.
        typeLine(blocks, 2, "面包");
        // Editing the first line last must update its stored block in place, as the saved order
        // below shows.
        typeLine(blocks, 0, "买牛奶和鸡蛋");

        tap(editor, R.id.mTitleSetTV);
        // The editor's title button saves and finishes it, so finishing marks the save as done.
        idleUntil(editor::isFinishing);
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());
        // 19005 is one past the highest id these tests touch (19001 to 19004), and it is the id a
        // new notepad gets.
        JSONObject note = notepadById(19005);
        assertEquals("Notebooks", note.getString("notepadType"));
        // blocks, from RichTextEditorTest, lists the backend's blocks stored under that
        // richTextNO.
        JSONArray saved = blocks(note.getString("richTextNO"));
        assertEquals(3, saved.size());
        assertEquals("买牛奶和鸡蛋", decoded(saved.getJSONObject(0)));
        assertEquals("image", saved.getJSONObject(1).getString("textType"));
        assertEquals("面包", decoded(saved.getJSONObject(2)));
    }

    /** A stored note opened from its row: its text changed, its first picture closed, then "完成". */
    @Test
    public void editNote() throws Exception {
        openNotepad();
        RecyclerView list = list(NoteBookFragment.class);
        // Row 1 is note 19002, whose blocks are stored under RT19002.
        row(list, 1).findViewById(R.id.mItemLayout).performClick();
        AddOrUpdateNoteBook2Activity editor = open(notepad, AddOrUpdateNoteBook2Activity.class);
        RecyclerView blocks = editor.findViewById(R.id.mRecyclerView);
        // rows: [new line, picture 19003, "客厅装修" 19004, picture 19005, new line]
        idleUntil(() -> blocks.getAdapter().getItemCount() == 5);
        // Position 2 is the text block 19004, between the two pictures.
        typeLine(blocks, 2, "客厅和卧室装修");
        // The text at position 2 is read back after the picture is closed, to show that the typed
        // edit survived the delete.
        row(blocks, 1).findViewById(R.id.mImageClose).performClick();
        idleUntil(() -> "图片已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("客厅和卧室装修", ((EditText) row(blocks, 2).findViewById(R.id.mText)).getText().toString());
        tap(editor, R.id.mTitleSetTV);
        idleUntil(editor::isFinishing);
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());
        // Of the five rows, only the edited text and picture 19005 remain stored; the new lines
        // and the closed picture are not.
        JSONArray saved = blocks("RT19002");
        assertEquals(2, saved.size());
        assertEquals("客厅和卧室装修", decoded(saved.getJSONObject(0)));
        assertEquals(19005, saved.getJSONObject(1).getIntValue("richTextId"));
        // The save must move udate past this fixed instant.
        assertTrue(notepadById(19002).getLongValue("udate") > 1714615200000L);
    }

    /** A stored note deleted from its editor; a new note deleted before "完成" leaves no note behind. */
    @Test
    public void deleteNote() throws Exception {
        openNotepad();
        // Row 0 is note 19001.
        row(list(NoteBookFragment.class), 0).findViewById(R.id.mItemLayout).performClick();
        AddOrUpdateNoteBook2Activity editor = open(notepad, AddOrUpdateNoteBook2Activity.class);
        // Deleting a stored note here has no confirmation step: it finishes the editor and removes
        // the notepad and all its blocks.
        tap(editor, R.id.mDelectNoteTV);
        idleUntil(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(editor.isFinishing());
        assertNull(notepadById(19001));
        assertEquals(0, blocks("RT19001").size());

        tap(notepad, R.id.mTitleSetTV);
        editor = open(notepad, AddOrUpdateNoteBook2Activity.class);
        // Leaving the line saves it at once, so the new note already has a block stored before it
        // is deleted.
        typeLine(editor.findViewById(R.id.mRecyclerView), 0, "草稿");
        String draft = null;
        // The draft's richTextNO is found by its encoded text; if no block matches, it stays null.
        for (Object o : StandIns.backend().list("richTexts")) {
            if (StringUnicodeUtil.string2Unicode("草稿").equals(((JSONObject) o).getString("text")))
                draft = ((JSONObject) o).getString("richTextNO");
        }
        tap(editor, R.id.mDelectNoteTV);
        idleUntil(editor::isFinishing);
        // The editor can finish before all its delete requests are answered, and this pause lets
        // them complete.
        StandIns.idleAfter(300);
        assertEquals(0, blocks(draft).size());
        assertNull(notepadById(19005));
    }

    /** The pending items, each with its state, reminder time, emergency label and first block. */
    @Test
    public void browsePendingItems() throws Exception {
        openNotepad();
        tap(notepad, R.id.mPendingRB);
        RecyclerView list = list(PendingFragment.class);
        View due = row(list, 0);
        // Block text loads after the row, so the wait is on the first line appearing.
        idleUntil(() -> text(due, R.id.mNotebooksTV).length() > 0);
        assertEquals("交水电费", text(due, R.id.mNotebooksTV));
        assertEquals("待办", text(due, R.id.mNotepadStatusTV));
        assertEquals(MINUTE.format(new Date(4102444800000L)), text(due, R.id.mRemindDateTV));
        assertEquals("重要紧急", text(due, R.id.mEmergencyStatusTV));
        View done = row(list, 1);
        idleUntil(() -> text(done, R.id.mNotebooksTV).length() > 0);
        assertEquals("预约空调清洗", text(done, R.id.mNotebooksTV));
        assertEquals("已完成", text(done, R.id.mNotepadStatusTV));
        assertEquals("一般", text(done, R.id.mEmergencyStatusTV));
    }

    /** A line of the screen's RichTextEditor. */
    private static EditText editorLine(Activity screen, int row) {
        // The first child of mRichText holds one child per line, and each line's text field is
        // mText.
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.mRichText)).getChildAt(0);
        return rows.getChildAt(row).findViewById(R.id.mText);
    }

    /** Picks a photo in the gallery the screen opened (ACTION_PICK). */
    private static void pickFromGallery(Activity screen) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real temporary file with three bytes gives the screen a file Uri that it can open.
        File photo = File.createTempFile("gallery", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * A stored pending item's text and level changed; then a new one with a line, a gallery
     * picture, a reminder a year ahead and the level "重要紧急".
     */
    @Test
    public void editAndAddPendingItem() throws Exception {
        openNotepad();
        tap(notepad, R.id.mPendingRB);
        row(list(PendingFragment.class), 0).findViewById(R.id.mItemLayout).performClick();
        AddOrUpdatePendingActivity stored = open(notepad, AddOrUpdatePendingActivity.class);
        // Waits for the stored first line so that the edit replaces text that has already loaded.
        idleUntil(() -> "交水电费".equals(editorLine(stored, 0).getText().toString()));
        assertEquals("重要紧急", ((TextView) stored.findViewById(R.id.mEmergencyStatusTV)).getText().toString());
        editorLine(stored, 0).setText("交水电费和燃气费");
        tap(stored, R.id.mEmergencyTV);
        // The level dialog's B button sets emergencyStatus to "B", which is checked after the
        // save.
        ShadowDialog.getLatestDialog().findViewById(R.id.mEmergencyBTV).performClick();
        tap(stored, R.id.mTitleSetTV);
        idleUntil(stored::isFinishing);
        assertEquals("B", notepadById(19003).getString("emergencyStatus"));
        assertEquals("交水电费和燃气费", decoded(blocks("RT19003").getJSONObject(0)));

        tap(notepad, R.id.mTitleSetTV);
        // The pending tab is still selected, so the title button opens a new pending editor.
        AddOrUpdatePendingActivity screen = open(notepad, AddOrUpdatePendingActivity.class);
        editorLine(screen, 0).setText("给车续保险");
        tap(screen, R.id.mAddImageTV);
        pickFromGallery(screen);
        tap(screen, R.id.mAlarmtimeTV);
        Dialog time = ShadowDialog.getLatestDialog();
        ((WheelView) time.findViewById(R.id.mYearView)).setSelection(1);
        ((WheelView) time.findViewById(R.id.mMonthView)).setSelection(1);
        ((WheelView) time.findViewById(R.id.mDayView)).setSelection(30); // 31 February
        // Idling lets the wheels' selection handling run before OK reads them.
        shadowOf(Looper.getMainLooper()).idle();
        time.findViewById(R.id.mOkView).performClick();
        tap(screen, R.id.mEmergencyTV);
        ShadowDialog.getLatestDialog().findViewById(R.id.mEmergencyDTV).performClick();
        String remind = ((TextView) screen.findViewById(R.id.mSelectAlarmTimeTV)).getText().toString();
        Calendar february = Calendar.getInstance();
        february.set(february.get(Calendar.YEAR) + 1, Calendar.FEBRUARY, 1);
        // Year index 1, month index 1 and day index 30 ask for 31 February of next year. The text
        // must show February's real last day as getActualMaximum gives it, for example 2-28 in a
        // common year or 2-29 in a leap year.
        assertTrue(remind, remind.startsWith(february.get(Calendar.YEAR) + "-2-" + february.getActualMaximum(Calendar.DAY_OF_MONTH) + " "));
        tap(screen, R.id.mTitleSetTV);
        idleUntil(screen::isFinishing);
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());
        JSONObject item = notepadById(19005);
        assertEquals("Pending", item.getString("notepadType"));
        // A new pending item is stored with status A and the D level chosen above.
        assertEquals("A", item.getString("notepadStatus"));
        assertEquals("D", item.getString("emergencyStatus"));
        // The stored remindDate must equal the displayed minute parsed in the default time zone.
        assertEquals(MINUTE.parse(remind).getTime(), item.getLongValue("remindDate"));
        JSONArray saved = blocks(item.getString("richTextNO"));
        assertEquals(2, saved.size());
        assertEquals("给车续保险", decoded(saved.getJSONObject(0)));
        assertEquals("image", saved.getJSONObject(1).getString("textType"));
    }

    /** A pending item deleted after confirming. */
    @Test
    public void deletePendingItem() throws Exception {
        openNotepad();
        tap(notepad, R.id.mPendingRB);
        // Row 1 is item 19004.
        row(list(PendingFragment.class), 1).findViewById(R.id.mItemLayout).performClick();
        AddOrUpdatePendingActivity screen = open(notepad, AddOrUpdatePendingActivity.class);
        tap(screen, R.id.mDelectNoteTV);
        // Deleting a pending item asks first, and only the dialog's OK button carries the delete
        // through.
        ShadowDialog.getLatestDialog().findViewById(R.id.mDialogOKB).performClick();
        idleUntil(screen::isFinishing);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertNull(notepadById(19004));
        assertEquals(0, blocks("RT19004").size());
    }

    /** The older note editor, started as its startActionForAdd / ForUpdate build it: add a note, delete it. */
    @Test
    public void olderNoteEditorAddsAndDeletes() throws Exception {
        openNotepad();
        // startActionForAdd records the Intent, and open builds the screen from it.
        AddOrUpdateNoteBookActivity.startActionForAdd(notepad);
        AddOrUpdateNoteBookActivity screen = open(notepad, AddOrUpdateNoteBookActivity.class);
        editorLine(screen, 0).setText("旧编辑器的笔记");
        tap(screen, R.id.mAddImageTV);
        pickFromGallery(screen);
        tap(screen, R.id.mTitleSetTV);
        idleUntil(screen::isFinishing);
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());
        JSONObject note = notepadById(19005);
        JSONArray saved = blocks(note.getString("richTextNO"));
        assertEquals(2, saved.size());
        assertEquals("旧编辑器的笔记", decoded(saved.getJSONObject(0)));

        // The saved JSON is turned into an HNotepad so that startActionForUpdate receives the note
        // the way the app passes it.
        AddOrUpdateNoteBookActivity.startActionForUpdate(notepad, note.toJavaObject(HNotepad.class));
        screen = open(notepad, AddOrUpdateNoteBookActivity.class);
        tap(screen, R.id.mDelectNoteTV);
        idleUntil(screen::isFinishing);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertNull(notepadById(19005));
        assertEquals(0, blocks(note.getString("richTextNO")).size());
    }

    /** The harmless mistake: "完成" before anything is written saves nothing, in the note and the pending editor. */
    @Test
    public void doneBeforeWritingSavesNothing() {
        // Counted before anything else, so any block saved later would show up as a larger count.
        int blocks = StandIns.backend().list("richTexts").size();
        openNotepad();
        tap(notepad, R.id.mTitleSetTV);
        AddOrUpdateNoteBook2Activity note = open(notepad, AddOrUpdateNoteBook2Activity.class);
        tap(note, R.id.mTitleSetTV);
        StandIns.idleAfter(300);
        // With nothing typed, the note editor stays open.
        assertFalse(note.isFinishing());

        tap(notepad, R.id.mPendingRB);
        tap(notepad, R.id.mTitleSetTV);
        AddOrUpdatePendingActivity pending = open(notepad, AddOrUpdatePendingActivity.class);
        tap(pending, R.id.mTitleSetTV);
        StandIns.idleAfter(300);
        // The pending editor refuses with this toast and also stays open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(pending.isFinishing());
        // Neither editor stored a block or created a notepad.
        assertEquals(blocks, StandIns.backend().list("richTexts").size());
        assertNull(notepadById(19005));
    }
}
