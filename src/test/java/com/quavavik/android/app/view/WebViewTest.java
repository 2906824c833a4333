/*
 * Robolectric tests of WebViewActivity. About Us is opened from the home screen under two locales,
 * and the asset page it loads must declare that locale's language. An FAQ answer is started from
 * an intent built by getStartIntent. The tests then check the HTML the screen hands to
 * loadDataWithBaseURL and what a tapped tel: link does. They also drive the HTTP sign-in dialog
 * through the web view client and rebuild the screen after its static screenType is cleared. A
 * custom shadow records the flag passed to setWebContentsDebuggingEnabled, because Robolectric's
 * own WebView shadow drops it.
 */
package com.quavavik.android.app.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.quavavik.android.app.R;
import com.quavavik.android.app.StubServerSupport;
import com.quavavik.android.app.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J9: the web view screen with the About Us page and an FAQ answer, its links and its sign-in
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private static final String ASSET_URL = "file:///android_asset/";
    /**
     * Restored after each test, since the About Us test changes the default locale.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void aboutUsLoadsThePageOfTheLocaleLanguage() throws Exception {
        for (Locale locale : new Locale[]{Locale.ENGLISH, Locale.FRENCH}) {
            Locale.setDefault(locale);
            // A new MainActivity is built on each pass, so the click runs under the locale just
            // set.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.buttonAboutUs).performClick();
            // The intent started by the click is the one the screen is built from, so it gets
            // exactly the extras that MainActivity put in.
            WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            WebView webView = screen.findViewById(R.id.webView);
            StubServerSupport.waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);

            String url = shadowOf(webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(ASSET_URL));
            try (InputStream page = screen.getAssets().open(url.substring(ASSET_URL.length()))) {
                String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
                // locale.getLanguage() is "en" or "fr" here, so the page's html tag must carry
                // that language.
                assertTrue(html, html.contains("<html lang=\"" + locale.getLanguage() + "\">"));
            }
        }
    }

    @Test
    public void faqAnswerLinksPhoneAndEmailAndATappedLinkLeavesTheApp() {
        WebViewActivity screen = startFaqAnswer();
        WebView webView = screen.findViewById(R.id.webView);
        // The answer is given as HTML data rather than a URL, so the check is on
        // loadDataWithBaseURL and not on getLastLoadedUrl.
        StubServerSupport.waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);

        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // The answer text holds "1-800-555-0199" and the plain address, so the screen must have
        // turned them into links: the dashes are dropped from the tel: number.
        assertTrue(html, html.contains("href=\"tel:18005550199\""));
        assertTrue(html, html.contains("href=\"mailto:support@quavavik.example\""));
        // faqKey shows the question passed as the fourth argument of getStartIntent.
        assertEquals("Who can I contact?", ((TextView) screen.findViewById(R.id.faqKey)).getText().toString());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true means the web view does not load the link itself; the screen instead
        // starts the ACTION_VIEW intent checked below.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:18005550199"));
        Intent outside = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("tel:18005550199", outside.getDataString());
    }

    @Test
    public void signInDialogHandsTheTypedNameAndPasswordOn() {
        WebViewActivity screen = startFaqAnswer();
        WebView webView = screen.findViewById(R.id.webView);
        StubServerSupport.waitUntil(() -> shadowOf(webView).getWebViewClient() != null);
        // An array lets the anonymous handler write the values out, since a captured local must be
        // effectively final.
        final String[] proceeded = new String[2];
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                proceeded[0] = username;
                proceeded[1] = password;
            }
        };

        // Calls the client's callback directly with a host and realm, as the web view would on a
        // sign-in challenge; the screen must answer with an AlertDialog.
        shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "intranet.example", "Staff");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.usernameText)).setText("jane");
        ((EditText) dialog.findViewById(R.id.passwordText)).setText("s3cret");
        // The typed values only reach proceed when the positive button is clicked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServerSupport.waitUntil(() -> proceeded[0] != null);
        assertEquals("jane", proceeded[0]);
        assertEquals("s3cret", proceeded[1]);
    }

    @Test
    public void screenRecreatedFromItsIntentAloneStillShowsTheAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = WebViewActivity.getStartIntent(context, context.getString(R.string.webviewtype_faq),
                context.getString(R.string.Main_Faq), "Who can I contact?", "Call us.");
        // A new process after the app was killed holds the intent and nothing else.
        WebViewActivity.screenType = null;
        // The intent is reused unchanged, so the answer must come from its extras and not from the
        // cleared static.
        WebView webView = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get()
                .findViewById(R.id.webView);
        StubServerSupport.waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Call us."));
    }

    @Test
    @Config(shadows = DebuggingFlagShadow.class)
    public void aBuildThatIsNotDebuggableKeepsItsPagesClosedToDebuggers() {
        // The flag is static and survives between tests, so it is reset to keep an earlier value
        // from passing the wait below.
        DebuggingFlagShadow.enabled = null;
        startFaqAnswer();
        StubServerSupport.waitUntil(() -> DebuggingFlagShadow.enabled != null);
        // The test build is not debuggable here, so the screen must have passed false and not
        // merely skipped the call.
        assertFalse(Utils.isDebugMode());
        assertEquals(Boolean.FALSE, DebuggingFlagShadow.enabled);
    }

    /** Keeps the remote debugging flag, which Robolectric's own web view drops. */
    @Implements(WebView.class)
    public static class DebuggingFlagShadow extends ShadowWebView {
        /**
         * Static because the shadowed method is static; null means setWebContentsDebuggingEnabled
         * has not been called yet.
         */
        static Boolean enabled;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean value) {
            enabled = value;
        }
    }

    /** Opens an answer the way the FAQ list does. */
    private static WebViewActivity startFaqAnswer() {
        // The application context is enough to build the intent, since the screen is started by
        // Robolectric and not by another activity.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = WebViewActivity.getStartIntent(context, context.getString(R.string.webviewtype_faq),
                context.getString(R.string.Main_Faq), "Who can I contact?",
                "Call us at 1-800-555-0199 or e-mail support@quavavik.example.");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }
}
