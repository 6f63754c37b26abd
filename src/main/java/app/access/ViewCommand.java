package app.access;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Performs an accessibility action on a view in place of the default handling.
 */
public interface ViewCommand extends AccessibilityViewCommand {
}
