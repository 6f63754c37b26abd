// Stand-in for com.tencent.qcloud.core.auth.SessionQCloudCredentials (not served by the registry): only the members this app calls.
package com.tencent.qcloud.core.auth;

/** Temporary credentials: secret id and key plus a session token, valid from start to expiry (epoch seconds). */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getExpiredTime() {
        return expiredTime;
    }

    @Override
    public boolean isValid() {
        // Expiry 0 or less is read as "no expiry given".
        return expiredTime <= 0 || System.currentTimeMillis() / 1000L < expiredTime;
    }
}
