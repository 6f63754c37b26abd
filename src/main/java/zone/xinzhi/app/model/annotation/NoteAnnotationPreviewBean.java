/*
 * Holds a read-only preview of one note's annotations: the note's identity and metadata, two tag
 * lists, and three lists of SimpleTextNoteDetailBean items (all, highlight, thought), each paired
 * with its own count. Every value is set in the constructor and exposed only through getters, with
 * no setters. The counts are stored as given and never compared with the list sizes, so a count
 * and its list can disagree.
 */
package zone.xinzhi.app.model.annotation;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import java.util.List;

import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.model.tag.TagMiniBean;

@Keep
public final class NoteAnnotationPreviewBean {
    /**
     * Items for the "all" group; its count lives separately in allCount.
     */
    private final List<SimpleTextNoteDetailBean> allList;
    private final int allCount;
    private final boolean archived;
    private final String author;
    private final boolean autoReParse;
    private final String id;
    private final List<SimpleTextNoteDetailBean> highlightList;
    private final int highlightCount;
    private final String link;
    private final String location;
    private final boolean oneself;
    private final List<TagItemBean> tag;
    private final List<TagMiniBean> tagList;
    private final String title;
    private final List<SimpleTextNoteDetailBean> thoughtList;
    private final int thoughtCount;

    public static void getTag$annotations() {
    }

    /**
     * A null id, title, tag, tagList or item list throws NullPointerException. author, link and
     * location are not checked and may be null, so their getters can return null.
     */
    public NoteAnnotationPreviewBean(String id, String title, String author, String link, boolean archived, boolean autoReParse, String location, List<TagItemBean> tag, List<TagMiniBean> tagList, boolean oneself, int allCount, int highlightCount, int thoughtCount, List<SimpleTextNoteDetailBean> allList, List<SimpleTextNoteDetailBean> highlightList, List<SimpleTextNoteDetailBean> thoughtList) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(tagList, "tagList");
        Intrinsics.checkNotNullParameter(allList, "allList");
        Intrinsics.checkNotNullParameter(highlightList, "highlightList");
        Intrinsics.checkNotNullParameter(thoughtList, "thoughtList");
        this.id = id;
        this.title = title;
        this.author = author;
        this.link = link;
        this.archived = archived;
        this.autoReParse = autoReParse;
        this.location = location;
        this.tag = tag;
        this.tagList = tagList;
        this.oneself = oneself;
        this.allCount = allCount;
        this.highlightCount = highlightCount;
        this.thoughtCount = thoughtCount;
        this.allList = allList;
        this.highlightList = highlightList;
        this.thoughtList = thoughtList;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getLink() {
        return this.link;
    }

    public final boolean getArchived() {
        return this.archived;
    }

    public final boolean getAutoReParse() {
        return this.autoReParse;
    }

    public final String getLocation() {
        return this.location;
    }

    /**
     * Returns the TagItemBean list. It is kept alongside the TagMiniBean tagList, and the
     * constructor sets the two independently, so nothing keeps them in step.
     */
    public final List<TagItemBean> getTag() {
        return this.tag;
    }

    public final List<TagMiniBean> getTagList() {
        return this.tagList;
    }

    public final boolean getOneself() {
        return this.oneself;
    }

    /**
     * Returns the stored number, not allList.size(). For example, a bean built with allCount 40
     * and a 10-item allList still reports 40.
     */
    public final int getAllCount() {
        return this.allCount;
    }

    public final int getHighlightCount() {
        return this.highlightCount;
    }

    public final int getThoughtCount() {
        return this.thoughtCount;
    }

    public final List<SimpleTextNoteDetailBean> getAllList() {
        return this.allList;
    }

    public final List<SimpleTextNoteDetailBean> getHighlightList() {
        return this.highlightList;
    }

    public final List<SimpleTextNoteDetailBean> getThoughtList() {
        return this.thoughtList;
    }
}
