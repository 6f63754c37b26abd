/*
 * Bundles the collection page's views from references the caller supplies to the constructor,
 * which stores them without lookups or null checks. Several parts arrive as nested binding objects
 * rather than single views, so callers reach their inner views through those objects.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a collection's page (collection_detail): the header card, the tool bar, the four
 * bottom actions of select mode, the list, the select bar, the title and the colour gradient.
 */
public final class CollectionDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * imageCard and listLayout are both ImageCardBinding objects passed separately; nothing here
     * makes them the same object.
     */
    public final ImageCardBinding imageCard;
    public final ConstraintLayout toolbar;
    /**
     * The four bottom actions are separate CardItemBinding objects, kept in the order the caller
     * passes them.
     */
    public final CardItemBinding firstCard;
    public final CardItemBinding secondCard;
    public final CardItemBinding thirdCard;
    public final CardItemBinding fourthCard;
    public final ImageCardBinding listLayout;
    public final ImageView backButton;
    public final ImageView menuButton;
    public final LinearLayout bottomBar;
    public final CardRowBinding selectionBar;
    public final TextView titleView;
    public final View gradientView;

    /**
     * Each argument is stored as given; the four CardItemBinding arguments share a type, so
     * passing them in the wrong order compiles but binds the wrong actions.
     */
    public CollectionDetailBinding(ConstraintLayout root, ImageCardBinding imageCard, ConstraintLayout toolbar,
            CardItemBinding firstCard, CardItemBinding secondCard, CardItemBinding thirdCard,
            CardItemBinding fourthCard, ImageCardBinding listLayout, ImageView backButton, ImageView menuButton,
            LinearLayout bottomBar, CardRowBinding selectionBar, TextView titleView, View gradientView) {
        this.root = root;
        this.imageCard = imageCard;
        this.toolbar = toolbar;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.listLayout = listLayout;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.bottomBar = bottomBar;
        this.selectionBar = selectionBar;
        this.titleView = titleView;
        this.gradientView = gradientView;
    }

    /**
     * Returns the root as its concrete ConstraintLayout type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
