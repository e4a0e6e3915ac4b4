/*
 * Shows the service appraisals of one store in a single list, loaded once each time the view is
 * created. The store number comes in through the constructor, is copied into the fragment
 * arguments and read back in onCreateView. It is then posted as the only request parameter, and a
 * successful response replaces the adapter's appraisal list.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.fragment;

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
import com.lorvanix.enjoytheservice.bean.BeanServiceAppraisals;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter.ServiceEvauateAdapter;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class ServiceEvauateFragment extends Fragment {

    RecyclerView mRecyclerView;


    private String storeNO;
    private ServiceEvauateAdapter adapter;

    /**
     * storeNO is also kept in the arguments, so an instance the system re-creates with the empty
     * constructor reads it back in onCreateView.
     */
    public static ServiceEvauateFragment newInstance(String storeNo) {
        return new ServiceEvauateFragment(storeNo);
    }

    /**
     * Used when the system re-creates the fragment; storeNO then comes only from the arguments.
     */
    public ServiceEvauateFragment() {

    }

    /**
     * Sets storeNO both directly and in the arguments; the value from the arguments later
     * overwrites the field in onCreateView.
     */
    public ServiceEvauateFragment(String storeNO) {
        this.storeNO = storeNO;
        Bundle args = new Bundle();
        args.putString("storeNO", storeNO);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service_evauate, container, false);
        ButterKnife.bind(this, view);
        // Without arguments the field keeps whatever the constructor set, which is null for the
        // empty constructor.
        if (getArguments() != null) storeNO = getArguments().getString("storeNO");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        adapter = new ServiceEvauateAdapter(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        //获取服务评价列表
        httpGetDate();
        return view;
    }


    /**
     * Fetches the whole list in one request with no paging; a network failure only shows a toast
     * and leaves the list as it was.
     */
    private void httpGetDate() {
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(Interface.getStoreServiceAppraisals);
        httpUtilPost.add("storeNO", storeNO);
        httpUtilPost.post(new PostCallBack() {
            @Override
            public void onFailure(String error, int responseCode, int errorCode) {
                Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int responseCode) {
                // The anonymous TypeReference keeps the full generic type, so listData is parsed
                // as BeanServiceAppraisals items.
                BeanNewResult<BeanServiceAppraisals> beanNewResult = JSON
                        .parseObject(response, new TypeReference<BeanNewResult<BeanServiceAppraisals>>(BeanServiceAppraisals.class) {
                        });
                // Any resCode other than 100 is ignored with no message, so the previous list
                // stays on screen.
                if (beanNewResult.getResCode() == 100)
                    adapter.setAppraisalsList(beanNewResult.getListData());
            }
        });
    }
}
