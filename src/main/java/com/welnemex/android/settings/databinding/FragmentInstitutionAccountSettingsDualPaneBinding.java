/*
 * Binds the dual-pane settings layout, a ConstraintLayout with two FragmentContainerView hosts, to
 * typed fields. Both inflate overloads end in bind, which finds each required child by ID in a
 * fixed order. It constructs the binding only after all lookups succeed, so every public field is
 * non-null, and a missing child raises an exception instead.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

/**
 * The view binding for {@code R.layout.fragment_institution_account_settings_dual_pane}.
 */
public final class FragmentInstitutionAccountSettingsDualPaneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView accountSettingsFrame;

    @NonNull
    public final FragmentContainerView institutionSettingsFrame;

    private FragmentInstitutionAccountSettingsDualPaneBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView accountSettingsFrame,
            @NonNull FragmentContainerView institutionSettingsFrame) {
        this.rootView = rootView;
        this.accountSettingsFrame = accountSettingsFrame;
        this.institutionSettingsFrame = institutionSettingsFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstitutionAccountSettingsDualPaneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentInstitutionAccountSettingsDualPaneBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching makes inflate return the new root rather than parent, and
        // bind needs that root; parent still supplies layout params, and addView attaches the view
        // below when requested.
        View root = inflater.inflate(R.layout.fragment_institution_account_settings_dual_pane, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstitutionAccountSettingsDualPaneBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id naming the first missing view; for example, a missing institution frame leaves id
        // equal to R.id.institution_settings_frame.
        missingId: {
            id = R.id.account_settings_frame;
            FragmentContainerView accountSettingsFrame = ViewBindings.findChildViewById(rootView, id);
            if (accountSettingsFrame == null) {
                break missingId;
            }

            id = R.id.institution_settings_frame;
            FragmentContainerView institutionSettingsFrame = ViewBindings.findChildViewById(rootView, id);
            if (institutionSettingsFrame == null) {
                break missingId;
            }

            return new FragmentInstitutionAccountSettingsDualPaneBinding((ConstraintLayout) rootView,
                    accountSettingsFrame, institutionSettingsFrame);
        }
        // getResourceName turns the numeric ID into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
