/*
 * Drives the account-records screen from the wallet on a freshly reset backend. It checks the
 * first page of ten rows and the second page that scrolling loads, then narrows the list to one
 * month with the date dialog and opens each kind of row's details screen. The single test keeps
 * one RecyclerView reference throughout, so every wait after the month filter reads the same
 * adapter once its rows are replaced. The details helper clicks a row and builds whatever activity
 * that click starts.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.home.myAccount.Wallet.row;
import static com.lorvanix.enjoytheservice.home.myAccount.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.dialog.KBDateTimeDialog;
import com.lorvanix.enjoytheservice.home.myAccount.accountRecords.AccountRecordsActivity;
import com.lorvanix.enjoytheservice.home.myAccount.accountRecords.RecordDetailsActivity;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * enjoy01's income and expense records (12, from December 2023 and January 2024), paged,
 * filtered by month, and a row's details in the layout for its type (an order, a refund, a
 * WeChat recharge).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRecordsActivityTest {

    @Test
    public void recordsPageOnFilterByMonthAndOpenTheirDetails() {
        // Resetting first makes the counts asserted below (10, 12, then 5) start from the seeded
        // records.
        StandIns.resetBackend();
        MyAccountActivity wallet = Wallet.open();
        tap(wallet, R.id.mAccountRecordsLayout);
        AccountRecordsActivity records = Wallet.next(wallet, AccountRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        // Rows arrive asynchronously, so the wait lets the first page of ten finish loading before
        // any row is read.
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("微信充值", row(list, 0, R.id.mRecordTypeTV));
        assertEquals("+", row(list, 0, R.id.mAddTV));
        assertEquals("200.0", row(list, 0, R.id.mRecordMoneyTV));
        assertEquals("账户提现", row(list, 1, R.id.mRecordTypeTV));
        assertEquals("-", row(list, 1, R.id.mAddTV));
        // Returning to the top and idling once before scrolling down 3000 pixels pushes the list
        // past its end, which loads the next page and raises the count from 10 to 12.
        list.scrollToPosition(0);
        StandIns.idleAfter(0);
        list.scrollBy(0, 3000);
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("订单交易", row(list, 11, R.id.mRecordTypeTV));
        assertTrue(row(list, 11, R.id.mRecordDateTV).startsWith("12-05 "));

        // In the full list, position 4 is the refund; its details hide the order layout and show
        // only a transaction id with its times.
        assertEquals("订单退款", row(list, 4, R.id.mRecordTypeTV));
        RecordDetailsActivity refund = details(records, list, 4);
        assertEquals("订单退款详情", text(refund, R.id.mTitleNameTV));
        assertEquals("59.9", text(refund, R.id.mCashMoneyTV));
        assertEquals(View.GONE, refund.findViewById(R.id.mOrderLayout).getVisibility());
        assertEquals("RF13000001", text(refund, R.id.mTransactionIdTV));
        assertTrue(text(refund, R.id.mRecordTimeTV).startsWith("2024-01-10 "));
        assertTrue(text(refund, R.id.mCreateDateTV).startsWith("2024-01-10 "));

        // December 2023 (the month wheel's last month; the range ends on 2024-1-1).
        tap(records, R.id.mSelectDateLayout);
        KBDateTimeDialog months = Wallet.dialog(KBDateTimeDialog.class);
        ((WheelView) months.findViewById(R.id.mYearView)).setSelection(2023 - (Calendar.getInstance().get(Calendar.YEAR) - 100));
        ((WheelView) months.findViewById(R.id.mMonthView)).setSelection(11);
        // Idling lets both wheel selections settle before OK reads them.
        StandIns.idleAfter(0);
        months.findViewById(R.id.mOkView).performClick();
        // Five of the twelve records fall in December 2023, so the count drops to 5 once the
        // filtered page loads.
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("2023年12月", text(records, R.id.mSelectDateTV));
        assertEquals("账户提现", row(list, 0, R.id.mRecordTypeTV));
        assertTrue(row(list, 4, R.id.mRecordDateTV).startsWith("12-05 "));

        // After the filter, position 1 is an order payment, the only type here shown with both an
        // order number and a transaction id.
        RecordDetailsActivity order = details(records, list, 1);
        assertEquals("订单支付详情", text(order, R.id.mTitleNameTV));
        assertEquals("39.9", text(order, R.id.mCashMoneyTV));
        assertEquals("HCY13000002", text(order, R.id.mOrderNOTV));
        assertEquals("PAY13000002", text(order, R.id.mTransactionIdTV));

        // For a wallet recharge the money label reads 充值金额 and the order layout is hidden, as it
        // is for the refund.
        RecordDetailsActivity weixin = details(records, list, 2);
        assertEquals("钱包充值详情", text(weixin, R.id.mTitleNameTV));
        assertEquals("充值金额", text(weixin, R.id.mRecordMoneyTV));
        assertEquals("500.0", text(weixin, R.id.mCashMoneyTV));
        assertEquals(View.GONE, weixin.findViewById(R.id.mOrderLayout).getVisibility());
        assertEquals("WX13000002", text(weixin, R.id.mTransactionIdTV));
        assertTrue(text(weixin, R.id.mCreateDateTV).startsWith("2023-12-15 "));
    }

    /** Taps the row at position and builds the details screen it opens. */
    private static RecordDetailsActivity details(AccountRecordsActivity records, RecyclerView list, int position) {
        // The click goes to the row's mItemLayout child, and the next activity is then built from
        // the intent that records started.
        row(list, position).findViewById(R.id.mItemLayout).performClick();
        return Wallet.next(records, RecordDetailsActivity.class);
    }
}
