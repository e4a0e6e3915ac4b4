package com.lorvanix.enjoytheservice.home.myAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** How the wallet tests reach their screens: the Me tab's wallet entry, then taps. */
final class Wallet {
    private Wallet() {
    }

    /** Logs in (password abc123), opens the Me tab and its wallet entry; the balance has loaded. */
    static MyAccountActivity open(String loginName, String bcn) {
        Home1Activity home = StandIns.loginToHome(loginName, "abc123", bcn);
        StandIns.tap(home, R.id.mRB_Me);
        StandIns.tap(home, R.id.my_account);
        MyAccountActivity wallet = next(home, MyAccountActivity.class);
        StandIns.idleUntil(() -> !"0.00".equals(text(wallet, R.id.mAccountMoneyNumTV)));
        return wallet;
    }

    /** The seeded user enjoy01's wallet. */
    static MyAccountActivity open() {
        return open("enjoy01", "BCN10000001");
    }

    /** Builds the screen the given one started next, as Android would; it must be of that class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = StandIns.nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The dialog of that class shown last (a request's progress dialog may be shown after it). */
    static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Types the digits on the shown six-digit keypad (PasswordPopupWindow), which then closes. */
    static void typeOnKeypad(String digits) {
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(keypad.isShowing());
        GridView keys = keypad.getContentView().findViewById(R.id.gridView);
        for (char c : digits.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        StandIns.idleAfter(250);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The list's row at position, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StandIns.idleAfter(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in the list's row at position. */
    static String row(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
