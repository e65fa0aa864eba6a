/*
 * Builds the List<DatabaseTable> binding by resolving 49 table providers and passing the tables,
 * in a fixed order, to the module's provideTableList; the non-null result is returned. The
 * constructor and create() only store providers, so no table object is made until get() runs.
 * get() then asks every provider, left to right, before the module is called. The static
 * provideTableList does the same last step for callers that already hold the tables. Adding or
 * removing a table means changing the fields, the constructor, create(), get() and the static
 * method together, keeping one parameter order throughout.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.entitlements.UserEntitlementsTable;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.database.network.TokenTable;
import com.welnemex.android.database.organization.OrganizationSummaryTable;
import com.welnemex.android.database.organization.OrganizationUserTable;
import com.welnemex.android.database.payee.BillTable;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.database.payment.FuturePaymentTable;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.database.transaction.TransactionTable;
import com.welnemex.android.database.transfer.TransferTable;
import com.welnemex.android.database.transferaccount.TransferAccountTable;
import com.welnemex.android.database.travelnotice.TravelNoticeTable;
import com.welnemex.android.database.user.UserPreferencesTable;
import com.welnemex.android.database.user.UserTable;
import com.welnemex.android.database.framework.table.DatabaseTable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the injection graph calls get() whenever a
 * List<DatabaseTable> is needed. The module makes the list itself; this class only gathers its
 * inputs.
 */
public final class DatabaseConfigurationModule_ProvideTableListFactory implements Factory<List<DatabaseTable>> {
  /**
   * Module whose provideTableList builds the list. It is not checked here, so a null module fails
   * with NullPointerException at the first get(), not at construction.
   */
  private final DatabaseConfigurationModule module;

  /**
   * First of 49 table providers. The fields follow the module method's parameter order, which the
   * constructor, create(), get() and the static provideTableList also use.
   */
  private final Provider<UserTable> userTableProvider;

  /**
   * Each field holds a provider, not its table, so a table is not resolved until get() runs and
   * may be resolved again on every later call.
   */
  private final Provider<InstitutionTable> institutionTableProvider;

  /**
   * AccountToCardTable comes from the paymentcard package but is input three, well ahead of
   * CardTable at eighteen. Positions are set by the module's parameter list, not by package.
   */
  private final Provider<AccountToCardTable> accountToCardTableProvider;

  /**
   * AccountTable and AccountEntitlementsTable, from the account package, are inputs four and five.
   * The ACH and user entitlements tables near the end are separate types from other packages.
   */
  private final Provider<AccountTable> accountTableProvider;

  private final Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;

  /**
   * MerchantTable and AlertTable are inputs six and seven. If a provider throws while building
   * either one, get() stops before BillTable or any later table is resolved.
   */
  private final Provider<MerchantTable> merchantTableProvider;

  private final Provider<AlertTable> alertTableProvider;

  /**
   * BillTable, input eight, shares the payee package with PayeeTable at input forty-five. The two
   * reach the module as separate arguments, each in its own position.
   */
  private final Provider<BillTable> billTableProvider;

  /**
   * TransactionTable is one of three transaction-package tables, with TagTable and
   * TransactionImageTable at inputs fourteen and fifteen. TransactionImageTable is also the table
   * type taken by the transaction image DAO factory in this package.
   */
  private final Provider<TransactionTable> transactionTableProvider;

  /**
   * MessageTable, input ten, is a different type from ConversationMessagesTable at input
   * twenty-eight. They are imported from the message and conversation packages respectively.
   */
  private final Provider<MessageTable> messageTableProvider;

  /**
   * ExternalTransferAccountTable and the PendingExternalTransferAccountTable after it come from
   * different packages and are distinct inputs, eleven and twelve. The pending local data source
   * elsewhere in this package is built from a DAO, not from this provider.
   */
  private final Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider;

  private final Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider;

  /**
   * PaymentTable and FuturePaymentTable both come from the payment package but sit far apart, at
   * inputs thirteen and thirty-three. FuturePaymentTable falls among the conversation tables.
   */
  private final Provider<PaymentTable> paymentTableProvider;

