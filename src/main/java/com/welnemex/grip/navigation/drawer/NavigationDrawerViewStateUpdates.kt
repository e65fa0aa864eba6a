/*
 * Builds the navigation drawer's contents for the primary institution and the signed-in user, and
 * adds two shortcuts that open payment screens from the main activity. updateState returns a
 * reducer: when applied to the current NavigationDrawerModelState, it builds a main item list and
 * a footer list, works out the user footer, and copies them into the state. Rows that depend on
 * the institution come from small builders that return null or an empty group when the institution
 * lacks the ability or link. The addIf, addNonNull and addIfHasChildren helpers decide whether
 * each row is added. The main list and the footer appear in the same order as these calls.
 */
package com.welnemex.grip.navigation.drawer

import androidx.navigation.findNavController
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.common.ui.CollapsibleNavigationDrawerListObject
import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institutionlink.usecase.InstitutionConnectionUtil
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.displayName
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.view.UserNavigation
import com.welnemex.grip.R
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.navigation.AccountNavigation
import com.welnemex.grip.navigation.DashboardNavigation
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.navigation.MessageNavigation
import com.welnemex.grip.navigation.SettingNavigation
import com.welnemex.grip.navigation.TransferNavigation
import com.welnemex.grip.navigation.dsl.AppDestinations

/**
 * Looks up the NavController of the fragment_frame view and opens the payments graph starting at
 * its landing screen. The androidx lookup throws if that view is missing or has no NavController,
 * so call this only after the activity's layout is in place.
 */
fun MainActivity.navigateToPaymentsLanding() = findNavController(R.id.fragment_frame).safeNavigate(
    AppDestinations.toPayments,
    PaymentDestinations.Payments.Args(
        startDestination = PaymentsStartDestination.PaymentsLanding
    )
)

/**
 * Opens the ACH payments graph through the same fragment_frame NavController. The Args object is
 * passed as it is, with no values set per call.
 */
fun MainActivity.navigateToAchPayments() = findNavController(R.id.fragment_frame).safeNavigate(
    AppDestinations.toAchPayments,
    AchDestinations.Ach.Args
)

/**
 * Calls creator only when value is true, so a row is not built at all when its condition fails.
 */
internal fun <T : NavigationDrawerListObject> MutableList<T>.addIf(
    value: Boolean,
    creator: () -> T
) {
    if (value) {
        add(creator())
    }
}

/**
 * Calls creator exactly once and adds its result only when it is non-null, which lets each row
 * builder skip itself by returning null.
 */
internal fun <T : NavigationDrawerListObject> MutableList<T>.addNonNull(
    creator: () -> T?
) {
    creator()?.let { add(it) }
}

/**
 * Flattens small collapsible groups so the drawer does not nest a group that holds only one or two
 * rows.
 */
private fun MutableList<NavigationDrawerListObject>.addIfHasChildren(
    creator: () -> CollapsibleNavigationDrawerListObject
) {
    val item = creator()
    // For example, a payments group with two child rows adds those two rows directly, keeping
    // their icons. A group with four children adds one group row whose four children have no
    // icons. An empty group adds nothing.
    when (item.children.size) {
        0 -> { /* no-op */ }
        1, 2 -> {
            // Promote items with one or two children up to top level, otherwise end up
            // with a lot of parent collapse hierarchy clicks
            addAll(item.children)
        }
        else -> {
            // Children inside a collapsible group are shown without icons
            val children = item.children.map { it.copy(icon = null) }

            // The group is copied rather than changed, so the object that creator returned is left
            // as it was.
            add(item.copy(children = children))
        }
    }

}

/**
 * Nothing is computed until the returned lambda is applied to a state, and each call builds new
 * lists. Fields of the incoming state other than navigationItems, footerItems, userAccount and
 * requiresUserProfileUpdate are kept as they are. The Messages badge adds unread conversations
 * only when the institution enables conversations. For example, 2 messages, 1 alert and 4
 * conversations give a badge of 3 when conversations are disabled and 7 when they are enabled.
 */
