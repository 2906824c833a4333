/*
 * Handles two link buttons, a badge preference toggle and a log email action. The buttons open
 * fixed portal pages through ACTION_VIEW intents passed to the listener and report each tap to
 * Analytics. The toggle flips a stored boolean through the service facade, and the log action
 * hands off to the file logger.
 */
package com.quavavik.android.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.adobe.mobile.Analytics;
import com.quavavik.android.app.R;
import com.quavavik.android.app.util.log.AndroidFileLogger;
import com.quavavik.android.app.util.log.Logger;

public class MyQuavavikViewModel extends BaseViewModel {

    private DataListener dataListener;

    private static final String WELCOME_PAGE_URL = "https://www.staffing-portal.example/en/contractors";
    private static final String PROFILE_PAGE_URL = "https://www.staffing-portal.example/jobs/profile";


    public MyQuavavikViewModel(Context context, DataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
    }

    /**
     * Any view id not listed falls through the switch without starting anything.
     */
    public void onClick(View v) {

        Intent intent;
        Intent intentCareerSight;
        switch (v.getId()) {

            case R.id.buttonWelcomePage:

                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(WELCOME_PAGE_URL));
                dataListener.startActivity(intent);
                Analytics.trackAction("ContractEmployeeResourcesButton",null);

                break;

            case R.id.buttonCareerSightPage:
                intentCareerSight = new Intent(Intent.ACTION_VIEW);
                intentCareerSight.setData(Uri.parse(PROFILE_PAGE_URL));
                dataListener.startActivity(intentCareerSight);

                Analytics.trackAction("MyQuavavikProfileButton",null);


                break;
        }
    }

    /**
     * Reading and writing are two separate calls, so the stored value becomes the negation of what
     * was read; with nothing stored, the default false is read and true is written.
     */
    public void onCareerTubeSwitchClicked() {
        boolean value = getServiceFacade().getBooleanPreference("CareerTubeBadgeEnabled", false);
        getServiceFacade().setBooleanPreference("CareerTubeBadgeEnabled", !value);
    }

    /**
     * Uses the first AndroidFileLogger that the logger registry returns for that class and asks it
     * to email its logs.
     */
    public void onEmailLogsClicked() {
        ((AndroidFileLogger) Logger.getLoggersByClass(AndroidFileLogger.class).get(0)).emailLogs();
    }

    /**
     * The screen supplies only intent starting, so the view model never touches an activity
     * directly.
     */
    public interface DataListener {
        void startActivity(Intent intent);
    }
}
