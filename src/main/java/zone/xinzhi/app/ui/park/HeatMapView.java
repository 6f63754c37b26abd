/*
 * Draws a grid heat map where each entry in data is a column and each of its records a row. A
 * record shows as a today marker, a tinted badge holding its count, a hollow ring, or a small
 * filled dot. Layout comes from padding, the margin and text-size fields and the view size;
 * monDrawable and sunDrawable mark rows 0 and 6 at the left, and columns containing a month start
 * get a label along the bottom. The constructor sets every paint, size, color and drawable;
 * setData stores the list and invalidates, while the other setters only store values for the next
 * draw.
 */
package zone.xinzhi.app.ui.park;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.math.MathKt;

import zone.xinzhi.app.model.park.HeatMapBean;
import zone.xinzhi.app.model.park.HeatMapRecordBean;

public final class HeatMapView extends View {
    public TextPaint monthTextPaint;
    public final Paint pointPaint;
    public TextPaint countTextPaint;
    /**
     * Filled from countTextPaint once in the constructor; onDraw uses its descent to center count
     * digits vertically.
     */
    public final Paint.FontMetrics metrics;
    /**
     * Columns to draw. Null switches onDraw to the placeholder grid, while an empty list draws
     * only the two row markers.
     */
    public ArrayList data;
    public float weekTextSize;
    public int weekTextColor;
    /**
     * Plain dots use half of this as radius, month-start rings two thirds of it.
     */
    public float pointSize;
    public float pointLeftMargin;
    public float pointTopMargin;
    public float pointRightMargin;
    public float pointBottomMargin;
    public int pointColor;
    public float countTextSize;
    /**
     * One drawable shared by all badges; onDraw re-tints it for each counted record before
     * drawing.
     */
    public Drawable dateBgDrawable;
    public Drawable todayDrawable;
    public Drawable monDrawable;
    public Drawable sunDrawable;
    /**
     * Badge tints by count tier: 1 for counts 1 to 5, 2 for 6 to 10, 3 for 11 and above. The
     * dateTextColor fields with the same suffix color the digits.
     */
    public int dateBgColor1;
    public int dateBgColor2;
    public int dateBgColor3;
    public int dateTextColor1;
    public int dateTextColor2;
    public int dateTextColor3;
    public float monthTextSize;
    public int monthTextColor;

    public final TextPaint getMonthTextPaint() {
        return this.monthTextPaint;
    }

    public final void setMonthTextPaint(TextPaint monthTextPaint) {
        Intrinsics.checkNotNullParameter(monthTextPaint, "<set-?>");
        this.monthTextPaint = monthTextPaint;
    }

    public final Paint getPointPaint() {
        return this.pointPaint;
    }

    public final TextPaint getCountTextPaint() {
        return this.countTextPaint;
    }

    public final void setCountTextPaint(TextPaint countTextPaint) {
        Intrinsics.checkNotNullParameter(countTextPaint, "<set-?>");
        this.countTextPaint = countTextPaint;
    }

    public final Paint.FontMetrics getMetrics() {
        return this.metrics;
    }

    public final ArrayList<HeatMapBean> getData() {
        return this.data;
    }

    /**
     * Stores the given list reference and requests a redraw; passing null brings back the
     * placeholder grid.
     */
    public final void setData(ArrayList<HeatMapBean> data) {
        this.data = data;
        this.invalidate();
    }

    public final float getWeekTextSize() {
        return this.weekTextSize;
    }

    /**
     * Like the other size, margin and color setters, this only stores the value and does not call
     * invalidate.
     */
    public final void setWeekTextSize(float weekTextSize) {
        this.weekTextSize = weekTextSize;
    }

    public final int getWeekTextColor() {
        return this.weekTextColor;
    }

    public final void setWeekTextColor(int weekTextColor) {
        this.weekTextColor = weekTextColor;
    }

    public final float getPointSize() {
        return this.pointSize;
    }

    public final void setPointSize(float pointSize) {
        this.pointSize = pointSize;
    }

    public final float getPointLeftMargin() {
        return this.pointLeftMargin;
    }

