/*
 * Tests binding an exclusive staff member from the Home tab for an account that has none. The
 * binding dialog pops up on login. A phone number typed there, or a row or search in the staff
 * list, opens the details screen. Confirming there stores the staff member and restarts Home,
 * which then shows them. staffDialog waits on the latest dialog's title, so the same helper serves
 * both the first prompt and the retry message. open checks the started intent's target class
 * before building the screen. names and indexOf read the list's laid-out rows to find names and
 * their positions.
 */
package com.lorvanix.enjoytheservice.home.staffChoose;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * user10a, who has no exclusive staff member, finds one by phone or in the list and binds
 * them; the Home tab then shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffChooseTest {

    private Home1Activity home;

    @Before
    public void logInWithoutStaff() {
        StandIns.resetBackend();
        // Logging in as an account without a bound staff member makes the Home tab show the
        // binding dialog that each test starts from.
        home = StandIns.loginToHome("user10a", "abc10a", "BCN1000001");
    }

    /** The ServiceChoose dialog the Home tab pops up, once it shows the title. */
    private static Dialog staffDialog(String title) {
        // Polls because the dialog is shown after an asynchronous load. Matching the title also
        // lets a caller wait for the same dialog to switch to another message.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.mTittleTV))));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails fast when the tap started a different screen than the test expects, instead of
        // building the wrong activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static float stars(Activity screen) {
        return ((RatingBar) screen.findViewById(R.id.mRatingBar)).getRating();
    }

    @Test
    public void phoneInTheDialogFindsTheStaffMemberAndConfirmingBindsThem() {
        Dialog dialog = staffDialog("请输入专属客服手机号，为您绑定专属客服");
        // Before binding, the binding prompt layout shows and the staff info layout is hidden; the
        // end of the test checks the reverse.
        assertEquals(View.VISIBLE, home.findViewById(R.id.mToBindingStaffLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.mStaffInfoLayout).getVisibility());

        ((EditText) dialog.findViewById(R.id.mPhoneET)).setText("13900010001");
        dialog.findViewById(R.id.mOKbutton).performClick();
        StaffSearchDetailsActivity details = open(StaffSearchDetailsActivity.class, nextStarted(home));
        assertEquals("王建国", text(details.findViewById(R.id.mStaffNameTV)));
        assertEquals("13900010001", text(details.findViewById(R.id.mStaffPhoneTV)));
        assertEquals("Lv 3", text(details.findViewById(R.id.mStaffLevelTV)));
        assertEquals("3.8", text(details.findViewById(R.id.mGradeTV)));
        // The grade text reads 3.8 while the rating bar holds 3 whole stars, so the bar is not set
        // to the raw grade.
        assertEquals(3f, stars(details), 0);
        assertEquals("选他", text(details.findViewById(R.id.mSubmitTV)));

        tap(details, R.id.mSubmitTV);
        // The confirm dialog is the latest dialog once the tap returns.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要王建国成为您的专属客服吗", text(confirm.findViewById(R.id.mDialogTitleTV)));
        confirm.findViewById(R.id.mDialogOKB).performClick();
        // Confirming starts Home again; its intent is kept so Home can be rebuilt to show the
        // bound member.
        Intent back = nextStarted(details);
        assertEquals("已绑定专属客服", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        // The backend now links the account to the chosen member's bcn, not only the screen.
        assertEquals("BCN1000011", StandIns.backend().user("BCN1000001").getString("staffBcn"));

        Home1Activity again = open(Home1Activity.class, back);
        TextView name = again.findViewById(R.id.mStaffNameTv);
        // The staff name arrives asynchronously, so the test waits for any text before comparing.
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("王建国", name.getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.mStaffInfoLayout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.mToBindingStaffLayout).getVisibility());
    }

    @Test
    public void aPhoneThatIsNoStaffMembersMakesTheDialogAskAgain() {
        Dialog dialog = staffDialog("请输入专属客服手机号，为您绑定专属客服");
        ((EditText) dialog.findViewById(R.id.mPhoneET)).setText("13900099999");
        dialog.findViewById(R.id.mOKbutton).performClick();

        // The same helper waits for the failure message. No details screen is started and no staff
        // bcn is stored for the account.
        assertTrue(staffDialog("搜索失败，请重新输入手机号").isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(StandIns.backend().user("BCN1000001").getString("staffBcn"));
    }

    @Test
    public void chooseFromTheListRefreshAndSearchByPhone() {
        StaffChooseSearchActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.mRecycleView);
        // The customer service staff only: not the store's workstation member (GONGWEI).
        assertTrue(names(rows).contains("李晓红"));
        // Containing "王建国 陈静" also checks that those two rows are adjacent and in that order.
        assertTrue(names(rows).contains("王建国 陈静"));
        // A workstation member is left out even though it has a phone number, as the search below
        // also shows.
        assertTrue(!names(rows).contains("刘工位"));

        // Pull to refresh loads the first page again.
        SwipeRefreshLayout swipe = list.findViewById(R.id.mSwipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Calling the listener directly skips the swipe gesture. The list sets refreshing itself
        // and clears it once the first page has loaded again.
        assertTrue(swipe.isRefreshing());
        idleUntil(() -> !swipe.isRefreshing());
        assertTrue(names(rows).contains("王建国 陈静"));

        // A phone that is no customer service staff member's (a workstation member's), then one that is.
        type(list, R.id.mSearchStaffET, "13900010003");
        tap(list, R.id.mSearchB);
        // The alarm text appears after the search answers, so the test waits for it to become
        // visible.
        idleUntil(() -> list.findViewById(R.id.mAlarmTV).getVisibility() == View.VISIBLE);
        assertEquals("手机号错误，请重新输入", text(list.findViewById(R.id.mAlarmTV)));
        type(list, R.id.mSearchStaffET, "13900010002");
        tap(list, R.id.mSearchB);
        // A customer service member's phone opens the details screen straight away instead of
        // showing the alarm.
        StaffSearchDetailsActivity found = open(StaffSearchDetailsActivity.class, nextStarted(list));
        assertEquals("陈静", text(found.findViewById(R.id.mStaffNameTV)));

        // A row opens the same details.
        rows.getChildAt(indexOf(rows, "王建国")).findViewById(R.id.mItemLayout).performClick();
        assertEquals("王建国", text(open(StaffSearchDetailsActivity.class, nextStarted(list)).findViewById(R.id.mStaffNameTV)));
    }

    @Test
    public void aStaffMemberWithNoReviewsShowsNoStars() {
        StaffChooseSearchActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.mRecycleView);
        View row = rows.getChildAt(indexOf(rows, "陈静"));
        // A member with no reviews shows 0.0 and an empty rating bar, in the row and again on the
        // details screen.
        assertEquals("0.0", text(row.findViewById(R.id.mGradeTV)));
        assertEquals(0f, ((RatingBar) row.findViewById(R.id.mRatingBar)).getRating(), 0);

        row.findViewById(R.id.mItemLayout).performClick();
        StaffSearchDetailsActivity details = open(StaffSearchDetailsActivity.class, nextStarted(list));
        assertEquals("0.0", text(details.findViewById(R.id.mGradeTV)));
        assertEquals(0f, stars(details), 0);
    }

    /** The dialog's "choose" opens the list of customer service staff; once it has loaded. */
    private StaffChooseSearchActivity openList() {
        staffDialog("请输入专属客服手机号，为您绑定专属客服").findViewById(R.id.mToChooseStaffLayout).performClick();
        StaffChooseSearchActivity list = open(StaffChooseSearchActivity.class, nextStarted(home));
        RecyclerView rows = list.findViewById(R.id.mRecycleView);
        // The list loads asynchronously; waiting for at least one item keeps names from reading an
        // empty list.
        idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The names the list shows, in order, joined by spaces. */
    private static String names(RecyclerView rows) {
        // Idles first so pending layout passes have added the rows. Only laid-out children are
        // read, so rows scrolled off screen are not included.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Single spaces separate the names, and indexOf relies on that when splitting; a name
            // containing a space would shift the indexes.
            if (i > 0) names.append(' ');
            names.append(text(rows.getChildAt(i).findViewById(R.id.mStaffNameTV)));
        }
        return names.toString();
    }

    /**
     * Returns a child index that matches getChildAt, so it only finds rows currently laid out. It
     * throws AssertionError when the name is absent.
     */
    private static int indexOf(RecyclerView rows, String name) {
        String[] shown = names(rows).split(" ");
        for (int i = 0; i < shown.length; i++) if (shown[i].equals(name)) return i;
        throw new AssertionError("no row " + name);
    }
}
