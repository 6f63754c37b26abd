/*
 * Shows a contact card with a save button whose look depends on whether the signed-in user is
 * already a contact. createBinding inflates the layout and checks each required child view.
 * onViewCreated attaches the button click and picks the save or added state from UserSession's
 * user info, and onResume queues a background task each time the fragment resumes. showAddedState
 * switches the card to its added form: the button is disabled, the label turns gray, the save
 * group is hidden and the added group is shown.
 */
package app.contact.ui;

import app.account.login.UserSession;

import app.action.WrappedAction;

import app.network.MainApiClient;

import app.note.api.NoteApi;

import app.result.ResultExtensionsKt;

import base.BaseBindingFragment;

import binding.ContactBinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Q_2;

import util.ViewUtils;

import views.ViewFinder;

import zone.xinzhi.app.R;
import zone.xinzhi.app.account.UserInfo;

public final class ContactQrFragment extends BaseBindingFragment<ContactBinding> {
    @Override
    public void onViewCreated() {
        // Starts from the save layout before the user is known; 0 is View.VISIBLE and 8 is
        // View.GONE.
        ViewBinding viewBinding = binding;
        ((ContactBinding) viewBinding).saveGroup.setVisibility(0);
        ViewBinding viewBinding2 = binding;
        ((ContactBinding) viewBinding2).addedGroup.setVisibility(8);
        ViewBinding viewBinding3 = binding;
        ConstraintLayout constraintLayout = ((ContactBinding) viewBinding3).clGo;
        // The click action is attached before the state is chosen, so it is in place whether or
        // not showAddedState later disables clGo.
        ViewUtils.setOnClick(constraintLayout, new WrappedAction(this, 24));
        UserInfo userInfo = UserSession.getUserInfo();
        // With no user info the method ends here, leaving the save layout shown and clGo's enabled
        // state as inflated.
        if (userInfo != null) {
            if (userInfo.getUser().isContact()) {
                // Returns right away so the save-state setup below does not overwrite the added
                // state.
                showAddedState();
                return;
            }
            ViewBinding viewBinding4 = binding;
            ((ContactBinding) viewBinding4).clGo.setEnabled(true);
            ContactBinding contactBinding = (ContactBinding) binding;
            ViewBinding viewBinding5 = binding;
            int color = ((ContactBinding) viewBinding5).coordinatorRoot.getContext().getResources().getColor(R.color.orange);
            contactBinding.text.setTextColor(color);
            ViewBinding viewBinding6 = binding;
            ((ContactBinding) viewBinding6).text.setText("保存二维码");
            ViewBinding viewBinding7 = binding;
            ((ContactBinding) viewBinding7).saveGroup.setVisibility(0);
            ViewBinding viewBinding8 = binding;
            ((ContactBinding) viewBinding8).addedGroup.setVisibility(8);
        }
    }

    /**
     * Sets clGo disabled and gives the label its gray added text, then swaps the groups: save
     * hidden (8), added shown (0). It does not check the user itself, so callers decide when the
     * user counts as added.
     */
    public void showAddedState() {
        ViewBinding viewBinding = binding;
        ((ContactBinding) viewBinding).clGo.setEnabled(false);
        ContactBinding contactBinding = (ContactBinding) binding;
        ViewBinding viewBinding2 = binding;
        int color = ((ContactBinding) viewBinding2).coordinatorRoot.getContext().getResources().getColor(R.color.gray);
        contactBinding.text.setTextColor(color);
        ViewBinding viewBinding3 = binding;
        ((ContactBinding) viewBinding3).text.setText("已添加");
        ViewBinding viewBinding4 = binding;
        ((ContactBinding) viewBinding4).saveGroup.setVisibility(8);
        ViewBinding viewBinding5 = binding;
        ((ContactBinding) viewBinding5).addedGroup.setVisibility(0);
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent and not attached; the layout's root must be a
        // CoordinatorLayout for the cast further down.
        View inflate = getLayoutInflater().inflate(R.layout.contact, null, false);
        // i always holds the id being checked, so the exception names the first missing view. For
        // example, if gAdded is absent, i was just set to R.id.gAdded and the message ends with
        // that resource name.
        int i = R.id.clContact;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clContact);
        if (constraintLayout != null) {
            i = R.id.clGo;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clGo);
            if (constraintLayout2 != null) {
                i = R.id.gAdded;
                Group group = (Group) ViewFinder.findChildViewById(inflate, R.id.gAdded);
                if (group != null) {
                    i = R.id.gSave;
                    Group group2 = (Group) ViewFinder.findChildViewById(inflate, R.id.gSave);
                    if (group2 != null) {
                        i = R.id.imageView;
                        // Apart from tGo, the views from here to vLine are only checked for
                        // presence and are not kept in the binding.
                        if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView)) != null) {
                            i = R.id.imgFlower;
                            if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgFlower)) != null) {
                                i = R.id.imgIcon;
                                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgIcon)) != null) {
                                    i = R.id.llContent;
                                    if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llContent)) != null) {
                                        i = R.id.tTitle;
                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tTitle)) != null) {
                                            i = R.id.t2;
                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.t2)) != null) {
                                                i = R.id.tGo;
                                                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tGo);
                                                if (textView != null) {
                                                    i = R.id.tvSuccess;
                                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tvSuccess)) != null) {
                                                        i = R.id.v1;
                                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.v1)) != null) {
                                                            i = R.id.vLine;
                                                            if (ViewFinder.findChildViewById(inflate, R.id.vLine) != null) {
                                                                // Only the root, clContact, clGo, gAdded, gSave and
                                                                // tGo are passed to the binding.
                                                                return new ContactBinding((CoordinatorLayout) inflate, constraintLayout, constraintLayout2, group, group2, textView);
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
        String resourceName = inflate.getResources().getResourceName(i);
        // A missing view fails fast with a name of the form package:id/name, rather than returning
        // a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account is fetched again on every resume, on the IO executor.
        ResultExtensionsKt.runOnIo(new Q_2(this, 17));
    }

    public static final int DEFAULT_MODE = 0;

    /**
     * Each fragment instance creates its own NoteApi client from MainApiClient when it is
     * constructed, before any view exists.
     */
    public final NoteApi noteApi = (NoteApi) MainApiClient.INSTANCE.create(NoteApi.class);
}
