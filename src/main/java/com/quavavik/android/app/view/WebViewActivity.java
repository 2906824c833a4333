/*
 * Hosts a WebViewViewModel page whose URL, screen type, toolbar title and header are passed in as
 * intent extras built by getStartIntent. The static screenType is written both when the intent is
 * built and again from the extra in onCreate, and it selects which analytics state is reported.
 * The toolbar arrow finishes through the default back behaviour, while the system back key
 * navigates up to the manifest parent.
 */
package com.quavavik.android.app.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.LayoutWebviewBinding;
import com.quavavik.android.app.viewmodel.WebViewViewModel;

public class WebViewActivity extends BaseActivity implements WebViewViewModel.DataListener {

    LayoutWebviewBinding binding;
    WebViewViewModel viewModel;
    static String screenType;

    /**
     * Packs the four strings under fixed extra keys; onCreate and the listener methods read them
     * back by the same keys.
     */
    public static Intent getStartIntent(Context context, String webviewScreenType, String actionBarTitle, String webViewHeader, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEBVIEW_SCREEN", webviewScreenType);
        // This static write is overwritten in onCreate by the value from the intent.
        screenType = webviewScreenType;
        intent.putExtra("ACTION_BAR_TITLE", actionBarTitle);
        intent.putExtra("WEBVIEW_HEADER", webViewHeader);
        intent.putExtra("URL_STRING", url);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_webview);
        screenType = getWebviewScreenType();
        // The view model receives the URL extra, the screen type and this activity as its
        // listener.
        viewModel = new WebViewViewModel(this, getIntent().getStringExtra("URL_STRING"), screenType, this);
        binding.setViewModel(viewModel);
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("ACTION_BAR_TITLE"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the inherited back behaviour directly, skipping this class's override that
                // navigates up to the parent.
                WebViewActivity.super.onBackPressed();
            }
        });

        //Set adobe analytics
        Config.setContext(getApplicationContext());
        Config.setDebugLogging(true);
        Analytics.sendQueuedHits();
        // Requires the "WEBVIEW_SCREEN" extra to be present. Only "aboutUs" is reported as
        // AboutUsScreen, and any other value is reported as FAQAnswerScreen.
        if(screenType.equals("aboutUs")){
            Analytics.trackState("AboutUsScreen", null);
        } else {
            Analytics.trackState("FAQAnswerScreen", null);
        }

    }

    @Override
    public String getWebviewScreenType() {
        return getIntent().getStringExtra("WEBVIEW_SCREEN");
    }

    @Override
    public String getFaqAnswerKey() {
        // The FAQ answer key travels in the "WEBVIEW_HEADER" extra that getStartIntent fills from
        // webViewHeader.
        return getIntent().getStringExtra("WEBVIEW_HEADER");
    }

    @Override
    public void startActivityFromIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        NavUtils.navigateUpFromSameTask(this);
    }
}
