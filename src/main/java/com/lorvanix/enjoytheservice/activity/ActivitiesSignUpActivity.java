/*
 * Shows a sign-up screen for one activity passed in the launching intent: it displays the entry
 * fee, fetches the activity's form from the server, builds a control for each form item, and posts
 * the user's answers as JSON. setFormData numbers the items 1, 2, 3 in list order and stamps that
 * number on each generated control, as a tag on radio buttons and check boxes and as the view id
 * of text fields. submitData walks the same item list with a matching counter to gather each
 * item's answers. Each network and parsing step catches its own exceptions, so a failure only
 * prints a stack trace or shows a toast.
 */
package com.lorvanix.enjoytheservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AnswerSheetBean;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HActivity;
import com.lorvanix.enjoytheservice.bean.HForm;
import com.lorvanix.enjoytheservice.bean.HFormItem;
import com.lorvanix.enjoytheservice.bean.HFormItemOption;
import com.lorvanix.enjoytheservice.bean.HFormItemType;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/****
 * 名    称：活动报名
 ****/
public class ActivitiesSignUpActivity extends ParentActivity {

    /**
     * Extra key shared by startAction, which stores the HActivity, and onCreate, which reads it
     * back with getSerializableExtra.
     */
    private static final String ACTIVITY = "activity";
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    EditText mNameET;
    EditText mPhoneET;
    TextView mTotalMoneyTV;
    TextView mFreeTV;
    LinearLayout mFormLayout;

    /**
     * Set once in onCreate and read by getformData, initView and submitData; without it, each of
     * those throws inside its own try and does nothing.
     */
    private HActivity mHActivity;

    /**
     * Default-locale formatter used for the fee, so trailing zeros are dropped; for example, 30.50
     * shows as 30.5.
     */
    NumberFormat nf;

    // 定义表单ID
    private int number = 0;
    // 定义多选数组
    private List<CheckBox> checkBoxList = new ArrayList<>();
    // 定义单选数组
    private List<RadioButton> radioButtonList = new ArrayList<>();
    // 多行
    private List<EditText> multipleList = new ArrayList<>();
    // 单行
    private List<EditText> singleList = new ArrayList<>();

    /**
     * The form returned by the server. It stays null until a successful response, and submitData
     * needs it to know which items to answer.
     */
    private HForm mHForm;
    /**
     * Screen width in pixels. It is read at the start of setFormData and used by setEditView for
     * every generated text field.
     */
    private int width;

    /**
     * onCreate reads the extra back with getSerializableExtra and casts it, so the HActivity must
     * travel as a Serializable.
     */
    public static void startAction(Activity activity, HActivity hActivity) {
        Intent intent = new Intent(activity, ActivitiesSignUpActivity.class);
        intent.putExtra(ACTIVITY, hActivity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_sign_up);
        ButterKnife.bind(this);
        mHActivity = (HActivity) getIntent().getSerializableExtra(ACTIVITY);
        nf = NumberFormat.getInstance();
        // The form request starts before initView fills in the title and fee; the form controls
        // are added later, from the response callback.
        getformData();
        initView();
    }

