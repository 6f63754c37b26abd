/*
 * Builds the integrations screen: it inflates and validates a coordinator layout with a list,
 * attaches an IntegrationListAdapter over the shared adapterItems list, and fills in the title
 * state. onViewCreated then starts reloadList, which schedules loading work through runOnIo, and
 * posts a delayed action to the root view after three seconds. From onViewCreated until onDestroy
 * the fragment is published in ActivityRefs.dataStore. ReloadAction and ObsidianLoginAction call
 * back into it to reload the list or log in.
 */
package app.integration;

import kotlin.jvm.internal.Intrinsics;

import binding.CoordinatorListBinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dispatch2.ActionRunnable;
import app.net.api.IntegrationApi;
import app.network.MainApiClient;
import app.result.ResultExtensionsKt;
import app.util.ActivityRefs;

import coroutine.context.AtomicHelper;

import base.BaseBindingFragment;

import n4.NoteTitleItem;


import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import zone.xinzhi.app.model.integration.IntegrationBean;
import zone.xinzhi.app.model.integration.IntegrationStatusBean;

/**
 * Fragment that lists the integrations.
 */
public final class IntegrationFragment extends BaseBindingFragment<CoordinatorListBinding2> {
    public static final int DEFAULT_FLAG = 0;
    public IntegrationBean integrationBean;
    /**
     * Built once per fragment from the shared client and handed to both the list adapter and the
     * login action.
     */
    public final IntegrationApi apiService = (IntegrationApi) MainApiClient.INSTANCE.create(IntegrationApi.class);
    public final float ratio = 0.95f;
    /**
     * The adapter keeps this same list object, so loaded rows must be placed here for the adapter
     * to report them.
     */
    public final ArrayList adapterItems = new ArrayList<>(5);
    public final IntegrationStatusBean statusBean = new IntegrationStatusBean(4);
    public final NoteTitleItem titleState = new NoteTitleItem("");

    @Override
    public final void onDestroy() {
        // Clears the static reference set in onViewCreated so that it does not outlive the
        // fragment.
        ActivityRefs.dataStore = null;
        super.onDestroy();
    }

    @Override
    public final ViewBinding createBinding() {
        // Each required child is looked up in turn, and id tracks the one being checked, so the
        // exception names the first missing view; only the root and the list are kept in the
        // binding.
        View root = getLayoutInflater().inflate(2131427405, null, false);
        int id = 2131230897;
        if ((ConstraintLayout) ViewFinder.findChildViewById(root, 2131230897) != null) {
            id = 2131231174;
            if ((ImageView) ViewFinder.findChildViewById(root, 2131231174) != null) {
                id = 2131231394;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, 2131231394);
                if (recyclerView != null) {
                    id = 2131231642;
                    if (ViewFinder.findChildViewById(root, 2131231642) != null) {
                        return new CoordinatorListBinding2((CoordinatorLayout) root, recyclerView);
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated() {
        // The title width is 40 dp converted to pixels and truncated to int; at a density of 2.75
        // that gives 110.
        Integer _width = (int) AtomicHelper.dpToPx(requireContext(), 40);
        NoteTitleItem noteTitleItem = titleState;
        noteTitleItem.width = _width;
        ViewBinding _binding = binding;
        Intrinsics.checkNotNull(_binding);
        ((CoordinatorListBinding2) _binding).recyclerView.setVisibility(4);
        ViewBinding _binding2 = binding;
        Intrinsics.checkNotNull(_binding2);
        ((CoordinatorListBinding2) _binding2).recyclerView.setItemAnimator(null);
        ViewBinding _binding3 = binding;
        Intrinsics.checkNotNull(_binding3);
        CoordinatorListBinding2 listBinding = (CoordinatorListBinding2) _binding3;
        ArrayList adapterItems = this.adapterItems;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // All three callbacks, given to the adapter as the bind, settings and unbind handlers,
        // reload the list.
        ReloadAction reloadAction = new ReloadAction(this, 0);
        ReloadAction reloadAction2 = new ReloadAction(this, 1);
        ReloadAction reloadAction3 = new ReloadAction(this, 2);
        IntegrationListAdapter adapter = new IntegrationListAdapter(adapterItems, childFragmentManager, apiService, reloadAction, reloadAction2, reloadAction3);
        listBinding.recyclerView.setAdapter(adapter);
        String title2 = getString(2131820826);
        Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
        noteTitleItem.title = title2;

        // Loading starts only after the adapter is attached.
        reloadList();
        ViewBinding _binding4 = binding;
        Intrinsics.checkNotNull(_binding4);
        CoordinatorListBinding2 binding1 = (CoordinatorListBinding2) _binding4;
        binding1.coordinatorRoot.postDelayed(new ActionRunnable(this, 13), 3000L);
        ActivityRefs.dataStore = this;
    }

    public final void reloadList() {
        ResultExtensionsKt.runOnIo(new Q_2(this, 19));
    }
}
