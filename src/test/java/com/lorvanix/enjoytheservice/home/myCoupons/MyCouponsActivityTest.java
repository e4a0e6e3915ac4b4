/*
 * Logs in, switches Home1Activity to the Me tab and builds the coupons screen from the Intent that
 * the tap started. It then reads the list in whichever ViewPager page is current. The valid page
 * is checked first. Tapping the expired radio button swaps the page, and the same checks run on
 * that list, including the goods names that assertGoods waits for.
 */
package com.lorvanix.enjoytheservice.home.myCoupons;

import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * enjoy01's coupons from the Me tab, the valid tab (two, until 2035) and the expired one
 * (two that ended in 2025; a used coupon is in neither).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsActivityTest {

    /**
     * Works only for a row that has been laid out; an unbound position gives a null holder and the
     * call fails.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The list of the page the pager shows. */
    private static RecyclerView shownList(MyCouponsActivity screen) {
        ViewPager pager = screen.findViewById(R.id.mViewPaper);
        // Relies on the fragment manager listing the pages in pager order, so the current item's
        // index selects that page's fragment.
        return screen.getSupportFragmentManager().getFragments().get(pager.getCurrentItem()).getView().findViewById(R.id.mRecyclerView);
    }

    /** Each row's goods (through goodsSearch): the first coupon is for goods 1, the second for goods 2. */
    private static void assertGoods(RecyclerView list) {
        // The goods names arrive after the rows, so the wait is on the second row's name, and the
        // first row's is then expected to be there too.
        StandIns.idleUntil(() -> text(list, 1, R.id.mGoodsNameTV).equals("日常保洁 2小时"));
        assertEquals("有机苹果 5斤装", text(list, 0, R.id.mGoodsNameTV));
    }

    @Test
    public void validAndExpiredCouponsInTheirTabs() {
        StandIns.resetBackend();
        Home1Activity home = StandIns.loginToHome();
        ((RadioButton) home.findViewById(R.id.mRB_Me)).performClick();
        // Idling lets the tab switch take effect, so the my_coupons entry is in place before it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(home, R.id.my_coupons);
        MyCouponsActivity screen = Robolectric.buildActivity(MyCouponsActivity.class, nextStarted(home)).setup().get();
        // Gives the coupon request time to answer before the list is read.
        StandIns.idleAfter(300);

        RecyclerView valid = shownList(screen);
        assertEquals(View.VISIBLE, valid.getVisibility());
        assertEquals(2, valid.getAdapter().getItemCount());
        assertEquals("¥6", text(valid, 0, R.id.mCouponsNumTV));
        assertEquals("01月01日-12月31日可用", text(valid, 0, R.id.mUserDateTV));
        assertEquals("¥7", text(valid, 1, R.id.mCouponsNumTV));
        assertGoods(valid);

        tap(screen, R.id.mFailureRB);
        // The same pause, this time for the expired page's request.
        StandIns.idleAfter(300);
        RecyclerView expired = shownList(screen);
        assertEquals(2, expired.getAdapter().getItemCount());
        assertEquals("¥5", text(expired, 0, R.id.mCouponsNumTV));
        assertEquals("01月01日-06月30日可用", text(expired, 0, R.id.mUserDateTV));
        assertEquals("¥8", text(expired, 1, R.id.mCouponsNumTV));
        assertGoods(expired);
    }
}
