/*
 * Each injectMembers call takes the bus from the one provider given to create and assigns the
 * fragment's bus field through injectBus. No base-class injector runs, so bus is the only field
 * set here.
 */
package com.welnemex.grip.fragment.dialog;

import com.welnemex.android.utils.GripBus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a ContactInstitutionDialogFragment that already exists.
 */
public final class ContactInstitutionDialogFragment_MembersInjector implements MembersInjector<ContactInstitutionDialogFragment> {
  private final Provider<GripBus> busProvider;

  public ContactInstitutionDialogFragment_MembersInjector(Provider<GripBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<ContactInstitutionDialogFragment> create(Provider<GripBus> busProvider) {
    return new ContactInstitutionDialogFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(ContactInstitutionDialogFragment instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Sets the bus from a value the caller already holds.
   */
  public static void injectBus(ContactInstitutionDialogFragment instance, GripBus bus) {
    instance.bus = bus;
  }
}
