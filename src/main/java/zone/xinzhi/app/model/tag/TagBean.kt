/*
 * Models a tag that can hold nested child tags, forming a tree shown as list items. Constructor
 * fields carry the stored data, while parent, expansion, group type and last-child state are extra
 * view fields outside the constructor. copy() rebuilds the child tree, and writeToParcel walks it
 * recursively.
 */
package zone.xinzhi.app.model.tag

import I4.DataItemType
import I4.ListItem

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import group.GroupType
import parcel.ParcelCreator

import java.util.ArrayList

@Keep
data class TagBean constructor(val id:String,
                               var name:String,
                               var content:String,
                               val createTime:Long,
                               val updateTime:Long,
                               var children:ArrayList<TagBean>? = null,
                               val noteCount:Long,
                               var sort:Double,
                               var pin:Boolean,
                               val index:Int,
                               var pinTime:Long?,
                               var parentId:String?) : Parcelable, ListItem {

    override val dataItemType: DataItemType
        get() = DataItemType.Tag

    var parent: TagBean? = null

    var isExpanded = false
    /**
     * Deep-copies the subtree: each child is copied recursively, but parent, isExpanded, groupType
     * and isLastChild start at their defaults in the copy.
     */
    fun copy():TagBean{
        return TagBean(id,name,content,createTime,updateTime,null,noteCount,sort,pin,index,pinTime,parentId).apply {
            if(this@TagBean.children!=null){
                children = ArrayList()
                this@TagBean.children?.forEach {
                    children?.add(it.copy())
                }
            }
        }
    }
    var groupType = GroupType.Normal
    var isLastChild = true
    /**
     * False for both a null and an empty children list.
     */
    val hasChildren: Boolean
        get() {
            children.apply {
                return if (this == null) {
                    false
                } else if (isEmpty()) {
                    false
                } else true
            }
        }
    /**
     * Depends only on parent being set, not on parentId.
     */
    val isChild: Boolean
        get() = parent != null
    val isParent: Boolean
        get() = hasChildren

    // Tags compare by identity; the hash only uses the id.
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * A copy() has the same hash as its source yet is not equal to it, since equals checks
     * identity.
     */
    override fun hashCode(): Int {
        return id.hashCode() * 31
    }

    companion object{
    @JvmField
    val CREATOR = ParcelCreator(14)}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(content)
        out.writeLong(createTime)
        out.writeLong(updateTime)
        // A 0 or 1 marker tells whether children follow; when 1, the size and each child's fields
        // are written recursively.
        if(children == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(children!!.size)
            children?.forEach {
                it.writeToParcel(out,flags)
            }
        }
        out.writeLong(noteCount)
        out.writeDouble(sort)
        out.writeInt(if (pin) 1 else 0)
        out.writeInt(index)
        // pinTime uses the same 0/1 marker before its Long value.
        if(pinTime == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(pinTime!!)
        }
        out.writeString(parentId)
    }
}
