/*
 * Supplies Dagger with the view model factories behind a conversation's attach and detail sheets.
 * Each provider method passes its arguments, in order, to one factory's constructor, and Dagger
 * resolves those arguments from other bindings. The payment, account and transaction factories all
 * take the get, add and remove attachable use cases and a dispatcher provider. The details factory
 * takes the noun DAO and lookups for a single transaction, account or partial payment.
 */
package com.welnemex.grip.message

import android.app.Application
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory
import com.welnemex.android.database.conversation.NounDao
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transaction.usecase.GetTransactionUseCase
import com.welnemex.android.transaction.usecase.ObserveDoAccountsHaveTransactionsUseCase
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import dagger.Module
import dagger.Provides

/**
 * The "ask us about this" sheets of a conversation: picking a payment, account or transaction to
 * attach, and the details of an attached one. Unscoped, so each injection builds a new factory.
 */
@Module
class MessageModule {

    /**
     * Passes the Application, the three attachable use cases, the display payment nouns use case
     * and the dispatchers to the constructor, in that order.
     */
    @Provides
    fun providePaymentNounViewModelFactory(
        application: Application,
        getAttachablesUseCase: GetAttachablesUseCase,
        addAttachableUseCase: AddAttachableUseCase,
        removeAttachableUseCase: RemoveAttachableUseCase,
        observeDisplayPaymentNounsUseCase: ObserveDisplayPaymentNounsUseCase,
        dispatchers: DispatcherProvider
    ) = PaymentNounViewModelFactory(
        application,
        getAttachablesUseCase,
        addAttachableUseCase,
        removeAttachableUseCase,
        observeDisplayPaymentNounsUseCase,
        dispatchers
    )

    /**
     * Takes the same first four arguments as the payment factory, then the primary institution,
     * enabled accounts, institutions and sync status model, with the dispatchers last.
     */
    @Provides
    fun provideAccountNounSearchViewModelFactory(
        application: Application,
        getAttachablesUseCase: GetAttachablesUseCase,
        addAttachableUseCase: AddAttachableUseCase,
        removeAttachableUseCase: RemoveAttachableUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        getInstitutionsUseCase: GetInstitutionsUseCase,
        syncStatusModel: SyncStatusModel,
        dispatchers: DispatcherProvider
    ) = AccountNounSearchViewModelFactory(
        application,
        getAttachablesUseCase,
        addAttachableUseCase,
        removeAttachableUseCase,
        observePrimaryInstitutionUseCase,
        observeEnabledDisplayAccountsUseCase,
        getInstitutionsUseCase,
        syncStatusModel,
        dispatchers
    )

    /**
     * Unlike the payment and account factories, this one takes no Application. After the three
     * attachable use cases come the paged query, account threshold, enabled accounts, primary
     * institution, sync and has-transactions use cases, then the dispatchers.
     */
    @Provides
    fun provideTransactionNounSearchViewModelFactory(
        getAttachablesUseCase: GetAttachablesUseCase,
        addAttachableUseCase: AddAttachableUseCase,
        removeAttachableUseCase: RemoveAttachableUseCase,
        observePagedTransactionQueryUseCase: ObservePagedTransactionQueryUseCase,
        isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
        observeDoAccountsHaveTransactionsUseCase: ObserveDoAccountsHaveTransactionsUseCase,
        dispatchers: DispatcherProvider
    ) = TransactionNounSearchViewModelFactory(
        getAttachablesUseCase,
        addAttachableUseCase,
        removeAttachableUseCase,
        observePagedTransactionQueryUseCase,
        isUserOverAccountThresholdUseCase,
        observeEnabledDisplayAccountsUseCase,
        observePrimaryInstitutionUseCase,
        syncAccountsTransactionsUseCase,
        observeDoAccountsHaveTransactionsUseCase,
        dispatchers
    )

    /**
     * Takes none of the attachable use cases; it gets the noun DAO, the transaction, account and
     * partial payment lookups, and the conversations abilities use case. Dagger keys a binding by
     * its return type, so leaving out the provide prefix changes only the name of the generated
     * factory class.
     */
    @Provides
    fun nounDetailsViewModelFactory(
        nounDao: NounDao,
        getTransactionUseCase: GetTransactionUseCase,
        getAccountUseCase: GetAccountUseCase,
        getPartialPaymentUseCase: GetPartialPaymentUseCase,
        observeAllConversationsAbilitiesUseCase: ObserveAllConversationsAbilitiesUseCase,
        dispatchers: DispatcherProvider
    ) = NounDetailsViewModelFactory(
        nounDao,
        getTransactionUseCase,
        getAccountUseCase,
        getPartialPaymentUseCase,
        observeAllConversationsAbilitiesUseCase,
        dispatchers
    )
}