    private void initView() {
        try {
            mTitleNameTV.setText("报名");
            mTitleSetTV.setVisibility(View.GONE);
            // A fee string such as "0" or "0.00" formats to "0" and is shown as free; a null or
            // unparsable fee throws, and the fee texts keep their layout values.
            if (nf.format(Float.valueOf(mHActivity.getEntryFee())).equals("0")) {
                mTotalMoneyTV.setText("免费");
                mFreeTV.setText("免费");
            } else {
                // Example: fee "30.50" shows as "30.5元/人" and "总计30.5元"; the total uses the same
                // single fee with no count applied.
                mFreeTV.setText(nf.format(Float.valueOf(mHActivity.getEntryFee())) + "元/人");
                mTotalMoneyTV.setText("总计" + nf.format(Float.valueOf(mHActivity.getEntryFee())) + "元");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取表单数据
    private void getformData() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.form);
            httpUtilPost.add("type", "get");
            // Asks for page 1, with up to 10 results, for the activity's form id; only the first
            // returned form is used.
            httpUtilPost.add("formId", mHActivity.getFormId());
            httpUtilPost.add("pageNumber", 1);
            httpUtilPost.add("pageCount", 10);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String responseMsg, int responseCode, int connCode) {
                    Toast.makeText(ActivitiesSignUpActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int connCode) {
                    try {
                        BeanNewResult<HForm> result1 = JSON.parseObject(result, new TypeReference<BeanNewResult<HForm>>(HForm.class) {
                        });
                        // Result code 100 marks success; any other code is dropped without a
                        // message, which leaves the form area empty.
                        if (result1.getResCode() == 100) {
                            // An empty list throws here and the exception is caught, so no form is
                            // built and mHForm stays null.
                            mHForm = result1.getListData().get(0);
                            setFormData(result1.getListData().get(0));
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

    // 组装表单
    private EditText editText;
    /**
     * Scratch references reused for each control that setFormData builds; the lists above keep the
     * controls that submitData needs later.
     */
    private TextView textView;
    private CheckBox checkBox;
    private RadioButton radioButton;

    /**
     * Appends, for each form item, a title and input controls to mFormLayout followed by a divider
     * line, and records every input in the list for its type. An exception stops the build at that
     * item, and the items already added stay on screen.
     */
    private void setFormData(HForm hForm) {
        try {
            width = getWindowManager().getDefaultDisplay().getWidth();
            for (int i = 0; i < hForm.getItems().size(); i++) {
                // number is incremented before the type check, so an item of an unrecognised type
                // still uses up a number, and the numbering matches submitData's position counter.
                // Example: items [SingleChoose, SingleLine, MultipleChoose] get 1, 2 and 3.
                number += 1;
                HFormItem item = hForm.getItems().get(i);
                if (item.getFormItemType().equals(HFormItemType.SingleChoose)) {
                    textView = new TextView(this);
                    setTextView(textView, item);
                    mFormLayout.addView(textView);
                    RadioGroup radio = new RadioGroup(this);
                    // Each item's options sit in one horizontal RadioGroup, so checking an option
                    // unchecks only the other options of the same item.
                    radio.setOrientation(RadioGroup.HORIZONTAL);
                    for (int j = 0; j < item.getOptions().size(); j++) {
                        HFormItemOption option = item.getOptions().get(j);
                        radioButton = new RadioButton(this);
                        radioButton.setPadding(0, 50, 100, 50);
                        radioButton.setText(option.getOptionText());
                        // 记录所属表单项，提交时按表单项区分
                        radioButton.setTag(number);
                        radioButtonList.add(radioButton);
                        radio.addView(radioButton);
                    }
                    mFormLayout.addView(radio);
                    setLine();
                } else if (item.getFormItemType().equals(HFormItemType.MultipleChoose)) {
                    textView = new TextView(this);
                    setTextView(textView, item);
                    mFormLayout.addView(textView);
                    for (int j = 0; j < item.getOptions().size(); j++) {
                        HFormItemOption option = item.getOptions().get(j);
                        checkBox = new CheckBox(this);
                        checkBox.setText(option.getOptionText());
                        // Tagged the same way as radio buttons, but check boxes go straight into
                        // mFormLayout with no group, so any number of them can be checked.
                        checkBox.setTag(number);
                        mFormLayout.addView(checkBox);
                        checkBoxList.add(checkBox);
                    }
                    setLine();
                } else if (item.getFormItemType().equals(HFormItemType.MultipleLine)) {
                    LinearLayout layout = new LinearLayout(this);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setPadding(0, 50, 0, 50);
                    textView = new TextView(this);
                    setTextView(textView, item);
                    editText = new EditText(this);
                    // setEditView gives this field the view id number, which is how submitData
                    // links its text back to this item.
                    setEditView(editText);
                    layout.addView(textView);
                    layout.addView(editText);
                    mFormLayout.addView(layout);
                    multipleList.add(editText);
                    setLine();
                } else if (item.getFormItemType().equals(HFormItemType.SingleLine)) {
                    LinearLayout layout = new LinearLayout(this);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setPadding(0, 50, 0, 50);
                    textView = new TextView(this);
                    setTextView(textView, item);
                    editText = new EditText(this);
                    // Only single-line fields are limited to one line; multi-line fields keep the
                    // default.
                    editText.setLines(1);
                    setEditView(editText);
                    layout.addView(textView);
                    layout.addView(editText);
                    mFormLayout.addView(layout);
                    singleList.add(editText);
                    setLine();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the field's width from width and its view id from the current number, so it must be
     * called inside setFormData's loop after number has been incremented for the item.
     */
    private void setEditView(EditText editText) {
        editText.setTextSize(14);
        editText.setBackground(null);
        editText.setWidth(width);
        editText.setPadding(50, 0, 0, 0);
        editText.setTextColor(Color.parseColor("#9a9a9a"));
        editText.setId(number);
    }

    /**
     * The title's width is fixed at 200 pixels; in text-field rows the field follows it in the
     * same horizontal layout.
     */
    private void setTextView(TextView textView, HFormItem item) {
        textView.setTextColor(Color.BLACK);
        textView.setWidth(200);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(14);
        textView.setText(item.getTitle());
    }

    // 添加分割线
    private void setLine() {
        // A 2-pixel-high grey TextView serves as the divider after each item's controls.
        TextView line = new TextView(this);
        line.setWidth(mFormLayout.getWidth());
        line.setHeight(2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converting 0 dip always gives 0 pixels, so the left margin is 0, while the top and
        // bottom margins are 20 pixels.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        params.setMargins(pad, 20, 0, 20);
        line.setLayoutParams(params);
        line.setBackgroundColor(Color.parseColor("#efefef"));
        mFormLayout.addView(line);
    }

    public void onViewClicked(View view) {
        // Both bound clicks arrive here; ids other than these two cases do nothing.
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mSubmitTV:
                submitData();
                break;
        }
    }

    // 提交表单
    private void submitData() {
        try {
            AnswerSheetBean sheetBean = new AnswerSheetBean();
            sheetBean.setPhone(mPhoneET.getText().toString());
            sheetBean.setName(mNameET.getText().toString());
            sheetBean.setActivityId(mHActivity.getActivityId());
            List<AnswerSheetBean.SheetItem> sheetList = new ArrayList<>();
            // position mirrors number from setFormData: it goes up once per item of any type, so
            // item i is matched with controls tagged or identified as i + 1.
            int position = 0;
            for (int i = 0; i < mHForm.getItems().size(); i++) {
                AnswerSheetBean.SheetItem sheetItem = new AnswerSheetBean.SheetItem();
                List<String> checkedItemList = new ArrayList<>();
                position++;
                if (mHForm.getItems().get(i).getFormItemType().equals(HFormItemType.SingleChoose)) {
                    sheetItem.setFormItemId(mHForm.getItems().get(i).getFormItemId());
                    for (RadioButton button : radioButtonList) {
                        // The tag holds the boxed Integer from setTag(number), so equals compares
                        // values. The RadioGroup lets a single-choice item yield at most one
                        // option, and it may yield none.
                        if (button.isChecked() && Integer.valueOf(position).equals(button.getTag())) {
                            checkedItemList.add(button.getText().toString());
                        }
                    }
                    sheetItem.setOptions(checkedItemList);
                    sheetList.add(sheetItem);
                } else if (mHForm.getItems().get(i).getFormItemType().equals(HFormItemType.MultipleChoose)) {
                    sheetItem.setFormItemId(mHForm.getItems().get(i).getFormItemId());
                    for (CheckBox checkBox : checkBoxList) {
                        // Checked option texts are added in the order the boxes were created; if
                        // none is checked, the item is sent with an empty list.
                        if (checkBox.isChecked() && Integer.valueOf(position).equals(checkBox.getTag())) {
                            checkedItemList.add(checkBox.getText().toString());
                        }
                    }
                    sheetItem.setOptions(checkedItemList);
                    sheetList.add(sheetItem);
                } else if (mHForm.getItems().get(i).getFormItemType().equals(HFormItemType.MultipleLine)) {
                    sheetItem.setFormItemId(mHForm.getItems().get(i).getFormItemId());
                    for (EditText editText : multipleList) {
                        // Text fields are matched by view id, so each text item gives exactly one
                        // entry, the field's text, which may be empty.
                        if (editText.getId() == position) {
                            checkedItemList.add(editText.getText().toString());
                        }
                    }
                    sheetItem.setOptions(checkedItemList);
                    sheetList.add(sheetItem);
                } else if (mHForm.getItems().get(i).getFormItemType().equals(HFormItemType.SingleLine)) {
                    sheetItem.setFormItemId(mHForm.getItems().get(i).getFormItemId());
                    for (EditText editText : singleList) {
                        if (editText.getId() == position) {
                            checkedItemList.add(editText.getText().toString());
                        }
                    }
                    sheetItem.setOptions(checkedItemList);
                    sheetList.add(sheetItem);
                }
                // The same list is set again on every pass. After the loop it holds one entry per
                // item of the four known types, in form order.
                sheetBean.setItems(sheetList);
            }
            JSONObject jsonObject = new JSONObject();
            // Serialises the whole answer sheet with fastjson and posts it; the log line prints
            // the same JSON.
            formAnswerSheetAdd(JSONObject.toJSONString(sheetBean));
            Log.e(ActivitiesSignUpActivity.class.getSimpleName(), jsonObject.toJSONString(sheetBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 提交表单
    private void formAnswerSheetAdd(String data) {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.formAnswerSheetAdd);
            httpUtilPost.add("body", data);
            // Only result code 100 shows the signed-up message and closes the screen; any other
            // shows the server's reason.
            httpUtilPost.postJSONBody(data, new PostCallBack() {
                @Override
                public void onFailure(String responseMsg, int responseCode, int connCode) {
                    // On a connection failure the screen stays open, so the user can press submit
                    // again.
                    Toast.makeText(ActivitiesSignUpActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int connCode) {
                    try {
                        // Parsed without a type argument, because only the result code and the
                        // error text are read.
                        BeanNewResult reply = JSON.parseObject(result, BeanNewResult.class);
                        if (reply.getResCode() != 100) {
                            Toast.makeText(ActivitiesSignUpActivity.this, reply.getErrorText(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(ActivitiesSignUpActivity.this, "已报名", Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
