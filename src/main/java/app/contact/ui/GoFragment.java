/*
 * Shows an info card whose source row appears disabled with a gray title and still has a click
 * action attached. createBinding inflates the layout, checks the required child views by id, and
 * keeps only the root, clGo and tGo in the binding. onViewCreated then styles the row and attaches
 * the action.
 */
package app.contact.ui;

import app.action.WrappedAction;

import base.BaseBindingFragment;

import binding.CoordinatorInfoBinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;

import util.ViewUtils;

import views.ViewFinder;

import zone.xinzhi.app.R;

public final class GoFragment extends BaseBindingFragment<CoordinatorInfoBinding> {
    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.coordinator_info, null, false);
        // i follows the id being tested, so the exception names the first missing view; for
        // example, it names tGo if only that view is absent.
        int i = R.id.clGo;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clGo);
        if (constraintLayout != null) {
            i = R.id.cvGo;
            if (((CardView) ViewFinder.findChildViewById(inflate, R.id.cvGo)) != null) {
                i = R.id.imageView;
                // Here imageView is looked up as a MaterialCardView rather than an ImageView, so a
                // view of another type at that id fails this cast.
                if (((MaterialCardView) ViewFinder.findChildViewById(inflate, R.id.imageView)) != null) {
                    i = R.id.imgIcon;
                    if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgIcon)) != null) {
                        i = R.id.t1;
                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.t1)) != null) {
                            i = R.id.tGo;
                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tGo);
                            if (textView != null) {
                                i = R.id.v1;
                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.v1)) != null) {
                                    i = R.id.vLine;
                                    if (ViewFinder.findChildViewById(inflate, R.id.vLine) != null) {
                                        // The inflated root must be a CoordinatorLayout for this
                                        // cast; clGo and tGo are the only children kept.
                                        return new CoordinatorInfoBinding((CoordinatorLayout) inflate, constraintLayout, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Fails fast with the resource name instead of returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated() {
        ViewBinding viewBinding = binding;
        ((CoordinatorInfoBinding) viewBinding).tvSource.setEnabled(false);
        CoordinatorInfoBinding coordinatorInfoBinding = (CoordinatorInfoBinding) binding;
        ViewBinding viewBinding2 = binding;
        // The gray comes from the resources of the root view's context and is applied to the
        // title.
        int color = ((CoordinatorInfoBinding) viewBinding2).coordinatorRoot.getContext().getResources().getColor(R.color.gray);
        coordinatorInfoBinding.tvTitle.setTextColor(color);
        ViewBinding viewBinding3 = binding;
        ConstraintLayout constraintLayout = ((CoordinatorInfoBinding) viewBinding3).tvSource;
        // The listener is attached while the row is disabled, and nothing in this fragment enables
        // the row again.
        ViewUtils.setOnClick(constraintLayout, new WrappedAction(this, 23));
    }
}
