/*
 * Each method forwards to the matching Kotlin text function, so Java callers get the same blank,
 * trim, search and split rules as Kotlin code. Only isEmpty checks the length itself.
 */
package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Text tests and edits with Kotlin's semantics: blank means empty or whitespace only, and the
 * searches are case-sensitive unless ignoreCase is given.
 */
public abstract class StringUtils {

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        // Only the length counts, so a whitespace-only text such as "  " is not empty here even
        // though isBlank reports it as blank.
        return text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        // Returns -1 when other does not occur at or after startIndex.
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static List<String> split(CharSequence text, String delimiter) {
        // A limit of 0 means no limit. Unlike Java's String.split, empty pieces are kept,
        // including trailing ones: "a,,b," gives "a", "", "b", "".
        return StringsKt.split(text, new String[]{delimiter}, false, 0);
    }
}
