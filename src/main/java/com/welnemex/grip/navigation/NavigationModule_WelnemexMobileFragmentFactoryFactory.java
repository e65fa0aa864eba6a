/*
 * Supplies a WelnemexMobileFragmentFactory on demand by handing one NavigationModule and 28
 * feature fragment-factory providers to the module's welnemexMobileFragmentFactory method. create
 * builds an instance through the constructor, which only stores those references in final fields.
 * Each get() call sends the stored references through the static welnemexMobileFragmentFactory,
 * which calls the module method and rejects a null result. This class never calls get() on any
 * feature provider itself and keeps no mutable state, so the only order it needs is that
 * construction comes before get().
 */
package com.welnemex.grip.navigation;

import com.welnemex.android.account.view.AccountFragmentFactory;
import com.welnemex.android.ach.view.AchFragmentFactory;
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory;
import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory;
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory;
import com.welnemex.android.document.di.DocumentFragmentFactory;
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory;
import com.welnemex.android.fscc.FsccFragmentFactory;
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory;
import com.welnemex.android.institution.navigation.InstitutionFragmentFactory;
import com.welnemex.android.message.view.MessageFragmentFactory;
import com.welnemex.android.organization.OrganizationFragmentFactory;
import com.welnemex.android.payee.view.PayeeFragmentFactory;
import com.welnemex.android.payment.PaymentFragmentFactory;
import com.welnemex.android.paymentcard.navigation.CardManagementFragmentFactory;
import com.welnemex.android.settings.view.SettingsFragmentFactory;
import com.welnemex.android.transaction.view.TransactionFragmentFactory;
import com.welnemex.android.user.view.UserFragmentFactory;
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory;
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory;
import com.welnemex.grip.module.di.EulaFragmentFactory;
import com.welnemex.grip.payment.EditPayeeFragmentFactory;
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory;
import com.welnemex.zelle.ui.di.ZelleFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory that supplies WelnemexMobileFragmentFactory by passing the NavigationModule instance
 * and 28 feature fragment-factory providers to the module's provider method. The same 28 providers
 * appear, in the same order, in the fields, the constructor, create, get and the static
 * welnemexMobileFragmentFactory. A dependency added or removed in one place has to change in all of
 * them. Each provider has a distinct type, so a slip in the order is caught when the code is
 * compiled.
 */
public final class NavigationModule_WelnemexMobileFragmentFactoryFactory implements Factory<WelnemexMobileFragmentFactory> {
  /**
   * Held because welnemexMobileFragmentFactory is an instance method on NavigationModule. Every get()
   * call goes through this one module object.
   */
  private final NavigationModule module;

  /**
   * First of the 28 provider fields. Like the rest, it holds a Provider rather than a
   * DialogFragmentFactory, so nothing is created for it when this Factory is built. Its position
   * matches the first provider parameter of the constructor, create and the static method.
   */
  private final Provider<DialogFragmentFactory> dialogFragmentFactoryProvider;

  /**
   * Second provider. BottomSheetDialogFragmentFactory comes from the grip.module.di package rather
   * than the common dialog package that supplies the first provider, so the two dialog-related
   * factories are separate dependencies and both must be supplied.
   */
  private final Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider;

  private final Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider;

  private final Provider<DocumentFragmentFactory> documentFragmentFactoryProvider;

  private final Provider<UserFragmentFactory> userFragmentFactoryProvider;

  private final Provider<AccountFragmentFactory> accountFragmentFactoryProvider;

  private final Provider<TransactionFragmentFactory> transactionFragmentFactoryProvider;

  /**
   * Eighth provider. Its name is shorter than its type name
   * AskUsAboutThisNounDialogFragmentFactory, so a search for a field named after the type will not
   * find it.
   */
  private final Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutNounFactoryProvider;

  /**
   * Ninth provider, for the single-account factory. Its name leaves out the word Fragment that the
   * type carries.
   */
  private final Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFactoryProvider;

  /**
   * Tenth provider, for ExternalTransferAccountsDialogFragmentFactory. The type says Accounts in
   * the plural while the field says Account, so the two names differ by more than the Dialog part.
   */
  private final Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFactoryProvider;