@Suppress("LongParameterList")
fun updateState(
    institution: PrimaryInstitution,
    unreadMessagesCount: Int,
    unreadAlertsCount: Int,
    unreadConversationsCount: Int,
    activeUser: Option<UserManager.UserEntry>,
    hasMultipleSignedInUsers: Boolean,
    institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    // Used for the credit card features item instead of institutionLinkLauncher
    creditCardFeaturesNavigator: (InstitutionLink, SelectableNavigationItem) -> Unit,
    buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration
): (NavigationDrawerModelState) -> NavigationDrawerModelState = { state ->
    val abilities = institution.abilities
    val unreadCount = unreadMessagesCount +
        unreadAlertsCount +
        if (abilities.conversationsEnabled) unreadConversationsCount else 0

    val navigationItemList = mutableListOf<NavigationDrawerListObject>().apply {
        // Dashboard, Messages and Accounts are added unconditionally and always lead the list, in
        // that order.
        add(
            SelectableNavigationDrawerListObject(
                navigationItem = SelectableNavigationItem.Dashboard,
                icon = R.drawable.icon_dashboard_24,
                nameStringRes = StringProvider.stringProviderForResource(R.string.dashboard),
                clickListener = DashboardNavigation::showDashboard
            )
        )

        // notificationBadgeCount carries the combined unreadCount, not only unread messages.
        add(
            SelectableNavigationDrawerListObject(
                navigationItem = SelectableNavigationItem.Messages,
                icon = R.drawable.icon_inbox_24,
                nameStringRes = StringProvider.stringProviderForResource(R.string.messages),
                notificationBadgeCount = unreadCount,
                clickListener = MessageNavigation::showMessageList
            )
        )

        add(
            SelectableNavigationDrawerListObject(
                navigationItem = SelectableNavigationItem.Accounts,
                icon = R.drawable.icon_wallet_24,
                nameStringRes = StringProvider.stringProviderForResource(R.string.accounts),
                clickListener = AccountNavigation::showAllAccounts
            )
        )

        // Transfers appears when either account-to-account or schedulable transfers is enabled, so
        // one ability is enough.
        addIf(value = abilities.accountToAccountEnabled || abilities.schedulableTransfers) {
            transferNavigationItem()
        }

        // From here on, each optional row is added in the order of these calls, and each is
        // skipped when its builder returns null. Moving a call moves that row in the drawer.
        addNonNull { memberTransferItem(institution, abilities, institutionLinkLauncher) }

        // This row depends on the institution's abilities and the build-time configuration, not on
        // the institution's links.
        addNonNull { rdcDepositItem(abilities, buildTimeLibraryConfiguration) }

        // The payments group goes through addIfHasChildren. It may therefore add nothing, add its
        // one or two children as top-level rows, or add a single collapsible row.
        addIfHasChildren { collapsiblePaymentsItem(abilities, institution, institutionLinkLauncher) }

        addNonNull { formsItem(institution, institutionLinkLauncher) }

        addNonNull { checkProcessingItem(institution, institutionLinkLauncher) }

        addNonNull { brokerageToolsItem(institution, institutionLinkLauncher) }

        addNonNull { brokerageTools2Item(institution, institutionLinkLauncher) }

        addNonNull { invoicesItem(institution, institutionLinkLauncher) }

        addNonNull { debtReliefItem(institution, institutionLinkLauncher) }

        addNonNull { powerSkipItem(institution, institutionLinkLauncher) }

        addNonNull { foreignCurrencyItem(institution, institutionLinkLauncher) }

        addNonNull { payrollProtectionProgramItem(institution, institutionLinkLauncher) }

        // This row opens its link through creditCardFeaturesNavigator rather than
        // institutionLinkLauncher. The two have the same signature, so swapping them still
        // compiles.
        addNonNull { creditCardFeaturesItem(institution, creditCardFeaturesNavigator) }

        addNonNull { powerFormsItem(institution, institutionLinkLauncher) }

        addNonNull { powerMainLoanApplicationItem(institution, institutionLinkLauncher) }

        addNonNull { budgetToolsItem(institution, institutionLinkLauncher) }

        addNonNull { cardControlsItem(institution, institutionLinkLauncher) }

        addNonNull { charitableGivingItem(institution, institutionLinkLauncher) }

        addNonNull { creditScoreItem(institution, institutionLinkLauncher) }

        addNonNull { manageCreditCardItem(institution, institutionLinkLauncher) }

        addNonNull { portfolioManagementItem(institution, institutionLinkLauncher) }

        addNonNull { powerCardControlsItem(institution, institutionLinkLauncher) }

        // Change-address is built directly from the generic link lookup, with no named builder of
        // its own.
        addNonNull {
            institutionLinkItem(institution, InstitutionLinkType.POWER_CHANGE_ADDRESS, SelectableNavigationItem.PowerChangeAddress, institutionLinkLauncher)
        }

        // At most one rewards row is added, even when the institution has both rewards link types.
        addNonNull { rewardsItem(institution, institutionLinkLauncher) }

        // Support is added unconditionally and is always the last row of the main list.
        add(
            SelectableNavigationDrawerListObject(
                navigationItem = SelectableNavigationItem.Support,
                icon = R.drawable.icon_help_24,
                nameStringRes = StringProvider.stringProviderForResource(R.string.support),
                clickListener = InstitutionNavigation::showInstitutionSupport
            )
        )
    }

    val footerItemList = mutableListOf<NavigationDrawerListObject>().apply {
        // The open-account footer row is shown only when InstitutionConnectionUtil reports that
        // the institution's links include an open-account link.
        addIf(value = InstitutionConnectionUtil.hasOpenAccountInstitutionLinks(institution.institutionLinks)) {
            openAccountFooterItem(institution)
        }

        // Settings is always in the footer and is the only footer row not marked isSelectable =
        // false.
        add(
            SelectableNavigationDrawerListObject(
                navigationItem = SelectableNavigationItem.Settings,
                icon = R.drawable.icon_settings_24,
                nameStringRes = StringProvider.stringProviderForResource(R.string.settings),
                clickListener = SettingNavigation::showSettings
            )
        )

        // Switch Profile and Add Profile never both appear. Having several signed-in users takes
        // precedence, and Add Profile is shown only with a single user when the institution
        // enables user switching.
        if (hasMultipleSignedInUsers) {
            add(
                SelectableNavigationDrawerListObject(
                    navigationItem = SelectableNavigationItem.SwitchProfile,
                    icon = R.drawable.icon_people_24,
                    nameStringRes = StringProvider.stringProviderForResource(R.string.switch_profiles),
                    clickListener = UserNavigation::promptSwitchUser,
                    isSelectable = false
                )
            )
        } else if (abilities.switchUserEnabled) {
            add(
                SelectableNavigationDrawerListObject(
                    navigationItem = SelectableNavigationItem.AddProfile,
                    icon = R.drawable.icon_add_person_24,
                    nameStringRes = StringProvider.stringProviderForResource(R.string.add_profile),
                    clickListener = UserNavigation::addUser,
                    isSelectable = false
                )
            )
        }

        // Sign Out is always the last footer row. Its click goes to
        // UserNavigation::promptPasscode.
        add(
            SelectableNavigationDrawerListObject(
                navigationItem = SelectableNavigationItem.SignOut,
                icon = R.drawable.icon_logout_24,
                nameStringRes = StringProvider.stringProviderForResource(R.string.sign_out),
                clickListener = UserNavigation::promptPasscode,
                isSelectable = false
            )
        )
    }

    val navDrawerAccountHolder = when (val safeEntry = activeUser.filter { userEntry -> userEntry.username().isDefined() }) {
        is Some -> safeEntry.value.run {
            // The footer is built only for an active user entry whose username is defined;
            // otherwise userAccount becomes null. The name falls back to the my_profile string
            // when there is no display name. The unmasked username is shown only when several
            // users are signed in.
            NavigationDrawerUserFooterState(
                profilePhotoInfo = profilePhotoInfo(),
                nameText = displayName()?.asStringProvider() ?: StringProvider.stringProviderForResource(R.string.my_profile),
                usernameText = UserEntryUtil.getUnmaskedUsername(this).takeIf { hasMultipleSignedInUsers }?.asStringProvider()
            )
        }
        is None -> null
    }
    state.copy(
        navigationItems = navigationItemList,
        footerItems = footerItemList,
        userAccount = navDrawerAccountHolder,
        requiresUserProfileUpdate = abilities.requiresUserProfile
    )
}

