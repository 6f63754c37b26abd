package navigation

import android.content.Context
import android.content.Intent
import zone.xinzhi.app.model.annotation.AnnotationListItemBean
import zone.xinzhi.app.model.collection.list.MiniCollectionBean
import zone.xinzhi.app.ui.annotation.second.Annotation2stListActivity
import zone.xinzhi.app.ui.collection.detail.CollectionDetailActivity

/**
 * Opens one document's highlights and thoughts. Annotation2ndListFragment reads the bean from the
 * extra named after the bean's class and closes the screen when it is missing.
 */
fun openAnnotationDetail(context: Context, bean: AnnotationListItemBean) {
    val intent = Intent(context, Annotation2stListActivity::class.java)
        .putExtra(AnnotationListItemBean::class.qualifiedName, bean)
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Opens a collection's contents; CollectionDetailFragment reads the "collection" extra. */
fun openCollectionDetail(context: Context, bean: MiniCollectionBean) {
    val intent = Intent(context, CollectionDetailActivity::class.java).putExtra("collection", bean)
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
