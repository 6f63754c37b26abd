// Stand-in for com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider (not served by the registry): only the members this app calls.
package com.tencent.qcloud.core.auth;

/**
 * Supplies credentials, fetching new ones through {@link #fetchNewCredentials()} when there are
 * none yet or the held ones have expired.
 */
public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    public synchronized QCloudLifecycleCredentials getCredentials() {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }

    public synchronized void refresh() {
        credentials = fetchNewCredentials();
    }
}
