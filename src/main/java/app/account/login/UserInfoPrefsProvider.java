/*
 * Shared factory whose invoke builds a new PrefsStore named user_info; UserSession wraps INSTANCE
 * in a LazyValue to create it on first use.
 */
package app.account.login;

import kotlin.jvm.functions.Function0;
import app.util.PrefsStore;

import reflect.internal.LambdaBase;

public final class UserInfoPrefsProvider extends LambdaBase implements Function0 {
    public static final UserInfoPrefsProvider INSTANCE = new UserInfoPrefsProvider(0);

    public UserInfoPrefsProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new PrefsStore("user_info");
    }
}
