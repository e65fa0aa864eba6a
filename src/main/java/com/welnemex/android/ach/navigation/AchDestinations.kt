package com.welnemex.android.ach.navigation

import android.annotation.SuppressLint
import android.os.Parcelable
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

object AchDestinations {
    object Ach {
        val id: Int = R.id.ach_destinations_ach

        /**
         * A tablet starts on the dual-pane destination. A phone gets AchBatchList.id(false), which
         * returns the private batch-list ID.
         */
        fun startingDestinationId(isTablet: Boolean) =
            if (isTablet) AchDualPane.id else AchBatchList.id(isTablet)

        @Parcelize
        object Args : Parcelable

        object AchDualPane {
            val id: Int = R.id.ach_destinations_ach_dual_pane
        }

        object AchBatchList {
            /**
             * This is private so that outside callers must go through id(isTablet) and cannot
             * reach the single-pane ID on a tablet.
             */
            private val id: Int = R.id.ach_destinations_ach_batch_list

            /**
             * For example, id(true) returns AchDualPane.id, while id(false) returns the batch-list
             * destination.
             */
            fun id(isTablet: Boolean) = if (isTablet) AchDualPane.id else id

            /**
             * Each action ID here comes from newActionId when this object is first initialized.
             */
            val toActiveAchBatchDetails: Int = newActionId()

            val toHistoricalAchBatchDetails: Int = newActionId()

            val toEditBatch: Int = newActionId()
        }

        object ActiveAchBatchDetails {
            private val id: Int = R.id.ach_destinations_active_batch_details

            /**
             * This follows the same tablet rule as AchBatchList: id(true) gives the dual-pane ID
             * instead of the private one.
             */
            fun id(isTablet: Boolean) = if (isTablet) AchDualPane.id else id

            val toRecipients: Int = newActionId()

            val toInitiateBatch: Int = newActionId()

            @Parcelize
            data class Args(private val parcelableBatch: ParcelableActiveAchBatch) : Parcelable {
                // This lets callers pass the domain batch directly, and it converts the batch to
                // its parcelable form for the primary constructor.
                constructor(selectedActiveAchBatch: ActiveAchBatch) : this(selectedActiveAchBatch.toParcelable())

                // The batch is computed in the initializer from parcelableBatch, so it exists
                // after both construction paths. IgnoredOnParcel keeps it out of the parcel, which
                // carries only parcelableBatch.
                @IgnoredOnParcel
                val batch: ActiveAchBatch = parcelableBatch.toDomain()
            }
        }

        object HistoricalAchBatchDetails {
            private val id: Int = R.id.ach_destinations_historical_batch_details

            fun id(isTablet: Boolean) = if (isTablet) AchDualPane.id else id

            val toRecipients: Int = newActionId()

            @Parcelize
            data class Args(private val parcelableBatch: ParcelableHistoricalAchBatch) : Parcelable {
                constructor(selectedHistoricalAchBatch: HistoricalAchBatch) : this(selectedHistoricalAchBatch.toParcelable())

                @IgnoredOnParcel
                val batch: HistoricalAchBatch = parcelableBatch.toDomain()
            }
        }

        object ActiveAchBatchRecipients {
            val id: Int = R.id.ach_destinations_active_batch_recipients

            @Parcelize
            data class Args(
                private val parcelableBatch: ParcelableActiveAchBatch,
                val totalRecipients: Long,
            ) : Parcelable {
                /**
                 * The count is stored as totalRecipients alongside the converted batch, and the
                 * batch is not consulted for it.
                 */
                constructor(batch: ActiveAchBatch, recipientCount: Long) :
                        this(batch.toParcelable(), recipientCount)

                @IgnoredOnParcel
                val batch: ActiveAchBatch = parcelableBatch.toDomain()
            }
        }

        object HistoricalAchBatchRecipients {
            val id: Int = R.id.ach_destinations_historical_batch_recipients

            @Parcelize
            data class Args(
                private val parcelableBatch: ParcelableHistoricalAchBatch,
                val totalRecipients: Long,
            ) : Parcelable {
                constructor(batch: HistoricalAchBatch, totalRecipients: Long) :
                        this(batch.toParcelable(), totalRecipients)

                @IgnoredOnParcel
                val batch: HistoricalAchBatch = parcelableBatch.toDomain()
            }
        }

        object EditAchBatch {
            val id: Int = R.id.ach_destinations_edit_batch

            /**
             * This suppresses lint's ParcelCreator check for this Parcelize object.
             */
            @SuppressLint("ParcelCreator")
            @Parcelize
            object Args : Parcelable
        }

        object InitiateAchBatchFlow {
            val id: Int = R.id.ach_destinations_initiate_batch_flow

            @Parcelize
            data class Args(
                private val parcelableBatch: ParcelableActiveAchBatch,
                val totalRecipients: Long?,
            ) : Parcelable {
                constructor(batch: ActiveAchBatch, recipientCount: Long?) :
                        this(batch.toParcelable(), recipientCount)

                @IgnoredOnParcel
                val batch: ActiveAchBatch = parcelableBatch.toDomain()
            }

            /**
             * The flow opens on InitiateBatch, which can move on to HighRiskAuthorization through
             * toHighRiskAuthorization.
             */
            val startingDestination: Int = InitiateBatch.id

            object InitiateBatch {
                val id: Int = R.id.ach_destinations_initiate_batch

                val toHighRiskAuthorization: Int = newActionId()
            }

            object HighRiskAuthorization {
                val id: Int = R.id.ach_destinations_initiate_batch_high_risk
            }
        }
    }
}
