/*
 * Presents a fixed array of enum constants as a read-only list whose lookups go straight to an
 * element's ordinal instead of scanning. contains and indexOf read the slot at the element's
 * ordinal and accept the element only when that slot holds the very same instance. Any argument
 * that is not an Enum yields false or -1. get does its own bounds check, and the size is the array
 * length.
 */
package app.enums;

import app.util.ArrayAccess;
import app.util.BaseList;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EnumEntriesList extends BaseList implements EnumEntries, Serializable {
    /**
     * Lookups below treat each constant's ordinal as its index here, so a constant stored at any
     * other position is reported as absent.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum element2 = (Enum) element;
        Intrinsics.checkNotNullParameter(element2, "element");
        Enum[] entries = this.entries;
        // an entry belongs here only if it sits at its own ordinal
        return (Enum) ArrayAccess.getOrNull(element2.ordinal(), entries) == element2;
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.entries;
        int size = entries.length;
        // For index 5 on a three-entry list the message reads "index: 5, size: 3".
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        Intrinsics.checkNotNullParameter(element2, "element");
        int ordinal = element2.ordinal();
        // getOrNull yields null when the ordinal is past the array end, and the identity check
        // rejects a different constant sitting at that slot.
        if (ArrayAccess.getOrNull(ordinal, this.entries) != element2) {
            return -1;
        }
        return ordinal;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        Intrinsics.checkNotNullParameter(element2, "element");
        // Only the ordinal slot is ever checked, so this always gives the same answer as indexOf.
        return indexOf(element2);
    }
}
