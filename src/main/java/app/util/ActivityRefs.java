/*
 * Process-wide static slots through which code reaches a shared collection dialog, list presenter,
 * login dialog, fragments and activities without passing them along. Each field starts null and
 * holds whatever was last assigned to it.
 */
package app.util;

import collection.edit.CollectionEditDialog;
import app.integration.IntegrationFragment;
import app.ui.mail.ScreenCallbacks;
import app.ui.obsidian.ObsidianLoginDialog;
import presenter.ListPresenter;
import zone.xinzhi.app.HomeActivity;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListFragment;
import zone.xinzhi.app.ui.collection.list.CollectionListActivity;

import java.util.ArrayList;

public abstract class ActivityRefs {
    public static final ArrayList pending = new ArrayList(5);
    public static CollectionEditDialog collectionDialog;
    public static ListPresenter listPresenter;
    public static ScreenCallbacks noteSource;
    public static ObsidianLoginDialog editorHandler;
    /**
     * Fully qualified because this CollectionEditDialog is a different class from the imported one
     * typed on collectionDialog.
     */
    public static app.annotation.CollectionEditDialog bridgeClient;
    public static CollectionListActivity collectionActivity;
    public static IntegrationFragment dataStore;
    public static Annotation1stListFragment annotationFragment;
    public static HomeActivity homeActivity;
}
