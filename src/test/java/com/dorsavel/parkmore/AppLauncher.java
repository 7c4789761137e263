package com.dorsavel.parkmore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: `mvn -q test -Dtest=AppLauncher` (add -Dfirst.run=true for a first run, which shows
 * the welcome pages). Starts the stand-in server, launches the launcher
 * activity from the manifest as a phone would, lets the splash delay pass, follows each activity
 * the app starts, prints the one that shows with its visible texts and saves target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppRun {

    @Test
    public void launch() throws Exception {
        // Boolean.getBoolean reads the system property; if it is unset, the flag is stored as
        // false.
        if (!Boolean.getBoolean("first.run")) {
            // A phone that has run the app before: the welcome pages were seen.
            app.getSharedPreferences("username.xml", 0).edit().putBoolean("ISFIRST", false).commit();
        }
        // Resolves the manifest's launcher activity, as tapping the app icon would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = open(launch);
        // Keeps the last activity started; the loop ends once next() finds nothing within its
        // window.
        for (Activity started = shown; started != null; started = next()) {
            shown = started;
        }
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        for (String text : texts(shown)) {
            System.out.println("  " + text);
        }
        View decor = shown.getWindow().getDecorView();
        // The decor view must be laid out already; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory, which the Maven run sets to the project directory.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
