package com.welnemex.grip.util.permission;

import dagger.internal.Factory;

/**
 * Creates PermissionUtil through its constructor, which takes nothing. Every get() returns a new
 * instance; the factory itself is a single shared object.
 */
public final class PermissionUtil_Factory implements Factory<PermissionUtil> {
  @Override
  public PermissionUtil get() {
    return newInstance();
  }

  public static PermissionUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionUtil newInstance() {
    return new PermissionUtil();
  }

  private static final class InstanceHolder {
    private static final PermissionUtil_Factory INSTANCE = new PermissionUtil_Factory();
  }
}
