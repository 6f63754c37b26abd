/*
 * Keeps pull-to-refresh usable only while the app bar is fully expanded, for either the highlight
 * page or the storage box page. AppBarLayout reports an offset of 0 when fully expanded and
 * negative values as it collapses, so each call enables the page's swipeRefresh at 0 and disables
 * it otherwise.
 */
package app.home.callback;

import app.ui.base.BaseCoverActivity;
import binding.ReadHighLightBinding;
import binding.ReadStorageBoxBinding;
import com.google.android.material.appbar.AppBarLayout;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import zone.xinzhi.app.home.page.ReadHighLightActivity;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;

/**
 * Maps the app bar's offset to the enabled state of the page's pull-to-refresh. Mode 0 requires a ReadHighLightActivity
 * target. Any other mode requires a ReadStorageBoxActivity target. A mismatched target fails the
 * cast.
 */
public final class ToolbarSwitchListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Cast to the concrete page on every offset change, so its type has to match mode for the
     * listener's whole life.
     */
    public final BaseCoverActivity target;
    public final int mode;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int newValue) {
        // Stays false unless the offset check passes, so any negative offset disables refresh.
        boolean isEnabled = false;

        switch (mode) {
            case 0: {
                ReadHighLightActivity this$0 = (ReadHighLightActivity) target;
                int defaultIndex = ReadHighLightActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewBinding viewBinding = this$0.binding;
                Intrinsics.checkNotNull(viewBinding);
                ReadHighLightBinding binding = (ReadHighLightBinding) viewBinding;
                // Example: an offset of 0 enables refresh, while -1 or -120 disables it.
                if (newValue >= 0) {
                    isEnabled = true;
                }
                binding.swipeRefresh.setEnabled(isEnabled);
                break;
            }

            default: {
                ReadStorageBoxActivity this$0 = (ReadStorageBoxActivity) target;
                int defaultIndex = ReadStorageBoxActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewBinding viewBinding = this$0.binding;
                Intrinsics.checkNotNull(viewBinding);
                ReadStorageBoxBinding readStorageBoxBinding = (ReadStorageBoxBinding) viewBinding;

                // Same threshold as mode 0, applied to this page's swipe refresh.
                if (newValue >= 0) {
                    isEnabled = true;
                }
                // Set on every callback, so refresh comes back as soon as the bar returns to an
                // offset of 0.
                readStorageBoxBinding.swipeRefresh.setEnabled(isEnabled);
                break;
            }

        }
    }

    /**
     * Both values are final, so mode and target cannot change after construction.
     */
    public ToolbarSwitchListener(BaseCoverActivity baseCoverActivity, int n) {
        this.mode = n;
        this.target = baseCoverActivity;
    }
}
