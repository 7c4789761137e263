/*
 * Robolectric tests for the profile screens: showing the avatar and name, renaming under the name
 * rule, and changing the avatar through the gallery or camera followed by a crop. Native graphics
 * mode lets the tests compare pixel colours. Setup clears the stored preferences, mounts storage,
 * registers a crop activity for images and installs MediaProvider as the media store. In a test,
 * choose taps the avatar dialog, answerPermission answers the runtime request, and started skips
 * past permission requests to the real pick. picture and cropAndCheck then play the gallery,
 * camera and crop app, and check every displayed avatar and the image the server serves.
 */
package com.dorsavel.parkmore;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorsavel.parkmore.app.App;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: profile, avatar and name. Real pixels, so that pictures can be told apart. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppRun {

    /** The device's crop app. */
    private static final ComponentName CROP = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.CropImage");

    @Before
    public void phone() throws Exception {
        // Clearing the preferences removes anything an earlier test stored, leaving only ISFIRST,
        // set to false, before saveLogin writes the login for the test.
        app.getSharedPreferences("username.xml", 0).edit().clear().putBoolean("ISFIRST", false).commit();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
        filter.addDataType("image/*");
        // Registered with an intent filter, not just a ResolveInfo, so the crop intent resolves to
        // CROP, which cropAndCheck asserts as its component.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(CROP);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(CROP, filter);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** A start with the user's saved login, on the 我的园 tab. */
    private Activity start(int userId) throws Exception {
        saveLogin(app, userId);
        // Launches through the package's launch intent, as the launcher would, and then selects
        // the third tab.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity main = next();
        ((SmartTabLayout) main.findViewById(R.id.tab_home_fras)).getTabAt(2).performClick();
        pass(300);
        return main;
    }

    private Activity tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return next();
    }

    /**
     * Assumes the view holds a BitmapDrawable. It samples the middle pixel, for example (200, 150)
     * of a 400 x 300 picture.
     */
    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Compares each of the four 8-bit channels, from blue at shift 0 up to alpha at shift 24,
     * within 6, to allow for JPEG and scaling error. For example, 0xFF1E90FF against 0xFF1D92FD
     * differs by 2, 2, 1 and 0, so it counts as near.
     */
    private static boolean near(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) > 6) {
                return false;
            }
        }
        return true;
    }

    private static void expectToast(Runnable action, final String text) throws Exception {
        // The reset keeps an identical toast from an earlier step from satisfying the wait.
        ShadowToast.reset();
        action.run();
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void personInfoShowsAvatarAndName() throws Exception {
        final Activity info = tap(start(2), R.id.rel_person_change);
        assertEquals(PersonInfoActivity.class, info.getClass());
        assertTrue(texts(info).containsAll(Arrays.asList("个人信息", "王女士")));
        // The avatar is polled for, since it appears after a delay. This check compares the exact
        // colour, not near().
        waitFor(() -> centre((ImageView) info.findViewById(R.id.cimg_photo)) == 0xFFD877AA);
        // A partner opens it from the avatar of the partner panel.
        final Activity partner = tap(start(1), R.id.cimg_setting_icon);
        assertTrue(texts(partner).contains("李经理"));
        waitFor(() -> centre((ImageView) partner.findViewById(R.id.cimg_photo)) == 0xFFD87790);
    }

    @Test
    public void changeName() throws Exception {
        Activity main = start(2);
        Activity info = tap(main, R.id.rel_person_change);
        final Activity modify = tap(info, R.id.rl_my_name);
        EditText name = (EditText) modify.findViewById(R.id.edt_modify_name);
        name.setText("abc123");
        // A rejected name keeps the screen open, so the second attempt happens on the same
        // activity.
        expectToast(modify.findViewById(R.id.btn_modify_name)::performClick, "请输入正确姓名");
        assertFalse(modify.isFinishing());
        name.setText("张三");
        expectToast(modify.findViewById(R.id.btn_modify_name)::performClick, "修改成功");
        assertTrue(modify.isFinishing());
        // After the pause, the new name must appear both on the info screen and on the main screen
        // underneath it.
        pass(100);
        assertTrue(texts(info).contains("张三"));
        assertTrue(texts(main).contains("张三"));
        assertFalse(texts(main).contains("王女士"));
        // A later start reads the name from the server.
        assertTrue(texts(start(2)).contains("张三"));
    }

    @Test
    public void nameRule() throws Exception {
        start(3);
        // Letters, spaces, dots and Chinese pass. An empty name, digits, '!' and '_' are refused.
        String[][] cases = {{"", "请输入正确姓名"}, {"Tom2", "请输入正确姓名"}, {"张三!", "请输入正确姓名"},
                {"李_四", "请输入正确姓名"}, {"Tom Lee", "修改成功"}, {"J.K", "修改成功"}, {"欧阳 娜娜", "修改成功"}};
        for (String[] c : cases) {
            Activity modify = open(MofifyNameActivity.class);
            ((EditText) modify.findViewById(R.id.edt_modify_name)).setText(c[0]);
            expectToast(modify.findViewById(R.id.btn_modify_name)::performClick, c[1]);
            assertEquals(c[1].equals("修改成功"), modify.isFinishing());
            // Every refused case comes before the first accepted one, so the stored name is still
            // user 3's original while refusals run. After that, each accepted name is checked
            // against its own case.
            assertEquals(c[1].equals("修改成功") ? c[0] : "陈先生", App.user.getName());
        }
    }

    /**
     * The device's media store. For an app targeting SDK 23 the system hands a camera a content Uri
     * in place of a file Uri (Intent.maybeConvertFileToContentUri) by asking it to scan the file.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * A path's list position plus 1 is its id in the returned content Uri, so the first file
         * scanned is id 1 and openFile maps id 1 back to files.get(0).
         */
        private final List<String> files = new ArrayList<>();

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // Each call records the path it is given, including a repeated one, and answers with a
            // new id.
            files.add(path);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size()));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(files.get((int) ContentUris.parseId(uri) - 1));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        // Nothing else is asked of it here.
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The next activity started for a result, past the permission dialogs. */
    private static IntentForResult started(Activity activity) {
        // Skips results with a negative request code and the permission-request activity,
        // returning the first real request, or null when none is queued.
        IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next != null && (next.requestCode < 0 || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())));
        return next;
    }

    /**
     * Asserts exactly one permission was asked. The app-wide grant happens only on approval, so
     * later permission checks agree with the answer delivered to the activity.
     */
    private static void answerPermission(Activity activity, String permission, int result) {
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(permission), Arrays.asList(asked.requestedPermissions));
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(permission);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
    }

    /** A picture as the gallery or camera saves it: one colour, 400 x 300. */
    private static void picture(OutputStream out, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            // The stream is closed here, because callers pass in a freshly opened one.
            out.close();
        }
    }

    /** The crop app: cuts the picture to the size asked for, writes it where asked, then the upload. */
    private void cropAndCheck(Activity info, Activity main, int color) throws Exception {
        IntentForResult crop = started(info);
        assertEquals(CROP, crop.intent.getComponent());
        // The source is decoded from the crop's data Uri as a file path. A missing outputX or
        // outputY gives 0, and createScaledBitmap throws on a zero size.
        Bitmap source = BitmapFactory.decodeFile(crop.intent.getData().getPath());
        Bitmap cut = Bitmap.createScaledBitmap(source, crop.intent.getIntExtra("outputX", 0), crop.intent.getIntExtra("outputY", 0), true);
        Uri output = crop.intent.getParcelableExtra("output");
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            cut.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reset just before the result, so only the upload's success toast ends the wait.
        ShadowToast.reset();
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        pass(100);
        // The new avatar must show in three places: the info screen, the person row on the main
        // screen and the setting icon.
        assertTrue(near(color, centre((ImageView) info.findViewById(R.id.cimg_photo))));
        assertTrue(near(color, centre((ImageView) main.findViewById(R.id.rel_person_change).findViewById(R.id.img_person_icon))));
        assertTrue(near(color, centre((ImageView) main.findViewById(R.id.cimg_setting_icon))));
        String path = App.user.getHeadImg();
        assertTrue(path, path.startsWith("/upload/head/" + App.user.getId() + "_"));
        // The stored path is fetched from the server root. The served image is 96 pixels wide, so
        // (48, 48) is its centre.
        try (InputStream in = new URL(app.getString(R.string.url_root) + path).openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            assertEquals(96, served.getWidth());
            assertTrue(near(color, served.getPixel(48, 48)));
        }
    }

    /** Taps the avatar, then a button of its dialog. */
    private static void choose(Activity info, int button) {
        // The short pause comes before the avatar tap, and the latest dialog is then the source
        // dialog it opens.
        pass(100);
        info.findViewById(R.id.cimg_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void avatarFromGallery() throws Exception {
        Activity main = start(2);
        Activity info = tap(main, R.id.rel_person_change);
        choose(info, R.id.btn_change_photo);
        answerPermission(info, Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        IntentForResult pick = started(info);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The photo is written to public DCIM before the result is delivered, since the screen
        // crops from that file.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "park.jpg");
        photo.getParentFile().mkdirs();
        picture(new FileOutputStream(photo), 0xFF1E90FF);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        cropAndCheck(info, main, 0xFF1E90FF);
        // The crop went to a file of its own: the photo in the gallery is as it was.
        assertEquals(400, BitmapFactory.decodeFile(photo.getPath()).getWidth());
    }

    @Test
    public void avatarFromCameraAndDeniedPermissions() throws Exception {
        // User 1 reaches the info screen through the setting icon instead of the person row.
        Activity main = start(1);
        Activity info = tap(main, R.id.cimg_setting_icon);
        // Both permissions denied: the code's toast, and no gallery or camera.
        choose(info, R.id.btn_change_photo);
        answerPermission(info, Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
        // Both denials show the same toast text, whichever permission was refused.
        assertEquals("permission_camera_denied", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        choose(info, R.id.btn_change_camare);
        answerPermission(info, Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
        assertEquals("permission_camera_denied", ShadowToast.getTextOfLatestToast());
        // Null here means the denials started no gallery or camera.
        assertNull(started(info));

        choose(info, R.id.btn_change_camare);
        answerPermission(info, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        IntentForResult shoot = started(info);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.intent.getAction());
        Uri output = shoot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the capture intent, so the picture is written through the
        // content resolver, which reaches MediaProvider.openFile for a media-store Uri.
        picture(app.getContentResolver().openOutputStream(output), 0xFFFF8C00);
        // A camera given EXTRA_OUTPUT returns no data, so the result Intent is null.
        shadowOf(info).receiveResult(shoot.intent, Activity.RESULT_OK, null);
        cropAndCheck(info, main, 0xFFFF8C00);
    }
}
