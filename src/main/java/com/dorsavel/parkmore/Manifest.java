/*
 * Exposes one app-specific permission name as a string constant.
 */
package com.dorsavel.parkmore;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dorsavel.parkmore.permission.JPUSH_MESSAGE";
  }
}
