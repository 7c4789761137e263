/*
 * Opens the system camera to save a photo into a timestamped file under the external storage test
 * folder, and scales bitmaps to 720 pixels wide. The target file is kept in a static field, so
 * getCameraFile returns the file from the most recent capture request. A caller reads it when the
 * result for the camera request code arrives.
 */
package com.dorsavel.parkmore.until;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

public class TakePhote {
    private static final String ROOTFILE = Environment
                .getExternalStorageDirectory() + "/test/";
    /**
     * Set on each ImgForCamera call and null until the first one.
     */
    private static  File cameraFile;
    public static void takePhoto(Context context){
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "SD卡不可用！", Toast.LENGTH_SHORT).show();
            return;
        }
        ImgForCamera(context);
    }
    public static void ImgForCamera(Context context){
        // Name from the current time in milliseconds, for example 1700000000000_.jpg, written
        // under the test folder, which is made first if missing.
        String fileName = System.currentTimeMillis() + "_.jpg";
        cameraFile=new File(ROOTFILE +fileName);
        cameraFile.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file URI instead of returning it in the result;
        // context must be an Activity or the cast fails.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        ((Activity)context).startActivityForResult(intent, Constant.REQUEST_CODE_CAMER);
    }

    public static File getCameraFile() {
        return cameraFile;
    }

    public static Bitmap zoomBitmap(Bitmap bitmap){
        // 获得图片的宽，高
        int width = bitmap.getWidth();
        int height =bitmap.getHeight();
        float newWidth = (float)720;
        // 计算缩放比例
        float scaleWidth = newWidth / width;
        // Height keeps the aspect ratio: a 1440 by 1080 bitmap gives scale 0.5 and height 540.
        int bitmapHeight=(int)(height*scaleWidth);
        // OPTIONS_RECYCLE_INPUT recycles the passed bitmap, so callers must not use it afterwards.
        return ThumbnailUtils.extractThumbnail(bitmap,
                720, bitmapHeight,ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
