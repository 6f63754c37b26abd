/*
 * A square-cropping screen that reads an image URI from the "uri" intent extra and loads it into a
 * CropImageView locked to a 1:1 aspect ratio. It implements EdgeToEdgeActivity's hooks:
 * createBinding builds the CropActivityBinding, setupContent loads the image, applyInsets pads the
 * root for system bars, and onBindingReady styles the bars and wires the buttons. The hooks read
 * this.binding through checkNotNull, so they depend on createBinding's result having been stored
 * first. If no URI is supplied, the activity finishes without showing anything.
 */
package zone.xinzhi.app.ui.crop;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.EdgeToEdgeActivity;

import binding.CropActivityBinding;

import androidx.core.graphics.Insets;

import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsCompat;

import views.ViewFinder;

import crop.CropClickListener;

import zone.xinzhi.app.R;

public final class CropActivity extends EdgeToEdgeActivity {
    public static final int REQUEST_NONE = 0;

    @Override
    public final ViewBinding createBinding() {
        // The view is inflated with no parent and without attaching, so the caller decides where
        // the returned root goes.
        View inflate = getLayoutInflater().inflate(2131427361, null, false);
        // i tracks the id of the current lookup, so the exception below names whichever required
        // view is missing first.
        int i = R.id.cropImageView;
        CropImageView cropImageView = (CropImageView) ViewFinder.findRequiredViewById(inflate, 2131230890);
        if (cropImageView != null) {
            i = R.id.cropTip;
            // These two views are only checked for presence and are not kept in the binding. The
            // layout must still contain them.
            if (((ConstraintLayout) ViewFinder.findRequiredViewById(inflate, 2131230925)) != null) {
                i = R.id.oval;
                if (((CardView) ViewFinder.findRequiredViewById(inflate, 2131230967)) != null) {
                    i = R.id.backButton;
                    ImageView imageView = (ImageView) ViewFinder.findRequiredViewById(inflate, 2131231156);
                    if (imageView != null) {
                        // The inflated root must be a ConstraintLayout, since the binding stores
                        // it as one.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = R.id.zone_cancel;
                        TextView textView = (TextView) ViewFinder.findRequiredViewById(inflate, 2131231561);
                        if (textView != null) {
                            return new CropActivityBinding(constraintLayout, cropImageView, imageView, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupContent() {
        String uriString;
        // A missing extras bundle and a missing "uri" key both leave uriString null, and both lead
        // to finish() below.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            uriString = extras.getString("uri");
        } else {
            uriString = null;
        }
        if (uriString == null) {
            // The return after finish() keeps the rest of the method from touching the binding
            // while the activity is closing.
            finish();
            return;
        }
        // Uri.parse accepts any string. A bad or unreachable URI only shows up when CropImageView
        // loads it asynchronously.
        Uri parse = Uri.parse(uriString);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CropActivityBinding) viewBinding).cropImageView.setImageUriAsync(parse);
    }

    @Override
    public final void applyInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets insets = windowInsets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // The root is padded on the left, top and right by the requested insets. The bottom
        // padding stays 0, so the content reaches the bottom edge.
        view.setPadding(insets.left, insets.top, insets.right, 0);
    }

    @Override
    public final void onBindingReady() {
        Window window = getWindow();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The controller works on the window's system bars, with the binding root as its view.
        WindowInsetsControllerCompat systemBarsController = new WindowInsetsControllerCompat(window, ((CropActivityBinding) viewBinding).root);
        // Passing false to both calls asks for light-colored bar icons, which suit a dark
        // background.
        systemBarsController.setAppearanceLightStatusBars(false);
        systemBarsController.setAppearanceLightNavigationBars(false);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        CropImageView cropOverlayView = ((CropActivityBinding) viewBinding2).cropImageView;
        Intrinsics.checkNotNull(cropOverlayView);
        // A 1:1 ratio with the fixed flag set keeps the crop window square; the user cannot resize
        // it to another shape.
        cropOverlayView.setAspectRatio(1, 1);
        cropOverlayView.setFixedAspectRatio(true);
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((CropActivityBinding) viewBinding3).rotateButton.setOnClickListener(new CropClickListener(this, 0));
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((CropActivityBinding) viewBinding4).cancelButton.setOnClickListener(new CropClickListener(this, 1));
    }
}
