package binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the login screen (layout activity_login): the agreement check box, the WeChat login
 * button and the agreement text with its links.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatCheckBox agreementCheckBox;
    public final AppCompatButton loginButton;
    public final TextView agreementText;

    public ActivityLoginBinding(ConstraintLayout root, AppCompatCheckBox agreementCheckBox, AppCompatButton loginButton,
            TextView agreementText) {
        this.root = root;
        this.agreementCheckBox = agreementCheckBox;
        this.loginButton = loginButton;
        this.agreementText = agreementText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
