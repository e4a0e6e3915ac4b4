/*
 * Hosts the main screen, where a radio group of five tabs swaps fragments inside
 * R.id.fragmentRoot, creating each tab fragment on first use and afterwards only hiding and
 * showing it. onCreate binds the views, starts the chat service, adds the first fragment and
 * requests a location fix, and onStart installs a chat message listener that tells every created
 * tab fragment about new messages. The tab fragment fields and currentFragment are shared by
 * restoreFragments, switchFragment and switchContent, and currentFragment must be set before any
 * tab switch, because switchContent hides it.
 */
package com.lorvanix.enjoytheservice.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.home.fragment.DiscoverFragment;
import com.lorvanix.enjoytheservice.home.fragment.HomeFragment;
import com.lorvanix.enjoytheservice.home.fragment.MyFragment;
import com.lorvanix.enjoytheservice.home.fragment.ServiceFragment;
import com.lorvanix.enjoytheservice.home.fragment.ShoppingCartFragment;
import com.lorvanix.enjoytheservice.location.GaoDeMapLocationClient;
import com.lorvanix.enjoytheservice.software.SoftwareUpdateParentActivity;
import com.lorvanix.enjoytheservice.tcp.client.HChartMessageHandler;
import com.lorvanix.enjoytheservice.tcp.client.TcpClientServer;
import com.lorvanix.enjoytheservice.utils.GetIpUtils;
import com.lorvanix.greendao.domain.HChartMessage;

import qiu.niorgai.StatusBarCompat;

public class Home1Activity extends SoftwareUpdateParentActivity {
    RadioButton mRBHome;//首页
    RadioButton mRBService;//服务
    RadioButton mRBFound;//发现
    RadioButton mRBShoppingCart;//购物车
    RadioButton mRBMe;//我的
    RadioGroup mBottomLayout;
    /**
     * 当前Fragment类型
     */
    private BottomFragmentType mCurrentFragmentType = BottomFragmentType.Home;
    //首页
    HomeFragment homeFragment;
    //服务
    ServiceFragment serviceFragment;
    //发现
    DiscoverFragment discoverFragment;
    //购物车
    ShoppingCartFragment shoppingCartFragment;
    //我的
    MyFragment myFragment;
    //当前显示的Fragment
    Fragment currentFragment;

