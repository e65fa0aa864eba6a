/*
 * Assembles an AuthenticatedFormsDao from the database manager plus two tables: the
 * authenticated-form table and the authenticated-form submission table. The constructor and create
 * only keep the module and three Provider handles. Each get resolves all three dependencies in the
 * order they are declared, passes them to the static provideAuthenticatedFormsDao, and that method
 * delegates to the module, rejecting a null return.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AuthenticatedFormsDao;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a AuthenticatedFormsDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory implements Factory<AuthenticatedFormsDao> {
  /**
   * The module instance that does the actual construction. It is passed explicitly to the static
   * helper, because that method is static and cannot reach this field.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<AuthenticatedFormTable> authenticatedFormTableProvider;

  /**
   * The submission table comes from its own provider, separate from the form table. Both are
   * required arguments of the module method.
   */
  private final Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;

  public DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AuthenticatedFormTable> authenticatedFormTableProvider, Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.authenticatedFormTableProvider = authenticatedFormTableProvider;
    this.authenticatedFormSubmissionTableProvider = authenticatedFormSubmissionTableProvider;
  }

  /**
   * Argument order decides lookup order: manager, form table, then submission table. If an earlier
   * provider throws, the later ones are skipped and the module method is not called.
   */
  @Override
  public AuthenticatedFormsDao get() {
    return provideAuthenticatedFormsDao(module, databaseManagerProvider.get(), authenticatedFormTableProvider.get(), authenticatedFormSubmissionTableProvider.get());
  }

  /**
   * A static alternative to the constructor. It only stores the handles and resolves nothing.
   */
  public static DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AuthenticatedFormTable> authenticatedFormTableProvider, Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider) {
    return new DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory(module, databaseManagerProvider, authenticatedFormTableProvider, authenticatedFormSubmissionTableProvider);
  }

  /**
   * Usable without a factory instance when the three values are already available.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static AuthenticatedFormsDao provideAuthenticatedFormsDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, AuthenticatedFormTable authenticatedFormTable, AuthenticatedFormSubmissionTable authenticatedFormSubmissionTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedFormsDao(databaseManager, authenticatedFormTable, authenticatedFormSubmissionTable));
  }
}
