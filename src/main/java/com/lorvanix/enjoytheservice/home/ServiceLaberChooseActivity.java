/*
 * Lets the user tick service types and save them as frequent services. onCreate binds the views
 * and asks the server for the level-1 service types. A successful response rebuilds the wrapping
 * layout with one checkbox per type, and each checkbox adds or removes its type in a map keyed by
 * type name. Tapping the confirm view joins the checked names with commas and posts them with the
 * session user's card number. On success it opens the home screen and closes this one.
 */
package com.lorvanix.enjoytheservice.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HServiceType;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.WordWrapViewGroup;
import com.sl.simplerichtext.bean.BeanResult;

import java.util.List;
import java.util.Map;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 服务类型
 */
public class ServiceLaberChooseActivity extends ParentActivity {

    /**
     * Wrapping container that gets one inflated checkbox per service type; getChildType refills
     * it.
     */
    WordWrapViewGroup mServiceLaberRV;


    /**
     * Confirm view; the view binder routes its clicks to onClick.
     */
    TextView mGoToTV;

    /**
     * Comma-joined list of checked type names, rebuilt from empty on each confirm tap.
     */
    private String mServiceName;

    /**
     * Checked types keyed by type name, so two types with the same name share one entry. The
     * checkbox listeners write to it and checkTypeName reads it.
     */
    private Map<String, HServiceType> mCheckedType = new ArrayMap<>();


    /**
     * 启动Action
     *
     * @param context
     */
    public static void startAction(Activity context) {
        Intent intent = new Intent(context, ServiceLaberChooseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Tag sent with the type request; onResponse builds the list only for responses that carry
     * this code.
     */
    private static final int REQ_SERVICE_TYPE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_laber_choose);
        // Binding must come before getParentType, because the response handler adds views to
        // mServiceLaberRV.
        ButterKnife.bind(this);
        getParentType();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoToTV:
                checkTypeName();
                break;
        }
    }

    /**
     * 拼接选中的类型名称并提交
     */
    private void checkTypeName() {
        try {
            // Reset first so repeated taps do not append to the last submission. Each name gets a
            // trailing comma, so checked types A and B give "A,B,". The order follows the map's
            // iteration order, not the order in which boxes were ticked.
            mServiceName = "";
            for (String key : getmCheckedType().keySet()) {
                HServiceType type = getmCheckedType().get(key);
                mServiceName += type.getTypeName() + ",";
            }
            // Posted even when nothing is checked; in that case the empty string is sent.
            frequentService(mServiceName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Map<String, HServiceType> getmCheckedType() {
        return mCheckedType;
    }

    /**
     * 初始化服务类型
     *
     * @param type
     */
    private void initView(final HServiceType type) {
        try {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Inflated with no parent, so the item's own root layout params are dropped and lp
            // supplies the width and height when the view is added.
            View view = LayoutInflater.from(this).inflate(R.layout.item_service_type_item, null);//自定义标签视图
            final CheckBox checkBox = view.findViewById(R.id.text);
            checkBox.setText(type.getTypeName());
            mServiceLaberRV.addView(view, lp);//将标签添加到ViewGroup
            // The listener is attached before setChecked below, so restoring a checked type fires
            // it and puts the same entry again. An unchecked box set to false fires nothing,
            // because the state does not change.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        getmCheckedType().put(type.getTypeName(), type);
                    } else {
                        getmCheckedType().remove(type.getTypeName());
                    }
                }
            });
            // Restores the tick for a type that is already in the map, for example when the list
            // is rebuilt.
            if (getmCheckedType().containsKey(type.getTypeName())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加子服务类型
     *
     * @param data
     */
    private void getChildType(List<HServiceType> data) {
        // Clears old labels so a repeated response does not duplicate them; the checked map is
        // kept.
        mServiceLaberRV.removeAllViews();
        for (HServiceType type : data) {
            initView(type);
        }
    }

    /**
     * 获得服务
     */
    private void getParentType() {
        // Asks for level 1 of the SERVICE catalog with no parent name; the response is handled
        // under REQ_SERVICE_TYPE.
        getType(1, null, HServiceType.CatalogType.SERVICE.name(), REQ_SERVICE_TYPE);
    }

    /**
     * 获得服务类型
     *
     * @param level
     * @param parentTypeName
     * @param catalog
     * @param requestCode
     */
    private void getType(Integer level, String parentTypeName, String catalog, final int requestCode) {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.serviceTypeGet);
            // The level parameter is left out completely when level is null.
            if (level != null) {
                httpUtilPost.add("level", level);
            }
            httpUtilPost.add("catalog", catalog);
            httpUtilPost.add("parentTypeName", parentTypeName);
            httpUtilPost.setRequestCode(requestCode);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int responseCode, int requestCode) {
                    Toast.makeText(ServiceLaberChooseActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int responseRequestCode) {
                    try {
                        // The TypeReference carries HServiceType as the element type, so
                        // getListData returns HServiceType objects rather than generic maps.
                        BeanNewResult<HServiceType> itemResult = JSON.parseObject(result, new TypeReference<BeanNewResult<HServiceType>>(HServiceType.class) {
                        });
                        if (responseRequestCode == REQ_SERVICE_TYPE) {
                            // Any other code leaves the layout unchanged and shows no message.
                            if (itemResult.getResCode() == 100) {// 服务器响应成功
                                getChildType(itemResult.getListData());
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
     * 设置常用服务
     *
     * @param serviceName
     */
    private void frequentService(String serviceName) {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.frequentService);
            // The card number comes from the session's personal record; if reading it throws, the
            // catch below stops the post.
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("serviceName", serviceName);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int responseCode, int requestCode) {
                    Toast.makeText(ServiceLaberChooseActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String result, int requestCode) {
                    try {
                        BeanResult itemResult = JSON.parseObject(result, BeanResult.class);
                        if (itemResult.getResCode() == 100) {// 服务器响应成功
                            // 下一步显示界面
                            Home1Activity.startAction(ServiceLaberChooseActivity.this);
                            // Closing the picker after opening home means Back from home does not
                            // return here.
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
}
