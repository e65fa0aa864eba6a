/*
 * Describes where a success screen leads next: either back, or to a navigation action id with its
 * argument bundle.
 */
package com.welnemex.android.common.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

sealed class SuccessNavigation: Parcelable {
    @Parcelize
    object Back: SuccessNavigation()

    @Parcelize
    data class Destination(@IdRes val actionId: Int, val bundle: Bundle): SuccessNavigation()
}
