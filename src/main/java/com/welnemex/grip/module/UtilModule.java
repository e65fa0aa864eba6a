/*
 * Declares Dagger bindings for small helpers and for push notification handling. ToastUtil,
 * PlaceUtil and the routing use case are unscoped, so each injection gets a new object. The
 * OneSignal manager is a singleton built over the application context's default SharedPreferences.
 * PushNotificationManager is bound by returning that same singleton, so both types resolve to one
 * shared object.
 */
package com.welnemex.grip.module;

import android.content.Context;
import android.preference.PreferenceManager;

import com.welnemex.android.common.ui.welnemex.ToastUtil;
import com.welnemex.android.settings.persistence.PushNotificationManager;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.notification.PushNotificationRoutingUseCase;
import com.welnemex.grip.util.PlaceUtil;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilModule {

    @Provides
    public ToastUtil toastUtil() {
        return new ToastUtil();
    }

    @Provides
    public PlaceUtil placeUtil() {
        return new PlaceUtil();
    }

    @Provides
    @Singleton
    public OneSignalPushNotificationManager oneSignalPushNotificationManager(@ForApplication Context context,
                                                                             UserManager userManager) {
        return new OneSignalPushNotificationManager(
                PreferenceManager.getDefaultSharedPreferences(context),
                userManager);
    }

    @Provides
    public PushNotificationRoutingUseCase pushNotificationRoutingUseCase(UserLocalDataSource userLocalDataSource) {
        return new PushNotificationRoutingUseCase(userLocalDataSource);
    }

    /**
     * Unscoped itself, but it returns the injected singleton, so this binding never creates a
     * second manager.
     */
    @Provides
    public PushNotificationManager pushNotificationManager(OneSignalPushNotificationManager oneSignalPushNotificationManager) {
        return oneSignalPushNotificationManager;
    }
}
