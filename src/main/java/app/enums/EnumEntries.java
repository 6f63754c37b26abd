package app.enums;

/**
 * The constants of one enum class, in declaration order, as a read-only list.
 */
public interface EnumEntries extends java.util.List {
}
