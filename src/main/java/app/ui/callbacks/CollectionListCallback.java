/*
 * One Kotlin one-argument function class serving two callbacks of the collection list screen,
 * chosen by the index given at construction. Index 0 expects a View and asks the activity to load
 * the next page. Any other index expects a Number and removes the item at that int position. Both
 * paths return Unit.
 */
package app.ui.callbacks;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import reflect.internal.LambdaBase;

import kotlin.Unit;

import zone.xinzhi.app.ui.collection.list.CollectionListActivity;

public final class CollectionListCallback extends LambdaBase implements Function1 {
    public final int index;
    public final CollectionListActivity activity;

    public CollectionListCallback(CollectionListActivity collectionListActivity, int index) {
        // super(1) records that this function takes one argument.
        super(1);
        this.index = index;
        this.activity = collectionListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        CollectionListActivity activity = this.activity;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                CollectionListActivity.loadNextPage(activity);
                return unit;
            default:
                // An argument that is not a Number fails the cast with ClassCastException.
                int intValue = ((Number) obj).intValue();
                activity.removeItem(intValue);
                return unit;
        }
    }
}
