package com.quavavik.android.app.viewmodel;

import android.content.Context;

import com.quavavik.android.app.service.ServiceFacade;
import com.quavavik.android.app.service.impl.ServiceFacadeImpl;

public class BaseViewModel {

    /**
     * The application context, shared by every view model and the services. Each view model
     * returns its own screen's context, which destroy() clears for that instance alone.
     */
    public static Context context;
    private Context screenContext;

    public BaseViewModel(Context context) {
        BaseViewModel.context = context.getApplicationContext();
        screenContext = context;
    }

    public interface DataListener {

    }

    public Context getContext() {
        return screenContext;
    }

    protected synchronized void destroy() {

        screenContext = null;
    }

    protected ServiceFacade getServiceFacade() {
        return ServiceFacadeImpl.getInstance(getContext());
    }
}
