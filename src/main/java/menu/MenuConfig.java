package menu;

import java.util.ArrayList;

/**
 * The rows of one group of an action sheet, shown together on one card.
 */
public final class MenuConfig {
    public final ArrayList<MenuItem> items = new ArrayList<>();
}
