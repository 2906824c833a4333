/*
 * Prepares content for a WebView screen and configures the WebView through a data binding adapter.
 * The constructor stores the listener, the Activity and the screen types in static fields.
 * loadHtml either wraps FAQ answer HTML with stylesheet markup and tappable phone and email links,
 * or passes a URL through unchanged. The static binding adapter reads those fields, so an instance
 * must be constructed before binding runs. The nested clients toggle a shared progress bar
 * observable while pages load, and they hand each clicked link to an outside activity and log it
 * to analytics.
 */
package com.quavavik.android.app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import com.adobe.mobile.Analytics;
import com.quavavik.android.app.R;
import com.quavavik.android.app.util.Utils;
import com.quavavik.android.app.view.views.ChromeClient;
import com.quavavik.android.app.view.views.ViewClient;

import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 * View model responsible for the web view screen.
 */
public class WebViewViewModel extends BaseViewModel {


    /**
     * Wraps FAQ content; the stylesheet lives under the asset base URL used when this markup is
     * loaded.
     */
    public static final String HTML_TAG_START = "<!DOCTYPE html><html lang=\"en\"><head>" +
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/faqAnswer.css\" /></head><body>" +
            "<div class=\"faqDetails\">";
    public static final String HTML_TAG_END = "</div></body></html>";
    private static final int PHONE_NUMBER_MINIMUM_DIGITS = 6;
    // Dependencies
    private static DataListener dataListener;
    /**
     * Static so the static binding adapter and the nested clients can reach them; each new
     * instance overwrites these values.
     */
    private static Activity activity = null;
    // Data
    private static ObservableField<Integer> progressbarVisibilityObservable =
            new ObservableField<>(View.GONE);
    private static String webviewScreenType;
    private static String webviewScreenTypeFaq;
    private ObservableField<String> webViewDetailsUrlObservable = new ObservableField<>();
    private ObservableField<String> webviewHeaderText = new ObservableField<>();
    private ObservableField<Integer> webViewHeaderVisibility = new ObservableField<>(View.GONE);

    public WebViewViewModel(Context context,
                            String detailsDataUrl,
                            String screenType,
                            DataListener dataListener) {
        super(context);
        WebViewViewModel.dataListener = dataListener;
        // The context must be an Activity, or this cast throws.
        activity = (Activity) context;

        // Get the content to be loaded into the view
        loadHtml(detailsDataUrl, screenType);
        webviewScreenType = dataListener.getWebviewScreenType();
        webviewScreenTypeFaq = getContext().getResources().getString(R.string.webviewtype_faq);
        // The header is shown only on FAQ screens, with the FAQ answer key as its text.
        if (webviewScreenType.equals(webviewScreenTypeFaq)) {
            webViewHeaderVisibility.set(View.VISIBLE);
            webviewHeaderText.set(dataListener.getFaqAnswerKey());
        }
    }


    @BindingAdapter("android:loadUrlToWebView")
    public static void setLoadDataOverride(WebView webView, String detailsDataUrl) {

        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new CustomViewClient());
        webView.setWebChromeClient(new CustomChromeClient());

        webView.getSettings().setJavaScriptEnabled(true);
        // Remote debugging of web contents follows the app's debug flag.
        WebView.setWebContentsDebuggingEnabled(Utils.isDebugMode());

