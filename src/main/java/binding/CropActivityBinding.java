package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

/**
 * Views of the crop screen (activity_crop): the cropper, the close icon (rotateButton) and the
 * done text (cancelButton), named as CropActivity uses them.
 */
public final class CropActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CropImageView cropImageView;
    public final ImageView rotateButton;
    public final TextView cancelButton;

    public CropActivityBinding(ConstraintLayout root, CropImageView cropImageView, ImageView rotateButton, TextView cancelButton) {
        this.root = root;
        this.cropImageView = cropImageView;
        this.rotateButton = rotateButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
