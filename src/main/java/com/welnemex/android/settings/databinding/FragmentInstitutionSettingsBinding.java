/*
 * Connects the institution settings layout to typed references for its account list RecyclerView,
 * a constraint Group and a ProgressView. inflate creates the view tree and hands its root to bind.
 * bind searches for the three children in declaration order and only then wraps them with the
 * ConstraintLayout root. A binding therefore never exists with a null field, because the first
 * absent child stops the search and produces a NullPointerException naming its resource.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.ProgressView;
import com.welnemex.android.settings.R;

/**
 * The view binding for {@code R.layout.fragment_institution_settings}.
 */
public final class FragmentInstitutionSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView accountSettingsList;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ProgressView loading;

    private FragmentInstitutionSettingsBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull RecyclerView accountSettingsList,
                                               @NonNull Group contentGroup, @NonNull ProgressView loading) {
        this.rootView = rootView;
        this.accountSettingsList = accountSettingsList;
        this.contentGroup = contentGroup;
        this.loading = loading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstitutionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * without a check.
     */
    @NonNull
    public static FragmentInstitutionSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated view itself; with true,
        // LayoutInflater would return parent and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_institution_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstitutionSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it holds the failed ID; if only
        // loading is absent, the first two lookups pass and the message names R.id.loading.
        missingId: {
            id = R.id.account_settings_list;
            RecyclerView accountSettingsList = ViewBindings.findChildViewById(rootView, id);
            if (accountSettingsList == null) {
                break missingId;
            }

            id = R.id.content_group;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, since the cast fails otherwise.
            return new FragmentInstitutionSettingsBinding((ConstraintLayout) rootView,
                    accountSettingsList, contentGroup, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
