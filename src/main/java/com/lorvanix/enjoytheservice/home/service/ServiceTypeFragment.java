/*
 * Shows the type tree of one catalog taken from the arguments. On view creation it posts a request
 * for the level-1 types. That reply fills the left list and selects the first parent, whose name
 * then goes out in a second post for its children, shown in a three-column grid. Replies are told
 * apart by request code, and a children reply counts only if its parent is still the one shown.
 * mParentTypeName is the shared state: it is set on each parent choice and read both by that reply
 * check and by the child-tap search.
 */
package com.lorvanix.enjoytheservice.home.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HServiceType;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.goods.SearchGoodsOrStoreActivity;

import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * Catalogue of one catalog (PRODUCT or SERVICE): parent types on the left, the chosen parent's
 * name and its child types (three a row) on the right. Tapping a child searches goods and stores
 * of that type.
 */
public class ServiceTypeFragment extends Fragment {
    /**
     * Argument key for the catalog name.
     */
    private static final String CATALOG = "CATALOG";
    /**
     * Request codes passed with each post and handed back in the callback, so the two kinds of
     * reply can be told apart.
     */
    private static final int REQ_PARENT = 1;
    private static final int REQ_CHILDREN = 2;

    RecyclerView mLeftRecyclerView;
    TextView mTypeNameTV;
    RecyclerView mRecyclerView;

    /**
     * Taken from the arguments; stays null if the fragment was built without any.
     */
    private String mCatalog;
    /**
     * Parent whose children the grid should show. It is replaced before that parent's request is
     * sent.
     */
    private String mParentTypeName;
    private ServiceTypeParentAdapter mLeftAdapter;
    private TypeChildRightAdapter mRightAdapter;

    public static ServiceTypeFragment newInstance(String catalog) {
        ServiceTypeFragment fragment = new ServiceTypeFragment();
        Bundle args = new Bundle();
        args.putString(CATALOG, catalog);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCatalog = getArguments().getString(CATALOG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_type, container, false);
        mLeftRecyclerView = (RecyclerView) view.findViewById(R.id.mLeftRecyclerView);
        mTypeNameTV = (TextView) view.findViewById(R.id.mTypeNameTV);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);

        mLeftAdapter = new ServiceTypeParentAdapter(getActivity(), null);
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLeftRecyclerView.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new ServiceTypeParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(HServiceType typeData, int position) {
                showParent(typeData.getTypeName());
            }
        });

        mRightAdapter = new TypeChildRightAdapter(getActivity(), null);
        // Three child types to a row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener(new TypeChildRightAdapter.OnItemClickListener() {
            @Override
            public void OnItemClicked(HServiceType typeData, int position) {
                // The search gets the parent being shown, the catalog and the tapped child's name.
                SearchGoodsOrStoreActivity.startActionForServiceTypesItem(getActivity(), mParentTypeName, mCatalog, typeData.getTypeName());
            }
        });

        // Level 1 with no parent name asks for the top level. Its reply then chooses the first
        // parent.
        getType(1, null, REQ_PARENT);
        return view;
    }

    /**
     * Sets mParentTypeName before posting, so the reply check compares against the newest choice.
     * For example, tapping A and then B leaves mParentTypeName as B, and A's reply is dropped if
     * it arrives last.
     */
    private void showParent(String parentTypeName) {
        mParentTypeName = parentTypeName;
        mTypeNameTV.setText(parentTypeName);
        getType(null, parentTypeName, REQ_CHILDREN);
    }

    /**
     * Level-1 types of the catalog (REQ_PARENT), or the children of one parent (REQ_CHILDREN).
     */
    private void getType(Integer level, final String parentTypeName, int requestCode) {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.serviceTypeGet);
            // level is sent only when given, so the children request carries no level field.
            if (level != null) post.add("level", level);
            post.add("catalog", mCatalog);
            post.add("parentTypeName", parentTypeName);
            post.setRequestCode(requestCode);
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String erMsg, int code, int requestCode) {
                    // The fragment may have left its activity before the reply arrives; then no
                    // toast is shown.
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestCode) {
                    try {
                        BeanNewResult<HServiceType> result = JSON.parseObject(response, new TypeReference<BeanNewResult<HServiceType>>(HServiceType.class) {
                        });
                        // Any result code other than 100 is ignored, and both lists stay as they
                        // were.
                        if (result.getResCode() != 100) return;
                        List<HServiceType> list = result.getListData();
                        // The request code given to the post comes back here. REQ_PARENT fills the
                        // left list. REQ_CHILDREN fills the grid only when the reply's parent name
                        // still equals mParentTypeName.
                        if (requestCode == REQ_PARENT) {
                            mLeftAdapter.setData(list);
                            // A null or empty top level leaves the title and the grid untouched.
                            if (list != null && list.size() > 0) {
                                showParent(list.get(0).getTypeName());
                            }
                        } else if (requestCode == REQ_CHILDREN && TextUtils.equals(parentTypeName, mParentTypeName)) {
                            mRightAdapter.setData(list);
                        }
                    } catch (Exception e) {
                        // A reply that fails to parse is printed and otherwise ignored.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building or sending the request only prints the trace; no toast is
            // shown.
            e.printStackTrace();
        }
    }
}