/**
 * Maps a link type to the drawer item that represents it, or null when the type has no drawer row
 * of its own. The when has no else branch, so adding a constant to InstitutionLinkType forces a
 * decision here before the code compiles.
 */
fun InstitutionLinkType.toNavigationItem() = when (this) {
    // ACCOUNT_OPENING, LOAN_ACCOUNT_OPENING, POWER_LOAN_APPLICATION and POWER_SHARE all map to
    // OpenAccount. The reverse mapping from OpenAccount back to a single link type is therefore
    // not unique.
    InstitutionLinkType.ACCOUNT_OPENING -> SelectableNavigationItem.OpenAccount
    InstitutionLinkType.BROKERAGE_TOOLS -> SelectableNavigationItem.BrokerageTools
    InstitutionLinkType.BROKERAGE_TOOLS_2 -> SelectableNavigationItem.BrokerageTools2
    InstitutionLinkType.BUDGET_TOOLS -> SelectableNavigationItem.BudgetTools
    InstitutionLinkType.CARD_CONTROLS -> SelectableNavigationItem.CardControls
    InstitutionLinkType.CHARITABLE_GIVING -> SelectableNavigationItem.CharitableGiving
    InstitutionLinkType.CHECK_PROCESSING -> SelectableNavigationItem.CheckProcessing
    InstitutionLinkType.CREDIT_CARD_FEATURES -> SelectableNavigationItem.CreditCardFeatures
    InstitutionLinkType.CREDIT_SCORE -> SelectableNavigationItem.CreditScore
    InstitutionLinkType.DEBT_RELIEF -> SelectableNavigationItem.DebtRelief
    InstitutionLinkType.FOREIGN_CURRENCY -> SelectableNavigationItem.ForeignCurrency
    InstitutionLinkType.FORMS -> SelectableNavigationItem.Form
    InstitutionLinkType.INVOICES -> SelectableNavigationItem.Invoices
    InstitutionLinkType.LOAN_ACCOUNT_OPENING -> SelectableNavigationItem.OpenAccount
    InstitutionLinkType.MANAGE_CREDIT_CARD -> SelectableNavigationItem.ManageCreditCard
    InstitutionLinkType.PAYROLL_PROTECTION_PROGRAM -> SelectableNavigationItem.PayrollProtectionProgram
    InstitutionLinkType.PORTFOLIO_MANAGEMENT -> SelectableNavigationItem.PortfolioManagement
    InstitutionLinkType.POWER_CARD_CONTROLS -> SelectableNavigationItem.PowerCardControls
    // POWER_CHANGE_ADDRESS maps to the same item that updateState passes when it builds the
    // change-address row, so the two stay consistent.
    InstitutionLinkType.POWER_CHANGE_ADDRESS -> SelectableNavigationItem.PowerChangeAddress
    InstitutionLinkType.POWER_FORMS -> SelectableNavigationItem.PowerForms
    InstitutionLinkType.POWER_MAIN_LOAN_APPLICATION -> SelectableNavigationItem.PowerMainLoanApplication
    InstitutionLinkType.POWER_MAIN_REWARDS -> SelectableNavigationItem.PowerMainRewards
    InstitutionLinkType.POWER_LOAN_APPLICATION -> SelectableNavigationItem.OpenAccount
    InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS -> SelectableNavigationItem.MemberTransfer
    InstitutionLinkType.POWER_SHARE -> SelectableNavigationItem.OpenAccount
    InstitutionLinkType.POWER_SKIP_PAYMENT -> SelectableNavigationItem.PowerSkip
    // RESPONSIVE_BILL_PAY maps to the payment link item rather than to an item named after bill
    // pay.
    InstitutionLinkType.RESPONSIVE_BILL_PAY -> SelectableNavigationItem.PaymentInstitutionLink
    InstitutionLinkType.REWARDS_MAIN -> SelectableNavigationItem.RewardsMain
    // Every type from here to NOT_RECOGNIZED_BY_CLIENT yields null, including BILL_PAY,
    // unrecognised types and several other rewards types.
    InstitutionLinkType.BILL_PAY,
    InstitutionLinkType.CASH_MANAGEMENT,
    InstitutionLinkType.CHECK_REORDERING,
    InstitutionLinkType.CHECK_REORDERING_BY_ACCOUNT,
    InstitutionLinkType.CREDIT_CARD_CONTROLS,
    InstitutionLinkType.CU_REWARDS,
    InstitutionLinkType.DOCUMENTS,
    InstitutionLinkType.DOCUMENTS_BY_ACCOUNT,
    InstitutionLinkType.DOCUMENTS_SETTINGS,
    InstitutionLinkType.E_STATUS_CONNECT,
    InstitutionLinkType.FULL_SERVICE_CREDIT_CARD_PAYMENT,
    InstitutionLinkType.LOAN_PAYMENT,
    InstitutionLinkType.MORTGAGE_SERVICES,
    InstitutionLinkType.NETTELLER,
    InstitutionLinkType.POWER_REWARDS,
    InstitutionLinkType.POWER_CARD_LOCATION_MANAGEMENT,
    InstitutionLinkType.POWER_CD_RENEW,
    InstitutionLinkType.POWER_DOCUMENTS,
    InstitutionLinkType.POWER_NOTICE_SETTINGS,
    InstitutionLinkType.POWER_LOAN,
    InstitutionLinkType.POWER_OVERDRAFT,
    InstitutionLinkType.POWER_PERKS,
    InstitutionLinkType.POWER_PAYMENTS,
    InstitutionLinkType.POWER_WITHDRAW_CHECK,
    InstitutionLinkType.REWARDS,
    InstitutionLinkType.TEXT_BANKING,
    InstitutionLinkType.NOT_RECOGNIZED_BY_CLIENT -> null
}

