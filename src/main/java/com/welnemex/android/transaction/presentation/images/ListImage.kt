/*
 * Turns one transaction image, either a provider image or a user upload, into the titles, icon,
 * amount and delete flag that a list row and a sheet show. Every value is computed once, at
 * construction, from the image, its position and the three label texts. Provider images are split
 * into deposit slips and checks by isDepositSlip, which needs a null check number and a positive
 * amount.
 */
package com.welnemex.android.transaction.presentation.images

import androidx.annotation.DrawableRes
import arrow.core.Either
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.DisplayUserImage
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.ProviderImageId
import com.welnemex.android.transaction.model.UserImageId
import java.text.DecimalFormat

data class ListImage(
    val id: Either<UserImageId, ProviderImageId>,
    val oneBasedIndex: Int,
    val image: Either<ProviderImage, DisplayUserImage>,
    private val depositSlipText: String,
    private val checkText: String,
    private val uploadedImageText: String
) {
    /**
     * A check number that is null or empty gives just the check text. Otherwise "1042" gives
     * "Check #1042" when checkText is "Check". An empty check number is not null, so even with a
     * positive amount that image counts as a check.
     */
    val sheetTitle: String = when(image) {
        is Either.Left -> image.value.run {
            if (isDepositSlip()) depositSlipText
            else checkNumber.takeUnless { it.isNullOrEmpty() }?.let { "$checkText #$checkNumber" } ?: checkText
        }
        is Either.Right -> uploadedImageText
    }

    // Same as the sheet title, prefixed with the one-based position, e.g. "1. Uploaded Image"
    val listTitle: String = when(image) {
        is Either.Left -> image.value.run {
            if (isDepositSlip()) {
                "$oneBasedIndex. $depositSlipText"
            } else {
                checkNumber.takeUnless { it.isNullOrEmpty() }
                    ?.let { "$oneBasedIndex. $checkText #$checkNumber" } ?: "$oneBasedIndex. $checkText"
            }
        }
        is Either.Right -> "$oneBasedIndex. $uploadedImageText"
    }

    @DrawableRes
    val icon = when(image) {
        is Either.Left -> {
            if (image.value.isDepositSlip()) R.drawable.icon_receipt_24
            else R.drawable.icon_check_24
        }
        is Either.Right -> R.drawable.icon_assets_24
    }

    /**
     * Only checks with an amount carry one. Deposit slips, checks without an amount and uploads
     * all give null.
     */
    val amount = when(image) {
        is Either.Left -> {
            image.value.amount
                ?.takeUnless { image.value.isDepositSlip() }
                ?.let { formatter.format(it) }
        }
        is Either.Right -> null
    }

    /**
     * Only uploaded images, the Right side, may be deleted.
     */
    val showDelete = image.isRight()

    companion object {
        // One formatter is shared by every instance and set up once, with removeNegativeNotation
        // applied.
        private val formatter: DecimalFormat = DecimalFormatUtil.getDecimalFormatter().also {
            DecimalFormatUtil.removeNegativeNotation(it)
        }
    }
}
