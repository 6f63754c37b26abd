/*
 * A Parcelable holder for the inputs to creating or editing a text note: origin and target note
 * ids, card content, an optional quote with display flags, and JS callback details. The is/has
 * methods derive the mode from which ids and which quote are present. writeToParcel writes the
 * fields in constructor order, so whatever reads them back must use that same order and the null
 * marker for the card list.
 */
package zone.xinzhi.app.home.view.edit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.TypedParcelCreator;

import app.note.edit.TextNoteParamsCompanion;

import java.util.Iterator;
import java.util.List;

import text.StringUtils;

import zone.xinzhi.app.home.data.edit.IdeaBean;

@Keep
public final class TextNoteParams implements Parcelable {
    private final String containerId;

    private final String jsActionName;
    private final String jsCallbackId;

    private final String noteId;
    private final String originId;
    private final List<IdeaBean> cardContent;
    /**
     * The only mutable field; getHasQuote reflects changes made through setQuoteString.
     */
    private String quoteString;
    private final boolean quoteIsTitle;
    private final boolean quoteShowIcon;
    private final boolean isNewForJsAnnotation;
    public static final TextNoteParamsCompanion Companion = new TextNoteParamsCompanion();
    public static final Parcelable.Creator<TextNoteParams> CREATOR = new TypedParcelCreator(5);

    public TextNoteParams(String originId, List<IdeaBean> cardContent, String noteId, String quoteString, String containerId, boolean quoteShowIcon, boolean quoteIsTitle, boolean isNewForJsAnnotation, String jsCallbackId, String jsActionName) {
        this.originId = originId;
        this.cardContent = cardContent;
        this.noteId = noteId;
        this.quoteString = quoteString;
        this.containerId = containerId;
        this.quoteShowIcon = quoteShowIcon;
        this.quoteIsTitle = quoteIsTitle;
        this.isNewForJsAnnotation = isNewForJsAnnotation;
        this.jsCallbackId = jsCallbackId;
        this.jsActionName = jsActionName;
    }

    public final String getOriginId() {
        return this.originId;
    }

    public final List<IdeaBean> getCardContent() {
        return this.cardContent;
    }

    public final String getNoteId() {
        return this.noteId;
    }

    public final String getQuoteString() {
        return this.quoteString;
    }

    public final void setQuoteString(String quoteString) {
        this.quoteString = quoteString;
    }

    public final String getContainerId() {
        return this.containerId;
    }

    public final boolean getQuoteShowIcon() {
        return this.quoteShowIcon;
    }

    public final boolean getQuoteIsTitle() {
        return this.quoteIsTitle;
    }


    public final boolean isNewForJsAnnotation() {
        return this.isNewForJsAnnotation;
    }

    public final String getJsCallbackId() {
        return this.jsCallbackId;
    }

    public final String getJsActionName() {
        return this.jsActionName;
    }

    /**
     * True only when originId is non-null and not blank per StringUtils.isBlank; a null or blank
     * id gives false.
     */
    public final boolean isEditMode() {
        return !(this.originId == null || StringUtils.isBlank(this.originId));
    }

    /**
     * True when the quote is non-null and not blank, as of the last setQuoteString.
     */
    public final boolean getHasQuote() {
        return !(this.quoteString == null || StringUtils.isBlank(this.quoteString));
    }

    /**
     * The same non-null, non-blank test, applied to noteId.
     */
    public final boolean isForAnotherNote() {
        return !(this.noteId == null || StringUtils.isBlank(this.noteId));
    }

    /**
     * 0 declares that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.originId);
        // A null list is written as a single 0. Otherwise the output is 1, the size, then each
        // bean in order, so a reader can tell null from empty; two beans write 1, 2, bean, bean.
        if (this.cardContent == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.cardContent.size());
            Iterator<IdeaBean> iterator = this.cardContent.iterator();

            while(iterator.hasNext()) {
                IdeaBean bean = iterator.next();
                bean.writeToParcel(out, flags);
            }
        }

        out.writeString(this.noteId);
        out.writeString(this.quoteString);
        out.writeString(this.containerId);
        // Booleans go out as ints, 1 for true and 0 for false.
        out.writeInt(this.quoteShowIcon ? 1 : 0);
        out.writeInt(this.quoteIsTitle ? 1 : 0);
        out.writeInt(this.isNewForJsAnnotation ? 1 : 0);
        out.writeString(this.jsCallbackId);
        out.writeString(this.jsActionName);
    }

}
