/*
 * Hosts the order list, with one OrderFragment per status tab inside a single container.
 * startAction records the wanted tab in a static field before launching. onCreate clears restored
 * fragments, binds the views, opens that tab and then listens for tab changes. openFragment maps a
 * status to its lazily created fragment and checks the matching radio button. switchContent swaps
 * fragments by hiding the current one and adding or showing the next, so each tab's fragment stays
 * alive once it has been created.
 */
package com.lorvanix.enjoytheservice.myChildModule.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.myChildModule.order.fragment.OrderFragment;
import com.lorvanix.enjoytheservice.myChildModule.order.fragment.OrderFragment.OrderType;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

public class MyOrderActivity extends ParentActivity {
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    ImageView mTitleSearchIV;
    RadioButton mAllRB;
    RadioButton mWaitPaymentRB;
    RadioButton mWaitShipmentRB;
    RadioButton mWaitReceivingRB;
    RadioButton mWaitEvaluationRB;
    RadioButton mSericeRB;
    FrameLayout myFrameLayout;
    RadioGroup mOrderRG;
    /**
     * Static so that startAction can hand the starting tab to onCreate without an intent extra.
     * openFragment overwrites it on every tab change, so a recreated screen reopens the last tab
     * selected.
     */
    private static OrderType mOrderType;
    /**
     * The fragment currently visible in the container. It stays null until the first
     * switchContent, and its value decides between a plain add and a hide-then-add.
     */
    private Fragment currentfragment;
    /**
     * One cached fragment per tab, created on the first visit and reused afterwards.
     */
    private OrderFragment aLLFragment;
    private OrderFragment waitPaymentFragment;
    private OrderFragment waitShipmentFragment;
    private OrderFragment waitReceivingFragment;
    private OrderFragment waitEvaluationFragment;
    private OrderFragment serviceFragment;


    public static void startAction(Activity activity, OrderType type) {
        mOrderType = type;
        Intent intent = new Intent(activity, MyOrderActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        if (savedInstanceState != null) {
            // Fragments restored by the system are dropped, so each tab is created fresh below.
            FragmentManager restoredManager = getSupportFragmentManager();
            FragmentTransaction restoredTransaction = restoredManager.beginTransaction();
            for (Fragment restored : restoredManager.getFragments()) {
                if (restored != null && restored.getId() == R.id.myFrameLayout) {
                    restoredTransaction.remove(restored);
                }
            }
            // commitNow finishes the removals synchronously, so the fresh fragments that
            // openFragment adds below do not land beside the restored ones.
            restoredTransaction.commitNow();
        }
        try {
            ButterKnife.bind(this);
            mTitleNameTV.setText("我的订单");
            mTitleSetTV.setVisibility(View.GONE);
            mTitleSearchIV.setVisibility(View.GONE);
            // Called before the listener is registered, so checking the initial radio button
            // inside openFragment does not call back into openFragment.
            openFragment(mOrderType);
            mOrderRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each radio id maps to one OrderType; an id not listed changes nothing.
                    switch (checkedId) {
                        case R.id.mAllRB:
                            openFragment(OrderType.ALL);
                            break;
                        case R.id.mWaitPaymentRB:
                            openFragment(OrderType.WaitPayment);
                            break;
                        case R.id.mWaitShipmentRB:
                            openFragment(OrderType.WaitShipment);
                            break;
                        case R.id.mWaitReceivingRB:
                            openFragment(OrderType.WaitReceiving);
                            break;
                        case R.id.mWaitEvaluationRB:
                            openFragment(OrderType.WaitEvaluation);
                            break;
                        case R.id.mSericeRB:
                            openFragment(OrderType.Service);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the return icon has an action here. Other ids do nothing, including the search icon,
     * which is wired to this method but hidden in onCreate.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
        }
    }

    public void openFragment(OrderType mOrderType) {
        try {
            // Writes the static field, so the chosen tab carries over to later instances; a null
            // argument falls back to ALL.
            this.mOrderType = mOrderType;
            if (this.mOrderType == null) {
                this.mOrderType = OrderType.ALL;
            }
            switch (this.mOrderType) {
                case ALL:
                    // For example, choosing WaitPayment the first time creates its fragment, and
                    // choosing it again reuses the same instance, so its state survives tab
                    // switches.
                    if (aLLFragment == null) {
                        aLLFragment = OrderFragment.newInstance(this.mOrderType);
                    }
                    switchContent(aLLFragment);
                    // By now currentfragment is already this tab's fragment. If the checked change
                    // reaches the listener, the nested openFragment call gets to switchContent and
                    // returns without starting a transaction.
                    mAllRB.setChecked(true);
                    break;
                case WaitPayment:
                    if (waitPaymentFragment == null) {
                        waitPaymentFragment = OrderFragment.newInstance(this.mOrderType);
                    }
                    switchContent(waitPaymentFragment);
                    mWaitPaymentRB.setChecked(true);
                    break;
                case WaitShipment:
                    if (waitShipmentFragment == null) {
                        waitShipmentFragment = OrderFragment.newInstance(this.mOrderType);
                    }
                    switchContent(waitShipmentFragment);
                    mWaitShipmentRB.setChecked(true);
                    break;
                case WaitReceiving:
                    if (waitReceivingFragment == null) {
                        waitReceivingFragment = OrderFragment.newInstance(this.mOrderType);
                    }
                    switchContent(waitReceivingFragment);
                    mWaitReceivingRB.setChecked(true);
                    break;
                case WaitEvaluation:
                    if (waitEvaluationFragment == null) {
                        waitEvaluationFragment = OrderFragment.newInstance(this.mOrderType);
                    }
                    switchContent(waitEvaluationFragment);
                    mWaitEvaluationRB.setChecked(true);
                    break;
                case Service:
                    if (serviceFragment == null) {
                        serviceFragment = OrderFragment.newInstance(this.mOrderType);
                    }
                    switchContent(serviceFragment);
                    mSericeRB.setChecked(true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null input is ignored, and asking for the fragment already shown does nothing. For example,
     * ALL then WaitPayment then ALL first adds ALL, then hides ALL and adds WaitPayment, then
     * hides WaitPayment and shows ALL.
     */
    private void switchContent(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            if (currentfragment != fragment) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                if (!fragment.isAdded()) {
                    if (currentfragment == null) {
                        transaction.add(R.id.myFrameLayout, fragment).commit();
                    } else {
                        transaction.hide(currentfragment).add(R.id.myFrameLayout, fragment).commit();
                    }
                } else {
                    // A fragment that is already added is only shown here and never added a second
                    // time.
                    transaction.hide(currentfragment).show(fragment).commit();
                }
                // Updated as soon as the commit is queued. Because commit runs later, the field
                // names the intended fragment even before the transaction has executed.
                currentfragment = fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
