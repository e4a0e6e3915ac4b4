/*
 * Covers withdrawals: CashActivity as user13a (balance 300.00, rate 0.01), and enjoy01's pending
 * withdrawal, history and details. openCash resets the backend, opens the wallet as the given user
 * and waits for the balance to load. The withdrawals helper filters accountRefundLogs by bcn, so
 * the tests can see what a submit recorded. Each test checks both the screen's texts and the
 * backend's user and log entries.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static com.lorvanix.enjoytheservice.home.myAccount.Wallet.row;
import static com.lorvanix.enjoytheservice.home.myAccount.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.dialog.HBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawing (as user13a: balance 300.00, two approved cards, nothing pending; fee rate
 * 0.01), tracking enjoy01's pending withdrawal, the history and its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CashTest {

    /** user13a's wallet, then its cash button: CashActivity with the balance and the rate loaded. */
    private static CashActivity openCash() {
        StandIns.resetBackend();
        MyAccountActivity wallet = Wallet.open("user13a", "BCN13000001");
        assertEquals("提现", text(wallet, R.id.mCashTv));
        tap(wallet, R.id.mCashTv);
        CashActivity cash = Wallet.next(wallet, CashActivity.class);
        // Waiting on the balance text means its request has returned before any amount is typed;
        // the rate can come in later, which is why the tests below retry.
        StandIns.idleUntil(() -> "300.0元".equals(text(cash, R.id.mAccountMoneyTV)));
        return cash;
    }

    /**
     * Collects, in backend order, every withdrawal log whose bcn matches, and returns an empty
     * array when there are none.
     */
    private static JSONArray withdrawals(String bcn) {
        JSONArray mine = new JSONArray();
        for (Object o : StandIns.backend().list("accountRefundLogs"))
            if (bcn.equals(((JSONObject) o).getString("bcn"))) mine.add(o);
        return mine;
    }

    @Test
    public void allOfTheBalanceGoesToTheChosenCard() {
        CashActivity cash = openCash();
        // The fee and what is left are shown to the cent.
        StandIns.idleUntil(() -> {
            type(cash, R.id.mMoreCashEt, "35");
            return text(cash, R.id.mFeeNumTV).equals("0.35元");
        });
        // What is left: 300 − 35 − 0.35 = 264.65.
        assertEquals("264.65元", text(cash, R.id.mCashMoneyTV));
        // "全部" fills the balance less the fee on it, once the rate has come in.
        StandIns.idleUntil(() -> {
            tap(cash, R.id.mAllCashTv);
            // 300 − 300 × 0.01 = 297.0; the fee on 297 is then 2.97, leaving 0.03.
            return text(cash, R.id.mMoreCashEt).equals("297.0");
        });
        assertEquals("2.97元", text(cash, R.id.mFeeNumTV));

        tap(cash, R.id.mAccountBankLayout);
        HBottomDialog banks = Wallet.dialog(HBottomDialog.class);
        RecyclerView list = banks.findViewById(R.id.mDialogRecycleView);
        // Both counts are needed: the adapter can hold two cards before their row views exist, and
        // getChildAt needs the views.
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Choosing the second card closes the dialog and shows that card's bank name on the cash
        // screen.
        list.getChildAt(1).findViewById(R.id.mRadioButton).performClick();
        StandIns.idleAfter(0);
        assertFalse(banks.isShowing());
        assertEquals("交通银行", text(cash, R.id.mBankNameTV));

        tap(cash, R.id.mSubmitTV);
        StandIns.idleUntil(cash::isFinishing);
        assertEquals("已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // 300.00 − 297.00 − 2.97 = 0.03, so the fee is deducted from the balance together with the
        // amount.
        assertEquals("0.03", StandIns.backend().user("BCN13000001").getString("accountMoney"));
        JSONArray mine = withdrawals("BCN13000001");
        assertEquals(1, mine.size());
        // A newly submitted withdrawal is stored in state A, with the amount and the fee each held
        // to two decimals.
        assertEquals("A", mine.getJSONObject(0).getString("state"));
        assertEquals("297.00", mine.getJSONObject(0).getString("money"));
        assertEquals("2.97", mine.getJSONObject(0).getString("poundage"));
        assertEquals("6222601234567890678", mine.getJSONObject(0).getString("bankNumber"));
    }

    @Test
    public void lessThanTenIsRefusedBeforeAnythingIsSent() {
        CashActivity cash = openCash();
        // 5 is below the minimum of 10, so the screen refuses it: nothing finishes, the balance is
        // unchanged and no log is written.
        type(cash, R.id.mMoreCashEt, "5");
        tap(cash, R.id.mSubmitTV);
        assertEquals("至少提现10元", ShadowToast.getTextOfLatestToast());
        assertFalse(cash.isFinishing());
        assertEquals("300.00", StandIns.backend().user("BCN13000001").getString("accountMoney"));
        assertEquals(0, withdrawals("BCN13000001").size());
    }

    @Test
    public void thePendingWithdrawalIsTracked() {
        StandIns.resetBackend();
        MyAccountActivity wallet = Wallet.open();
        // enjoy01 has a withdrawal pending, so the cash button reads 提现中 and opens the progress
        // screen instead of CashActivity.
        StandIns.idleUntil(() -> "提现中".equals(text(wallet, R.id.mCashTv)));
        tap(wallet, R.id.mCashTv);
        CashProgressActivity progress = Wallet.next(wallet, CashProgressActivity.class);
        StandIns.idleUntil(() -> "TX13000001".equals(text(progress, R.id.mCashLogNOTV)));
        assertEquals("提现中", text(progress, R.id.mCashStatusTV));
        assertEquals("100.0", text(progress, R.id.mCashMoneyTV));
        assertEquals("1.0", text(progress, R.id.mCashPoundageTV));
        assertEquals("中国工商银行", text(progress, R.id.mCashBankTV));
        // mLinearLayout3 stays hidden while the withdrawal is still pending.
        assertEquals(View.GONE, progress.findViewById(R.id.mLinearLayout3).getVisibility());
        tap(progress, R.id.mCashRecordTV);
        Wallet.next(progress, CashRecordActivity.class);
    }

    @Test
    public void historyPagesOnAndShowsEachStatusAndItsDetails() {
        StandIns.resetBackend();
        MyAccountActivity wallet = Wallet.open();
        tap(wallet, R.id.mCashRecordsLayout);
        CashRecordActivity records = Wallet.next(wallet, CashRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.mCashRecycleView);
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling past the first ten rows loads the second page, raising the count to 12.
        list.scrollBy(0, 3000);
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 12);

        // Newest first: pending, approved (paid out) and sent back rows.
        assertEquals("提现中", row(list, 0, R.id.mCashStatusTV));
        assertEquals("提现成功", row(list, 1, R.id.mCashStatusTV));
        // Row 8 was sent back; its details show 失败 together with the reason it was returned.
        assertEquals("提现失败", row(list, 8, R.id.mCashStatusTV));
        assertEquals("50.0元", row(list, 8, R.id.mCashMoneyTV));

        row(list, 8).findViewById(R.id.mLinearLayout).performClick();
        CashDetailsActivity failed = Wallet.next(records, CashDetailsActivity.class);
        assertEquals("失败", text(failed, R.id.mCashStatusTV));
        assertEquals("开户名与卡号不符，已退回", text(failed, R.id.mCashFailReasonTV));

        // Row 5 was paid out; its fee of 2.0 on 200.0 matches the 0.01 rate.
        row(list, 5).findViewById(R.id.mLinearLayout).performClick();
        CashDetailsActivity paid = Wallet.next(records, CashDetailsActivity.class);
        assertEquals("成功", text(paid, R.id.mCashStatusTV));
        assertEquals("200.0", text(paid, R.id.mCashMoneyTV));
        assertEquals("2.0", text(paid, R.id.mCashPoundageTV));
        assertEquals("TX13000002", text(paid, R.id.mCashLogNOTV));
    }
}
