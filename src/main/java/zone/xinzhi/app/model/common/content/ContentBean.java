/*
 * Holds one content entry's fields, exposes them through getters, maps its type strings to a
 * display category through getContentDataItemType, and flattens itself into an Android Parcel.
 * Most fields are fixed at construction. cardContent, tagList and the selection flag can be
 * changed later through setters. writeToParcel writes every field except isSelected in declaration
 * order, with a presence int before each nullable nested list, so anything reading the parcel must
 * take the values in exactly that order.
 */
package zone.xinzhi.app.model.common.content;

import app.content.ui.ContentDataItemType;
import app.content.ui.ContentItem;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel.TypedParcelCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import text.StringUtils;

import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.data.edit.IdeaBean;
import zone.xinzhi.app.home.data.edit.IdeaChildrenBean;
import zone.xinzhi.app.model.tag.TagMiniBean;

@Keep
public final class ContentBean implements ContentItem, Parcelable {

  /**
   * Parcel reading is handed to a shared creator chosen by the integer argument; whatever it reads
   * must match the order writeToParcel writes.
   */
  public static final Parcelable.Creator<ContentBean> CREATOR = new TypedParcelCreator(20);

  private final String id;
  private final String superType;
  private final String noteType;
  private final String itemType;
  private final boolean archived;
  private final boolean autoReParse;
  /**
   * This field is not final and can be replaced through setCardContent, which refuses null as the
   * constructor does, so writeToParcel can take its size without a presence flag.
   */
  private List<IdeaBean> cardContent;
  private final List<String> copyContent;
  private final String coverImg;
  private final long createTime;
  private final String description;
  private final String itemTypeIcon;

  private final String link;
  private final String location;
  private final List<TagMiniBean> originTagList;
  private final double progress;
  private final List<IdeaChildrenBean> quote;
  private final String quoteString;
  private final String status;
  /**
   * This field is not final and may be null; setTagList accepts null, which writeToParcel records
   * as a presence flag of 0.
   */
  private List<TagItemBean> tagList;

  private final String title;
  private final long voiceLength;
  /**
   * Selection state for the UI list; it is not written to the parcel.
   */
  private boolean isSelected;

  public ContentBean(String id,
      String superType,
      String noteType,
      String itemType,
      boolean archived,
      boolean autoReParse,
      List<IdeaBean> cardContent,
      List<String> copyContent,
      String coverImg,
      long createTime,
      String description,
      String itemTypeIcon,

      String link,
      String location,
      List<TagMiniBean> originTagList,
      double progress,
      List<IdeaChildrenBean> quote,
      String quoteString,
      String status,
      List<TagItemBean> tagList,
      String title,
      long voiceLength) {
    // Only these nine parameters are checked; copyContent, coverImg, description, link,
    // originTagList, quote, quoteString and tagList may be null.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(superType, "superType");
    Intrinsics.checkNotNullParameter(noteType, "noteType");
    Intrinsics.checkNotNullParameter(itemType, "itemType");
    Intrinsics.checkNotNullParameter(cardContent, "cardContent");

    Intrinsics.checkNotNullParameter(itemTypeIcon, "itemTypeIcon");
    Intrinsics.checkNotNullParameter(location, "location");
    Intrinsics.checkNotNullParameter(status, "status");
    Intrinsics.checkNotNullParameter(title, "title");
    this.id = id;
    this.superType = superType;
    this.noteType = noteType;
    this.itemType = itemType;
    this.archived = archived;
    this.autoReParse = autoReParse;
    this.cardContent = cardContent;
    this.copyContent = copyContent;
    this.coverImg = coverImg;
    this.createTime = createTime;
    this.description = description;
    this.itemTypeIcon = itemTypeIcon;

    this.link = link;
    this.location = location;
    this.originTagList = originTagList;
    this.progress = progress;
    this.quote = quote;
    this.quoteString = quoteString;
    this.status = status;
    this.tagList = tagList;
    this.title = title;
    this.voiceLength = voiceLength;
  }

  // Default-argument constructor: bit 0x20000 of the mask means quoteString was omitted.
  public ContentBean(
      String id, String superType, String noteType, String itemType, boolean archived, boolean autoReParse,
      List cardContent, List copyContent, String coverImg, long createTime, String description,
      String itemTypeIcon, String link, String location, List originTagList, double progress,
      List quote, String quoteString, String status, List tagList, String title, long voiceLength, int mask,
      DefaultConstructorMarker constructorMarker) {
    // Every argument passes through unchanged except quoteString, and no other bit of the mask is
    // examined. For example, mask 0x20001 still uses the given id but drops quoteString.
    this(id, superType, noteType, itemType, archived, autoReParse, cardContent, copyContent, coverImg, createTime,
        description, itemTypeIcon, link, location, originTagList, progress, quote,
        (mask & 0x20000) != 0 ? null : quoteString, status, tagList, title, voiceLength);
  }

  public static void getNoteType$annotations() {
  }

  public static void getOriginTagList$annotations() {
  }

  public static void isLinkNote$annotations() {
  }

  public static void isSelected$annotations() {
  }

  public static void isTextNote$annotations() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public final boolean getArchived() {
    return this.archived;
  }

  public final boolean getAutoReParse() {
    return this.autoReParse;
  }

