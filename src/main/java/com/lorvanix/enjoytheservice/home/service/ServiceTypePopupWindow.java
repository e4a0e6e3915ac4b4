/*
 * Shows a popup half the screen tall with two lists of service types: parent types on the left and
 * the children of a chosen parent on the right. On creation it posts a level-1 request. The reply
 * fills the left list and triggers a child request for its first entry. Tapping a left row
 * requests that row's children. Both requests go through getType, whose callback picks the list to
 * fill by request code. Tapping a child hands it to the host activity and closes the popup, and
 * tapping the outer layout also closes it.
 */
package com.lorvanix.enjoytheservice.home.service;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HServiceType;
import com.lorvanix.enjoytheservice.config.Interface;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ServiceTypePopupWindow extends PopupWindow {
    /**
     * Request codes echoed back to the callback in getType, which uses them to decide which list a
     * reply fills.
     */
    private static final int REQ_CHILDREN = 1;
    private static final int REQ_SERVICE_TYPE = 2;
    View customView;
    private Activity mContext;
    private RelativeLayout mRelativeLayout;
    private RecyclerView mLeftRecyclerView,mRightRecyclerView;
    private ServiceLeftAdapter mLeftAdpter;
    private ServiceRightAdapter mRightAdapter;
    private LinearLayoutManager mLeftLayoutManger, mRightLayoutManger;
    private VerticalTabLayout mTabLayout;


    public ServiceTypePopupWindow(Activity mContext,String parentTypeName, String affiliationName) {
        // mContext is assigned before initView because the adapters built there take it, and
        // setContentView comes after because initView creates customView.
        this.mContext = mContext;
        initView(mContext, parentTypeName, affiliationName);
        this.setContentView(customView);
    }

    public void initView(Activity activity, String parentTypeName, String catalog) {
        initmPopupWindowView(activity, parentTypeName, catalog);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The height is half the display height in pixels, so a 1920-pixel display gives a
        // 960-pixel popup.
        int mWindowHeight = wm.getDefaultDisplay().getHeight();
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(mWindowHeight/2);
        this.setFocusable(true);
    }

    public void initmPopupWindowView(Activity activity, String parentTypeName, String catalog) {
        customView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_service_type,null);
        mLeftRecyclerView = (RecyclerView) customView.findViewById(R.id.mLeftRecyclerView);
        mRightRecyclerView = (RecyclerView) customView.findViewById(R.id.mRightRecyclerView);
        mRelativeLayout = (RelativeLayout) customView.findViewById(R.id.mRelativeLayout);
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRightAdapter=new ServiceRightAdapter(mContext,null);
        mRightLayoutManger = new LinearLayoutManager(mContext);
        mRightRecyclerView.setLayoutManager(mRightLayoutManger);
        mRightRecyclerView.setAdapter(mRightAdapter);
        // The host activity must be a ServiceType; with any other Activity the cast in this
        // callback throws when a child is tapped.
        mRightAdapter.setOnItemClickListener(new ServiceRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(HServiceType typeData) {
                ((ServiceType)mContext).getTypeName(typeData);
                dismiss();
            }
        });

        mLeftAdpter = new ServiceLeftAdapter(mContext, null);
        mLeftLayoutManger = new LinearLayoutManager(mContext);
        mLeftRecyclerView.setLayoutManager(mLeftLayoutManger);
        mLeftRecyclerView.setAdapter(mLeftAdpter);
        mLeftAdpter.setOnItemClickListener(new ServiceLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(HServiceType typeData, int position) {
                // Requests the children of the tapped parent by its name and catalog enum name;
                // the reply replaces the right list.
                getChildType(typeData.getTypeName(),typeData.getCatalog().name());
            }
        });

        getParentType(parentTypeName,catalog);
    }

    /*获取子类别*/
    private void getChildType(String parentTypeName ,String catalog) {
        // The level stays null, so no level field is sent, and the request is filtered only by
        // parent name and catalog.
        this.getType(null,parentTypeName,catalog,null,REQ_CHILDREN);
    }

    /*获取父类别*/
    private void getParentType(String parentTypeName ,String catalog) {
        // Asks for level-1 types under REQ_SERVICE_TYPE.
        this.getType(1,null,parentTypeName, catalog,REQ_SERVICE_TYPE);
    }

    /**
     * @param level          等级
     * @param parentTypeName 父类名称
     */
    private void getType(final Integer level, String parentTypeName, String catalog, final String mServiceTypeNameTV,final int requestCode) {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.serviceTypeGet);
            // The level is added only when it is not null, while catalog and parentTypeName are
            // passed to add even when null.
            if (level != null) post.add("level", level);
            post.add("catalog", catalog);
            post.add("parentTypeName", parentTypeName);
            post.setRequestCode(requestCode);
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String erMsg, int code, int requestCode) {
                    Toast.makeText(mContext, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        BeanNewResult newResult = JSON.parseObject(response, new TypeReference<BeanNewResult<HServiceType>>(HServiceType.class) {
                        });
                        // Only result code 100 updates a list. Other codes leave both lists as
                        // they were, and a failed request shows a network error toast instead.
                        if (newResult.getResCode() == 100) {
                            //服务类型
                            if (requestCode == REQ_SERVICE_TYPE){
                                mLeftAdpter.setData(newResult.getListData(),mServiceTypeNameTV);
                                // The first parent's children are requested at once, so the right
                                // list is filled without a tap. An empty list makes get(0) throw;
                                // the catch below prints the error and the right list stays
                                // unchanged.
                                getChildType(((HServiceType)newResult.getListData().get(0)).getTypeName(),((HServiceType)newResult.getListData().get(0)).getCatalog().name());
                            }
                            else if (requestCode == REQ_CHILDREN){
                                //更新右边子类别列表
                                mRightAdapter.setData(newResult.getListData());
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
}
