/*
 * Shows the state of a submitted profile review, taken from the UserMyBean passed under the
 * "userMyBean" extra. Status 10 shows a pending message with a button that closes the screen.
 * Status -1 shows the rejection reason with a button that opens ActivityApply. Any other status
 * goes straight to ActivityApply.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.interfaces.NoDoubleClickListener;
import com.dordeno.huizedaojia.model.UserMyBean;

public class ActivityShenHeStatus extends BaseActivity {

    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.iv_type)
    ImageView iv_type;

    private UserMyBean userMyBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shenhe_status;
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
        userMyBean = (UserMyBean) getIntent().getSerializableExtra("userMyBean");
        // With no bean, no text is set and no click listener is attached, so the commit button
        // does nothing.
        if (userMyBean == null) {
            return;
        }
        if (userMyBean.getStatus() == 1) {

            // The method carries on after this call and still attaches the listener, which ignores
            // clicks for this status.
            intent_without_data(ActivityApply.class, true);

        } else if (userMyBean.getStatus() == 10) {// 审核中状态

            iv_type.setImageResource(R.drawable.ic_ziliao_shenhezhong);
            tv_1.setText("您已经成功提交申请");
            tv_2.setText("审核中不可编辑资料");
            tv_commit.setText("返回");

        } else if (userMyBean.getStatus() == -1) {// 驳回状态

            iv_type.setImageResource(R.drawable.ic_ziliao_bohui);
            tv_1.setText("您提交的资料修改已被驳回");
            // The reason sits on its own line under the heading.
            tv_2.setText("驳回理由\n" + userMyBean.getReject_reason());
            tv_commit.setText("立即修改");

        } else {
            intent_without_data(ActivityApply.class, true);
        }
        tv_commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The listener rereads the status at click time, so it acts only for 10 and -1.
                if (userMyBean.getStatus() == 10) {
                    finish();
                } else if (userMyBean.getStatus() == -1) {
                    intent_without_data(ActivityApply.class, true);
                }
            }
        });
    }
}
