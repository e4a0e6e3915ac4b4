/*
 * Shows a picker with three wheels, for province, city and district, inside a dialog, and hands
 * the chosen names to a listener on confirm. onCreate inflates the layout, finds the wheels,
 * attaches listeners and fills the data, in that order. The data arrays, the maps and the
 * current-selection fields come from BaseActivity, and initProvinceDatas populates them. Moving
 * the province wheel refills the city wheel and, through it, the district wheel, each reset to its
 * first item, while the district wheel updates only the current district and zip code.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.addressPicker.BaseActivity;
import com.lorvanix.enjoytheservice.addressPicker.wheel.OnWheelChangedListener;
import com.lorvanix.enjoytheservice.addressPicker.wheel.WheelView;
import com.lorvanix.enjoytheservice.addressPicker.wheel.adapter.ArrayWheelAdapter;

/**
 * 省市区选择弹框
 */

public class KBAddressCityDialog extends BaseActivity implements OnWheelChangedListener {
    /**
     * 省、市、区wheelview
     */
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    /**
     * 确定按钮
     */
    private Button mBtnConfirm;
    /**
     * Read in setUpListener during onCreate, so setDistrictVisibility must be called before the
     * first show() to take effect.
     */
    private boolean isVisibility = true;
    public OnItemClickListener onItemClickListener;

    /**
     * Set only by the one-argument constructor and passed as the context of the wheel adapters.
     */
    private Context mContext;


    public KBAddressCityDialog(Context context) {
        super(context, R.style.mDialogBase);
        this.mContext = context;
    }

    public KBAddressCityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected KBAddressCityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpListener uses the views that setUpViews finds, so these calls must run in this
        // order.
        setContentView(R.layout.dialog_address_city);
        setUpViews();
        setUpListener();
        setUpData();
    }

    private void setUpViews() {
        mViewProvince = (WheelView) findViewById(R.id.id_province);
        mViewCity = (WheelView) findViewById(R.id.id_city);
        mViewDistrict = (WheelView) findViewById(R.id.id_district);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
    }

    public KBAddressCityDialog setDistrictVisibility(boolean isVisibility) {
        this.isVisibility = isVisibility;
        return this;
    }

    private void setUpListener() {
        // 添加change事件
        mViewProvince.addChangingListener(this);
        // 添加change事件
        mViewCity.addChangingListener(this);
        // 添加change事件
        mViewDistrict.addChangingListener(this);
        // 添加onclick事件
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the names held at click time, which the change handlers keep current; the
                // zip code is tracked but not passed on.
                onItemClickListener.onSelectCity(mCurrentProviceName, mCurrentCityName, mCurrentDistrictName);
                dismiss();
            }
        });

        if (!isVisibility) {
            mViewDistrict.setVisibility(View.GONE);
        } else {
            mViewDistrict.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置省市区数据
     */
    private void setUpData() {
        initProvinceDatas();
        //设置省份数据
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mProvinceDatas));
        // Seven rows of each wheel are visible at once.
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        updateCities();
        updateAreas();
    }

    /**
     * 每当选择属性值更改时，所有的wheel都会调用
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Cascade example: moving the province wheel to item 3 sets the current province to
        // mProvinceDatas[3], loads its cities with item 0 selected, then loads that city's
        // districts with item 0 selected.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // Indexes the current city's district array by the new position, then looks the zip
            // code up by the district name.
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[newValue];
            mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
        }
    }

    /**
     * 根据当前城市更新区县wheelview
     */
    private void updateAreas() {
        try {
        int pCurrent = mViewCity.getCurrentItem();
        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];
        String[] areas = mDistrictDatasMap.get(mCurrentCityName);
        // A city with no district entry gets one blank item so that the wheel still has something
        // to show.
        if (areas == null) {
            areas = new String[]{""};
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(mContext, areas));
        mViewDistrict.setCurrentItem(0);
        mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[0];
        mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Updates the city wheelview
     */
    private void updateCities() {
        try {
            int pCurrent = mViewProvince.getCurrentItem();
            // The province name is stored before the cities load because updateAreas looks cities
            // up by it.
            mCurrentProviceName = mProvinceDatas[pCurrent];
            String[] cities = mCitisDatasMap.get(mCurrentProviceName);
            if (cities == null) {
                cities = new String[]{""};
            }
            mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext, cities));
            mViewCity.setCurrentItem(0);
            updateAreas();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 列表项点击监听器
     */
    public KBAddressCityDialog setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 选择地址窗口点击回调
     */
    public interface OnItemClickListener {

        void onSelectCity(String province, String city, String district);
    }

    /**
     * A shorthand for the one-argument constructor, which also sets mContext.
     */
    public static class HDialogBuilder {
        public static KBAddressCityDialog builder(Context context) {
            return new KBAddressCityDialog(context);
        }
    }

}
