/*
 * Holds a user's ACH permissions as immutable values: top-level feature switches and a daily
 * limit, plus nested groups saying which batch and record fields can be edited when creating,
 * editing or working with prenotes. Batch create and edit rules share one interface, so callers
 * can check editability field by field without knowing the flow. Provider-specific switches are
 * repeated on the outer class through getters that read the nested object.
 */
package com.welnemex.android.ach.model

import java.math.BigDecimal

data class AchEntitlements(
    val viewBatchListEnabled: Boolean,
    val viewBatchDetailsEnabled: Boolean,
    val viewHistoryListEnabled: Boolean,
    val viewHistoryDetailsEnabled: Boolean,
    val downloadBatchEnabled: Boolean,

    val createNewBatchEnabled: Boolean,
    val createNewRecordEnabled: Boolean,
    val deleteBatchEnabled: Boolean,
    val deletePrenoteBatchEnabled: Boolean,
    val deleteRecordEnabled: Boolean,
    val deletePrenoteRecordEnabled: Boolean,

    val initiateEnabled: Boolean,
    val sameDayInitiateEnabled: Boolean,
    val importEnabled: Boolean,
    val uploadEnabled: Boolean,

    val createRecurringBatchEnabled: Boolean,
    val createTaxPaymentEnabled: Boolean,

    val requireAdditionalApproval: Boolean,
    val dailyLimit: BigDecimal,

    val editBatchEntitlements: EditBatchEntitlements,
    val editPrenoteBatchEntitlements: EditBatchEntitlements,

    val createBatchEntitlements: CreateBatchEntitlements,

    val editRecordEntitlements: EditRecordEntitlements,
    val editPrenoteRecordEntitlements: EditRecordEntitlements,

    val providerSpecificEntitlements: ProviderSpecificEntitlements
) {
    /**
     * These getters read providerSpecificEntitlements on every access, so they always match it;
     * editRestrictedBatchEnabled has no such getter here.
     */
    val posIdEnabled: Boolean get() = providerSpecificEntitlements.posIdEnabled
    val disableTemplateEnabled: Boolean get() = providerSpecificEntitlements.disableTemplateEnabled
    val disablePayTypeEnabled: Boolean get() = providerSpecificEntitlements.disablePayTypeEnabled

    /**
     * Both batch groups implement this, so one form can ask "is field X editable" for either the
     * create or the edit flow.
     */
    interface CreateEditBatchEntitlements {
        val batchNameEditable: Boolean
        val achCompanyNameEditable: Boolean
        val achCompanyIdEditable: Boolean
        val secCodeEditable: Boolean
        val entryDescriptionEditable: Boolean
        val discretionaryDataEditable: Boolean
        val recurringScheduleEditable: Boolean
    }

    data class EditBatchEntitlements(
        override val batchNameEditable: Boolean,
        override val achCompanyNameEditable: Boolean,
        override val achCompanyIdEditable: Boolean,
        override val entryDescriptionEditable: Boolean,
        override val discretionaryDataEditable: Boolean,
        override val recurringScheduleEditable: Boolean,
    ) : CreateEditBatchEntitlements {
        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
         * copy and toString. It starts false, and with a private setter nothing in this class
         * changes it, so edit entitlements report the SEC code as not editable.
         */
        override var secCodeEditable: Boolean = false
            private set
    }

    data class CreateBatchEntitlements(
        override val achCompanyIdEditable: Boolean,
        override val secCodeEditable: Boolean,
        override val entryDescriptionEditable: Boolean,
        override val discretionaryDataEditable: Boolean
    ) : CreateEditBatchEntitlements {
        /**
         * These three are fixed to true when creating a batch; as body properties they also stay
         * out of equals and copy.
         */
        override val batchNameEditable: Boolean = true
        override val achCompanyNameEditable: Boolean = true
        override val recurringScheduleEditable: Boolean = true
    }

    data class EditRecordEntitlements(
        val recipientNameEditable: Boolean,
        val recipientIdEditable: Boolean,
        val recipientAddendaEditable: Boolean,
        val recipientRoutingNumberEditable: Boolean,
        val recipientAccountTypeEditable: Boolean,
        val recipientAccountNumberEditable: Boolean,
        val recipientAmountEditable: Boolean,
        val recipientTransactionTypeEditable: Boolean,
        val statusEditable: Boolean,
        val preNoteEditable: Boolean
    )

    /**
     * The three optional switches default to false, so callers that omit them get those features
     * disabled.
     */
    data class ProviderSpecificEntitlements(
        val editRestrictedBatchEnabled: Boolean,
        val posIdEnabled: Boolean = false,
        val disableTemplateEnabled: Boolean = false,
        val disablePayTypeEnabled: Boolean = false,
    )
}
