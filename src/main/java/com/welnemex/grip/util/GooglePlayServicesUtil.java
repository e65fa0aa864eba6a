package com.welnemex.grip.util;

import android.app.Activity;
import android.content.Context;

import com.welnemex.android.common.ui.welnemex.IntentsKt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

/**
 * Google Play Services
 */
public class GooglePlayServicesUtil {
    /**
     * Passed to the error dialog as the request code for the resolution activity's result.
     */
    private static final int PLAY_SERVICES_REQUEST_CODE = 0;

    @Inject
    public GooglePlayServicesUtil() {
    }

    /**
     * Returns if Google Play Services are installed or not.
     * @param context Context for checking
     * @return True if installed. False if not installed.
     */
    public boolean isInstalled(Context context) {
        // Any status other than SUCCESS counts as not installed, including outdated or disabled
        // services.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    /**
     * Shows an error dialog if Google Play Services are unavailable for a reason the user can resolve.
     * @param context Context for checking
     */
    public void promptToInstall(Context context) {
        // Availability is checked again here instead of reusing an earlier result. SUCCESS is not
        // a user-resolvable error, so no dialog appears when services are ready. Non-resolvable
        // errors also show nothing.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (GoogleApiAvailability.getInstance().isUserResolvableError(result)) {
            showErrorDialog(context, result);
        }
    }

    private void showErrorDialog(Context context, int code) {
        // The cast throws ClassCastException unless the context is an Activity, such as an
        // application context. Callers must pass an Activity.
        GoogleApiAvailability.getInstance().showErrorDialogFragment((Activity) context, code, PLAY_SERVICES_REQUEST_CODE);
    }

    /**
     * Helper function to send user to Play Store to install Google Play Services
     * @param context Context used to open the Play Store
     */
    public void launchInstall(Context context) {
        // Package name of Google Play services.
        IntentsKt.openPlayStore(context, "com.google.android.gms");
    }
}
