/*
 * Starts the app from the activity the manifest registers for ACTION_MAIN and CATEGORY_LAUNCHER,
 * then follows started intents until an activity stays open. launch resolves the launcher, start
 * builds whatever activity an intent names, and nextStarted supplies the intent each finishing
 * activity started. The tests check where a plain start and a saved login land, that launcher
 * extras reach the dashboard, and they write a PNG of the first open screen. Native graphics and
 * the fixed qualifiers make the drawn screenshot real pixels at a set size.
 */
package com.zenlerix.pro.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.login.view.LoginActivity;
import com.zenlerix.pro.ui.register.view.MainAccountActivity;
import com.zenlerix.pro.ui.splash.view.GetStartedScreen;
import com.zenlerix.pro.ui.verification.ActivateYourProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app started as Android starts it, from the launcher the manifest declares,
 * against the stubs/ backend. startsFromTheLauncher is also the README's start command: it saves
 * a screenshot of the first screen that stays open to target/screenshots/launcher.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherTest extends AppTestCase {

    /** Starts the launcher activity and follows each activity it starts until one stays open. */
    private Activity launch(Intent extras) {
        // The package restriction limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity is expected; none or several fail here.
        assertEquals(1, launchers.size());
        Intent intent = new Intent(main).setClassName(app, launchers.get(0).activityInfo.name);
        if (extras != null) intent.putExtras(extras);
        Activity activity = start(intent);
        // An activity that finishes during its own startup is replaced by the activity it started,
        // until one does not finish.
        while (activity.isFinishing()) {
            activity = start(nextStarted(activity));
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The intent must name a component; its class is loaded by that name.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    private static View withText(View view, String text) {
        // Matches the whole text with contentEquals, unlike ScheduleTest.shows, which matches
        // substrings and checks visibility; returns the first match depth-first, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void startsFromTheLauncher() throws Exception {
        Activity shown = launch(null);
        assertEquals(GetStartedScreen.class, shown.getClass());

        // Idling the main looper runs posted work, so the screen is laid out before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the w360dp-h640dp-xhdpi
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/launcher.png");
        // mkdirs creates target/screenshots if it is not there yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when encoding fails, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }

        // Register and Login open their screens
        withText(root, "Register").performClick();
        Intent register = nextStarted(shown);
        assertEquals(MainAccountActivity.class.getName(), register.getComponent().getClassName());
        // Register passes goToScreen 1; 0 is the default when the extra is missing.
        assertEquals(1, register.getIntExtra("goToScreen", 0));
        withText(root, "Login").performClick();
        // Each nextStarted call takes the next intent started by the same activity, here the one
        // after the Login click.
        assertEquals(LoginActivity.class.getName(), nextStarted(shown).getComponent().getClassName());
    }

    @Test
    public void aSavedLoginGoesOnWithTheNotificationExtras() throws Exception {
        saveLogin("alice.active@example.com", "1234");
        // The dashboard must receive the same notification type and ids; the -1 defaults make a
        // missing extra fail.
        Intent extras = new Intent().putExtra("notification_type", 3).putExtra("bookingId", 201L).putExtra("clientId", 101L);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Unlike launch, this resolves the launcher without checking the count and does not follow
        // finishing activities, so the splash's own next intent can be inspected.
        launcher.setClassName(app, app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        launcher.putExtras(extras);
        Activity splash = start(launcher);
        Intent dashboard = nextStarted(splash);
        assertEquals(DashBoradActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(3, dashboard.getIntExtra("notification_type", -1));
        assertEquals(201L, dashboard.getLongExtra("bookingId", -1));
        assertEquals(101L, dashboard.getLongExtra("clientId", -1));

        // an unfinished profile is routed as LoginActivity routes it
        saveLogin("bianca.bank@example.com", "4444");
        // The same launcher intent with another saved login lands on ActivateYourProfileActivity
        // instead of the dashboard.
        assertEquals(ActivateYourProfileActivity.class.getName(), nextStarted(start(launcher)).getComponent().getClassName());
    }
}
