/*
 * Turns each JSON task event into a TaskEvent by its "type" text. Types that carry no data map
 * straight to their shared objects. Other types are looked up by class simple name in
 * eventClasses, and that class is read from the same node with getAsElement. Anything unmatched
 * becomes a DefaultTaskEvent holding the type, so one unknown event doesn't fail the whole poll.
 * TaskEventsResponseDeserializer uses this converter, through the TaskApi list, for each element
 * of the events array.
 */
package com.welnemex.android.task.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.AccountsCreated
import com.welnemex.android.task.model.AggregationAlreadyInProgress
import com.welnemex.android.task.model.AggregationFailedForAccount
import com.welnemex.android.task.model.AvailableFromTransferAccounts
import com.welnemex.android.task.model.AvailableToTransferAccounts
import com.welnemex.android.task.model.DefaultTaskEvent
import com.welnemex.android.task.model.DepositAccepted
import com.welnemex.android.task.model.DepositRejected
import com.welnemex.android.task.model.InactivatedTransaction
import com.welnemex.android.task.model.InboundExternalTransfersDisabled
import com.welnemex.android.task.model.InvalidFromAccount
import com.welnemex.android.task.model.InvalidToAccount
import com.welnemex.android.task.model.LoginInstitutionNotHandled
import com.welnemex.android.task.model.LoginInteractiveFailed
import com.welnemex.android.task.model.LoginOptionsEncountered
import com.welnemex.android.task.model.LoginQuestions
import com.welnemex.android.task.model.ReviewAccountToAccountTransfer
import com.welnemex.android.task.model.ScheduledTransferAccountsCannotBeEqual
import com.welnemex.android.task.model.ScheduledTransferAccountsRetrievalSuccessful
import com.welnemex.android.task.model.ScheduledTransferCreationSuccessful
import com.welnemex.android.task.model.ScheduledTransferDeletionSuccessful
import com.welnemex.android.task.model.ScheduledTransferGenericError
import com.welnemex.android.task.model.ScheduledTransferModificationUnavailable
import com.welnemex.android.task.model.ScheduledTransferNotFound
import com.welnemex.android.task.model.ScheduledTransferUpdateSuccessful
import com.welnemex.android.task.model.ScheduledTransferUpdated
import com.welnemex.android.task.model.TaskEnded
import com.welnemex.android.task.model.TaskEvent
import com.welnemex.android.task.model.TransactionEnriched
import com.welnemex.android.task.model.TransferClasses
import com.welnemex.android.task.model.UnverifiedExternalAccount
import com.welnemex.android.task.model.VerifyUsernamePassword

/**
 * Reads a task event by its "type": the event class of that name, its fields from the same object.
 * A type this client doesn't know becomes a [DefaultTaskEvent].
 */
class TaskEventDeserializer : JsonNodeDeserializer<TaskEvent>(TaskEvent::class.java) {
    /**
     * The fixed names are checked first and return the object without reading any other field. For
     * example, "TaskEnded" yields TaskEnded, and "LoginQuestions" finds LoginQuestions::class.java
     * and reads that class from this node. An unknown "Foo" yields DefaultTaskEvent("Foo"). The
     * elvis also falls back to DefaultTaskEvent if the lookup or the read gives null.
     */
    override fun deserialize(node: SafeJsonNode): TaskEvent =
        when (val type = node.getText("type")) {
            "TaskEnded" -> TaskEnded
            "InboundExternalTransfersDisabled" -> InboundExternalTransfersDisabled
            "InvalidFromAccount" -> InvalidFromAccount
            "InvalidToAccount" -> InvalidToAccount
            "ScheduledTransferAccountsCannotBeEqual" -> ScheduledTransferAccountsCannotBeEqual
            "ScheduledTransferDeletionSuccessful" -> ScheduledTransferDeletionSuccessful
            "ScheduledTransferModificationUnavailable" -> ScheduledTransferModificationUnavailable
            "ScheduledTransferNotFound" -> ScheduledTransferNotFound
            "UnverifiedExternalAccount" -> UnverifiedExternalAccount
            else -> eventClasses[type]?.let { node.getAsElement(it) } ?: DefaultTaskEvent(type)
        }

    /**
     * Keyed by each class's simpleName, so the server's type string must equal the Kotlin class
     * name exactly. A renamed class stops matching, and its events turn into DefaultTaskEvent. If
     * two names repeat, associateBy keeps the last one. The map is built once, when the
     * deserializer is constructed.
     */
    private val eventClasses: Map<String, Class<out TaskEvent>> = listOf(
        AccountsCreated::class.java,
        AggregationAlreadyInProgress::class.java,
        AggregationFailedForAccount::class.java,
        AvailableFromTransferAccounts::class.java,
        AvailableToTransferAccounts::class.java,
        DepositAccepted::class.java,
        DepositRejected::class.java,
        InactivatedTransaction::class.java,
        LoginInstitutionNotHandled::class.java,
        LoginInteractiveFailed::class.java,
        LoginOptionsEncountered::class.java,
        LoginQuestions::class.java,
        ReviewAccountToAccountTransfer::class.java,
        ScheduledTransferAccountsRetrievalSuccessful::class.java,
        ScheduledTransferCreationSuccessful::class.java,
        ScheduledTransferGenericError::class.java,
        ScheduledTransferUpdateSuccessful::class.java,
        ScheduledTransferUpdated::class.java,
        TransactionEnriched::class.java,
        TransferClasses::class.java,
        VerifyUsernamePassword::class.java,
    ).associateBy { it.simpleName }
}
