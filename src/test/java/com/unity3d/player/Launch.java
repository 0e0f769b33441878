/*
 * Drives the app under Robolectric like a scripted user. run finds the launcher activity from the
 * manifest, starts it, then passes each -Dcalls word to call and settles after each one. The
 * activities list is a hand-kept back stack of controllers whose last entry is the front activity.
 * start pushes onto it. settle drops finished entries, resumes the newly uncovered front, and
 * prints the screen, any newly shown dialog and any new toast. The shown fields remember what was
 * printed last, so unchanged output is not repeated.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does and makes the game's calls from -Dcalls, separated by ';':
 * confirm / cancel (a button of the dialog that is showing), back, wait N (seconds), or a method of
 * UnityPlayerActivity with its string arguments. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Bottom first, and front() reads the last entry. Controllers are kept, not activities, so
     * lifecycle steps can be driven.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private Dialog shownDialog;
    private CharSequence shownToast;
    private String shownScreen;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match, and throws IndexOutOfBoundsException if no launcher activity is
        // declared for this package.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        start(main.setClassName(app, launcher.activityInfo.name));
        settle();
        for (String word : System.getProperty("calls", "").split(";")) {
            String[] parts = word.trim().split("\\s+");
            // An empty -Dcalls or a stray ';' gives an empty first word, which is skipped; for
            // example "wait 3;;back" runs two calls.
            if (parts[0].isEmpty()) continue;
            System.out.println("> " + word.trim());
            // The remaining words become string arguments, so "wait 3" gives args {"3"}.
            call(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
            settle();
        }
    }

    private void call(String name, String[] args) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, because getLatestDialog keeps returning a
        // dismissed one.
        boolean dialogShows = dialog != null && dialog.isShowing();
        if (name.equals("confirm") || name.equals("cancel")) {
            // Assumes the showing dialog is an AlertDialog; any other Dialog type throws
            // ClassCastException here.
            if (dialogShows)
                ((AlertDialog) dialog).getButton(name.equals("confirm") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            else
                System.out.println("no dialog is showing");
        } else if (name.equals("back")) {
            // A back press needs a down event and then an up event. Both go to the showing dialog
            // if there is one, and otherwise to the front activity.
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                if (dialogShows) dialog.dispatchKeyEvent(key);
                else front().dispatchKeyEvent(key);
            }
        } else if (name.equals("wait")) {
            // Advances the main looper clock and runs every task due within N seconds; a missing
            // or non-numeric N throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(args[0])));
        } else {
            // The method is chosen by name and argument count only, and all arguments are passed
            // as strings. When two overloads have the same count, the last one getMethods yields
            // wins.
            Method method = null;
            for (Method m : UnityPlayerActivity.class.getMethods())
                if (m.getName().equals(name) && m.getParameterCount() == args.length) method = m;
            // A null act means the game activity has not been created yet, which the message
            // reports.
            if (method == null || UnityPlayerActivity.act == null)
                System.out.println("unknown call: " + name + " with " + args.length + " arguments" + (method == null ? "" : " (the game has not started)"));
            else
                method.invoke(UnityPlayerActivity.act, (Object[]) args);
        }
    }

    /** Runs the main looper and follows the activities that the app starts and finishes. */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the queue, so starts made during the setup of a newly
        // started activity are picked up by the same loop.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
            start(next);
        // Remembered so that a resume is sent only when finishing has uncovered a different
        // activity.
        Activity before = front();
        // Iterates over a copy because matching entries are removed inside the loop.
        for (ActivityController<? extends Activity> c : new ArrayList<>(activities))
            if (c.get().isFinishing()) {
                activities.remove(c);
                // Takes the finished activity through the rest of its lifecycle, as Android does
                // after finish.
                c.pause().stop().destroy();
            }
        // For example, when the policy screen finishes, the game below it becomes front and is
        // resumed, since start had paused it. When the splash finishes after starting the game,
        // the game was already front and setup had resumed it.
        if (front() != null && front() != before)
            activities.get(activities.size() - 1).resume();
        show(front());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Compared by identity, so each dialog object is printed once.
        if (dialog != null && dialog.isShowing() && dialog != shownDialog)
            System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
        shownDialog = dialog;
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // Compared by reference, so the same toast is not printed again on later settles.
        if (toast != null && toast != shownToast)
            System.out.println("[toast] " + toast);
        shownToast = toast;
        if (front() == null)
            System.out.println("[the app has no activity left]");
    }

    private void start(Intent intent) throws Exception {
        // Pauses the current front before the new activity is set up, as Android pauses the old
        // activity first.
        if (front() != null)
            activities.get(activities.size() - 1).pause();
        // Needs an explicit component; an intent without one throws NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible.
        activities.add(Robolectric.buildActivity(type, intent).setup());
        show(front());
    }

    private Activity front() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** Prints the front activity's class and text when either has changed. */
    private void show(Activity activity) {
        // The key joins the class name with the visible texts, so a text change on the same
        // activity is printed again.
        String screen = activity == null ? null : activity.getClass().getName() + " shows: " + texts(activity.getWindow().getDecorView());
        if (screen != null && !screen.equals(shownScreen))
            System.out.println("[front] " + screen);
        shownScreen = screen;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // Hidden or gone views add nothing, and neither do their children; empty TextViews are
        // skipped as well. The recursion is depth-first, so texts come out in layout order.
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return found;
    }
}
