// Stand-in for citypickerview's CityPicker (com.lljjcoder), which no registry serves: a bottom
// dialog with province, city and district wheels over the small data file city_data.json beside it.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirm passes province, city, district and postcode to onSelected; cancel, or backing out,
 * calls onCancel. Choosing a province shows its cities, choosing a city its districts.
 */
public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context mContext;
        private float mTextSize = 18;
        private int mTextColor = 0xFF333333;
        private String mTitle = "选择地区";
        private String mTitleBackgroundColor = "#E9E9E9";
        private String mTitleTextColor = "#000000";
        private String mConfirmTextColor = "#0000FF";
        private String mCancelTextColor = "#000000";
        private String mProvince;
        private String mCity;
        private String mDistrict;
        private boolean mProvinceCyclic = true;
        private boolean mCityCyclic = true;
        private boolean mDistrictCyclic = true;
        private int mVisibleItems = 5;
        private int mItemPadding = 5;
        private boolean mOnlyProvinceAndCity;

        public Builder(Context context) {
            mContext = context;
        }

        /** In sp. */
        public Builder textSize(float textSize) {
            mTextSize = textSize;
            return this;
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        /** A colour string such as "#ffffff". */
        public Builder titleBackgroundColor(String color) {
            mTitleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            mTitleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            mConfirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            mCancelTextColor = color;
            return this;
        }

        /** The province selected when the picker opens, by name. */
        public Builder province(String province) {
            mProvince = province;
            return this;
        }

        public Builder city(String city) {
            mCity = city;
            return this;
        }

        public Builder district(String district) {
            mDistrict = district;
            return this;
        }

        public Builder textColor(int color) {
            mTextColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            mProvinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            mCityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            mDistrictCyclic = cyclic;
            return this;
        }

        /** Rows shown in each wheel. */
        public Builder visibleItemsCount(int count) {
            mVisibleItems = count;
            return this;
        }

        /** Space in dp above and below each row's text. */
        public Builder itemPadding(int padding) {
            mItemPadding = padding;
            return this;
        }

        /** Hides the district wheel; district and postcode are then passed as "". */
        public Builder onlyShowProvinceAndCity(boolean only) {
            mOnlyProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private static class Place {
        final String name;
        final String zipcode;
        final List<Place> children = new ArrayList<Place>();

        Place(String name, String zipcode) {
            this.name = name;
            this.zipcode = zipcode;
        }
    }

    private static List<Place> sProvinces;

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final List<Place> mProvinces;
    private final WheelView mProvinceWheel;
    private final WheelView mCityWheel;
    private final WheelView mDistrictWheel;
    private int mProvinceIndex;
    private int mCityIndex;
    private int mDistrictIndex;
    private OnCityItemClickListener mListener;

    private CityPicker(Builder builder) {
        mBuilder = builder;
        mProvinces = loadProvinces();
        Context context = builder.mContext;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.parseColor(builder.mTitleBackgroundColor));
        int barPadding = (int) (12 * density);
        TextView cancel = titleText(context, "取消", builder.mCancelTextColor, barPadding);
        TextView title = titleText(context, builder.mTitle, builder.mTitleTextColor, barPadding);
        title.setGravity(Gravity.CENTER);
        TextView confirm = titleText(context, "确定", builder.mConfirmTextColor, barPadding);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirm);
        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mProvinceWheel = wheel(context, builder.mProvinceCyclic);
        mCityWheel = wheel(context, builder.mCityCyclic);
        mDistrictWheel = wheel(context, builder.mDistrictCyclic);
        wheels.addView(mProvinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mCityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mDistrictWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (builder.mOnlyProvinceAndCity) {
            mDistrictWheel.setVisibility(View.GONE);
        }
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Open on the builder's province, city and district where the data has them.
        mProvinceIndex = indexOf(mProvinces, builder.mProvince);
        mCityIndex = indexOf(currentCities(), builder.mCity);
        mDistrictIndex = indexOf(currentDistricts(), builder.mDistrict);
        mProvinceWheel.setWheelData(names(mProvinces));
        mProvinceWheel.setSelection(mProvinceIndex);
        mCityWheel.setWheelData(names(currentCities()));
        mCityWheel.setSelection(mCityIndex);
        mDistrictWheel.setWheelData(names(currentDistricts()));
        mDistrictWheel.setSelection(mDistrictIndex);

        mProvinceWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                if (position == mProvinceIndex) return;
                mProvinceIndex = position;
                mCityIndex = 0;
                mDistrictIndex = 0;
                mCityWheel.setSelection(0);
                mCityWheel.setWheelData(names(currentCities()));
                mDistrictWheel.setSelection(0);
                mDistrictWheel.setWheelData(names(currentDistricts()));
            }
        });
        mCityWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                if (position == mCityIndex) return;
                mCityIndex = position;
                mDistrictIndex = 0;
                mDistrictWheel.setSelection(0);
                mDistrictWheel.setWheelData(names(currentDistricts()));
            }
        });
        mDistrictWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                mDistrictIndex = position;
            }
        });

        // The picker shows in a Dialog here, while the library shows it in a PopupWindow, so code
        // that finds the picker as the latest dialog works only with this stub.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) mListener.onCancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) mListener.onSelected(selection());
            }
        });
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    /** Province, city, district and the district's postcode. */
    private String[] selection() {
        Place province = mProvinces.get(mProvinceIndex);
        Place city = province.children.get(mCityIndex);
        if (mBuilder.mOnlyProvinceAndCity) {
            return new String[]{province.name, city.name, "", ""};
        }
        Place district = city.children.get(mDistrictIndex);
        return new String[]{province.name, city.name, district.name, district.zipcode};
    }

    private List<Place> currentCities() {
        return mProvinces.get(mProvinceIndex).children;
    }

    private List<Place> currentDistricts() {
        return currentCities().get(mCityIndex).children;
    }

    private WheelView wheel(Context context, boolean cyclic) {
        WheelView wheel = new WheelView(context);
        wheel.setWheelAdapter(new ArrayWheelAdapter(context));
        wheel.setSkin(WheelView.Skin.Holo);
        wheel.setWheelSize(mBuilder.mVisibleItems);
        wheel.setLoop(cyclic);
        wheel.setItemStyle(mBuilder.mTextSize, mBuilder.mTextColor,
                (int) (mBuilder.mItemPadding * context.getResources().getDisplayMetrics().density));
        return wheel;
    }

    private static TextView titleText(Context context, String text, String color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor(color));
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static int indexOf(List<Place> places, String name) {
        for (int i = 0; name != null && i < places.size(); i++) {
            if (places.get(i).name.equals(name.trim())) return i;
        }
        return 0;
    }

    private static List<String> names(List<Place> places) {
        List<String> names = new ArrayList<String>();
        for (Place place : places) {
            names.add(place.name);
        }
        return names;
    }

    /** Reads city_data.json from the class path once. */
    private static synchronized List<Place> loadProvinces() {
        if (sProvinces != null) return sProvinces;
        try (InputStream in = CityPicker.class.getResourceAsStream("city_data.json")) {
            if (in == null) throw new IllegalStateException("city_data.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray provinces = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8))
                    .getJSONArray("province");
            List<Place> result = new ArrayList<Place>();
            for (int p = 0; p < provinces.length(); p++) {
                JSONObject provinceJson = provinces.getJSONObject(p);
                Place province = new Place(provinceJson.getString("name"), "");
                JSONArray cities = provinceJson.getJSONArray("city");
                for (int c = 0; c < cities.length(); c++) {
                    JSONObject cityJson = cities.getJSONObject(c);
                    Place city = new Place(cityJson.getString("name"), "");
                    JSONArray areas = cityJson.getJSONArray("area");
                    for (int a = 0; a < areas.length(); a++) {
                        JSONObject area = areas.getJSONObject(a);
                        city.children.add(new Place(area.getString("name"), area.getString("zipcode")));
                    }
                    province.children.add(city);
                }
                result.add(province);
            }
            sProvinces = result;
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read city_data.json", e);
        }
    }
}
