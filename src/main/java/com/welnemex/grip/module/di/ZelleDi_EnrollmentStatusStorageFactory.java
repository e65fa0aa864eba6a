/*
 * Builds an EnrollmentStatusStorage by passing the GripApplication and a local user UUID to the
 * ZelleDi module's enrollmentStatusStorage method. Both values are fetched from their providers on
 * each get(), so each storage is built with whatever UUID the provider returns at that moment.
 */
package com.welnemex.grip.module.di;

import com.welnemex.grip.GripApplication;
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class ZelleDi_EnrollmentStatusStorageFactory implements Factory<EnrollmentStatusStorage> {
  private final ZelleDi module;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<UUID> localUserIdProvider;

  public ZelleDi_EnrollmentStatusStorageFactory(ZelleDi module, Provider<GripApplication> applicationProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public EnrollmentStatusStorage get() {
    return enrollmentStatusStorage(module, applicationProvider.get(), localUserIdProvider.get());
  }

  public static ZelleDi_EnrollmentStatusStorageFactory create(ZelleDi module, Provider<GripApplication> applicationProvider, Provider<UUID> localUserIdProvider) {
    return new ZelleDi_EnrollmentStatusStorageFactory(module, applicationProvider, localUserIdProvider);
  }

  /**
   * The UUID is passed through unchecked. checkNotNullFromProvides looks only at the module's
   * return value and throws a NullPointerException when that value is null.
   */
  public static EnrollmentStatusStorage enrollmentStatusStorage(ZelleDi instance, GripApplication application, UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.enrollmentStatusStorage(application, localUserId));
  }
}
