/*
 * Binds the change-username layout, rooted in a LinearLayout, to its new username field and
 * wrapper, a rules RecyclerView with its toggle button, and a submit footer. Both inflate
 * overloads end in bind, which checks the five children in a fixed order and constructs the
 * binding only when all are present. The first absent child ends the search with a
 * NullPointerException carrying its resource name, so callers never receive a binding with a null
 * field.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The view binding for {@code R.layout.fragment_settings_change_username}.
 */
public final class FragmentSettingsChangeUsernameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText newUsernameEditText;

    @NonNull
    public final TextInputLayout newUsernameLayout;

    @NonNull
    public final BodyFooterButtonView submit;

    @NonNull
    public final RecyclerView usernameRules;

    @NonNull
    public final Button usernameRulesToggle;

    /**
     * Private so that instances come only from bind, after every lookup has returned a view.
     */
    private FragmentSettingsChangeUsernameBinding(@NonNull LinearLayout rootView,
                                                  @NonNull TextInputEditText newUsernameEditText,
                                                  @NonNull TextInputLayout newUsernameLayout, @NonNull BodyFooterButtonView submit,
                                                  @NonNull RecyclerView usernameRules, @NonNull Button usernameRulesToggle) {
        this.rootView = rootView;
        this.newUsernameEditText = newUsernameEditText;
        this.newUsernameLayout = newUsernameLayout;
        this.submit = submit;
        this.usernameRules = usernameRules;
        this.usernameRulesToggle = usernameRulesToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true with a null parent fails at addView, so pass the container
     * when attaching.
     */
    @NonNull
    public static FragmentSettingsChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout's own root; bind needs that
        // root, and the attach, when wanted, happens on the next line.
        View root = inflater.inflate(R.layout.fragment_settings_change_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsChangeUsernameBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so on a break it names the failure; if the edit text
        // and its layout exist but submit does not, the exception reports R.id.submit.
        missingId: {
            id = R.id.new_username_edit_text;
            TextInputEditText newUsernameEditText = ViewBindings.findChildViewById(rootView, id);
            if (newUsernameEditText == null) {
                break missingId;
            }

            id = R.id.new_username_layout;
            TextInputLayout newUsernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (newUsernameLayout == null) {
                break missingId;
            }

            // The submit ID also appears in the password management layout; the search covers only
            // views beneath rootView, so another screen's submit cannot be picked up.
            id = R.id.submit;
            BodyFooterButtonView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.username_rules;
            RecyclerView usernameRules = ViewBindings.findChildViewById(rootView, id);
            if (usernameRules == null) {
                break missingId;
            }

            id = R.id.username_rules_toggle;
            Button usernameRulesToggle = ViewBindings.findChildViewById(rootView, id);
            if (usernameRulesToggle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new FragmentSettingsChangeUsernameBinding((LinearLayout) rootView,
                    newUsernameEditText, newUsernameLayout, submit, usernameRules, usernameRulesToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
