package com.lorvanix.enjoytheservice.richTextEditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;
import com.sl.simplerichtext.bean.BeanRichTextResult;
import com.sl.simplerichtext.bean.SLSimpleRichText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/**
 * The pending/note editor saves its blocks through the richText endpoint of the backend stand-in,
 * one request at a time, and then gives the screen the rich text number it saves the note with.
 */
@RunWith(RobolectricTestRunner.class)
public class RichTextEditorTest {

    /** Stands for AddOrUpdatePendingActivity: it only takes the number. */
    public static class HostActivity extends Activity implements RichTextNO {
        String number;

        @Override
        public void richTextNO(String richTextNO) {
            number = richTextNO;
        }
    }

    private HostActivity host;
    private RichTextEditor editor;

    @Before
    public void setUp() {
        StandIns.resetBackend();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        editor = new RichTextEditor(host);
        host.setContentView(editor);
    }

    /** A new note: each block is added after the one before it, into the number the first add made. */
    @Test
    public void newNoteAddsEachBlockAfterThePreviousOne() throws Exception {
        File picture = File.createTempFile("pick", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        EditText first = edit(0);
        first.setText("买菜");
        editor.insertImage(picture.getAbsolutePath());
        edit(2).setText("多买点");

        editor.buildEditData("ACTION_ADD", null, null);
        waitForNumber();

        JSONArray blocks = blocks(host.number);
        assertEquals(3, blocks.size());
        assertBlock(blocks, 0, "text", StringUnicodeUtil.string2Unicode("买菜"));
        assertBlock(blocks, 1, "image", null);
        try (InputStream in = new URL(Config.Url(blocks.getJSONObject(1).getString("image"))).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        assertBlock(blocks, 2, "text", StringUnicodeUtil.string2Unicode("多买点"));
    }

    /**
     * Editing the stored note RT19002 [picture 19003, "客厅装修" 19004, picture 19005]: a removed
     * picture is deleted, text typed above the first block is added and moved up to the top,
     * changed text is updated.
     */
    @Test
    public void editedNoteDeletesAddsAtTopAndUpdates() throws Exception {
        List<SLSimpleRichText> stored = JSON.parseObject(StandIns.post(Config.Url("/HongCaiYun/normal/richText"),
                "action", "get", "richTextNO", "RT19002"), BeanRichTextResult.class).getListRichText();
        editor.setRichTextData(stored);
        // rows: [new text, image 19003, text 19004, image 19005, new text]
        rows().getChildAt(3).findViewById(R.id.mImageClose).performClick();
        edit(0).setText("top");
        edit(2).setText("c");

        editor.buildEditData("ACTION_UPDATE", stored, "RT19002");
        waitForNumber();

        assertEquals("RT19002", host.number);
        JSONArray blocks = blocks("RT19002");
        assertEquals(3, blocks.size());
        assertBlock(blocks, 0, "text", StringUnicodeUtil.string2Unicode("top"));
        assertEquals(19003, blocks.getJSONObject(1).getIntValue("richTextId"));
        assertEquals(19004, blocks.getJSONObject(2).getIntValue("richTextId"));
        assertBlock(blocks, 2, "text", StringUnicodeUtil.string2Unicode("c"));
    }

    /** The blocks of richTextNO as the backend holds them, in order (the notepad tests use it too). */
    public static JSONArray blocks(String richTextNO) {
        JSONArray list = new JSONArray();
        for (Object o : StandIns.backend().list("richTexts")) {
            if (richTextNO.equals(((JSONObject) o).getString("richTextNO"))) list.add(o);
        }
        list.sort((a, b) -> ((JSONObject) a).getIntValue("sort") - ((JSONObject) b).getIntValue("sort"));
        return list;
    }

    private static void assertBlock(JSONArray blocks, int index, String type, String text) {
        assertEquals(type, blocks.getJSONObject(index).getString("textType"));
        assertEquals(text, blocks.getJSONObject(index).getString("text"));
    }

    private ViewGroup rows() {
        return (ViewGroup) editor.getChildAt(0);
    }

    private EditText edit(int row) {
        return rows().getChildAt(row).findViewById(R.id.mText);
    }

    private void waitForNumber() {
        StandIns.idleUntil(() -> host.number != null);
    }
}
