package group;

/**
 * Which group of the tag list a tag row is shown in: the pinned tags on top, or all tags.
 */
public enum GroupType {
    Normal,
    Pin
}
