// Stand-in for contrarywind WheelView (com.contrarywind): told the index the user turned the wheel to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