/**
 * Matches the shape of both the institutionLinkLauncher and creditCardFeaturesNavigator
 * parameters, so either can be passed to any builder below.
 */
private typealias LinkLauncher = (InstitutionLink, SelectableNavigationItem) -> Unit

/**
 * Unlike the link rows, Transfers stays selectable and navigates inside the app through
 * TransferNavigation.
 */
private fun transferNavigationItem() = SelectableNavigationDrawerListObject(
    navigationItem = SelectableNavigationItem.Transfer,
    icon = R.drawable.icon_transfer_24,
    nameStringRes = StringProvider.stringProviderForResource(R.string.transfers),
    clickListener = TransferNavigation::showTransfers
)

/**
 * The row of the institution's first link of [type], named by the link and opened outside the app
 * through [launcher]; null when the institution has no such link.
 */
private fun institutionLinkItem(
    institution: PrimaryInstitution,
    type: InstitutionLinkType,
    item: SelectableNavigationItem,
    launcher: LinkLauncher,
): NavigationDrawerListObject? =
    institution.institutionLinks.firstOrNull { it.type == type }?.let { link ->
        SelectableNavigationDrawerListObject<Any>(
            navigationItem = item,
            icon = R.drawable.icon_link_24,
            nameStringRes = link.title.asStringProvider(),
            clickListener = { launcher(link, item) },
            isSelectable = false,
            isExternal = true
        )
    }

