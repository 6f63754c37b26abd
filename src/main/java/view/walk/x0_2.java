package view.walk;

import androidx.core.view.WindowInsetsAnimationCompat;

/**
 * One running window-insets animation; {@link #a} reads its type mask (c) and its interpolated
 * fraction (b).
 */
public final class x0_2 {
    public final Impl a;

    public x0_2(WindowInsetsAnimationCompat animation) {
        this.a = new Impl(animation);
    }

    public static final class Impl {
        public final WindowInsetsAnimationCompat animation;

        Impl(WindowInsetsAnimationCompat animation) {
            this.animation = animation;
        }

        /** The inset types animated, e.g. 8 for the IME. */
        public int c() {
            return animation.getTypeMask();
        }

        /** Progress from 0 to 1, after the interpolator. */
        public float b() {
            return animation.getInterpolatedFraction();
        }
    }
}
