/*
 * Gives typed access to the body text, check box and continue button of the notice layout under
 * its LinearLayout root. bind resolves the three ids one after another and either returns a
 * complete holder or throws NullPointerException naming the first one it could not find. It never
 * creates a partly filled binding.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_reg_d_notice_bottom_sheet. The notice text, the agreement check and the continue button.
 */
public final class ZelleRegDNoticeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regDNoticeBody;

  /**
   * Only the reference is held, so the checked state and any listeners live on the view itself and
   * last as long as that view does.
   */
  @NonNull
  public final CheckBox regDNoticeCheck;

  @NonNull
  public final Button regDNoticeContinue;

  private ZelleRegDNoticeBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView regDNoticeBody, @NonNull CheckBox regDNoticeCheck, @NonNull Button regDNoticeContinue) {
    this.rootView = rootView;
    this.regDNoticeBody = regDNoticeBody;
    this.regDNoticeCheck = regDNoticeCheck;
    this.regDNoticeContinue = regDNoticeContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleRegDNoticeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding from this form has a root with no parent, so the caller must add it to a container
    // before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleRegDNoticeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_reg_d_notice_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleRegDNoticeBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reg_d_notice_body;
      TextView regDNoticeBody = ViewBindings.findChildViewById(rootView, id);
      if (regDNoticeBody == null) {
        break missingId;
      }

      id = R.id.reg_d_notice_check;
      CheckBox regDNoticeCheck = ViewBindings.findChildViewById(rootView, id);
      if (regDNoticeCheck == null) {
        break missingId;
      }

      id = R.id.reg_d_notice_continue;
      // The continue button is looked up last, so when the body and check are present but this
      // view is not, the message names reg_d_notice_continue.
      Button regDNoticeContinue = ViewBindings.findChildViewById(rootView, id);
      if (regDNoticeContinue == null) {
        break missingId;
      }

      return new ZelleRegDNoticeBottomSheetBinding((LinearLayout) rootView, regDNoticeBody, regDNoticeCheck, regDNoticeContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