/**
 * Each builder of this form constructs a provider and invokes it at once. The provider is not
 * kept, so it is rebuilt every time the reducer runs.
 */
private fun memberTransferItem(institution: PrimaryInstitution, abilities: InstitutionAbilitiesVo, launcher: LinkLauncher) =
    MemberTransferDrawerItemProvider(institution, abilities, launcher)()

/**
 * Takes the abilities and the build-time configuration but not the institution, so this row cannot
 * depend on the institution's links.
 */
private fun rdcDepositItem(abilities: InstitutionAbilitiesVo, configuration: BuildTimeLibraryConfiguration) =
    RdcDepositDrawerItemProvider(abilities, configuration)()

/**
 * The result is not invoked like the providers above; it is handed to addIfHasChildren, so it must
 * be a collapsible group.
 */
private fun collapsiblePaymentsItem(abilities: InstitutionAbilitiesVo, institution: PrimaryInstitution, launcher: LinkLauncher) =
    PaymentsDrawerObject(abilities, institution, launcher)

private fun formsItem(institution: PrimaryInstitution, launcher: LinkLauncher) = FormsDrawerItemProvider(institution, launcher)()

private fun checkProcessingItem(institution: PrimaryInstitution, launcher: LinkLauncher) = CheckProcessingDrawerItemProvider(institution, launcher)()

private fun brokerageToolsItem(institution: PrimaryInstitution, launcher: LinkLauncher) = BrokerageToolsListObjectProvider(institution, launcher)()

private fun brokerageTools2Item(institution: PrimaryInstitution, launcher: LinkLauncher) = BrokerageTools2ListObjectProvider(institution, launcher)()

/**
 * Used directly as the row, and addNonNull drops it when it is null.
 */
private fun invoicesItem(institution: PrimaryInstitution, launcher: LinkLauncher) = InvoicesDrawerObject(institution, launcher)

/**
 * Like invoicesItem, the constructed object itself is the possibly-null row.
 */
private fun debtReliefItem(institution: PrimaryInstitution, launcher: LinkLauncher) = DebtReliefDrawerObject(institution, launcher)

private fun powerSkipItem(institution: PrimaryInstitution, launcher: LinkLauncher) = PowerSkipNavigationItem(institution, launcher)()

private fun foreignCurrencyItem(institution: PrimaryInstitution, launcher: LinkLauncher) = ForeignCurrencyListObjectProvider(institution, launcher)()

