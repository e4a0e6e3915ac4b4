/*
 * Wires a city-picker screen: it finds the list, letter sidebar and overlay text, loads every city
 * from a bundled JSON asset into CityBean objects and binds them through a CityAdapter. When a
 * letter on the sidebar is touched, the list scrolls to the first city of that letter.
 */
package com.lorvanix.enjoytheservice.cityPicker;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvanix.enjoytheservice.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickController implements LetterSideBar.OnTouchLetterListener {
    private View mRootView;
    private LetterSideBar mLsSidebar;
    private TextView mTvMask;

    private ListView mLvCityList;
    private static final String CityFileName = "allcity.json";
    private CityAdapter mAdapter;
    private Context mContext;
    private List<CityBean> mCities = new ArrayList<>();



    public CityPickController(Context context, View rootView) {
        this.mRootView = rootView;
        this.mContext = context;
        // initView must run first, since loading the cities sets an adapter on the list view that
        // it finds.
        initView();
        initTotalCityList();
    }

    private void initView() {
        mTvMask = (TextView) mRootView.findViewById(R.id.id_tv_mask);
        mLsSidebar = (LetterSideBar) mRootView.findViewById(R.id.id_ls_sidebar);
        mLvCityList = (ListView) mRootView.findViewById(R.id.id_lv_citys);

        mLsSidebar.setOverLayTextView(mTvMask);
        mLsSidebar.setOnTouchLetterListener(this);
    }

    /**
     * Expects an object with a "City" array whose entries each have string keys name, key, full,
     * first and code. A missing key throws JSONException, which stops the loop and keeps the
     * cities added so far. mCities is never cleared, so calling this again appends the whole file
     * a second time.
     */
    public void initTotalCityList() {

        String payload = JsonReadUtil.getJsonStr(mContext, CityFileName);

        try {
            JSONObject object = new JSONObject(payload);
            JSONArray array = object.getJSONArray("City");
            for (int i = 0; i < array.length(); i++) {

                JSONObject ob = array.getJSONObject(i);
                String name = ob.getString("name");
                // the remaining keys are required but not used
                ob.getString("key");
                String full = ob.getString("full");
                ob.getString("first");
                ob.getString("code");
                CityBean bean = new CityBean();
                bean.setName(name);
                bean.setPinyin(full);
                mCities.add(bean);

                // The adapter is rebuilt and rebound after every city, so the list ends up with
                // one built over the complete list.
                mAdapter = new CityAdapter(mContext, mCities);
                mLvCityList.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClicked(CityBean city) {
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLetterSelected(String letter) {
        int position = mAdapter.getPosition(letter);
        // -1 means no group starts with that letter, and the list stays where it is.
        if (position != -1) {
            mLvCityList.setSelection(position);
        }
    }

}
