/*
 * Collects menu groups on a builder and draws them as a bottom sheet built entirely in code.
 * Callers add groups through addGroup or any of its three aliases, fill each group's item list,
 * optionally set layoutRes and layoutBinder, then call show, which hands the builder to a new
 * Sheet. onCreateView walks the groups in the order they were added, drawing one white rounded
 * card per non-empty group and one row per item. A sheet restored from saved state gets an empty
 * builder from the no-argument constructor and closes itself at once.
 */
package app.camera;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.insets.RefreshTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import menu.MenuConfig;
import menu.MenuItem;
import popup.PopupMenu2;

/**
 * Builds the app's action sheet: groups of rows (icon, title, optional label) shown on cards in a
 * bottom sheet, optionally under a header layout bound by layoutBinder(headerView, sheet). Tapping
 * a row closes the sheet and runs its action.
 */
public final class ActionMenuBuilder {
    /**
     * The no-argument Sheet constructor builds its builder with style 3.
     */
    public final int style;
    /**
     * Layout resource for an optional header above the groups; 0 means no header.
     */
    public int layoutRes;
    /**
     * Called with the inflated header view and the Sheet, after the header is added; never called
     * when layoutRes is 0.
     */
    public Function2 layoutBinder;
    /**
     * Groups in insertion order, which is the order their cards appear; each group's config is
     * cast to MenuConfig when drawn.
     */
    public final ArrayList<PopupMenu2> groups = new ArrayList<>();

    public ActionMenuBuilder(int style) {
        this.style = style;
    }

    /**
     * Each call appends a fresh group bound to this builder and returns it for filling; a group
     * left without items gets no card.
     */
    public PopupMenu2 addGroup() {
        PopupMenu2 group = new PopupMenu2(this);
        groups.add(group);
        return group;
    }

    /**
     * Like createMenu and build, this adds a new group rather than returning an existing one, so
     * calling two of them adds two groups.
     */
    public PopupMenu2 newGroup() {
        return addGroup();
    }

    public PopupMenu2 createMenu() {
        return addGroup();
    }

    public PopupMenu2 build() {
        return addGroup();
    }

    public void show(FragmentManager fragmentManager) {
        // Each call shows a separate sheet, tagged ActionMenu, over the same builder.
        new Sheet(this).show(fragmentManager, "ActionMenu");
    }

    /**
     * The bottom sheet showing the builder's groups.
     */
    public static final class Sheet extends RefreshTask {
        private final ActionMenuBuilder builder;

        /**
         * Used when the sheet is recreated; the empty builder it gets is why onCreate closes a
         * restored sheet.
         */
        public Sheet() {
            this(new ActionMenuBuilder(3));
        }

        public Sheet(ActionMenuBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            applyStyle();
            // A restored sheet has none of the groups or actions it was shown with, so it is
            // dismissed instead of showing empty.
            if (savedInstanceState != null) {
                dismiss();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = requireContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // 12 dp padding around the sheet, reused as the gap above each card.
            int pad = dp(context, 12);
            root.setPadding(pad, pad, pad, pad);
            if (builder.layoutRes != 0) {
                View header = inflater.inflate(builder.layoutRes, root, false);
                root.addView(header);
                if (builder.layoutBinder != null) {
                    builder.layoutBinder.invoke(header, this);
                }
            }
            for (PopupMenu2 group : builder.groups) {
                // Every group's config must be a MenuConfig; any other type throws
                // ClassCastException here.
                ArrayList<MenuItem> items = ((MenuConfig) group.config).items;
                // Skipping empty groups also skips their top margin, so they leave no blank gap.
                if (items.isEmpty()) {
                    continue;
                }
                LinearLayout card = new LinearLayout(context);
                card.setOrientation(LinearLayout.VERTICAL);
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                background.setCornerRadius(dp(context, 12));
                card.setBackground(background);
                LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cardParams.topMargin = pad;
                root.addView(card, cardParams);
                for (MenuItem item : items) {
                    card.addView(row(context, item));
                }
            }
            return root;
        }

        private View row(Context context, MenuItem item) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(context, 16);
            row.setPadding(pad, pad, pad, pad);
            // Danger items get red for both the icon tint and the title; all others dark grey.
            int color = item.danger ? Color.parseColor("#E53935") : Color.parseColor("#333333");
            ImageView icon = new ImageView(context);
            // With iconRes 0 the empty ImageView is still added, keeping every title aligned after
            // a 20 dp slot.
            if (item.iconRes != 0) {
                icon.setImageResource(item.iconRes);
                icon.setImageTintList(ColorStateList.valueOf(color));
            }
            row.addView(icon, new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20)));
            TextView title = new TextView(context);
            // A string resource wins over the plain title when both are set.
            if (item.titleRes != 0) {
                title.setText(item.titleRes);
            } else {
                title.setText(item.title);
            }
            title.setTextColor(color);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Zero width with weight 1 lets the title take the remaining space, pushing any label
            // to the row's end.
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            titleParams.leftMargin = dp(context, 12);
            row.addView(title, titleParams);
            if (item.label != null && !item.label.isEmpty()) {
                TextView label = new TextView(context);
                label.setText(item.label);
                label.setTextColor(Color.parseColor("#999999"));
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                row.addView(label);
            }
            row.setOnClickListener(v -> {
                // The sheet closes even for items without an action.
                dismiss();
                Function0<?> action = item.action;
                if (action != null) {
                    action.invoke();
                }
            });
            return row;
        }

        private static int dp(Context context, int value) {
            // Converts dp to pixels for the display density and rounds to the nearest pixel; for
            // example 12 dp at density 2.0 gives 24 px.
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
        }
    }
}
