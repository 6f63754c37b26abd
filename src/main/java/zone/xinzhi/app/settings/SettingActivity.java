/*
 * Settings screen built on BaseActivity. inflateBinding inflates the layout, checks that each
 * expected child view is present, and wraps the root along with one image view and three text
 * views in a SettingBinding. initView then tints the status and navigation bars with a single
 * color resource and attaches a SettingClickListener to each of four option views, giving each
 * listener a distinct int from 0 to 3. initView reads this.binding, so that binding has to be set
 * from inflateBinding before initView runs, or the null check throws.
 */
package zone.xinzhi.app.settings;

import search.SearchCompanion;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseActivity;

import binding.SettingBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import coroutine.context.AtomicHelper;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import listener.SettingClickListener;

public final class SettingActivity extends BaseActivity {
    public static final SearchCompanion Companion = new SearchCompanion(21, 0);

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout root detached,
        // and the activity attaches it later.
        View rootView = inflater.inflate(2131427373, null, false);
        // missingId is updated before every lookup, so if the chain stops, the exception at the
        // end names the first view that was not found.
        int missingId = 2131230913;
        // Each lookup runs only when the previous view was found. Views that are checked here but
        // not passed to the binding still have to exist in the layout.
        if (((ConstraintLayout) ViewFinder.findView(rootView, 2131230913)) != null) {
            missingId = 2131230914;
            if (((ConstraintLayout) ViewFinder.findView(rootView, 2131230914)) != null) {
                missingId = 2131231002;
                if (ViewFinder.findView(rootView, 2131231002) != null) {
                    missingId = 2131231156;
                    // This image view and the three text views below are kept and handed to the
                    // binding, while the other lookups only verify presence.
                    ImageView imageView = (ImageView) ViewFinder.findView(rootView, 2131231156);
                    if (imageView != null) {
                        missingId = 2131231179;
                        if (((ImageView) ViewFinder.findView(rootView, 2131231179)) != null) {
                            missingId = 2131231180;
                            if (((ImageView) ViewFinder.findView(rootView, 2131231180)) != null) {
                                missingId = 2131231191;
                                if (((ImageView) ViewFinder.findView(rootView, 2131231191)) != null) {
                                    missingId = 2131231192;
                                    if (((ImageView) ViewFinder.findView(rootView, 2131231192)) != null) {
                                        missingId = 2131231193;
                                        if (((ImageView) ViewFinder.findView(rootView, 2131231193)) != null) {
                                            missingId = 2131231553;
                                            TextView firstTextView = (TextView) ViewFinder.findView(rootView, 2131231553);
                                            if (firstTextView != null) {
                                                missingId = 2131231575;
                                                TextView secondTextView = (TextView) ViewFinder.findView(rootView, 2131231575);
                                                if (secondTextView != null) {
                                                    missingId = 2131231577;
                                                    TextView thirdTextView = (TextView) ViewFinder.findView(rootView, 2131231577);
                                                    if (thirdTextView != null) {
                                                        missingId = 2131231586;
                                                        if (((TextView) ViewFinder.findView(rootView, 2131231586)) != null) {
                                                            missingId = 2131231587;
                                                            if (((TextView) ViewFinder.findView(rootView, 2131231587)) != null) {
                                                                missingId = 2131231588;
                                                                if (((TextView) ViewFinder.findView(rootView, 2131231588)) != null) {
                                                                    missingId = 2131231622;
                                                                    if (((TextView) ViewFinder.findView(rootView, 2131231622)) != null) {
                                                                        // The root is cast to ConstraintLayout, so if the
                                                                        // layout's root is of another type the cast throws
                                                                        // ClassCastException instead of the missing-view
                                                                        // error.
                                                                        return new SettingBinding((ConstraintLayout) rootView, imageView, firstTextView, secondTextView, thirdTextView);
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
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // resource name for the message. Example: if the second text view is absent, missingId
        // still holds the id set just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initView() {
        // The status bar and the navigation bar receive the same color resource, so both edges of
        // the screen match.
        AtomicHelper.setStatusBarColor(this, 2131034171);
        getWindow().setNavigationBarColor(getColor(2131034171));
        // Every option repeats the non-null check on binding before casting, so a missing binding
        // fails at the first option.
        ViewBinding optionOneBinding = this.binding;
        Intrinsics.checkNotNull(optionOneBinding);
        ((SettingBinding) optionOneBinding).optionOne.setOnClickListener(new SettingClickListener(this, 0));
        // Each listener gets this activity and its own int, 0 to 3, so a single listener class
        // serves all four options.
        ViewBinding optionTwoBinding = this.binding;
        Intrinsics.checkNotNull(optionTwoBinding);
        ((SettingBinding) optionTwoBinding).optionTwo.setOnClickListener(new SettingClickListener(this, 1));
        ViewBinding optionThreeBinding = this.binding;
        Intrinsics.checkNotNull(optionThreeBinding);
        ((SettingBinding) optionThreeBinding).optionThree.setOnClickListener(new SettingClickListener(this, 2));
        ViewBinding optionFourBinding = this.binding;
        Intrinsics.checkNotNull(optionFourBinding);
        ((SettingBinding) optionFourBinding).optionFour.setOnClickListener(new SettingClickListener(this, 3));
    }
}
