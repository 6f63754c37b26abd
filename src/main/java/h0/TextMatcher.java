package h0;

/**
 * Decides a text at a start position: 0 yes, 1 no, anything else undecided.
 */
public interface TextMatcher {
    int match(CharSequence input, int startIndex);
}
