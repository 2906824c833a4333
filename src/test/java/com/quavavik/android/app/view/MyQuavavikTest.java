/*
 * Robolectric tests for the My Quavavik screen, reached by clicking a button on MainActivity and
 * then building the screen from the intent that click records. Before each test the application is
 * pointed at a freshly started stub server, and Logger's static list of loggers is emptied through
 * reflection. After each test the debuggable flag is cleared, Utils.setDebugMode is called again
 * and the list is emptied once more, which undoes what the debug-mode test changes. That test
 * reruns the application's own onCreate with the flag set to reach a debuggable start.
 */
package com.quavavik.android.app.view;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;

import com.quavavik.android.app.QuavavikApplication;
import com.quavavik.android.app.R;
import com.quavavik.android.app.StubServerSupport;
import com.quavavik.android.app.databinding.ActivityMyQuavavikBinding;
import com.quavavik.android.app.util.Utils;
import com.quavavik.android.app.util.log.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10: My Quavavik, opened from the home screen's button.
 */
@RunWith(RobolectricTestRunner.class)
public class MyQuavavikTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StubServerSupport.pointAppAtServer(app, StubServerSupport.startServer());
        // Emptied before each test so loggers added by an earlier test or by the application's
        // start do not carry over.
        loggers().clear();
    }

    @After
    public void tearDown() throws Exception {
        // The mask clears only the debuggable bit and leaves the other application flags as they
        // were.
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        Utils.setDebugMode(app);
        loggers().clear();
    }

    @SuppressWarnings("unchecked")
    private static List<Logger> loggers() throws Exception {
        // The list is a private static field, so it is read through reflection, and get(null)
        // needs no instance.
        Field field = Logger.class.getDeclaredField("loggers");
        field.setAccessible(true);
        return (List<Logger>) field.get(null);
    }

    /**
     * Robolectric only records started activities, so the intent that buttonCareerTube's click
     * started is read back and handed to a new activity controller.
     */
    private MyQuavavikActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonCareerTube).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MyQuavavikActivity screen = Robolectric.buildActivity(MyQuavavikActivity.class, intent).setup().get();
        StubServerSupport.waitUntil(() -> true);
        return screen;
    }

    @Test
    public void pageButtonsOpenBrowserAndSwitchFlipsStoredPreference() {
        MyQuavavikActivity screen = openFromHome();
        // The two arrays are paired by index: clicking buttons[i] must start a view intent whose
        // URI path is paths[i].
        int[] buttons = {R.id.buttonWelcomePage, R.id.buttonCareerSightPage};
        String[] paths = {"/en/contractors", "/jobs/profile"};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            Intent browser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(paths[i], browser.getData().getPath());
        }

        SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Each click toggles the switch, and the preference is read with a default of false, so
        // three clicks must store true, false, true in that order.
        for (boolean expected : new boolean[]{true, false, true}) {
            screen.findViewById(R.id.switchCareerTube).performClick();
            assertEquals(expected, prefs.getBoolean("CareerTubeBadgeEnabled", false));
        }
    }

    @Test
    public void emailLogsItemOnlyInDebugModeAndSendsWhatWasLogged() throws Exception {
        Menu menu = ((Toolbar) openFromHome().findViewById(R.id.myaerotektoolbar)).getMenu();
        // Without the debuggable flag the toolbar has no Email Logs item.
        assertNull(menu.findItem(R.id.menuEmailLogs));

        // The way a debuggable build starts: the application's own set-up with the flag set.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Emptied just before onCreate so the list holds only what this second start of the
        // application adds.
        loggers().clear();
        ((QuavavikApplication) app).onCreate();
        // This line must appear in the mail body as level, tag, a colon and the message.
        Logger.i("MyQuavavikTest", "a line to send");

        menu = ((Toolbar) openFromHome().findViewById(R.id.myaerotektoolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.menuEmailLogs));
        menu.performIdentifierAction(R.id.menuEmailLogs, 0);
        Intent email = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("INFO MyQuavavikTest: a line to send"));
    }

    @Test
    public void bindingIsFoundFromTheLayoutRootTag() {
        // The layout is inflated with no parent under the app theme, and bind must still produce
        // the generated binding class from the root view.
        assertTrue(DataBindingUtil.bind(LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme))
                .inflate(R.layout.activity_my_quavavik, null))
                instanceof ActivityMyQuavavikBinding);
    }
}
