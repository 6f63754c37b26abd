package app.home.callback;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Failure handlers of the reader's archive (star) button. Result.handleFailure has already shown
 * the server's message when they run; the star and the archived flag stay as they were.
 */
public final class SharedCallbacks {
    public static final Function1<Object, Unit> ADD_FAVORITE_FAILURE = message -> {
        Log.w("ReaderArchive", "archive failed: " + message);
        return Unit.INSTANCE;
    };
    public static final Function1<Object, Unit> REMOVE_FAVORITE_FAILURE = message -> {
        Log.w("ReaderArchive", "unarchive failed: " + message);
        return Unit.INSTANCE;
    };

    private SharedCallbacks() {
    }
}