  private final Provider<TagTable> tagTableProvider;

  private final Provider<TransactionImageTable> transactionImageTableProvider;

  /**
   * DepositTable and DepositAccountTable, from the deposit package, are passed side by side as
   * inputs sixteen and seventeen.
   */
  private final Provider<DepositTable> depositTableProvider;

  private final Provider<DepositAccountTable> depositAccountTableProvider;

  private final Provider<CardTable> cardTableProvider;

  /**
   * TransferAccountTable and TransferTable, each from its own package, are inputs nineteen and
   * twenty. They are distinct types from the external transfer account tables at eleven and
   * twelve.
   */
  private final Provider<TransferAccountTable> transferAccountTableProvider;

  private final Provider<TransferTable> transferTableProvider;

  /**
   * The four document tables (institution settings, per-account settings, all-accounts settings
   * and documents) are inputs twenty-one and twenty-four to twenty-six. UserPreferencesTable and
   * InstitutionLinkTable sit between them because the module's parameter order puts them there.
   */
  private final Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider;

  private final Provider<UserPreferencesTable> userPreferencesTableProvider;

  /**
   * InstitutionLinkTable is input twenty-three. InstitutionTable, from a separate package, is
   * input two.
   */
  private final Provider<InstitutionLinkTable> institutionLinkTableProvider;

  private final Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider;

  private final Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;

  private final Provider<DocumentsTable> documentsTableProvider;

  /**
   * The token DAO factory in this package also takes a Provider<TokenTable>. Whether the list and
   * that DAO share one TokenTable object depends on how the TokenTable binding is scoped, not on
   * either factory.
   */
  private final Provider<TokenTable> tokenTableProvider;

  /**
   * Conversation-package tables run from here, input twenty-eight, through the conversations
   * abilities table at thirty-seven, with FuturePaymentTable between them at thirty-three.
   */
  private final Provider<ConversationMessagesTable> conversationMessagesTableProvider;

  private final Provider<ConversationsTable> conversationsTableProvider;

  private final Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;

  private final Provider<AgentTable> agentTableProvider;

  private final Provider<AttachmentTable> attachmentTableProvider;

  private final Provider<FuturePaymentTable> futurePaymentTableProvider;

  /**
   * ChooseNounTable and NounTable, inputs thirty-four and thirty-six, are split by AutoReplyTable.
   * Keep that spacing when matching get() against the module's parameters.
   */
  private final Provider<ChooseNounTable> chooseNounTableProvider;

  private final Provider<AutoReplyTable> autoReplyTableProvider;

  private final Provider<NounTable> nounTableProvider;

  private final Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;

  private final Provider<TravelNoticeTable> travelNoticeTableProvider;

  /**
   * The three dashboard tables (available cards, card configurations and dashboard configuration)
   * are inputs thirty-nine to forty-one, just after TravelNoticeTable at thirty-eight.
   */
  private final Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;

  private final Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;

  private final Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;

  /**
   * DeletionTable, input forty-two, is imported from the conversation package but comes after the
   * dashboard tables, so the conversation tables are not one block in the parameter list.
   */
  private final Provider<DeletionTable> deletionTableProvider;

  /**
   * AuthenticatedFormTable and AuthenticatedFormSubmissionTable, also from the conversation
   * package, are inputs forty-three and forty-four, with the form before its submissions.
   */
  private final Provider<AuthenticatedFormTable> authenticatedFormTableProvider;

  private final Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;

  private final Provider<PayeeTable> payeeTableProvider;

  /**
   * AchEntitlementsTable, OrganizationSummaryTable, UserEntitlementsTable and
   * OrganizationUserTable close the list. OrganizationUserTable is the forty-ninth and last input,
   * so a table appended to the module's parameters goes after its field.
   */
  private final Provider<AchEntitlementsTable> achEntitlementsTableProvider;

  private final Provider<OrganizationSummaryTable> organizationSummaryTableProvider;

