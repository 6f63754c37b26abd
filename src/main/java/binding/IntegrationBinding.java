/*
 * Binds the integration connect sheet. inflate creates the layout with no parent, then looks up
 * five child views in a fixed order, each lookup reached only if the previous one returned
 * non-null. The local id always holds the ID currently being searched. When any lookup fails,
 * control falls through to the single throw at the end, which then names exactly that ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;
import zone.xinzhi.app.R;

/**
 * Views of an integration's connect sheet (layout dialog_integration_login), used by the Flomo
 * and Notion sheets.
 */
public final class IntegrationBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final TextView tvDesc;
    /** The Flomo API address; hidden on the Notion sheet. */
    public final EditText etInput;
    public final TextView tvAction;

    /**
     * Stores its arguments without checks. inflate calls it only after every lookup succeeded.
     */
    public IntegrationBinding(CoordinatorLayout root, ImageView ivClose, TextView tvTitle, TextView tvDesc,
            EditText etInput, TextView tvAction) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.etInput = etInput;
        this.tvAction = tvAction;
    }

    /**
     * Example: if etIntegrationInput is found but ivClose is not, id still holds R.id.ivClose when
     * the nested ifs are left. The message then reports the ivClose resource name.
     */
    public static IntegrationBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_integration_login, null, false);
        int id = R.id.etIntegrationInput;
        EditText etInput = ViewFinder.findChildViewById(view, id);
        if (etInput != null) {
            id = R.id.ivClose;
            ImageView ivClose = ViewFinder.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.tvIntegrationAction;
                TextView tvAction = ViewFinder.findChildViewById(view, id);
                if (tvAction != null) {
                    id = R.id.tvIntegrationDesc;
                    TextView tvDesc = ViewFinder.findChildViewById(view, id);
                    if (tvDesc != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = ViewFinder.findChildViewById(view, id);
                        if (tvTitle != null) {
                            // The cast requires the layout's top view to be a CoordinatorLayout;
                            // otherwise it throws ClassCastException.
                            return new IntegrationBinding((CoordinatorLayout) view, ivClose, tvTitle, tvDesc, etInput, tvAction);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
