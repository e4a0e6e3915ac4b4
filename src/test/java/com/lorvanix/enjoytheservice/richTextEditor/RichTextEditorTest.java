package com.lorvanix.enjoytheservice.richTextEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;
import com.sl.simplerichtext.bean.SLSimpleRichText;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The pending/note editor saves its blocks through the richText endpoint, one request at a time,
 * and then gives the screen the rich text number it saves the note with (J16).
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

    private HttpServer server;
    private String backendUrl;
    private final List<Map<String, String>> requests = new ArrayList<>();
    private long nextId = 100;
    private HostActivity host;
    private RichTextEditor editor;

    @Before
    public void setUp() throws Exception {
        // Answers richText as the backend does: an add returns the stored block with its id and
        // the rich text number (a new one when none was sent).
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/HongCaiYun/normal/richText", exchange -> {
            Map<String, String> p = params(exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody());
            String reply = "{\"resCode\":100}";
            if ("add".equals(p.get("action"))) {
                String no = p.containsKey("richTextNO") ? p.get("richTextNO") : "N1";
                reply = "{\"resCode\":100,\"richText\":{\"richTextId\":" + nextId++ + ",\"richTextNO\":\"" + no
                        + "\",\"textType\":\"" + p.get("textType") + "\"}}";
            }
            synchronized (requests) {
                requests.add(p);
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        backendUrl = System.getProperty("backend.url");
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());

        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        editor = new RichTextEditor(host);
        host.setContentView(editor);
    }

    @After
    public void tearDown() {
        server.stop(0);
        if (backendUrl != null) System.setProperty("backend.url", backendUrl);
        else System.clearProperty("backend.url");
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

        assertEquals("N1", host.number);
        assertEquals(3, requests.size());
        assertRequest(0, "action", "add", "textType", "text", "text", StringUnicodeUtil.string2Unicode("买菜"));
        assertFalse(requests.get(0).containsKey("richTextNO"));
        assertFalse(requests.get(0).containsKey("frontRichTextId"));
        assertRequest(1, "action", "add", "textType", "image", "richTextNO", "N1", "frontRichTextId", "100", "file", "pick");
        assertRequest(2, "action", "add", "textType", "text", "richTextNO", "N1", "frontRichTextId", "101",
                "text", StringUnicodeUtil.string2Unicode("多买点"));
    }

    /**
     * Editing a stored note: a removed picture is deleted, text typed above the first block is
     * added (at the end) and swapped up past each stored block, changed text is updated.
     */
    @Test
    public void editedNoteDeletesAddsAtTopAndUpdates() throws Exception {
        List<SLSimpleRichText> stored = Arrays.asList(
                block(11L, "image", null), block(12L, "text", "b"), block(13L, "image", null));
        editor.setRichTextData(stored);
        // rows: [new text, image 11, text 12, image 13, new text]
        rows().getChildAt(3).findViewById(R.id.mImageClose).performClick();
        edit(0).setText("top");
        edit(2).setText("c");

        editor.buildEditData("ACTION_UPDATE", stored, "N9");
        waitForNumber();

        assertEquals("N9", host.number);
        assertEquals(5, requests.size());
        assertRequest(0, "action", "delete", "richTextId", "13");
        assertRequest(1, "action", "add", "richTextNO", "N9", "text", StringUnicodeUtil.string2Unicode("top"));
        assertFalse(requests.get(1).containsKey("frontRichTextId"));
        assertRequest(2, "action", "move", "sourceTextId", "100", "descTextId", "12");
        assertRequest(3, "action", "move", "sourceTextId", "100", "descTextId", "11");
        assertRequest(4, "action", "update", "richTextId", "12", "richTextNO", "N9",
                "text", StringUnicodeUtil.string2Unicode("c"));
    }

    private SLSimpleRichText block(Long id, String type, String text) {
        SLSimpleRichText block = new SLSimpleRichText();
        block.setRichTextId(id);
        block.setRichTextNO("N9");
        block.setTextType(type);
        block.setImage(text == null ? "/files/p" + id + ".jpg" : null);
        block.setText(text == null ? null : StringUnicodeUtil.string2Unicode(text));
        return block;
    }

    private ViewGroup rows() {
        return (ViewGroup) editor.getChildAt(0);
    }

    private EditText edit(int row) {
        return rows().getChildAt(row).findViewById(R.id.mText);
    }

    private void assertRequest(int index, String... keyValues) {
        Map<String, String> p = requests.get(index);
        for (int i = 0; i < keyValues.length; i += 2) {
            assertEquals("request " + index + " " + keyValues[i] + " in " + p, keyValues[i + 1], p.get(keyValues[i]));
        }
    }

    private void waitForNumber() {
        StandIns.idleUntil(() -> host.number != null);
    }

    /** Form or multipart fields; a file part is recorded as "file" -> its file name's start. */
    private static Map<String, String> params(String contentType, InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        String body = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
        Map<String, String> p = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/")) {
            Matcher m = Pattern.compile("name=\"([^\"]+)\"(; filename=\"([^\"]*)\")?\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--",
                    Pattern.DOTALL).matcher(body);
            while (m.find()) {
                p.put(m.group(1), m.group(3) != null ? "pick" : m.group(4));
            }
        } else {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return p;
    }
}
