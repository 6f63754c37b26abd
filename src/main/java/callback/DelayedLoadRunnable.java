package callback;

import app.ui.base.BaseCoverActivity;
import app.ui.base.ImageLoadingFragment;

/**
 * Tries a background load again once the view has been laid out, counting the retry: kind 1 on a
 * cover activity, kind 2 on an image-loading fragment, kind 3 on the profile (its avatar background).
 */
public final class DelayedLoadRunnable implements Runnable {
    public final Object owner;
    public final int radius;
    public final int retryCount;
    public final int kind;

    public DelayedLoadRunnable(Object owner, int radius, int retryCount, int kind) {
        this.owner = owner;
        this.radius = radius;
        this.retryCount = retryCount;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((BaseCoverActivity) owner).loadBackground(radius, retryCount + 1);
        } else if (kind == 3) {
            ((app.home.ProfileFragment) owner).loadAvatar(radius, retryCount + 1);
        } else {
            ((ImageLoadingFragment) owner).loadBackground(radius, retryCount + 1);
        }
    }
}
