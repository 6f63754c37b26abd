/*
 * A QR scanning screen built on a_2 that draws edge to edge with transparent system bars, sizes
 * the viewfinder frame and runs a repeating laser animation on ScanView. createAnalyzer supplies a
 * BarcodeAnalyzer with a CodeReader. When a code is decoded, the text goes to one of two static
 * targets in ActivityRefs, chosen by the "isLogin" intent extra, and the activity then finishes.
 * Failed scans are ignored, so scanning simply continues.
 */
package zone.xinzhi.app.ui.integration.obsidian;

import app.action.WrappedAction;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import kotlin.jvm.internal.Intrinsics;

import app.integration.IntegrationFragment;
import app.integration.ObsidianLoginAction;

import app.result.ResultExtensionsKt;

import app.ui.obsidian.LoginCheckAction;
import app.ui.obsidian.ObsidianLoginDialog;

import app.util.ActivityRefs;

import presenter.ListPresenter;

import analysis.ImageAnalyzer;

import barcode.BarcodeAnalyzer;

import reader.CodeReader;

import decode.DecodeResult;

import coroutine.context.AtomicHelper;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Keep;
import androidx.camera.view.PreviewView;

import com.king.view.viewfinderview.ViewfinderView;
import com.king.zxing.a_2;
import com.king.zxing.b_2;
import com.king.zxing.c_2;

import insets.InsetsController;

import util.ViewUtils;

import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;

import zone.xinzhi.app.R;

@Keep
public final class QrActivity extends a_2 {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        getWindow().setNavigationBarColor(0);
        getWindow().setStatusBarColor(0);
        // Turning off contrast enforcement stops the system from adding a scrim behind the
        // now-transparent navigation bar.
        getWindow().setNavigationBarContrastEnforced(false);
        InsetsController windowInsetsControllerLegacy;
        Window window = getWindow();
        PreviewView previewView = this.previewView;
        // API 30 and later wrap the platform WindowInsetsController. Older versions use the legacy
        // wrapper around the Window. Both get the same light-bar settings below.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 api30Controller = new InsetsControllerApi30(window.getInsetsController(), new SoftwareKeyboardControllerCompat(previewView));
            windowInsetsControllerLegacy = api30Controller;
            // The API 30 controller is handed the window after construction as a field assignment.
            api30Controller.window = window;
        } else {
            windowInsetsControllerLegacy = new InsetsControllerLegacy(window, new SoftwareKeyboardControllerCompat(previewView));
        }
        // Light status-bar icons, but dark navigation-bar icons.
        windowInsetsControllerLegacy.setLightStatusBars(false);
        windowInsetsControllerLegacy.setLightNavigationBars(true);
        // The built-in laser is turned off because ScanView draws its own laser over the preview.
        this.viewfinderView.setLaserStyle(ViewfinderView.LaserStyle.NONE);
        // frameRatio is the fraction of the screen width the frame takes. If dpToPx(this, 300)
        // returned 900 on a 1080 px wide display, the ratio would be 900 / 1080 ≈ 0.833.
        this.viewfinderView.setFrameRatio(((float) AtomicHelper.dpToPx(this, 300)) / ((float) getResources().getDisplayMetrics().widthPixels));
        // ObjectAnimator reaches the property by name through ScanView.setLaserProgress. That
        // setter invalidates the view, so each step redraws the laser at the new 0–100 position.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat((ScanView) findViewById(R.id.scanView), "laserProgress", new float[]{0.0f, 100.0f});
        // A repeat mode of 1 restarts from 0 instead of reversing, and a repeat count of -1
        // repeats forever. Each sweep takes 3000 ms.
        ofFloat.setRepeatMode(1);
        ofFloat.setRepeatCount(-1);
        ofFloat.setDuration(3000);
        ofFloat.start();
        ImageView imageView = (ImageView) findViewById(R.id.backButton);
        Intrinsics.checkNotNull(imageView);
        ViewUtils.setOnClickAction(imageView, new WrappedAction(this, 26));
    }

    @Override
    public void onScanResultCallback(com.king.camera.scan.a_2 result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // With "isLogin" absent the default is false, so the decoded text goes to editorHandler.
        if (getIntent().getBooleanExtra("isLogin", false)) {
            ListPresenter listPresenter = ActivityRefs.listPresenter;
            IntegrationFragment integrationFragment = ActivityRefs.dataStore;
            // If the static target is null, the decoded text is dropped, but the activity still
            // finishes below.
            if (integrationFragment != null) {
                String text = ((DecodeResult) result.a).text;
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                ResultExtensionsKt.runOnFragmentActivity(integrationFragment, new ObsidianLoginAction(integrationFragment, text, 1));
            }
        } else {
            ListPresenter listPresenter2 = ActivityRefs.listPresenter;
            ObsidianLoginDialog obsidianLoginDialog = ActivityRefs.editorHandler;
            if (obsidianLoginDialog != null) {
                String text2 = ((DecodeResult) result.a).text;
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                ResultExtensionsKt.runOnFragmentActivity(obsidianLoginDialog, new LoginCheckAction(obsidianLoginDialog, text2, 1));
            }
        }
        // finish() runs after every successful decode, whichever branch was taken and whether or
        // not a target existed.
        finish();
    }

    @Override
    public void onScanResultFailure() {
    }

    @Override
    public ImageAnalyzer createAnalyzer() {
        b_2 config = new b_2();
        c_2 defaultHints = c_2.b;
        config.a = defaultHints;
        config.b = true;
        config.c = false;
        config.d = 0.8f;
        c_2 hints = c_2.a;
        config.a = hints;
        config.c = false;
        config.d = 0.8f;
        config.e = 0;
        config.f = 0;
        BarcodeAnalyzer analyzer = new BarcodeAnalyzer(config);
        // The analyzer's reader is set after construction, before the analyzer is returned.
        analyzer.reader = new CodeReader();
        return analyzer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    public int getFlashlightId() {
        // -1 equals View.NO_ID, so no flashlight view id is supplied.
        return -1;
    }
}
