/*
 * Shows a dialog for entering a tag name, in one of two modes chosen by whether the starting name
 * is empty: an empty name shows btnCreate, and a given name shows btnComplete. createBinding
 * inflates the layout and checks every required child, and initViews fills the views from tagName
 * and attaches TagClickDispatcher listeners with codes 0, 1 and 2. submit checks the text before
 * handing it to the callback. Each method reads the binding field, so all of them depend on the
 * binding being present.
 */
package app.home.tag;

import stdlib.KotlinUtils;

import binding.TagCreateBinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;
import util.ViewUtils;
import app.ui.BaseBindingDialogFragment;
import app.ui.ToastHelper;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class TagCreateFragment extends BaseBindingDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Starting name; an empty string selects create mode, and it is also the value the complete
     * button compares against.
     */
    public final String tagName;
    /**
     * Receives the submitted text, once per successful submit and just before dismiss.
     */
    public final Function1 callback;

    public TagCreateFragment(Context context, String tagName, Function1 callback) {
        KotlinUtils.checkNotNullParameter(tagName, "tagName");
        this.tagName = tagName;
        this.callback = callback;
    }

    // Binds the dialog layout, failing on the first missing child view.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427401, null, false);
        // id always holds the ID being looked up, so a failed lookup falls through with that ID
        // and the exception names that exact view; e.g. if the close icon is missing, id is
        // 2131231156 at the throw.
        int id = 2131230862;
        AppCompatButton btnComplete = (AppCompatButton) ViewFinder.findChildViewById(view, 2131230862);
        if (btnComplete != null) {
            id = 2131230863;
            AppCompatButton btnCreate = (AppCompatButton) ViewFinder.findChildViewById(view, 2131230863);
            if (btnCreate != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                id = 2131231037;
                AppCompatEditText etTag = (AppCompatEditText) ViewFinder.findChildViewById(view, 2131231037);
                if (etTag != null) {
                    id = 2131231156;
                    ImageView ivClose = (ImageView) ViewFinder.findChildViewById(view, 2131231156);
                    if (ivClose != null) {
                        id = 2131231227;
                        // This child is required but is not kept in the binding.
                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231227) != null) {
                            id = 2131231622;
                            TextView tvTitle = (TextView) ViewFinder.findChildViewById(view, 2131231622);
                            if (tvTitle != null) {
                                return new TagCreateBinding(root, btnComplete, btnCreate, etTag, ivClose, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ViewBinding binding = this.binding;
        KotlinUtils.checkNotNull(binding);
        ((TagCreateBinding) binding).etTag.postDelayed(() -> {
            // The dialog may be gone by then.
            if (this.binding != null) {
                ViewUtils.showKeyboard(((TagCreateBinding) this.binding).etTag);
            }
        }, 100L);
        ViewBinding binding1 = this.binding;
        KotlinUtils.checkNotNull(binding1);
        ((TagCreateBinding) binding1).ivClose.setOnClickListener(new TagClickDispatcher(this, 0));
        ViewBinding binding2 = this.binding;
        KotlinUtils.checkNotNull(binding2);
        String tagName = this.tagName;
        // An empty name selects the first title and shows only btnCreate; a non-empty name selects
        // the other title and shows only btnComplete (visibility 0 shows, 8 removes from layout).
        int titleRes = tagName.length() == 0 ? 2131820955 : 2131820906;
        ((TagCreateBinding) binding2).tvTitle.setText(titleRes);
        ViewBinding binding3 = this.binding;
        KotlinUtils.checkNotNull(binding3);
        View btnCreate = ((TagCreateBinding) binding3).btnCreate;
        KotlinUtils.checkNotNullExpressionValue(btnCreate, "btnCreate");
        btnCreate.setVisibility(tagName.length() == 0 ? 0 : 8);
        ViewBinding binding4 = this.binding;
        KotlinUtils.checkNotNull(binding4);
        View btnComplete = ((TagCreateBinding) binding4).btnComplete;
        KotlinUtils.checkNotNullExpressionValue(btnComplete, "btnComplete");
        btnComplete.setVisibility(tagName.length() > 0 ? 0 : 8);
        ViewBinding binding5 = this.binding;
        KotlinUtils.checkNotNull(binding5);
        ((TagCreateBinding) binding5).etTag.setText(tagName);
        ViewBinding binding6 = this.binding;
        KotlinUtils.checkNotNull(binding6);
        int length = tagName.length();
        // The cursor goes to the name length capped at 10: a 4-character name puts it at 4, a
        // 15-character name at 10.
        int selection = length > 10 ? 10 : length;
        ((TagCreateBinding) binding6).etTag.setSelection(selection);
        ViewBinding binding7 = this.binding;
        KotlinUtils.checkNotNull(binding7);
        ((TagCreateBinding) binding7).btnComplete.setOnClickListener(new TagClickDispatcher(this, 1));
        ViewBinding binding8 = this.binding;
        KotlinUtils.checkNotNull(binding8);
        ((TagCreateBinding) binding8).btnCreate.setOnClickListener(new TagClickDispatcher(this, 2));
    }

    public final void submit() {
        ViewBinding binding = this.binding;
        KotlinUtils.checkNotNull(binding);
        // Empty text shows a toast and leaves the dialog open without calling the callback; the
        // check runs on the raw text, so whitespace-only input passes.
        if (String.valueOf(((TagCreateBinding) binding).etTag.getText()).length() == 0) {
            ToastHelper.showToastDefaults(2131820959);
            return;
        }
        ViewBinding binding1 = this.binding;
        KotlinUtils.checkNotNull(binding1);
        String name = String.valueOf(((TagCreateBinding) binding1).etTag.getText());
        // The untrimmed text is passed on, and the callback runs before the dialog is dismissed.
        callback.invoke(name);
        dismiss();
    }
}
