package com.welnemex.android.navigation

import android.app.Application
import android.os.Bundle

public fun AndroidFrameworkDependencies.toParcelable(): ParcelableAndroidFrameworkDependencies =
    ParcelableAndroidFrameworkDependencies(
        entryId = entryId,
        restoringBundle = Bundle().also(::onSave),
    )

public fun ParcelableAndroidFrameworkDependencies.toDomain(
    application: Application,
): AndroidFrameworkDependencies =
    AndroidFrameworkDependencies(
        application = application,
        entryId = entryId,
        restoringBundle = restoringBundle,
    )
