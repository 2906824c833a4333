/*
 * Shows the profile screen. onCreate binds the layout and view model, titles the toolbar from the
 * ACTION_BAR_TITLE extra and reports "MyProfileScreen" to Adobe Analytics. The email-logs menu
 * item exists only when Utils.isDebugMode() returns true, and selecting it calls
 * onEmailLogsClicked on the view model. Back navigation goes up to the parent activity rather than
 * popping the back stack.
 */
package com.quavavik.android.app.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.ActivityMyQuavavikBinding;
import com.quavavik.android.app.util.Utils;
import com.quavavik.android.app.viewmodel.MyQuavavikViewModel;

public class MyQuavavikActivity extends BaseActivity implements MyQuavavikViewModel.DataListener{

    ActivityMyQuavavikBinding binding;
    MyQuavavikViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(MyQuavavikActivity.this,R.layout.activity_my_quavavik);
        viewModel = new MyQuavavikViewModel(this,this);
        binding.setViewModel(viewModel);

        Toolbar toolbar= (Toolbar) binding.getRoot().findViewById(R.id.myaerotektoolbar);
        toolbar.setTitle(getIntent().getStringExtra("ACTION_BAR_TITLE"));
        setSupportActionBar(toolbar);
        // No navigation listener is set, so an Up tap arrives as android.R.id.home in
        // onOptionsItemSelected and falls through to super.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Config.setContext(getApplicationContext());
        Config.setDebugLogging(true);
        Analytics.sendQueuedHits();
        Analytics.trackState("MyProfileScreen",null);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When this is false no items are added, so the menuEmailLogs case below can never fire.
        if (Utils.isDebugMode()) {
            getMenuInflater().inflate(R.menu.menu_email_logs, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menuEmailLogs:
                viewModel.onEmailLogsClicked();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity is not simply popped. NavUtils throws
        // IllegalArgumentException if the manifest declares no parent activity.
        NavUtils.navigateUpFromSameTask(this);
        //navigates up to the parent activity
    }
}
