/*
 * Screen for creating or editing a pending ("待办") notepad entry whose body is rich text.
 * startActionForAdd and startActionForUpdate set the intent action that onCreate reads into
 * mAction, and update mode also receives an HNotepad and loads its rich text from the server. The
 * user sets a reminder time, an emergency level and inserted images. Saving goes through
 * mRichText, and the richTextNO callback posts the notepad using the number it receives. The
 * fields notepadStatus and emergencyStatus and the text of mSelectAlarmTimeTV are the shared state
 * read when posting, and deletion removes the notepad before its rich text.
 */
package com.lorvanix.enjoytheservice.home.notepad;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HNotepad;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HBottomDialog;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.dialog.KBDateTimeDialog;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.richTextEditor.RichTextEditor;
import com.lorvanix.enjoytheservice.richTextEditor.RichTextNO;
import com.sl.simplerichtext.bean.BeanResult;
import com.sl.simplerichtext.bean.BeanRichTextResult;
import com.sl.simplerichtext.bean.SLSimpleRichText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 笔记本里：新增或修改--待办
 */
public class AddOrUpdatePendingActivity extends ParentActivity implements RichTextNO {

    /**
     * These views are filled in by the generated ViewBinder during ButterKnife.bind, so they are
     * package-private and non-null only between bind and unbind.
     */
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    RelativeLayout mAlarmDateLayout;
    RelativeLayout mEmergencyLayout;
    TextView mSelectAlarmTimeTV;
    TextView mEmergencyStatusTV;
    RichTextEditor mRichText;
    TextView mDelectNoteTV;

    /**
     * Request code for the gallery pick, checked in onActivityResult to recognise the returned
     * image.
     */
    private static final int REG_ADDIMAGE = 8992;

    /**
     * Holds the server copy of the rich text once getRichTextDataFromService succeeds. It stays
     * null in add mode, or until that response arrives, and is handed to buildEditData on save.
     */
    private List<SLSimpleRichText> mRichTextList;
    private HNotepad mNotepad;
    /**
     * Taken from the notepad in update mode and used when saving and when deleting the rich text.
     * It stays null in add mode.
     */
    private String mRichTextNO;
    /**
     * Either ACTION_ADD or ACTION_UPDATE, copied from the launching intent. It decides whether the
     * delete button shows and whether notepadId is posted.
     */
    private String mAction;
    private static final String NOTEPAD = "NOTEPAD";

    private static final String ACTION_ADD = "ACTION_ADD";
    private static final String ACTION_UPDATE = "ACTION_UPDATE";

    private String mText;
    private String uploadImage;
    /**
     * One pattern both formats the reminder text and parses it back, so any text placed in
     * mSelectAlarmTimeTV must follow the "yyyy-MM-dd HH:mm" layout.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Add mode carries no extra, so mNotepad stays null on this path.
     */
    public static void startActionForAdd(Activity activity) {
        Intent intent = new Intent(activity, AddOrUpdatePendingActivity.class);
        intent.setAction(ACTION_ADD);
        activity.startActivity(intent);
    }

    /**
     * The notepad travels as a serializable extra under NOTEPAD and is cast back in onCreate.
     */
    public static void startActionForUpdate(Activity activity, HNotepad notepad) {
        Intent intent = new Intent(activity, AddOrUpdatePendingActivity.class);
        intent.setAction(ACTION_UPDATE);
        intent.putExtra(NOTEPAD, notepad);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_update_pending);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        mAction = getIntent().getAction();
        // Both optional rows start hidden, yet the reminder text is prefilled with the current
        // minute. In add mode that time is posted as remindDate unless mDelTimeIV clears the text
        // first.
        mAlarmDateLayout.setVisibility(View.GONE);
        mEmergencyLayout.setVisibility(View.GONE);
        Date returnDate = new Date();
        mSelectAlarmTimeTV.setText(sdf.format(returnDate));


        if (mAction.equals(ACTION_ADD)) {
            mDelectNoteTV.setVisibility(View.GONE);
        } else if (mAction.equals(ACTION_UPDATE)) {
            mDelectNoteTV.setVisibility(View.VISIBLE);
            // Only update mode reads the extra and fills the widgets. An action other than the two
            // handled ones leaves mNotepad null.
            mNotepad = (HNotepad) getIntent().getSerializableExtra(NOTEPAD);
            initWidget(mNotepad);

        }

