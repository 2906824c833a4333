/*
 * Robolectric tests of the splash screen and the home screen. The splash test runs once for each
 * of two locales and checks the image the splash shows, that at least 2000 ms pass before it
 * starts another screen, and that this screen is MainActivity. The home test clicks each button
 * and checks the class of the screen it starts. It also checks the asset URL that About Us passes
 * on, and that Time and Expense opens an https link by ACTION_VIEW. Each test ends by restoring
 * the default locale.
 */
package com.quavavik.android.app.view;

import android.content.Intent;
import android.widget.ImageView;

import com.quavavik.android.app.R;
import com.quavavik.android.app.StubServerSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1 (splash, then home) and J2 (the home buttons).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    /**
     * JUnit makes a new instance for each test, so this holds the locale in effect before that
     * test changes it.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Without this, the locale set in the loop would stay for later tests, whose results
        // depend on the default locale.
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void splashShowsTheLocaleImageThenOpensHomeAfterTwoSeconds() {
        // Paired by index with images: images[i] is the drawable expected under locales[i].
        Locale[] locales = {Locale.ENGLISH, Locale.FRENCH};
        int[] images = {R.drawable.quavavik_splash, R.drawable.quavavik_splashfrench};
        for (int i = 0; i < locales.length; i++) {
            Locale.setDefault(locales[i]);
            // Taken before the activity is built, so the elapsed time checked below covers the
            // whole splash.
            long started = System.currentTimeMillis();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ImageView image = splash.findViewById(R.id.im_splash);
            // Compares the resource id the drawable was created from, not the bitmap.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());

            // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can
            // still take it below.
            StubServerSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            // Only a lower bound is checked; a slower splash still passes.
            assertTrue(System.currentTimeMillis() - started >= 2000);
            StubServerSupport.waitUntil(splash::isFinishing);
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        }
    }

    @Test
    public void eachHomeButtonStartsItsScreenOrBrowser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Paired by index with screens: clicking buttons[i] must start screens[i].
        int[] buttons = {R.id.buttonSearchJobs, R.id.buttonLocations, R.id.buttonAboutUs, R.id.buttonFaq,
                R.id.buttonCareerTube};
        Class<?>[] screens = {SearchJobsActivity.class, OfficeLocationsActivity.class, WebViewActivity.class,
                FaqListActivity.class, MyQuavavikActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent from its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // This test sets no locale, so the English asset path is checked under whatever
            // default locale is in effect.
            if (buttons[i] == R.id.buttonAboutUs) {
                assertEquals("file:///android_asset/en_aboutus.html", next.getStringExtra("URL_STRING"));
            }
        }

        // This button is kept out of the arrays because it starts an ACTION_VIEW intent and not a
        // screen of the app; only its scheme is checked.
        main.findViewById(R.id.buttonTimeAndExpense).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
    }
}
