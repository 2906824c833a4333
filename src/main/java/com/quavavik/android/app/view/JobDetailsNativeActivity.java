/*
 * Shows one job's details through data binding. The view model pulls the job's title, id,
 * keywords, country and state ids and pay from the launching intent through the DataListener
 * getters here. It also receives the description, phone and email text views, this activity, its
 * inflater and an intent launcher. onCreate builds the binding, the view model, the toolbar and
 * the analytics in that order. The share menu item passes control to the view model's
 * createDialog.
 */
package com.quavavik.android.app.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.ActivityJobDetailsNativeBinding;
import com.quavavik.android.app.viewmodel.JobDetailsNativeViewModel;

public class JobDetailsNativeActivity extends BaseActivity implements JobDetailsNativeViewModel.DataListener{

    /**
     * Key that getJobTitle reads, so launchers must put the title under this name. The other
     * extras are read through literal keys.
     */
    public static final String EXTRA_JOB_TITLE = "EXTRA_JOB_TITLE";
    public static final String EXTRA_JOB_SERVICE_URL = "EXTRA_JOB_SERVICE_URL";

    public static final String LOG_TAG = "JobDetailsNativeActivity";

    ActivityJobDetailsNativeBinding binding;
    JobDetailsNativeViewModel viewModel;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(JobDetailsNativeActivity.this, R.layout.activity_job_details_native);
        viewModel = new JobDetailsNativeViewModel(this, this);
        binding.setViewModel(viewModel);

        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.jobdetailstoolbar);
        // The toolbar title comes from ACTION_BAR_TITLE, not from EXTRA_JOB_TITLE.
        toolbar.setTitle(getIntent().getStringExtra("ACTION_BAR_TITLE"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Goes straight to BaseActivity's back handling, skipping this class's override,
                // which only calls super anyway.
                JobDetailsNativeActivity.super.onBackPressed();
            }
        });

        Config.setContext(getApplicationContext());
        Config.setDebugLogging(true);
        Analytics.sendQueuedHits();
        Analytics.trackState("JobDetailsScreen", null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflated before super so the share item is present.
        getMenuInflater().inflate(R.menu.menu_job_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only shareJob is consumed by returning true. Every other item, including home, falls
        // through to super.
        switch (item.getItemId()) {
            case R.id.shareJob:
                viewModel.createDialog();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Activity returnActivityInstance() {
        return this;
    }

    @Override
    public String getJobTitle() {
        // Returns null when there is no intent or no title extra.
        return getIntent()!= null ? getIntent().getStringExtra(EXTRA_JOB_TITLE) : null;
    }

    @Override
    public LayoutInflater returnLayoutInflater() {
        return getLayoutInflater();
    }

    @Override
    public String getDid() {
        // The id, keyword and pay getters follow the same rule and give null when the extra is
        // absent.
        return getIntent()!=null ? getIntent().getStringExtra("EXTRA_ID") : null;
    }

    @Override
    public String getKeyword() {
        return getIntent()!=null ? getIntent().getStringExtra("EXTRA_KEYWORDS") : null;
    }

    @Override
    public int getCountryIdFromIntent() {
        // Defaults to 0 when the extra is missing, so a missing id and an explicit 0 look the
        // same. getStateIdFromIntent behaves the same way.
        return getIntent()!=null ? getIntent().getIntExtra("EXTRA_COUNTRY_ID", 0) : 0;
    }

    @Override
    public int getStateIdFromIntent() {
        return getIntent()!=null ? getIntent().getIntExtra("EXTRA_STATE_ID", 0) : 0;
    }

    @Override
    public void showToast(String message) {
        makeToast(message);
    }

    @Override
    public TextView returnDescription() {
        return binding.idDescription;
    }

    @Override
    public TextView returnPhone() {
        return binding.idContactTel;
    }

    @Override
    public TextView returnEmail() {
        return binding.idContactEmail;
    }

    @Override
    public void startActivityFromIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public String getPay() {
        return getIntent()!=null ? getIntent().getStringExtra("EXTRA_PAY") : null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //takes you to previous activity
    }

}
