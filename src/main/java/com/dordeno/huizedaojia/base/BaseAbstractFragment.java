/*
 * Gives fragments a common base: it inflates the layout a subclass names, binds its views with
 * ButterKnife, and keeps the attached activity in mActivity. It also shows or hides a loading
 * popup, routes integer messages through a Handler to the overridable updateUI, and wraps the
 * default EventBus. onAttach must have run before showOrHideLoadDialog, because the popup is built
 * with mActivity as its context. onDestroy releases the ButterKnife bindings and dismisses the
 * popup.
 */
package com.dordeno.huizedaojia.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordeno.huizedaojia.R;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseAbstractFragment extends Fragment {

    protected Activity mActivity;

    private Unbinder mUnbinder;

    private BasePopupView loadingPopupView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View mRootView = inflater.inflate(getLayoutResource(), container, false);
        // The Unbinder is kept so onDestroy can release the bound views.
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * 初始化布局
     *
     * @return
     */
    protected abstract int getLayoutResource();

    /**
     * Needs the fragment to be attached, since getActivity() supplies both the Intent context and
     * the activity to finish.
     */
    protected void intent_without_data(Class<?> cls, boolean isFinish) {
        startActivity(new Intent(this.getActivity(), cls));
        if (isFinish) {
            this.getActivity().finish();
        }
    }


    /**
     * clickout decides whether touching outside the popup closes it. Hiding does nothing when no
     * popup exists or it is not currently shown.
     */
    public void showOrHideLoadDialog(boolean show, boolean clickout) {
        if (show) {

            // 每次新建一个并替换此字段：先关掉上一个，免得它没了引用再也关不掉
            if (loadingPopupView != null) {
                loadingPopupView.dismiss();
            }
            // mActivity was set in onAttach, so this must run after attachment.
            loadingPopupView = new XPopup.Builder(mActivity)
                    .hasShadowBg(false) // 去掉半透明背景
                    .dismissOnTouchOutside(clickout)
                    .asCustom(new CenterPopupView(mActivity) {
                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_loading;
                        }
                    });
            loadingPopupView.show();
        } else if (!show) {
            if (loadingPopupView != null && loadingPopupView.isShow()) {
                // 关闭的是此刻显示的这个，400 ms 内新显示的不受影响
                final BasePopupView shown = loadingPopupView;
                // The Handler is created inside the UI-thread runnable, so it binds to the main
                // looper and the delayed dismiss also runs on the main thread.
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                shown.dismiss();
                            }
                        }, 400);

                    }
                });

            }
        }
    }


    /**
     * Does nothing by default; subclasses override it to react to the type passed to sendMessage.
     */
    protected void updateUI(int type) {

    }


    private int handerType;
    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateUI(msg.what);
        }
    };

    /**
     * Only queues the message, so updateUI runs later on the handler's thread and never inside
     * this call.
     */
    public void sendMessage(int type) {
        handerType = type;
        Message msg = new Message();
        msg.what = type;
        handler.sendMessage(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed without ever creating its view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }

    }

    /**
     * fragment依附的Activity
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public boolean isEventBusRegisted(Object subscribed) {
        return EventBus.getDefault().isRegistered(subscribed);
    }

    public void registerEventBus(Object subscribed) {
        // The guard makes repeated registration harmless, because EventBus rejects a subscriber
        // that is already registered.
        if (!isEventBusRegisted(subscribed)) {
            EventBus.getDefault().register(subscribed);
        }
    }

    public void unregisterEventBus(Object subscribed) {
        // Unregistering something never registered is skipped.
        if (isEventBusRegisted(subscribed)) {
            EventBus.getDefault().unregister(subscribed);
        }

    }

}