    public final void setPointLeftMargin(float pointLeftMargin) {
        this.pointLeftMargin = pointLeftMargin;
    }

    public final float getPointTopMargin() {
        return this.pointTopMargin;
    }

    public final void setPointTopMargin(float pointTopMargin) {
        this.pointTopMargin = pointTopMargin;
    }

    public final float getPointRightMargin() {
        return this.pointRightMargin;
    }

    public final void setPointRightMargin(float pointRightMargin) {
        this.pointRightMargin = pointRightMargin;
    }

    public final float getPointBottomMargin() {
        return this.pointBottomMargin;
    }

    public final void setPointBottomMargin(float pointBottomMargin) {
        this.pointBottomMargin = pointBottomMargin;
    }

    public final int getPointColor() {
        return this.pointColor;
    }

    public final void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    public final float getCountTextSize() {
        return this.countTextSize;
    }

    public final void setCountTextSize(float countTextSize) {
        this.countTextSize = countTextSize;
    }

    public final Drawable getDateBgDrawable() {
        return this.dateBgDrawable;
    }

    public final void setDateBgDrawable(Drawable dateBgDrawable) {
        Intrinsics.checkNotNullParameter(dateBgDrawable, "<set-?>");
        this.dateBgDrawable = dateBgDrawable;
    }

    public final Drawable getTodayDrawable() {
        return this.todayDrawable;
    }

    public final void setTodayDrawable(Drawable todayDrawable) {
        Intrinsics.checkNotNullParameter(todayDrawable, "<set-?>");
        this.todayDrawable = todayDrawable;
    }

    public final Drawable getMonDrawable() {
        return this.monDrawable;
    }

    public final void setMonDrawable(Drawable monDrawable) {
        Intrinsics.checkNotNullParameter(monDrawable, "<set-?>");
        this.monDrawable = monDrawable;
    }

    public final Drawable getSunDrawable() {
        return this.sunDrawable;
    }

    public final void setSunDrawable(Drawable sunDrawable) {
        Intrinsics.checkNotNullParameter(sunDrawable, "<set-?>");
        this.sunDrawable = sunDrawable;
    }

    public final int getDateBgColor1() {
        return this.dateBgColor1;
    }

    public final void setDateBgColor1(int dateBgColor1) {
        this.dateBgColor1 = dateBgColor1;
    }

    public final int getDateBgColor2() {
        return this.dateBgColor2;
    }

    public final void setDateBgColor2(int dateBgColor2) {
        this.dateBgColor2 = dateBgColor2;
    }

    public final int getDateBgColor3() {
        return this.dateBgColor3;
    }

    public final void setDateBgColor3(int dateBgColor3) {
        this.dateBgColor3 = dateBgColor3;
    }

    public final int getDateTextColor1() {
        return this.dateTextColor1;
    }

    public final void setDateTextColor1(int dateTextColor1) {
        this.dateTextColor1 = dateTextColor1;
    }

    public final int getDateTextColor2() {
        return this.dateTextColor2;
    }

    public final void setDateTextColor2(int dateTextColor2) {
        this.dateTextColor2 = dateTextColor2;
    }

    public final int getDateTextColor3() {
        return this.dateTextColor3;
    }

    public final void setDateTextColor3(int dateTextColor3) {
        this.dateTextColor3 = dateTextColor3;
    }

    public final float getMonthTextSize() {
        return this.monthTextSize;
    }

    public final void setMonthTextSize(float monthTextSize) {
        this.monthTextSize = monthTextSize;
    }

    public final int getMonthTextColor() {
        return this.monthTextColor;
    }

