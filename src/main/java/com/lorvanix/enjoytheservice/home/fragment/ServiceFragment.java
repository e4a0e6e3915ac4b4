package com.lorvanix.enjoytheservice.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HServiceType;
import com.lorvanix.enjoytheservice.goods.SearchGoodsOrStoreActivity;
import com.lorvanix.enjoytheservice.home.service.ServiceTypeFragment;
import com.lorvanix.enjoytheservice.tcp.news.NewsListActivity;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.service.HChartMessageService;

import java.util.List;

/**
 * Home tab that shows one of two ServiceTypeFragment children (product or service catalog) in
 * fragmentRoot, chosen by the radio group. Tapping the search icon swaps the radio group for a
 * search bar.
 */
public class ServiceFragment extends Fragment {

    RadioButton mProductRB;
    RadioButton mServiceRB;
    RadioGroup mStationRadio;
    EditText mSearchET;
    RelativeLayout mSearchLayout;
    RelativeLayout mRadioGroupLayout;
    FrameLayout fragmentRoot;
    LinearLayout linearLayout;
    TextView mSearchB;
    ImageView mSearchIV;
    ImageView mNews;
    TextView mMessageDianDianTV;
    ConstraintLayout mtoNews;

    private ServiceTypeFragment productTypeFragment;
    private ServiceTypeFragment serviceTypeFragment;
    Fragment currentFragment;

    private enum FragmentType {
        product,
        service
    }

    private FragmentType mCurrentFragmentType = FragmentType.product;

    public static ServiceFragment newInstance() {
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        ButterKnife.bind(this, view);
        // This is checked before initListener attaches the listener, so it does not trigger
        // switchFragment. The product child is added directly below instead.
        mProductRB.setChecked(true);
        initListener();

        productTypeFragment = ServiceTypeFragment.newInstance(HServiceType.CatalogType.PRODUCT.name());
        serviceTypeFragment = ServiceTypeFragment.newInstance(HServiceType.CatalogType.SERVICE.name());

        // switchContent hides currentFragment, so it must already point at the added child before
        // any tab switch.
        currentFragment = productTypeFragment;
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fragmentRoot, currentFragment)
                .commit();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each return to this screen resets the header to the radio group, which closes a search
        // bar left open.
        mSearchLayout.setVisibility(View.GONE);
        mRadioGroupLayout.setVisibility(View.VISIBLE);
        getNotRedeMessage();

    }


    /**
     * The badge is hidden first, so it stays hidden when the query throws or finds no unread
     * messages.
     */
    private void getNotRedeMessage() {
        mMessageDianDianTV.setVisibility(View.GONE);
        List<HChartMessage> messageList = null;
        try {
            messageList = HChartMessageService.getAllNotRedMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ((messageList == null || messageList.size() == 0)) {
            return;
        }
        mMessageDianDianTV.setVisibility(View.VISIBLE);
    }

    /**
     * 有新消息了
     */
    public void haveNewNews() {
        mMessageDianDianTV.setVisibility(View.VISIBLE);
    }

    /**
     * Reached through the view binder for mSearchB and mSearchIV only, and dispatched by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSearchB:
                SearchGoodsOrStoreActivity.startActionForSearch(getActivity(), mSearchET.getText().toString());
                break;
            case R.id.mSearchIV:
                mRadioGroupLayout.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initListener() {
        mtoNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsListActivity.startAction(getActivity());
            }
        });
        mStationRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //商品
                if (checkedId == R.id.mProductRB) {
                    switchFragment(FragmentType.product);
                    //服务
                } else if (checkedId == R.id.mServiceRB) {
                    switchFragment(FragmentType.service);
                }
            }
        });
    }

    /**
     * 切换碎片
     */
    private void switchFragment(FragmentType type) {
        mCurrentFragmentType = type;
        if (mCurrentFragmentType == FragmentType.product) {
            if (productTypeFragment == null) {
                productTypeFragment = ServiceTypeFragment.newInstance(HServiceType.CatalogType.PRODUCT.name());
            }
            switchContent(productTypeFragment);
        } else if (mCurrentFragmentType == FragmentType.service) {
            if (serviceTypeFragment == null) {
                serviceTypeFragment = ServiceTypeFragment.newInstance(HServiceType.CatalogType.SERVICE.name());
            }
            switchContent(serviceTypeFragment);
        }
    }

    private void switchContent(Fragment fragmentTo) {
        if (fragmentTo == null) return; //参数不能为空
        // Selecting the tab already shown does nothing. The first switch to a child adds it; later
        // switches only hide and show, so each child keeps its state.
        if (currentFragment != fragmentTo) {
            FragmentTransaction commit = getChildFragmentManager().beginTransaction();
            if (!fragmentTo.isAdded()) {
                //fragmentTo未被添加到activity，则隐藏fragmentFrom，添加fragmentTo
                commit
                        .hide(currentFragment)
                        .add(R.id.fragmentRoot, fragmentTo)
                        .commit();
            } else {
                //fragmentTo已添加到activity，则隐藏fragmentFrom，开始显示fragmentTo
                commit
                        .hide(currentFragment)
                        .show(fragmentTo)
                        .commit();
            }
            currentFragment = fragmentTo;
        }
    }
}
