package com.quavavik.android.app.service.handlers;

import com.quavavik.android.app.data.entities.OAuthModel;

/**
 * Receives a new access token on the main thread.
 */
public interface AuthTokenResponseHandler {

    void onSuccess(OAuthModel oAuth);

    void onError(String message);
}
