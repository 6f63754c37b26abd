package app.util;

/**
 * A read-only list: subclasses give the size and the element at an index, the rest (iteration,
 * equality, hash, toString) comes from Kotlin's AbstractList.
 */
public abstract class BaseList extends kotlin.collections.AbstractList {
}
