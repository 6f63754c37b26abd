/*
 * Moves a view vertically in step with the keyboard inset animation, setting its translation part
 * of the way from hiddenOffset to 0.
 */
package app.insets;

import android.view.View;
import android.view.WindowInsets;

import com.google.android.material.animation.AnimationUtils;

import view.walk.J0_2;
import view.walk.x0_2;

import java.util.List;

public final class ImeTranslationHelper {
    public final View view;
    public final int[] location = new int[2];
    public int hiddenOffset;
    public int shownOffset;
    public WindowInsets windowInsets;

    public ImeTranslationHelper(View view) {
        this.view = view;
    }

    /**
     * AnimationUtils.lerp interpolates linearly from hiddenOffset to 0, so hiddenOffset 300 with
     * value 0.25 gives a translationY of 225.
     */
    public final void applyImeTranslation(J0_2 windowInsetsCompat, List list) {

        // 遍历传入的 List 集合
        for (x0_2 animation : (List<x0_2>) list) {
            // 如果类型掩码包含 IME（即 8），说明有 IME 动画
            if ((animation.a.c() & 8) != 0) {
                // 1. 【核心计算】计算位移量
                // 以 hiddenOffset 为起点，按动画当前进度计算
                float offset = AnimationUtils.lerp(hiddenOffset, 0, animation.a.b());

                // 2. 【立即生效】手动设置 View 的 translationY
                // 【立即生效】设置这个视图上下位移的距离
                view.setTranslationY(offset);
                // Stops at the first matching animation, so later entries in the list are never
                // applied.
                break;
            }
        }
    }

}
