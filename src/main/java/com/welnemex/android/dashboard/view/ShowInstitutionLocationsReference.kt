/*
 * Exposes showInstitutionLocations of one bound DashboardFragment as a no-argument () -> Unit
 * callback that returns nothing.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowInstitutionLocationsReference(receiver: Any?) :
        FunctionReferenceImpl(0, receiver, DashboardFragment::class.java, "showInstitutionLocations", "showInstitutionLocations()V", 0),
        () -> Unit {
    override fun invoke() {
        (receiver as DashboardFragment).showInstitutionLocations()
    }
}
