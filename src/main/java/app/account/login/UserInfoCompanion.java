package app.account.login;

import kotlinx.serialization.KSerializer;

import zone.xinzhi.app.account.UserInfo;

public final class UserInfoCompanion {
    /**
     * Returns the serializer the plugin generates for UserInfo.
     */
    public final KSerializer<UserInfo> serializer() {
        return UserInfo.Companion.serializer();
    }
}
