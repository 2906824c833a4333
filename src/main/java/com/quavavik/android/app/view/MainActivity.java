/*
 * Home screen: it inflates the main layout through data binding, attaches a MainViewModel to it
 * and acts as that view model's DataListener. The view model calls back here to start screens,
 * either by class or from a ready intent, and to ask whether Google Play services are usable,
 * which is answered by BaseActivity's checkGooglePlayServices.
 */
package com.quavavik.android.app.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.ActivityMainBinding;
import com.quavavik.android.app.viewmodel.MainViewModel;

/**
 * The home screen: its buttons are handled by MainViewModel.onClick.
 */
public class MainActivity extends BaseActivity implements MainViewModel.DataListener {

    ActivityMainBinding binding;
    MainViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The activity passes itself twice, as the Context and as the listener; the view model
        // must be set on the binding after the layout is inflated, or the layout's click bindings
        // have nothing to call.
        viewModel = new MainViewModel(this, this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void startActivity(Class activityClass) {
        // Builds an explicit intent for the given activity class in this context.
        startActivity(new Intent(this, activityClass));
    }

    @Override
    public void startActivityFromIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public boolean checkGooglePlayServicesAvailable() {
        return checkGooglePlayServices();
    }
}
