/*
 * Gates showCallPhone behind the CALL_PHONE runtime permission. If the permission is held,
 * showCallPhone runs at once. Otherwise a request is made with code 0, and
 * onRequestPermissionsResult later runs it or reports denial.
 */
package com.dorsavel.parkmore;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCALLPHONE = 0;

  private static final String[] PERMISSION_SHOWCALLPHONE = {"android.permission.CALL_PHONE"};

  private MainActivityPermissionsDispatcher() {
  }

  public static void showCallPhoneWithCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALLPHONE)) {
      target.showCallPhone();
    } else {
      // The rationale is shown in addition to the request that follows, not instead of it.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCALLPHONE)) {
        target.showRationaleForCallPhone();
      }
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCALLPHONE, REQUEST_SHOWCALLPHONE);
    }
  }

  public static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCALLPHONE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCallPhone();
      } else {
        target.showDeniedForCallPhone();
      }
      break;
      // Other request codes are ignored, so no callback runs for them.
      default:
      break;
    }
  }
}
