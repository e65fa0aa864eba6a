/*
 * Builds the data for a scheduled-transfer screen. It loads transfer accounts, bank accounts,
 * institutions, balance settings, external-transfer settings and the primary institution. It wraps
 * each transfer account in a display model and derives a map from each usable source account to
 * its valid destination accounts. The entry point, through a visitor, then decides which transfer
 * to prefill: a stored transfer, or a default one whose source and destination come from a chosen
 * account or from a scan for preferred accounts. All loading goes through runBlocking, so
 * provideData blocks its calling thread until every use case returns.
 */
package com.welnemex.grip.transfer.scheduled

import androidx.core.util.Pair
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.computations.nullable
import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.alert.persistence.AlertDao
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.institution.model.TransferMemoSettings
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.GripApplication
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider
import com.welnemex.grip.loader.dataprovider.InstitutionExternalSettingsDataProvider
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccount
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccountUtils
import com.welnemex.grip.transfer.scheduled.data.LinkedAccountData
import com.welnemex.grip.transfer.scheduled.data.ScheduledTransferData
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate

/**
 * Its dependencies are field-injected from init rather than passed to the constructor, so every
 * lateinit field below is set before any other member can run; entryPoint is the only constructor
 * input and selects the prefill strategy.
 */
class ScheduledTransferDataProvider(private val entryPoint: TransferEntryPoint) :
    DataProvidedLoader.DataProvider<ScheduledTransferData> {
    
    @Inject lateinit var validTransferAccountDataProvider: ValidTransferAccountDataProvider

    @Inject lateinit var accountUtil: AccountUtil

    @Inject lateinit var balanceSettingsProvider: InstitutionBalanceSettingsDataProvider

    @Inject lateinit var externalSettingsProvider: InstitutionExternalSettingsDataProvider

    @Inject lateinit var getAccountsUseCase: GetAccountsUseCase

    @Inject lateinit var getInstitutionsUseCase: GetInstitutionsUseCase

    @Inject lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    @Inject lateinit var transferLocalDataSource: TransferLocalDataSource

    @Inject lateinit var alertDao: AlertDao

    init {
        // Must run before provideData, since any lateinit field read before injection throws
        // UninitializedPropertyAccessException.
        GripApplication.injectableComponent.inject(this)
    }

    /**
     * Each list is keyed by its id with associateBy, so if two items share an id only the last one
     * survives in the map; the three use cases and loadPrimaryInstitution are awaited one after
     * another on the current thread.
     */
    override fun provideData(): ScheduledTransferData {
        val balanceSettings = balanceSettingsProvider.provideData()
        val settings = externalSettingsProvider.provideData()

        return buildScheduledTransferData(
            validTransferAccountDataProvider.provideData().associateBy { it.id },
            runBlocking { getAccountsUseCase.run() }.associateBy { it.id },
            runBlocking { getInstitutionsUseCase.run() }.associateBy { it.id },
            balanceSettings,
            settings,
            loadPrimaryInstitution()
        )
    }

    /**
     * Produces an unsaved transfer with the temporary id, a zero amount, a start-of-day timestamp
     * for today, a one-time frequency and the regular-payment type; an empty side of the pair
     * leaves that account id empty in the transfer.
     */
    private fun buildDefaultTransfer(
        defaultTransferAccounts: Pair<Option<DisplayTransferAccount<*>>, Option<DisplayTransferAccount<*>>>,
    ) = Transfer(
            Transfer.TEMPORARY_TRANSFER_ID,
            defaultTransferAccounts.first.map { it -> it.id() },
            defaultTransferAccounts.second.map { it -> it.id() },
            BigDecimal.ZERO,
            DateUtil.getTimestampAtStartOfDay(LocalDate.now()),
            none(),
            TransferFrequency.Once(),
            TransferType.REGULAR_PAYMENT,
            false,
            false,
            false,
            none(),
    )

    /**
     * Converts raw transfer accounts to display accounts, builds the from-to link map, lets the
     * entry point sanitize it and pick a transfer, and copies fees, cut-off times and messages
     * into the result, turning absent options into null.
     */
    private fun buildScheduledTransferData(
        mapTransferAccounts: Map<TransferAccountId, TransferAccount>,
        accountMap: Map<AccountId, Account>,
        institutionMap: Map<InstitutionId, Institution>,
        balanceSettings: List<InstitutionBalanceSettings>,
        externalTransferSettings: ExternalTransferSettings,
        primaryInstitution: PrimaryInstitution,
    ): ScheduledTransferData {
        // Both maps are filled in the iteration order of mapTransferAccounts, which is the order
        // of the loaded list because associateBy returns a LinkedHashMap; the default-account
        // scans later depend on that order.
        val displayTransferAccounts: MutableMap<TransferAccountId, DisplayTransferAccount<*>> = mutableMapOf()
        val fromToToAccountLinks: MutableMap<TransferAccountId, List<TransferAccountId>> = mutableMapOf()
        for ((_, value) in mapTransferAccounts) {
            // A new visitor is created for every account; it throws for an unrecognized account or
            // for a linked account whose bank account or institution is missing, so a single such
            // account fails the whole load.
            displayTransferAccounts[value.id] =
                value.accept(
                    DisplayTransferAccountCreationVisitor(
                        accountMap,
                        institutionMap,
                        balanceSettings,
                        externalTransferSettings,
                        primaryInstitution.regDSettings,
                        primaryInstitution.transferMemoSettings,
                    ),
                    Unit,
                )
            // Only accounts that list at least one destination become keys, and each destination
            // id is kept only if it resolves to a loaded account flagged isTransferToAccount. For
            // example, A listing [B, C] where B is flagged and C is not loaded gives A -> [B]; if
            // every destination is dropped, A still stays as a key with an empty list.
            if (isValidFromAccount(value)) {
                fromToToAccountLinks[value.id] =
                    value.transferToAccounts.filter { transferAccountId ->
                            isValidToAccount(mapTransferAccounts[transferAccountId])
                        }
            }
        }

        // The visitor receives the unsanitized links; each branch calls the sanitizer itself and
        // returns both the cleaned map and the transfer, which may be null.
        val sanitizedDataThingy = entryPoint.accept(SanitizedTransferConfigurationDataProvider(displayTransferAccounts, fromToToAccountLinks))

        return ScheduledTransferData(
            primaryInstitution.id,
            displayTransferAccounts,
            sanitizedDataThingy.fromAccountToToAccountMap,
            sanitizedDataThingy.transfer,
            externalTransferSettings.outboundFee.orNull(),
            externalTransferSettings.inboundFee.orNull(),
            primaryInstitution.transferFee.orNull(),
            primaryInstitution.abilities.internalTransferCutOffTime.orNull(),
            externalTransferSettings.externalTransferCutOffTime.orNull(),
            primaryInstitution.abilities.internalTransferAdditionalMessage.orNull(),
            externalTransferSettings.externalTransferAdditionalMessage.orNull(),
            primaryInstitution.abilities.schedulableTransfers,
        )
    }

    /**
     * Blocks until the use case returns.
     */
    private fun loadPrimaryInstitution(): PrimaryInstitution = runBlocking { requirePrimaryInstitutionUseCase.run() }

    /**
     * True when the account exists and lists any destination, whether or not those destinations
     * are valid.
     */
    private fun isValidFromAccount(transferAccount: TransferAccount?): Boolean =
        transferAccount != null && !transferAccount.transferToAccounts.isEmpty()

    private fun isValidToAccount(transferAccount: TransferAccount?): Boolean = (transferAccount != null) && (transferAccount.isTransferToAccount)

    private fun presentAsFromAccount(
        fromToToAccountLinks: Map<TransferAccountId, List<TransferAccountId>>,
        transferAccountId: TransferAccountId,
    ): Boolean = transferAccountId in fromToToAccountLinks.keys

    /**
     * Scans every destination list, so the cost grows with the total number of links;
     * presentAsFromAccount, by contrast, is a single key lookup.
     */
    private fun presentAsToAccount(
        fromToToAccountLinks: Map<TransferAccountId, List<TransferAccountId>>,
        transferAccountId: TransferAccountId,
    ): Boolean = fromToToAccountLinks.values.any { transferAccountId in it }

    /**
     * Inner class so it can reach buildDefaultTransfer, getDefaultTransferAccounts and the
     * presence helpers of the outer provider; it runs once per provideData call on the current
     * entry point.
     */
    private inner class SanitizedTransferConfigurationDataProvider(
        private val displayTransferAccounts: Map<TransferAccountId, DisplayTransferAccount<*>>,
        private val fromToToAccountLinks: Map<TransferAccountId, List<TransferAccountId>>,
    ): TransferEntryPoint.Visitor<SanitizedTransferConfigurationData> {
        /**
         * When a stored transfer is found, its own from and to ids are passed to the sanitizer
         * alongside the map; when it is missing, the plain overload is used and the returned
         * transfer stays null.
         */
        override fun visit(fromTransfer: TransferEntryPoint.FromTransfer): SanitizedTransferConfigurationData {
            val transfer: Transfer? = runBlocking { loadTransfer(fromTransfer.transferId) }
            val sanitizedFromAccountToToAccountMap =
                transfer?.let {
                    TransferAccountSanitizer.purgeHiddenFromAndToAccounts(
                        fromToToAccountLinks,
                        displayTransferAccounts,
                        it.fromTransferAccountId.orNull(),
                        it.toTransferAccountId.orNull()
                    )
                } ?: run {
                    TransferAccountSanitizer.purgeHiddenFromAndToAccounts(
                        fromToToAccountLinks,
                        displayTransferAccounts
                    )
                }

            return SanitizedTransferConfigurationData(transfer, sanitizedFromAccountToToAccountMap)
        }

        /**
         * Builds a default transfer around the given bank account without forcing it to be a
         * destination, so it lands on the source side whenever its links allow that.
         */
        override fun visit(fromAccount: TransferEntryPoint.FromAccount): SanitizedTransferConfigurationData {
            val sanitizedFromAccountToToAccountMap =
                TransferAccountSanitizer.purgeHiddenFromAndToAccounts(fromToToAccountLinks, displayTransferAccounts)
            // This lookup uses the unsanitized links, while the returned map is the sanitized one.
            val transfer: Transfer? = this.getTransferGivenAccountId(AccountId(fromAccount.accountId), false)
            return SanitizedTransferConfigurationData(transfer, sanitizedFromAccountToToAccountMap)
        }

        override fun visit(fromNothing: TransferEntryPoint.FromNothing): SanitizedTransferConfigurationData {
            val sanitizedFromAccountToToAccountMap =
                TransferAccountSanitizer.purgeHiddenFromAndToAccounts(fromToToAccountLinks, displayTransferAccounts)
            // Without any starting account, the default transfer is chosen from the sanitized map,
            // using the preferred-account scan in getDefaultTransferAccounts.
            return SanitizedTransferConfigurationData(
                buildDefaultTransfer(
                    getDefaultTransferAccounts(
                        displayTransferAccounts,
                        sanitizedFromAccountToToAccountMap,
                        null,
                        false,
                    ),
                ),
                sanitizedFromAccountToToAccountMap,
            )
        }

        override fun visit(fromExternalTransferAccount: TransferEntryPoint.FromExternalTransferAccount): SanitizedTransferConfigurationData {
            val sanitizedFromAccountToToAccountMap =
                TransferAccountSanitizer.purgeHiddenFromAndToAccounts(fromToToAccountLinks, displayTransferAccounts)
            val transfer = getTransferGivenTransferAccountId(TransferAccountId(fromExternalTransferAccount.transferAccountId))
            return SanitizedTransferConfigurationData(transfer, sanitizedFromAccountToToAccountMap)
        }

        /**
         * Picks the first display account, in map order, linked to the bank account id, and drops
         * it unless it appears somewhere in the links as a source or a destination; in that case
         * the default falls back to the scan with no account. The result is never null.
         */
        private fun getTransferGivenAccountId(accountId: AccountId, forceValidToAccount: Boolean): Transfer {
            var maybeDisplayAccount = Option.fromNullable(
                displayTransferAccounts.values.firstOrNull() {
                    DisplayTransferAccountUtils.hasLinkedAccountId(it, accountId)
                }
            )

            maybeDisplayAccount =
                if (maybeDisplayAccount.isDefined() &&
                    ((presentAsFromAccount(fromToToAccountLinks, maybeDisplayAccount.orNull()!!.id())) ||
                        presentAsToAccount(fromToToAccountLinks, maybeDisplayAccount.orNull()!!.id()))
                ) {
                    maybeDisplayAccount
                } else {
                    none()
                }

            return buildDefaultTransfer(
                getDefaultTransferAccounts(
                    displayTransferAccounts,
                    fromToToAccountLinks,
                    maybeDisplayAccount.orNull()?.id(),
                    forceValidToAccount,
                ),
            )
        }

        /**
         * Starts from a specific transfer account and forces it onto the destination side. If it
         * is not a destination in the links, it falls back to the same default used when there is
         * no starting account. Although the return type is nullable, both paths end in Some, so
         * the result is non-null.
         */
        private fun getTransferGivenTransferAccountId(
            transferAccountId: TransferAccountId,
        ): Transfer? {
            var optionDisplayAccount = Option.fromNullable(
                displayTransferAccounts.values.firstOrNull() {
                    it.id() == transferAccountId
                }
            )
            // the account is only used when it can be transferred to
            optionDisplayAccount =
                if (optionDisplayAccount is Some<DisplayTransferAccount<*>> &&
                    presentAsToAccount(
                        fromToToAccountLinks,
                        optionDisplayAccount.value.id(),
                    )
                ) {
                    optionDisplayAccount
                } else {
                    none()
                }
            var optionDefaultTransfer: Option<Transfer> =
                if (optionDisplayAccount is Some<DisplayTransferAccount<*>>) {
                    optionDisplayAccount.map{
                        val defaultTransferAccounts: Pair<Option<DisplayTransferAccount<*>>, Option<DisplayTransferAccount<*>>> =
                            getDefaultTransferAccounts(
                                displayTransferAccounts,
                                fromToToAccountLinks,
                                transferAccountId,
                                true
                            )
                        buildDefaultTransfer(defaultTransferAccounts)
                    }
                } else {
                    none()
                }

            // Reached when the account was absent or not a valid destination.
            if (optionDefaultTransfer.isEmpty()) {
                optionDefaultTransfer =
                    this@ScheduledTransferDataProvider.buildDefaultTransfer(
                        getDefaultTransferAccounts(
                            displayTransferAccounts,
                            fromToToAccountLinks,
                            null,
                            false
                        )
                    ).some()
            }

            return optionDefaultTransfer.orNull()
        }
    }

    /**
     * A getter, so each access builds a new exception with a fresh stack trace.
     */
    private val unrecognizedAccountIllegalStateException: IllegalStateException
        get() = IllegalStateException("NotRecognizedByClient TransferAccount is not a valid account to choose from.")

    /**
     * The return type allows null, and visit for FromTransfer treats null as a missing transfer.
     */
    private suspend fun loadTransfer(transferId: TransferId): Transfer? = transferLocalDataSource.getTransfer(transferId)

    /**
     * Returns a (from, to) pair of options. With an account id, that account is placed on one side
     * according to a fixed priority and the other side is filled from the links; without one, the
     * display map is scanned for a first source and for preferred destinations. Either side can
     * stay empty when nothing fits.
     */
    private fun getDefaultTransferAccounts(
        displayTransferAccounts: Map<TransferAccountId, DisplayTransferAccount<*>>,
        fromToToAccountLinks: Map<TransferAccountId, List<TransferAccountId>>,
        transferAccountId: TransferAccountId?,
        forceToAccountIfValid: Boolean,
    ): Pair<Option<DisplayTransferAccount<*>>, Option<DisplayTransferAccount<*>>> {
        var fromTransferAccount: Option<DisplayTransferAccount<*>> = none()
        var toTransferAccount: Option<DisplayTransferAccount<*>> = none()

        if (transferAccountId != null) {
            // Throws NullPointerException unless the id is a key of displayTransferAccounts; the
            // callers pass ids taken from that same map.
            val account = displayTransferAccounts[transferAccountId]!!
            val isPresentAsFromAccount = presentAsFromAccount(fromToToAccountLinks, transferAccountId)
            val isPresentAsToAccount = presentAsToAccount(fromToToAccountLinks, transferAccountId)

            // Priority: a forced destination wins first, then a source that
            // shouldDefaultToFromAccount accepts, then any destination, then any source; an
            // account linked nowhere leaves both sides empty.
            if (forceToAccountIfValid && isPresentAsToAccount) {
                toTransferAccount = account.some()
            }
            else if (isPresentAsFromAccount && DisplayTransferAccountUtils.shouldDefaultToFromAccount(account)) {
                fromTransferAccount = account.some()
            }
            else if (isPresentAsToAccount) {
                toTransferAccount = account.some()
            }
            else if (isPresentAsFromAccount) {
                fromTransferAccount = account.some()
            }
        } else {
            var defaultToAccountCount = 0

            for ((_, value) in displayTransferAccounts) {
                // stop once a from account is found and more than one preferred to account has been seen
                if (fromTransferAccount.isDefined() && defaultToAccountCount > 1) {
                    break
                }
                if (fromTransferAccount.isEmpty() && presentAsFromAccount(fromToToAccountLinks, value.id())) {
                    fromTransferAccount = value.some()
                }
                if (presentAsToAccount(fromToToAccountLinks, value.id()) && DisplayTransferAccountUtils.isPreferredAccount(value)) {
                    ++defaultToAccountCount
                    toTransferAccount = value.some()
                }
            }
            // a single preferred to account wins over the from account
            if (defaultToAccountCount == 1) {
                fromTransferAccount = none()
            } else {
                toTransferAccount = none()
            }
        }

        // Fills the missing side from the links: the first source in map order that lists the
        // destination, or the first valid destination of the source; if both sides are empty, they
        // stay empty.
        if (fromTransferAccount.isEmpty()) {
            when (toTransferAccount) {
                is Some -> {
                    fromTransferAccount = findFromForTo(toTransferAccount.value.id(), fromToToAccountLinks, displayTransferAccounts)
                }
                is None -> {
                    fromTransferAccount = toTransferAccount
                }
            }
        } else {
            when (fromTransferAccount) {
                is Some -> {
                    toTransferAccount = findToForFrom(fromTransferAccount.value.id(), fromToToAccountLinks, displayTransferAccounts)
                }
                is None -> {
                    toTransferAccount = fromTransferAccount
                }
            }
        }

        return Pair.create(fromTransferAccount, toTransferAccount)
    }

    /**
     * Chooses a destination for the given source: if exactly one of its linked destinations is
     * preferred, that one is returned; otherwise the first linked destination in display-map order
     * is returned, or none if it has no links or none of its links resolve.
     */
    private fun findToForFrom(
        fromTransferAccountId: TransferAccountId,
        fromToAccountLinkages: Map<TransferAccountId, List<TransferAccountId>>,
        displayTransferAccounts: Map<TransferAccountId, DisplayTransferAccount<*>>,
    ): Option<DisplayTransferAccount<*>> {
        var toTransferAccount: Option<DisplayTransferAccount<*>> = none()
        var defaultToAccountCount = 0

        val toAccounts = LinkedHashMap<TransferAccountId, DisplayTransferAccount<*>>(displayTransferAccounts)
        // retainAll on the keys view removes entries from the copy only, and it keeps the
        // display-map order rather than the order of the link list.
        toAccounts.keys.retainAll(fromToAccountLinkages[fromTransferAccountId] ?: emptyList())

        for ((_, value) in toAccounts) {
            // if multiple default to accounts, then we should take the first to account
            if (defaultToAccountCount > 1) {
                break
            }

            if (toTransferAccount.isEmpty()) {
                toTransferAccount = value.some()
            }
            if (DisplayTransferAccountUtils.isPreferredAccount(value)) {
                ++defaultToAccountCount
                toTransferAccount = value.some()
            }
        }

        var returnable: Option<DisplayTransferAccount<*>> = none()

        if (defaultToAccountCount == 1) {
            returnable = toTransferAccount
        } else if (toAccounts.isNotEmpty()) {
            // Example: linked destinations P, Q, R where Q and R are both preferred give a count
            // of 2, so P, the first entry, is returned.
            returnable = toAccounts.entries.iterator().next().value.some()
        }
        return returnable
    }

    /**
     * Returns the first display account, in map iteration order, whose destination list contains
     * the given id, or none when no source links to it.
     */
    private fun findFromForTo(
        toTransferAccountId: TransferAccountId,
        fromToAccountLinkages: Map<TransferAccountId, List<TransferAccountId>>,
        displayTransferAccounts: Map<TransferAccountId, DisplayTransferAccount<*>>,
    ): Option<DisplayTransferAccount<*>> {
        return displayTransferAccounts.entries.firstNotNullOfOrNull { (key, value) ->
            if (fromToAccountLinkages[key]?.contains(toTransferAccountId) == true) Some(value) else null
        } ?: none()
    }

    /**
     * Turns each kind of transfer account into its display model, attaching the shared settings:
     * linked accounts also get their bank account, institution and display balances, while
     * external accounts get the external-transfer settings.
     */
    private inner class DisplayTransferAccountCreationVisitor(
        val mAccountMap: Map<AccountId, Account>,
        val mInstitutionMap: Map<InstitutionId, Institution>,
        val mBalanceSettings: List<InstitutionBalanceSettings>,
        private val mExternalSettings: ExternalTransferSettings,
        val mRegDSettings: RegDSettings,
        val mTransferMemoSettings: TransferMemoSettings,
    ) : TransferAccount.Visitor<Unit, DisplayTransferAccount<*>> {
        override fun visit(
            account: LinkedTransferAccount,
            t: Unit,
        ): DisplayTransferAccount<*> {
            // Inside nullable.eager, bind() on a null map lookup ends the block with null, and the
            // elvis operator then throws with the linked account id in the message.
            return nullable.eager {
                val bankAccount = mAccountMap[account.accountId].bind()
                val institution = mInstitutionMap[bankAccount.institutionId].bind()

                // Source and destination balances come from separate AccountUtil calls, both using
                // the same balance settings list.
                val linkedTransferFrom = accountUtil.getLinkedTransferFromAccountDisplayBalance(bankAccount, mBalanceSettings)
                val linkedTransferTo = accountUtil.getLinkedTransferToAccountDisplayBalance(bankAccount, mBalanceSettings)
                DisplayTransferAccount.Linked(
                    account,
                    LinkedAccountData(bankAccount, institution),
                    linkedTransferFrom,
                    linkedTransferTo,
                    mRegDSettings,
                    mTransferMemoSettings
                )
            } ?: throw IllegalStateException("No account or institution found for linked transfer account ${account.accountId}")
        }

        override fun visit(
            account: TransferOnlyAccount,
            t: Unit,
        ): DisplayTransferAccount<*> {
            return DisplayTransferAccount.TransferOnly(account, mTransferMemoSettings)
        }

        override fun visit(
            account: ExternalTransferAccount,
            t: Unit,
        ): DisplayTransferAccount<*> {
            return DisplayTransferAccount.External(account, mExternalSettings)
        }

        /**
         * Unrecognized accounts are never converted; reaching this branch fails the whole
         * buildScheduledTransferData call.
         */
        override fun visit(
            account: UnrecognizedTransferAccount,
            t: Unit,
        ): DisplayTransferAccount<*> {
            throw unrecognizedAccountIllegalStateException
        }
    }
}
