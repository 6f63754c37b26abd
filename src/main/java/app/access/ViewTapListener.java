package app.access;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * An accessibility action on a view that needs no arguments; returns whether it was handled.
 */
public interface ViewTapListener extends AccessibilityViewCommand {
    boolean onTap(View v);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return onTap(view);
    }
}
