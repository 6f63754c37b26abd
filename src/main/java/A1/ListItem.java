package A1;

/**
 * An entry that may hold nothing but blank text.
 */
public interface ListItem {
    boolean isBlank();
}