        // Relies on a constructor having set both static types; if none has run, webviewScreenType
        // is null and this throws.
        if (webviewScreenType.equals(webviewScreenTypeFaq)){
            // FAQ content is an HTML string, so it is loaded as data with the asset folder as
            // base, which lets the stylesheet link resolve; other screens pass a real URL.
            webView.loadDataWithBaseURL("file:///android_asset/", detailsDataUrl, "text/html", "utf-8", null);

        }
        else {
         webView.loadUrl(detailsDataUrl);
        }
    }

    /**
     * Web view client that shows the progress bar while a page loads
     * and opens clicked links outside the application.
     */
    private static class CustomViewClient extends ViewClient {

        public CustomViewClient(){
             super(activity);
        }

        /**
         * this function is used to return us the mime types according to file types
         * @param url the url whose file extension is checked
         * @return string: mime for the given file type
         */
        public String getMimeType(String url) {
            // Stays null when the extension is neither listed below nor known to MimeTypeMap.
            String type = null;
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (extension != null) {
                // Script and font types are fixed here before any lookup; for example "a/b.woff2"
                // gives application/font-woff2.
                if (extension.equals("js")) {
                    return "text/javascript";
                } else if (extension.equals("woff")) {
                    return "application/font-woff";
                }else if (extension.equals("woff2")){
                    return "application/font-woff2";
                }else if (extension.equals("ttf")) {
                    return "application/x-font-ttf";
                } else if (extension.equals("eot")) {
                    return "application/vnd.ms-fontobject";
                } else if (extension.equals("svg")) {
                    return "image/svg+xml";
                } else {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                }
        }
        return type;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The progress observable is shared by every instance, so it reflects the most recent page
        // event.
        progressbarVisibilityObservable.set(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressbarVisibilityObservable.set(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url == null) {
            // Returning false leaves a null URL to the WebView's own handling.
            return false;
        }
        // Each non-null link leaves the WebView through an ACTION_VIEW intent; returning true
        // below stops the WebView from navigating to it.
        startViewIntent(url);

        // Analytics (Adobe): ExternalLinkClick
        Hashtable<String, Object> contextData = new Hashtable<>();
        contextData.put("url", url);
        Analytics.trackAction("ExternalLinkClick",
                contextData);

        return true;

    }
}

    private static class CustomChromeClient extends ChromeClient {

        public CustomChromeClient(){
            super(activity);
        }


    }

    public static ObservableField<Integer> getProgressbarVisibilityObservable() {
        return progressbarVisibilityObservable;
    }

    public ObservableField<String> getWebViewDetailsUrlObservable() {
        return webViewDetailsUrlObservable;
    }

    public ObservableField<Integer> getWebViewHeaderVisibility() {
        return webViewHeaderVisibility;
    }

    public ObservableField<String> getWebviewHeaderText() {
        return webviewHeaderText;
    }

    public void loadHtml(String detailsDataUrl,
                         String screenType) {

        if (screenType.equals("faqAnswerDetails")) {

            String htmlContent = detailsDataUrl;
            // Matches one digit, a dash, three digits, a dash and seven capital letters, such as
            // 1-800-ABCDEFG.
            Pattern phoneNumberPattern = Pattern.compile("(([0-9])[\\-]([0-9]{3})[\\-]([A-Z]{7}))");
            // Parses the HTML into styled text so Linkify can add link spans; Html.toHtml later
            // turns it back into markup, with those spans as anchors.
            Spannable spanDetails = new SpannableString(Html.fromHtml(htmlContent));

            Linkify.addLinks(spanDetails, Patterns.PHONE, "tel:", new Linkify.MatchFilter() {
                @Override
                public final boolean acceptMatch(CharSequence s, int start, int end) {
                    // Accepts a match as soon as its sixth digit is seen: "555-1234" passes at the
                    // sixth digit, while "12-34", with four digits, is rejected.
                    int digitCount = 0;
                    for (int i = start; i < end; i++) {
                        if (Character.isDigit(s.charAt(i))) {
                            digitCount++;
                            if (digitCount >= PHONE_NUMBER_MINIMUM_DIGITS) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            }, Linkify.sPhoneNumberTransformFilter);

            // Email addresses become mailto links, applied after phone links on the same text.
            Linkify.addLinks(spanDetails, Patterns.EMAIL_ADDRESS, "mailto:");
            Linkify.addLinks(spanDetails, phoneNumberPattern, "tel:");
            String detailsHtml = Html.toHtml(spanDetails);
            //injecting css file
            webViewDetailsUrlObservable.set(HTML_TAG_START + detailsHtml + HTML_TAG_END);

        } else {
            // Non-FAQ content is used as given, as a URL for the binding adapter.
            webViewDetailsUrlObservable.set(detailsDataUrl);
        }
    }

    private static void startViewIntent(String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Uses the static listener, so the link opens through the most recently constructed
        // instance's listener.
        dataListener.startActivityFromIntent(intent);

    }

    /* Interfaces */

    public interface DataListener {
        void startActivityFromIntent(Intent intent);

        String getWebviewScreenType();

        String getFaqAnswerKey();
    }
}
