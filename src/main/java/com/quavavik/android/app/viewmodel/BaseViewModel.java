package com.quavavik.android.app.viewmodel;

import android.content.Context;

import com.quavavik.android.app.service.ServiceFacade;
import com.quavavik.android.app.service.impl.ServiceFacadeImpl;

public class BaseViewModel {

    /**
     * Static, so every view model shares one context. The most recently constructed one sets what
     * all of them return, and destroy() clears it for every instance.
     */
    public static Context context;

    public BaseViewModel(Context context) {
        BaseViewModel.context = context;
    }

    public interface DataListener {

    }

    public Context getContext() {
        return context;
    }

    protected synchronized void destroy() {

        context = null;
    }

    protected ServiceFacade getServiceFacade() {
        return ServiceFacadeImpl.getInstance(getContext());
    }
}
