/*
 * Wraps an AMap location client set up for a single high-accuracy fix with address data and no
 * location cache, and receives the result in this same object. start requests a fresh fix and stop
 * ends the request. onLocationChanged either collects the fix's fields into a text block or logs
 * the error code and message.
 */
package com.lorvanix.enjoytheservice.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AMapLocationClientHelper implements AMapLocationListener {

    private Context context;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;

    public AMapLocationClientHelper(Context context) {
        this.context = context;
        // The client gets this object as its listener before any options are set, so results
        // arrive in onLocationChanged.
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(this);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位生效
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //是否允许模拟位置
        mLocationOption.setMockEnable(true);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        if (null != mLocationClient) {
            // The null check cannot fail here, since the client was just constructed; start and
            // stop keep the same guard.
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    /**
     * 开始定位
     */
    public void start() {
        if (null != mLocationClient) {
            // Stopping first ends any request still running, so each call begins a fresh single
            // fix.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is dropped silently, and any exception while reading the fields is printed
        // instead of thrown back to the client.
        if (amapLocation != null) {
            try {
                // Only error code 0 is treated as a fix; any other code is logged under the
                // AmapError tag with its message.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    StringBuilder info = new StringBuilder();
                    // Adds one field per line in the order below and ends with the fix time, with
                    // no trailing newline.
                    info.append(amapLocation.getLocationType()).append("\n");//获取定位类型
                    info.append(amapLocation.getLatitude()).append("\n");//获取纬度
                    info.append(amapLocation.getLongitude()).append("\n");//获取经度
                    info.append(amapLocation.getAccuracy()).append("\n");//获取精度信息
                    info.append(amapLocation.getAddress()).append("\n");//地址
                    info.append(amapLocation.getCountry()).append("\n");//国家信息
                    info.append(amapLocation.getProvince()).append("\n");//省信息
                    info.append(amapLocation.getCity()).append("\n");//城市信息
                    info.append(amapLocation.getDistrict()).append("\n");//城区信息
                    info.append(amapLocation.getStreet()).append("\n");//街道信息
                    info.append(amapLocation.getStreetNum()).append("\n");//街道门牌号信息
                    info.append(amapLocation.getCityCode()).append("\n");//城市编码
                    info.append(amapLocation.getAdCode()).append("\n");//地区编码
                    info.append(amapLocation.getAoiName()).append("\n");//获取当前定位点的AOI信息
                    info.append(amapLocation.getBuildingId()).append("\n");//获取当前室内定位的建筑物Id
                    info.append(amapLocation.getFloor()).append("\n");//获取当前室内定位的楼层
                    info.append(amapLocation.getGpsAccuracyStatus()).append("\n");//获取GPS的当前状态
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The fix time is passed to Date as milliseconds and formatted in the device's
                    // default time zone.
                    String date = df.format(new Date(amapLocation.getTime()));
                    info.append(date);
                } else {
                    //定位失败时，输出错误码和错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
