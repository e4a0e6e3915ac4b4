/*
 * Logs in through HttpUtilPost against the backend that StandIns.backend starts once for the
 * class. With the app's LMD5Core key, the answer parses as a BeanPersonal with resCode 100. With
 * another key, the post fails with code 403. Each callback stores its outcome in an
 * AtomicReference that StandIns.idleUntil polls, so success and failure both end the wait.
 */
package pmy.com.pmyhttputil.util;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.BeanPersonal;
import com.lorvanix.enjoytheservice.config.Interface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import pmy.com.pmyhttputil.md5.LMD5Core;

/** A signed form post as the backend receives it: it checks the sign before it answers. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilPostTest {

    @BeforeClass
    public static void servers() {
        StandIns.backend();
    }

    private static HttpUtilPost login() {
        HttpUtilPost post = new HttpUtilPost();
        post.setUrl(Interface.login);
        post.add("loginName", "enjoy01");
        post.add("password", "abc123");
        return post;
    }

    @Test
    public void signedPostIsAnswered() {
        AtomicReference<String> body = new AtomicReference<>();
        login().post(new PostCallBack() {
            @Override
            public void onResponse(String response, int requestCode) {
                body.set(response);
            }

            @Override
            public void onFailure(String msg, int code, int requestCode) {
                // Storing a text on failure ends the wait at once; the JSON parse or the
                // assertions below then fail.
                body.set("failure " + code);
            }
        });
        StandIns.idleUntil(() -> body.get() != null);
        BeanPersonal personal = JSON.parseObject(body.get(), BeanPersonal.class);
        assertEquals(100, personal.getResCode());
        assertEquals("BCN10000001", personal.getBlessingCardNumber());
    }

    @Test
    public void postSignedWithAnotherKeyIsRefused() {
        String key = LMD5Core.key;
        LMD5Core.key = "not-the-app-key";
        AtomicReference<Integer> failure = new AtomicReference<>();
        try {
            login().post(new PostCallBack() {
                @Override
                public void onResponse(String response, int requestCode) {
                    // A wrongly accepted post stores 0, which ends the wait and fails the 403
                    // check.
                    failure.set(0);
                }

                @Override
                public void onFailure(String msg, int code, int requestCode) {
                    failure.set(code);
                }
            });
            StandIns.idleUntil(() -> failure.get() != null);
        } finally {
            LMD5Core.key = key;
        }
        assertEquals(Integer.valueOf(403), failure.get());
    }
}