        mTitleNameTV.setText("待办");
        mTitleSetTV.setText("完成");
    }

    /**
     * The rich text request is asynchronous, so its content arrives after this method returns. Any
     * exception, such as from a null notepad or a failed parse, is printed and leaves the widgets
     * partly set.
     */
    private void initWidget(HNotepad notepad) {
        try {
            //初始前先获取富文本
            getRichTextDataFromService(notepad.getRichTextNO());
            mRichTextNO = notepad.getRichTextNO();
            //紧急状态
            if (notepad.getEmergencyStatus() != null) {
                mEmergencyLayout.setVisibility(View.VISIBLE);

                // Each enum constant is mapped by name to its label, and the name is also stored
                // in emergencyStatus. An untouched edit therefore posts the same level again.
                if (notepad.getEmergencyStatus().name().equals(HNotepad.EmergencyStatus.A.name())) {
                    mEmergencyStatusTV.setText("一般");
                    emergencyStatus = HNotepad.EmergencyStatus.A.name();
                } else if (notepad.getEmergencyStatus().name().equals(HNotepad.EmergencyStatus.B.name())) {
                    mEmergencyStatusTV.setText("重要");
                    emergencyStatus = HNotepad.EmergencyStatus.B.name();
                } else if (notepad.getEmergencyStatus().name().equals(HNotepad.EmergencyStatus.C.name())) {
                    mEmergencyStatusTV.setText("紧急");
                    emergencyStatus = HNotepad.EmergencyStatus.C.name();
                } else if (notepad.getEmergencyStatus().name().equals(HNotepad.EmergencyStatus.D.name())) {
                    mEmergencyStatusTV.setText("重要紧急");
                    emergencyStatus = HNotepad.EmergencyStatus.D.name();
                }
            }
            //提醒时间
            if (notepad.getRemindDate() != null) {
                mAlarmDateLayout.setVisibility(View.VISIBLE);
                mSelectAlarmTimeTV.setText(sdf.format(notepad.getRemindDate()));

                // Status is derived from the shown time: if the reminder is already past, for
                // example an hour ago, date.after is true and the status is "B"; otherwise it is
                // "A". Re-parsing the text drops the seconds.
                Date date = new Date();
                if (date.after(sdf.parse(String.valueOf(mSelectAlarmTimeTV.getText())))) {
                    notepadStatus = "B";
                } else {
                    notepadStatus = "A";
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every listener set by the binder lands here. The reminder row and mAlarmtimeTV open the same
     * picker, and so do the emergency row and mEmergencyTV.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mTitleSetTV://完成
                // Nothing is posted here. The editor gets the action, the loaded list and the
                // current number, and the notepad request is built later in notepadAddOrUpdate
                // when richTextNO is called.
                mRichText.buildEditData(mAction, mRichTextList, mRichTextNO);
                break;
            case R.id.mAlarmDateLayout://选择闹铃时间
                selectAlarmDate();
                break;
            case R.id.mEmergencyLayout://选择紧急状态
                selectEmergency();
                break;
            case R.id.mAlarmtimeTV://选择闹铃时间
                selectAlarmDate();//年月日时分
                break;
            case R.id.mEmergencyTV:
                selectEmergency();
                break;
            case R.id.mDelTimeIV:
                // Emptying the text makes notepadAddOrUpdate skip remindDate. notepadStatus keeps
                // whatever value it last had.
                mAlarmDateLayout.setVisibility(View.GONE);
                mSelectAlarmTimeTV.setText("");
                break;
            case R.id.mDelEmergenctIV:
                // Only the row and its label are cleared, and emergencyStatus keeps its last
                // value, which notepadAddOrUpdate still posts when it is non-null.
                mEmergencyLayout.setVisibility(View.GONE);
                mEmergencyStatusTV.setText("");
                break;
            case R.id.mDelectNoteTV:
                deleteRichText();
                break;
            case R.id.mAddImageTV:
                //系统相册目录
                Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                galleryIntent.setType("image/*");
                startActivityForResult(galleryIntent, REG_ADDIMAGE);
                break;
        }
    }

    /**
     * 删除待办事项
     */
    private void deleteRichText() {
        try {
            // A confirm dialog guards deletion. onOk ignores the string it receives and starts the
            // two-step delete in notepadDel.
            HDialog.HDialogBuilder.builder(this, HDialog.DialogType.Confirm)
                    .setTitle("确定要删除待办吗")
                    .setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
                        @Override
                        public void onOk(String pwd) {
                            notepadDel();
                        }
                    })
                    .setOnCancelButtonClickListener("取消", new HDialog.OnCancelButtonClickListener() {
                        @Override
                        public void onCancel() {
                        }
                    })
                    .show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String notepadStatus = null;
    /** 重要紧急状态 */
    private String emergencyStatus = null;

    /**
     * 选择紧急状态
     */
    private void selectEmergency() {
        try {
            // Each of the four choices shows the emergency row, sets its label and stores the
            // matching enum name A to D for the next post.
            HBottomDialog.HDialogBuilder.builder(this, HBottomDialog.DialogType.NoteEmergency)
                    .setOnSelectEmergencyClickListener(new HBottomDialog.OnSelectEmergencyClickListener() {
                        @Override
                        public void EmergencyATV() {
                            mEmergencyLayout.setVisibility(View.VISIBLE);
                            mEmergencyStatusTV.setText("一般");
                            emergencyStatus = HNotepad.EmergencyStatus.A.name();
                        }

                        @Override
                        public void EmergencyBTV() {
                            mEmergencyLayout.setVisibility(View.VISIBLE);
                            mEmergencyStatusTV.setText("重要");
                            emergencyStatus = HNotepad.EmergencyStatus.B.name();
                        }

                        @Override
                        public void EmergencyCTV() {
                            mEmergencyLayout.setVisibility(View.VISIBLE);
                            mEmergencyStatusTV.setText("紧急");
                            emergencyStatus = HNotepad.EmergencyStatus.C.name();
                        }

                        @Override
                        public void EmergencyDTV() {
                            mEmergencyLayout.setVisibility(View.VISIBLE);
                            mEmergencyStatusTV.setText("重要紧急");
                            emergencyStatus = HNotepad.EmergencyStatus.D.name();
                        }
                    })
                    .show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 选择提醒时间
     */
    private void selectAlarmDate() {
        try {
            // The picker opens on the current date and time. Calendar.MONTH counts from zero, so
            // March (2) is passed as 3, and the earliest selectable year is the current one.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            KBDateTimeDialog dialog = new KBDateTimeDialog(this);
            dialog.setWidgetType(0);
            dialog.setBeginYear(Calendar.getInstance().get(Calendar.YEAR));
            dialog.setYear(year);
            dialog.setMonth(month + 1);
            dialog.setDay(day);
            dialog.setHour(hour);
            dialog.setMinute(minute);
            dialog.setOnDateTimeChooseListener(new KBDateTimeDialog.OnDateTimeChooseListener() {
                @Override
                public void onDateTimeChoose(int year, int month, int day, int hour, int minute, int second) {
                    mAlarmDateLayout.setVisibility(View.VISIBLE);
                    // The text is built from the parts without zero padding, for example month 3
                    // and minute 7 give "-3-" and ":7". SimpleDateFormat still parses these back,
                    // because numeric fields accept fewer digits than the pattern has.
                    mSelectAlarmTimeTV.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);

                    try {
                        Date date = new Date();
                        // Same rule as in initWidget: a time already passed gives status "B", a
                        // future one gives "A".
                        if (date.after(sdf.parse(String.valueOf(mSelectAlarmTimeTV.getText())))) {
                            notepadStatus = "B";
                        } else {
                            notepadStatus = "A";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Only the int overload changes any state.
                @Override
                public void onDateTimeChoose(Date date) {

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择界面 图片路径接收
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is ignored.
        if (resultCode == Activity.RESULT_OK) { //是否选择，没选择就不会继续
            if (requestCode == REG_ADDIMAGE) {
                Uri uri = data.getData();//得到uri，后面就是将uri转化成file的过程。
                // The path can be null when the scheme is unknown or the media query yields no
                // DATA column, and it is passed on unchecked.
                String imgPath = getRealFilePath(uri);
                insertBitmap(imgPath);
            }
        }

    }

    /**
     * 从本地地址取图片并显示
     *
     * @param imagePath 图片地址
     */
    private void insertBitmap(String imagePath) {
        mRichText.insertImage(imagePath);
    }

    /**
     * 通过uri获取文件的绝对路径
     *
     * @param uri
     * @return
     */
    public String getRealFilePath(final Uri uri) {
        // A URI with no scheme or a file scheme gives its path directly. A content URI is resolved
        // through the first row of a MediaStore DATA query, and any other scheme returns null.
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }



    /**
     * 待办添加或修改
     */
    private void notepadAddOrUpdate(String mRichTextId) {
        // Only values that were set are added, apart from the always-present bcn, richTextNO and
        // notepadType. A response code of 100 counts as success and closes the screen, showing
        // "已添加" in update mode as well. Any exception while building the request is printed and
        // nothing is sent.
        try {
            String url = Interface.notepadAddOrUpdate;

            HttpUtilPost http = new HttpUtilPost();

            http.setUrl(url);
            http.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            http.add("richTextNO", mRichTextId);
            http.add("notepadType", HNotepad.NotepadType.Pending.name());
            //状态处理
            if (notepadStatus != null) {
                http.add("notepadStatus", notepadStatus);
            }
            //紧急状态
            if (emergencyStatus != null) {
                http.add("emergencyStatus", emergencyStatus);
            }
            //时间处理
            if (!TextUtils.isEmpty(mSelectAlarmTimeTV.getText())) {
                // The reminder is sent as a Date parsed from the shown text. If the text does not
                // match sdf, the ParseException falls to the outer catch and the request is never
                // posted.
                http.add("remindDate", sdf.parse(mSelectAlarmTimeTV.getText().toString().trim()));
            }
            //修改待办事项需要笔记本id
            if (mAction.equals(ACTION_UPDATE)) {
                // Update mode must send notepadId so the server changes the existing entry instead
                // of creating one.
                http.add("notepadId", mNotepad.getNotepadId());
            }

            http.post(new PostCallBack() {
                @Override
                public void onFailure(String msg, int code, int errCode) {
                    Toast.makeText(AddOrUpdatePendingActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String json, int code) {
                    try {
                        BeanResult result = JSON.parseObject(json, BeanResult.class);
                        if (result.getResCode() == 100) {
                            Toast.makeText(AddOrUpdatePendingActivity.this, "已添加", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(AddOrUpdatePendingActivity.this, result.getErrorText(), Toast.LENGTH_SHORT).show();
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
     * 删除待办信息
     *
     * @param mRichTextId
     */
    private void deleteContent(String mRichTextId) {
        // Uses the same rich text endpoint as the fetch, with action "delete". A code other than
        // 100 is thrown into the local catch, so the only trace of the failure is a printed stack
        // trace.
        String url = Config.Url("/HongCaiYun/normal/richText");


        HttpUtilPost http = new HttpUtilPost();
        http.setUrl(url);
        http.add("action", "delete");
        http.add("richTextNO", mRichTextId);


        http.post(new PostCallBack() {
            @Override
            public void onFailure(String msg, int code, int errCode) {
                Toast.makeText(AddOrUpdatePendingActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String json, int code) {
                try {
                    BeanResult result = JSON.parseObject(json, BeanResult.class);
                    if (result.getResCode() == 100) {
                        Toast.makeText(AddOrUpdatePendingActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除待办事项
     */
    private void notepadDel() {
        // Deletion runs in two steps: the notepad first, then its rich text through deleteContent
        // once the first returns code 100. The screen closes only after the second succeeds, and a
        // non-100 first response is dropped without a message.
        try {
            String url = Interface.notepadDel;

            HttpUtilPost http = new HttpUtilPost();
            http.setUrl(url);
            http.add("notepadId", mNotepad.getNotepadId());


            http.post(new PostCallBack() {
                @Override
                public void onFailure(String msg, int code, int errCode) {
                    Toast.makeText(AddOrUpdatePendingActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String json, int code) {
                    try {
                        BeanResult result = JSON.parseObject(json, BeanResult.class);
                        if (result.getResCode() == 100) {
                            deleteContent(mRichTextNO);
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
     * 根据richTextId 从服务器获取数据再更新
     *
     */
    private void getRichTextDataFromService(String mRichTextId) {
        // A notepad with no rich text number is shown without fetching any content.
        if (mRichTextId == null) {
            return;
        }
        String url = Config.Url("/HongCaiYun/normal/richText");


        HttpUtilPost http = new HttpUtilPost();
        http.setUrl(url);
        http.add("action", "get");
        http.add("richTextNO", mRichTextId);


        http.post(new PostCallBack() {
            @Override
            public void onFailure(String msg, int code, int errCode) {
                Toast.makeText(AddOrUpdatePendingActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String json, int code) {
                try {
                    BeanRichTextResult result = JSON.parseObject(json, BeanRichTextResult.class);
                    // The list is kept for the next save and rendered in the editor. A non-100
                    // code or a parse failure both end in the "解析错误" toast.
                    if (result.getResCode() == 100) {
                        mRichTextList = result.getListRichText();
                        mRichText.setRichTextData(result.getListRichText());
                    } else {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(AddOrUpdatePendingActivity.this, "解析错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Callback from the RichTextNO interface: whatever rich text number arrives is posted as the
     * notepad's richTextNO.
     */
    @Override
    public void richTextNO(String richTextNO) {
        notepadAddOrUpdate(richTextNO);
    }
}
