/*
 * Deferred action that opens the collection sheet: on invoke it builds a new
 * CollectionDialogFragment from the stored options and click callback and shows it on the stored
 * fragment manager with an empty tag.
 */
package app.collection.ui;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import reflect.internal.LambdaBase;

import kotlin.Unit;

public final class ShowCollectionSheet extends LambdaBase implements Function0 {
    /**
     * Every branch of invoke performs the same call, so this value does not change the result.
     */
    public final int mode;
    public final CollectionOptions options;
    public final Function2 onItemClick;
    public final FragmentManager fragmentManager;

    public ShowCollectionSheet(CollectionOptions collectionOptions, Function2 function2, FragmentManager manager, int i) {
        super(0);
        this.mode = i;
        this.options = collectionOptions;
        // Receives the chosen item and the sheet, as CollectionClickHandler passes them.
        this.onItemClick = function2;
        this.fragmentManager = manager;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CollectionOptions collectionOptions = this.options;
        Function2 function2 = this.onItemClick;
        FragmentManager manager = this.fragmentManager;
        int i = this.mode;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // Each invoke adds a fresh sheet; invoking twice shows two sheets, and the
                        // empty tag does not tell them apart for a tag lookup.
                        new CollectionDialogFragment(collectionOptions, function2).show(manager, "");
                        return unit;
                    default:
                        new CollectionDialogFragment(collectionOptions, function2).show(manager, "");
                        return unit;
                }
            default:
                switch (i) {
                    case 0:
                        new CollectionDialogFragment(collectionOptions, function2).show(manager, "");
                        return unit;
                    default:
                        new CollectionDialogFragment(collectionOptions, function2).show(manager, "");
                        return unit;
                }
        }
    }
}
