/*
 * Wraps a location SDK client that runs with background location enabled and a foreground
 * notification. The constructor creates the client and attaches the notification from
 * buildNotification. Every startLocation overload funnels into the five-argument one, which
 * installs the listener, builds a fresh option set and starts, so the latest call's settings
 * replace earlier ones. stopLocation and destory both switch background location off before
 * stopping or destroying the client, while the static helpers turn a result into text without
 * touching instance state.
 */
package com.lorvanix.enjoytheservice.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationClientOption.AMapLocationPurpose;
import com.amap.api.location.AMapLocationListener;
import com.lorvanix.enjoytheservice.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GaoDeMapLocationClient {

    private final int ID=2001;
    private  static  final String NOTIFICATION_CHANNEL_NAME = "GPS定位";
    /**
     * Created lazily and reused; together with isCreateChannel it keeps the notification channel
     * from being registered more than once per instance.
     */
    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;

    public static GaoDeMapLocationClient newInstance(Context context) {
        GaoDeMapLocationClient gaoDeMapLocationClient = new GaoDeMapLocationClient(context);
        return gaoDeMapLocationClient;
    }

    public void test1() {

    }

    //声明AMapLocationClient类对象，定位发起端
    public AMapLocationClient mLocationClient = null;
    //定位回调监听器与定位参数
    public AMapLocationListener mLocationListener = null;
    public AMapLocationClientOption mLocationOption = null;


    public GaoDeMapLocationClient(Context context) {
        mLocationClient = new AMapLocationClient(context);
        // The literal 2001 serves as the notification id for background location, the same value
        // as ID.
        mLocationClient.enableBackgroundLocation(2001, buildNotification(context));

    }


    public void startLocation(AMapLocationListener locationListener) {
        startLocation(locationListener, false);
    }


    public void startLocation(AMapLocationListener locationListener, boolean OnceLocation) {
        // Defaults shared by the shorter overloads: a 2000 ms interval, high-accuracy mode and no
        // purpose.
        startLocation(locationListener, OnceLocation, 2000, null, AMapLocationMode.Hight_Accuracy);
    }

    public void startLocation(AMapLocationListener locationListener, AMapLocationPurpose aMapLocationPurpose) {


        // Choosing a purpose always makes the request a single fix, since OnceLocation is passed
        // as true.
        startLocation(locationListener, true, 2000, aMapLocationPurpose, AMapLocationMode.Hight_Accuracy);
    }

    public void startLocation(AMapLocationListener locationListener, boolean OnceLocation, long Interval) {
        startLocation(locationListener, OnceLocation, Interval, null, AMapLocationMode.Hight_Accuracy);
    }

    /**
     * 开始定位
     */
    public void startLocation(AMapLocationListener locationListener, boolean OnceLocation, long Interval, AMapLocationPurpose aMapLocationPurpose, AMapLocationMode aMapLocationMode) {
        // A null listener returns before the client is touched, so nothing is started or changed.
        if (locationListener == null) {
            return;
        }
        // Any exception from configuring or starting the client is printed and swallowed, so
        // callers get no failure signal and the listener may never be called.
        try {
            //设置定位回调监听器
            mLocationClient.setLocationListener(locationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式
            mLocationOption.setLocationMode(aMapLocationMode);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(OnceLocation);

            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(Interval);
            //设置是否强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(false);

            // Without a purpose the option keeps its default scene setting.
            if (aMapLocationPurpose != null) {
                //设置定位场景
                mLocationOption.setLocationPurpose(aMapLocationPurpose);
            }

            mLocationClient.setLocationOption(mLocationOption);
            // 开始定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public void destory() {
        if (null != mLocationClient) {
            // Turns background location off before destroying the client; the field still refers
            // to the destroyed client afterwards.
            mLocationClient.disableBackgroundLocation(true);
            //销毁定位客户端
            mLocationClient.onDestroy();
        }
    }

    /**
     * 停止定位
     *
     */
    public void stopLocation() {
        if (null != mLocationClient) {
            // Same background shutdown as destory, but this only stops updates and leaves the
            // client in place for a later startLocation.
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
        }
    }


    /**
     * 定位回调，读取定位信息
     */
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 marks a successful fix; any other code is logged under the tag
            // AmapError together with the SDK's error text.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 定位信息
     *
     */
    public static String locationMessage(AMapLocation location) {

        /*拼接定位信息*/
        StringBuilder sb = new StringBuilder();
        // The empty append adds nothing; what follows is one field per line in a fixed order,
        // ending with the fix time and no trailing newline. location must not be null because it
        // is dereferenced directly.
        sb.append("");
        sb.append(location.getLocationType());//获取当前定位结果来源
        sb.append("\n");
        sb.append(location.getLatitude());
        sb.append("\n");
        sb.append(location.getLongitude());
        sb.append("\n");
        sb.append(location.getAccuracy());//获取精度信息
        sb.append("\n");
        sb.append(location.getAddress());//地址
        sb.append("\n");
        sb.append(location.getCountry());//国家信息
        sb.append("\n");
        sb.append(location.getProvince());//省信息
        sb.append("\n");
        sb.append(location.getCity());//城市信息
        sb.append("\n");
        sb.append(location.getDistrict());//城区信息
        sb.append("\n");
        sb.append(location.getStreet());//街道信息
        sb.append("\n");
        sb.append(location.getStreetNum());//街道门牌号信息
        sb.append("\n");
        sb.append(location.getCityCode());//城市编码
        sb.append("\n");
        sb.append(location.getAdCode());//地区编码
        sb.append("\n");
        sb.append(location.getAoiName());//获取定位点的AOI信息
        sb.append("\n");

        sb.append(location.getBuildingId());//获取建筑ID
        sb.append("\n");
        sb.append(location.getFloor());//获取楼层
        sb.append("\n");
        sb.append(location.getGpsAccuracyStatus());//GPS状态
        sb.append("\n");

        //定位时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // getTime is epoch milliseconds, formatted in the device's default time zone.
        Date date = new Date(location.getTime());
        sb.append(df.format(date));

        return sb.toString();
    }


    public static String toDoubleString(double num) {
        // Gives at least one integer digit and exactly five decimals: 3.1 becomes 3.10000 and
        // 0.123456 becomes 0.12346.
        DecimalFormat df = new DecimalFormat("#0.00000");
        return df.format(num);

    }

    private Notification buildNotification(Context context) {
        Notification.Builder builder=null ;
        Notification notification = null;
        // Android O and later require a channel for every notification, so a channel keyed by the
        // package name is created once and passed to the builder; older versions use the
        // constructor without a channel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O及以上需要通过通知渠道创建通知
            if (null == notificationManager) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = context.getPackageName();

            if(!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启通知指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //允许显示角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }

            builder = new Notification.Builder(context.getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("定位")
                .setContentText("使用高德定位，低功耗")
                .setWhen(System.currentTimeMillis());

        // build() exists from Jelly Bean on; earlier versions only offer getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

}