  public final List<IdeaBean> getCardContent() {
    return this.cardContent;
  }

  @Override
  public ContentDataItemType getContentDataItemType() {
    if (Intrinsics.areEqual(this.superType, "SUPER_LINK")) return ContentDataItemType.SuperLink;
    if (Intrinsics.areEqual(this.superType, "SUPER_RICH_TEXT")) return ContentDataItemType.SuperRichText;
    // Link and document notes both show as SuperLink when superType has not already decided the
    // category.
    if (Intrinsics.areEqual(this.noteType, "LINK") || Intrinsics.areEqual(this.noteType, "DOCUMENT")) return ContentDataItemType.SuperLink;
    if (Intrinsics.areEqual(this.itemType, "CONTAINER")) return ContentDataItemType.Collection;
    if (StringUtils.isBlank(this.noteType)) return ContentDataItemType.Unknow;
    // Any non-blank noteType not matched above falls back to rich text.
    return ContentDataItemType.SuperRichText;
  }

  public final List<String> getCopyContent() {
    return this.copyContent;
  }

  public final String getCoverImg() {
    return this.coverImg;
  }

  public final long getCreateTime() {
    return this.createTime;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getId() {
    return this.id;
  }

  public final String getItemType() {
    return this.itemType;
  }

  public final String getItemTypeIcon() {
    return this.itemTypeIcon;
  }

  public final String getLink() {
    return this.link;
  }

  public final String getLocation() {
    return this.location;
  }

  public final String getNoteType() {
    return this.noteType;
  }

  public final List<TagMiniBean> getOriginTagList() {
    return this.originTagList;
  }

  public final double getProgress() {
    return this.progress;
  }

  public final List<IdeaChildrenBean> getQuote() {
    return this.quote;
  }

  public final String getQuoteString() {
    return this.quoteString;
  }

  public final String getStatus() {
    return this.status;
  }

  public final String getSuperType() {
    return this.superType;
  }

  public final List<TagItemBean> getTagList() {
    return this.tagList;
  }

  public final String getTitle() {
    return this.title;
  }

  public final long getVoiceLength() {
    return this.voiceLength;
  }

  /**
   * Looks only at superType, so a note whose noteType is LINK but whose superType differs returns
   * false here, even though getContentDataItemType maps it to SuperLink.
   */
  public final boolean isLinkNote() {
    return Intrinsics.areEqual(this.superType, "SUPER_LINK");
  }

  @Override
  public boolean isSelected() {
    return this.isSelected;
  }

  /**
   * Also looks only at superType; getContentDataItemType can still return SuperRichText for other
   * notes through its fallback.
   */
  public final boolean isTextNote() {
    return Intrinsics.areEqual(this.superType, "SUPER_RICH_TEXT");
  }

  /**
   * Rejects null to keep the non-null cardContent that writeToParcel relies on.
   */
  public final void setCardContent(List<IdeaBean> list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    this.cardContent = list;
  }

  public void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  public final void setTagList(List<TagItemBean> list) {
    this.tagList = list;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeString(this.id);
    parcel.writeString(this.superType);
    parcel.writeString(this.noteType);
    parcel.writeString(this.itemType);
    // Booleans are stored as the ints 1 or 0.
    parcel.writeInt(this.archived ? 1 : 0);
    parcel.writeInt(this.autoReParse ? 1 : 0);
    // No presence flag here: the list is non-null by construction, so only its size and then each
    // element are written.
    List<IdeaBean> list = this.cardContent;
    parcel.writeInt(list.size());
    for (IdeaBean ideaBean : list) {
      ideaBean.writeToParcel(parcel, flags);
    }
    // copyContent may be null; Parcel.writeStringList encodes null as a length of -1 rather than
    // through a separate flag.
    parcel.writeStringList(this.copyContent);
    parcel.writeString(this.coverImg);
    parcel.writeLong(this.createTime);
    parcel.writeString(this.description);
    parcel.writeString(this.itemTypeIcon);
    parcel.writeString(this.link);
    parcel.writeString(this.location);
    // Nullable lists use a flag: 0 alone for null, or 1 followed by the size and each element. An
    // empty list therefore writes 1 then 0.
    List<TagMiniBean> originTags = this.originTagList;
    if (originTags == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(originTags.size());
      for (TagMiniBean tagMiniBean : originTags) {
        tagMiniBean.writeToParcel(parcel, flags);
      }
    }
    parcel.writeDouble(this.progress);
    List<IdeaChildrenBean> quotes = this.quote;
    if (quotes == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(quotes.size());
      for (IdeaChildrenBean ideaChildrenBean : quotes) {
        ideaChildrenBean.writeToParcel(parcel, flags);
      }
    }
    // quoteString is written as a plain nullable string, between the quote list and status.
    parcel.writeString(this.quoteString);
    parcel.writeString(this.status);
    List<TagItemBean> tags = this.tagList;
    if (tags == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(tags.size());
      for (TagItemBean tagItemBean : tags) {
        tagItemBean.writeToParcel(parcel, flags);
      }
    }
    parcel.writeString(this.title);
    // voiceLength is the last value written; the isSelected flag never reaches the parcel.
    parcel.writeLong(this.voiceLength);
  }
}
