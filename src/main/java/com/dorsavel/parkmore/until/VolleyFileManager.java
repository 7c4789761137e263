/*
 * Resolves a fixed subdirectory under external storage, creating it and any missing parents when
 * absent, and returns its path.
 */
package com.dorsavel.parkmore.until;

import android.os.Environment;

import java.io.File;

/**
 * 图片文件目录
 */
public class VolleyFileManager {

    /**
     * 外部存储上的图片目录, 不存在时创建; 返回的路径不以"/"结尾
     */
    public static String getBitmapDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory(), "parkmore/bitmap");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}
