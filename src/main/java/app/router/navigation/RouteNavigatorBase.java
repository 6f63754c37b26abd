package app.router.navigation;

import com.google.gson.reflect.TypeToken;

/**
 * Declares no members; all behaviour comes from TypeToken.
 */
public final class RouteNavigatorBase extends TypeToken {
}
