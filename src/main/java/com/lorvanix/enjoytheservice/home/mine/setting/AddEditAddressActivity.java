/*
 * Adds a new delivery address or edits an existing one, and can delete it, by posting form fields
 * to the address endpoint. The intent action set by one of the two static starters decides the
 * mode: add hides the delete controls, while update also reads the serialized OrderAddress and
 * fills the form through init. Taps reach onClick through the view binder. The region field opens
 * a city picker that stores province, city, district and code in fields, and the contacts button
 * starts IntoAddressBookActivity for a result that fills name and phone. Save validates the form
 * before building the request, and a success response shows a toast and finishes the screen.
 */
package com.lorvanix.enjoytheservice.home.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.MyContacts;
import com.lorvanix.enjoytheservice.bean.OrderAddress;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.home.util.SlideButton;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lljjcoder.citypickerview.widget.CityPicker;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 添加/编辑地址
 */
public class AddEditAddressActivity extends ParentActivity implements SlideButton.SlideButtonOnCheckedListener {

    /**
     * These two action strings mark the mode; onCreate, init, addressAddAndEdit and its response
     * callback all branch on mAction compared with them.
     */
    private static final String ADD_ADDRESS = "add";
    private static final String UPDATE_ADDRESS = "UPDATE_ADDRESS";

    @Override
    public void onCheckedChangeListener(boolean isChecked) {

    }

    /**
     * Extra key that carries the OrderAddress being edited; only the update starter puts it.
     */
    private static final String UPDATE = "UPDATE";
    TextView mTitleTV;
    ImageView mBackIV;
    TextView mDeleteTV;
    TextView mSaveTV;
    EditText mNameTV;
    TextView mMailListTV;
    EditText mPhoneTV;
    TextView mAddressTV;
    EditText mAddressDetailsTV;
    SlideButton slideSwitch;
    RelativeLayout mRelativeLayout;
    View mView;
    /**
     * Read once from the intent in onCreate, then used for every mode check.
     */
    private String mAction;
    /**
     * province, city, district and cityCode are set only by the picker's onSelected callback, so
     * they stay null until the user picks a region, in update mode as well.
     */
    private String province;
    private String city;
    private String district;
    private String cityCode;
    /**
     * Set only in update mode; delete and update both read the record's address key from it.
     */
    private OrderAddress mAddress;

    /**
     * Sets only the action, with no extra, so onCreate takes the add branch and mAddress stays
     * null.
     */
    public static void startActionForAdd(Activity activity) {
        Intent intent = new Intent(activity, AddEditAddressActivity.class);
        intent.setAction(ADD_ADDRESS);
        activity.startActivity(intent);
    }

    /**
     * The address travels as an intent extra and is read back with getSerializableExtra, so
     * OrderAddress has to be Serializable.
     */
    public static void startActionForAUpdate(Activity activity, OrderAddress orderAddress) {
        Intent intent = new Intent(activity, AddEditAddressActivity.class);
        intent.putExtra(UPDATE, orderAddress);
        intent.setAction(UPDATE_ADDRESS);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_address);
        // Binding must follow setContentView, because the binder looks up every view in the layout
        // just set.
        ButterKnife.bind(this);

