// Stand-in for com.tencent.qcloud.core.auth.QCloudLifecycleCredentials (not served by the registry): only the members this app calls.
package com.tencent.qcloud.core.auth;

/** Storage credentials valid between a start and an expiry time (epoch seconds). */
public interface QCloudLifecycleCredentials {
    String getSecretId();

    String getSecretKey();

    long getStartTime();

    long getExpiredTime();

    /** Whether the credentials are still valid now. */
    boolean isValid();
}
