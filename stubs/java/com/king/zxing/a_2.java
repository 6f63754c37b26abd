// Stand-in for com.king.zxing.a_2, the minified barcode-scan activity of the zxing scanner library (not served by the registry): only the members this app calls.
package com.king.zxing;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import analysis.ImageAnalyzer;

import com.king.camera.scan.d_2;
import com.king.view.viewfinderview.ViewfinderView;

/**
 * Base of a barcode scanning screen: shows {@link #getLayoutId()}, finds its PreviewView and
 * ViewfinderView, and once the camera permission is granted runs the camera through
 * {@link #createAnalyzer()}; the first result goes to {@link #onScanResultCallback}. Without the
 * permission the screen stays open with no preview, so a result can still be handed in through
 * {@link #getCameraScan()} ({@code analyzeBitmap}) or {@link #onScanResultCallback} directly.
 */
public abstract class a_2 extends AppCompatActivity implements d_2.OnScanResultCallback {
    private static final String TAG = "BarcodeScan";
    private static final int CAMERA_PERMISSION_REQUEST = 0x5CA;

    public PreviewView previewView;
    public ViewfinderView viewfinderView;
    public View ivFlashlight;
    private d_2 cameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        View root = findViewById(android.R.id.content);
        previewView = findView(root, PreviewView.class);
        viewfinderView = findView(root, ViewfinderView.class);
        if (previewView == null) {
            previewView = new PreviewView(this);
        }
        int flashlightId = getFlashlightId();
        if (flashlightId != -1) {
            ivFlashlight = findViewById(flashlightId);
            if (ivFlashlight != null) {
                ivFlashlight.setOnClickListener(v -> toggleTorch());
            }
        }
        cameraScan = new d_2(this, this, previewView);
        cameraScan.setAnalyzer(createAnalyzer());
        cameraScan.setOnScanResultCallback(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            cameraScan.startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraScan.startCamera();
        } else {
            Log.w(TAG, "Camera permission denied; no preview");
        }
    }

    private void toggleTorch() {
        boolean on = !cameraScan.isTorchEnabled();
        cameraScan.enableTorch(on);
        if (ivFlashlight != null) {
            ivFlashlight.setSelected(on);
        }
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (view == null) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public d_2 getCameraScan() {
        return cameraScan;
    }

    public abstract int getLayoutId();

    /** Id of a torch toggle in the layout, or -1 for none. */
    public int getFlashlightId() {
        return -1;
    }

    public abstract ImageAnalyzer createAnalyzer();

    @Override
    public abstract void onScanResultCallback(com.king.camera.scan.a_2 result);

    @Override
    public void onScanResultFailure() {
    }

    @Override
    protected void onDestroy() {
        if (cameraScan != null) {
            cameraScan.release();
        }
        super.onDestroy();
    }
}
