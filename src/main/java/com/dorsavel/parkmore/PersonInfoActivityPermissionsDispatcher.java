/*
 * Gates the camera and gallery flows of PersonInfoActivity behind runtime permissions. Each
 * WithCheck method calls the target's action at once when the permission is already held.
 * Otherwise it shows the rationale toast if Android asks for one and requests the permission under
 * its own request code. onRequestPermissionsResult maps that code back, calling the action when
 * all results are granted and the denied handler otherwise.
 */
package com.dorsavel.parkmore;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class PersonInfoActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * Codes 0 and 1 must stay distinct, since they are the only link between a request and its
   * result.
   */
  private static final int REQUEST_SHOWCAMERA = 0;

  private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWSTORAGE = 1;

  private PersonInfoActivityPermissionsDispatcher() {
  }

  public static void showCameraWithCheck(PersonInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera();
      }
      // The request is sent right after the rationale toast either way; the toast does not wait
      // for the user.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  public static void showStorageWithCheck(PersonInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
      target.showStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSTORAGE)) {
        target.showRationaleForshowStorage();
      }
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
    }
  }

  public static void onRequestPermissionsResult(PersonInfoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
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
