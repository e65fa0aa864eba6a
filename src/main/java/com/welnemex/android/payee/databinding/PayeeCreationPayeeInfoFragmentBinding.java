/*
 * Binds payee_creation_payee_info_fragment, which has a ScrollView root and one required child,
 * payee_info, bound as a PayeeInfoFieldsBinding; the payee form fields are reached through
 * payeeInfo. bind throws a NullPointerException naming payee_info if that child is absent, and the
 * nested bind throws for any field missing inside it.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.payee.R;

/**
 * Binds payee_creation_payee_info_fragment; every view is required, and bind() throws naming the first one missing.
 */
public final class PayeeCreationPayeeInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PayeeInfoFieldsBinding payeeInfo;

  private PayeeCreationPayeeInfoFragmentBinding(@NonNull ScrollView rootView, @NonNull PayeeInfoFieldsBinding payeeInfo) {
    this.rootView = rootView;
    this.payeeInfo = payeeInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Both inflate overloads end in bind, so the same checks run whether or not a parent is given.
   */
  @NonNull
  public static PayeeCreationPayeeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeCreationPayeeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payee_creation_payee_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeCreationPayeeInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payee_info;
      View payeeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (payeeInfoView == null) {
        break missingId;
      }
      // The nested bind casts payee_info to LinearLayout, so that child must be one.
      PayeeInfoFieldsBinding payeeInfo = PayeeInfoFieldsBinding.bind(payeeInfoView);

      // The root is cast to ScrollView here, unlike FragmentEditPayeeBinding, which expects a
      // FrameLayout.
      return new PayeeCreationPayeeInfoFragmentBinding((ScrollView) rootView, payeeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
