/*
 * Builds the display rows for the external transfer account list from pending and verified
 * accounts. The init block turns each list into rows through one of two convertToRenderableItem
 * overloads, merges the rows, sorts them by their name-and-number text and then records whether
 * any exist. Both results are fixed at construction, so new data needs a new instance, for example
 * through copy. Pending rows carry their id on the Left of an Either and verified rows on the
 * Right, and only pending rows can show the info icon, which depends on status and the injected
 * clock.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.utils.datetime.isDateInPast
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

data class ExternalTransferAccountListModelState(
	val externalTransferAccounts: List<ExternalTransferAccount>,
	val pendingExternalTransferAccounts: List<PendingExternalTransferAccount>,
	val clock: Clock
) : ExternalTransferAccountListViewState {

	/**
	 * Set once in init from both account lists; the order is alphabetical by the formatted label,
	 * not grouped by kind.
	 */
	override val renderableListItems: List<RenderableExternalTransferAccountListItem>
	override val isEmpty: Boolean

	init {
		val pendingRenderableListItems = pendingExternalTransferAccounts
			.map { convertToRenderableItem(it) }

		val externalRenderableListItems = externalTransferAccounts
			.map { convertToRenderableItem(it) }

		// Pending and verified rows are interleaved by the whole "name (number)" label; sortedBy
		// is stable, so equal labels keep pending rows ahead of verified ones.
		renderableListItems = (pendingRenderableListItems + externalRenderableListItems)
			.sortedBy { it.accountNameAndNumber }

		isEmpty = renderableListItems.isEmpty()
	}

	private fun convertToRenderableItem(pendingExternalTransferAccount: PendingExternalTransferAccount) =
		RenderableExternalTransferAccountListItem(
			id = pendingExternalTransferAccount.id.left(),
			accountNameAndNumber = formatNameAndNumber(
				name = pendingExternalTransferAccount.name,
				number = pendingExternalTransferAccount.maskedAccountNumber
			),
			institutionName = pendingExternalTransferAccount.institutionName,
			isShowingInfo = showPendingInfoIcon(
				depositVerificationStatus = pendingExternalTransferAccount.depositVerificationStatus,
				expirationDate = pendingExternalTransferAccount.expirationDate
			)
		)

	private fun convertToRenderableItem(externalTransferAccount: ExternalTransferAccount) =
		RenderableExternalTransferAccountListItem(
			id = externalTransferAccount.id.right(),
			accountNameAndNumber = formatNameAndNumber(
				name = externalTransferAccount.name,
				number = externalTransferAccount.maskedAccountNumber
			),
			institutionName = externalTransferAccount.institutionName,
			isShowingInfo = false
		)

	/**
	 * Yields "name (X)", where X is whatever maskAccountNumber returns for the number passed in.
	 */
	private fun formatNameAndNumber(
		name: String,
		number: String
	) = "$name (${maskAccountNumber(number)})"

	// Pending accounts show the info icon once they are within three days of expiring.
	private fun showPendingInfoIcon(
		depositVerificationStatus: DepositVerificationStatus,
		expirationDate: Instant?
	): Boolean =
		when (depositVerificationStatus) {
			// For these statuses the icon appears once expiration minus three days is in the past
			// according to isDateInPast and the clock; an account expiring on day 10 shows it from
			// day 7.
			DepositVerificationStatus.PENDING, DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT -> when (expirationDate) {
				// Without an expiration date there is no threshold, so the icon stays hidden.
				null -> false
				else -> expirationDate
					.minus(3, ChronoUnit.DAYS)
					.isDateInPast(clock)
			}
			// Failed or locked-out accounts show the icon whatever their expiration date.
			DepositVerificationStatus.VERIFICATION_FAILED, DepositVerificationStatus.LOCKED_OUT -> true
		}
}
