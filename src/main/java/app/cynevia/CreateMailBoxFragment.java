/*
 * Builds the full-screen sheet for creating a subscription mailbox. It binds the layout, fills in
 * a fixed domain suffix and a random suggested name, then wires the close icon, the location row
 * and the create button. The row and the button use ButtonClickHandler, which reads this
 * fragment's mailBoxInfo, selectedItem and binding fields. selectedItem starts null, and while it
 * is null creation falls back to the mailbox container or is refused. A background task bound to
 * this fragment starts once all listeners are set.
 */
package app.cynevia;

import support.Checks;

import base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import app.net.api.SubscribeApi;

import app.network.MainApiClient;

import binding.CreateMailBoxBinding;

import listener.ClickAdapter;

import app.result.ResultExtensionsKt;

import kotlin.random.Random;

import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import util.ViewUtils;

import views.ViewFinder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Q_2;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.sub.MailBoxInfoBean;

public final class CreateMailBoxFragment extends BaseBindingFragment<CreateMailBoxBinding> {
    public static final int INITIAL = 0;
    /**
     * Set to true by every constructor and returned by showFullScreen.
     */
    public final boolean fullScreen;
    /**
     * Client for the subscription API, obtained once per fragment instance from the shared
     * MainApiClient.api.
     */
    public final SubscribeApi api;
    /**
     * Has no initial value; ButtonClickHandler throws if a click path needs it while it is still
     * null.
     */
    public MailBoxInfoBean mailBoxInfo;
    /**
     * The collection item chosen as the target; when it has an id, that id overrides the mailbox
     * container.
     */
    public CollectionListItemBean selectedItem;

    /**
     * No-argument form that the platform uses to recreate fragments; it delegates with flags 0.
     */
    public CreateMailBoxFragment() {
        this(0);
    }

    public CreateMailBoxFragment(int flags) {
        this.fullScreen = true;
        this.api = (SubscribeApi) MainApiClient.api.create(SubscribeApi.class);
    }

    /**
     * Inflates the layout without a parent and checks each required child in a fixed order.
     * missingId always holds the ID being checked, so the thrown NullPointerException names the
     * first absent view. Only some of the found views go into the binding; the rest are only
     * checked for presence. The root is cast to CoordinatorLayout, so any other root type throws
     * ClassCastException.
     */
    @Override
    public final CreateMailBoxBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427427, null, false);
        int missingId = 2131230909;
        ConstraintLayout clMailBoxLocation = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131230909);
        if (clMailBoxLocation != null) {
            missingId = 2131230925;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230925) != null) {
                missingId = 2131230972;
                if ((CardView) ViewFinder.findChildViewById(view, 2131230972) != null) {
                    missingId = 2131231035;
                    EditText etName = (EditText) ViewFinder.findChildViewById(view, 2131231035);
                    if (etName != null) {
                        missingId = 2131231156;
                        ImageView ivClose = (ImageView) ViewFinder.findChildViewById(view, 2131231156);
                        if (ivClose != null) {
                            missingId = 2131231174;
                            if ((ImageView) ViewFinder.findChildViewById(view, 2131231174) != null) {
                                missingId = 2131231186;
                                if ((ImageView) ViewFinder.findChildViewById(view, 2131231186) != null) {
                                    missingId = 2131231556;
                                    TextView tvCreate = (TextView) ViewFinder.findChildViewById(view, 2131231556);
                                    if (tvCreate != null) {
                                        missingId = 2131231579;
                                        TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131231579);
                                        if (textView != null) {
                                            missingId = 2131231585;
                                            TextView tvDomain = (TextView) ViewFinder.findChildViewById(view, 2131231585);
                                            if (tvDomain != null) {
                                                missingId = 2131231622;
                                                if ((TextView) ViewFinder.findChildViewById(view, 2131231622) != null) {
                                                    return new CreateMailBoxBinding((CoordinatorLayout) view, clMailBoxLocation, etName, ivClose, tvCreate,
                                                            textView, tvDomain);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean showFullScreen() {
        return this.fullScreen;
    }

    /**
     * Each step re-reads binding and checks it is non-null, so this throws if it runs once the
     * view is destroyed.
     */
    @Override
    public final void onViewCreated() {
        ViewBinding viewBinding = this.binding;
        Checks.checkNotNull(viewBinding);
        CreateMailBoxBinding mailBinding = (CreateMailBoxBinding) viewBinding;
        mailBinding.ivClose.setOnClickListener(new ClickAdapter(this, 17));
        ViewBinding viewBinding2 = this.binding;
        Checks.checkNotNull(viewBinding2);
        ((CreateMailBoxBinding) viewBinding2).tvDomain.setText("@subs.app.example");
        ViewBinding viewBinding3 = this.binding;
        Checks.checkNotNull(viewBinding3);
        CreateMailBoxBinding nameBinding = (CreateMailBoxBinding) viewBinding3;
        // Alphabet of 35 characters: the digits 1 to 9 and the 26 lowercase letters, with no zero.
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (i < 35) {
            arrayList.add(Character.valueOf("123456789zxcvbnmasdfghjklqwertyuiop".charAt(i)));
            i++;
        }
        // Suggest a random mailbox name of 5 to 13 characters.
        StringBuilder sb = new StringBuilder();
        IntRange emptyRange = IntRange.Companion.getEMPTY();
        // length is drawn uniformly from 10 to 18, and the loop covers 6..length inclusive, giving
        // length minus 5 characters; length 12, for example, gives 7.
        IntRange lengthRange = new IntRange(10, 18);
        Random defaultRandom = Random.Default;
        Checks.checkNotNullParameter(defaultRandom, "random");
        int length;
        try {
            length = RangesKt.random(lengthRange, defaultRandom);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        IntIterator it = new IntRange(6, length).iterator();
        while (it.hasNext()) {
            // The index itself is discarded; the loop only counts iterations.
            it.nextInt();
            Random defaultRandom2 = Random.Default;
            Checks.checkNotNullParameter(defaultRandom2, "random");
            if (arrayList.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            // Each character is drawn independently with nextInt(35), so repeats are possible.
            sb.append(((Character) arrayList.get(defaultRandom2.nextInt(arrayList.size()))).charValue());
        }
        String sb2 = sb.toString();
        Checks.checkNotNullExpressionValue(sb2, "toString(...)");
        nameBinding.etName.setText(sb2);
        ViewBinding viewBinding4 = this.binding;
        Checks.checkNotNull(viewBinding4);
        ConstraintLayout constraintLayout = ((CreateMailBoxBinding) viewBinding4).clMailBoxLocation;
        Checks.checkNotNullExpressionValue(constraintLayout, "clMailBoxLocation");
        // Both listeners go through ViewUtils.setOnClick, with action 0 for the location row and
        // action 1 for the create button.
        ViewUtils.setOnClick(constraintLayout, new ButtonClickHandler(this, 0));
        ViewBinding viewBinding5 = this.binding;
        Checks.checkNotNull(viewBinding5);
        TextView textView = ((CreateMailBoxBinding) viewBinding5).tvCreate;
        Checks.checkNotNullExpressionValue(textView, "tvCreate");
        ViewUtils.setOnClick(textView, new ButtonClickHandler(this, 1));
        ResultExtensionsKt.runOnIo(new Q_2(this, 23));
    }
}
