/*
 * Pairs two RecyclerViews. The first constructor argument, secondaryList, is the layout root that
 * getRoot returns, while primaryList is reached only through its field.
 */
package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {

    public final RecyclerView secondaryList;

    public final RecyclerView primaryList;

    public DualRecyclerBinding(
        RecyclerView secondaryList,
        RecyclerView primaryList
    ) {
        this.secondaryList = secondaryList;
        this.primaryList = primaryList;
    }

    @Override
    public View getRoot() {
        return secondaryList;
    }
}
