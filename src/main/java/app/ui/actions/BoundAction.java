package app.ui.actions;

import androidx.core.graphics.Insets;

import app.home.ProfileFragment;
import app.ui.base.BaseCoverActivity;
import app.ui.base.ImageLoadingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run on the main thread after a screen took the status bar height as its top padding: the
 * screen's blurred background depends on its size, so it is drawn again. 5: a cover activity,
 * 6: a tab with a cover image, 21: the profile page (its avatar background).
 */
public final class BoundAction implements Function0<Unit> {
    public final Object owner;
    public final int kind;
    public final Insets insets;

    public BoundAction(Object owner, int kind, Insets insets) {
        this.owner = owner;
        this.kind = kind;
        this.insets = insets;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 5:
                ((BaseCoverActivity) owner).loadBackground(0, 0);
                break;
            case 6:
                ((ImageLoadingFragment) owner).loadBackground(0, 0);
                break;
            default:
                ((ProfileFragment) owner).loadAvatar(0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
