package events;

import com.therouter.history.HistoryRecorder;
import com.therouter.inject.RecyclerLruCache;

/**
 * The navigations RouteNavigateAction records, keyed by a running counter; the oldest entries go
 * once the router's history size is reached.
 */
public final class EventQueue {
    public static final RecyclerLruCache pending = new RecyclerLruCache(HistoryRecorder.getHISTORY_LOG_MAX_SIZE());
    public static long counter;

    private EventQueue() {
    }
}