private fun payrollProtectionProgramItem(institution: PrimaryInstitution, launcher: LinkLauncher) =
    PayrollProtectionProgramListObjectProvider(institution, launcher)()

/**
 * The only generic link row wired to the credit card features navigator instead of the usual
 * launcher.
 */
private fun creditCardFeaturesItem(institution: PrimaryInstitution, navigator: LinkLauncher) =
    institutionLinkItem(institution, InstitutionLinkType.CREDIT_CARD_FEATURES, SelectableNavigationItem.CreditCardFeatures, navigator)

private fun powerFormsItem(institution: PrimaryInstitution, launcher: LinkLauncher) = PowerFormsDrawerItemProvider(institution, launcher)()

private fun powerMainLoanApplicationItem(institution: PrimaryInstitution, launcher: LinkLauncher) =
    PowerMainLoanApplicationListObjectProvider(institution, launcher)()

/**
 * Each one-line builder from here on finds the first link of one type and returns null when the
 * institution has none, through institutionLinkItem.
 */
private fun budgetToolsItem(institution: PrimaryInstitution, launcher: LinkLauncher) =
    institutionLinkItem(institution, InstitutionLinkType.BUDGET_TOOLS, SelectableNavigationItem.BudgetTools, launcher)

private fun cardControlsItem(institution: PrimaryInstitution, launcher: LinkLauncher) =
    institutionLinkItem(institution, InstitutionLinkType.CARD_CONTROLS, SelectableNavigationItem.CardControls, launcher)

private fun charitableGivingItem(institution: PrimaryInstitution, launcher: LinkLauncher) =
    institutionLinkItem(institution, InstitutionLinkType.CHARITABLE_GIVING, SelectableNavigationItem.CharitableGiving, launcher)

private fun creditScoreItem(institution: PrimaryInstitution, launcher: LinkLauncher) =
    institutionLinkItem(institution, InstitutionLinkType.CREDIT_SCORE, SelectableNavigationItem.CreditScore, launcher)

private fun manageCreditCardItem(institution: PrimaryInstitution, launcher: LinkLauncher) =
    institutionLinkItem(institution, InstitutionLinkType.MANAGE_CREDIT_CARD, SelectableNavigationItem.ManageCreditCard, launcher)

/**
 * Repeats the link lookup of institutionLinkItem, but its click listener is a
 * PortfolioManagementLinkAction object rather than a lambda that calls the launcher directly.
 */
private fun portfolioManagementItem(institution: PrimaryInstitution, launcher: LinkLauncher): NavigationDrawerListObject? =
    institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.PORTFOLIO_MANAGEMENT }?.let { link ->
        SelectableNavigationDrawerListObject(
            navigationItem = SelectableNavigationItem.PortfolioManagement,
            icon = R.drawable.icon_link_24,
            nameStringRes = link.title.asStringProvider(),
            clickListener = PortfolioManagementLinkAction(launcher, link, SelectableNavigationItem.PortfolioManagement),
            isSelectable = false,
            isExternal = true
        )
    }

/**
 * Follows the same first-matching-link rule as the other generic link rows.
 */
private fun powerCardControlsItem(institution: PrimaryInstitution, launcher: LinkLauncher) =
    institutionLinkItem(institution, InstitutionLinkType.POWER_CARD_CONTROLS, SelectableNavigationItem.PowerCardControls, launcher)

/**
 * REWARDS_MAIN wins when present. For example, an institution with both a REWARDS_MAIN and a
 * POWER_MAIN_REWARDS link shows only the RewardsMain row, while one with only POWER_MAIN_REWARDS
 * shows PowerMainRewards.
 */
private fun rewardsItem(institution: PrimaryInstitution, launcher: LinkLauncher) =
    institutionLinkItem(institution, InstitutionLinkType.REWARDS_MAIN, SelectableNavigationItem.RewardsMain, launcher)
        ?: institutionLinkItem(institution, InstitutionLinkType.POWER_MAIN_REWARDS, SelectableNavigationItem.PowerMainRewards, launcher)

/** The footer row that opens the add-account page with the institution's account opening links. */
@Suppress("UNUSED_PARAMETER")
private fun openAccountFooterItem(institution: PrimaryInstitution) = SelectableNavigationDrawerListObject(
    navigationItem = SelectableNavigationItem.OpenAccount,
    icon = R.drawable.icon_link_24,
    nameStringRes = StringProvider.stringProviderForResource(R.string.open_account),
    clickListener = AccountNavigation::showAddAccount,
    isSelectable = false
)
