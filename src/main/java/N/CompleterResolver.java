package N;

/**
 * Starts some work and hands it the completer of its future; returns a tag naming the work.
 */
public interface CompleterResolver {
    Object attachCompleter(FutureCompleter completer) throws Exception;
}
