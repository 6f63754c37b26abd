// Stand-in for com.king.camera.scan.d_2, the minified camera scanner of the camera scan library (not served by the registry): only the members this app calls.
package com.king.camera.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Binds a preview and an image analysis to a lifecycle with CameraX, runs each frame through the
 * {@link Analyzer} and hands the first result to the {@link OnScanResultCallback} on the main
 * thread. After a result, analysis pauses until {@link #setAnalyzeImage(boolean)} turns it back on.
 *
 * <p>Fields: {@code b} the lifecycle owner, {@code c} the preview view, {@code d} the camera
 * provider (once requested), {@code e} the bound camera, {@code f} the camera settings.
 */
public class d_2 {
    private static final String TAG = "CameraScan";

    /** Turns a frame or a still image into a result, or null when nothing was found. */
    public interface Analyzer {
        a_2 analyze(ImageProxy image);

        a_2 analyze(Bitmap bitmap);
    }

    public interface OnScanResultCallback {
        void onScanResultCallback(a_2 result);

        void onScanResultFailure();
    }

    /** Camera settings: lens facing (CameraSelector.LENS_FACING_*, -1 for any), aspect ratio, sizes. */
    public static class Config {
        public int lensFacing = CameraSelector.LENS_FACING_BACK;
        public int aspectRatio = AspectRatio.RATIO_16_9;
        public Size previewSize;
        public Size analysisSize;
    }

    /** The camera provider with the two calls the scanner makes on it. */
    public static final class CameraBinder {
        public final ProcessCameraProvider provider;

        public CameraBinder(ProcessCameraProvider provider) {
            this.provider = provider;
        }

        /** Unbinds every use case. */
        public void c() {
            provider.unbindAll();
        }

        /** Binds the use cases to the owner; the selector and use cases must be CameraX ones. */
        public Camera a(LifecycleOwner owner, Object selector, Object... useCases) {
            if (!(selector instanceof CameraSelector)) {
                throw new IllegalArgumentException("Not a CameraSelector: " + selector);
            }
            UseCase[] cases = new UseCase[useCases.length];
            for (int i = 0; i < useCases.length; i++) {
                if (!(useCases[i] instanceof UseCase)) {
                    throw new IllegalArgumentException("Not a CameraX use case: " + useCases[i]);
                }
                cases[i] = (UseCase) useCases[i];
            }
            return provider.bindToLifecycle(owner, (CameraSelector) selector, cases);
        }
    }

    public final Context context;
    public final LifecycleOwner b;
    public final PreviewView c;
    public Future<CameraBinder> d;
    public Camera e;
    public final Config f = new Config();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService analysisExecutor;
    private volatile Analyzer analyzer;
    private volatile OnScanResultCallback callback;
    private volatile boolean analyzeImage = true;
    private volatile boolean released;

    public d_2(Context context, LifecycleOwner owner, PreviewView previewView) {
        this.context = context;
        this.b = owner;
        this.c = previewView;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        });
    }

    public d_2 setAnalyzer(Analyzer analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public d_2 setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public d_2 setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    /** Asks CameraX for the provider and binds preview + analysis once it is ready. */
    public void startCamera() {
        if (released) {
            return;
        }
        final ListenableFuture<ProcessCameraProvider> future;
        try {
            future = ProcessCameraProvider.getInstance(context);
        } catch (RuntimeException e) {
            Log.e(TAG, "Camera provider unavailable", e);
            return;
        }
        d = new BinderFuture(future);
        future.addListener(this::bindUseCases, ContextCompat.getMainExecutor(context));
    }

    private void bindUseCases() {
        if (released || d == null) {
            return;
        }
        try {
            CameraBinder binder = d.get();
            CameraSelector.Builder selectorBuilder = new CameraSelector.Builder();
            if (f.lensFacing != -1) {
                selectorBuilder.requireLensFacing(f.lensFacing);
            }
            Preview preview = new Preview.Builder()
                    .setResolutionSelector(resolutionSelector(f.previewSize))
                    .build();
            preview.setSurfaceProvider(c.getSurfaceProvider());
            ImageAnalysis analysis = new ImageAnalysis.Builder()
                    .setResolutionSelector(resolutionSelector(f.analysisSize))
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
            if (analysisExecutor == null) {
                analysisExecutor = Executors.newSingleThreadExecutor();
            }
            analysis.setAnalyzer(analysisExecutor, new c_2(this));
            if (e != null) {
                binder.c();
            }
            e = binder.a(b, selectorBuilder.build(), preview, analysis);
        } catch (Exception ex) {
            Log.e(TAG, "Binding the camera failed", ex);
        }
    }

    private ResolutionSelector resolutionSelector(Size size) {
        ResolutionSelector.Builder builder = new ResolutionSelector.Builder()
                .setAspectRatioStrategy(f.aspectRatio == AspectRatio.RATIO_4_3
                        ? AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
                        : AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY);
        if (size != null) {
            builder.setResolutionStrategy(new ResolutionStrategy(size,
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER));
        }
        return builder.build();
    }

    /** Called for each camera frame on the analysis thread (the caller closes the frame). */
    void analyzeFrame(ImageProxy image) {
        Analyzer current = analyzer;
        if (!analyzeImage || current == null || released) {
            return;
        }
        a_2 result;
        try {
            result = current.analyze(image);
        } catch (RuntimeException ex) {
            Log.w(TAG, "Frame analysis failed", ex);
            result = null;
        }
        if (result != null) {
            deliver(result);
        }
    }

    /**
     * Runs the analyzer on a still image (a picked photo, or an image a test supplies) and hands a
     * found result to the callback. Returns whether something was found; on none the callback's
     * failure method is called.
     */
    public boolean analyzeBitmap(Bitmap bitmap) {
        Analyzer current = analyzer;
        a_2 result = current == null || bitmap == null ? null : current.analyze(bitmap);
        if (result == null) {
            OnScanResultCallback cb = callback;
            if (cb != null) {
                mainHandler.post(cb::onScanResultFailure);
            }
            return false;
        }
        deliver(result);
        return true;
    }

    private void deliver(a_2 result) {
        analyzeImage = false;
        mainHandler.post(() -> {
            OnScanResultCallback cb = callback;
            if (cb != null && !released) {
                cb.onScanResultCallback(result);
            }
        });
    }

    public void enableTorch(boolean on) {
        if (e != null && e.getCameraInfo().hasFlashUnit()) {
            e.getCameraControl().enableTorch(on);
        }
    }

    public boolean isTorchEnabled() {
        Integer state = e == null ? null : e.getCameraInfo().getTorchState().getValue();
        return state != null && state == androidx.camera.core.TorchState.ON;
    }

    public void stopCamera() {
        Future<CameraBinder> provider = d;
        if (provider != null && provider.isDone()) {
            try {
                provider.get().c();
            } catch (Exception ex) {
                Log.w(TAG, "Unbinding failed", ex);
            }
        }
        e = null;
    }

    public void release() {
        if (released) {
            return;
        }
        stopCamera();
        released = true;
        if (analysisExecutor != null) {
            analysisExecutor.shutdown();
            analysisExecutor = null;
        }
    }

    /** Presents the provider future as a future of {@link CameraBinder}. */
    private static final class BinderFuture implements Future<CameraBinder> {
        private final ListenableFuture<ProcessCameraProvider> source;

        BinderFuture(ListenableFuture<ProcessCameraProvider> source) {
            this.source = source;
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            return source.cancel(mayInterrupt);
        }

        @Override
        public boolean isCancelled() {
            return source.isCancelled();
        }

        @Override
        public boolean isDone() {
            return source.isDone();
        }

        @Override
        public CameraBinder get() throws ExecutionException, InterruptedException {
            return new CameraBinder(source.get());
        }

        @Override
        public CameraBinder get(long timeout, TimeUnit unit)
                throws ExecutionException, InterruptedException, TimeoutException {
            return new CameraBinder(source.get(timeout, unit));
        }
    }
}
