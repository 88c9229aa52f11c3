/*
 * Extends the base fragment so that once the view exists, onViewCreated runs the initView,
 * initListener and initData hooks in that order. It also gates a loadData hook on isPrestrain,
 * isInit, the user-visible hint and mHasLoadedOnce; this class only ever resets those two flags to
 * false, and subclasses set them. It adds a three-argument loading popup that keeps its own
 * private popup field, separate from the one managed by the parent's two-argument method.
 */
package com.dordeno.huizedaojia.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dordeno.huizedaojia.R;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public abstract class BaseFragment extends BaseAbstractFragment {
    protected boolean isInit = false;
    protected boolean mHasLoadedOnce = false;
    protected View view;
    private BasePopupView loadingPopupView;
    /**
     * view与fragment绑定时调用
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view passed in was already inflated and bound by the parent's onCreateView, so the
        // hooks can use bound fields.
        super.onViewCreated(view, savedInstanceState);
        //创建一些view
        initView();
        //创建监听
        initListener();
        //创建数据
        initData();
    }


    /**
     * 设置预加载的方式，如果不进行预加载就在setUserVisibleHint中去判断是否初始化
     */
    protected void isCanLoadData() {
        // isPrestrain returns true by default, so nothing happens here unless a subclass overrides
        // it to return false.
        if (isPrestrain()) {
            //预加载时不在此处请求数据

        } else {
            // Until a subclass sets isInit to true, visibility changes never trigger loadData.
            if (!isInit) {
                return;
            }

            //如果用户能看见当前fragment
            if (this.getUserVisibleHint()) {
                //而且没有请求过数据
                if (!mHasLoadedOnce) {
                    //请求数据
                    loadData();

                }
            }
        }


    }

    public boolean isHasLoadedOnce(){
        return mHasLoadedOnce;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visible hint may arrive before the view exists; the isInit check in isCanLoadData
        // covers that case.
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHasLoadedOnce = false;
        isInit = false;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags when the view is destroyed makes a recreated view go through the
        // load gate again.
        mHasLoadedOnce = false;
        isInit = false;
    }

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化eventlistener
     */
    protected abstract void initListener();


    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 是否进行预加载
     *
     * @return true 进行预加载， 在init时请求数据 否则只有setuservisiable为true的时候才请求数据
     * <p>
     * isCanLoadData 会根据 isPrestrain 状态来执行
     * 设置预加载的方式，如果不进行预加载就在setUserVisibleHint中去判断是否初始化
     */
    protected boolean isPrestrain() {
        // true means data is requested during initialisation, not here; returning false defers
        // loading to the visibility check.
        return true;
    }

    /**
     * 重写此方法,加载数据
     */
    protected void loadData() {

    }

    /**
     * As in the activity, the popup is built once, so the options from the first show stay in
     * effect.
     */
    public void showOrHideLoadDialog(boolean show, boolean clickout,boolean isDismissOnBackPressed) {
        if (show) {
            if (loadingPopupView != null) {
                loadingPopupView.show();
            } else {
                // getContext() requires the fragment to be attached when the popup is first built.
                loadingPopupView = new XPopup.Builder(getContext())
                        .hasShadowBg(false) // 去掉半透明背景
                        .dismissOnTouchOutside(clickout)
                        .dismissOnBackPressed(isDismissOnBackPressed)
                        .asCustom(new CenterPopupView(getContext()) {
                            @Override
                            protected int getImplLayoutId() {
                                return R.layout.dialog_loading;
                            }
                        });
                loadingPopupView.show();
            }
        } else if (!show) {
            if (loadingPopupView != null && loadingPopupView.isShow()) {

                // 回调可能在 fragment 离开 activity 之后才到，此时 getActivity() 为 null
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Created inside the UI-thread runnable, so the 400 ms delayed dismiss
                        // runs on the main looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingPopupView.dismiss();
                            }
                        }, 400);
                    }
                });
            }
        }
    }




}