        mAction = getIntent().getAction();
        // An action other than the two constants leaves both views in their layout state and loads
        // no address.
        if (mAction.equals(ADD_ADDRESS)) {  // 添加地址
            mView.setVisibility(View.GONE);
            mDeleteTV.setVisibility(View.GONE);
        } else if (mAction.equals(UPDATE_ADDRESS)) {  // 编辑地址
            mView.setVisibility(View.VISIBLE);
            mDeleteTV.setVisibility(View.VISIBLE);
            mAddress = (OrderAddress) getIntent().getSerializableExtra(UPDATE);
            // Fills the form from the passed address, so editing starts from the stored values.
            init(mAddress);
        }
        slideSwitch.setSmallCircleModel(Color.parseColor("#cccccc"),
                Color.parseColor("#00000000"),
                Color.parseColor("#FF4040"),
                Color.parseColor("#cccccc"));
        // Registers this activity as the switch listener; the save request reads the switch state
        // directly instead.
        slideSwitch.setOnCheckedListener(this);
    }

    /**
     * Copies the address into the form. The region is shown as province, city and area joined by
     * two spaces, the same format the picker writes.
     */
    private void init(OrderAddress address) {
        try {
            if (mAction.equals(ADD_ADDRESS)) {  // 添加地址
                mTitleTV.setText("添加地址");
            } else if (mAction.equals(UPDATE_ADDRESS)) {  // 编辑地址
                mTitleTV.setText("编辑地址");
            }
            mNameTV.setText(address.getName());
            mPhoneTV.setText(address.getPhone());
            mAddressTV.setText(address.getProvince() + "  " + address.getCity() + "  " + address.getArea());
            mAddressDetailsTV.setText(address.getAddress());
            // isDefault is an int flag: 1 turns the switch on, 0 turns it off, and any other value
            // leaves the switch as it was.
            if (address.getIsDefault() == 1) {  // 默认地址
                slideSwitch.setChecked(true);
            } else if (address.getIsDefault() == 0) {   // 不是默认地址
                slideSwitch.setChecked(false);
            }
        } catch (Exception e) {
            // A null address or a throwing getter stops the filling at that point; fields already
            // set keep their values, and only the trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Called by the binder's debounced listeners for the five clickable views; the switch on the
     * view id picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mAddressTV:
                getAddress();
                break;
            case R.id.mBackIV:   // 回退
                finish();
                break;
            case R.id.mDeleteTV:    // 删除
                // Deletion runs only after the user confirms in the dialog; the text passed to
                // onOk is not used.
                HDialog.HDialogBuilder.builder(this, HDialog.DialogType.Confirm).setTitle("确定删除吗").setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
                    @Override
                    public void onOk(String mString) {
                        addressDel();
                    }
                }).show();
                break;
            case R.id.mSaveTV:      // 保存
                submitData();
                break;
            case R.id.mMailListTV:      // 导入通讯录
                // onActivityResult checks this request code again, together with the contacts
                // screen's result code.
                IntoAddressBookActivity.startAction(this, REG_ADDRESS_BOOK);
                break;
        }
    }

    private void submitData() {
        // The request is built and sent only when every field passes the checks.
        if (checkData()) {
            addressAddAndEdit();
        }
    }

    private void addressDel() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.getAddress);
            httpUtilPost.add("type", "del");
            // Identifies the record to remove by the key of the address handed to the update
            // starter; the delete control is shown only in update mode.
            httpUtilPost.add("orderAddress", mAddress.getOrderAddress());
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String error_msg, int id, int code) {
                    Toast.makeText(AddEditAddressActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response_json, int index_code) {
                    try {
                        BeanNewResult beanNewResult = JSON.parseObject(response_json, BeanNewResult.class);
                        // Only resCode 100 counts as success and finishes the screen. Any other
                        // code, or a reply that fails to parse, leaves the screen open with no
                        // message.
                        if (beanNewResult.getResCode() == 100) {
                            Toast.makeText(AddEditAddressActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 验证数据
    private boolean checkData() {
        // Checks name, phone, region and detail address in that order and stops at the first empty
        // one with a toast, so each tap shows at most one message. Empty means null or zero
        // length, so text made only of spaces counts as filled.
        try {
            if (TextUtils.isEmpty(mNameTV.getText())) {
                Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(mPhoneTV.getText())) {
                Toast.makeText(this, "请填写手机", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(mAddressTV.getText())) {
                Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(mAddressDetailsTV.getText())) {
                Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            // If a check itself throws, the trace is printed and the method falls through to
            // return true.
            e.printStackTrace();
        }
        return true;
    }

    private void addressAddAndEdit() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.getAddress);
            // In update mode, the stored address key, zip code, province, city and area are added
            // first. The lines below then add zipCode, province, city and area again, from the
            // picker fields.
            if (mAction.equals(ADD_ADDRESS)) {  // 添加地址
                httpUtilPost.add("type", "add");
            } else if (mAction.equals(UPDATE_ADDRESS)) {  // 编辑地址
                httpUtilPost.add("type", "update");
                httpUtilPost.add("orderAddress", mAddress.getOrderAddress());
                httpUtilPost.add("zipCode", mAddress.getZipCode());
                httpUtilPost.add("province", mAddress.getProvince());
                httpUtilPost.add("city", mAddress.getCity());
                httpUtilPost.add("area", mAddress.getArea());
            }
            // The card number is read from UserSession's personal data. If that call throws, the
            // outer catch prints the trace and nothing is sent.
            httpUtilPost.add("blessingCardNumber", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("name", mNameTV.getText().toString());
            httpUtilPost.add("phone", mPhoneTV.getText().toString());
            httpUtilPost.add("zipCode", cityCode);
            httpUtilPost.add("province", province);
            httpUtilPost.add("city", city);
            httpUtilPost.add("area", district);
            httpUtilPost.add("address", mAddressDetailsTV.getText().toString());
            // isChecked is read as a field of SlideButton and mapped to the same 1/0 flag that
            // init reads.
            if (slideSwitch.isChecked) {  // 默认地址
                httpUtilPost.add("isDefault", 1);
            } else {   // 不是默认地址
                httpUtilPost.add("isDefault", 0);
            }
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String error_msg, int id, int code) {
                    Toast.makeText(AddEditAddressActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response_json, int index_code) {
                    try {
                        BeanNewResult beanNewResult1 = JSON.parseObject(response_json, BeanNewResult.class);
                        if (beanNewResult1.getResCode() == 100) {
                            // The success toast differs by mode; in both modes the screen then
                            // finishes.
                            if (mAction.equals(ADD_ADDRESS)) {  // 添加地址
                                Toast.makeText(AddEditAddressActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (mAction.equals(UPDATE_ADDRESS)) {  // 编辑地址
                                Toast.makeText(AddEditAddressActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code for the contacts screen; only the match between startAction and
     * onActivityResult depends on it.
     */
    private static final int REG_ADDRESS_BOOK = 0x1342;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so returning from the contacts screen without a pick sets no
        // matching result and is ignored here.
        if (resultCode == IntoAddressBookActivity.RESULT_CODE && requestCode == REG_ADDRESS_BOOK) {
            try {
                MyContacts mMyContacts = (MyContacts) data.getSerializableExtra(IntoAddressBookActivity.ARG_RESULT);
                mNameTV.setText(mMyContacts.getName());
                // Uses the contact's first phone number. A contact with no numbers throws here;
                // the trace is printed, and the name set on the line above stays.
                mPhoneTV.setText(mMyContacts.getPhones().get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //隐藏软件盘
    public static void hideSoftKeyboard(Activity act) {
        // Nothing is hidden when no view has focus, because hideSoftInputFromWindow needs the
        // focused view's window token.
        if (act.getCurrentFocus() != null) {
            ((InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void getAddress() {
        // Closes the keyboard first so it does not cover the picker.
        hideSoftKeyboard(this);
        // Builds a three-level, non-cyclic picker preset to a fixed province, city and district,
        // showing nine rows.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#ffffff")
                .titleTextColor("#000000")
                .confirTextColor("#f55f5f")
                .cancelTextColor("#000000")
                .province("北京市")
                .city("北京市")
                .district("昌平区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(9)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            // citySelected holds province, city, district and code at indexes 0 to 3. All four are
            // kept for the save request, and the label shows the first three trimmed and joined by
            // two spaces: a pick of A, B, C shows "A  B  C".
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                district = citySelected[2];
                //邮编
                cityCode = citySelected[3];
                mAddressTV.setText(province.trim() + "  " + city.trim() + "  " + district.trim());
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
