/*
 * Every call builds a SideSheetSavedState, whatever kind holds; the one-argument createFromParcel
 * passes a null class loader.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.sidesheet.SideSheetSavedState;

/**
 * Creator for saved states that need a class loader; kind 17 is the side sheet's.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SideSheetSavedState(parcel, loader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SideSheetSavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of null slots of the requested size, as Parcelable.Creator requires.
        return new SideSheetSavedState[size];
    }
}
