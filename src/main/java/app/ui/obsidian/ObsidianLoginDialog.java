/*
 * Hosts the login dialog as a binding fragment. The constructor stores an optional one-argument
 * listener and obtains an IntegrationApi from MainApiClient. createBinding inflates the layout and
 * checks that each required child view exists, failing with the id of the first missing one, and
 * onViewCreated wires the close, copy and bind views to DialogClickAction variants 0, 1 and 2.
 * While its view exists the dialog is stored in the shared ActivityRefs.editorHandler slot, which
 * onDestroyView clears before the base class teardown. The click and login actions read the
 * binding field and throw if it is null.
 */
package app.ui.obsidian;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.net.api.IntegrationApi;

import app.util.ActivityRefs;

import base.BaseBindingFragment;

import binding.ObsidianLoginBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.network.MainApiClient;

import presenter.ListPresenter;

import views.ViewFinder;

import util.ViewUtils;

public final class ObsidianLoginDialog extends BaseBindingFragment<ObsidianLoginBinding> {

    public static final int DEFAULT_MODE = 0;
    /**
     * One instance per dialog, used by LoginCheckAction for both the bind and the init request.
     */
    public final IntegrationApi loginApi;
    /**
     * May be null, since the no-argument constructor passes null.
     */
    public final Function1 listener;

    /**
     * The no-argument constructor lets the platform recreate the fragment; it leaves the listener
     * null.
     */
    public ObsidianLoginDialog() {
        this(null);
    }

    public ObsidianLoginDialog(Function1 listener) {
        this.listener = listener;
        IntegrationApi api = (IntegrationApi) MainApiClient.INSTANCE.create(IntegrationApi.class);
        this.loginApi = api;
    }

    @Override
    public final void onDestroyView() {
        ListPresenter listPresenter = ActivityRefs.listPresenter;
        // Cleared unconditionally, even if another handler was stored in the slot after this
        // dialog registered.
        ActivityRefs.editorHandler = null;
        super.onDestroyView();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root is later cast to CoordinatorLayout
        // for the binding.
        View view = getLayoutInflater().inflate(2131427408, null, false);
        int i = 2131230893;
        // Thirteen ids are checked in a fixed order; only clBind, tvContent, ivClose and ivCopy
        // are kept, and the rest are looked up just to confirm the layout contains them.
        ConstraintLayout clBind = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131230893);
        if (clBind != null) {
            i = 2131230964;
            if ((CardView) ViewFinder.findChildViewById(view, 2131230964) != null) {
                i = 2131230971;
                if ((CardView) ViewFinder.findChildViewById(view, 2131230971) != null) {
                    i = 2131231034;
                    TextView tvContent = (TextView) ViewFinder.findChildViewById(view, 2131231034);
                    if (tvContent != null) {
                        i = 2131231156;
                        ImageView ivClose = (ImageView) ViewFinder.findChildViewById(view, 2131231156);
                        if (ivClose != null) {
                            i = 2131231161;
                            TextView ivCopy = (TextView) ViewFinder.findChildViewById(view, 2131231161);
                            if (ivCopy != null) {
                                i = 2131231163;
                                if ((ImageView) ViewFinder.findChildViewById(view, 2131231163) != null) {
                                    i = 2131231174;
                                    if ((ImageView) ViewFinder.findChildViewById(view, 2131231174) != null) {
                                        i = 2131231229;
                                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231229) != null) {
                                            i = 2131231552;
                                            if ((TextView) ViewFinder.findChildViewById(view, 2131231552) != null) {
                                                i = 2131231570;
                                                if ((TextView) ViewFinder.findChildViewById(view, 2131231570) != null) {
                                                    i = 2131231622;
                                                    if ((TextView) ViewFinder.findChildViewById(view, 2131231622) != null) {
                                                        i = 2131231642;
                                                        if (ViewFinder.findChildViewById(view, 2131231642) != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null.
                                                            return new ObsidianLoginBinding((CoordinatorLayout) view, clBind, tvContent,
                                                                    ivClose, ivCopy);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first required view that was not found
        String resourceName = view.getResources().getResourceName(i);
        // getResourceName throws its own NotFoundException if the id has no name, which would
        // replace this message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ImageView ivClose = ((ObsidianLoginBinding) viewBinding).ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "ivClose");
        // Variant 0 dismisses the dialog; each wiring step re-checks the binding for null.
        ViewUtils.setClickListener(ivClose, new DialogClickAction(this, 0));

        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        TextView ivCopy = ((ObsidianLoginBinding) viewBinding2).ivCopy;
        Intrinsics.checkNotNullExpressionValue(ivCopy, "ivCopy");
        ViewUtils.setClickListener(ivCopy, new DialogClickAction(this, 1));

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Only runs when both the dialog and its window exist, so a fragment shown without
                // a dialog skips it.
                window.clearFlags(2);
            }
        }
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ConstraintLayout clBind = ((ObsidianLoginBinding) viewBinding3).clBind;
        Intrinsics.checkNotNullExpressionValue(clBind, "clBind");
        // Variant 2 falls into the default branch of DialogClickAction, which opens the QR
        // activity.
        ViewUtils.setClickListener(clBind, new DialogClickAction(this, 2));
        // Set after all listeners are wired; onDestroyView clears it.
        ActivityRefs.editorHandler = this;
    }
}