    public final void setMonthTextColor(int monthTextColor) {
        this.monthTextColor = monthTextColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // 9 matches the placeholder grid, so column spacing is the same with no data.
        int hc = this.data != null ? this.data.size() : 9;
        // x is the center of column 0, after the left padding, weekTextSize and pointLeftMargin. y
        // is the center of row 0, after the top padding and pointTopMargin.
        float x = (float) this.getPaddingLeft() + this.weekTextSize + this.pointLeftMargin;
        float y = (float) this.getPaddingTop() + this.pointTopMargin;
        // Spreads the remaining width over hc - 1 gaps so that the first and last columns sit on
        // the margins; max(..., 1) avoids dividing by zero for 0 or 1 columns. Example: width 366,
        // x 30, right padding 0, right margin 16 and 9 columns give (366 - 30 - 16) / 8 = 40.
        float w = ((float) this.getWidth() - x - (float) this.getPaddingRight() - this.pointRightMargin) / (float) Math.max(hc - 1, 1);
        // Divides the height left after padding, monthTextSize and the bottom margin by 6, fitting
        // rows 0 to 6. For height 150, y 16, bottom padding 0, monthTextSize 8 and margin 20 this
        // is 106 / 6, about 17.7.
        float h = (((float) this.getHeight() - y - (float) this.getPaddingBottom() - this.monthTextSize - this.pointBottomMargin) / 6.0F);
        // Left-aligned at the padding and vertically centered on row 0. The intrinsic height is
        // halved with integer division before the subtraction, and the result is rounded to whole
        // pixels.
        this.monDrawable.setBounds(this.getPaddingLeft(), MathKt.roundToInt((float) this.getPaddingTop() + this.pointTopMargin - this.monDrawable.getIntrinsicHeight() / 2), this.getPaddingLeft() + this.monDrawable.getIntrinsicWidth(), MathKt.roundToInt((float) this.getPaddingTop() + this.pointTopMargin - this.monDrawable.getIntrinsicHeight() / 2) + this.monDrawable.getIntrinsicHeight());
        this.monDrawable.draw(canvas);
        // Same placement as monDrawable, but six row steps lower, on row 6.
        this.sunDrawable.setBounds(this.getPaddingLeft(), MathKt.roundToInt((float) this.getPaddingTop() + this.pointTopMargin + h * (float) 6 - this.sunDrawable.getIntrinsicHeight() / 2), this.getPaddingLeft() + this.sunDrawable.getIntrinsicWidth(), MathKt.roundToInt((float) this.getPaddingTop() + this.pointTopMargin + h * (float) 6 - this.sunDrawable.getIntrinsicHeight() / 2) + this.sunDrawable.getIntrinsicHeight());
        this.sunDrawable.draw(canvas);
        // Color is set once per draw; style and stroke width are set per circle below because
        // rings and dots share this paint.
        this.pointPaint.setColor(this.pointColor);
        ArrayList days = this.data;
        if (days != null) {
            int x_index = 0;

            // x_index grows with each entry, so list order is left-to-right order.
            for (Iterator dayIterator = days.iterator(); dayIterator.hasNext(); ++x_index) {
                HeatMapBean eday = (HeatMapBean) dayIterator.next();
                int y_index = 0;
                float x1 = (float) x_index * w + x;
                Iterator recordIterator = eday.getRecords().iterator();

                // y_index restarts at 0 for each column; h was sized for indices 0 to 6.
                while (recordIterator.hasNext()) {
                    HeatMapRecordBean e = (HeatMapRecordBean) recordIterator.next();
                    float y1 = (float) y_index * h + y;
                    // A today record always gets todayDrawable centered on its cell, whatever its
                    // count.
                    if (e.getToday()) {
                        int width = this.todayDrawable.getIntrinsicWidth();
                        int height = this.todayDrawable.getIntrinsicHeight();
                        int left = MathKt.roundToInt(x1 - (float) width / 2.0F);
                        int top = MathKt.roundToInt(y1 - (float) height / 2.0F);
                        this.todayDrawable.setBounds(left, top, left + width, top + height);
                        this.todayDrawable.draw(canvas);
                    } else {
                        int bgcolor;
                        int fontcolor;
                        // Positive counts pick a tier: 5 uses the first pair, 6 and 10 the second,
                        // 11 the third. Zero or negative counts go to the dot branch.
                        if (e.getCount() > 0) {
                            if (e.getCount() < 6) {
                                bgcolor = this.dateBgColor1;
                                fontcolor = this.dateTextColor1;
                            } else if (e.getCount() < 11) {
                                bgcolor = this.dateBgColor2;
                                fontcolor = this.dateTextColor2;
                            } else {
                                bgcolor = this.dateBgColor3;
                                fontcolor = this.dateTextColor3;
                            }

                            int widthx = this.dateBgDrawable.getIntrinsicWidth();
                            int heightx = this.dateBgDrawable.getIntrinsicHeight();
                            // Tint is set before bounds and draw; because the drawable is shared,
                            // each badge sets its own tint.
                            this.dateBgDrawable.setTint(bgcolor);
                            int left_1 = MathKt.roundToInt(x1 - (float) widthx / 2.0F);
                            int top_1 = MathKt.roundToInt(y1 - (float) heightx / 2.0F);
                            this.dateBgDrawable.setBounds(left_1, top_1, left_1 + widthx, top_1 + heightx);
                            this.dateBgDrawable.draw(canvas);
                            this.countTextPaint.setColor(fontcolor);
                            String text = String.valueOf(e.getCount());
                            // countTextPaint is center-aligned, so x is the badge center. The
                            // baseline is the vertical center plus half the text size minus half
                            // the descent; for top 100, height 20, countTextSize 16 and descent 4
                            // that gives 110 + 8 - 2 = 116.
                            canvas.drawText(text, (float) (left_1 + this.dateBgDrawable.getIntrinsicWidth() / 2), (float) (top_1 + this.dateBgDrawable.getIntrinsicHeight() / 2) + this.countTextSize / 2.0F - this.metrics.descent / 2.0F, (Paint) this.countTextPaint);
                        } else {
                            // An empty month-start cell is a ring: stroke style, a width of 2
                            // scaled by the display metrics, and radius two thirds of pointSize
                            // against half for plain dots.
                            if (e.getBeginOfMonth()) {
                                this.pointPaint.setStyle(Paint.Style.STROKE);
                                DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
                                float value = TypedValue.applyDimension(1, 2, displayMetrics);
                                this.pointPaint.setStrokeWidth(value);
                                canvas.drawCircle(x1, y1, this.pointSize / (float) 3 * (float) 2, this.pointPaint);
                            } else {
                                // Style and stroke are reset because an earlier ring in this same
                                // draw may have left the paint in stroke mode.
                                this.pointPaint.setStyle(Paint.Style.FILL);
                                this.pointPaint.setStrokeWidth(0.0F);
                                canvas.drawCircle(x1, y1, this.pointSize / (float) 2, this.pointPaint);
                            }
                        }
                    }

                    ++y_index;
                }

                // Prints the month number plus a suffix character, centered on x1 by the paint's
                // alignment, 4 scaled units above the bottom padding.
                if (eday.getContainBeginOfMonth()) {
                    canvas.drawText(eday.getMonth() + "月", x1, (float) this.getHeight() - (float) this.getPaddingBottom() - TypedValue.applyDimension(1, 4, this.getContext().getResources().getDisplayMetrics()), this.monthTextPaint);
                }
            }
        } else {
            // No data yet: draw a placeholder grid of 9 columns by 7 rows
            for (int i = 0; i < 9; ++i) {
                // Uses the same x, y, w and h as the data path; w was computed for 9 columns
                // because hc defaults to 9.
                float column = (float) i;
                float columnX = column * w + x;

                for (int row = 0; row < 7; ++row) {
                    this.pointPaint.setStyle(Paint.Style.FILL);
                    this.pointPaint.setStrokeWidth(0.0F);
                    canvas.drawCircle(columnX, (float) row * h + y, this.pointSize / (float) 2, this.pointPaint);
                }
            }

        }
    }

