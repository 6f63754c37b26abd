package u;

/**
 * A focus and metering request: the points to meter and how long before it is cancelled.
 */
public interface FocusAction {
    long getAutoCancelDurationInMillis();
}
