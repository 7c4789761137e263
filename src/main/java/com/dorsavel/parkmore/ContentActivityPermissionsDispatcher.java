/*
 * Runs the call-phone action only when the CALL_PHONE runtime permission is held. If it is
 * missing, the code may show a rationale and then asks the system for it. The activity must
 * forward its permission callback to onRequestPermissionsResult to finish the flow with the same
 * request code.
 */
package com.dorsavel.parkmore;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class ContentActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWCALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  /**
   * The result switch matches this code, so no other permission request in the activity may reuse
   * 0.
   */
  private static final int REQUEST_SHOWCALLPHONE = 0;

  private ContentActivityPermissionsDispatcher() {
  }

  public static void showCallPhoneWithCheck(ContentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALLPHONE)) {
      target.showCallPhone();
    } else {
      // The rationale does not wait for the user: the permission request below is sent right after
      // it.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCALLPHONE)) {
        target.showRationaleForCallPhone();
      }
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCALLPHONE, REQUEST_SHOWCALLPHONE);
    }
  }

  public static void onRequestPermissionsResult(ContentActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCALLPHONE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCallPhone();
        } else {
          target.showDeniedForCallPhone();
        }
        break;
      default:
        break;
    }
  }
}
