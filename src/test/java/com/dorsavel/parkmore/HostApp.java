package com.dorsavel.parkmore;

import com.dorsavel.parkmore.app.App;

/**
 * The app as Robolectric hosts it. Robolectric calls onTerminate when each test ends, which a
 * phone never does; App's would end the test JVM with System.exit, so the host skips it.
 */
public class HostApp extends App {
    /**
     * super is not called, so App's System.exit never runs.
     */
    @Override
    public void onTerminate() {
    }
}
