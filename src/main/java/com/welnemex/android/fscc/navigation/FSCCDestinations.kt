/*
 * Defines the destination ids and navigation action ids for a group of payment and autopay
 * screens, along with the argument classes each screen receives. Every argument class implements
 * Parcelable by hand. Each Args writes its fields in writeToParcel and reads them back in the same
 * order in its CREATOR, so both lists must change together whenever a field is added, removed or
 * reordered. Nested sealed types go through writeParcelable, which records the concrete class so
 * that readParcelable can pick the matching subtype's CREATOR. Money and dates travel as
 * Serializable values, and enums travel as their constant names.
 */
package com.welnemex.android.fscc.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Navigation ids and arguments for FSCC feature screens
 */
object FSCCDestinations {

    /**
     * These are the top-level action ids. Each is held in a val, so newActionId runs once when
     * this object is first initialized, and the same value is returned afterwards.
     */
    val toImmediatePayment = newActionId()
    val toCreateAutoPay = newActionId()
    val toManageAutoPay = newActionId()
    val popUpToAccountDetails = newActionId()
    val toCreateExternalTransferAccountProcess = newActionId()

    /**
     * Each screen object pairs its destination resource id with the action ids leaving that screen
     * and the Args it expects.
     */
    object ImmediatePayment {
        val id = R.id.immediate_payment
        val toImmediatePaymentSuccess = newActionId()

        // Carries only the id of the target account.
        data class Args(
            val toAccountId: String
        ) : Parcelable {
            // Zero means the parcel holds no file descriptors.
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The property is non-null, so a null is never written here, and the !! on reading
                // holds for parcels this class produced.
                parcel.writeString(toAccountId)
            }

            // Naming the companion CREATOR exposes it as the static CREATOR field that the
            // Parcelable framework looks up on the class.
            companion object CREATOR : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    // readString yields null if a null string was written, and the !! turns that
                    // into a NullPointerException instead of a null field.
                    return Args(
                        toAccountId = parcel.readString()!!,
                    )
                }

                /**
                 * Returns an array of the requested size with every slot null.
                 */
                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object ImmediatePaymentSuccess {
        val id = R.id.immediate_payment_success
        val toCreateAutopay = newActionId()

        /**
         * Field order in the constructor does not matter for parceling. Only the order in
         * writeToParcel and in createFromParcel must agree.
         */
        data class Args(
            val hasExistingAutopay: Boolean,
            val toAccountId: String,
            val fromAccountInfo: FromAccountInfo,
            val toAccountName: String,
            val toAccountNumbers: String,
            val amount: BigDecimal,
            val effectiveDate: LocalDate,
            val confirmationNumber: String,
        ) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
                parcel.writeInt(if (hasExistingAutopay) 1 else 0)
                parcel.writeString(toAccountId)
                // writeParcelable stores the concrete subclass name before the fields, so both
                // Internal and External round-trip through the one sealed type. The flags are
                // passed down unchanged.
                parcel.writeParcelable(fromAccountInfo, flags)
                parcel.writeString(toAccountName)
                parcel.writeString(toAccountNumbers)
                // BigDecimal and LocalDate are both Serializable, so they go through Java
                // serialization and are cast back on read. If the read order drifted from the
                // write order, those casts would fail with a ClassCastException.
                parcel.writeSerializable(amount)
                parcel.writeSerializable(effectiveDate)
                parcel.writeString(confirmationNumber)
            }

            // Two shapes of source account: Internal holds a name and numbers, while External
            // keeps only masked numbers and adds an institution name. This is a separate type from
            // the FromAccountInfo nested in AutoPaySuccess.Args.
            sealed class FromAccountInfo : Parcelable {
                data class Internal(
                    val name: String,
                    val numbers: String,
                ) : FromAccountInfo() {
                    override fun describeContents(): Int = 0
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(name)
                        parcel.writeString(numbers)
                    }

