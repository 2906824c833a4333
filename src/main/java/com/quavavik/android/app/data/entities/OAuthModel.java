/*
 * Plain holder for OAuth client credentials, an authorization value and an expiry time, with no
 * logic beyond getters and setters.
 */
package com.quavavik.android.app.data.entities;

public class OAuthModel {
    private String clientID;
    private String secretToken;
    private String authorization;
    /**
     * Defaults to the creation time in milliseconds since the epoch, so until setExpiresAt is
     * called the expiry equals the moment the object was built.
     */
    private long expiresAt = System.currentTimeMillis();

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getSecretToken() {
        return secretToken;
    }

    public void setSecretToken(String secretToken) {
        this.secretToken = secretToken;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
