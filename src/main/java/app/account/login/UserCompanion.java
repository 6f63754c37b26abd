package app.account.login;

import core.error.WriteAdapter;

public final class UserCompanion {
    /**
     * Returns the shared UserSerializer instance for User.
     */
    public final WriteAdapter serializer() {
        return UserSerializer.INSTANCE;
    }
}
