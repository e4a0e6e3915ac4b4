package pmy.com.pmyhttputil.md5;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The sign every form post carries, as the server checks it. */
public class LMD5CoreTest {

    private String savedKey;

    @Before
    public void setKey() {
        savedKey = LMD5Core.key;
        LMD5Core.key = "test-secret";
    }

    @After
    public void restoreKey() {
        LMD5Core.key = savedKey;
    }

    @Test
    public void signIsMd5OfSortedFieldsPlusKey() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "add");
        params.put("bcn", "HX0001");
        params.put("pageNumber", "1");
        params.put("Name", "张三");

        // Keys in String order (upper case first), raw values, the key appended:
        // "Name=张三&bcn=HX0001&pageNumber=1&type=addtest-secret", MD5 over its UTF-8 bytes.
        assertEquals("90a60d07f13072cf346a599fcc0e1ac7", LMD5Core.buildRequestMysign(params));
    }
}
