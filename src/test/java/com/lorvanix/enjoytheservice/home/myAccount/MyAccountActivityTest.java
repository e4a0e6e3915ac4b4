/*
 * Checks the wallet page's balance, card count and withdrawal state, the recharge screen's
 * choices, and the points tab, all as enjoy01 on a reset backend. The shown helper reads a
 * TextView through its transformation method. That way the tests see the mask the balance checkbox
 * applies, rather than the underlying text, which stays unchanged.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.home.myAccount.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.utils.MyRadioGroupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet page, the recharge screen and the points tab, as enjoy01. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    /** What the text view shows, through its transformation (the mask). */
    private static String shown(TextView view) {
        // With no transformation the raw text is used; otherwise the transformed sequence is read.
        CharSequence text = view.getTransformationMethod() == null ? view.getText()
                : view.getTransformationMethod().getTransformation(view.getText(), view);
        // Copying through a StringBuilder turns whatever CharSequence the transformation returns
        // into a plain String.
        return new StringBuilder(text).toString();
    }

    @Test
    public void balanceCardCountAndPendingWithdrawalShowAndTheBalanceHides() {
        StandIns.resetBackend();
        MyAccountActivity wallet = Wallet.open();
        // Waiting on the pending-withdrawal label means the wallet's data has loaded before the
        // balance and card count are read.
        StandIns.idleUntil(() -> "提现中".equals(text(wallet, R.id.mCashTv)));
        TextView balance = wallet.findViewById(R.id.mAccountMoneyNumTV);
        assertEquals("500.00元", shown(balance));
        // 5张 counts all five of enjoy01's cards, whatever their state.
        assertEquals("5张", text(wallet, R.id.mCardNumberTV));

        CheckBox show = wallet.findViewById(R.id.mWallet_check);
        // The first click swaps the shown balance for *****, and the second click restores it,
        // while the text beneath stays 500.00元.
        show.performClick();
        assertEquals("*****", shown(balance));
        show.performClick();
        assertEquals("500.00元", shown(balance));
    }

    @Test
    public void rechargeOffersMethodsAndAmountsButItsSubmitDoesNothing() {
        StandIns.resetBackend();
        MyAccountActivity wallet = Wallet.open();
        tap(wallet, R.id.mChongzhiTV);
        RechargeActivity recharge = Wallet.next(wallet, RechargeActivity.class);
        assertEquals("充值", text(recharge, R.id.mTitleNameTV));

        tap(recharge, R.id.mPayZhifubaoLayout);
        assertTrue(((CheckBox) recharge.findViewById(R.id.mCheckZhifubaoRB)).isChecked());
        // The payment methods act as a single choice: checking the bank box unchecks the Zhifubao
        // and Weixin boxes.
        tap(recharge, R.id.mCheckBankRB);
        assertTrue(((CheckBox) recharge.findViewById(R.id.mCheckBankRB)).isChecked());
        assertFalse(((CheckBox) recharge.findViewById(R.id.mCheckZhifubaoRB)).isChecked());
        assertFalse(((CheckBox) recharge.findViewById(R.id.mCheckWeixinRB)).isChecked());
        tap(recharge, R.id.mRB4);
        assertEquals(R.id.mRB4, ((MyRadioGroupView) recharge.findViewById(R.id.mMyRadioGroup)).getCheckedRadioButtonId());

        // The first commit's submit has no handler and there is no recharge endpoint.
        int toasts = ShadowToast.shownToastCount();
        // The toast count is taken before this tap, so the test can prove that submitting shows no
        // toast at all.
        tap(recharge, R.id.mSubmitTV);
        StandIns.idleAfter(200);
        assertFalse(recharge.isFinishing());
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The balance stays 500.00 because nothing reaches the backend.
        assertEquals("500.00", StandIns.backend().user("BCN10000001").getString("accountMoney"));
    }

    @Test
    public void pointsTabShowsItsLayoutOnly() {
        StandIns.resetBackend();
        MyAccountActivity wallet = Wallet.open();
        tap(wallet, R.id.RB_integral);
        // Tapping RB_integral moves the ViewPager to page 1, the points page.
        assertEquals(1, ((ViewPager) wallet.findViewById(R.id.mViewPaper)).getCurrentItem());
        // Nothing is bound on the points page: it keeps its layout's texts and taps do nothing.
        assertEquals("0", text(wallet, R.id.mIntegralNumTV));
        tap(wallet, R.id.mExchangeTV);
        // No activity is started by the exchange tap.
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }
}
