/*
 * Contract between a content list and its host: selection and popup menu events go out, and view
 * holders, item count and whether selection is allowed come back.
 */
package app.content.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.PopupMenu;

import zone.xinzhi.app.model.common.content.ContentBean;

public interface ContentActionListener {
    void onSelectionChanged(ContentBean contentBean);

    void onMenuItemClick(int menuItemId, ContentBean contentBean);

    void onViewBound(View itemView);

    boolean canSelect();

    void onMenuCreate(PopupMenu popupHolder, ContentBean contentBean);

    RecyclerView.ViewHolder createViewHolder(View view);

    int getItemCount();
}
