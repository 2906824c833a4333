/*
 * Shows the splash layout and asks SplashViewModel to start its timer, with this activity as the
 * view model's listener. When the view model calls startRunnable, the activity opens MainActivity
 * and finishes itself, so the splash stays out of the back stack. Back presses are ignored while
 * it is showing.
 */
package com.quavavik.android.app.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.ActivitySplashBinding;
import com.quavavik.android.app.viewmodel.SplashViewModel;

public class SplashActivity extends BaseActivity implements SplashViewModel.DataListener {

    ActivitySplashBinding binding;
    SplashViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        viewModel = new SplashViewModel(this, this);
        binding.setVariable(R.id.im_splash, R.drawable.quavavik_splash);
        binding.setViewModel(viewModel);
        viewModel.startSplashTimer();
    }

    @Override
    public boolean hasNavigationMenu() {
        return false;
    }

    @Override
    public void startRunnable(){
        // Called on the UI thread this runs finish() at once; otherwise it is queued, and
        // MainActivity is started below either way.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        // Together with finish(), this replaces the splash with MainActivity so returning to it is
        // not possible.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Disable back button so user cannot get back to splash screen.
    }
}
