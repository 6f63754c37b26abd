package t1;

import java.util.List;

/**
 * Holds a list of entries.
 */
public interface ListHolder {
    /** No entries, or a single blank one. */
    boolean isEmpty2();

    List getSurfaceList();
}