  private final Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider;

  private final Provider<ZelleFragmentFactory> zelleFragmentFactoryProvider;

  private final Provider<EnsentaFragmentFactory> ensentaFragmentFactoryProvider;

  private final Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider;

  private final Provider<MessageFragmentFactory> messageFragmentFactoryProvider;

  private final Provider<SettingsFragmentFactory> settingsFragmentFactoryProvider;

  private final Provider<OrganizationFragmentFactory> organizationFragmentFactoryProvider;

  private final Provider<PayeeFragmentFactory> payeeFragmentFactoryProvider;

  private final Provider<AlertConfigFragmentFactory> alertConfigFragmentFactoryProvider;

  /**
   * Twentieth provider, for EditPayeeFragmentFactory from the grip.payment package. It is a
   * separate dependency from the PayeeFragmentFactory provider two fields above, and both must be
   * passed even though their names overlap.
   */
  private final Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider;

  private final Provider<RecoveryFragmentFactory> recoveryFragmentFactoryProvider;

  /**
   * Twenty-second provider. Like every provider field it is final and assigned once, so using a
   * different two-factor factory means building a new Factory through create; an existing one
   * cannot be changed.
   */
  private final Provider<TwoFactorFragmentFactory> twoFactorFragmentFactoryProvider;

  private final Provider<EulaFragmentFactory> eulaFragmentFactoryProvider;

  private final Provider<AchFragmentFactory> achFragmentFactoryProvider;

  /**
   * Twenty-fifth provider. This class has no condition that leaves any provider out, so the
   * developer-options provider is always stored and always passed on to the module method.
   */
  private final Provider<DeveloperOptionsFragmentFactory> developerOptionsFragmentFactoryProvider;

  private final Provider<InstitutionFragmentFactory> institutionFragmentFactoryProvider;

  private final Provider<CardManagementFragmentFactory> cardManagementFragmentFactoryProvider;

  /**
   * Last, twenty-eighth provider. A new dependency added after it must also be added after
   * fsccFragmentFactoryProvider in the three parameter lists, the three argument lists and the
   * constructor's assignments in this class.
   */
  private final Provider<FsccFragmentFactory> fsccFragmentFactoryProvider;

