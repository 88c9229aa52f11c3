// Stand-in for XPopupExt (com.lxj.xpopupext): callbacks of a one-column picker.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int index, String data);

    void onCancel();
}
