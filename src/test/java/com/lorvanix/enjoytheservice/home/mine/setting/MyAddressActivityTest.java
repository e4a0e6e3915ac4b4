/*
 * Covers MyAddressActivity and AddEditAddressActivity, opened from Me, 设置, 收货地址 after a login, and
 * compares what they show and save with the addresses StandIns.backend() keeps. openAddresses
 * keeps the list's ActivityController in a field, so edit and the reload check can drive the list
 * after it was built. row waits until a RecyclerView has laid out the requested row, and address
 * finds a stored address by any key. The contacts test registers PhoneContacts as the contacts
 * provider. views walks a dialog's view tree to find the region picker's wheels and its 确定 button.
 */
package com.lorvanix.enjoytheservice.home.mine.setting;

import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.bean.OrderAddress;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.MyFragmentTest;
import com.lorvanix.enjoytheservice.home.util.SlideButton;
import com.wx.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Delivery addresses (pick or browse, add and edit, delete) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {

    private Home1Activity home;
    /**
     * Set by openAddresses; edit and the lifecycle calls in the add test use it, so openAddresses
     * must run first.
     */
    private ActivityController<MyAddressActivity> list;

    @Before
    public void logIn() {
        StandIns.resetBackend();
        home = MyFragmentTest.openMeTab(StandIns.loginToHome());
    }

    /** Me tab, 设置, 收货地址: the address list in browse mode. */
    private MyAddressActivity openAddresses() {
        tap(home, R.id.my_setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(home)).setup().get();
        tap(settings, R.id.mAddressTV);
        list = Robolectric.buildActivity(MyAddressActivity.class, nextStarted(settings)).setup();
        return list.get();
    }

    /** Row i of the screen's list, once the reply has filled it. */
    private static View row(Activity screen, int listId, int i) {
        RecyclerView rows = screen.findViewById(listId);
        // getChildCount counts laid-out children, so the wait holds until the reply has filled at
        // least i + 1 rows.
        StandIns.idleUntil(() -> rows.getChildCount() > i);
        return rows.getChildAt(i);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The backend's address whose key holds value, or null. */
    private static JSONObject address(String key, Object value) {
        // value.equals is applied to the stored value, so value must have the same boxed type as
        // the stored one to match.
        return StandIns.backend().list("addresses").stream().map(o -> (JSONObject) o)
                .filter(a -> value.equals(a.get(key))).findFirst().orElse(null);
    }

    /** The edit form of the list's row i. */
    private AddEditAddressActivity edit(int i) {
        row(list.get(), R.id.mRecyclerView, i).findViewById(R.id.mEditAddressTV).performClick();
        return Robolectric.buildActivity(AddEditAddressActivity.class, nextStarted(list.get())).setup().get();
    }

    @Test
    public void browseFromSettingsThenChooseAsAnOrderDoes() {
        MyAddressActivity browse = openAddresses();
        View first = row(browse, R.id.mRecyclerView, 0);
        assertEquals("张三", text(first, R.id.mAddressNameTV));
        assertEquals("北京市北京市朝阳区建国路88号1单元101", text(first, R.id.mAddressTV));
        // Only the first row, the default address, shows the tag.
        assertEquals(View.VISIBLE, first.findViewById(R.id.mBiaoqianTV).getVisibility());
        View second = row(browse, R.id.mRecyclerView, 1);
        assertEquals(View.GONE, second.findViewById(R.id.mBiaoqianTV).getVisibility());
        second.performClick();
        // In browse mode a row tap neither finishes the screen nor sets a result.
        assertFalse(browse.isFinishing()); // browsing returns nothing

        // OrderReadyActivity and OrderInvoiceActivity start it for a result.
        MyAddressActivity.startActionForChooseAddress(home, 0x4531);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        MyAddressActivity choose = Robolectric.buildActivity(MyAddressActivity.class, started.intent).setup().get();
        // Row 1 is 李四's address, 12002.
        row(choose, R.id.mRecyclerView, 1).performClick();

        assertTrue(choose.isFinishing());
        assertEquals(MyAddressActivity.RESULT_CODE, shadowOf(choose).getResultCode());
        OrderAddress chosen = (OrderAddress) shadowOf(choose).getResultIntent().getSerializableExtra(MyAddressActivity.ARG_RESULT);
        assertEquals(Long.valueOf(12002), chosen.getOrderAddress());
        assertEquals("李四", chosen.getName());
        assertEquals("浦东新区", chosen.getArea());
    }

    @Test
    public void addWithAPhoneContactARegionAndTheDefaultSwitch() {
        // PhoneContacts refuses queries without READ_CONTACTS, so the grant comes before the
        // address book opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers PhoneContacts under ContactsContract.AUTHORITY so the address book's queries
        // reach it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        MyAddressActivity addresses = openAddresses();
        tap(addresses, R.id.mAddAddressTV);
        AddEditAddressActivity form = Robolectric.buildActivity(AddEditAddressActivity.class, nextStarted(addresses)).setup().get();

        tap(form, R.id.mMailListTV);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        IntoAddressBookActivity book = Robolectric.buildActivity(IntoAddressBookActivity.class, started.intent).setup().get();
        View wangWu = row(book, R.id.mPhoneRecyclerView, 0);
        assertEquals("王五", text(wangWu, R.id.mPhoneNameTV));
        // The provider gives 139 0000 1111; the screen shows it with the spaces removed.
        assertEquals("13900001111", text(wangWu, R.id.mPhoneNumberTV));
        wangWu.performClick();
        assertTrue(book.isFinishing());
        // receiveResult passes the book's result code and intent to the form's onActivityResult,
        // which fills name and phone.
        shadowOf(form).receiveResult(started.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("王五", text(form.getWindow().getDecorView(), R.id.mNameTV));
        assertEquals("13900001111", text(form.getWindow().getDecorView(), R.id.mPhoneTV));

        tap(form, R.id.mAddressTV);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Wheels come in tree order; the loop takes them as province, city and area.
        List<View> wheels = views(picker, WheelView.class::isInstance);
        int[] rows = {2, 1, 2}; // 广东省, 深圳市, 南山区
        for (int i = 0; i < rows.length; i++) {
            ((WheelView) wheels.get(i)).setSelection(rows[i]);
            // Idles after each wheel so its change is handled before the next wheel is set.
            shadowOf(Looper.getMainLooper()).idle();
        }
        views(picker, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("确定")).get(0).performClick();
        // The field shows the three parts separated by two spaces, while the save below stores
        // them as separate fields.
        assertEquals("广东省  深圳市  南山区", text(form.getWindow().getDecorView(), R.id.mAddressTV));
        type(form, R.id.mAddressDetailsTV, "科技园路1+2号");
        tap(form, R.id.slide_switch3);
        assertTrue(((SlideButton) form.findViewById(R.id.slide_switch3)).isChecked);
        tap(form, R.id.mSaveTV);

        StandIns.idleUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject added = address("name", "王五");
        assertEquals("13900001111", added.getString("phone"));
        // The saved address's fields joined: province, city, area, the typed detail and zip code
        // 518051, which the form never asked for.
        assertEquals("广东省深圳市南山区科技园路1+2号518051", added.getString("province") + added.getString("city")
                + added.getString("area") + added.getString("address") + added.getString("zipCode"));
        assertEquals(1, added.getIntValue("isDefault"));
        // Saving a new default clears the flag on the old default, 12001.
        assertEquals(0, address("orderAddress", 12001).getIntValue("isDefault"));

        list.pause().stop().restart().resume(); // back on the list, which reloads
        // Three rows: the two seeded ones and the new one, listed first.
        StandIns.idleUntil(() -> ((RecyclerView) addresses.findViewById(R.id.mRecyclerView)).getChildCount() == 3);
        assertEquals("王五", text(row(addresses, R.id.mRecyclerView, 0), R.id.mAddressNameTV));
    }

    @Test
    public void editAnAddressKeepsTheRegionNotPickedAgain() {
        openAddresses();
        AddEditAddressActivity form = edit(1);
        assertEquals("编辑地址", text(form.getWindow().getDecorView(), R.id.mTitleTV));
        // The form opens filled from the row, region included, so saving without touching the
        // picker keeps 上海市 and 浦东新区.
        assertEquals("上海市  上海市  浦东新区", text(form.getWindow().getDecorView(), R.id.mAddressTV));
        type(form, R.id.mPhoneTV, "13977778888");
        tap(form, R.id.mSaveTV);

        StandIns.idleUntil(form::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        JSONObject edited = address("orderAddress", 12002);
        assertEquals("13977778888", edited.getString("phone"));
        assertEquals("上海市浦东新区200120", edited.getString("city") + edited.getString("area") + edited.getString("zipCode"));
        assertEquals(0, edited.getIntValue("isDefault"));
        // Editing without touching the switch leaves the default on 12001.
        assertEquals(1, address("orderAddress", 12001).getIntValue("isDefault"));
    }

    @Test
    public void deleteAnAddressAfterConfirming() {
        openAddresses();
        AddEditAddressActivity form = edit(1);
        tap(form, R.id.mDeleteTV);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The delete request follows only the dialog's OK.
        assertEquals("确定删除吗", text(confirm.getWindow().getDecorView(), R.id.mDialogTitleTV));
        confirm.findViewById(R.id.mDialogOKB).performClick();

        StandIns.idleUntil(form::isFinishing);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertNull(address("orderAddress", 12002));
        // Only 12002 is removed; 12001 stays as it was.
        assertEquals("张三", address("orderAddress", 12001).getString("name"));
    }

    @Test
    public void savingWithThePhoneLeftEmptySendsNothing() {
        MyAddressActivity addresses = openAddresses();
        tap(addresses, R.id.mAddAddressTV);
        AddEditAddressActivity form = Robolectric.buildActivity(AddEditAddressActivity.class, nextStarted(addresses)).setup().get();
        type(form, R.id.mNameTV, "王五");
        tap(form, R.id.mSaveTV);

        assertEquals("请填写手机", ShadowToast.getTextOfLatestToast());
        // Idles 300 ms so a request, had the save sent one, would reach the backend before the
        // checks.
        StandIns.idleAfter(300);
        assertFalse(form.isFinishing());
        assertNull(address("name", "王五"));
    }

    private static List<View> views(View root, java.util.function.Predicate<View> which) {
        List<View> found = new ArrayList<>();
        // Depth-first: a parent is added before its children.
        if (which.test(root)) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), which));
        }
        return found;
    }

    /** The phone's contacts as the device's provider gives them: rows of contact id, name, number; READ_CONTACTS needed. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Without READ_CONTACTS the query throws SecurityException, as a device's provider
            // does.
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                throw new SecurityException("READ_CONTACTS");
            // The caller's projection names the columns; each row has three values, so a
            // projection of another length makes addRow throw IllegalArgumentException.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{1L, "王五", "139 0000 1111"});
            // Contact 1 has a second number, and contact 2's number uses dashes.
            rows.addRow(new Object[]{1L, "王五", "010-12345678"});
            rows.addRow(new Object[]{2L, "赵六", "137-2222-3333"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // The test needs only query; the other operations return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
