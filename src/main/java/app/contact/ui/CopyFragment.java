/*
 * Shows a copy card whose only behavior is a click action on the card's constraint layout.
 * createBinding inflates the layout, checks that each required child view exists, and builds a
 * binding from the root, clCopy and the text view. onViewCreated then attaches the click action.
 */
package app.contact.ui;

import app.action.WrappedAction;

import base.BaseBindingFragment;

import binding.CoordinatorTextBinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import util.ViewUtils;

import views.ViewFinder;

import zone.xinzhi.app.R;

public final class CopyFragment extends BaseBindingFragment<CoordinatorTextBinding> {
    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.coordinator_text, null, false);
        // i tracks the id under test, so the exception names the first absent view; if cvCopy is
        // missing, the message carries cvCopy's resource name.
        int i = R.id.clCopy;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clCopy);
        if (constraintLayout != null) {
            i = R.id.cvCopy;
            // cvCopy, imageView, imgIcon, t1, tTip, v1 and vLine are only checked for presence;
            // none of them are kept in the binding.
            if (((CardView) ViewFinder.findChildViewById(inflate, R.id.cvCopy)) != null) {
                i = R.id.imageView;
                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView)) != null) {
                    i = R.id.imgIcon;
                    if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgIcon)) != null) {
                        i = R.id.t1;
                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.t1)) != null) {
                            i = R.id.tTip;
                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tTip)) != null) {
                                i = R.id.text;
                                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.text);
                                if (textView != null) {
                                    i = R.id.v1;
                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.v1)) != null) {
                                        i = R.id.vLine;
                                        if (ViewFinder.findChildViewById(inflate, R.id.vLine) != null) {
                                            // The inflated root is cast to CoordinatorLayout, so
                                            // the layout's top element must be one.
                                            return new CoordinatorTextBinding((CoordinatorLayout) inflate, constraintLayout, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Fails fast instead of returning a binding that holds a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated() {
        ViewBinding viewBinding = binding;
        ConstraintLayout constraintLayout = ((CoordinatorTextBinding) viewBinding).constraint;
        // Attached to the binding's constraint view with no state check, so the action is active
        // for every user.
        ViewUtils.setOnClick(constraintLayout, new WrappedAction(this, 22));
    }

    public static final int DEFAULT_MODE = 0;
}
