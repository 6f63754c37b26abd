/*
 * Builds the palette once in the constructor and keeps it for getSwatches. A histogram indexed by
 * 15-bit colour counts the pixels, and any colour a filter rejects is zeroed out. The colours that
 * survive either become one swatch each or are grouped into boxes. Each Box is a range of one
 * shared colors array that split reorders in place, so the boxes never overlap and together cover
 * every kept colour. Each final box becomes a swatch coloured by its population-weighted mean, and
 * that mean is filtered again.
 */
package palette;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Reduces the pixels of a bitmap to at most maxColors swatches: colours are cut to 5 bits a
 * channel, counted, filtered, and when more remain than wanted the colour space is split by
 * median cut along its longest side.
 */
public final class ColorQuantizer {
    private final List<Swatch> swatches = new ArrayList<>();

    public ColorQuantizer(int[] pixels, int maxColors, Filter[] filters) {
        // Each index packs 5 bits each of red, green and blue, 2^15 entries in all; for example,
        // opaque pure red quantizes to 31 << 10 = 31744.
        int[] histogram = new int[1 << 15];
        for (int pixel : pixels) {
            histogram[quantize(pixel)]++;
        }
        float[] hsl = new float[3];
        int distinct = 0;
        for (int color = 0; color < histogram.length; color++) {
            if (histogram[color] > 0) {
                ColorUtils.colorToHSL(expand(color), hsl);
                // Zeroing a rejected colour's count makes the collection pass below skip it, so
                // distinct ends up equal to the number of nonzero entries left.
                if (!allowed(filters, expand(color), hsl)) {
                    histogram[color] = 0;
                } else {
                    distinct++;
                }
            }
        }
        int[] colors = new int[distinct];
        int n = 0;
        for (int color = 0; color < histogram.length; color++) {
            if (histogram[color] > 0) {
                colors[n++] = color;
            }
        }
        // With few enough colours, each one becomes a swatch carrying its pixel count, and no
        // boxes are made.
        if (distinct <= maxColors) {
            for (int color : colors) {
                swatches.add(new Swatch(expand(color), histogram[color]));
            }
            return;
        }
        // Orders boxes by volume, counted in 5-bit cells, largest first, so the widest box is
        // split next.
        PriorityQueue<Box> queue = new PriorityQueue<>((a, b) -> b.volume() - a.volume());
        queue.add(new Box(colors, histogram, 0, distinct - 1));
        while (queue.size() < maxColors) {
            Box box = queue.poll();
            // Splitting stops once the largest box holds a single colour. That box is put back so
            // it still yields a swatch, and the palette may then have fewer than maxColors
            // swatches.
            if (box == null || box.lower >= box.upper) {
                if (box != null) {
                    queue.add(box);
                }
                break;
            }
            Box[] halves = box.split();
            queue.add(halves[0]);
            queue.add(halves[1]);
        }
        for (Box box : queue) {
            Swatch swatch = box.average();
            ColorUtils.colorToHSL(swatch.rgb, hsl);
            // A box's mean can fall outside the filters even when every member passed them, so
            // averaged swatches are checked again and may be dropped.
            if (allowed(filters, swatch.rgb, hsl)) {
                swatches.add(swatch);
            }
        }
    }

    public List<Swatch> getSwatches() {
        return swatches;
    }

    private static boolean allowed(Filter[] filters, int rgb, float[] hsl) {
        if (filters != null) {
            for (Filter filter : filters) {
                if (!filter.isAllowed(rgb, hsl)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Keeps the top 5 bits of each channel; alpha is ignored.
     */
    private static int quantize(int argb) {
        return ((Color.red(argb) >> 3) << 10) | ((Color.green(argb) >> 3) << 5) | (Color.blue(argb) >> 3);
    }

    private static int red(int c) {
        return (c >> 10) & 31;
    }

    private static int green(int c) {
        return (c >> 5) & 31;
    }

    private static int blue(int c) {
        return c & 31;
    }

    /**
     * Widens each 5-bit channel back to 8 bits with zero low bits, so 31 becomes 248.
     */
    private static int expand(int c) {
        return Color.rgb(red(c) << 3, green(c) << 3, blue(c) << 3);
    }

    private static final class Box {
        final int[] colors;
        final int[] histogram;
        final int lower;
        final int upper;
        /**
         * The bounds start inverted, minimums at 31 and maximums at 0, so the first colour in the
         * range sets both.
         */
        int minR = 31, maxR, minG = 31, maxG, minB = 31, maxB;

        Box(int[] colors, int[] histogram, int lower, int upper) {
            this.colors = colors;
            this.histogram = histogram;
            this.lower = lower;
            this.upper = upper;
            for (int i = lower; i <= upper; i++) {
                int c = colors[i];
                minR = Math.min(minR, red(c));
                maxR = Math.max(maxR, red(c));
                minG = Math.min(minG, green(c));
                maxG = Math.max(maxG, green(c));
                minB = Math.min(minB, blue(c));
                maxB = Math.max(maxB, blue(c));
            }
        }

        int volume() {
            // A box of one colour has volume 1; one spanning red 0 to 31 and blue 0 to 1 with a
            // single green value has 32 * 1 * 2 = 64.
            return (maxR - minR + 1) * (maxG - minG + 1) * (maxB - minB + 1);
        }

        Box[] split() {
            int dr = maxR - minR, dg = maxG - minG, db = maxB - minB;
            // Picks the channel with the widest range, preferring red and then green on ties; the
            // shift is that channel's bit offset in the packed colour.
            final int shift = dr >= dg && dr >= db ? 10 : (dg >= db ? 5 : 0);
            Integer[] part = new Integer[upper - lower + 1];
            for (int i = lower; i <= upper; i++) {
                part[i - lower] = colors[i];
            }
            Arrays.sort(part, (a, b) -> ((a >> shift) & 31) - ((b >> shift) & 31));
            int total = 0;
            for (int i = 0; i < part.length; i++) {
                colors[lower + i] = part[i];
                total += histogram[part[i]];
            }
            int half = total / 2;
            int count = 0;
            int splitAt = lower;
            // Walks to the first colour where the running count reaches half the pixels, stopping
            // before upper so the second half keeps at least one colour. Example: counts 1, 1, 10
            // give a total of 12 and a half of 6; the running count never reaches 6 before upper,
            // so splitAt lands on the second colour and the halves hold two colours and one.
            for (int i = lower; i < upper; i++) {
                count += histogram[colors[i]];
                splitAt = i;
                if (count >= half) {
                    break;
                }
            }
            return new Box[]{new Box(colors, histogram, lower, splitAt), new Box(colors, histogram, splitAt + 1, upper)};
        }

        Swatch average() {
            long r = 0, g = 0, b = 0;
            int population = 0;
            for (int i = lower; i <= upper; i++) {
                int c = colors[i];
                int count = histogram[c];
                population += count;
                r += (long) red(c) * count;
                g += (long) green(c) * count;
                b += (long) blue(c) * count;
            }
            // population is above zero because every colour in a box has a nonzero count; the
            // 5-bit means are widened back to 8 bits by shifting left 3.
            int rgb = Color.rgb((int) (r / population) << 3, (int) (g / population) << 3, (int) (b / population) << 3);
            return new Swatch(rgb, population);
        }
    }
}
