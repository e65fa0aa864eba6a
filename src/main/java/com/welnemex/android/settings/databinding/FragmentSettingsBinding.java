/*
 * Binds the main settings layout, a FrameLayout with a ProgressView and a settings RecyclerView,
 * to typed fields. inflate builds the view tree, and bind finds both children by ID. It returns a
 * binding only when both exist and otherwise throws a NullPointerException that names the missing
 * resource.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.ProgressView;
import com.welnemex.android.settings.R;

/**
 * The view binding for {@code R.layout.fragment_settings}.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressView loadingView;

    @NonNull
    public final RecyclerView settingsList;

    private FragmentSettingsBinding(@NonNull FrameLayout rootView,
                                    @NonNull ProgressView loadingView, @NonNull RecyclerView settingsList) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.settingsList = settingsList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is invoked on it
     * directly.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root instead of parent, and that root is the
        // view bind must search.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        // loading_view is checked before settings_list, so when both are absent the message names
        // only loading_view.
        missingId: {
            id = R.id.loading_view;
            ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.settings_list;
            RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
            if (settingsList == null) {
                break missingId;
            }

            // Casting requires the layout's root to be a FrameLayout.
            return new FragmentSettingsBinding((FrameLayout) rootView, loadingView, settingsList);
        }
        // The ID left in id by the failing lookup is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
