package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

/**
 * One way a code can be delivered for an enrolled method (text, call, Authy app), as a row of the
 * delivery method sheet; [deliveryMethod] pairs the way with the method it belongs to.
 */
data class RenderableDeliveryMethod(
    val enrollmentId: EnrollmentId?,
    @StringRes val title: Int,
    val description: StringProvider,
    val disclosure: StringProvider?,
    val isSelected: Boolean,
    val showDivider: Boolean,
    val deliveryMethod: Pair<DeliveryMethod, TwoFactorEnrolledMethod>,
)
