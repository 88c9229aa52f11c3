// Stand-in for XPopup (com.lxj.xpopup): called on a click of the popup's list row.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
