/*
 * Image helpers built on the shared Universal Image Loader and Android Base64. One loads a remote
 * image into an ImageView with a placeholder and memory and disk caching. The other encodes a
 * Bitmap as JPEG and returns the bytes as a Base64 string.
 */
package com.dorsavel.parkmore.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.dorsavel.parkmore.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageLoad {
    /**
     * The url argument is appended to the url_root string resource, so it must be a path relative
     * to that root.
     */
    public static void setImageLoad(ImageView view, String url, Context c) {
        // The same placeholder is used while loading and on failure, so a failed load leaves it in
        // place.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.no_bg)// 设置图片在下载期间显示的图片
                .showImageOnFail(R.mipmap.no_bg)// 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .displayer(new SimpleBitmapDisplayer()).build();
        // ImageLoader.getInstance() must already be initialised with a configuration, or the
        // library throws when displaying.
        ImageLoader.getInstance().displayImage(c.getResources().getString(R.string.url_root)+url, view,options);
    }
    /*** 图片转base64*/
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                // Quality 100 keeps the most detail and gives the largest JPEG, and so the longest
                // string.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read
                // after close.
                byte[] bitmapBytes = baos.toByteArray();
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
                result = Base64.encodeToString(bitmapBytes, 0, bitmapBytes.length, 0);
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if(baos != null){
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Null when the bitmap is null or an IOException was caught.
        return result;
    }
}
