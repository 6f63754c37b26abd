package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the settings screen (layout activity_setting) that take clicks, in the order of
 * SettingClickListener's kinds: close (ivClose), user agreement (tvOption1), privacy policy
 * (tvOption2) and log out (tvOption3).
 */
public final class SettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView optionOne;
    public final TextView optionTwo;
    public final TextView optionThree;
    public final TextView optionFour;

    public SettingBinding(ConstraintLayout root, ImageView optionOne, TextView optionTwo, TextView optionThree,
            TextView optionFour) {
        this.root = root;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
