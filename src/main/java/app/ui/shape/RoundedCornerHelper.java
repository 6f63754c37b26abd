/*
 * Computes the geometry of a rounded, optionally bordered shape whenever the view's size changes.
 * layoutShape records the size and recomputes two 8-float radius arrays and up to three rectangles
 * from the four corner radii and strokeWidth. The other fields hold the paint, paths and colours
 * used elsewhere. The radius fields and strokeWidth must be set before layoutShape is called, and
 * both arrays must already exist.
 */
package app.ui.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public final class RoundedCornerHelper {
    public Context context;
    public View view;
    public Path contentPath;
    public Path borderPath;
    public float radiusTopLeft;
    public float radiusTopRight;
    public float radiusBottomRight;
    public float radiusBottomLeft;
    public float strokeWidth;
    public ColorStateList borderColor;
    /**
     * Holds one x/y pair per corner, in the order top-left, top-right, bottom-right, bottom-left.
     * Each corner's value is written to both slots, so the corners stay circular.
     */
    public float[] outerRadii;
    public float[] innerRadii;
    public RectF strokeRect;
    public RectF innerStrokeRect;
    public Paint paint;
    public PorterDuffXfermode xfermode;
    public int shadowColor;
    public RectF bounds;
    public int width;
    public int height;
    public boolean isDirty;

    public final void layoutShape(int width, int height) {
        this.width = width;
        this.height = height;

        // The outer radii are inset by the full stroke width and the inner radii by half of it.
        // With radius 12 and stroke 4, this gives 8 and 10. If the stroke is wider than a radius,
        // the value goes negative.
        outerRadii[0] = outerRadii[1] = radiusTopLeft - strokeWidth;
        outerRadii[2] = outerRadii[3] = radiusTopRight - strokeWidth;
        outerRadii[4] = outerRadii[5] = radiusBottomRight - strokeWidth;
        outerRadii[6] = outerRadii[7] = radiusBottomLeft - strokeWidth;
        innerRadii[0] = innerRadii[1] = radiusTopLeft - strokeWidth / 2.0f;
        innerRadii[2] = innerRadii[3] = radiusTopRight - strokeWidth / 2.0f;
        innerRadii[4] = innerRadii[5] = radiusBottomRight - strokeWidth / 2.0f;
        innerRadii[6] = innerRadii[7] = radiusBottomLeft - strokeWidth / 2.0f;
        // Null rectangles are skipped, so each one is optional. With size 100x100 and stroke 4,
        // strokeRect becomes (4,4,96,96), innerStrokeRect becomes (2,2,98,98) and bounds becomes
        // (0,0,100,100).
        if (strokeRect != null) {
            strokeRect.set(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        }
        if (innerStrokeRect != null) {
            innerStrokeRect.set(strokeWidth / 2.0f, strokeWidth / 2.0f, width - strokeWidth / 2.0f, height - strokeWidth / 2.0f);
        }
        if (bounds != null) {
            bounds.set(0.0f, 0.0f, width, height);
        }
    }
}
