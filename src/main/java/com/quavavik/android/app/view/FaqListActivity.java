/*
 * Shows the FAQ screen through data binding. onCreate inflates the layout, creates the view model
 * with this activity and binds it. It then sets up the toolbar and reports the screen to Adobe
 * Analytics. The view model reaches the list, filter and support text views and launches intents
 * through the DataListener methods implemented here.
 */
package com.quavavik.android.app.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.ActivityFaqListBinding;
import com.quavavik.android.app.viewmodel.FaqListViewModel;

public class FaqListActivity extends BaseActivity implements FaqListViewModel.DataListener{

    ActivityFaqListBinding binding;
    FaqListViewModel viewModel;





    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(FaqListActivity.this,R.layout.activity_faq_list);
        viewModel = new FaqListViewModel(this,this);
        binding.setViewModel(viewModel);

        Toolbar toolbar= (Toolbar) binding.getRoot().findViewById(R.id.faqtoolbar);
        // A missing ACTION_BAR_TITLE extra leaves the title null.
        toolbar.setTitle(getIntent().getStringExtra("ACTION_BAR_TITLE"));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just been called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Calls BaseActivity's onBackPressed directly, skipping this class's override.
                // That override only calls super, so the result is the same.
                FaqListActivity.super.onBackPressed();
            }
        });

        // The context is set before any Analytics call. sendQueuedHits flushes hits queued
        // earlier, then trackState records the screen with no extra context data.
        Config.setContext(getApplicationContext());
        Config.setDebugLogging(true);
        Analytics.sendQueuedHits();
        Analytics.trackState("FAQScreen", null);
    }

    @Override
    public ExpandableListView returnFaqExpandableListView() {
        return binding.list;
    }

    @Override
    public TextView returnFaqFilterTextView() {
        return binding.faqTextFilter;
    }

    @Override
    public TextView returnSupportTextTextView() {
        return binding.faqSupportText;
    }

    @Override
    public void startWebViewActivity(Intent intent) {
        // The null options bundle behaves the same as startActivity(intent).
        startActivity(intent,null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including back from an activity started through
        // startWebViewActivity.
        viewModel.clearTextFilterFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //takes you to previous activity
    }
}
