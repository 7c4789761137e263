/*
 * Shows and edits the signed-in user's profile: name and avatar come from App.user, tapping the
 * name opens the rename screen, and tapping the avatar starts a chain that ends in an upload. The
 * avatar chain runs through a dialog, a permission check in the dispatcher, the gallery or camera,
 * a system crop activity and then setIconImg. setIconImg posts the image as Base64 and, on
 * success, updates the view, a local copy, App.user and "HeadImg" subscribers. imgUri is the state
 * shared along this chain and is replaced at each stage, so the order of its writes matters.
 */
package com.dorsavel.parkmore;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.IsCode;
import com.dorsavel.parkmore.dialog.ChangeDialog;
import com.dorsavel.parkmore.until.Constant;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ImageLoad;
import com.dorsavel.parkmore.until.UrlUtils;
import com.dorsavel.parkmore.until.VolleyFileManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PersonInfoActivity extends BaseActivity {
  @Bind(R.id.cimg_photo)
  CircleImageView cimg_photo;
  @Bind(R.id.tv_my_name)
  TextView tv_my_name;
  @Bind(R.id.tv_v_title)
  TextView tv_v_title;

  /**
   * Holds the image currently being worked on: the camera's output file or the picked gallery
   * image, and later the crop's output file.
   */
  private Uri imgUri;// 保存用户头像源数据

  /**
   * Kept in a field so the dialog's own button listeners can dismiss it.
   */
  private ChangeDialog changeDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_person_info);
    ButterKnife.bind(this);
    // Registered sticky, so an event posted sticky before this screen opened can still reach
    // updateName.
    EventBus.getDefault().registerSticky(this);
    initView();
    initListener();
  }

  private void initView() {
    tv_v_title.setText("个人信息");
  }

  @Override protected void initListener() {
    // Reads App.user directly, so a user must already be set when this screen starts.
    String path = App.user.getHeadImg();
    ImageLoad.setImageLoad(cimg_photo, path, this);
    tv_my_name.setText(App.user.getName());
  }

  @Override protected void initAdapter() {

  }

  @OnClick(R.id.black)
  public void closeActivity() {
    finish();
  }

  @OnClick(R.id.rl_my_name)
  public void modifyName() {
    Intent intent = new Intent(this, MofifyNameActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.cimg_photo)
  public void modifyPhoto() {
    // Each choice dismisses the dialog after starting its flow, and cancel only dismisses it.
    changeDialog = new ChangeDialog.Builder(this).setPicture(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getPicture();
        changeDialog.dismiss();
      }
    }).setPhotograph(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getPhotograph();
        changeDialog.dismiss();
      }
    }).setCancelBtn(new View.OnClickListener() {
      @Override public void onClick(View v) {
        changeDialog.dismiss();
      }
    }).show();
  }

  private void getPicture() {
    PersonInfoActivityPermissionsDispatcher.showStorageWithCheck(this);
  }

  private void getPhotograph() {
    // Checked before any permission request, so with no mounted storage the user sees a toast and
    // no camera is launched.
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      PersonInfoActivityPermissionsDispatcher.showCameraWithCheck(this);
    } else {
      Toast.makeText(this, "SD卡不可用！", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 读写SD权限申请
   */
  void showStorage() {
    // Reached only through the dispatcher once read-storage permission is held; the result comes
    // back to onActivityResult as PICK_FROM_FILE.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    intent.setType("image/*");
    startActivityForResult(intent, Constant.PICK_FROM_FILE);
  }

  void showRationaleForshowStorage() {
    Toast.makeText(this, "permission_camera_rationale", Toast.LENGTH_SHORT).show();
  }

  void showDeniedForStorage() {
    Toast.makeText(this, "permission_camera_denied", Toast.LENGTH_SHORT).show();
  }

  /**
   * 相机权限申请
   */
  void showCamera() {
    // The camera writes to the file named here instead of returning data, so imgUri must be set
    // before launching; the timestamp gives each shot its own file.
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    //指定相机拍摄照片保存地址
    imgUri = Uri.fromFile(new File(VolleyFileManager.getBitmapDirectory(), "avatar_" + String.valueOf(System.currentTimeMillis()) + ".png"));
    intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
    startActivityForResult(intent, Constant.PICK_FROM_CAMERA);
  }

  void showRationaleForCamera() {
    Toast.makeText(this, "permission_camera_rationale", Toast.LENGTH_SHORT).show();
  }

  void showDeniedForCamera() {
    Toast.makeText(this, "permission_camera_denied", Toast.LENGTH_SHORT).show();
  }

  /**
   * The dispatcher matches results by request code and needs only grantResults, so the permission
   * names are not passed on.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // delegate the permission handling to the dispatcher
    PersonInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  /**
   * 裁剪图片方法实现
   */
  private void doCrop() {
    // Needs imgUri to point at the source image; both PICK cases in onActivityResult set it before
    // calling.
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setType("image/*");

    List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);

    // When no activity handles the crop action the flow stops here and the avatar stays unchanged.
    if (list.size() == 0) {
      Toast.makeText(this, "没有找到头像图片", Toast.LENGTH_SHORT).show();
      return;
    } else {
      App.appLog.i(imgUri.toString());
      intent.setData(imgUri);

      // The crop is written to a new file in the bitmap directory, never over the source image;
      // imgUri then names it, so the crop result can be read from imgUri.
      imgUri = Uri.fromFile(new File(VolleyFileManager.getBitmapDirectory(), "crop_" + System.currentTimeMillis() + ".png"));
      intent.putExtra("output", imgUri);
      // Asks for a square 96 by 96 result; return-data also asks for the bitmap in the result
      // extras, which the pre-Lollipop branch reads.
      intent.putExtra("outputX", 96);
      intent.putExtra("outputY", 96);
      intent.putExtra("aspectX", 1);
      intent.putExtra("aspectY", 1);
      intent.putExtra("scale", true);
      intent.putExtra("return-data", true);
      intent.putExtra("circleCrop", "true");

      Intent i = new Intent(intent);
      // The first matching activity is launched explicitly, so no chooser appears when several
      // apps can crop.
      ResolveInfo res = list.get(0);

      i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

      startActivityForResult(i, Constant.CROP_FROM_CAMERA);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed results fall through untouched and leave the avatar as it was.
    if (resultCode == RESULT_OK)
      switch (requestCode) {
        case Constant.PICK_FROM_FILE:// 调用Gallery返回的
          // Relies on data carrying the picked image's Uri.
          imgUri = data.getData();
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4及以上转换为文件路径
            String imgPath = UrlUtils.getImageAbsolutePath(this, imgUri);
            imgUri = Uri.fromFile(new File(imgPath));
          }
          doCrop();
          break;
        case Constant.PICK_FROM_CAMERA:// 调用相机拍照
          // No data is needed here, because imgUri already names the photo file written in
          // showCamera.
          doCrop();
          break;
        case Constant.CROP_FROM_CAMERA:// 取得裁剪后的图片
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0及以上从imgUri读取裁剪结果
            setCropImg(imgUri);
          } else {
            if (data != null) {
              // Without result data there is no bitmap to read, so nothing is uploaded.
              setCropImg(data);
            }
          }
          break;
        default:
          break;
      }
  }

  /**
   * 用来设置裁剪完毕的图片
   */
  private void setCropImg(Intent picdata) {
    // Reads the bitmap returned under the "data" extra, which doCrop asked for with return-data.
    Bundle bundle = picdata.getExtras();
    if (bundle != null) {
      App.appLog.i("返回了被剪裁的图片");
      Bitmap mBitmap = bundle.getParcelable("data");
      setIconImg(mBitmap);
    }
  }

  private void setCropImg(Uri imgUri) {
    if (imgUri != null) {
      // Resolves the Uri to a file path and decodes the whole file into a bitmap.
      String imgPath = UrlUtils.getImageAbsolutePath(this, imgUri);
      Bitmap mBitmap = BitmapFactory.decodeFile(imgPath);
      setIconImg(mBitmap);
    }
  }

  /**
   * 保存裁剪之后的图片数据
   */
  public void saveBitmap(String fileName, Bitmap mBitmap) {
    // Writes the bitmap as PNG, which is lossless, so the quality value 100 has no effect;
    // exceptions are only printed.
    File file = new File(fileName);
    FileOutputStream fileOut = null;
    try {
      file.createNewFile();
      fileOut = new FileOutputStream(file);
      mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
      fileOut.flush();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (fileOut != null) {
          fileOut.close();
        }
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  private void setIconImg(final Bitmap bitmap) {
    // The Base64 text is sent under headImgUrl together with the user id as a string.
    String base64 = ImageLoad.bitmapToBase64(bitmap);
    String[] keys = new String[] { "userId", "headImgUrl" };
    Object[] values = new Object[] { String.valueOf(App.user.getId()), base64 };
    Map<String, Object> params = CreateMyMap.createMap(keys, values);
    App.apiWork.getApiWork().saveUserHeadImg(params, new Callback<IsCode>() {
      @Override public void success(IsCode isCode, Response response) {
        // Only code 200 changes anything: the view, a local copy, App.user's head image from
        // isCode.getData() and the "HeadImg" event follow in that order, while network failures
        // are ignored.
        if (isCode.getCode() == 200) {
          cimg_photo.setImageBitmap(bitmap);
          saveBitmap(VolleyFileManager.getBitmapDirectory() + "/crop_" + System.currentTimeMillis() + ".png", bitmap);
          App.user.setHeadImg(isCode.getData());
          EventBus.getDefault().post(bitmap, "HeadImg");
        }
      }

      @Override public void failure(RetrofitError error) {
      }
    });
  }

  /**
   * Receives names posted under the "updateName" tag and shows them.
   */
  @Subscriber(tag = "updateName")
  public void updateName(String name) {
    tv_my_name.setText(name);
  }
}
