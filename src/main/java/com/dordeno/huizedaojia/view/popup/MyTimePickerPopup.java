/*
 * Bottom time picker that hides the year, month, day and second wheels. It shows two-digit hour
 * (00–23) and minute (00–59) wheels starting at the current time. Every wheel move reports
 * onTimeChanged, and confirm reports onTimeConfirm with the button view before dismissing; both
 * build the Date through getDate. binding is assigned in onCreate, so getDate works only after the
 * popup has been created.
 */
package com.dordeno.huizedaojia.view.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.databinding.PopupTimePickerBinding;
import com.dordeno.huizedaojia.utils.DateUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择：HM 模式只有时、分两个滚轮，从当前时间开始
 */
public class MyTimePickerPopup extends BottomPopupView {

    public enum Mode {
        HM
    }

    private Mode mode = Mode.HM;
    private TimePickerListener timePickerListener;
    private PopupTimePickerBinding binding;

    public MyTimePickerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_time_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupTimePickerBinding.bind(getPopupImplView());
        binding.year.setVisibility(GONE);
        binding.month.setVisibility(GONE);
        binding.day.setVisibility(GONE);
        binding.second.setVisibility(GONE);
        // Read once at creation: at 14:07, hour item 14 and minute item 7 are selected.
        Calendar now = Calendar.getInstance();
        initWheel(binding.hour, 24, now.get(Calendar.HOUR_OF_DAY), R.string._xpopup_ext_hours);
        initWheel(binding.min, 60, now.get(Calendar.MINUTE), R.string._xpopup_ext_minutes);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePickerListener != null) {
                    timePickerListener.onCancel();
                }
                dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePickerListener != null) {
                    timePickerListener.onTimeConfirm(getDate(), v);
                }
                dismiss();
            }
        });
    }

    /**
     * Fills a wheel with count zero-padded labels, so each item's index equals its numeric value,
     * which getDate relies on. label is a string resource shown beside the values.
     */
    private void initWheel(WheelView wheel, int count, int current, int label) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(String.format(Locale.CHINA, "%02d", i));
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setLabel(getContext().getString(label));
        wheel.setCurrentItem(current);
        // Fires for either wheel and reports the full time built from both wheels, not just the
        // one that moved.
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (timePickerListener != null) {
                    timePickerListener.onTimeChanged(getDate());
                }
            }
        });
    }

    /**
     * 今天的所选时分，秒为 0
     */
    private Date getDate() {
        // Positions are read at call time, so the result reflects the latest scroll of both
        // wheels.
        return DateUtils.getDateFromHHMM(binding.hour.getCurrentItem(), binding.min.getCurrentItem());
    }

    public MyTimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public MyTimePickerPopup setTimePickerListener(TimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
        return this;
    }
}
