package popup;

import app.camera.ActionMenuBuilder;

import kotlin.jvm.functions.Function0;

import menu.MenuConfig;
import menu.MenuItem;

/**
 * One group of an action sheet being built. The add methods append rows; done/end/endGroup go back
 * to the builder to add another group or show the sheet, and build/create do the same for a menu of
 * a single group.
 */
public final class PopupMenu2 {
    public final ActionMenuBuilder builder;
    public final Object config = new MenuConfig();

    public PopupMenu2(ActionMenuBuilder builder) {
        this.builder = builder;
    }

    private MenuConfig items() {
        return (MenuConfig) config;
    }

    public PopupMenu2 addItem(int iconRes, String title, Function0<?> action) {
        items().items.add(new MenuItem(iconRes, 0, title, "", false, action));
        return this;
    }

    public PopupMenu2 addItem(int iconRes, int titleRes, Function0<?> action) {
        items().items.add(new MenuItem(iconRes, titleRes, "", "", false, action));
        return this;
    }

    /**
     * A row with a label on its right, e.g. the current order of a sort option; labelIcon 0 shows
     * no icon.
     */
    public PopupMenu2 addOption(int iconRes, String title, String label, Function0<?> action) {
        items().items.add(new MenuItem(iconRes, 0, title, label, false, action));
        return this;
    }

    public ActionMenuBuilder done() {
        return builder;
    }

    public ActionMenuBuilder end() {
        return builder;
    }

    public ActionMenuBuilder endGroup() {
        return builder;
    }

    public ActionMenuBuilder build() {
        return builder;
    }

    public ActionMenuBuilder create() {
        return builder;
    }
}
