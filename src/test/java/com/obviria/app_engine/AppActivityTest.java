/*
 * Launches AppActivity under Robolectric through the package's launcher intent and checks several
 * results: saves restored at start, navigation hidden, screen and banner sizes read back through
 * ccalljava.callJni, ad and command messages in the JavaReceiver log, and ccalljava.sActivity kept
 * on the first instance. Each test builds its own controller with launch().
 */
package com.obviria.app_engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The qualifiers give a 411x891 dp screen at xxhdpi, density 3, from which the expected pixel
 * sizes below are derived.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity for the intent that the package manager resolves as the launcher entry,
     * but does not start it; setup() runs its lifecycle.
     */
    private ActivityController<AppActivity> launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(AppActivity.class, intent);
    }

    private static float call(String cmd) {
        return ccalljava.callJni(cmd, "", 0, 0, 0, 0);
    }

    /**
     * Returns the messages logged under the JavaReceiver tag, in logged order, whose whole text
     * matches regex, since String.matches anchors at both ends.
     */
    private static List<String> log(String regex) {
        return ShadowLog.getLogsForTag("JavaReceiver").stream().map(item -> item.msg).filter(msg -> msg.matches(regex))
                .collect(Collectors.toList());
    }

    @Test
    public void launcherStartsAppActivityAfterRestoringSaves() throws Exception {
        // The SavesRestoring stub copies files from the external saves folder into getFilesDir,
        // which the later read checks.
        Files.write(new File(context.getExternalFilesDir("saves"), "slot.sav").toPath(), "level 3".getBytes());
        // Without setup(), this only checks that the launcher intent resolves to AppActivity.
        assertEquals(AppActivity.class.getName(), launch().getIntent().getComponent().getClassName());
        ViewGroup content = launch().setup().get().findViewById(android.R.id.content);
        assertEquals("level 3", new String(Files.readAllBytes(new File(context.getFilesDir(), "slot.sav").toPath())));
        // The engine stub sets HIDE_NAVIGATION on its root view only when
        // setEnableVirtualButton(false) came before its onCreate.
        assertNotEquals(0, content.getChildAt(0).getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Test
    public void screenDataReachesNativeSide() {
        launch().setup();
        // 411 dp times density 3 gives 1233 pixels; 891 dp gives 2673.
        assertEquals(1233, call("getWindowW"), 0);
        assertEquals(2673, call("getWindowH"), 0);
        assertEquals(3, call("getDensity"), 0);
    }

    @Test
    public void bannerIsLoadedWithAdaptiveHeight() {
        AppActivity activity = launch().setup().get();
        // With the stub's formula, 411 * 50 / 320 is 64 in integer division, inside 50 to 90, so
        // 64 dp is expected.
        assertEquals(AdSize.getCurrentOrientationBannerAdSizeWithWidth(activity, 411).getHeight(), call("getBanHDip"), 0);
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1) instanceof AdView);
        assertEquals(1, log("androidlog:banadLoaded").size());
    }

    @Test
    public void interstitialShowsWhenLoadedAndReloadsOnClose() {
        launch().setup();
        call("displayIntAd");
        call("displayIntAd");
        shadowOf(Looper.getMainLooper()).idle();
        // show() clears loaded, and the second display comes before idle() runs the reload that
        // the stub's loadAd posts, so false is expected; idle() then delivers the second
        // intadLoaded.
        assertEquals(Arrays.asList("androidlog:intadLoaded", "androidlog:diaplayintad:true",
                "androidlog:diaplayintad:false", "androidlog:intadLoaded"), log("androidlog:(intadLoaded|diaplayintad:.*)"));
    }

    @Test
    public void otherCommandsAreLoggedAndGiveZero() {
        launch().setup();
        assertEquals(0, call("print"), 0);
        assertEquals(0, call("unknown"), 0);
        // Each of the two commands is expected to log one calljni line.
        assertEquals(2, log("androidlog:calljni:.*").size());
    }

    @Test
    public void secondInstanceSkipsSetup() {
        AppActivity first = launch().setup().get();
        ActivityController<AppActivity> second = launch();
        // A second instance that is not task root must leave ccalljava.sActivity pointing at the
        // first.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        assertSame(first, ccalljava.sActivity);
    }
}