  /**
   * Performs no checks. A null module is accepted here and shows up only when get() calls the
   * module method through it, as a NullPointerException. Null providers are stored as given and
   * reach the module method unchanged.
   */
  public NavigationModule_WelnemexMobileFragmentFactoryFactory(NavigationModule module,
      Provider<DialogFragmentFactory> dialogFragmentFactoryProvider,
      Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider,
      Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider,
      Provider<DocumentFragmentFactory> documentFragmentFactoryProvider,
      Provider<UserFragmentFactory> userFragmentFactoryProvider,
      Provider<AccountFragmentFactory> accountFragmentFactoryProvider,
      Provider<TransactionFragmentFactory> transactionFragmentFactoryProvider,
      Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutNounFactoryProvider,
      Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFactoryProvider,
      Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFactoryProvider,
      Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider,
      Provider<ZelleFragmentFactory> zelleFragmentFactoryProvider,
      Provider<EnsentaFragmentFactory> ensentaFragmentFactoryProvider,
      Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider,
      Provider<MessageFragmentFactory> messageFragmentFactoryProvider,
      Provider<SettingsFragmentFactory> settingsFragmentFactoryProvider,
      Provider<OrganizationFragmentFactory> organizationFragmentFactoryProvider,
      Provider<PayeeFragmentFactory> payeeFragmentFactoryProvider,
      Provider<AlertConfigFragmentFactory> alertConfigFragmentFactoryProvider,
      Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider,
      Provider<RecoveryFragmentFactory> recoveryFragmentFactoryProvider,
      Provider<TwoFactorFragmentFactory> twoFactorFragmentFactoryProvider,
      Provider<EulaFragmentFactory> eulaFragmentFactoryProvider,
      Provider<AchFragmentFactory> achFragmentFactoryProvider,
      Provider<DeveloperOptionsFragmentFactory> developerOptionsFragmentFactoryProvider,
      Provider<InstitutionFragmentFactory> institutionFragmentFactoryProvider,
      Provider<CardManagementFragmentFactory> cardManagementFragmentFactoryProvider,
      Provider<FsccFragmentFactory> fsccFragmentFactoryProvider) {
    // Assignments run in declaration order, but none reads another field, so their order carries
    // no meaning. What matters is that every final field is set before the constructor returns,
    // which the language enforces.
    this.module = module;
    this.dialogFragmentFactoryProvider = dialogFragmentFactoryProvider;
    this.bottomSheetDialogFragmentFactoryProvider = bottomSheetDialogFragmentFactoryProvider;
    this.dashboardFragmentFactoryProvider = dashboardFragmentFactoryProvider;
    this.documentFragmentFactoryProvider = documentFragmentFactoryProvider;
    this.userFragmentFactoryProvider = userFragmentFactoryProvider;
    this.accountFragmentFactoryProvider = accountFragmentFactoryProvider;
    this.transactionFragmentFactoryProvider = transactionFragmentFactoryProvider;
    // The field and the parameter share the shortened name, so this line pairs them correctly even
    // though neither matches the type name.
    this.askUsAboutNounFactoryProvider = askUsAboutNounFactoryProvider;
    this.externalTransferAccountFactoryProvider = externalTransferAccountFactoryProvider;
    this.externalTransferAccountDialogFactoryProvider = externalTransferAccountDialogFactoryProvider;
    this.highRiskAuthorizationFragmentFactoryProvider = highRiskAuthorizationFragmentFactoryProvider;
    this.zelleFragmentFactoryProvider = zelleFragmentFactoryProvider;
    this.ensentaFragmentFactoryProvider = ensentaFragmentFactoryProvider;
    this.paymentFragmentFactoryProvider = paymentFragmentFactoryProvider;
    this.messageFragmentFactoryProvider = messageFragmentFactoryProvider;
    this.settingsFragmentFactoryProvider = settingsFragmentFactoryProvider;
    this.organizationFragmentFactoryProvider = organizationFragmentFactoryProvider;
    this.payeeFragmentFactoryProvider = payeeFragmentFactoryProvider;
    this.alertConfigFragmentFactoryProvider = alertConfigFragmentFactoryProvider;
    this.editPayeeFragmentFactoryProvider = editPayeeFragmentFactoryProvider;
    this.recoveryFragmentFactoryProvider = recoveryFragmentFactoryProvider;
    this.twoFactorFragmentFactoryProvider = twoFactorFragmentFactoryProvider;
    this.eulaFragmentFactoryProvider = eulaFragmentFactoryProvider;
    this.achFragmentFactoryProvider = achFragmentFactoryProvider;
    this.developerOptionsFragmentFactoryProvider = developerOptionsFragmentFactoryProvider;
    this.institutionFragmentFactoryProvider = institutionFragmentFactoryProvider;
    this.cardManagementFragmentFactoryProvider = cardManagementFragmentFactoryProvider;
    // After this last assignment the object never changes. Java's final-field rules make these
    // references visible to any thread that obtains this Factory after construction, without
    // further synchronization in this class.
    this.fsccFragmentFactoryProvider = fsccFragmentFactoryProvider;
  }

