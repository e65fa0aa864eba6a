/*
 * Supplies dialog and bottom sheet fragment factories along with the view model factories some of
 * them need. The ask-us and EULA fragment factories get their view model factory through Dagger
 * Lazy, so it is built on the first get() and that Lazy returns the same instance afterwards. The
 * bottom sheet factory receives its four noun view model factories eagerly. The ask-us view model
 * factory gathers conversation, transaction, account, payment, payee and institution use cases
 * plus the Application.
 */
package com.welnemex.grip.module.di

import android.app.Application
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.transaction.usecase.GetTransactionUseCase
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import com.welnemex.grip.eula.EulaDialogViewModel
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
open class DialogDi {

    /**
     * Has no dependencies, and because the binding is unscoped, every injection gets a new
     * DialogFragmentFactory.
     */
    @Provides
    fun dialogFragmentFactory(): DialogFragmentFactory {
        return DialogFragmentFactory()
    }

    /**
     * The lambda delays building AskUsAboutThisNounViewModelFactory, and all of its use case
     * dependencies, until the fragment factory first calls it. Later calls reuse the instance held
     * by this Lazy.
     */
    @Provides
    fun askUsAboutThisNounDialogFragmentFactory(
        askUsAboutThisNounViewModelFactory: Lazy<AskUsAboutThisNounViewModelFactory>
    ): AskUsAboutThisNounDialogFragmentFactory {
        return AskUsAboutThisNounDialogFragmentFactory { askUsAboutThisNounViewModelFactory.get() }
    }

    /**
     * Like the plain dialog factory, this one takes no dependencies, and each injection gets a new
     * instance.
     */
    @Provides
    fun externalTransferAccountDialogFragmentFactory(): ExternalTransferAccountsDialogFragmentFactory {
        return ExternalTransferAccountsDialogFragmentFactory()
    }

    /**
     * The arguments are passed by position, so their order must follow the
     * BottomSheetDialogFragmentFactory constructor. All four noun view model factories are built
     * before the fragment factory is.
     */
    @Provides
    fun bottomSheetDialogFragmentFactory(
        paymentNounViewModelFactory: PaymentNounViewModelFactory,
        accountNounSearchViewModelFactory: AccountNounSearchViewModelFactory,
        transactionNounSearchViewModelFactory: TransactionNounSearchViewModelFactory,
        nounDetailsViewModelFactory: NounDetailsViewModelFactory
    ): BottomSheetDialogFragmentFactory {
        return BottomSheetDialogFragmentFactory(
            paymentNounViewModelFactory,
            accountNounSearchViewModelFactory,
            transactionNounSearchViewModelFactory,
            nounDetailsViewModelFactory
        )
    }


    /**
     * Along with use cases for conversations and attachables, it can look up a transaction, an
     * account, a partial payment, a payee and the payment date configuration, and it also receives
     * the Application.
     */
    @Provides
    fun askUsAboutThisNounViewModelFactory(
        getConversationsUseCase: GetConversationsUseCase,
        addAttachableUseCase: AddAttachableUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        getTransactionUseCase: GetTransactionUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getAccountUseCase: GetAccountUseCase,
        getPartialPaymentUseCase: GetPartialPaymentUseCase,
        getPayeeUseCase: GetPayeeUseCase,
        getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
        dispatchers: DispatcherProvider,
        application: Application
    ): AskUsAboutThisNounViewModelFactory {
        return AskUsAboutThisNounViewModelFactory(
            getConversationsUseCase = getConversationsUseCase,
            addAttachableUseCase = addAttachableUseCase,
            createNewConversationUseCase = createNewConversationUseCase,
            getTransactionUseCase = getTransactionUseCase,
            requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
            getAccountUseCase = getAccountUseCase,
            getPartialPaymentUseCase = getPartialPaymentUseCase,
            getPayeeUseCase = getPayeeUseCase,
            getDateModelPaymentsConfigurationUseCase = getDateModelPaymentsConfigurationUseCase,
            dispatchers = dispatchers,
            application = application
        )
    }

    /**
     * Built only from the dispatchers and the EulaManager, and used lazily by eulaFragmentFactory
     * below.
     */
    @Provides
    fun eulaDialogViewModelFactory(
        dispatchers: DispatcherProvider,
        eulaManager: EulaManager
    ): EulaDialogViewModel.Factory {
        return EulaDialogViewModel.Factory(
            dispatchers = dispatchers,
            eulaManager = eulaManager
        )
    }

    /**
     * Follows the same Lazy pattern as the ask-us factory: the EULA view model factory is created
     * on the first lambda call, not when this fragment factory is created.
     */
    @Provides
    fun eulaFragmentFactory(
        eulaDialogViewModelFactory: Lazy<EulaDialogViewModel.Factory>,
    ): EulaFragmentFactory {
        return EulaFragmentFactory { eulaDialogViewModelFactory.get() }
    }
}
