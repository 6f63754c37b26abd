package w2;

/**
 * A capture request could not be built.
 */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
