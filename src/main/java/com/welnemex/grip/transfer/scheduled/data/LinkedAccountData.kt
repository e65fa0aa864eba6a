/*
 * LinkedAccountData flattens an Account and its Institution into plain fields so the pair can be
 * written to and read from an Android Parcel by hand. The secondary constructor unwraps the
 * account's Option amounts into nullable private fields, and public properties rewrap them as
 * Options. writeToParcel and Creator.createFromParcel walk the same fields in the same order, so
 * the two must be changed together. Android finds the Creator through the static CREATOR field.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.RegDConfiguration
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import java.math.BigDecimal
import java.time.LocalDate

/**
 * @param minimumDue _nullable_ amount
 * @param payoff _nullable_ amount
 * @param dueDate _nullable_ due date
 * @param paymentDue _nullable_ amount
 * @param creditAvailable _nullable_ amount
 * @param balanceAvailable _nullable_ amount
 */
data class LinkedAccountData(
    private val accountId: String,
    val name: String,
    val numbers: String,
    val type: AccountType,
    private val institutionId: String,
    private val institutionName: String,
    val showInApp: Boolean,
    val sortIndex: Int?,
    val favorite: Boolean,
    val regDConfiguration: RegDConfiguration,
    val balance: BigDecimal,
    private val balanceAvailable: BigDecimal?,
    private val creditAvailable: BigDecimal?,
    private val dueDate: LocalDate?,
    private val paymentDue: BigDecimal?,
    private val minimumDue: BigDecimal?,
    private val payoff: BigDecimal?,
) : Parcelable {
    /**
     * Option fields of the account are turned into nulls with orNull so the primary constructor,
     * and therefore the parcel, only ever handles nullable values.
     */
    constructor(
        account: Account,
        institution: Institution,
    ) : this(
        account.id.id,
        account.name,
        account.numbers,
        account.type,
        institution.id.id,
        institution.name,
        account.showInApp,
        account.sortIndex.orNull(),
        account.favorite,
        account.regDConfiguration,
        account.balance,
        account.availableBalance.orNull(),
        account.availableCredit.orNull(),
        account.paymentDueDate,
        account.paymentDueAmount.orNull(),
        account.minimumPaymentDue.orNull(),
        account.payoffBalance.orNull(),
    )

    /**
     * The id and institution are rebuilt from the stored strings whenever an instance is built, so
     * after unparceling the institution carries only its id and name.
     */
    val id = AccountId(accountId)
    val institution = Institution(InstitutionId(institutionId), institutionName)

    /**
     * Each Option view is None exactly when its backing nullable field is null.
     */
    val availableBalance = balanceAvailable.toOption()

    val availableCredit = creditAvailable.toOption()
    val paymentDueDate = dueDate.toOption()
    val paymentDueAmount = paymentDue.toOption()
    val minimumPaymentDue = minimumDue.toOption()
    val payoffBalance = payoff.toOption()

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Writes must stay in exactly the order createFromParcel reads them; inserting a field in
        // one place and not the other shifts every later read.
        parcel.writeString(accountId)
        parcel.writeString(name)
        parcel.writeString(numbers)
        // The type travels as its enum constant name; reading uses valueOf, which throws
        // IllegalArgumentException if the name matches no constant.
        parcel.writeString(type.name)
        parcel.writeString(institutionId)
        parcel.writeString(institutionName)
        // Booleans are stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (showInApp) 1 else 0)
        // presence flag, followed by the value only when present
        if (sortIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, sortIndex 3 writes 1 then 3, while null writes only 0, and the reader
            // consumes the second int only after seeing a non-zero flag.
            parcel.writeInt(sortIndex)
        }
        parcel.writeInt(if (favorite) 1 else 0)
        // RegDConfigurationParceler.create reads this configuration back at the same position in
        // createFromParcel.
        with(RegDConfigurationParceler) { regDConfiguration.write(parcel, flags) }
        parcel.writeSerializable(balance)
        // writeSerializable records null itself, so these nullable values need no separate
        // presence flag and readSerializable returns null for them.
        parcel.writeSerializable(balanceAvailable)
        parcel.writeSerializable(creditAvailable)
        parcel.writeSerializable(dueDate)
        parcel.writeSerializable(paymentDue)
        parcel.writeSerializable(minimumDue)
        parcel.writeSerializable(payoff)
    }

    /**
     * Each string is read with !!, so a null in any of those positions throws NullPointerException
     * instead of building an instance.
     */
    class Creator : Parcelable.Creator<LinkedAccountData> {
        override fun createFromParcel(parcel: Parcel) =
            LinkedAccountData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AccountType.valueOf(
                    parcel.readString()!!,
                ),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                RegDConfigurationParceler.create(parcel),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?, // balanceAvailable
                parcel.readSerializable() as BigDecimal?, // creditAvailable
                parcel.readSerializable() as LocalDate?, // dueDate
                parcel.readSerializable() as BigDecimal?, // paymentDue
                parcel.readSerializable() as BigDecimal?, // minimumDue
                parcel.readSerializable() as BigDecimal?, // payoff
            )

        override fun newArray(size: Int): Array<LinkedAccountData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, the form Android's Parcelable lookup
         * expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LinkedAccountData> = Creator()
    }
}
