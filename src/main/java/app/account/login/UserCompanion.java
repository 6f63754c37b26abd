package app.account.login;

import kotlinx.serialization.KSerializer;

import zone.xinzhi.app.account.User;

public final class UserCompanion {
    /**
     * Returns the serializer the plugin generates for User.
     */
    public final KSerializer<User> serializer() {
        return User.Companion.serializer();
    }
}
