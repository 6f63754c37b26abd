package app.account.login;

import core.error.WriteAdapter;

public final class UserInfoCompanion {
    /**
     * Returns the shared UserInfoSerializer instance for UserInfo.
     */
    public final WriteAdapter serializer() {
        return UserInfoSerializer.INSTANCE;
    }
}
