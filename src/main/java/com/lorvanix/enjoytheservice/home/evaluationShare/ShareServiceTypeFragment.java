/*
 * Shows the evaluation share list for one share type. newInstance stores the type in the
 * arguments, and onCreate reads it into mType. onCreateView inflates and binds the layout, builds
 * the adapter in initView, then posts shareType and hands the result list to the adapter. Tapping
 * a row opens EvaluationDataActivity with that share. initView must run before shareGoodsGet,
 * because the response callback writes into mAdapter.
 */
package com.lorvanix.enjoytheservice.home.evaluationShare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HHomeEvaluationShare;
import com.lorvanix.enjoytheservice.config.Interface;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 商品测评分享 fragment
 */
public class ShareServiceTypeFragment extends Fragment {

    RecyclerView mShareServiceRV;

    private static final String TYPE = "TYPE";
    /**
     * 类型
     */
    private String mType;
    /**
     * 适配器
     */
    private EvaluationShareAdapter mAdapter;

    /**
     * @param type 类型
     * @return 返回  本fragment
     */
    public static ShareServiceTypeFragment newInstance(String type) {
        ShareServiceTypeFragment fragment = new ShareServiceTypeFragment();
        Bundle args = new Bundle();
        // The type travels in the fragment arguments rather than a constructor, so it is available
        // again when the framework recreates the fragment.
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mType stays null and that null is what gets posted as shareType.
        if (getArguments() != null) {
            mType = getArguments().getString(TYPE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_share_service_type, container, false);
        // Binding happens before initView because initView uses mShareServiceRV.
        ButterKnife.bind(this, view);

        initView();

        // The list is fetched on every onCreateView, so each time the view is rebuilt the data is
        // requested again.
        shareGoodsGet();
        return view;
    }


    /**
     * 初始化 view
     */
    private void initView() {
        try {
            // Turning off nested scrolling stops the list from running its own nested scroll, so
            // it moves together with any scrolling parent.
            mShareServiceRV.setNestedScrollingEnabled(false);


            mAdapter = new EvaluationShareAdapter(getActivity(), null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mShareServiceRV.setLayoutManager(linearLayoutManager);
            mShareServiceRV.setAdapter(mAdapter);

            mAdapter.setOnClickListener(new EvaluationShareAdapter.OnClickListener() {
                @Override
                public void onCiick(HHomeEvaluationShare share) {
                    // The tapped share is passed on as is and becomes the detail screen's intent
                    // extra.
                    EvaluationDataActivity.startActivity(getActivity(), share);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 分享分类获取
     */
    private void shareGoodsGet() {
        try {
            HttpUtilPost util = new HttpUtilPost();
            util.setUrl(Interface.shareGoodsGet);

            util.add("shareType", mType);
            util.post(new PostCallBack() {

                @Override
                public void onFailure(String response, int code, int originCode) {
                    // Once the fragment is detached, getActivity() is null and there is no Context
                    // for the toast, so the failure is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int code) {
                    try {
                        // Passing HHomeEvaluationShare.class fills the generic parameter, so the
                        // entries of listData are parsed as HHomeEvaluationShare objects.
                        BeanNewResult<HHomeEvaluationShare> result = JSON.parseObject(response, new
                                TypeReference<BeanNewResult<HHomeEvaluationShare>>(HHomeEvaluationShare.class) {
                                });

                        // Only resCode 100 updates the list. Any other code, or a parse error
                        // caught below, leaves the current rows unchanged without a message.
                        if (result.getResCode() == 100) {
                            mAdapter.setData(result.getListData());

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
