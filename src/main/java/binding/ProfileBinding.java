/*
 * Gathers the profile tab's views. Most are passed in by the caller and stored unchecked. The
 * constructor itself finds three statistics texts under root through required, so building a
 * binding against a root lacking those IDs fails at once with NullPointerException. Every alias
 * field is assigned from a parameter, so the alias and its source are one object and a change
 * through either name is visible through both.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zone.xinzhi.app.R;
import zone.xinzhi.app.home.view.FlowLayout;
import zone.xinzhi.app.ui.park.HeatMapView;

/**
 * Views of the profile tab (ProfileFragment). Today's statistics texts (read count, note count,
 * read time) are looked up here from the root; the day count, the heat map and the "my tags" chips
 * are also reachable as recordDaysText, heatMapView and tagLayout, the names ProfileRefreshLambda
 * uses.
 */
public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clImport;
    public final ConstraintLayout clLink;
    public final ConstraintLayout clPlugin;
    public final ConstraintLayout clSettings;
    public final CardView cardBig;
    public final CardView cardSmall;
    public final FlowLayout flowTags;
    public final FlowLayout tagLayout;
    public final FrameLayout flPlugin;
    public final HeatMapView hpToday;
    public final HeatMapView heatMapView;
    public final ImageView ivAvatarBig;
    public final ImageView ivAvatarSmall;
    public final ImageView ivPro;
    public final ImageView ivSettings;
    public final ImageView ivTags;
    public final ScrollView scrollView;
    public final TextView tvDays;
    public final TextView tvCustom;
    public final TextView tvLevel;
    public final TextView tvPoints;
    public final TextView tvTopicTag;
    public final TextView tvTags;
    public final TextView tvUserName;
    public final TextView readCountText;
    public final TextView noteCountText;
    public final TextView readTimeText;
    public final TextView recordDaysText;

    /**
     * All parameters are stored before the three lookups run. If a lookup throws, the partly
     * filled object is discarded and no binding is returned.
     */
    public ProfileBinding(ConstraintLayout root, ConstraintLayout clImport, ConstraintLayout clLink,
            ConstraintLayout clPlugin, ConstraintLayout clSettings, CardView cardBig, CardView cardSmall,
            FlowLayout flowTags, FrameLayout flPlugin, HeatMapView hpToday, ImageView ivAvatarBig,
            ImageView ivAvatarSmall, ImageView ivPro, ImageView ivSettings, ImageView ivTags, ScrollView scrollView,
            TextView tvDays, TextView tvCustom, TextView tvLevel, TextView tvPoints, TextView tvTopicTag,
            TextView tvTags, TextView tvUserName) {
        this.root = root;
        this.clImport = clImport;
        this.clLink = clLink;
        this.clPlugin = clPlugin;
        this.clSettings = clSettings;
        this.cardBig = cardBig;
        this.cardSmall = cardSmall;
        this.flowTags = flowTags;
        // tagLayout and flowTags are one FlowLayout; chips added through either name land in the
        // same view.
        this.tagLayout = flowTags;
        this.flPlugin = flPlugin;
        this.hpToday = hpToday;
        // heatMapView and hpToday are one HeatMapView.
        this.heatMapView = hpToday;
        this.ivAvatarBig = ivAvatarBig;
        this.ivAvatarSmall = ivAvatarSmall;
        this.ivPro = ivPro;
        this.ivSettings = ivSettings;
        this.ivTags = ivTags;
        this.scrollView = scrollView;
        this.tvDays = tvDays;
        this.tvCustom = tvCustom;
        this.tvLevel = tvLevel;
        this.tvPoints = tvPoints;
        this.tvTopicTag = tvTopicTag;
        this.tvTags = tvTags;
        this.tvUserName = tvUserName;
        // findViewById searches root's whole subtree, so these texts are found even when nested
        // inside cards or other containers.
        this.readCountText = required(root, R.id.tv_read_count);
        this.noteCountText = required(root, R.id.tv_note_count);
        this.readTimeText = required(root, R.id.tv_read_time);
        // Assigned from the tvDays parameter, not looked up, so it does not depend on the three
        // lookups above.
        this.recordDaysText = tvDays;
    }

    /**
     * The result is typed TextView. A view found under the ID but of another class throws
     * ClassCastException inside this method rather than returning. getResourceName turns the
     * numeric ID into its resource name for the message.
     */
    private static TextView required(View root, int id) {
        TextView view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Returns the ConstraintLayout passed as root, the view the caller attaches.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
