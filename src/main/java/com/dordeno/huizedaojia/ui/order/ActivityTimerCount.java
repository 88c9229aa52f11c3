/*
 * Shows a full-screen timer that is driven entirely by EventBus events. A TimerCountEvent of type
 * 0 sets the time text and the state of the play button, while type 1 closes the screen. A
 * PlayAudioEvent changes only the button state. Tapping the button posts a PlayAudioEvent back
 * onto the bus. The subscription is registered in initView and removed in onDestroy.
 */
package com.dordeno.huizedaojia.ui.order;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.model.PlayAudioEvent;
import com.dordeno.huizedaojia.model.TimerCountEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityTimerCount extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_play)
    ImageView iv_play;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_timer_count;
    }

    @Override
    protected void initIntent() {
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventStopCount(PlayAudioEvent event) {
        initType(event.getType());
    }

    /**
     * Type 0 shows the stop icon and sets tag 0. Type 2 shows the play icon and sets tag 2. Type 1
     * hides the button but keeps its layout space. Any other value leaves the button unchanged.
     * The tag records which icon is showing, for the click handler.
     */
    private void initType(int type) {
        if (type == 0) {
            iv_play.setVisibility(View.VISIBLE);
            iv_play.setImageResource(R.drawable.icon_stop);
            iv_play.setTag(0);
        } else if (type == 1) {
            iv_play.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            iv_play.setVisibility(View.VISIBLE);
            iv_play.setImageResource(R.drawable.icon_play);
            iv_play.setTag(2);
        }
    }

    @Override
    protected void initView() {
        registerEventBus(this);
        tv_back.setOnClickListener(v -> onBackPressed());
        iv_play.setOnClickListener(v -> {
            // The tag is set only in initType, so a tap depends on a state event having arrived
            // first.
            int type = (int) v.getTag();
            // For example, with the stop icon showing (tag 0) a tap posts 4, and with the play
            // icon showing (tag 2) a tap posts 3.
            if (type==0){
                EventBus.getDefault().post(new PlayAudioEvent(4));
            }else if (type==2){
                EventBus.getDefault().post(new PlayAudioEvent(3));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventStopCount(TimerCountEvent event) {
        // A type 0 event carries both the text and a nested PlayAudioEvent for the button. Types
        // other than 0 and 1 are ignored.
        if (event.getType() == 0) {
            tv_time.setText(event.getTime());
            initType(event.getPlayAudioEvent().getType());
        } else if (event.getType() == 1) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling these handlers on an activity that has been
        // destroyed.
        unregisterEventBus(this);
    }


}
