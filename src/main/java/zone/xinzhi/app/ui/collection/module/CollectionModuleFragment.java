/*
 * Inflates a card layout chosen by the constructor, binds its required child views into a
 * CardRowBinding, wires two click listeners, attaches an EntryListAdapter over the items list and
 * observes the static CollectionViewModel.liveData. The binding exists only between onCreateView
 * and onDestroyView, and onViewCreated reads it, so it must run inside that window. The observer
 * is tied to the view's lifecycle, so it stops when the view is destroyed, not when the fragment
 * is. Subclasses change only the inflated layout.
 */
package zone.xinzhi.app.ui.collection.module;

import app.action.WrappedAction;

import listener.ClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.home.adapter.EntryListAdapter;

import app.home.callbacks.CallbackWrapper;

import binding.CardRowBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import viewmodel.CollectionViewModel;

import views.ViewFinder;

import zone.xinzhi.app.R;
import zone.xinzhi.app.base.ui.NestedScrollableHost;

public class CollectionModuleFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public final int layoutId;

    public CardRowBinding binding;

    public final CollectionViewModel viewModel;

    /**
     * The list given to EntryListAdapter in onViewCreated. The initial capacity of 10 only sizes
     * the backing array; the list starts empty.
     */
    public final ArrayList items = new ArrayList(10);

    public CollectionModuleFragment() {
        // The no-argument constructor supplies a default layout resource. The fragment framework
        // needs this constructor to recreate the fragment.
        this(2131427423);
    }

    public CollectionModuleFragment(int layoutId2) {
        this.layoutId = layoutId2;
        // The view model is the INSTANCE singleton, so all fragments of this type share it.
        CollectionViewModel instance = CollectionViewModel.INSTANCE;
        this.viewModel = instance;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without a parent, so the container argument is never used.
        View root = inflater.inflate(this.layoutId, null);
        // i always holds the id of the view being looked up. If a lookup fails, the exception
        // below names the first missing view, for example "nestedScroll" when the container and
        // cardView lookups succeeded.
        int i = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findRequiredViewById(root, 2131230923);
        if (constraintLayout != null) {
            i = R.id.cardView;
            ImageView imageView = (ImageView) ViewFinder.findRequiredViewById(root, 2131231206);
            if (imageView != null) {
                i = R.id.nestedScroll;
                NestedScrollableHost nestedScrollableHost = (NestedScrollableHost) ViewFinder.findRequiredViewById(root, 2131231313);
                if (nestedScrollableHost != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findRequiredViewById(root, 2131231397);
                    if (recyclerView != null) {
                        i = R.id.footerText;
                        TextView textView = (TextView) ViewFinder.findRequiredViewById(root, 2131231622);
                        if (textView != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's root
                            // element must be a ConstraintLayout or a ClassCastException follows.
                            this.binding = new CardRowBinding((ConstraintLayout) root, constraintLayout, imageView, nestedScrollableHost, recyclerView, textView, 0);
                            Intrinsics.checkNotNull(root);
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps references to the destroyed views from outliving them. Any
        // later checkNotNull on binding throws until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardRowBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((ImageView) binding2.cardView).setOnClickListener(new ClickListener(this, 0));
        CardRowBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((ConstraintLayout) binding3.containerView).setOnClickListener(new ClickListener(this, 1));
        CardRowBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((RecyclerView) binding4.footerText).setAdapter(new EntryListAdapter(this.items));
        // null check on the view model
        this.viewModel.getClass();
        // liveData is a static field, so every instance of this fragment observes the same stream.
        MutableLiveData liveData = CollectionViewModel.liveData;
        // The owner is only available while the view exists. Without it the method throws below
        // instead of observing.
        LifecycleOwner owner = getView() != null ? getViewLifecycleOwner() : null;
        if (owner != null) {
            // Registering against the view lifecycle owner removes the observer automatically in
            // onDestroyView. A later onViewCreated therefore does not stack a duplicate observer.
            liveData.observe(owner, new CallbackWrapper(new WrappedAction(this, 17), 11));
            return;
        }
        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }
}
