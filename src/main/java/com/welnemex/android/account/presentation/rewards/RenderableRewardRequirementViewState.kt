/*
 * One requirement row ready to draw; label is optional text beside the name.
 */
package com.welnemex.android.account.presentation.rewards

import com.welnemex.android.account.model.RewardRequirement
import com.welnemex.android.common.ui.StringProvider

data class RenderableRewardRequirementViewState(
    val icon: RewardRequirement.Icon,
    val name: String,
    val isMet: Boolean,
    val label: StringProvider?,
) {
    /**
     * The drawable resource of the icon's enum entry.
     */
    val iconDrawable: Int get() = icon.drawable
}
