/*
 * Builds XPopup confirm dialogs on one shared layout from a ConfirmDialogBean's title, content and
 * button texts. Every public method ends in the five-argument getDefaultDialog, which turns off
 * dismissal by touching outside. The shorter variants only fix the cancel listener to null and
 * choose whether the cancel button is hidden. Callers get back a popup that has been built but not
 * shown, and they decide when to show it.
 */
package com.dordeno.huizedaojia.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.model.ConfirmDialogBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 统一样式的确认弹窗（xpopup_confirm_alert_dialog）
 */
public class CustomXpopupHelper {

    /**
     * 警示弹窗：确定按钮为红色
     */
    public static BasePopupView getWaringDialog(Context context, ConfirmDialogBean bean, OnConfirmListener confirmListener) {
        // The warning style is applied after building: the popup's inner view is searched for
        // tv_confirm and only that text is recoloured, so the layout must keep that id.
        BasePopupView popupView = getDefaultDialog(context, bean, confirmListener, null, false);
        ((TextView) popupView.getPopupImplView().findViewById(R.id.tv_confirm))
                .setTextColor(ContextCompat.getColor(context, R.color.colorFF5151));
        return popupView;
    }

    public static BasePopupView getDefaultDialog(Context context, ConfirmDialogBean bean, OnConfirmListener confirmListener) {
        return getDefaultDialog(context, bean, confirmListener, null, false);
    }

    public static BasePopupView getDefaultDialog(Context context, ConfirmDialogBean bean, OnConfirmListener confirmListener,
                                                 OnCancelListener cancelListener, boolean isHideCancel) {
        return new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asConfirm(bean.getTitle(), bean.getContent(), bean.getCancelText(), bean.getConfirmText(),
                        confirmListener, cancelListener, isHideCancel, R.layout.xpopup_confirm_alert_dialog);
    }

    /**
     * 只有确定按钮
     */
    public static BasePopupView getDefaultDialogNoCancel(Context context, ConfirmDialogBean bean, OnConfirmListener confirmListener) {
        return getDefaultDialog(context, bean, confirmListener, null, true);
    }
}
