package org.valdafen.parentapp;

import org.robolectric.shadows.ShadowLooper;
import org.tempuri.SchoolService;

import java.util.function.BooleanSupplier;

import app.parent.core.base.AppConfig;

/**
 * Starts the service stand-in for a test and waits for replies, which arrive from background
 * threads through the main looper.
 */
public class TestSupport {

    public static SchoolService startService() throws Exception {
        SchoolService service = SchoolService.start(0);
        AppConfig.serverUrl = "http://localhost:" + service.getPort();
        AppConfig.schoolKey = "";
        return service;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }
}
