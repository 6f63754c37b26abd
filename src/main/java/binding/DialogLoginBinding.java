/*
 * Binds the link dialog's views. inflate inflates the layout with no parent, looks up the five
 * required child views one after another and passes them to the constructor, throwing on the first
 * one missing. The public constructor can also be called directly with views found elsewhere.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import views.ViewFinder;

import zone.xinzhi.app.R;

/**
 * The link dialog (layout dialog_login): an animation, a title, a subtitle, a spacer and the group
 * of tool views.
 */
public final class DialogLoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView animationView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Space space;
    public final Group groupTool;

    public DialogLoginBinding(ConstraintLayout rootView, LottieAnimationView animationView, TextView titleText,
            TextView subtitleText, Space space, Group groupTool) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.space = space;
        this.groupTool = groupTool;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogLoginBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_login, null, false);
        // id is updated before every lookup, so the exception names the view whose lookup returned
        // null. For example, if space is missing, the animation, title and subtitle were found and
        // groupTool is never looked up.
        int id = R.id.animationView;
        LottieAnimationView animationView = ViewFinder.findChildViewById(view, id);
        if (animationView != null) {
            id = R.id.titleText;
            TextView titleText = ViewFinder.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.subtitleText;
                TextView subtitleText = ViewFinder.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = R.id.space;
                    Space space = ViewFinder.findChildViewById(view, id);
                    if (space != null) {
                        id = R.id.groupTool;
                        Group groupTool = ViewFinder.findChildViewById(view, id);
                        if (groupTool != null) {
                            // Throws ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            return new DialogLoginBinding((ConstraintLayout) view, animationView, titleText, subtitleText,
                                    space, groupTool);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
