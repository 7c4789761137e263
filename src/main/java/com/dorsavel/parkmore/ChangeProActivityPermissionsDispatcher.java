/*
 * Guards the activity's camera and gallery actions behind Android runtime permissions. Each
 * WithCheck method runs its action at once when the permission is held. Otherwise it may show a
 * rationale toast and asks the system. The answer returns through onRequestPermissionsResult,
 * which the activity forwards here. Request codes 0 and 1 tie each answer to camera or storage.
 */
package com.dorsavel.parkmore;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

// Generated code from PermissionsDispatcher. Do not modify!
public final class ChangeProActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 0;

  private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

  private static final int REQUEST_SHOWSTORAGE = 1;

  private static final String[] PERMISSION_SHOWSTORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

  private ChangeProActivityPermissionsDispatcher() {
  }

  public static void showCameraWithCheck(com.dorsavel.parkmore.ChangeProActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      // The rationale toast shows only when the platform reports one is due, and the permission
      // request is made either way.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera();
      }
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  public static void showStorageWithCheck(com.dorsavel.parkmore.ChangeProActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
      target.showStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSTORAGE)) {
        target.showRationaleForshowStorage();
      }
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
    }
  }

  public static void onRequestPermissionsResult(com.dorsavel.parkmore.ChangeProActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // The action runs only when every result in grantResults is granted; otherwise the denied
      // callback runs. Codes other than 0 and 1 fall to default and are ignored.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        target.showDeniedForCamera();
      }
      break;
      case REQUEST_SHOWSTORAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showStorage();
      } else {
        target.showDeniedForStorage();
      }
      break;
      default:
      break;
    }
  }
}