    /**
     * Passes 0 as the default style attribute; no custom attributes are read from attrs here, so
     * all styling comes from the values set below.
     */
    public HeatMapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Paints exist before the size fields are set; the text paints are configured from those
        // fields at the end.
        this.monthTextPaint = new TextPaint(1);
        this.pointPaint = new Paint(1);
        this.countTextPaint = new TextPaint(1);
        this.metrics = new Paint.FontMetrics();
        // Each size and margin is scaled through applyDimension with the current display metrics.
        this.weekTextSize = TypedValue.applyDimension(1, 10, this.getContext().getResources().getDisplayMetrics());
        this.weekTextColor = this.getResources().getColor( /*R.color.green*/ 2131034264, null);
        this.pointSize = TypedValue.applyDimension(1, 4, this.getContext().getResources().getDisplayMetrics());
        this.pointLeftMargin = TypedValue.applyDimension(1, 20, this.getContext().getResources().getDisplayMetrics());
        this.pointTopMargin = TypedValue.applyDimension(1, 16, this.getContext().getResources().getDisplayMetrics());
        this.pointRightMargin = TypedValue.applyDimension(1, 16, this.getContext().getResources().getDisplayMetrics());
        this.pointBottomMargin = TypedValue.applyDimension(1, 20, this.getContext().getResources().getDisplayMetrics());
        this.pointColor = this.getResources().getColor( /*R.color.gray_7D7D7D*/ 2131034263, null);
        this.countTextSize = TypedValue.applyDimension(1, 8, this.getContext().getResources().getDisplayMetrics());
        // Every drawable lookup must succeed; checkNotNull throws if ResourcesCompat returns null,
        // so the drawable fields are non-null once construction finishes.
        Resources res = this.getR();
        Drawable it = ResourcesCompat.getDrawable(res, /*R.drawable.blue_item_indicator*/ 2131165383, null);
        Intrinsics.checkNotNull(it);
        this.dateBgDrawable = it;
        it = ResourcesCompat.getDrawable(this.getR(), /*R.drawable.today_item_indicator*/ 2131165386, null);
        Intrinsics.checkNotNull(it);
        this.todayDrawable = it;
        it = ResourcesCompat.getDrawable(this.getR(), /*R.drawable.mon_item_indicator*/2131165384, null);
        Intrinsics.checkNotNull(it);
        this.monDrawable = it;
        it = ResourcesCompat.getDrawable(this.getR(), /*R.drawable.sun_item_indicator*/ 2131165385, null);
        Intrinsics.checkNotNull(it);
        this.sunDrawable = it;
        this.dateBgColor1 = this.getResources().getColor( /*R.color.color_FC8D86*/ 2131034257, null);
        this.dateBgColor2 = this.getResources().getColor( /*R.color.color_52DFE1*/ 2131034258, null);
        this.dateBgColor3 = this.getResources().getColor( /*R.color.color_5BBDF8*/ 2131034259, null);
        this.dateTextColor1 = this.getResources().getColor( /*R.color.color_BA0A00*/ 2131034260, null);
        this.dateTextColor2 = this.getResources().getColor(2131034261, null);
        this.dateTextColor3 = this.getResources().getColor( /*R.color.color_005799*/ 2131034262, null);
        // Size, center alignment and fake bold are applied before the metrics are read, so metrics
        // reflect countTextSize.
        TextPaint paint = this.countTextPaint;
        paint.setTextSize(this.countTextSize);
        paint = this.countTextPaint;
        paint.setTextAlign(Paint.Align.CENTER);
        paint = this.countTextPaint;
        paint.setFakeBoldText(true);
        paint = this.countTextPaint;
        paint.getFontMetrics(this.metrics);
        // The month paint takes its size, alignment, fake bold and color only here;
        // setMonthTextSize and setMonthTextColor later change the fields but not this paint.
        this.monthTextSize = TypedValue.applyDimension(1, 8, this.getContext().getResources().getDisplayMetrics());
        this.monthTextColor = this.getResources().getColor( /*R.color.green*/ 2131034264, null);
        paint = this.monthTextPaint;
        paint.setTextSize(this.monthTextSize);
        paint = this.monthTextPaint;
        paint.setTextAlign(Paint.Align.CENTER);
        paint = this.monthTextPaint;
        paint.setFakeBoldText(true);
        paint = this.monthTextPaint;
        paint.setColor(this.monthTextColor);
    }

    /**
     * Returns getResources unchanged; used by the drawable lookups above.
     */
    private final Resources getR() {
        return this.getResources();
    }
}
