/*
 * Drives one app start under Robolectric for manual runs, steered by system properties: qualifiers
 * sets the device configuration, saves names a folder copied into the external saves folder before
 * launch, and cmds lists commands sent to ccalljava.callJni after setup, each printed with its
 * result. Logs are echoed to standard output.
 */
package com.obviria.app_engine;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/** The app's start, Robolectric being the host; it asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        if (System.getProperty("qualifiers") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        }
        Context context = RuntimeEnvironment.getApplication();
        String saves = System.getProperty("saves");
        if (saves != null) {
            for (File save : new File(saves).listFiles()) {
                Files.copy(save.toPath(), new File(context.getExternalFilesDir("saves"), save.getName()).toPath());
            }
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(AppActivity.class, intent).setup();
        // The default empty string splits to one empty item, and "a,,b" gives an empty middle
        // item; isEmpty skips both.
        for (String cmd : System.getProperty("cmds", "").split(",")) {
            if (!cmd.isEmpty()) {
                System.out.println(cmd + " = " + ccalljava.callJni(cmd, "", 0, 0, 0, 0));
            }
        }
    }
}
