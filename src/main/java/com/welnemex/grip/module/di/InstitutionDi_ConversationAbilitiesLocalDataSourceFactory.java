/*
 * Supplies ConversationAbilitiesLocalDataSource objects by resolving the ConversationsAbilitiesDao
 * provider and passing the DAO to InstitutionDi.conversationAbilitiesLocalDataSource. Each get()
 * resolves the DAO and calls the module again, caching nothing here. A null data source from the
 * module raises a NullPointerException through checkNotNullFromProvides.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionDi_ConversationAbilitiesLocalDataSourceFactory implements Factory<ConversationAbilitiesLocalDataSource> {
  private final InstitutionDi module;

  private final Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider;

  public InstitutionDi_ConversationAbilitiesLocalDataSourceFactory(InstitutionDi module,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider) {
    this.module = module;
    this.conversationsAbilitiesDaoProvider = conversationsAbilitiesDaoProvider;
  }

  @Override
  public ConversationAbilitiesLocalDataSource get() {
    // The DAO provider is consulted on every call, so this factory does not hold on to a DAO; any
    // reuse comes from how that provider is bound.
    return conversationAbilitiesLocalDataSource(module, conversationsAbilitiesDaoProvider.get());
  }

  public static InstitutionDi_ConversationAbilitiesLocalDataSourceFactory create(
      InstitutionDi module,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider) {
    return new InstitutionDi_ConversationAbilitiesLocalDataSourceFactory(module, conversationsAbilitiesDaoProvider);
  }

  public static ConversationAbilitiesLocalDataSource conversationAbilitiesLocalDataSource(
      InstitutionDi instance, ConversationsAbilitiesDao conversationsAbilitiesDao) {
    return Preconditions.checkNotNullFromProvides(instance.conversationAbilitiesLocalDataSource(conversationsAbilitiesDao));
  }
}
