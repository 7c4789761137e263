/*
 * An Application subclass that runs once when the process starts and fills public static fields
 * the rest of the app reads as shared global state: screen size, cache path, server root URL,
 * network client, logger and a saved push-message count. onCreate sets these up in a fixed order,
 * then starts the image loader and the push and share SDKs. The token, phone, user, cookieStr,
 * type and userId fields are never assigned in this class. An instance list of activities lets
 * screens register, unregister, be looked up by class name, and be finished together on
 * termination.
 */
package com.dorsavel.parkmore.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.bean.LoginUser;
import com.dorsavel.parkmore.network.ApiWork;
import com.dorsavel.parkmore.network.DorsaVelNetWork;
import com.dorsavel.parkmore.until.Log4j;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class App extends Application
{
    /**
     * Pixel size of the default display, written by figureScreen; both stay 0 until onCreate has
     * called it.
     */
    public static int screenWidth, screenHeight;
    public static String rootUrl;
    public static String token;
    public static String phone;
    public static String filePath;
    public static LoginUser user;
    public static boolean isExist;
    public static DorsaVelNetWork<ApiWork> apiWork;
    public static Log4j appLog;
    public static String cookieStr;
    public static int jpushNum;
    public static int type;
    public static String userId;
    /**
     * Instance field, not static, so callers reach it through the App object; it keeps duplicates
     * and only shrinks through removeActivity.
     */
    private List<Activity> activities = new ArrayList<Activity>();

    public void onCreate()
    {
        super.onCreate();
        appLog = Log4j.Log();
        Log4j.enabled = true;
        // Must run before getSimpleConfig below, because the image cache config reads screenWidth
        // and screenHeight as its maximum decoded size.
        figureScreen(this.getApplicationContext());
        filePath = this.getApplicationContext().getCacheDir().getPath();
        // rootUrl is read from resources first, because the network client on the next line is
        // built from it.
        rootUrl = getResources().getString(R.string.url_root);
        apiWork = DorsaVelNetWork.getInstance(ApiWork.class, rootUrl);
        // ImageLoader must be initialised before any screen asks it to load an image.
        ImageLoader.getInstance().init(getSimpleConfig());
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getApplicationContext());
        // Restores the count saved under key Num in the private preferences file jpush, or 0 when
        // nothing has been saved yet.
        jpushNum = getApplicationContext()
                .getSharedPreferences("jpush", MODE_PRIVATE).getInt("Num", 0);
        appLog.i("记录个数" + jpushNum);
        ShareSDK.initSDK(getApplicationContext());
    }

    public static void figureScreen(Context context)
    {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics reports the size for the current rotation, so width and height swap in
        // landscape; call figureScreen again to refresh them.
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Sets a 40 * 1024 * 1024 = 41,943,040 byte LRU memory cache, caps decoded images at the
     * screen size, stores disk files under MD5-hashed names, runs loader threads at priority 5 - 2
     * = 3, and uses LIFO so the most recently requested image loads first.
     */
    private ImageLoaderConfiguration getSimpleConfig()
    {
        // The same directory whose path onCreate stores in filePath, so the disk image cache
        // shares it with anything else that writes there.
        File cacheDir = getCacheDir();// 获取缓存的目录地址
        // 得到一个ImageLoaderConfiguration.创建配置ImageLoader(只使用一次)
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .memoryCacheExtraOptions(screenWidth, screenHeight)
                // max width, max height，即保存的每个缓存文件的最大长宽
                .threadPriority(Thread.NORM_PRIORITY - 2)
                // 设置线程的优先级
                .memoryCache(new LRULimitedMemoryCache(40 * 1024 * 1024))
                // You can pass your own memory cache
                // implementation/你可以通过自己的内存缓存实现
                .memoryCacheSize(40 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                // 将保存的时候的URI名称用MD5 加密
                .diskCacheSize(200 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(200)
                // 缓存的文件数量
                .diskCache(new UnlimitedDiskCache(cacheDir)).build();
        // 自定义缓存路径
        return config;
    }

    /** 将要销毁的页面添加到集合中 **/
    public void addActivity(Activity activity)
    {
        // Duplicates are accepted, so an activity added twice needs two removeActivity calls
        // before it is gone.
        activities.add(activity);
    }

    /** 移除销毁后的页面 **/
    public void removeActivity(Activity activity)
    {
        // Removes only the first matching entry and ignores an activity that is not in the list.
        activities.remove(activity);

    }

    /** 是否包含 **/
    public boolean containActivity(String key)
    {
        for (Activity activity : activities)
        {
            // getLocalClassName gives the name relative to the application package, so key must be
            // given in that form; a null key returns false on an empty list but throws once the
            // list has entries.
            String local = activity.getLocalClassName();
            if (key.equals(local))
            {
                return true;
            }
        }
        return false;
    }

    public void onTerminate()
    {
        super.onTerminate();
        // Each tracked activity is finished before System.exit(0) ends the process.
        for (Activity activity : activities)
        {
            activity.finish();
        }
        System.exit(0);
    }
}