  private final Provider<UserEntitlementsTable> userEntitlementsTableProvider;

  private final Provider<OrganizationUserTable> organizationUserTableProvider;

  /**
   * Stores the module and all 49 providers without calling any of them or checking for null. A
   * null provider fails only later, with NullPointerException when get() reaches it.
   */
  public DatabaseConfigurationModule_ProvideTableListFactory(DatabaseConfigurationModule module, Provider<UserTable> userTableProvider, Provider<InstitutionTable> institutionTableProvider, Provider<AccountToCardTable> accountToCardTableProvider, Provider<AccountTable> accountTableProvider, Provider<AccountEntitlementsTable> accountEntitlementsTableProvider, Provider<MerchantTable> merchantTableProvider, Provider<AlertTable> alertTableProvider, Provider<BillTable> billTableProvider, Provider<TransactionTable> transactionTableProvider, Provider<MessageTable> messageTableProvider, Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider, Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider, Provider<PaymentTable> paymentTableProvider, Provider<TagTable> tagTableProvider, Provider<TransactionImageTable> transactionImageTableProvider, Provider<DepositTable> depositTableProvider, Provider<DepositAccountTable> depositAccountTableProvider, Provider<CardTable> cardTableProvider, Provider<TransferAccountTable> transferAccountTableProvider, Provider<TransferTable> transferTableProvider, Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider, Provider<UserPreferencesTable> userPreferencesTableProvider, Provider<InstitutionLinkTable> institutionLinkTableProvider, Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider, Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider, Provider<DocumentsTable> documentsTableProvider, Provider<TokenTable> tokenTableProvider, Provider<ConversationMessagesTable> conversationMessagesTableProvider, Provider<ConversationsTable> conversationsTableProvider, Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider, Provider<AgentTable> agentTableProvider, Provider<AttachmentTable> attachmentTableProvider, Provider<FuturePaymentTable> futurePaymentTableProvider, Provider<ChooseNounTable> chooseNounTableProvider, Provider<AutoReplyTable> autoReplyTableProvider, Provider<NounTable> nounTableProvider, Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider, Provider<TravelNoticeTable> travelNoticeTableProvider, Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider, Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider, Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider, Provider<DeletionTable> deletionTableProvider, Provider<AuthenticatedFormTable> authenticatedFormTableProvider, Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider, Provider<PayeeTable> payeeTableProvider, Provider<AchEntitlementsTable> achEntitlementsTableProvider, Provider<OrganizationSummaryTable> organizationSummaryTableProvider, Provider<UserEntitlementsTable> userEntitlementsTableProvider, Provider<OrganizationUserTable> organizationUserTableProvider) {
    // Assignments match the parameters one to one. Every field is final and set only here, so the
    // providers cannot be swapped after construction.
    this.module = module;
    this.userTableProvider = userTableProvider;
    this.institutionTableProvider = institutionTableProvider;
    this.accountToCardTableProvider = accountToCardTableProvider;
    this.accountTableProvider = accountTableProvider;
    this.accountEntitlementsTableProvider = accountEntitlementsTableProvider;
    this.merchantTableProvider = merchantTableProvider;
    this.alertTableProvider = alertTableProvider;
    this.billTableProvider = billTableProvider;
    this.transactionTableProvider = transactionTableProvider;
    this.messageTableProvider = messageTableProvider;
    this.externalTransferAccountTableProvider = externalTransferAccountTableProvider;
    this.pendingExternalTransferAccountTableProvider = pendingExternalTransferAccountTableProvider;
    this.paymentTableProvider = paymentTableProvider;
    this.tagTableProvider = tagTableProvider;
    this.transactionImageTableProvider = transactionImageTableProvider;
    this.depositTableProvider = depositTableProvider;
    this.depositAccountTableProvider = depositAccountTableProvider;
    this.cardTableProvider = cardTableProvider;
    this.transferAccountTableProvider = transferAccountTableProvider;
    this.transferTableProvider = transferTableProvider;
    this.institutionDocumentSettingsTableProvider = institutionDocumentSettingsTableProvider;
    this.userPreferencesTableProvider = userPreferencesTableProvider;
    this.institutionLinkTableProvider = institutionLinkTableProvider;
    this.perAccountDocumentSettingsTableProvider = perAccountDocumentSettingsTableProvider;
    this.allAccountsDocumentSettingsTableProvider = allAccountsDocumentSettingsTableProvider;
    this.documentsTableProvider = documentsTableProvider;
    this.tokenTableProvider = tokenTableProvider;
    this.conversationMessagesTableProvider = conversationMessagesTableProvider;
    this.conversationsTableProvider = conversationsTableProvider;
    this.conversationAgentJoinTimesTableProvider = conversationAgentJoinTimesTableProvider;
    this.agentTableProvider = agentTableProvider;
    this.attachmentTableProvider = attachmentTableProvider;
    this.futurePaymentTableProvider = futurePaymentTableProvider;
    this.chooseNounTableProvider = chooseNounTableProvider;
    this.autoReplyTableProvider = autoReplyTableProvider;
    this.nounTableProvider = nounTableProvider;
    this.conversationsAbilitiesTableProvider = conversationsAbilitiesTableProvider;
    this.travelNoticeTableProvider = travelNoticeTableProvider;
    this.availableDashboardCardsTableProvider = availableDashboardCardsTableProvider;
    this.dashboardCardConfigurationsTableProvider = dashboardCardConfigurationsTableProvider;
    this.dashboardConfigurationTableProvider = dashboardConfigurationTableProvider;
    this.deletionTableProvider = deletionTableProvider;
    this.authenticatedFormTableProvider = authenticatedFormTableProvider;
    this.authenticatedFormSubmissionTableProvider = authenticatedFormSubmissionTableProvider;
    this.payeeTableProvider = payeeTableProvider;
    this.achEntitlementsTableProvider = achEntitlementsTableProvider;
    this.organizationSummaryTableProvider = organizationSummaryTableProvider;
    this.userEntitlementsTableProvider = userEntitlementsTableProvider;
    this.organizationUserTableProvider = organizationUserTableProvider;
  }

