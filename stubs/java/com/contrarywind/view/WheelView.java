// Stand-in for contrarywind WheelView (com.contrarywind): a platform NumberPicker showing an adapter's items.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * This stub is a platform NumberPicker rather than the library's custom-drawn wheel, so its label
 * follows every item's text, while the library by default draws the label once beside the centre
 * item.
 */
public class WheelView extends NumberPicker {
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private String label;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null && getItemsCount() > 0) {
                    listener.onItemSelected(newVal);
                }
            }
        });
        refresh();
    }

    /** Rebuilds the shown texts from the adapter and label, keeping the current item when it still exists. */
    private void refresh() {
        int count = getItemsCount();
        int current = getValue();
        String[] shown = new String[Math.max(count, 1)];
        shown[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            shown[i] = (item == null ? "" : item.toString()) + (label == null ? "" : label);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(Math.min(Math.max(current, 0), shown.length - 1));
        setWrapSelectorWheel(cyclic);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Selects an item without telling the listener. */
    public void setCurrentItem(int index) {
        setValue(Math.min(Math.max(index, 0), Math.max(getItemsCount() - 1, 0)));
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        return count == 0 ? 0 : Math.min(Math.max(getValue(), 0), count - 1);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setLabel(String label) {
        this.label = label;
        refresh();
    }
}