  /**
   * Implements javax.inject.Provider through Dagger's Factory. Callers can hold this object as a
   * Provider and call get() lazily or repeatedly, and each call may yield a new
   * WelnemexMobileFragmentFactory.
   */
  @Override
  public WelnemexMobileFragmentFactory get() {
    // Each call to get() runs the module method again and returns whatever it produces. This class
    // keeps no instance between calls, so any sharing of one WelnemexMobileFragmentFactory has to
    // come from the module or from the Dagger component wrapping this Factory.
    return welnemexMobileFragmentFactory(module, dialogFragmentFactoryProvider, bottomSheetDialogFragmentFactoryProvider, dashboardFragmentFactoryProvider, documentFragmentFactoryProvider, userFragmentFactoryProvider, accountFragmentFactoryProvider, transactionFragmentFactoryProvider, askUsAboutNounFactoryProvider, externalTransferAccountFactoryProvider, externalTransferAccountDialogFactoryProvider, highRiskAuthorizationFragmentFactoryProvider, zelleFragmentFactoryProvider, ensentaFragmentFactoryProvider, paymentFragmentFactoryProvider, messageFragmentFactoryProvider, settingsFragmentFactoryProvider, organizationFragmentFactoryProvider, payeeFragmentFactoryProvider, alertConfigFragmentFactoryProvider, editPayeeFragmentFactoryProvider, recoveryFragmentFactoryProvider, twoFactorFragmentFactoryProvider, eulaFragmentFactoryProvider, achFragmentFactoryProvider, developerOptionsFragmentFactoryProvider, institutionFragmentFactoryProvider, cardManagementFragmentFactoryProvider, fsccFragmentFactoryProvider);
  }

  /**
   * Only forwards to the constructor, so it returns a new object on every call and resolves
   * nothing. Two Factories created from the same arguments still share the same module and the
   * same provider objects, and therefore whatever state those hold.
   */
  public static NavigationModule_WelnemexMobileFragmentFactoryFactory create(NavigationModule module,
      Provider<DialogFragmentFactory> dialogFragmentFactoryProvider,
      Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider,
      Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider,
      Provider<DocumentFragmentFactory> documentFragmentFactoryProvider,
      Provider<UserFragmentFactory> userFragmentFactoryProvider,
      Provider<AccountFragmentFactory> accountFragmentFactoryProvider,
      Provider<TransactionFragmentFactory> transactionFragmentFactoryProvider,
      Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutNounFactoryProvider,
      Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFactoryProvider,
      Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFactoryProvider,
      Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider,
      Provider<ZelleFragmentFactory> zelleFragmentFactoryProvider,
      Provider<EnsentaFragmentFactory> ensentaFragmentFactoryProvider,
      Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider,
      Provider<MessageFragmentFactory> messageFragmentFactoryProvider,
      Provider<SettingsFragmentFactory> settingsFragmentFactoryProvider,
      Provider<OrganizationFragmentFactory> organizationFragmentFactoryProvider,
      Provider<PayeeFragmentFactory> payeeFragmentFactoryProvider,
      Provider<AlertConfigFragmentFactory> alertConfigFragmentFactoryProvider,
      Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider,
      Provider<RecoveryFragmentFactory> recoveryFragmentFactoryProvider,
      Provider<TwoFactorFragmentFactory> twoFactorFragmentFactoryProvider,
      Provider<EulaFragmentFactory> eulaFragmentFactoryProvider,
      Provider<AchFragmentFactory> achFragmentFactoryProvider,
      Provider<DeveloperOptionsFragmentFactory> developerOptionsFragmentFactoryProvider,
      Provider<InstitutionFragmentFactory> institutionFragmentFactoryProvider,
      Provider<CardManagementFragmentFactory> cardManagementFragmentFactoryProvider,
      Provider<FsccFragmentFactory> fsccFragmentFactoryProvider) {
    // Twenty-nine arguments: the module, then the 28 providers, in the order the constructor
    // declares them. An argument placed out of order is rejected by type, except where two
    // parameters would share a type, which none here do.
    return new NavigationModule_WelnemexMobileFragmentFactoryFactory(module, dialogFragmentFactoryProvider, bottomSheetDialogFragmentFactoryProvider, dashboardFragmentFactoryProvider, documentFragmentFactoryProvider, userFragmentFactoryProvider, accountFragmentFactoryProvider, transactionFragmentFactoryProvider, askUsAboutNounFactoryProvider, externalTransferAccountFactoryProvider, externalTransferAccountDialogFactoryProvider, highRiskAuthorizationFragmentFactoryProvider, zelleFragmentFactoryProvider, ensentaFragmentFactoryProvider, paymentFragmentFactoryProvider, messageFragmentFactoryProvider, settingsFragmentFactoryProvider, organizationFragmentFactoryProvider, payeeFragmentFactoryProvider, alertConfigFragmentFactoryProvider, editPayeeFragmentFactoryProvider, recoveryFragmentFactoryProvider, twoFactorFragmentFactoryProvider, eulaFragmentFactoryProvider, achFragmentFactoryProvider, developerOptionsFragmentFactoryProvider, institutionFragmentFactoryProvider, cardManagementFragmentFactoryProvider, fsccFragmentFactoryProvider);
  }