  /**
   * Overrides Provider.get() from the Factory contract. Nothing is cached, so each call resolves
   * every table again and calls the module again.
   */
  @Override
  public List<DatabaseTable> get() {
    // Java evaluates arguments left to right, so the user table is resolved first and the
    // organization user table last. If any provider throws, the later ones are never asked and the
    // module is not called. Elements are not null-checked here, so a table provider that returns
    // null passes null straight to the module.
    return provideTableList(module, userTableProvider.get(), institutionTableProvider.get(), accountToCardTableProvider.get(), accountTableProvider.get(), accountEntitlementsTableProvider.get(), merchantTableProvider.get(), alertTableProvider.get(), billTableProvider.get(), transactionTableProvider.get(), messageTableProvider.get(), externalTransferAccountTableProvider.get(), pendingExternalTransferAccountTableProvider.get(), paymentTableProvider.get(), tagTableProvider.get(), transactionImageTableProvider.get(), depositTableProvider.get(), depositAccountTableProvider.get(), cardTableProvider.get(), transferAccountTableProvider.get(), transferTableProvider.get(), institutionDocumentSettingsTableProvider.get(), userPreferencesTableProvider.get(), institutionLinkTableProvider.get(), perAccountDocumentSettingsTableProvider.get(), allAccountsDocumentSettingsTableProvider.get(), documentsTableProvider.get(), tokenTableProvider.get(), conversationMessagesTableProvider.get(), conversationsTableProvider.get(), conversationAgentJoinTimesTableProvider.get(), agentTableProvider.get(), attachmentTableProvider.get(), futurePaymentTableProvider.get(), chooseNounTableProvider.get(), autoReplyTableProvider.get(), nounTableProvider.get(), conversationsAbilitiesTableProvider.get(), travelNoticeTableProvider.get(), availableDashboardCardsTableProvider.get(), dashboardCardConfigurationsTableProvider.get(), dashboardConfigurationTableProvider.get(), deletionTableProvider.get(), authenticatedFormTableProvider.get(), authenticatedFormSubmissionTableProvider.get(), payeeTableProvider.get(), achEntitlementsTableProvider.get(), organizationSummaryTableProvider.get(), userEntitlementsTableProvider.get(), organizationUserTableProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same module and 49 providers in the same
   * order and adds no checks or caching.
   */
  public static DatabaseConfigurationModule_ProvideTableListFactory create(DatabaseConfigurationModule module, Provider<UserTable> userTableProvider, Provider<InstitutionTable> institutionTableProvider, Provider<AccountToCardTable> accountToCardTableProvider, Provider<AccountTable> accountTableProvider, Provider<AccountEntitlementsTable> accountEntitlementsTableProvider, Provider<MerchantTable> merchantTableProvider, Provider<AlertTable> alertTableProvider, Provider<BillTable> billTableProvider, Provider<TransactionTable> transactionTableProvider, Provider<MessageTable> messageTableProvider, Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider, Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider, Provider<PaymentTable> paymentTableProvider, Provider<TagTable> tagTableProvider, Provider<TransactionImageTable> transactionImageTableProvider, Provider<DepositTable> depositTableProvider, Provider<DepositAccountTable> depositAccountTableProvider, Provider<CardTable> cardTableProvider, Provider<TransferAccountTable> transferAccountTableProvider, Provider<TransferTable> transferTableProvider, Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider, Provider<UserPreferencesTable> userPreferencesTableProvider, Provider<InstitutionLinkTable> institutionLinkTableProvider, Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider, Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider, Provider<DocumentsTable> documentsTableProvider, Provider<TokenTable> tokenTableProvider, Provider<ConversationMessagesTable> conversationMessagesTableProvider, Provider<ConversationsTable> conversationsTableProvider, Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider, Provider<AgentTable> agentTableProvider, Provider<AttachmentTable> attachmentTableProvider, Provider<FuturePaymentTable> futurePaymentTableProvider, Provider<ChooseNounTable> chooseNounTableProvider, Provider<AutoReplyTable> autoReplyTableProvider, Provider<NounTable> nounTableProvider, Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider, Provider<TravelNoticeTable> travelNoticeTableProvider, Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider, Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider, Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider, Provider<DeletionTable> deletionTableProvider, Provider<AuthenticatedFormTable> authenticatedFormTableProvider, Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider, Provider<PayeeTable> payeeTableProvider, Provider<AchEntitlementsTable> achEntitlementsTableProvider, Provider<OrganizationSummaryTable> organizationSummaryTableProvider, Provider<UserEntitlementsTable> userEntitlementsTableProvider, Provider<OrganizationUserTable> organizationUserTableProvider) {
    return new DatabaseConfigurationModule_ProvideTableListFactory(module, userTableProvider, institutionTableProvider, accountToCardTableProvider, accountTableProvider, accountEntitlementsTableProvider, merchantTableProvider, alertTableProvider, billTableProvider, transactionTableProvider, messageTableProvider, externalTransferAccountTableProvider, pendingExternalTransferAccountTableProvider, paymentTableProvider, tagTableProvider, transactionImageTableProvider, depositTableProvider, depositAccountTableProvider, cardTableProvider, transferAccountTableProvider, transferTableProvider, institutionDocumentSettingsTableProvider, userPreferencesTableProvider, institutionLinkTableProvider, perAccountDocumentSettingsTableProvider, allAccountsDocumentSettingsTableProvider, documentsTableProvider, tokenTableProvider, conversationMessagesTableProvider, conversationsTableProvider, conversationAgentJoinTimesTableProvider, agentTableProvider, attachmentTableProvider, futurePaymentTableProvider, chooseNounTableProvider, autoReplyTableProvider, nounTableProvider, conversationsAbilitiesTableProvider, travelNoticeTableProvider, availableDashboardCardsTableProvider, dashboardCardConfigurationsTableProvider, dashboardConfigurationTableProvider, deletionTableProvider, authenticatedFormTableProvider, authenticatedFormSubmissionTableProvider, payeeTableProvider, achEntitlementsTableProvider, organizationSummaryTableProvider, userEntitlementsTableProvider, organizationUserTableProvider);
  }

  /**
   * Lets a caller that already holds the module and all 49 table objects get the list without any
   * providers. get() also ends here, so both paths share the same null check.
   */
  public static List<DatabaseTable> provideTableList(DatabaseConfigurationModule instance, UserTable userTable, InstitutionTable institutionTable, AccountToCardTable accountToCardTable, AccountTable accountTable, AccountEntitlementsTable accountEntitlementsTable, MerchantTable merchantTable, AlertTable alertTable, BillTable billTable, TransactionTable transactionTable, MessageTable messageTable, ExternalTransferAccountTable externalTransferAccountTable, PendingExternalTransferAccountTable pendingExternalTransferAccountTable, PaymentTable paymentTable, TagTable tagTable, TransactionImageTable transactionImageTable, DepositTable depositTable, DepositAccountTable depositAccountTable, CardTable cardTable, TransferAccountTable transferAccountTable, TransferTable transferTable, InstitutionDocumentSettingsTable institutionDocumentSettingsTable, UserPreferencesTable userPreferencesTable, InstitutionLinkTable institutionLinkTable, PerAccountDocumentSettingsTable perAccountDocumentSettingsTable, AllAccountsDocumentSettingsTable allAccountsDocumentSettingsTable, DocumentsTable documentsTable, TokenTable tokenTable, ConversationMessagesTable conversationMessagesTable, ConversationsTable conversationsTable, ConversationAgentJoinTimesTable conversationAgentJoinTimesTable, AgentTable agentTable, AttachmentTable attachmentTable, FuturePaymentTable futurePaymentTable, ChooseNounTable chooseNounTable, AutoReplyTable autoReplyTable, NounTable nounTable, ConversationsAbilitiesTable conversationsAbilitiesTable, TravelNoticeTable travelNoticeTable, AvailableDashboardCardsTable availableDashboardCardsTable, DashboardCardConfigurationsTable dashboardCardConfigurationsTable, DashboardConfigurationTable dashboardConfigurationTable, DeletionTable deletionTable, AuthenticatedFormTable authenticatedFormTable, AuthenticatedFormSubmissionTable authenticatedFormSubmissionTable, PayeeTable payeeTable, AchEntitlementsTable achEntitlementsTable, OrganizationSummaryTable organizationSummaryTable, UserEntitlementsTable userEntitlementsTable, OrganizationUserTable organizationUserTable) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null instead of a
    // list. It checks only the list reference, not the tables inside it or whether the list is
    // empty.
    return Preconditions.checkNotNullFromProvides(instance.provideTableList(userTable, institutionTable, accountToCardTable, accountTable, accountEntitlementsTable, merchantTable, alertTable, billTable, transactionTable, messageTable, externalTransferAccountTable, pendingExternalTransferAccountTable, paymentTable, tagTable, transactionImageTable, depositTable, depositAccountTable, cardTable, transferAccountTable, transferTable, institutionDocumentSettingsTable, userPreferencesTable, institutionLinkTable, perAccountDocumentSettingsTable, allAccountsDocumentSettingsTable, documentsTable, tokenTable, conversationMessagesTable, conversationsTable, conversationAgentJoinTimesTable, agentTable, attachmentTable, futurePaymentTable, chooseNounTable, autoReplyTable, nounTable, conversationsAbilitiesTable, travelNoticeTable, availableDashboardCardsTable, dashboardCardConfigurationsTable, dashboardConfigurationTable, deletionTable, authenticatedFormTable, authenticatedFormSubmissionTable, payeeTable, achEntitlementsTable, organizationSummaryTable, userEntitlementsTable, organizationUserTable));
  }
}
