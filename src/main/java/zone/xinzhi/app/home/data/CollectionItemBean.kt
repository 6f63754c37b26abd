package zone.xinzhi.app.home.data

import androidx.annotation.Keep
import zone.xinzhi.app.model.collection.list.MiniCollectionBean

@Keep
data class CollectionItemBean(
    val title: String,
    val coverImg: String,
    val id: String,
    val pin: Boolean,
    val mainColor: String,
    val description: String,
) {
    /**
     * Arguments are positional, so they must follow MiniCollectionBean's parameter order; the
     * second is always 0 and the collection counts as the user's own.
     */
    fun toMini(): MiniCollectionBean = MiniCollectionBean(
        id,
        0,
        title,
        mainColor,
        description,
        coverImg,
        true
    )
}
