package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvilia.kamusbahasalampung.dbhelper.DatabaseAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host (mvn -q -Pstart test): opens the launcher activity
 * that the manifest names, lets the splash's 4 s pass, prints the welcome dialog, taps
 * "Ya, Lanjutkan" and prints the menu's buttons. The tests walk the app through the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Resolves the launcher intent from the manifest, as Android's launcher does, and opens it.
     * Like a new process, it starts with no DatabaseAccess left from an earlier run in this JVM.
     */
    public static Activity launch() {
        try {
            Field instance = DatabaseAccess.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> activity =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(activity, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what the main looper has to do within the next given milliseconds. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The dialog on screen, with the given title. */
    public static AlertDialog dialog(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || !title.equals(text(dialog, androidx.appcompat.R.id.alertTitle))) {
            throw new AssertionError("no dialog \"" + title + "\" on screen");
        }
        return (AlertDialog) dialog;
    }

    /** Taps the dialog's button that carries the given word. */
    public static void tap(AlertDialog dialog, String word) {
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button != null && button.getText().toString().equals(word)) {
                button.performClick();
                pass(0);
                return;
            }
        }
        throw new AssertionError("no button \"" + word + "\"");
    }

    /** The activity that the given one started last, opened as Android would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return open(intent);
    }

    /** The menu, reached as a user does: launch, welcome dialog, "Ya, Lanjutkan". */
    public static Activity menu() {
        Activity splash = launch();
        pass(4000);
        tap(dialog("Kamus Bahasa Lampung"), "Ya, Lanjutkan");
        return next(splash);
    }

    /** The button on the activity's screen that carries the given word. */
    public static Button button(Activity activity, String word) {
        for (Button button : buttons(activity)) {
            if (button.getText().toString().equals(word)) {
                return button;
            }
        }
        throw new AssertionError("no button \"" + word + "\" on " + activity.getClass().getSimpleName());
    }

    /** The buttons shown on the activity's screen, in layout order. */
    public static List<Button> buttons(Activity activity) {
        List<Button> found = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), found);
        return found;
    }

    private static void collect(View view, List<Button> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    public static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void start() {
        Activity splash = launch();
        pass(4000);
        AlertDialog welcome = dialog("Kamus Bahasa Lampung");
        System.out.println(text(welcome, androidx.appcompat.R.id.alertTitle));
        System.out.println(text(welcome, android.R.id.message));
        System.out.println();
        tap(welcome, "Ya, Lanjutkan");
        Activity menu = next(splash);
        System.out.println(menu.getTitle());
        for (Button button : buttons(menu)) {
            System.out.println("[ " + button.getText() + " ]");
        }
    }
}
