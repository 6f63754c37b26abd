/*
 * Inflates the main screen layout and binds its header, body, four item slots, a swipeable card
 * block, tab icons, a tab switcher row, a detail row and two labels. inflate walks the required
 * IDs in a fixed order, binds nested blocks through ItemSlotBinding, ImageCardBinding and
 * CardRowBinding as it finds them, and throws naming the first missing ID. Some IDs are only
 * checked for presence and not kept. Callers read the resulting fields directly, and getRoot
 * returns the ConstraintLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;
import zone.xinzhi.app.R;

public final class MainScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout header;

    public final ConstraintLayout body;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final LinearLayout actionRow;

    public final TextView titleText;

    /**
     * Built with bindSwipe, so its image slot holds the feed RecyclerView and its cardView slot
     * holds the SwipeRefreshLayout.
     */
    public final ImageCardBinding cardBlock;

    /**
     * Built by CardRowBinding.bind from the text_lone view, which gives a variant-2 binding whose
     * root is that ConstraintLayout.
     */
    public final CardRowBinding detailBlock;

    public final TextView subtitleText;

    public final ItemSlotBinding sectionFour;

    public final ItemSlotBinding sectionOne;

    public final ItemSlotBinding sectionThree;

    public final ItemSlotBinding sectionTwo;

    /**
     * Differs from the next constructor only in where cardBlock sits in the parameter list,
     * between sectionTwo and sectionThree. inflate uses the other overload, so the argument order
     * must match whichever one is called.
     */
    public MainScreenBinding(
        ConstraintLayout rootView,
        ConstraintLayout header,
        ConstraintLayout body,
        ItemSlotBinding sectionOne,
        ItemSlotBinding sectionTwo,
        ImageCardBinding cardBlock,
        ItemSlotBinding sectionThree,
        ItemSlotBinding sectionFour,
        ImageView iconLeft,
        ImageView iconRight,
        LinearLayout actionRow,
        CardRowBinding detailBlock,
        TextView titleText,
        TextView subtitleText
    ) {
        this.rootView = rootView;
        this.header = header;
        this.body = body;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.cardBlock = cardBlock;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.actionRow = actionRow;
        this.detailBlock = detailBlock;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * This is the overload inflate calls; it takes all four slot bindings before cardBlock.
     */
    public MainScreenBinding(
        ConstraintLayout rootView,
        ConstraintLayout header,
        ConstraintLayout body,
        ItemSlotBinding sectionOne,
        ItemSlotBinding sectionTwo,
        ItemSlotBinding sectionThree,
        ItemSlotBinding sectionFour,
        ImageCardBinding cardBlock,
        ImageView iconLeft,
        ImageView iconRight,
        LinearLayout actionRow,
        CardRowBinding detailBlock,
        TextView titleText,
        TextView subtitleText
    ) {
        this.rootView = rootView;
        this.header = header;
        this.body = body;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.cardBlock = cardBlock;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.actionRow = actionRow;
        this.detailBlock = detailBlock;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned tree is detached until
        // the caller adds getRoot() to a parent.
        View rootView = inflater.inflate(R.layout.fragment_main, null, false);
        // i always holds the ID being looked up, so when any check fails the code after the nested
        // ifs reports that ID. For example, if every view up to slot2 is present and slot3 is
        // absent, i is slot3 and the message names it.
        int i = R.id.empty_state;
        // empty_state is required but not stored; its absence alone aborts the bind.
        if (ViewFinder.findView(rootView, R.id.empty_state) != null) {
            i = R.id.header_bar;
            ConstraintLayout header = ViewFinder.findView(rootView, R.id.header_bar);
            if (header != null) {
                i = R.id.main_group;
                ConstraintLayout body = ViewFinder.findView(rootView, R.id.main_group);
                if (body != null) {
                    i = R.id.slot1;
                    View sectionOneView = ViewFinder.findView(rootView, R.id.slot1);
                    if (sectionOneView != null) {
                        // A nested binder runs as soon as its container is found. If the slot
                        // lacks its own required children, the nested binder's exception
                        // propagates from here and the remaining outer checks never run.
                        ItemSlotBinding sectionOne = ItemSlotBinding.bindConstraint(sectionOneView);
                        i = R.id.slot2;
                        View sectionTwoView = ViewFinder.findView(rootView, R.id.slot2);
                        if (sectionTwoView != null) {
                            ItemSlotBinding sectionTwo = ItemSlotBinding.bindConstraint(sectionTwoView);
                            i = R.id.slot3;
                            View sectionThreeView = ViewFinder.findView(rootView, R.id.slot3);
                            if (sectionThreeView != null) {
                                ItemSlotBinding sectionThree = ItemSlotBinding.bindConstraint(sectionThreeView);
                                i = R.id.slot4;
                                View sectionFourView = ViewFinder.findView(rootView, R.id.slot4);
                                if (sectionFourView != null) {
                                    ItemSlotBinding sectionFour = ItemSlotBinding.bindConstraint(sectionFourView);
                                    i = R.id.swipeable_block;
                                    View cardBlockView = ViewFinder.findView(rootView, R.id.swipeable_block);
                                    if (cardBlockView != null) {
                                        // bindSwipe casts the block to FrameLayout, so
                                        // swipeable_block must be a FrameLayout containing
                                        // feed_list and swipe_refresh.
                                        ImageCardBinding cardBlock = ImageCardBinding.bindSwipe(cardBlockView);
                                        i = R.id.tab_left_icon;
                                        ImageView iconLeft = ViewFinder.findView(rootView, R.id.tab_left_icon);
                                        if (iconLeft != null) {
                                            i = R.id.tab_right_icon;
                                            // tab_right_icon is checked only for presence. The
                                            // iconRight field is filled from tab_switcher_image on
                                            // the next lookup.
                                            if (ViewFinder.findView(rootView, R.id.tab_right_icon) != null) {
                                                i = R.id.tab_switcher_image;
                                                ImageView iconRight = ViewFinder.findView(rootView, R.id.tab_switcher_image);
                                                if (iconRight != null) {
                                                    i = R.id.tab_switcher_layout;
                                                    LinearLayout actionRow = ViewFinder.findView(rootView, R.id.tab_switcher_layout);
                                                    if (actionRow != null) {
                                                        i = R.id.text_group;
                                                        if (ViewFinder.findView(rootView, R.id.text_group) != null) {
                                                            i = R.id.text_lone;
                                                            View detailBlockView = ViewFinder.findView(rootView, R.id.text_lone);
                                                            if (detailBlockView != null) {
                                                                // CardRowBinding.bind casts text_lone to
                                                                // ConstraintLayout and requires card_view,
                                                                // title_text, subtitle_text and value_text inside
                                                                // it.
                                                                CardRowBinding detailBlock = CardRowBinding.bind(detailBlockView);
                                                                i = R.id.time_display;
                                                                if (ViewFinder.findView(rootView, R.id.time_display) != null) {
                                                                    i = R.id.title_label;
                                                                    TextView titleText = ViewFinder.findView(rootView, R.id.title_label);
                                                                    if (titleText != null) {
                                                                        i = R.id.value_text;
                                                                        TextView subtitleText = ViewFinder.findView(rootView, R.id.value_text);
                                                                        if (subtitleText != null) {
                                                                            // The argument order matches the second constructor,
                                                                            // with all four slots before cardBlock.
                                                                            return new MainScreenBinding((ConstraintLayout) rootView, header, body, sectionOne, sectionTwo, sectionThree, sectionFour, cardBlock, iconLeft, iconRight, actionRow, detailBlock, titleText, subtitleText);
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
        }
        // Reached only when a lookup returned null. getResourceName turns the integer ID into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
