/*
 * Walks one user's invoice titles through add, edit and delete, reached by buying from checkout
 * and opening the invoice screen. InvoiceListActivity is driven through an ActivityController, so
 * it can be paused and stopped while AddOrSetInvorceActivity is open, then restarted and resumed
 * once the form finishes, which makes it reload. Each step is checked twice: in the list's visible
 * rows and in the backend's invoices list.
 */
package com.lorvanix.enjoytheservice.homeChildModule.invoices;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.CheckoutTest;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.OrderReadyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Invoice titles (B11), reached from checkout's invoice screen (发票信息): enjoy01's personal title
 * 张三 (16001) and company title 北京享服科技有限公司 (16002).
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTitlesTest {

    /**
     * Kept as a controller rather than an activity, so that form and backToList can drive its
     * lifecycle.
     */
    private ActivityController<InvoiceListActivity> list;

    /** The list's rows as "title name". */
    private List<String> rows() {
        RecyclerView rows = list.get().findViewById(R.id.mInvoiceRecyclerView);
        // Reads only the laid-out children, each as "title name".
        return IntStream.range(0, rows.getChildCount()).mapToObj(i -> text(rows.getChildAt(i), R.id.mInvoiceTitle) + " "
                + text(rows.getChildAt(i), R.id.mInvoiceName)).collect(Collectors.toList());
    }

    /** Waits for the list to show these rows (its replies come in on OkHttp's thread). */
    private void assertRows(String... expected) {
        try {
            idleUntil(() -> rows().equals(List.of(expected)));
        } catch (AssertionError e) {
            // On timeout, asserting once more reports the expected rows against the actual rows,
            // instead of a bare timeout.
            assertEquals(List.of(expected), rows());
        }
    }

    private View row(int i) {
        return ((RecyclerView) list.get().findViewById(R.id.mInvoiceRecyclerView)).getChildAt(i);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The form the list started; once it closes, the list comes back to the front (and reloads). */
    private AddOrSetInvorceActivity form() {
        // Pausing and stopping the list, as happens when another activity covers it, lets the
        // later restart run its reload.
        list.pause().stop();
        return Robolectric.buildActivity(AddOrSetInvorceActivity.class, nextStarted(list.get())).setup().get();
    }

    private void backToList(AddOrSetInvorceActivity form) {
        // The form finishes itself after a successful save; only then is the list brought back.
        idleUntil(form::isFinishing);
        list.restart().resume();
    }

    private static JSONObject title(String key, String value) {
        // Returns the first invoice whose key equals value, or null.
        return StandIns.backend().list("invoices").stream().map(o -> (JSONObject) o)
                .filter(i -> value.equals(i.getString(key))).findFirst().orElse(null);
    }

    @Test
    public void addEditAndDeleteTitles() {
        StandIns.resetBackend();
        OrderReadyActivity checkout = CheckoutTest.buyApples(StandIns.loginToHome());
        OrderInvoiceActivity invoice = CheckoutTest.openInvoice(checkout);
        tap(invoice, R.id.mToInvoiceData);
        // The list is started for a result, so its Intent comes from
        // getNextStartedActivityForResult.
        list = Robolectric.buildActivity(InvoiceListActivity.class, shadowOf(invoice).getNextStartedActivityForResult().intent).setup();
        assertRows("个人抬头 张三", "企业抬头 北京享服科技有限公司");

        // 添加: a company title; the taxpayer number is required.
        tap(list.get(), R.id.mTitleSetTV);
        AddOrSetInvorceActivity add = form();
        tap(add, R.id.mEnterpriseRB);
        type(add, R.id.mCompanyName, "上海悦享贸易有限公司");
        tap(add, R.id.mOKButtonTV);
        // A company title needs a taxpayer number: saving without one shows a toast and keeps the
        // form open.
        assertEquals("纳税人识别号不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.mCompanyNumberET, "91310115MA01600099");
        type(add, R.id.mBankNameET, "招商银行上海分行");
        tap(add, R.id.mOKButtonTV);
        backToList(add);
        assertRows("个人抬头 张三", "企业抬头 北京享服科技有限公司", "企业抬头 上海悦享贸易有限公司");
        JSONObject added = title("companyName", "上海悦享贸易有限公司");
        assertEquals("BCN10000001 Enterprise 91310115MA01600099 招商银行上海分行", added.getString("bcn") + " "
                + added.getString("invoiceType") + " " + added.getString("companyNumber") + " " + added.getString("bankName"));

        // Edit the personal title.
        row(0).findViewById(R.id.mSetIV).performClick();
        AddOrSetInvorceActivity edit = form();
        assertEquals("个人 张三", text(edit.getWindow().getDecorView(), R.id.mTitleTypeTV) + " "
                + text(edit.getWindow().getDecorView(), R.id.mMyTitle));
        type(edit, R.id.mMyTitle, "张三丰");
        tap(edit, R.id.mOKButtonTV);
        backToList(edit);
        assertRows("个人抬头 张三丰", "企业抬头 北京享服科技有限公司", "企业抬头 上海悦享贸易有限公司");
        assertEquals("Individual", title("invoiceTitle", "张三丰").getString("invoiceType"));

        // Delete the first company title, after confirming.
        row(1).findViewById(R.id.mDelIV).performClick();
        // Idling first lets the confirmation dialog show before its OK button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.mDialogOKB).performClick();
        assertRows("个人抬头 张三丰", "企业抬头 上海悦享贸易有限公司");
        assertEquals(null, title("companyName", "北京享服科技有限公司"));
    }
}
