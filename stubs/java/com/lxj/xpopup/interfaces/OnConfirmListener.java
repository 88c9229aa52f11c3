// Stand-in for XPopup (com.lxj.xpopup): called on a click of the popup's confirm button.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
