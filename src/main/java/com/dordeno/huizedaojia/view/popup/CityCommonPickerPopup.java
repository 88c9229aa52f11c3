/*
 * Bottom popup with one non-cyclic wheel over a list of strings. setPickerData must be called
 * before the popup is created, because onCreate gives the list to the wheel adapter only once;
 * confirm reads the list field at click time. Cancel and confirm each notify the listener when one
 * is set, then dismiss.
 */
package com.dordeno.huizedaojia.view.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.databinding.PopupCityPickerBinding;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：一个滚轮，确定后回调选中的下标和名称
 */
public class CityCommonPickerPopup extends BottomPopupView {
    private List<String> list = new ArrayList<>();
    private CommonPickerListener commonPickerListener;

    public CityCommonPickerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_city_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final PopupCityPickerBinding binding = PopupCityPickerBinding.bind(getPopupImplView());
        binding.commonWheel.setCyclic(false);
        binding.commonWheel.setAdapter(new ArrayWheelAdapter<>(list));
        binding.commonWheel.setCurrentItem(0);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonPickerListener != null) {
                    commonPickerListener.onCancel();
                }
                dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = binding.commonWheel.getCurrentItem();
                // index < list.size() covers an empty list, where no item is reported; the popup
                // still closes.
                if (commonPickerListener != null && index < list.size()) {
                    commonPickerListener.onItemSelected(index, list.get(index));
                }
                dismiss();
            }
        });
    }

    /**
     * Keeps the caller's list itself, and confirm looks the chosen item up in it.
     */
    public CityCommonPickerPopup setPickerData(List<String> list) {
        this.list = list;
        return this;
    }

    public CityCommonPickerPopup setCommonPickerListener(CommonPickerListener commonPickerListener) {
        this.commonPickerListener = commonPickerListener;
        return this;
    }
}
