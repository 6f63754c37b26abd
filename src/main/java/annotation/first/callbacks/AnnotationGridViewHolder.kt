package annotation.first.callbacks

import android.view.View

/**
 * A row of the annotation list in its card layout (item_annotation_grid); it binds and reacts as
 * the list row does.
 */
class AnnotationGridViewHolder(view: View, options: ActionHost) : AnnotationViewHolder(view, options)
