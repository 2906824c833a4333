/*
 * Builds and starts intents that share content by email or through the LinkedIn, Facebook and
 * Twitter share pages, or that open fixed company pages on those sites. Each share method starts
 * from a fixed endpoint and appends a query parameter only for arguments that Utils.hasContent
 * accepts, then hands the URI to whichever app handles ACTION_VIEW. addNoMobileRedirects is a
 * separate string helper that tags any URL with a redirect-suppressing parameter.
 */
package com.quavavik.android.app.view.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.quavavik.android.app.util.Utils;
import com.quavavik.android.app.util.log.Logger;

/**
 * Contains common methods used for sharing and following on various social networking websites.
 *
 */
public final class Common {

    private static final String LOG_TAG = "Sharing";
    private static final String LINKEDIN_SHARE =  "http://www.linkedin.com/shareArticle";
    private static final String FACEBOOK_SHARE =  "https://m.facebook.com/sharer.php";
    private static final String TWITTER_SHARE =  "http://twitter.com/share";
    private static final String LINKEDIN_FOLLOW =  "http://www.linkedin.com/company/examplecompany";
    private static final String FACEBOOK_FOLLOW =  "https://facebook.com/ExampleCompany";
    private static final String TWITTER_FOLLOW =  "https://twitter.com/ExampleCompany";

    /**
     * The private constructor keeps this a static-only helper that cannot be instantiated.
     */
    private Common() {
    }

    public static void shareViaEmail(Activity sourceActivity, String email, String subject,  String msg) {
        // ACTION_SENDTO with a mailto URI limits the choice of handlers to email apps.
        Intent share = new android.content.Intent(android.content.Intent.ACTION_SENDTO);
        String uri = "mailto:" + email;
        Uri.Builder builder = Uri.parse(uri).buildUpon();
        builder.appendQueryParameter("subject", subject);
        builder.appendQueryParameter("body", msg);
        // The query goes after the address: added to the opaque "mailto:" link, it would drop it.
        share.setData(Uri.parse(uri + "?" + builder.build().getEncodedQuery()));
        // The recipient is also given as an array extra for mail apps that read it from extras
        // rather than from the URI.
        share.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        sourceActivity.startActivity(share);
    }
    
    public static void shareViaLinkedIn(Activity sourceActivity, String url, String title, String summary,
            String source) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri.Builder builder = Uri.parse(LINKEDIN_SHARE).buildUpon();
        // "mini=true" is always added first, so the query is never empty even when every other
        // argument is skipped.
        builder.appendQueryParameter("mini",  "true");
        if (Utils.hasContent(url)) {
            builder.appendQueryParameter("url",  url);
        }
        if (Utils.hasContent(title)) {
            builder.appendQueryParameter("title",  title);
        }
        if (Utils.hasContent(summary)) {
            builder.appendQueryParameter("summary",  summary);
        }
        if (Utils.hasContent(source)) {
            builder.appendQueryParameter("source",  source);
        }
        intent.setData(builder.build());
        // Logs the whole encoded share URI, including the URL and text that were passed in.
        Logger.d(LOG_TAG, "shareViaLinkedIn intentData=" + intent.getDataString());
        sourceActivity.startActivity(intent);
    }
    
    public static void shareViaFacebook(Activity sourceActivity, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri.Builder builder = Uri.parse(FACEBOOK_SHARE).buildUpon();
        if (Utils.hasContent(url)) {
            // Facebook's sharer takes the link as "u" and the title as "t".
            builder.appendQueryParameter("u",  url);
        }
        if (Utils.hasContent(title)) {
            builder.appendQueryParameter("t",  title);
        }
        intent.setData(builder.build());
        Logger.d(LOG_TAG, "shareViaFacebook intentData=" + intent.getDataString());
        sourceActivity.startActivity(intent);
    }
    
    public static void shareViaTwitter(Activity sourceActivity, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri.Builder builder = Uri.parse(TWITTER_SHARE).buildUpon();
        if (Utils.hasContent(url)) {
            builder.appendQueryParameter("url",  url);
        }
        if (Utils.hasContent(title)) {
            // Twitter receives the title under the "text" parameter.
            builder.appendQueryParameter("text",  title);
        }
        intent.setData(builder.build());
        sourceActivity.startActivity(intent);
    }
    
    public static void followViaLinkedIn(Activity sourceActivity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(LINKEDIN_FOLLOW));
        sourceActivity.startActivity(intent);
    }
    
    public static void followViaFacebook(Activity sourceActivity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(FACEBOOK_FOLLOW));
        sourceActivity.startActivity(intent);
    }
    
    public static void followViaTwitter(Activity sourceActivity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(TWITTER_FOLLOW));
        sourceActivity.startActivity(intent);
    }

    public static String addNoMobileRedirects(String externalUrlStr) {

        // Disable mobile redirects by adding query parameter
        Uri uri = Uri.parse(externalUrlStr);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("nomobileredirect",  "1");
        return builder.build().toString();
    }
}
