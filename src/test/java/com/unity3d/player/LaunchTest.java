/*
 * Tests the launch path from the manifest's launcher activity through consent, ad SDK start and
 * splash ad into the game. The SDK classes log what they receive, so most assertions check the
 * messages under a log tag, or the queue of started activities read by nextStarted. Static flags
 * in MyApplication, SplashActivity and StandInAd can carry over between tests in one process, so
 * reset clears them first.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.unified.base.StandInAd;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Launch, privacy consent, splash ad into the game. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void reset() {
        // Without this, a previous test that left initIsReady true would make startAds skip SDK
        // initialisation.
        MyApplication.initIsReady = false;
        SplashActivity.SplashIsReady = false;
        StandInAd.noFill = false;
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static SharedInfoService info() {
        return SharedInfoService.getInstance(RuntimeEnvironment.getApplication());
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Idles the main looper after the click, so work the click posted has run before the asserts.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next queued start, so repeated calls move through the queue and end with null.
     */
    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launchPassesTheStoredAgreementToTheUnionSdk() {
        // The test stores nothing before this check, so this line can only come from the
        // application's own startup while no consent was stored.
        assertTrue(logs("VivoUnionSDK").contains("initSdk appId=placeholder-app-id passPrivacy=false"));
        info().setIsAgreeProtocol(true);
        // Running onCreate again re-reads the flag just stored and adds a second initSdk line;
        // contains finds it among all the lines.
        MyApplication.act.onCreate();
        assertTrue(logs("VivoUnionSDK").contains("initSdk appId=placeholder-app-id passPrivacy=true"));
    }

    @Test
    public void firstLaunchAsksAndAgreeingLeadsThroughTheSplashIntoTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        SplashActivity splash = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(info().getIsAgreeProtocol());
        assertEquals(List.of("preInit appKey=placeholder-umeng-key channel=vivo"), logs("UMConfigure"));
        // The splash has loaded but no activity is started yet. Only after 3 seconds of
        // main-looper time is the game started and the splash finishing.
        assertTrue(logs("UnifiedVivoSplashAd").contains("ready"));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingLeavesWithoutStartingTheAdSdk() {
        SplashActivity splash = launch();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertFalse(info().getIsAgreeProtocol());
        // No VivoAdManager line means the ad SDK was never initialised.
        assertTrue(logs("VivoAdManager").isEmpty());
        assertNull(nextStarted());
    }

    @Test
    public void aLaunchAfterConsentAsksNothingAndStartsTheAdSdk() {
        info().setIsAgreeProtocol(true);
        launch();
        // null means no dialog was created at all, not just that one was dismissed.
        assertNull(ShadowDialog.getLatestDialog());
        // List equality means init ran exactly once, with the configured media id and debug off.
        assertEquals(List.of("init mediaId=placeholder-media-id debug=false"), logs("VivoAdManager"));
    }

    @Test
    public void aSplashPageAfterTheSdkIsReadyShowsTheSplashItself() {
        info().setIsAgreeProtocol(true);
        // With initIsReady preset, startAds skips initSDK, so VivoAdManager logs nothing and the
        // splash loads directly.
        MyApplication.initIsReady = true;
        launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("VivoAdManager").isEmpty());
        assertTrue(logs("UnifiedVivoSplashAd").contains("ready"));
    }

    @Test
    public void aFailedSplashAdStillOpensTheGame() {
        info().setIsAgreeProtocol(true);
        // With noFill set, the splash fails, and onAdFailed opens the game after a plain idle with
        // no waiting.
        StandInAd.noFill = true;
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }
}
