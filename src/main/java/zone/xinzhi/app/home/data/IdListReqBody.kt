/*
 * Holds a mutable list of note ids for a request.
 */
package zone.xinzhi.app.home.data

import androidx.annotation.Keep

@Keep
data class IdListReqBody(
    val noteIdList: MutableList<String>
){
    /**
     * Wraps one id in a new one-element mutable list.
     */
    constructor(id: String) : this(mutableListOf(id))
}
