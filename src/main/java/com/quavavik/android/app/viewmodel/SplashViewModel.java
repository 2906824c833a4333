/*
 * Drives the splash screen. It picks a French or default splash image from the device locale. Once
 * startSplashTimer is called, it waits two seconds on a new thread and then asks the listener to
 * move on.
 */
package com.quavavik.android.app.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.quavavik.android.app.R;
import com.quavavik.android.app.util.log.Logger;

import java.util.Locale;

public class SplashViewModel extends BaseViewModel {
    private static final String LOG_TAG = "SplashViewModel";

    // Dependencies
    private SplashViewModel.DataListener dataListener;

    private ObservableField<Integer> imageSplash = new ObservableField<>();

    public SplashViewModel(Context context, SplashViewModel.DataListener dataListener) {
        super(context);

        this.dataListener = dataListener;

        setImageResource();
    }

    private void setImageResource() {
        // getDisplayLanguage names the language in the default locale's own language, so a French
        // locale yields "français"; every other language gets the default image.
        if (Locale.getDefault().getDisplayLanguage().equals("fran\u00e7ais"))
            imageSplash.set(R.drawable.quavavik_splashfrench);
        else
            imageSplash.set(R.drawable.quavavik_splash);
    }

    public ObservableField<Integer> getImageSplash() {
        return imageSplash;
    }

    public void startSplashTimer() {
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    // How long to allow the splash screen to be shown
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    // An interrupted wait is only logged; the listener is still called straight
                    // away.
                    Logger.e(LOG_TAG, e);
                }

                // Go to the next activity
                dataListener.startRunnable();
            }
        };
        t.start();
    }

    /**********************************************************************
     * Interfaces
     **********************************************************************/

    public interface DataListener {
        void startRunnable();
    }
}
