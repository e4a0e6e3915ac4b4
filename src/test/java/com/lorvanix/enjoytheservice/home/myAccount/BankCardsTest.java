/*
 * Exercises the bank-card list reached from the wallet: status labels, the manage menu's add and
 * unbind entries, binding a new card, correcting a rejected one, verifying cards by check amount,
 * and unbinding with the pay password. Each test begins with openCards, which resets the backend
 * and stores the RecyclerView in the list field that the row lookups and verify depend on. After
 * each UI action, the tests read the backend's accountBanks entries through card to check what the
 * screens sent, such as the state letter and the card number.
 */
package com.lorvanix.enjoytheservice.home.myAccount;

import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static com.lorvanix.enjoytheservice.home.myAccount.Wallet.row;
import static com.lorvanix.enjoytheservice.home.myAccount.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.dialog.HBottomDialog;
import com.lorvanix.enjoytheservice.dialog.HDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * enjoy01's bank cards: 13001 approved (B), 13002 rejected (C), 13003 waiting for review
 * (D), 13004 and 13007 waiting for verification (E, check amounts 0.37 and 0.52).
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {

    /**
     * Set by openCards; verify and the tests read rows from it, so openCards must run first in
     * every test.
     */
    private RecyclerView list;

    /** The wallet's card entry: the list with its five cards. */
    private MyBankCardsActivity openCards() {
        StandIns.resetBackend();
        MyAccountActivity wallet = Wallet.open();
        tap(wallet, R.id.mWalletCardLayout);
        MyBankCardsActivity cards = Wallet.next(wallet, MyBankCardsActivity.class);
        list = cards.findViewById(R.id.mRecyclerView);
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        return cards;
    }

    /** The card as the backend holds it now, or null. */
    private static JSONObject card(long id) {
        // A linear scan of the current accountBanks list that returns null when no card has the
        // id; the tests rely on that null to prove a card was removed or never created.
        for (Object o : StandIns.backend().list("accountBanks"))
            if (((JSONObject) o).getLongValue("accountBankId") == id) return (JSONObject) o;
        return null;
    }

    /** Opens "管理" and takes its top (add) or bottom (unbind) entry. */
    private static void manage(MyBankCardsActivity cards, int entry) {
        tap(cards, R.id.mTitleSetTV);
        // mTopTV opens the bind form and mBottomTV switches the list to unbind mode; idling
        // afterwards lets the click's handler run before the caller looks at the screen.
        Wallet.dialog(HBottomDialog.class).findViewById(entry).performClick();
        StandIns.idleAfter(0);
    }

    @Test
    public void cardsShowTheirStatusesAndManageOffersUnbindMode() {
        MyBankCardsActivity cards = openCards();
        assertEquals("中国工商银行", row(list, 0, R.id.mBankNameTV));
        assertEquals("622202*********0123", row(list, 0, R.id.mBankNumTV));
        // The approved card (state B) has its status label hidden, while the rejected, waiting and
        // unverified cards each show one.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.mBankStatusTV).getVisibility());
        assertEquals("已驳回", row(list, 1, R.id.mBankStatusTV));
        assertEquals("待审核", row(list, 2, R.id.mBankStatusTV));
        assertEquals("待验证", row(list, 3, R.id.mBankStatusTV));
        assertEquals("管理", text(cards, R.id.mTitleSetTV));

        manage(cards, R.id.mBottomTV);
        assertEquals("解绑", text(cards, R.id.mTitleTV));
        assertEquals(View.GONE, cards.findViewById(R.id.mTitleSetTV).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.mRadioButton).getVisibility());
        // In unbind mode each row shows a radio button, and tapping 解绑 before choosing one only
        // shows this toast.
        tap(cards, R.id.mTitleTV);
        assertEquals("请选择一张银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewCardIsBoundAndTheRejectedOneCorrected() {
        MyBankCardsActivity cards = openCards();
        manage(cards, R.id.mTopTV);
        BindingBankActivity add = Wallet.next(cards, BindingBankActivity.class);
        type(add, R.id.mAccountNameET, "张三");
        type(add, R.id.mBankNameET, "中国光大银行");
        type(add, R.id.mBankNumET, "6226621234567890111");
        tap(add, R.id.mSubmitTV);
        // The form finishing itself means the submit response has come back, so the backend can be
        // read next.
        StandIns.idleUntil(add::isFinishing);
        assertEquals("绑定成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The new card receives id 13008, the next one after the seeded 13007, and starts in state
        // D, waiting for review.
        JSONObject added = card(13008);
        assertEquals("ACN10000001", added.getString("accountNumber"));
        assertEquals("6226621234567890111", added.getString("bankNumber"));
        assertEquals("D", added.getString("bankStates"));

        // Row 1 is the rejected card 13002; tapping it opens the bind form prefilled with its
        // number and its rejection reason.
        row(list, 1).findViewById(R.id.mLinearLayout).performClick();
        BindingBankActivity update = Wallet.next(cards, BindingBankActivity.class);
        assertEquals("开户名与卡号不一致", text(update, R.id.mReasonTV));
        assertEquals("6217001234567890456", text(update, R.id.mBankNumET));
        sendNumber(update, "6217001234567890999");
        assertEquals("6217001234567890999", card(13002).getString("bankNumber"));
        assertEquals("D", card(13002).getString("bankStates"));
        // The correction updates 13002 in place and sets it back to D; no card 13009 is created.
        assertNull(card(13009));
    }

    /** Corrects the card number in the bind form and sends it. */
    private static void sendNumber(BindingBankActivity form, String number) {
        type(form, R.id.mBankNumET, number);
        tap(form, R.id.mSubmitTV);
        StandIns.idleUntil(form::isFinishing);
    }

    /**
     * Taps the E card's row and sends the check amount; once the backend holds the card in the
     * expected state, confirms the dialog with the expected title.
     */
    private MyBankCheckActivity verify(MyBankCardsActivity cards, int position, String amount, long id,
            String state, String title) {
        row(list, position).findViewById(R.id.mLinearLayout).performClick();
        MyBankCheckActivity check = Wallet.next(cards, MyBankCheckActivity.class);
        type(check, R.id.mCheckMoneyET, amount);
        // The dialog that is latest before submit is kept so that the wait can tell a newly shown
        // HDialog from an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(check, R.id.mSubmitTV);
        // Both conditions are needed because the backend state can change before the result dialog
        // appears, and the dialog must be a new HDialog whose title can be read.
        StandIns.idleUntil(() -> state.equals(card(id).getString("bankStates"))
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof HDialog);
        HDialog dialog = (HDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.mDialogTitleTV)).getText().toString());
        dialog.findViewById(R.id.mDialogOKB).performClick();
        return check;
    }

    @Test
    public void theRightCheckAmountVerifiesAndAWrongOneSendsTheCardBackToBeCorrected() {
        MyBankCardsActivity cards = openCards();
        // 0.37 is card 13004's check amount, so the card becomes B; confirming the dialog starts
        // MyAccountActivity and closes the check screen.
        MyBankCheckActivity right = verify(cards, 3, "0.37", 13004, "B", "验证成功");
        assertEquals("招商银行", text(right, R.id.mBankNameTV));
        Wallet.next(right, MyAccountActivity.class);
        assertTrue(right.isFinishing());

        // 13007's amount is 0.52, so 0.50 fails and the card moves to C; confirming the dialog
        // opens the bind form prefilled to correct it.
        MyBankCheckActivity wrong = verify(cards, 4, "0.50", 13007, "C", "验证失败");
        BindingBankActivity rebind = Wallet.next(wrong, BindingBankActivity.class);
        assertEquals("6221881234567890234", text(rebind, R.id.mBankNumET));
        sendNumber(rebind, "6221881234567890000");
        assertEquals("D", card(13007).getString("bankStates"));
        assertEquals("6221881234567890000", card(13007).getString("bankNumber"));
        // The failed card is updated under its own id, so correcting it creates no card 13008.
        assertNull(card(13008));
    }

    /** Taps "解绑": MyBankDelActivity, which asks the pay password once its window has focus. */
    private static MyBankDelActivity unbind(MyBankCardsActivity cards) {
        tap(cards, R.id.mTitleTV);
        Intent intent = StandIns.nextStarted(cards);
        // Window focus is given explicitly because the activity asks for the pay password only
        // once its window has focus.
        return Robolectric.buildActivity(MyBankDelActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    @Test
    public void unbindingAsksThePayPasswordAndAWrongOneKeepsTheCard() {
        MyBankCardsActivity cards = openCards();
        manage(cards, R.id.mBottomTV);
        // Selects the first row, card 13001, as the one to unbind.
        list.getChildAt(0).findViewById(R.id.mRadioButton).performClick();
        StandIns.idleAfter(0);

        MyBankDelActivity first = unbind(cards);
        // 111111 is rejected: the error text shows and 13001 stays B, and the return icon closes
        // this screen so the second attempt starts on a new one.
        Wallet.typeOnKeypad("111111");
        StandIns.idleUntil(() -> first.findViewById(R.id.mPwdErrorTV).getVisibility() == View.VISIBLE);
        assertEquals("B", card(13001).getString("bankStates"));
        tap(first, R.id.mReturnIV);

        MyBankDelActivity second = unbind(cards);
        // 123456 is accepted: the success layout replaces the password layout, and the backend no
        // longer holds 13001.
        Wallet.typeOnKeypad("123456");
        StandIns.idleUntil(() -> second.findViewById(R.id.mSuccessLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, second.findViewById(R.id.mPwdLayout).getVisibility());
        assertNull(card(13001));
    }
}
