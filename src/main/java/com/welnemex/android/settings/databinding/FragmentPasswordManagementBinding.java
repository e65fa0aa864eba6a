/*
 * Gives the password management screen typed access to its views under a FrameLayout root. These
 * are a scroll area with current and new password fields, a password rules list with a toggle
 * button, a user name label, a submit footer and a loading indicator. inflate builds the tree from
 * R.layout.fragment_password_management and passes the root to bind. bind resolves eleven child
 * IDs one by one, stopping at the first that is absent and throwing with its resource name, so a
 * returned binding has every field set.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.welnemex.widget.ProgressView;
import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The view binding for {@code R.layout.fragment_password_management}.
 */
public final class FragmentPasswordManagementBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the given root to that class; a layout whose root is
     * another type fails with ClassCastException there.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NestedScrollView contentView;

    /**
     * The TextInputLayout wrapper and its TextInputEditText are found by separate IDs, so each
     * must carry its own ID in the layout; finding the wrapper does not supply the inner field.
     */
    @NonNull
    public final TextInputLayout currentPassword;

    @NonNull
    public final TextInputEditText currentPasswordEditText;

    @NonNull
    public final ProgressView loadingView;

    @NonNull
    public final TextInputLayout newPassword;

    @NonNull
    public final TextInputEditText newPasswordEditText;

    @NonNull
    public final RecyclerView passwordRules;

    @NonNull
    public final Button passwordRulesToggle;

    @NonNull
    public final BodyFooterButtonView submit;

    @NonNull
    public final TextView userName;

    private FragmentPasswordManagementBinding(@NonNull FrameLayout rootView,
                                              @NonNull LinearLayout container, @NonNull NestedScrollView contentView,
                                              @NonNull TextInputLayout currentPassword,
                                              @NonNull TextInputEditText currentPasswordEditText,
                                              @NonNull ProgressView loadingView, @NonNull TextInputLayout newPassword,
                                              @NonNull TextInputEditText newPasswordEditText, @NonNull RecyclerView passwordRules,
                                              @NonNull Button passwordRulesToggle, @NonNull BodyFooterButtonView submit,
                                              @NonNull TextView userName) {
        this.rootView = rootView;
        this.container = container;
        this.contentView = contentView;
        this.currentPassword = currentPassword;
        this.currentPasswordEditText = currentPasswordEditText;
        this.loadingView = loadingView;
        this.newPassword = newPassword;
        this.newPasswordEditText = newPasswordEditText;
        this.passwordRules = passwordRules;
        this.passwordRulesToggle = passwordRulesToggle;
        this.submit = submit;
        this.userName = userName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws at addView, so callers that attach must pass
     * the container.
     */
    @NonNull
    public static FragmentPasswordManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflated root, not parent, comes back for bind; parent is
        // still used to build the root's layout params before the view is added below.
        View root = inflater.inflate(R.layout.fragment_password_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordManagementBinding bind(@NonNull View rootView) {
        int id;
        // The block exits early through break, skipping the constructor, and id keeps the ID being
        // tried; for example, if submit is missing, the first nine lookups succeed, id equals
        // R.id.submit at the break, and user_name is never searched.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content_view;
            NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.current_password;
            TextInputLayout currentPassword = ViewBindings.findChildViewById(rootView, id);
            if (currentPassword == null) {
                break missingId;
            }

            id = R.id.current_password_edit_text;
            TextInputEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordEditText == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.new_password;
            TextInputLayout newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.new_password_edit_text;
            TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEditText == null) {
                break missingId;
            }

            id = R.id.password_rules;
            RecyclerView passwordRules = ViewBindings.findChildViewById(rootView, id);
            if (passwordRules == null) {
                break missingId;
            }

            id = R.id.password_rules_toggle;
            Button passwordRulesToggle = ViewBindings.findChildViewById(rootView, id);
            if (passwordRulesToggle == null) {
                break missingId;
            }

            id = R.id.submit;
            BodyFooterButtonView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; swapping two views of the same
            // type, such as the two TextInputLayouts, would still compile but bind the wrong
            // views.
            return new FragmentPasswordManagementBinding((FrameLayout) rootView, container, contentView,
                    currentPassword, currentPasswordEditText, loadingView, newPassword,
                    newPasswordEditText, passwordRules, passwordRulesToggle, submit, userName);
        }
        // getResourceName yields the package-qualified name, of the form package:id/user_name, so
        // the message identifies the ID rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
