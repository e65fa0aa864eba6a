/*
 * Binds the two-factor settings layout to typed fields so callers reach its views without repeated
 * ID lookups. Either inflate overload builds the view tree from the layout resource and hands the
 * root to bind. bind finds each of the 34 required children by ID and passes them to the private
 * constructor, which stores them in final fields. The layout has a header and list for verified
 * methods, then six groups of container, icon, title, description and setup button. bind throws as
 * soon as any ID is absent, so every binding it returns holds non-null views under the ScrollView
 * that getRoot returns.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding keeps the same views for its whole lifetime.
 */
public final class FragmentSettingsTwoFactorMethodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addAMethodDivider;

  @NonNull
  public final TextView addAMethodHeader;

  /**
   * The six container fields share suffixes with the img, title, description and setup fields
   * below. For example, containerAddEmail, imgAddEmail, titleAddEmail, descriptionAddEmail and
   * setupEmail all end in the same word.
   */
  @NonNull
  public final ConstraintLayout containerAddAuthenticator;

  @NonNull
  public final ConstraintLayout containerAddAuthy;

  @NonNull
  public final ConstraintLayout containerAddEmail;

  @NonNull
  public final ConstraintLayout containerAddFido;

  @NonNull
  public final ConstraintLayout containerAddSymantec;

  @NonNull
  public final ConstraintLayout containerAddVoiceText;

  @NonNull
  public final TextView descriptionAddAuthenticator;

  @NonNull
  public final TextView descriptionAddAuthy;

  @NonNull
  public final TextView descriptionAddEmail;

  @NonNull
  public final TextView descriptionAddFido;

  @NonNull
  public final TextView descriptionAddSymantec;

  @NonNull
  public final TextView descriptionAddVoiceText;

  @NonNull
  public final ImageView imgAddAuthenticator;

  @NonNull
  public final ImageView imgAddAuthy;

  @NonNull
  public final ImageView imgAddEmail;

  @NonNull
  public final ImageView imgAddFido;

  @NonNull
  public final ImageView imgAddSymantec;

  @NonNull
  public final ImageView imgAddVoiceText;

  /**
   * Nothing here sets an adapter on this list, so whoever holds the binding must attach one before
   * any rows can appear.
   */
  @NonNull
  public final RecyclerView listVerifiedMethods;

  @NonNull
  public final Button setupAuthenticator;

  @NonNull
  public final Button setupAuthy;

  @NonNull
  public final Button setupEmail;

  @NonNull
  public final Button setupFido;

  @NonNull
  public final Button setupSymantec;

  @NonNull
  public final Button setupVoiceText;

  @NonNull
  public final TextView titleAddAuthenticator;

  @NonNull
  public final TextView titleAddAuthy;

  @NonNull
  public final TextView titleAddEmail;

  @NonNull
  public final TextView titleAddFido;

  @NonNull
  public final TextView titleAddSymantec;

  @NonNull
  public final TextView titleAddVoiceText;

  @NonNull
  public final TextView verifiedMethodsHeader;

  /**
   * Parameters follow the same order as the fields. bind has already checked each argument for
   * null before calling this, so the constructor repeats no checks.
   */
  private FragmentSettingsTwoFactorMethodsBinding(@NonNull ScrollView rootView,
      @NonNull View addAMethodDivider, @NonNull TextView addAMethodHeader,
      @NonNull ConstraintLayout containerAddAuthenticator,
      @NonNull ConstraintLayout containerAddAuthy, @NonNull ConstraintLayout containerAddEmail,
      @NonNull ConstraintLayout containerAddFido, @NonNull ConstraintLayout containerAddSymantec,
      @NonNull ConstraintLayout containerAddVoiceText,
      @NonNull TextView descriptionAddAuthenticator, @NonNull TextView descriptionAddAuthy,
      @NonNull TextView descriptionAddEmail, @NonNull TextView descriptionAddFido,
      @NonNull TextView descriptionAddSymantec, @NonNull TextView descriptionAddVoiceText,
      @NonNull ImageView imgAddAuthenticator, @NonNull ImageView imgAddAuthy,
      @NonNull ImageView imgAddEmail, @NonNull ImageView imgAddFido,
      @NonNull ImageView imgAddSymantec, @NonNull ImageView imgAddVoiceText,
      @NonNull RecyclerView listVerifiedMethods, @NonNull Button setupAuthenticator,
      @NonNull Button setupAuthy, @NonNull Button setupEmail, @NonNull Button setupFido,
      @NonNull Button setupSymantec, @NonNull Button setupVoiceText,
      @NonNull TextView titleAddAuthenticator, @NonNull TextView titleAddAuthy,
      @NonNull TextView titleAddEmail, @NonNull TextView titleAddFido,
      @NonNull TextView titleAddSymantec, @NonNull TextView titleAddVoiceText,
      @NonNull TextView verifiedMethodsHeader) {
    this.rootView = rootView;
    this.addAMethodDivider = addAMethodDivider;
    this.addAMethodHeader = addAMethodHeader;
    this.containerAddAuthenticator = containerAddAuthenticator;
    this.containerAddAuthy = containerAddAuthy;
    this.containerAddEmail = containerAddEmail;
    this.containerAddFido = containerAddFido;
    this.containerAddSymantec = containerAddSymantec;
    this.containerAddVoiceText = containerAddVoiceText;
    this.descriptionAddAuthenticator = descriptionAddAuthenticator;
    this.descriptionAddAuthy = descriptionAddAuthy;
    this.descriptionAddEmail = descriptionAddEmail;
    this.descriptionAddFido = descriptionAddFido;
    this.descriptionAddSymantec = descriptionAddSymantec;
    this.descriptionAddVoiceText = descriptionAddVoiceText;
    this.imgAddAuthenticator = imgAddAuthenticator;
    this.imgAddAuthy = imgAddAuthy;
    this.imgAddEmail = imgAddEmail;
    this.imgAddFido = imgAddFido;
    this.imgAddSymantec = imgAddSymantec;
    this.imgAddVoiceText = imgAddVoiceText;
    this.listVerifiedMethods = listVerifiedMethods;
    this.setupAuthenticator = setupAuthenticator;
    this.setupAuthy = setupAuthy;
    this.setupEmail = setupEmail;
    this.setupFido = setupFido;
    this.setupSymantec = setupSymantec;
    this.setupVoiceText = setupVoiceText;
    this.titleAddAuthenticator = titleAddAuthenticator;
    this.titleAddAuthy = titleAddAuthy;
    this.titleAddEmail = titleAddEmail;
    this.titleAddFido = titleAddFido;
    this.titleAddSymantec = titleAddSymantec;
    this.titleAddVoiceText = titleAddVoiceText;
    this.verifiedMethodsHeader = verifiedMethodsHeader;
  }

  /**
   * The return type narrows ViewBinding's View to ScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root therefore gets no layout params from a parent, and
   * the caller must attach it wherever it belongs.
   */
  @NonNull
  public static FragmentSettingsTwoFactorMethodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTwoFactorMethodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that its LayoutParams type applies to the root's
    // layout attributes.
    View root = inflater.inflate(R.layout.fragment_settings_two_factor_methods, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional addView. If an ID is missing, the exception comes after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up the required IDs in a fixed order. The first lookup that returns null abandons the
   * rest and leads to a NullPointerException naming that ID. rootView must also be a ScrollView,
   * or the cast before construction throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentSettingsTwoFactorMethodsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives the break and tells
    // the code after the block which lookup failed.
    int id;
    // A break jumps past the return to the code that builds the error. The block itself always
    // ends in a return, so control reaches the throw only through a break.
    missingId: {
      id = R.id.add_a_method_divider;
      View addAMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (addAMethodDivider == null) {
        break missingId;
      }

      id = R.id.add_a_method_header;
      // The generic result is cast to TextView on assignment. A view with this ID but a different
      // type fails with ClassCastException here rather than producing null.
      TextView addAMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (addAMethodHeader == null) {
        break missingId;
      }

      id = R.id.container_add_authenticator;
      ConstraintLayout containerAddAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (containerAddAuthenticator == null) {
        break missingId;
      }

      id = R.id.container_add_authy;
      ConstraintLayout containerAddAuthy = ViewBindings.findChildViewById(rootView, id);
      if (containerAddAuthy == null) {
        break missingId;
      }

      id = R.id.container_add_email;
      ConstraintLayout containerAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerAddEmail == null) {
        break missingId;
      }

      id = R.id.container_add_fido;
      ConstraintLayout containerAddFido = ViewBindings.findChildViewById(rootView, id);
      if (containerAddFido == null) {
        break missingId;
      }

      id = R.id.container_add_symantec;
      ConstraintLayout containerAddSymantec = ViewBindings.findChildViewById(rootView, id);
      if (containerAddSymantec == null) {
        break missingId;
      }

      id = R.id.container_add_voice_text;
      ConstraintLayout containerAddVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (containerAddVoiceText == null) {
        break missingId;
      }

      id = R.id.description_add_authenticator;
      TextView descriptionAddAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddAuthenticator == null) {
        break missingId;
      }

      id = R.id.description_add_authy;
      TextView descriptionAddAuthy = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddAuthy == null) {
        break missingId;
      }

      id = R.id.description_add_email;
      TextView descriptionAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddEmail == null) {
        break missingId;
      }

      id = R.id.description_add_fido;
      TextView descriptionAddFido = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddFido == null) {
        break missingId;
      }

      id = R.id.description_add_symantec;
      TextView descriptionAddSymantec = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddSymantec == null) {
        break missingId;
      }

      id = R.id.description_add_voice_text;
      TextView descriptionAddVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddVoiceText == null) {
        break missingId;
      }

      id = R.id.img_add_authenticator;
      ImageView imgAddAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (imgAddAuthenticator == null) {
        break missingId;
      }

      id = R.id.img_add_authy;
      ImageView imgAddAuthy = ViewBindings.findChildViewById(rootView, id);
      if (imgAddAuthy == null) {
        break missingId;
      }

      id = R.id.img_add_email;
      ImageView imgAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgAddEmail == null) {
        break missingId;
      }

      id = R.id.img_add_fido;
      ImageView imgAddFido = ViewBindings.findChildViewById(rootView, id);
      if (imgAddFido == null) {
        break missingId;
      }

      id = R.id.img_add_symantec;
      ImageView imgAddSymantec = ViewBindings.findChildViewById(rootView, id);
      if (imgAddSymantec == null) {
        break missingId;
      }

      id = R.id.img_add_voice_text;
      ImageView imgAddVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (imgAddVoiceText == null) {
        break missingId;
      }

      // The same null check guards the list. An absent list ID stops bind even though every header
      // and row view was found.
      id = R.id.list_verified_methods;
      RecyclerView listVerifiedMethods = ViewBindings.findChildViewById(rootView, id);
      if (listVerifiedMethods == null) {
        break missingId;
      }

      id = R.id.setup_authenticator;
      Button setupAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (setupAuthenticator == null) {
        break missingId;
      }

      id = R.id.setup_authy;
      Button setupAuthy = ViewBindings.findChildViewById(rootView, id);
      if (setupAuthy == null) {
        break missingId;
      }

      id = R.id.setup_email;
      Button setupEmail = ViewBindings.findChildViewById(rootView, id);
      if (setupEmail == null) {
        break missingId;
      }

      id = R.id.setup_fido;
      Button setupFido = ViewBindings.findChildViewById(rootView, id);
      if (setupFido == null) {
        break missingId;
      }

      id = R.id.setup_symantec;
      Button setupSymantec = ViewBindings.findChildViewById(rootView, id);
      if (setupSymantec == null) {
        break missingId;
      }

      id = R.id.setup_voice_text;
      Button setupVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (setupVoiceText == null) {
        break missingId;
      }

      id = R.id.title_add_authenticator;
      TextView titleAddAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (titleAddAuthenticator == null) {
        break missingId;
      }

      id = R.id.title_add_authy;
      TextView titleAddAuthy = ViewBindings.findChildViewById(rootView, id);
      if (titleAddAuthy == null) {
        break missingId;
      }

      id = R.id.title_add_email;
      TextView titleAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (titleAddEmail == null) {
        break missingId;
      }

      id = R.id.title_add_fido;
      TextView titleAddFido = ViewBindings.findChildViewById(rootView, id);
      if (titleAddFido == null) {
        break missingId;
      }

      id = R.id.title_add_symantec;
      TextView titleAddSymantec = ViewBindings.findChildViewById(rootView, id);
      if (titleAddSymantec == null) {
        break missingId;
      }

      id = R.id.title_add_voice_text;
      TextView titleAddVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (titleAddVoiceText == null) {
        break missingId;
      }

      id = R.id.verified_methods_header;
      TextView verifiedMethodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (verifiedMethodsHeader == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null views.
      return new FragmentSettingsTwoFactorMethodsBinding((ScrollView) rootView, addAMethodDivider,
          addAMethodHeader, containerAddAuthenticator, containerAddAuthy, containerAddEmail,
          containerAddFido, containerAddSymantec, containerAddVoiceText,
          descriptionAddAuthenticator, descriptionAddAuthy, descriptionAddEmail, descriptionAddFido,
          descriptionAddSymantec, descriptionAddVoiceText, imgAddAuthenticator, imgAddAuthy,
          imgAddEmail, imgAddFido, imgAddSymantec, imgAddVoiceText, listVerifiedMethods,
          setupAuthenticator, setupAuthy, setupEmail, setupFido, setupSymantec, setupVoiceText,
          titleAddAuthenticator, titleAddAuthy, titleAddEmail, titleAddFido, titleAddSymantec,
          titleAddVoiceText, verifiedMethodsHeader);
    }
    // id still holds the ID that failed, and getResourceName turns it into package:id/entry form.
    // For example, if title_add_email is absent, id equals R.id.title_add_email, and the message
    // ends in ":id/title_add_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it reaches callers of bind and of both
    // inflate overloads. A layout missing any required ID fails at bind time instead of at first
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
