package crop;

import android.graphics.Bitmap;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.annotation.CollectionEditDialog;
import app.util.ActivityRefs;
import binding.CropActivityBinding;
import zone.xinzhi.app.ui.crop.CropActivity;

/**
 * The crop screen's two buttons: 0 closes it without a result, 1 crops the picture and hands the
 * square bitmap to the open collection edit dialog as its new cover, then closes.
 */
public final class CropClickListener implements View.OnClickListener {
    public final CropActivity activity;
    public final int kind;

    public CropClickListener(CropActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            ViewBinding binding = activity.binding;
            Bitmap cropped = binding == null ? null : ((CropActivityBinding) binding).cropImageView.getCroppedImage();
            CollectionEditDialog dialog = ActivityRefs.bridgeClient;
            if (cropped != null && dialog != null && dialog.binding != null) {
                dialog.binding.ivCover.setImageBitmap(cropped);
                // The cover now differs from the saved one, so saving uploads it first.
                dialog.expandOnShow = true;
                dialog.updateThemeColor();
            }
        }
        activity.finish();
    }
}
