/*
 * Handles the home screen buttons. Each view id either starts an in-app activity through the
 * listener or opens a URL with an ACTION_VIEW intent, and each tap is reported to Analytics under
 * its own action name. The listener owns activity starting and the Google Play services check, so
 * this class only builds intents.
 */
package com.quavavik.android.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.adobe.mobile.Analytics;
import com.quavavik.android.app.R;
import com.quavavik.android.app.view.FaqListActivity;
import com.quavavik.android.app.view.MyQuavavikActivity;
import com.quavavik.android.app.view.OfficeLocationsActivity;
import com.quavavik.android.app.view.SearchJobsActivity;
import com.quavavik.android.app.view.WebViewActivity;

import java.util.Locale;

public class MainViewModel extends BaseViewModel {

    private static final String LOG_TAG = "MainViewModel";
    private static final String TIME_EXPENSE_URL = "https://timesheets.staffing-portal.example/";

    private DataListener dataListener;

    public MainViewModel(Context context, DataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
    }

    public void onClick(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.buttonSearchJobs:
                dataListener.startActivityFromIntent(new Intent(getContext(), SearchJobsActivity.class));
                Analytics.trackAction("HomeSearchJobButton",null);

                break;
            case R.id.buttonLocations:
                // The office locations screen opens only when the listener reports Google Play
                // services available, but the tap is tracked either way.
                if (dataListener.checkGooglePlayServicesAvailable()) {
                    dataListener.startActivity(OfficeLocationsActivity.class);
                }
                Analytics.trackAction("HomeLocationButton",null);

                break;
            case R.id.buttonAboutUs:
                // The title comes from the shared application context in BaseViewModel while the
                // intent uses this screen's context; the page is a bundled asset chosen by
                // returnAboutUsUrl.
                dataListener.startActivityFromIntent(
                        WebViewActivity.getStartIntent(
                                getContext(),
                                "aboutUs",
                                context.getString(R.string.AboutUsActivity_Title),
                                null,
                                returnAboutUsUrl()
                        ));
                Analytics.trackAction("HomeAboutUsButton",null);

                break;

            case R.id.buttonFaq:
                dataListener.startActivity(FaqListActivity.class);
                Analytics.trackAction("HomeFAQButton",null);

                break;

            case R.id.buttonCareerTube:
                dataListener.startActivityFromIntent(
                        new Intent(
                                getContext(),
                                MyQuavavikActivity.class
                        )
                );
                Analytics.trackAction("HomeMyProfileButton",null);

                break;

            case R.id.buttonTimeAndExpense:

                // Opens the external timesheet site in whatever app handles that URL.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(TIME_EXPENSE_URL));
                dataListener.startActivityFromIntent(intent);
                Analytics.trackAction("HomeT&EButton",null);

                break;
        }
    }


    /**
     * Picks the bundled About Us page by the default locale's language name, as written in the
     * default display language. Example: a French default locale gives français and the fr page,
     * while English or any other language gives the en page.
     */
    private String returnAboutUsUrl() {

        if (Locale.getDefault().getDisplayLanguage().equals("français")) {
            return "file:///android_asset/fr_aboutus.html";
        }

        return "file:///android_asset/en_aboutus.html";
    }

    /**
     * Callbacks the home screen provides: starting an activity by class or by intent, and the Play
     * services check that gates locations.
     */
    public interface DataListener {
        void startActivity(Class activityClass);

        void startActivityFromIntent(Intent intent);

        boolean checkGooglePlayServicesAvailable();
    }
}
