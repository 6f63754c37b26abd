package menu;

import kotlin.jvm.functions.Function0;

/**
 * One row of an action sheet: an icon, a title (a string resource when titleRes is not 0, else
 * title), an optional label on the right, red text when danger is set, and the action run after
 * the sheet closes.
 */
public final class MenuItem {
    public final int iconRes;
    public final int titleRes;
    public final String title;
    public final String label;
    public final boolean danger;
    public final Function0<?> action;

    public MenuItem(int iconRes, int titleRes, String title, String label, boolean danger, Function0<?> action) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.title = title;
        this.label = label;
        this.danger = danger;
        this.action = action;
    }
}
