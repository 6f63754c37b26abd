/*
 * Joins CardItem and ListEntry into one type with no members of its own.
 */
package app.contract;

import app.model.ListEntry;

public interface NoteCardItem extends CardItem, ListEntry {
}
