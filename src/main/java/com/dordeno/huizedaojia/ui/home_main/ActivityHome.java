package com.dordeno.huizedaojia.ui.home_main;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.model.EventBusBeanLoginOut;
import com.dordeno.huizedaojia.model.EventBusBeanMy;
import com.dordeno.huizedaojia.model.EventBusBeanOrder;
import com.dordeno.huizedaojia.model.EventBusBeanWaitOrderCount;
import com.dordeno.huizedaojia.model.EventBusBeanWorkType;
import com.dordeno.huizedaojia.ui.login.ActivityLogin;
import com.dordeno.huizedaojia.utils.PreferencesService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：底部 首页 / 工作台 / 我的 三个标签
 */
public class ActivityHome extends BaseActivity {
    private FragmentHome fragmentHome;
    private FragmentHomeOrder fragmentHomeOrder;
    private FragmentMy fragmentMy;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        registerEventBus(this);
        fragmentHome = FragmentHome.newInstance(0);
        fragmentHomeOrder = FragmentHomeOrder.newInstance();
        fragmentMy = FragmentMy.newInstance(2);
        // 三个页面都先加进来，事件到达时它们的视图都已存在
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rl_content, fragmentHome)
                .add(R.id.rl_content, fragmentHomeOrder)
                .hide(fragmentHomeOrder)
                .add(R.id.rl_content, fragmentMy)
                .hide(fragmentMy)
                .commitNow();
    }

    @Override
    protected void initListener() {
        ((RadioGroup) findViewById(R.id.main_rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_home) {
                    showTab(0, fragmentHome);
                } else if (checkedId == R.id.radio_gongzuotai) {
                    showTab(1, fragmentHomeOrder);
                } else if (checkedId == R.id.radio_my) {
                    showTab(2, fragmentMy);
                }
            }
        });
    }

    private void showTab(int tab, Fragment fragment) {
        MyApplication.getInstance().homeTabType = tab;
        getSupportFragmentManager().beginTransaction()
                .hide(fragmentHome).hide(fragmentHomeOrder).hide(fragmentMy)
                .show(fragment)
                .commit();
    }

    /**
     * 退出登录：清空令牌和用户信息，回到登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(EventBusBeanLoginOut event) {
        MyApplication.getInstance().saveTokenInfo("", "");
        MyApplication.getInstance().saveUserInfo(null);
        PreferencesService.getInstance().clear(this);
        Intent intent = new Intent(this, ActivityLogin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChanged(EventBusBeanOrder event) {
        fragmentHomeOrder.refreshHomeOrder(event.getTab());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaitOrderCount(EventBusBeanWaitOrderCount event) {
        fragmentHomeOrder.setTabNum(event.getTabIndex(), event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkType(EventBusBeanWorkType event) {
        fragmentHome.setIsWork(event.getIsWork());
        fragmentHomeOrder.setIsWork(event.getIsWork());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyChanged(EventBusBeanMy event) {
        fragmentMy.doRefresh();
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus(this);
        super.onDestroy();
    }
}
