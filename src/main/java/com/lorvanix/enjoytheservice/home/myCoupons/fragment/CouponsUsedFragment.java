/*
 * Fragment that lists the user's goods coupons, filtered by a valid flag passed in through
 * newInstance. onCreate reads the flag from the arguments. onCreateView inflates the layout, binds
 * the views, sends the request and sets up the adapter, and onStart sends the request again, so
 * the first show sends two POSTs. Each request carries the phone, the card number and the flag. A
 * successful reply either fills the adapter or, when the list is empty, swaps the recycler for the
 * not-found layout.
 */
package com.lorvanix.enjoytheservice.home.myCoupons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HUserGoodsCoupons;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.home.myCoupons.CouponsUsedAdapter;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class CouponsUsedFragment extends Fragment {

    /**
     * Filled by the generated ViewBinder, so these fields must stay non-private and keep names
     * that match the layout ids.
     */
    RecyclerView mRecyclerView;
    LinearLayout mNoFindLayout;

    /**
     * Bundle key under which newInstance stores the flag and onCreate reads it back.
     */
    private static final String VALID = "valid";
    /**
     * Stays null if the fragment was created without arguments; it is then sent as-is in the
     * request and passed on to the adapter.
     */
    private String mValid;
    private CouponsUsedAdapter mAdapter;
    public CouponsUsedFragment() {
    }

    /**
     * Use this rather than the constructor so the flag survives recreation: the system rebuilds
     * fragments through the empty constructor and restores their arguments.
     */
    public static CouponsUsedFragment newInstance(String valid) {
        CouponsUsedFragment fragment = new CouponsUsedFragment();
        Bundle args = new Bundle();
        args.putString(VALID,valid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mValid = getArguments().getString(VALID);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible, so the list refreshes when the user returns
        // to it.
        getUserGoodsCoupons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupons_used, container, false);
        ButterKnife.bind(this, view);
        // The request is sent before the adapter exists; the response handler calls
        // mAdapter.setData, so initRecycle must have run by the time data arrives.
        getUserGoodsCoupons();
        initRecycle();
        return view;
    }

    private void initRecycle() {
        try {
            // Starts with no data; rows arrive later through setData in the response handler.
            mAdapter = new CouponsUsedAdapter(getContext(),null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
            // Tapping an item's use action only shows a short toast here.
            mAdapter.setOnItemClickListener(new CouponsUsedAdapter.OnItemClickListener() {
                @Override
                public void onItemToUsedCheck(HUserGoodsCoupons bean) {
                    Toast.makeText(getContext(),"去使用",Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void getUserGoodsCoupons(){
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.userGoodsCouponsGet);
            // Reads the signed-in user's phone and card number from the session; any exception
            // here is caught below, and then no request is sent.
            httpUtilPost.add("phone", UserSession.getPersonal().getPhone());
            httpUtilPost.add("bcn",UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("valid",mValid);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String responseString, int responseCode, int throwable) {
                    // The callback can arrive after the fragment is detached, when getActivity
                    // returns null, so the toast is skipped in that case.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(),"网络连接失败",Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onResponse(String responseString, int requestCode) {
                    try {
                        BeanNewResult<HUserGoodsCoupons> beanResult = JSON.parseObject(responseString, new TypeReference<BeanNewResult<HUserGoodsCoupons>>(HUserGoodsCoupons.class) {});
                        // Only result code 100 updates the views; any other code leaves the
                        // previous state on screen.
                        if (beanResult.getResCode() == 100) {
                            // Example: an empty list shows mNoFindLayout and hides the recycler,
                            // while three coupons hide the layout and pass all three, with the
                            // flag, to the adapter. A null list throws here and is swallowed by
                            // the catch.
                            if (beanResult.getListData().size()==0){
                                mNoFindLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }else {
                                mNoFindLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mAdapter.setData(beanResult.getListData(),mValid);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
