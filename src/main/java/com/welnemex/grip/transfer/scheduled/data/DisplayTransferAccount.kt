/*
 * Wraps a transfer account with the data needed to show it as a transfer source or destination, in
 * three variants: linked accounts with balances and Reg D and memo settings, external accounts
 * with their transfer settings, and transfer-only accounts with memo settings. The base class
 * answers the display questions (id, name, number text, secondary-text visibility, transfer types,
 * external flag) by switching on the variant. Because each of those `when` expressions is
 * exhaustive over the sealed class, a new variant must be handled in all of them. Each variant
 * writes itself to a parcel field by field, and its CREATOR must read the fields back in the same
 * order.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import arrow.core.getOrElse
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.institution.model.TransferMemoSettings
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.grip.R

/**
 * T ties each variant to its concrete account model, so `transferAccount` keeps its specific type
 * inside each subclass.
 */
sealed class DisplayTransferAccount<T : TransferAccount> : TransferAccountDisplayData, Parcelable {

    abstract val transferAccount: T

    override fun id(): TransferAccountId = transferAccount.id

    // Transfer-only accounts fall back to the holder name, then to a generic label.
    override fun name(): StringProvider = when (this) {
        is Linked -> account.name.asStringProvider()
        is External -> transferAccount.accountName.asStringProvider()
        is TransferOnly -> transferAccount.accountName.map(String::asStringProvider).getOrElse {
            // If the account name is absent but a holder name exists, the holder name is shown. If
            // both are absent, the R.string.transfer_account label is used.
            transferAccount.accountHolderName.map(String::asStringProvider).getOrElse { genericAccountName() }
        }
    }

    /**
     * View.GONE removes the secondary line from the layout instead of leaving an empty gap, which
     * View.INVISIBLE would do.
     */
    override fun secondaryTextVisibility(): Int {
        return if (hasSecondaryText()) View.VISIBLE else View.GONE
    }

    /**
     * Only a linked account whose type is UNKNOWN hides the secondary text. External and
     * transfer-only accounts always show it.
     */
    private fun hasSecondaryText(): Boolean {
        return when (this) {
            is Linked -> (account.type != AccountType.UNKNOWN)
            is External,
            is TransferOnly -> true
        }
    }

    /**
     * Linked accounts take their number text from the linked account data. The other two variants
     * use the masked number on the transfer account.
     */
    override fun numbers(): StringProvider = when (this) {
        is Linked -> account.numbers.asStringProvider()
        is External -> transferAccount.maskedAccountNumber.asStringProvider()
        is TransferOnly -> transferAccount.maskedAccountNumber.asStringProvider()
    }

    override fun availableTransferTypes(): List<TransferType> = transferAccount.transferTypes

    /**
     * True only for the External variant, so transfer-only accounts count as not external.
     */
    override val isExternal: Boolean
        get() = this is External

    private fun genericAccountName(): StringProvider {
        return StringProvider.stringProviderForResource(R.string.transfer_account)
    }

    data class Linked(
        override val transferAccount: LinkedTransferAccount,
        val account: LinkedAccountData,
        val fromDisplayBalance: DisplayBalance,
        val toDisplayBalance: DisplayBalance,
        val regDSettings: RegDSettings,
        val transferMemoSettings: TransferMemoSettings
    ) : DisplayTransferAccount<LinkedTransferAccount>(), Parcelable {
        /**
         * Fields are written in this order: transfer account, account data, from balance, to
         * balance, Reg D settings, memo settings. createFromParcel reads them in exactly this
         * order, so changing the order on one side without the other corrupts the restored object.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(LinkedTransferAccountParceler) { transferAccount.write(parcel, flags) }
            account.writeToParcel(parcel, flags)
            parcel.writeParcelable(fromDisplayBalance, flags)
            parcel.writeParcelable(toDisplayBalance, flags)
            with(RegDSettingsParceler) { regDSettings.write(parcel, flags) }
            with(TransferMemoSettingsParceler) { transferMemoSettings.write(parcel, flags) }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Linked> {
            override fun createFromParcel(source: Parcel): Linked {
                // Both balances are read with Linked's class loader. The `!!` relies on
                // writeToParcel having written non-null balances and throws if a null comes back.
                return Linked(
                    LinkedTransferAccountParceler.create(source),
                    LinkedAccountData.CREATOR.createFromParcel(source),
                    source.readParcelable<DisplayBalance>(Linked::class.java.classLoader)!!,
                    source.readParcelable<DisplayBalance>(Linked::class.java.classLoader)!!,
                    RegDSettingsParceler.create(source),
                    TransferMemoSettingsParceler.create(source)
                )
            }

            /**
             * Returns an array of nulls, as Parcelable.Creator requires, for the framework to
             * fill.
             */
            override fun newArray(size: Int): Array<Linked?> = arrayOfNulls(size)
        }
    }

    data class External(
        override val transferAccount: ExternalTransferAccount,
        val settings: ExternalTransferSettings
    ) : DisplayTransferAccount<ExternalTransferAccount>(), Parcelable {
        /**
         * The transfer account is written before the settings, matching the read order in
         * createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(ExternalTransferAccountParceler) { transferAccount.write(parcel, flags) }
            with(ExternalTransferSettingsParceler) { settings.write(parcel, flags) }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<External> {
            override fun createFromParcel(source: Parcel): External {
                return External(
                    ExternalTransferAccountParceler.create(source),
                    ExternalTransferSettingsParceler.create(source)
                )
            }

            override fun newArray(size: Int): Array<External?> = arrayOfNulls(size)
        }
    }

    data class TransferOnly(
        override val transferAccount: TransferOnlyAccount,
        val transferMemoSettings: TransferMemoSettings
    ) : DisplayTransferAccount<TransferOnlyAccount>(), Parcelable {
        /**
         * The account is written first and the memo settings second. TransferOnly.createFromParcel
         * must keep this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(TransferOnlyAccountParceler) { transferAccount.write(parcel, flags) }
            with(TransferMemoSettingsParceler) { transferMemoSettings.write(parcel, flags) }
        }

        override fun describeContents(): Int = 0


        companion object CREATOR : Parcelable.Creator<TransferOnly> {
            override fun createFromParcel(source: Parcel): TransferOnly {
                return TransferOnly(
                    TransferOnlyAccountParceler.create(source),
                    TransferMemoSettingsParceler.create(source)
                )
            }

            override fun newArray(size: Int): Array<TransferOnly?> = arrayOfNulls(size)
        }
    }
}
