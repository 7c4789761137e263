/*
 * Collects an identity card number, a name, a cropped card image and a park, then posts them
 * through the API client. The image comes from the gallery or the camera after a permission check
 * by the generated dispatcher. Either way, onActivityResult passes it through doCrop and then into
 * setIconImg, which stores it as Base64 and saves a PNG copy. imgUri carries the image location
 * across these activity results, so a pick or camera result has to come before the crop result.
 * The park list is fetched on demand and the chosen id stays in parkid. On success the local user
 * type becomes 3 and the screen closes.
 */
package com.dorsavel.parkmore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.bestaff.beStaffRoot;
import com.dorsavel.parkmore.bean.parkall.ParkAll;
import com.dorsavel.parkmore.bean.parkall.ParkList;
import com.dorsavel.parkmore.dialog.ChangeDialog;
import com.dorsavel.parkmore.dialog.ParkAllDialog;
import com.dorsavel.parkmore.until.Constant;
import com.dorsavel.parkmore.until.ErrorNet;
import com.dorsavel.parkmore.until.ImageLoad;
import com.dorsavel.parkmore.until.UrlUtils;
import com.dorsavel.parkmore.until.UtilMethod;
import com.dorsavel.parkmore.until.VolleyFileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeProActivity extends BaseActivity {


    @Bind(R.id.black) FrameLayout black;
    @Bind(R.id.tv_v_title) TextView tvVTitle;
    @Bind(R.id.edt_change_code) MaterialEditText edtChangeCode;
    @Bind(R.id.edt_change_name) MaterialEditText edtChangeName;
    @Bind(R.id.img_change_camare) ImageView imgChangeCamare;
    @Bind(R.id.img_change_pro) ImageView imgChangePro;
    @Bind(R.id.tv_content_traffic) TextView tvContentTraffic;
    @Bind(R.id.btn_change_commit) Button btnChangeCommit;
    @Bind(R.id.tv_change_pro) TextView tvChangePro;
    @Bind(R.id.tv_load_creidt) TextView tv_load_creidt;

    /**
     * Kept in a field because the confirm listener reads the selection back from the dialog after
     * show.
     */
    private ParkAllDialog parkAllDialog;
    /**
     * Location of the image being worked on. It is the camera output file after showCamera, the
     * picked file after PICK_FROM_FILE, and the crop output file once doCrop starts the crop.
     */
    private Uri imgUri;
    private ChangeDialog changeDialog;
    /**
     * Base64 of the last cropped image. It stays empty until setIconImg runs, and the commit
     * handler refuses to submit while it is empty.
     */
    private String base64;
    /**
     * Id of the park confirmed in the park dialog. It is 0 until one is chosen, and the commit
     * handler sends it without checking.
     */
    private int parkid;
    private SharedPreferences sp;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepro);
        ButterKnife.bind(this);


        sp = getSharedPreferences("username.xml", Context.MODE_PRIVATE);
        tvVTitle.setText("成为招商合伙人");

        // Each required hint is HTML with a small colored superscript asterisk, so it goes through
        // Html.fromHtml rather than being set as plain text.
        edtChangeCode.setHint(Html.fromHtml("身份证号码<font color='#53BDAA'><sup><small>*</small></sup></font>"));

        edtChangeName.setHint(Html.fromHtml("真实姓名<font color='#53BDAA'><sup><small>*</small></sup></font>"));
        tv_load_creidt.setHint(Html.fromHtml("上传身份证附件<font color='#53BDAA'><sup><small>*</small></sup></font>"));

        // Listeners are attached only after ButterKnife.bind, because they use the bound views.
        initListener();
        initAdapter();
    }

     /**
      * Package-private so the dispatcher can call it once read-storage permission is present. The
      * picked image comes back under PICK_FROM_FILE.
      */
     void showStorage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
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
      * The camera writes its photo to a new timestamped file in the bitmap directory.
      * onActivityResult ignores the returned intent for PICK_FROM_CAMERA, so the crop works only
      * from the imgUri set here.
      */
     void showCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        imgUri = Uri.fromFile(new File(VolleyFileManager.getBitmapDirectory(), "avatar_" + String.valueOf(System.currentTimeMillis()) + ".png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, Constant.PICK_FROM_CAMERA);

    }

    /**
     * Every permission answer goes to the dispatcher. It maps the request code back to showCamera
     * or showStorage, or to their denied callbacks.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // NOTE: delegate the permission handling to generated method
        ChangeProActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

     void showDeniedForCamera() {
        Toast.makeText(this, "permission_camera_denied", Toast.LENGTH_SHORT).show();
    }

     void showRationaleForCamera() {
        Toast.makeText(this, "permission_camera_rationale", Toast.LENGTH_SHORT).show();
    }

    @Override protected void initListener() {

        btnChangeCommit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The checks run in order: card number, then name, then attachment. Only the first
                // failing check shows a toast, and nothing is sent.
                String idcard = edtChangeCode.getText().toString();
                Boolean iscard = UtilMethod.isCard(idcard);
                String name = edtChangeName.getText().toString();
                if (!iscard) {
                    ErrorNet.showToast(ChangeProActivity.this, "请输入正确身份证号码");
                } else if (TextUtils.isEmpty(name)) {
                    ErrorNet.showToast(ChangeProActivity.this, "星号为必填项");
                } else if (TextUtils.isEmpty(base64)) {
                    ErrorNet.showToast(ChangeProActivity.this, "请上传附件");
                } else {
                    // The phone and user id come from App.user, which has to be set before this
                    // screen submits.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("phone", App.user.getPhone());
                    map.put("idcardImg", base64);
                    map.put("idCard", idcard);
                    map.put("name", name);
                    map.put("userId", App.user.getId());
                    map.put("parkId", parkid);
                    App.apiWork.getApiWork().changePro(map, new Callback<beStaffRoot>() {
                        @Override public void success(beStaffRoot staffRoot, Response response) {
                            // On code 200, the local user type becomes 3 and an empty event tagged
                            // changePro is posted for any subscriber of that tag before the screen
                            // closes.
                            if (staffRoot.getCode() == 200) {

                                ErrorNet.showToast(ChangeProActivity.this, "提交成功");
                                App.user.setType(3);
                                EventBus.getDefault().post("", "changePro");
                                finish();
                            } else {
                                // Any other code shows the server's message and leaves the form
                                // open for another attempt.
                                ErrorNet.showToast(ChangeProActivity.this, staffRoot.getMessage());
                            }

                        }

                        @Override public void failure(RetrofitError error) {
                            ErrorNet.failure(error, ChangeProActivity.this);
                        }
                    });
                }
            }
        });


        imgChangePro.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadUpParkMore();
            }
        });

        black.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

    }

    @Override protected void initAdapter() {

    }

    /**
     * Fetches the whole park list on every tap. On code 200 it opens a dialog over the list; any
     * other code shows nothing.
     */
    private void loadUpParkMore() {

        App.apiWork.getApiWork().getParkListAll(new Callback<ParkAll>() {
            @Override public void success(ParkAll parkAll, Response response) {
                if (parkAll.getCode().intValue() == 200) {
                    List<ParkList> pList = parkAll.getData().getParkList();

                    parkAllDialog = new ParkAllDialog.Builder(ChangeProActivity.this).setConfirmBtn(new View.OnClickListener() {
                        @Override public void onClick(View v) {

                            // Confirming reads the selection through the stored dialog and sets
                            // both parkid and the visible park name, so the shown name always
                            // matches the id that will be sent.
                            ParkList park = parkAllDialog.getPark();
                            parkid = park.getId();
                            tvChangePro.setText(park.getName());
                            parkAllDialog.dismiss();
                        }
                    }).setCancelBtn(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            parkAllDialog.dismiss();
                        }
                    }).setListAdapter(pList).show();
                }
            }

            @Override public void failure(RetrofitError error) {
                // Failure is reported through the application context rather than the activity.
                ErrorNet.failure(error, getApplicationContext());
            }

        });
    }


    /**
     * Opens a dialog with gallery, camera and cancel choices. Gallery and camera go through the
     * dispatcher's permission checks, so the action runs either at once or later from
     * onRequestPermissionsResult.
     */
    @OnClick(R.id.img_change_camare) public void takePhotos() {

        changeDialog = new ChangeDialog.Builder(this).setPicture(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ChangeProActivityPermissionsDispatcher.showStorageWithCheck(ChangeProActivity.this);
                changeDialog.dismiss();
            }
        }).setPhotograph(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The camera route needs mounted external storage, since the photo is written
                // there. When storage is not mounted, only a toast shows and the dialog stays
                // open.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(ChangeProActivity.this, "SD卡不可用！", Toast.LENGTH_SHORT).show();

                } else {
                    ChangeProActivityPermissionsDispatcher.showCameraWithCheck(ChangeProActivity.this);
                    changeDialog.dismiss();

                }
            }
        }).setCancelBtn(new View.OnClickListener() {
            @Override public void onClick(View v) {
                changeDialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends imgUri to the first activity that handles the crop action and returns with request
     * code CROP_FROM_CAMERA. If none exists, nothing is stored and no attachment is set.
     */
    private void doCrop() {
        // The crop action is first queried for handlers. A copy of the intent is then pointed at
        // one of them explicitly.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);

        if (list.size() == 0) {
            Toast.makeText(this, "没有找到头像图片", Toast.LENGTH_SHORT).show();
            return;
        } else {

            App.appLog.i(imgUri.toString());

            intent.setData(imgUri);

            // Output goes to a new file in the bitmap directory, never over the picked photo;
            // imgUri then names it, which is why the newer-platform branch of the crop request
            // reads the file from that URI.
            imgUri = Uri.fromFile(new File(VolleyFileManager.getBitmapDirectory(), "crop_" + System.currentTimeMillis() + ".png"));
            intent.putExtra("output", imgUri);

            // Asks for a square 96 by 96 result at a 1:1 aspect. return-data asks for the bitmap
            // in the result extras, which is what the pre-Lollipop branch reads.
            intent.putExtra("outputX", 96);
            intent.putExtra("outputY", 96);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", true);
            intent.putExtra("circleCrop", "true");

            Intent i = new Intent(intent);

            // Only the first matching activity is used, and no chooser is shown.
            ResolveInfo res = list.get(0);

            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

            startActivityForResult(i, Constant.CROP_FROM_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped.
        if (resultCode != RESULT_OK) {
            return;
        }

        // A gallery pick and a camera shot both lead to doCrop. Only the crop result produces the
        // attachment.
        switch (requestCode) {
            case Constant.PICK_FROM_FILE:      //加载SD卡里面图片
                imgUri = data.getData();
                // From KitKat on, the picked URI is resolved to a file path and turned back into a
                // file URI, so doCrop hands the crop app a file location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String path = UrlUtils.getImageAbsolutePath(this, imgUri);
                    imgUri = Uri.fromFile(new File(path));
                }
                doCrop();
                break;
            case Constant.PICK_FROM_CAMERA:
                doCrop();
                break;
            case Constant.CROP_FROM_CAMERA:

                // From Lollipop on, the cropped image is read from the output file named by
                // imgUri. Older versions take the bitmap from the intent extras and need a
                // non-null intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setCropImg(imgUri);
                    break;
                } else if (data != null) {
                    setCropImg(data);
                }
                break;
        }

    }


    /**
     * Reads the bitmap stored under the data key. With no extras nothing changes, and base64 keeps
     * its earlier value.
     */
    private void setCropImg(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            App.appLog.i("返回了被剪裁的图片");
            Bitmap mBitmap = (Bitmap) extras.getParcelable("data");
            setIconImg(mBitmap);
        }
    }

    /**
     * Resolves the URI to a path and decodes the whole file into a bitmap before it is encoded.
     */
    private void setCropImg(Uri imgUri) {
        if (imgUri != null) {
            String path = UrlUtils.getImageAbsolutePath(this, imgUri);
            Bitmap mBitmap = BitmapFactory.decodeFile(path);
            setIconImg(mBitmap);
        }
    }


    /**
     * Writes the bitmap as PNG at quality 100 to fileName. The success toast shows only when the
     * stream was opened and closed without error.
     */
    public void saveBitmap(String fileName, Bitmap mBitmap) {
        // If the file cannot be opened, fOut stays null. The write step then throws and is caught,
        // and the finally block skips both close and the toast.
        File f = new File(fileName);
        FileOutputStream fOut = null;
        try {
            f.createNewFile();
            fOut = new FileOutputStream(f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                    Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void setIconImg(Bitmap mBitmap) {
        // base64 is set first, because it is what lets submit go through. Then the hint changes
        // and a PNG copy is written under a new timestamped crop_ name in the bitmap directory.
        base64 = ImageLoad.bitmapToBase64(mBitmap);
        tv_load_creidt.setHint("身份证附件已经添加");
        saveBitmap(VolleyFileManager.getBitmapDirectory() + "/crop_" + System.currentTimeMillis() + ".png", mBitmap);
    }


}
