/*
 * Binds the activity_bind_card layout to typed fields: two text inputs, a selectable row, a
 * bank-name label, a commit label and a title bar. inflate builds the tree and passes it to bind,
 * which finds all six child views by ID and stores them with the LinearLayout root. bind throws on
 * the first ID it cannot find, so the layout must keep every one.
 */
package com.dordeno.huizedaojia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.view.TitleBar;

public final class ActivityBindCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextName;

  @NonNull
  public final EditText edittextNum;

  /**
   * selectBank is bound as a LinearLayout, not a button; any click behaviour is attached by the
   * caller.
   */
  @NonNull
  public final LinearLayout selectBank;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityBindCardBinding(@NonNull LinearLayout rootView, @NonNull EditText edittextName,
      @NonNull EditText edittextNum, @NonNull LinearLayout selectBank,
      @NonNull TitleBar titleBar, @NonNull TextView tvBankName, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.edittextName = edittextName;
    this.edittextNum = edittextNum;
    this.selectBank = selectBank;
    this.titleBar = titleBar;
    this.tvBankName = tvBankName;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the tree is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, then added below; true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_bind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The IDs here mix camelCase, such as edittextName, with underscores, such as tv_commit;
      // each lookup must use the exact spelling in the layout.
      id = R.id.edittextName;
      EditText edittextName = ViewBindings.findChildViewById(rootView, id);
      if (edittextName == null) {
        break missingId;
      }

      id = R.id.edittextNum;
      EditText edittextNum = ViewBindings.findChildViewById(rootView, id);
      if (edittextNum == null) {
        break missingId;
      }

      id = R.id.selectBank;
      LinearLayout selectBank = ViewBindings.findChildViewById(rootView, id);
      if (selectBank == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityBindCardBinding((LinearLayout) rootView, edittextName, edittextNum,
          selectBank, titleBar, tvBankName, tvCommit);
    }
    // Reached only via a break, with id naming the first missing view, for example
    // com.dordeno.huizedaojia:id/tvBankName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
