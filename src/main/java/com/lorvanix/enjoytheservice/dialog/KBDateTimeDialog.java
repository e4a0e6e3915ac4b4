/*
 * Shows a wheel picker for a date and time at the bottom of the screen and reports the pick to a
 * listener. Callers set the start year, any preset values, the picker type and the title before
 * the first show. onCreate then builds six wheels from those fields, and each wheel writes its
 * parsed item back into year, month, day, hour, minute or second as it moves. The picker type only
 * removes wheels, so hidden fields keep their preset or current-time values. Pressing OK clamps
 * the day to the month's length, hands the values to the listener in two forms and dismisses the
 * dialog.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class KBDateTimeDialog extends KBDialogParent1 {
    private final String TAG = "KBDateTimeDialog";
    //类型选择： 全部，年份，年月，年月日，时分
    public static final int TYPE_ALL = 0;
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 3;
    public static final int TYPE_HOUR_MINUTE = 4;
    /**
     * Chooses which wheels initWidget removes. TYPE_ALL, and any value other than TYPE_YEAR,
     * TYPE_MONTH, TYPE_DAY or TYPE_HOUR_MINUTE, keeps all six.
     */
    private int TYPE_WIDGET = TYPE_ALL;
    TextView mYearLabel;
    TextView mMonthLabel;
    TextView mDayLabel;
    TextView mHourLabel;
    TextView mMinuteLabel;
    TextView mSecondLabel;
    TextView mTitleView;
    WheelView mYearView;
    WheelView mMonthView;
    WheelView mDayView;
    WheelView mHourView;
    WheelView mMinuteView;
    WheelView mSecondView;
    TextView mOkView;
    LinearLayout mWidgetLayout;
    /**
     * First year on the year wheel. A value of 0 makes both the year list and the selection index
     * count from the current year instead.
     */
    private int beginYear = 1970;
    /**
     * Date parts are 1-based and 0 means unset. initWidget fills all three from today only when
     * all three are 0.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    /**
     * Time parts use -1 for unset, because 0 is a real hour, minute or second. initWidget then
     * starts the wheel at the current time without writing that time back into the field.
     */
    private int hour = -1;
    private int minute = -1;
    private int second = -1;
    private String mTitle = "请选择时间";


    /**
     * These setters only store values. The wheels read them in initWidget during onCreate, which
     * runs on the first show, so later calls do not move the wheels, though the OK handler still
     * reads the fields.
     */
    public void setBeginYear(int beginYear) {
        this.beginYear = beginYear;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setWidgetType(int type) {
        this.TYPE_WIDGET = type;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Uses the mDialogBase style as the theme.
     */
    public KBDateTimeDialog(Context context) {
        this(context, R.style.mDialogBase);
    }

    public KBDateTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kb_date_time);
        // Must follow setContentView, because binding looks the views up in the content just set.
        // initWidget then depends on the bound fields.
        ButterKnife.bind(this);
        initWidget();
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The day wheel always lists 1 to 31, so a day past the picked month's end
                    // becomes its last day: 31 with month 2 gives 28 or 29.
                    Calendar days = Calendar.getInstance();
                    // Day 1 keeps the calendar from rolling into the next month while only the
                    // month's length is read. The field is 1-based, hence month - 1.
                    days.set(year, month - 1, 1);
                    day = Math.min(day, days.getActualMaximum(Calendar.DAY_OF_MONTH));
                    // The int form gets the clamped day and the stored hour, minute and second,
                    // including -1 when a time field still holds its unset value.
                    if (onDateTimeChooseListener != null) {
                        onDateTimeChooseListener.onDateTimeChoose(year, month, day, hour, minute, second);
                    }
                    try {
                        // MILLISECOND is left at the current time's value.
                        Calendar calendar = Calendar.getInstance();
                        // Calendar is lenient by default, so out-of-range values roll into
                        // neighbouring units instead of throwing: an hour of -1 gives 23:00 on the
                        // previous day.
                        calendar.set(Calendar.YEAR, year);
                        //Calendar的月份从0开始
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, second);
                        if (onDateTimeChooseListener != null) {
                            onDateTimeChooseListener.onDateTimeChoose(calendar.getTime());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits after both try blocks, so the dialog closes even when building the result
                // throws.
                KBDateTimeDialog.this.dismiss();
            }
        });
    }

    //设置为当前的日期
    public void setCurrentDate() {
        // Fills only year, month and day. The month is shifted from Calendar's 0-based value to
        // the 1-based value the fields use.
        Calendar calendar = Calendar.getInstance();
        setYear(calendar.get(Calendar.YEAR));
        setMonth(calendar.get(Calendar.MONTH) + 1);
        setDay(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Picks each wheel's starting position, then removes the wheels the picker type leaves out.
     * Any exception is printed and the rest of the setup is skipped.
     */
    private void initWidget() {
        try {
            if (year == 0 && month == 0 && day == 0) {
                setCurrentDate();
            }
            //获取当前时间
            Calendar current = Calendar.getInstance();
            current.setTime(new Date());
            // Index into the year list, whose first entry is beginYear, or the current year when
            // beginYear is 0. For beginYear 1970 and year 1985 it is 15. With year 0 the wheel
            // starts at its first entry.
            int startIndex = 0;
            //如果开始年份不为0，则使用提供的
            if (beginYear != 0) {
                if (year != 0) {
                    startIndex = year - beginYear;
                }
            } else {
                if (year != 0) {
                    startIndex = year - current.get(Calendar.YEAR);
                }
            }
            initYearWidget(startIndex);
            // The month and day lists run 1 to 12 and 1 to 31, so a stored value v maps to index v
            // - 1. An unset field falls back to today's value; Calendar.MONTH is already 0-based
            // and needs no subtraction.
            initMonthWidget(month != 0 ? month - 1 : current.get(Calendar.MONTH));
            initDayWidget(day != 0 ? day - 1 : current.get(Calendar.DAY_OF_MONTH) - 1);
            // The hour, minute and second lists start at 0, so the value itself is the index.
            initHourWidget(hour == -1 ? current.get(Calendar.HOUR_OF_DAY) : hour);
            initMinuteWidget(minute == -1 ? current.get(Calendar.MINUTE) : minute);
            initSecondWidget(second == -1 ? current.get(Calendar.SECOND) : second);
            // Wheels are taken out of mWidgetLayout while their labels are only set to GONE. The
            // hidden fields keep their values and still reach the listener on OK.
            if (TYPE_WIDGET == TYPE_DAY) {
                mHourLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mHourView);
                mMinuteLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mMinuteView);
                mSecondLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mSecondView);
            } else if (TYPE_WIDGET == TYPE_MONTH) {
                mDayLabel.setVisibility(View.GONE);
                mDayView.setVisibility(View.GONE);
                mWidgetLayout.removeView(mDayView);
                mHourLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mHourView);
                mMinuteLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mMinuteView);
                mSecondLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mSecondView);
            } else if (TYPE_WIDGET == TYPE_YEAR) {
                mDayLabel.setVisibility(View.GONE);
                mDayView.setVisibility(View.GONE);
                mWidgetLayout.removeView(mDayView);
                mMonthLabel.setVisibility(View.GONE);
                mMonthView.setVisibility(View.GONE);
                mWidgetLayout.removeView(mMonthView);
                mHourLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mHourView);
                mMinuteLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mMinuteView);
                mSecondLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mSecondView);
            } else if (TYPE_WIDGET == TYPE_HOUR_MINUTE) {
                mDayLabel.setVisibility(View.GONE);
                mDayView.setVisibility(View.GONE);
                mWidgetLayout.removeView(mDayView);
                mMonthLabel.setVisibility(View.GONE);
                mMonthView.setVisibility(View.GONE);
                mWidgetLayout.removeView(mMonthView);
                mYearLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mYearView);
                mSecondLabel.setVisibility(View.GONE);
                mWidgetLayout.removeView(mSecondView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All six init methods use the same order: adapter, Holo skin, five visible rows, looping,
     * start index, then the data and a listener. The listener parses the chosen item back into its
     * field, which works because the lists below hold only decimal integer strings.
     */
    private void initSecondWidget(int index) {
        mSecondView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        // 文本数据源
        mSecondView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mSecondView.setWheelSize(5);
        mSecondView.setLoop(true);
        mSecondView.setSelection(index);
        mSecondView.setWheelData(createSecondArrays());
        mSecondView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Logs each chosen second at error level under TAG.
                Log.e(TAG, o.toString());
                second = Integer.parseInt(o.toString());
            }
        });
    }

    private void initMinuteWidget(int index) {
        mMinuteView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        // 文本数据源
        mMinuteView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mMinuteView.setWheelSize(5);
        mMinuteView.setLoop(true);
        mMinuteView.setSelection(index);
        mMinuteView.setWheelData(createMinuteArrays());
        mMinuteView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                minute = Integer.parseInt(o.toString());
            }
        });
    }

    private void initHourWidget(int index) {
        mHourView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        // 文本数据源
        mHourView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mHourView.setWheelSize(5);
        mHourView.setLoop(true);
        mHourView.setSelection(index);
        mHourView.setWheelData(createHourArrays());
        mHourView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                hour = Integer.parseInt(o.toString());
            }
        });
    }

    private void initDayWidget(int index) {
        mDayView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        // 文本数据源
        mDayView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mDayView.setWheelSize(5);
        mDayView.setLoop(true);
        mDayView.setSelection(index);
        mDayView.setWheelData(createDayArrays());
        mDayView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                day = Integer.parseInt(o.toString());
            }
        });
    }

    private void initMonthWidget(int index) {
        mMonthView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        // 文本数据源
        mMonthView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        // Loops like the time wheels, so scrolling past 12 wraps round to 1.
        mMonthView.setLoop(true);
        mMonthView.setWheelSize(5);
        mMonthView.setSelection(index);
        mMonthView.setWheelData(createMonthArrays());
        mMonthView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                month = Integer.parseInt(o.toString());
            }
        });
    }

    /**
     * Unlike the other wheels, the year wheel does not loop, so it stops at its first and last
     * year.
     */
    private void initYearWidget(int index) {
        mYearView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        // 文本数据源
        mYearView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mYearView.setWheelSize(5);
        mYearView.setSelection(index);
        mYearView.setWheelData(createYearArryays());
        mYearView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                year = Integer.parseInt(o.toString());
            }
        });
    }

    /**
     * Sixty entries, "0" to "59", so index and value coincide; the minute list below is built the
     * same way.
     */
    private ArrayList<String> createSecondArrays() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i <= 59; i++) {
            String item = String.valueOf(i);
            list.add(item);
        }
        return list;
    }

    private ArrayList<String> createMinuteArrays() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i <= 59; i++) {
            String item = String.valueOf(i);
            list.add(item);
        }
        return list;
    }

    /**
     * Twenty-four entries, "0" to "23".
     */
    private ArrayList<String> createHourArrays() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i <= 23; i++) {
            String item = String.valueOf(i);
            list.add(item);
        }
        return list;
    }

    /**
     * Always 31 entries, whatever the month; the OK handler clamps the day instead of shortening
     * this list.
     */
    private ArrayList<String> createDayArrays() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 1; i <= 31; i++) {
            String item = String.valueOf(i);
            list.add(item);
        }
        return list;
    }

    private ArrayList<String> createMonthArrays() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            String item = String.valueOf(i);
            list.add(item);
        }
        return list;
    }

    /**
     * Builds count consecutive years from the start year. count is 30 by default, or the number of
     * years the chosen year lies ahead of the current year when that exceeds 30: a year 35 ahead
     * gives 35 entries.
     */
    private ArrayList<String> createYearArryays() {
        ArrayList<String> list = new ArrayList<String>();
        Calendar current = Calendar.getInstance();
        // This local shadows the field, which is read here through this.beginYear.
        int beginYear = current.get(Calendar.YEAR);
        //如果开始年份不为0，则使用提供的
        if (this.beginYear != 0) {
            beginYear = this.beginYear;
        }
        int count = 30;
        //如果选择的年份比今年多出30年以上，则使用多出的年数
        int increaseYear = year - current.get(Calendar.YEAR);
        if (increaseYear > count) {
            count = year - current.get(Calendar.YEAR);
        }
        for (int i = 0; i < count; i++) {
            String item = String.valueOf(beginYear + i);
            list.add(item);
        }
        return list;
    }

    /**
     * Runs after onCreate, so mTitleView is already bound. The super call first places and sizes
     * the window.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            mTitleView.setText(mTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optional. Every use in the OK handler is null-checked, so without a listener OK just
     * dismisses the dialog.
     */
    private OnDateTimeChooseListener onDateTimeChooseListener;

    public void setOnDateTimeChooseListener(OnDateTimeChooseListener onDateTimeChooseListener) {
        this.onDateTimeChooseListener = onDateTimeChooseListener;
    }

    /**
     * On OK, the int method is called first and the Date method second. The Date call is skipped
     * if building the Calendar throws.
     */
    public interface OnDateTimeChooseListener {
        void onDateTimeChoose(int year, int month, int day, int hour, int minute, int second);

        void onDateTimeChoose(Date date);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    /**
     * Reduces modulo 24, so 25 becomes 1, while -1 stays -1 and still reads as unset. Minute and
     * second work the same way modulo 60.
     */
    public void setHour(int hour) {
        this.hour = hour % 24;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute % 60;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second % 60;
    }
}