  /**
   * Takes the module as an explicit parameter instead of reading a field, so it can be called
   * without any Factory object. get() reaches it by passing its own module field as instance. A
   * caller using it directly gets the same null check on the result but no Provider wrapper, and
   * calls the module method once per call.
   */
  public static WelnemexMobileFragmentFactory welnemexMobileFragmentFactory(NavigationModule instance,
      Provider<DialogFragmentFactory> dialogFragmentFactoryProvider,
      Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider,
      Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider,
      Provider<DocumentFragmentFactory> documentFragmentFactoryProvider,
      Provider<UserFragmentFactory> userFragmentFactoryProvider,
      Provider<AccountFragmentFactory> accountFragmentFactoryProvider,
      Provider<TransactionFragmentFactory> transactionFragmentFactoryProvider,
      Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutNounFactoryProvider,
      Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFactoryProvider,
      Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFactoryProvider,
      Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider,
      Provider<ZelleFragmentFactory> zelleFragmentFactoryProvider,
      Provider<EnsentaFragmentFactory> ensentaFragmentFactoryProvider,
      Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider,
      Provider<MessageFragmentFactory> messageFragmentFactoryProvider,
      Provider<SettingsFragmentFactory> settingsFragmentFactoryProvider,
      Provider<OrganizationFragmentFactory> organizationFragmentFactoryProvider,
      Provider<PayeeFragmentFactory> payeeFragmentFactoryProvider,
      Provider<AlertConfigFragmentFactory> alertConfigFragmentFactoryProvider,
      Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider,
      Provider<RecoveryFragmentFactory> recoveryFragmentFactoryProvider,
      Provider<TwoFactorFragmentFactory> twoFactorFragmentFactoryProvider,
      Provider<EulaFragmentFactory> eulaFragmentFactoryProvider,
      Provider<AchFragmentFactory> achFragmentFactoryProvider,
      Provider<DeveloperOptionsFragmentFactory> developerOptionsFragmentFactoryProvider,
      Provider<InstitutionFragmentFactory> institutionFragmentFactoryProvider,
      Provider<CardManagementFragmentFactory> cardManagementFragmentFactoryProvider,
      Provider<FsccFragmentFactory> fsccFragmentFactoryProvider) {
    // checkNotNullFromProvides throws a NullPointerException if
    // NavigationModule.welnemexMobileFragmentFactory returns null, so a null result fails at the
    // point of injection and is never handed to callers. The providers go through unresolved, so
    // none of the 28 feature factories is obtained here; whether and when each one's get() runs is
    // up to the module method.
    return Preconditions.checkNotNullFromProvides(instance.welnemexMobileFragmentFactory(dialogFragmentFactoryProvider, bottomSheetDialogFragmentFactoryProvider, dashboardFragmentFactoryProvider, documentFragmentFactoryProvider, userFragmentFactoryProvider, accountFragmentFactoryProvider, transactionFragmentFactoryProvider, askUsAboutNounFactoryProvider, externalTransferAccountFactoryProvider, externalTransferAccountDialogFactoryProvider, highRiskAuthorizationFragmentFactoryProvider, zelleFragmentFactoryProvider, ensentaFragmentFactoryProvider, paymentFragmentFactoryProvider, messageFragmentFactoryProvider, settingsFragmentFactoryProvider, organizationFragmentFactoryProvider, payeeFragmentFactoryProvider, alertConfigFragmentFactoryProvider, editPayeeFragmentFactoryProvider, recoveryFragmentFactoryProvider, twoFactorFragmentFactoryProvider, eulaFragmentFactoryProvider, achFragmentFactoryProvider, developerOptionsFragmentFactoryProvider, institutionFragmentFactoryProvider, cardManagementFragmentFactoryProvider, fsccFragmentFactoryProvider));
  }
}
