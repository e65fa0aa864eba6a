/*
 * Pairs a parcelable dashboard card with the user's currently chosen size, using
 * Parcelize-generated parceling code.
 */
package com.welnemex.android.dashboard.view

import android.os.Parcelable
import com.welnemex.android.dashboard.model.DashboardCardSize
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ParcelableUserDashboardCardConfiguration(
    val card: ParcelableDashboardCard,
    val currentSize: DashboardCardSize
) : Parcelable