    /**
     * Opens the main screen from another activity; with FLAG_ACTIVITY_CLEAR_TOP, if an instance is
     * already in the task, the activities above it are cleared rather than a second copy being
     * stacked on top.
     */
    public static void startAction(Activity activity){
        Intent intent = new Intent(activity,Home1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home1);
        // Binding must come before the field uses below, since the radio buttons and group are
        // null until Home1Activity$$ViewBinder fills them.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        StatusBarCompat.cancelLightStatusBar(this);
        //本机信息
        GetIpUtils.getIPAddress(this);
        //启动聊天服务
        TcpClientServer.startService(this);
        //先设置默认状态
        mRBHome.setChecked(true);
        //初始化监听事件
        initListener();
        // The home tab is checked before the listener is attached, so that check does not call
        // switchFragment. The first fragment is therefore added here directly and recorded as
        // currentFragment, which switchContent hides later.
        // After a restore, the fragment manager has already brought the tab fragments back, so they
        // are picked up instead of adding a new one.
        if (savedInstanceState != null) {
            restoreFragments();
        }
        // Stays null on a fresh start, and also after a restore in which no visible tab fragment
        // was found, so a new home fragment is added in either case.
        if (currentFragment == null) {
            homeFragment = HomeFragment.newInstance();  // 第一个Fragment
            currentFragment = homeFragment;
            getSupportFragmentManager()
                    .beginTransaction().add(R.id.fragmentRoot, currentFragment).commit();
        }
        // The Discover and Service tabs are hidden, so only Home, ShoppingCart and My can be
        // chosen from the bar.
        mRBFound.setVisibility(View.GONE);
        mRBService.setVisibility(View.GONE);

        //定位
        final GaoDeMapLocationClient client = GaoDeMapLocationClient.newInstance(this);
        // The listener logs a formatted fix only when error code 0 is reported, and destroys the
        // client after that callback whether or not the fix succeeded.
        client.startLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    if (location.getErrorCode() == 0) {
                        String s = GaoDeMapLocationClient.locationMessage(location);
                        Log.e(Home1Activity.class.getSimpleName(), s);

                    }
                }
                client.destory();
            }
        }, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set again on every onStart, so the handler's listener refers to this activity whenever
        // it comes back to the foreground.
        HChartMessageHandler.setOnChartMessageReceiveListener(new HChartMessageHandler.OnChartMessageReceiveListener() {
            @Override
            public void onMessageReceive(HChartMessage chartMessage) {
                try {
                    // The message callback is not assumed to run on the main thread, so fragment
                    // updates are posted with runOnUiThread; only tabs already created are
                    // notified, since the others stay null until first chosen.
                    Home1Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (homeFragment != null) {
                                homeFragment.haveNewNews();
                            }
                            if (myFragment != null) {
                                myFragment.haveNewNews();
                            }
                            if (serviceFragment != null) {
                                serviceFragment.haveNewNews();
                            }
                            if (discoverFragment != null) {
                                discoverFragment.haveNewNews();
                            }
                            if (shoppingCartFragment != null) {
                                shoppingCartFragment.haveNewNews();
                            }
                        }
                    });
                    // startTip comes from the parent activity and runs on the callback's thread
                    // right after the UI update is queued; an exception from it or from the post
                    // is caught and printed.
                    startTip(Home1Activity.this);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void restoreFragments() {
        // Matches each fragment the manager restored to its tab field by type, and other fragments
        // skip the visibility check through continue. The last visible tab fragment found becomes
        // currentFragment: restored [Home hidden, My shown] sets homeFragment, myFragment and
        // currentFragment = myFragment.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                homeFragment = (HomeFragment) f;
            } else if (f instanceof ServiceFragment) {
                serviceFragment = (ServiceFragment) f;
            } else if (f instanceof DiscoverFragment) {
                discoverFragment = (DiscoverFragment) f;
            } else if (f instanceof ShoppingCartFragment) {
                shoppingCartFragment = (ShoppingCartFragment) f;
            } else if (f instanceof MyFragment) {
                myFragment = (MyFragment) f;
            } else {
                continue;
            }
            if (!f.isHidden()) {
                currentFragment = f;
            }
        }
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // Maps the checked radio button id to a tab type; an id matching none of the five is
        // ignored.
        mBottomLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.mRB_Home) {
                    switchFragment(BottomFragmentType.Home);
                } else if (i == R.id.mRB_Service) {
                    switchFragment(BottomFragmentType.Service);
                } else if (i == R.id.mRB_Found) {
                    switchFragment(BottomFragmentType.Discover);
                } else if (i == R.id.mRB_ShoppingCart) {
                    switchFragment(BottomFragmentType.ShoppingCart);
                } else if (i == R.id.mRB_Me) {
                    switchFragment(BottomFragmentType.My);
                }
            }
        });
    }

    /**
     * 根据点击切换Fragment
     *
     * @param type : Fragment的类型
     */
    private void switchFragment(BottomFragmentType type) {
        // Each branch creates its fragment only the first time, and later calls reuse the same
        // instance, so its state survives tab switches. The shopping cart tab is created with
        // newInstance(true).
        mCurrentFragmentType = type;
        //判断点击的然后进行切换
        if (type == BottomFragmentType.Home) {
            if (homeFragment == null) { // 如果没初始化(Null)
                homeFragment = HomeFragment.newInstance();  // 进行一次初始化
            }
            // 切换Fragment
            switchContent(homeFragment);
        } else if (type == BottomFragmentType.Discover) {
            if (discoverFragment == null) { // 如果为Null
                discoverFragment = DiscoverFragment.newInstance();  // 进行一次初始化显示
            }
            // 切换Fragment
            switchContent(discoverFragment);
        } else if (type == BottomFragmentType.Service) {
            if (serviceFragment == null) {
                serviceFragment = ServiceFragment.newInstance();
            }
            switchContent(serviceFragment);
        } else if (type == BottomFragmentType.ShoppingCart) {
            if (shoppingCartFragment == null) {
                shoppingCartFragment = ShoppingCartFragment.newInstance(true);
            }
            switchContent(shoppingCartFragment);
        } else if (type == BottomFragmentType.My) {
            if (myFragment == null) {
                myFragment = MyFragment.newInstance();
            }
            switchContent(myFragment);
        }
    }

    private void switchContent(Fragment to) {
        if (to == null)
            return;
        // Selecting the tab already shown does nothing. Otherwise the current fragment is hidden
        // rather than removed, and the target is added on its first showing or only shown
        // afterwards, all in one committed transaction.
        if (currentFragment != to) { // 如果当前Fragment与目标Fragment不等
            // 获取事务
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // 先判断是否被add过
            if (!to.isAdded()) { // 没有被add过
                // 隐藏当前的Fragment，add下一个到Activity中
                transaction.hide(currentFragment)
                        .add(R.id.fragmentRoot, to)
                        .commit();
            } else { // 显示过
                transaction.hide(currentFragment)
                        .show(to)
                        .commit();
            }
            // Updated right after the commit call, so the next switch hides this fragment.
            currentFragment = to; // 切换到目标Fragment
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the main screen and
        // its fragments stay alive.
        moveTaskToBack(true);
    }

    /**
     * One constant per bottom tab; switchFragment branches on them to pick which fragment field to
     * create and show.
     */
    private enum BottomFragmentType {
        /**
         * 首页
         */
        Home,
        /**
         * 服务
         */
        Service,
        /**
         * 发现
         */
        Discover,
        /**
         * 购物车
         */
        ShoppingCart,
        /**
         * 我的
         */
        My,
    }
}
