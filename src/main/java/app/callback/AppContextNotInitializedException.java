package app.callback;

/**
 * Thrown where code needs ViewFinder.appContext before NewledgeApplication has set it.
 */
public final class AppContextNotInitializedException extends RuntimeException {
    public AppContextNotInitializedException(String message) {
        super(message);
    }
}