                    /**
                     * Each subclass has its own CREATOR, which readParcelable finds from the class
                     * name written ahead of the fields.
                     */
                    companion object CREATOR : Parcelable.Creator<Internal> {
                        override fun createFromParcel(parcel: Parcel): Internal {
                            return Internal(
                                name = parcel.readString()!!,
                                numbers = parcel.readString()!!,
                            )
                        }

                        override fun newArray(size: Int): Array<Internal?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * External writes three strings and reads them back in the same order: name,
                 * masked numbers, institution name.
                 */
                data class External(
                    val name: String,
                    val maskedNumbers: String,
                    val institutionName: String,
                ) : FromAccountInfo() {
                    override fun describeContents(): Int = 0
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(name)
                        parcel.writeString(maskedNumbers)
                        parcel.writeString(institutionName)
                    }

                    companion object CREATOR : Parcelable.Creator<External> {
                        override fun createFromParcel(parcel: Parcel): External {
                            return External(
                                name = parcel.readString()!!,
                                maskedNumbers = parcel.readString()!!,
                                institutionName = parcel.readString()!!,
                            )
                        }

                        override fun newArray(size: Int): Array<External?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            // Reads in exactly the written order: int flag, account id, from-account parcelable,
            // account name, account numbers, amount, date, confirmation number.
            companion object CREATOR : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    // The class loader of Args is passed so that readParcelable can load the
                    // nested FromAccountInfo subclass. The !! rejects a parcel that holds null
                    // there.
                    return Args(
                        hasExistingAutopay = parcel.readInt() != 0,
                        toAccountId = parcel.readString()!!,
                        fromAccountInfo = parcel.readParcelable(Args::class.java.classLoader)!!,
                        toAccountName = parcel.readString()!!,
                        toAccountNumbers = parcel.readString()!!,
                        amount = parcel.readSerializable() as BigDecimal,
                        effectiveDate = parcel.readSerializable() as LocalDate,
                        confirmationNumber = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object CreateAutoPay {
        val id = R.id.create_auto_pay
        val toAutoPaySuccess = newActionId()

        data class Args(
            val toAccountId: String
        ) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(toAccountId)
            }

            companion object CREATOR : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    return Args(
                        toAccountId = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object AutoPaySuccess {
        /**
         * The constants travel as their name strings, so renaming one makes AutoPayType.valueOf
         * throw IllegalArgumentException when it reads a name that no longer exists.
         */
        enum class AutoPayType {
            MANAGE,
            CREATE
        }

        val id = R.id.auto_pay_success
        /**
         * Both CreateAutoPay and ManageAutoPay declare their own toAutoPaySuccess action, and this
         * screen's Args carries autoPayType alongside them.
         */
        val toManageAutoPay = newActionId()

        /**
         * Its FromAccountInfo is declared again below as a distinct class, so a value built for
         * ImmediatePaymentSuccess cannot be passed here without converting it.
         */
        data class Args(
            val fromAccountInfo: FromAccountInfo,
            val toAccountName: String,
            val toAccountNumbers: String,
            val toAccountId: String,
            val paymentType: PaymentType,
            val autoPayType: AutoPayType,
        ) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(fromAccountInfo, flags)
                parcel.writeString(toAccountName)
                parcel.writeString(toAccountNumbers)
                parcel.writeString(toAccountId)
                // writeParcelable adds the class name, which tells the reader which of the three
                // PaymentType variants to rebuild.
                parcel.writeParcelable(paymentType, flags)
                // Only the enum's name is written, and it is restored with valueOf on read.
                parcel.writeString(autoPayType.name)
            }

            // Same two shapes and the same parcel layout as the FromAccountInfo in
            // ImmediatePaymentSuccess.Args, but a separate class.
            sealed class FromAccountInfo : Parcelable {
                data class Internal(
                    val name: String,
                    val numbers: String,
                ) : FromAccountInfo() {
                    override fun describeContents(): Int = 0
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(name)
                        parcel.writeString(numbers)
                    }

                    companion object CREATOR : Parcelable.Creator<Internal> {
                        override fun createFromParcel(parcel: Parcel): Internal {
                            return Internal(
                                name = parcel.readString()!!,
                                numbers = parcel.readString()!!,
                            )
                        }

                        override fun newArray(size: Int): Array<Internal?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                data class External(
                    val name: String,
                    val maskedNumbers: String,
                    val institutionName: String,
                ) : FromAccountInfo() {
                    override fun describeContents(): Int = 0
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(name)
                        parcel.writeString(maskedNumbers)
                        parcel.writeString(institutionName)
                    }

                    companion object CREATOR : Parcelable.Creator<External> {
                        override fun createFromParcel(parcel: Parcel): External {
                            return External(
                                name = parcel.readString()!!,
                                maskedNumbers = parcel.readString()!!,
                                institutionName = parcel.readString()!!,
                            )
                        }

                        override fun newArray(size: Int): Array<External?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    // Order must match writeToParcel: from-account, account name, account numbers,
                    // account id, payment type, autopay type.
                    return Args(
                        fromAccountInfo = parcel.readParcelable(Args::class.java.classLoader)!!,
                        toAccountName = parcel.readString()!!,
                        toAccountNumbers = parcel.readString()!!,
                        toAccountId = parcel.readString()!!,
                        paymentType = parcel.readParcelable(Args::class.java.classLoader)!!,
                        autoPayType = AutoPayType.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Two variants are fieldless singletons and one carries an explicit amount. Each variant
         * supplies its own CREATOR.
         */
        sealed class PaymentType : Parcelable {
            object MinimumAmountDue : PaymentType() {
                override fun describeContents(): Int = 0
                /**
                 * The singleton has no fields, yet it writes a placeholder int. Its CREATOR reads
                 * and discards that int, so the write and read sides stay matched.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<MinimumAmountDue> {
                    override fun createFromParcel(parcel: Parcel): MinimumAmountDue {
                        parcel.readInt()
                        // Returns the existing singleton rather than a new instance, so equality
                        // checks and when branches still match after unparceling.
                        return MinimumAmountDue
                    }

                    override fun newArray(size: Int): Array<MinimumAmountDue?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object StatementBalance : PaymentType() {
                override fun describeContents(): Int = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Follows the same placeholder-int pattern as MinimumAmountDue.
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<StatementBalance> {
                    override fun createFromParcel(parcel: Parcel): StatementBalance {
                        parcel.readInt()
                        // Returns the shared instance after skipping the placeholder.
                        return StatementBalance
                    }

                    override fun newArray(size: Int): Array<StatementBalance?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * This is the only variant carrying data. The amount is serialized and cast back to
             * BigDecimal on read.
             */
            data class OtherAmount(val amount: BigDecimal) : PaymentType() {
                override fun describeContents(): Int = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(amount)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<OtherAmount> {
                        override fun createFromParcel(parcel: Parcel): OtherAmount {
                            return OtherAmount(parcel.readSerializable() as BigDecimal)
                        }

                        override fun newArray(size: Int): Array<OtherAmount?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }
    }

    object ManageAutoPay {
        val id = R.id.manage_auto_pay
        /**
         * As in CreateAutoPay, the action from this screen leads to AutoPaySuccess.
         */
        val toAutoPaySuccess = newActionId()

        /**
         * Like CreateAutoPay.Args, this passes only the target account id, with the same non-null
         * string handling.
         */
        data class Args(
            val toAccountId: String
        ) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(toAccountId)
            }

            companion object CREATOR : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    return Args(
                        toAccountId = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
