/*
 * Tests UnityPlayerActivity as Robolectric builds it, with the Unity player, ads, union SDK and
 * analytics classes logging what they receive. startGame clears the activity's static flags,
 * creates and resumes the activity, and idles the main looper before each test. Assertions search
 * the content view for ad views, or read logs per tag. count tallies exact messages, and
 * sentToTheGame keeps only the UnitySendMessage lines that game scripts would receive. idle runs
 * tasks that are already due, and pass advances the looper clock. This is how delays are checked,
 * such as the float icon, the thirty-second native limit and the deferred analytics init.
 */
package com.unity3d.player;

import static com.unity3d.player.LaunchTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.privacyview.PrivacyPolicyActivity;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The game activity as the app creates it, and the calls of the game's scripts. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity game;

    @Before
    public void startGame() {
        // The statics outlive one test in the same process, so they are reset before the activity
        // is built. All three menu entries start switched on.
        StandInAd.noFill = false;
        UnityPlayerActivity.isShow = false;
        UnityPlayerActivity.FloatIconShowing = false;
        UnityPlayerActivity.FloatTime = 0;
        UnityPlayerActivity.ShowEmail = UnityPlayerActivity.ShowPolicy = UnityPlayerActivity.ShowMoreGame = true;
        // setup runs create through resume, and idle then runs the work those steps posted.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        game = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    /**
     * Depth-first search that returns the first view of the type, or null.
     */
    private <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Treats a direct child of the content view as the banner when it is a FrameLayout whose first
     * child is a TextView.
     */
    private View banner() {
        for (int i = 0; i < content().getChildCount(); i++) {
            View child = content().getChildAt(i);
            if (child instanceof FrameLayout && ((FrameLayout) child).getChildCount() > 0
                    && ((FrameLayout) child).getChildAt(0) instanceof TextView)
                return child;
        }
        return null;
    }

    /**
     * Keeps only UnitySendMessage lines, dropping lifecycle lines such as resume.
     */
    private static List<String> sentToTheGame() {
        return logs("UnityPlayer").stream().filter(m -> m.startsWith("UnitySendMessage")).collect(Collectors.toList());
    }

    /**
     * Counts exact matches only, so a message with extra text is not counted.
     */
    private static int count(String tag, String message) {
        return Collections.frequency(logs(tag), message);
    }

    @Test
    public void gameStartShowsThePlayerLogsInAndPreloadsAds() {
        assertTrue(content().getChildAt(0) instanceof UnityPlayer);
        assertFalse(UnityPlayerActivity.noAD);
        // subList(1, 3) skips the first union SDK line and requires login and then getRealNameInfo
        // as the next two, in that order.
        assertEquals(List.of("login local-com.unity3d.player", "getRealNameInfo local-com.unity3d.player"), logs("VivoUnionSDK").subList(1, 3));
        assertTrue(logs("UnifiedVivoRewardVideoAd").contains("ready"));
        assertTrue(logs("UnifiedVivoInterstitialAd").contains("ready"));
        // No analytics init at game start. The init and setProcessEvent lines appear only after 20
        // seconds of looper time.
        assertTrue(logs("UMConfigure").isEmpty());
        pass(20);
        assertEquals(List.of("init appKey=placeholder-umeng-key channel=vivo deviceType=1", "setProcessEvent true"), logs("UMConfigure"));
    }

    @Test
    public void bannerShowsAtTheBottomUntilDestroyed() {
        View banner = banner();
        assertNotNull(banner);
        // The gravity must equal exactly BOTTOM, with no horizontal flag added.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // onAdShow under the tag xxx shows that the banner listener saw the banner displayed.
        assertTrue(logs("xxx").contains("onAdShow"));
        game.destroyNewBannerAd();
        // The container stays in the content view but must be emptied.
        assertEquals(0, ((FrameLayout) banner).getChildCount());
    }

    @Test
    public void eachNativeCallShowsANativeAdCentredThenTheFloatIcon() {
        // Each of the six calls must show a centred native ad. Clicking the ad removes it and
        // clears isShow, which lets the next call show again.
        for (Runnable call : new Runnable[] {game::ShowDie, game::ShowStartGame, game::ShowPause, game::ShowYS, game::ShowCtrl, game::Time}) {
            call.run();
            idle();
            VivoNativeExpressView ad = find(content(), VivoNativeExpressView.class);
            assertNotNull(ad);
            assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ((View) ad.getParent()).getLayoutParams()).gravity);
            assertTrue(UnityPlayerActivity.isShow);
            ad.performClick();
            // The click must remove the ad view from the whole content tree.
            assertNull(find(content(), VivoNativeExpressView.class));
            assertFalse(UnityPlayerActivity.isShow);
        }
        // The float icon is not shown straight after the native ads, but 2 seconds of looper time
        // later it is.
        assertFalse(UnityPlayerActivity.FloatIconShowing);
        pass(2);
        assertTrue(UnityPlayerActivity.FloatIconShowing);
    }

    @Test
    public void noNativeAdWhileNoAdOrWhileOneShows() {
        // With noAD set, none of the six calls requests a native ad.
        UnityPlayerActivity.noAD = true;
        game.ShowDie();
        game.ShowStartGame();
        game.ShowPause();
        game.ShowYS();
        game.ShowCtrl();
        game.Time();
        idle();
        assertEquals(0, count("UnifiedVivoNativeExpressAd", "ready"));
        UnityPlayerActivity.noAD = false;
        // The second ShowDie comes while the first ad is still on screen, so it requests nothing
        // and ready is counted once.
        game.ShowDie();
        idle();
        game.ShowDie();
        idle();
        assertEquals(1, count("UnifiedVivoNativeExpressAd", "ready"));
    }

    @Test
    public void showNativeAllowsOneRequestPerThirtySeconds() {
        // After an ad is closed, a ShowNATIVE within 30 seconds makes no request, so the count
        // stays at 1.
        game.ShowNATIVE();
        idle();
        find(content(), VivoNativeExpressView.class).performClick();
        game.ShowNATIVE();
        idle();
        assertEquals(1, count("UnifiedVivoNativeExpressAd", "ready"));
        // Once 30 seconds pass, one more request goes through and the count becomes 2.
        pass(30);
        game.ShowNATIVE();
        idle();
        assertEquals(2, count("UnifiedVivoNativeExpressAd", "ready"));
    }

    @Test
    public void aFailedNativeAdFallsBackToTheInterstitialVideo() {
        // With no fill, ShowDie's failed native ad is followed by exactly one interstitial show
        // and one close, and isShow ends false.
        StandInAd.noFill = true;
        game.ShowDie();
        idle();
        assertEquals(1, count("UnifiedVivoInterstitialAd", "show"));
        assertEquals(1, count("UnifiedVivoInterstitialAd", "close"));
        assertFalse(UnityPlayerActivity.isShow);
    }

    @Test
    public void aCompletedRewardVideoRewardsTheGameOnce() {
        // Completing the reward video sends RewardCallBack to ShowADManager once with an empty
        // value.
        game.ShowVideo();
        idle();
        assertEquals(List.of("UnitySendMessage(ShowADManager, RewardCallBack, )"), sentToTheGame());
        // GameObjectName is cleared after the reward, and a second reward video is loaded, which
        // makes two ready lines.
        assertNull(UnityPlayerActivity.GameObjectName);
        assertEquals(2, count("UnifiedVivoRewardVideoAd", "ready"));
    }

    @Test
    public void menuSettingsAnswerAsTheEntriesAreSwitched() {
        // With all entries on, only SetEmail answers, with 1234567890; SetPolicy and SetMoreGame
        // send nothing. With all entries off, each of the three answers -1.
        game.SetEmail("Menu", "OnEmail", "");
        game.SetPolicy("Menu", "OnPolicy", "");
        game.SetMoreGame("Menu", "OnMore", "");
        UnityPlayerActivity.ShowEmail = UnityPlayerActivity.ShowPolicy = UnityPlayerActivity.ShowMoreGame = false;
        game.SetEmail("Menu", "OnEmail", "");
        game.SetPolicy("Menu", "OnPolicy", "");
        game.SetMoreGame("Menu", "OnMore", "");
        // The expected order follows the calls: first the one answer while on, then the three -1
        // answers.
        assertEquals(List.of("UnitySendMessage(Menu, OnEmail, 1234567890)", "UnitySendMessage(Menu, OnEmail, -1)",
                "UnitySendMessage(Menu, OnPolicy, -1)", "UnitySendMessage(Menu, OnMore, -1)"), sentToTheGame());
    }

    @Test
    public void policyOpensThePrivacyPolicyScreen() {
        game.Policy();
        // The intent is read from the activity's own start queue. It is then used to build the
        // policy screen by hand, because Robolectric only records the start.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        TextView text = find(policy.getWindow().getDecorView(), TextView.class);
        // The policy screen holds one TextView, so the first one found is the policy text.
        assertEquals(game.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void moreGameShowsTheToastAndANativeAdASecondLater() {
        // MoreGame shows its toast at once but requests the native ad only after 1 second of
        // looper time.
        game.MoreGame();
        idle();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("UnifiedVivoNativeExpressAd", "ready"));
        pass(1);
        assertEquals(1, count("UnifiedVivoNativeExpressAd", "ready"));
    }

    @Test
    public void floatIconShowsAndAFailedLoadRetriesUpToTheLimit() {
        game.ShowFloatIcon();
        idle();
        assertEquals(1, count("UnifiedVivoFloatIconAd", "show"));
        assertTrue(UnityPlayerActivity.FloatIconShowing);
        // With no fill, one call logs the failure 1 + FloatReCallTime times, the first load plus
        // each retry; a limit of 3 would give 4 lines. FloatTime then ends back at 0.
        StandInAd.noFill = true;
        game.ShowFloatIcon();
        idle();
        assertEquals(1 + UnityPlayerActivity.FloatReCallTime, count("UnifiedVivoFloatIconAd", "failed VivoAdError{code=40218, msg=no ad fill}"));
        assertEquals(0, UnityPlayerActivity.FloatTime);
    }

    private void answerExitDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails unless a dialog is showing, so each exit path must open one.
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void exitAsksAndOnlyConfirmFinishes() {
        // Only ACTION_DOWN is sent, and that alone must open the exit dialog.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
        // Back, UnityExit and Exit each open a confirmation dialog, and only the positive button
        // finishes the activity.
        assertFalse(game.isFinishing());
        game.UnityExit();
        answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
        game.Exit();
        answerExitDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void lifecycleAndInputReachTheUnityPlayer() {
        // The expected list starts with resume from setup. onLowMemory and the two trim levels
        // give only two lowMemory lines, so one trim call forwards nothing. The key and the touch
        // each inject once. stop logs nothing, so pause and destroy close the list.
        game.onWindowFocusChanged(true);
        game.onConfigurationChanged(new Configuration(game.getResources().getConfiguration()));
        game.onLowMemory();
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        controller.newIntent(new Intent("again"));
        controller.pause().stop().destroy();
        // Keeps only the first word of each line, dropping details such as the focus flag or the
        // event text.
        List<String> reached = logs("UnityPlayer").stream().map(m -> m.split(" ")[0]).collect(Collectors.toList());
        assertEquals(List.of("resume", "windowFocusChanged", "configurationChanged", "lowMemory", "lowMemory",
                "injectEvent", "injectEvent", "newIntent", "pause", "destroy"), reached);
    }
}
