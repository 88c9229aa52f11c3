/*
 * Shows an about screen whose text view reads "当前版本 V" followed by MyApplication.getVersionName().
 * getTitleRes hands the title bar id to the base activity.
 */
package com.dordeno.huizedaojia.ui.my;

import android.widget.TextView;

import butterknife.BindView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.base.BaseActivity;

public class ActivityAboutUs extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    protected int getTitleRes() {
        return R.id.title_bar;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // For a version name of 1.2.0 the text becomes "当前版本 V1.2.0".
        tv_version.setText("当前版本 V" + MyApplication.getVersionName());
    }
}
