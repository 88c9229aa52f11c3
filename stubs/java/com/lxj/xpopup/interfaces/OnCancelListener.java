// Stand-in for XPopup (com.lxj.xpopup): called on a click of the popup's cancel button.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
