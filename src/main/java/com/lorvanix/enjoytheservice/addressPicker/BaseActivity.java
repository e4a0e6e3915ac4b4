package com.lorvanix.enjoytheservice.addressPicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvanix.enjoytheservice.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Despite its name, the Dialog base of the province/city/district picker
 * (dialog/KBAddressCityDialog). It holds the region data and the current choice; the picker is
 * shown at the bottom of the screen at full width.
 */
public class BaseActivity extends Dialog {

    /** All provinces, in the data file's order. */
    protected String[] mProvinceDatas;
    /** Province name -> its cities. */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<>();
    /** City name -> its districts. */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<>();
    /** District name -> its zip code. */
    protected Map<String, String> mZipcodeDatasMap = new HashMap<>();

    protected String mCurrentProviceName;
    protected String mCurrentCityName;
    protected String mCurrentDistrictName = "";
    protected String mCurrentZipCode = "";

    public BaseActivity(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseActivity(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Fills the provinces, the maps and the zip codes from res/raw/b_province_data.json (an array
     * of {name, city: [{name, district: [{name, zipcode}]}]}), and makes the first province, its
     * first city and that city's first district the current choice. A failure is printed and
     * leaves what was read so far.
     */
    protected void initProvinceDatas() {
        try {
            JSONArray provinces = new JSONArray(readData());
            mProvinceDatas = new String[provinces.length()];
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                mProvinceDatas[i] = province.getString("name");
                JSONArray cities = province.getJSONArray("city");
                String[] cityNames = new String[cities.length()];
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    cityNames[j] = city.getString("name");
                    JSONArray districts = city.getJSONArray("district");
                    String[] districtNames = new String[districts.length()];
                    for (int k = 0; k < districts.length(); k++) {
                        JSONObject district = districts.getJSONObject(k);
                        districtNames[k] = district.getString("name");
                        mZipcodeDatasMap.put(districtNames[k], district.optString("zipcode"));
                    }
                    mDistrictDatasMap.put(cityNames[j], districtNames);
                }
                mCitisDatasMap.put(mProvinceDatas[i], cityNames);
            }
            if (mProvinceDatas.length > 0) {
                mCurrentProviceName = mProvinceDatas[0];
                String[] cities = mCitisDatasMap.get(mCurrentProviceName);
                if (cities.length > 0) {
                    mCurrentCityName = cities[0];
                    String[] districts = mDistrictDatasMap.get(mCurrentCityName);
                    if (districts.length > 0) {
                        mCurrentDistrictName = districts[0];
                        mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String readData() throws Exception {
        try (InputStream in = getContext().getResources().openRawResource(R.raw.b_province_data)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
