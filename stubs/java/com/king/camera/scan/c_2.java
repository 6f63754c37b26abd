// Stand-in for com.king.camera.scan.c_2, the minified frame analyzer the camera scan library hands to CameraX (not served by the registry): only the members this app calls.
package com.king.camera.scan;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/** Passes each camera frame to the scanner's analyzer and always closes the frame. */
public final class c_2 implements ImageAnalysis.Analyzer {
    public final d_2 scanner;

    public c_2(d_2 scanner) {
        this.scanner = scanner;
    }

    @Override
    public void analyze(ImageProxy image) {
        try {
            scanner.analyzeFrame(image);
        } finally {
            image.close();
        }
    }
}
