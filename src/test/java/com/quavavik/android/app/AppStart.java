/*
 * Drives the app under Robolectric the way a launcher would. It starts the shared stub server,
 * writes its address into the app's settings, starts the manifest's launch activity, waits for
 * that screen to start another, starts that one too, and prints the visible text and images of
 * both screens. Each screen is built from the class named in its intent, and its view tree is
 * printed depth first.
 */
package com.quavavik.android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher would: the stub server runs, the app's server setting points at
 * it, the manifest's launcher activity starts, and each screen it reaches is printed. Not a test of
 * the normal run; start it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String baseUrl = StubServerSupport.startServer();
        StubServerSupport.pointAppAtServer(app, baseUrl);
        System.out.println("Stub server: " + baseUrl);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launch);
        final Activity splash = screen;
        // The splash screen starts its next screen on its own; this waits, running the main
        // looper, until Robolectric has recorded that start.
        StubServerSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        start(shadowOf(splash).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through its creation and resume steps and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // A condition that is always true runs the main looper once for 100 ms, so posted work and
        // binding frame callbacks finish before the screen is printed.
        StubServerSupport.waitUntil(() -> true);
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView(), activity);
        return activity;
    }

    private static void print(View view, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) {
            // Returning before the recursion below skips the hidden view's whole subtree.
            return;
        }
        // Empty text views are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            Drawable drawable = ((ImageView) view).getDrawable();
            // This is the resource id the shadow recorded for the drawable; when it is not
            // positive, the drawable's toString is printed instead.
            int resId = shadowOf(drawable).getCreatedFromResId();
            System.out.println("  ImageView: "
                    + (resId > 0 ? activity.getResources().getResourceEntryName(resId) : drawable.toString()));
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
