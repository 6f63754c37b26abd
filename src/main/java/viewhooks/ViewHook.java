package viewhooks;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run once a sheet's root view is attached to its window: asks for the window insets again, so
 * the padding the dialog's insets listener sets reaches the freshly attached content.
 */
public final class ViewHook implements Function1<View, Unit> {
    public final View root;

    public ViewHook(View root) {
        this.root = root;
    }

    @Override
    public Unit invoke(View view) {
        ViewCompat.requestApplyInsets(root);
        return Unit.INSTANCE;
    }
}
