package app.router.navigation;

import reflect.TypeCapture;

/**
 * Declares no members; all behaviour comes from TypeCapture.
 */
public final class RouteNavigatorBase extends TypeCapture {
}
