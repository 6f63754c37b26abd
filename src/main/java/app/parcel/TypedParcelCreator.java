/*
 * Rebuilds app data objects from a Parcel for Android's Parcelable machinery, with one creator
 * instance per type. The int kind chosen at construction picks a branch in createFromParcel, which
 * reads fields in a fixed order and passes them to that type's constructor. It also picks a
 * matching branch in newArray, which allocates a typed array. Nested objects are read through
 * other types' CREATOR objects, so a single read can descend through several types. Each branch
 * must read exactly what the type wrote, in the same order, or every later read on the parcel is
 * shifted.
 */
package app.parcel;

import app.action.ParcelUtils;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import zone.xinzhi.app.home.data.SimpleTextNoteDetailBean;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.data.edit.IdeaBean;
import zone.xinzhi.app.home.data.edit.IdeaChildrenBean;
import zone.xinzhi.app.home.view.edit.TextNoteParams;
import zone.xinzhi.app.model.annotation.AnnotationListItemBean;
import zone.xinzhi.app.model.collection.detail.CollectionDetailBean;
import zone.xinzhi.app.model.collection.edit.CheckCollectionNameResultBean;
import zone.xinzhi.app.model.collection.edit.CollectionCreateBean;
import zone.xinzhi.app.model.collection.edit.CollectionEditBean;
import zone.xinzhi.app.model.collection.edit.MoveToCollectionParamBean;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.collection.list.CollectionPinBean;
import zone.xinzhi.app.model.collection.list.CollectionSortBean;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;
import zone.xinzhi.app.model.common.IdNameBean;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.Sort;
import zone.xinzhi.app.model.common.SortBy;
import zone.xinzhi.app.model.common.content.ContentBean;
import zone.xinzhi.app.model.common.content.NoteExportParamBean;
import zone.xinzhi.app.model.cos.UploadTokenBean;
import zone.xinzhi.app.model.font_config.DownloadState;
import zone.xinzhi.app.model.font_config.XzFont;
import zone.xinzhi.app.model.font_config.XzFontType;
import zone.xinzhi.app.model.integration.IntegrationBean;
import zone.xinzhi.app.model.integration.IntegrationFlomoParamBean;
import zone.xinzhi.app.model.integration.IntegrationItemBean;
import zone.xinzhi.app.model.integration.IntegrationPlatformParamBean;
import zone.xinzhi.app.model.tag.TagMiniBean;

/**
 * Kinds 0 through 28 each map to one type; any other value falls to the default branch, which
 * yields IntegrationPlatformParamBean in both methods.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    // Selects which parcelable type this creator produces.
    public final int kind;

    /**
     * Kind is set only here, so an instance always produces the same type; for example,
     * ReaderParams.CREATOR is built with 0.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Every branch first rejects a null parcel via checkNotNullParameter, which throws before
        // any read. Java evaluates constructor arguments left to right, so readX calls written
        // inline in an argument list are part of the read order, just like the separate locals
        // before them.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Matches ReaderParams.writeToParcel: id, link, archived as an int where any
                // nonzero value means true, the tag count, the tags, then position, which is read
                // last inside the constructor call.
                String readerId = parcel.readString();
                String readerLink = parcel.readString();
                boolean readerArchived = parcel.readInt() != 0;
                int readerTagCount = parcel.readInt();
                ArrayList readerTags = new ArrayList(readerTagCount);
                int readerTagIndex = 0;
                // The loop ends when the index returned by ParcelUtils.addFromParcel equals the
                // count, so it depends on that helper adding one element and returning the
                // advanced index. A count of 0 reads no tags and leaves an empty list.
                while (readerTagIndex != readerTagCount) {
                    readerTagIndex = ParcelUtils.addFromParcel(TagItemBean.CREATOR, parcel, readerTags, readerTagIndex, 1);
                }
                return new ReaderParams(readerId, readerLink, readerArchived, readerTags, parcel.readString());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads a SimpleTextNoteDetailBean. Required lists such as this IdeaBean list
                // start directly with their count and have no presence marker, unlike the optional
                // list further down.
                int noteIdeaCount = parcel.readInt();
                ArrayList noteIdeas = new ArrayList(noteIdeaCount);
                int noteIdeaIndex = 0;
                while (noteIdeaIndex != noteIdeaCount) {
                    noteIdeaIndex = ParcelUtils.addFromParcel(IdeaBean.CREATOR, parcel, noteIdeas, noteIdeaIndex, 1);
                }
                ArrayList<String> noteStringList = parcel.createStringArrayList();
                String noteFirstText = parcel.readString();
                String noteSecondText = parcel.readString();
                int noteTagCount = parcel.readInt();
                ArrayList noteTags = new ArrayList(noteTagCount);
                int noteTagIndex = 0;
                while (noteTagIndex != noteTagCount) {
                    noteTagIndex = ParcelUtils.addFromParcel(TagMiniBean.CREATOR, parcel, noteTags, noteTagIndex, 1);
                }
                String noteThirdText = parcel.readString();
                ArrayList noteExtraIdeas;
                // A leading int marks whether the optional list exists. A 0 gives null and reads
                // nothing more; otherwise a count and that many elements follow, so 1, 2, idea,
                // idea yields a two-item list.
                if (parcel.readInt() == 0) {
                    noteExtraIdeas = null;
                } else {
                    int noteExtraIdeaCount = parcel.readInt();
                    noteExtraIdeas = new ArrayList(noteExtraIdeaCount);
                    int noteExtraIdeaIndex = 0;
                    while (noteExtraIdeaIndex != noteExtraIdeaCount) {
                        noteExtraIdeaIndex = ParcelUtils.addFromParcel(IdeaBean.CREATOR, parcel, noteExtraIdeas, noteExtraIdeaIndex, 1);
                    }
                }
                // After the optional list come a flag, a string, a flag, a string and a long, in
                // that order; each flag is an int where nonzero means true.
                boolean noteFirstFlag = parcel.readInt() != 0;
                String noteFourthText = parcel.readString();
                boolean noteSecondFlag = parcel.readInt() != 0;
                String noteFifthText = parcel.readString();
                long noteLong = parcel.readLong();
                // The second TagMiniBean list is required, so its count is read straight away with
                // no presence marker before it.
                int noteSecondTagCount = parcel.readInt();
                ArrayList noteSecondTags = new ArrayList(noteSecondTagCount);
                int noteSecondTagIndex = 0;
                while (noteSecondTagIndex != noteSecondTagCount) {
                    noteSecondTagIndex = ParcelUtils.addFromParcel(TagMiniBean.CREATOR, parcel, noteSecondTags, noteSecondTagIndex, 1);
                }
                return new SimpleTextNoteDetailBean(noteIdeas, noteStringList, noteFirstText, noteSecondText, noteTags, noteThirdText, noteExtraIdeas, noteFirstFlag, noteFourthText, noteSecondFlag, noteFifthText, noteLong, noteSecondTags);
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // TagItemBean reads two strings, an int flag where nonzero is true, and a double,
                // in argument order.
                return new TagItemBean(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readDouble());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String ideaFirstText = parcel.readString();
                String ideaSecondText = parcel.readString();
                // IdeaBean reads two strings and a required IdeaChildrenBean list, then a trailing
                // string inside the constructor call.
                int ideaChildCount = parcel.readInt();
                ArrayList ideaChildren = new ArrayList(ideaChildCount);
                int ideaChildIndex = 0;
                while (ideaChildIndex != ideaChildCount) {
                    ideaChildIndex = ParcelUtils.addFromParcel(IdeaChildrenBean.CREATOR, parcel, ideaChildren, ideaChildIndex, 1);
                }
                return new IdeaBean(ideaFirstText, ideaSecondText, ideaChildren, parcel.readString());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String childFirstText = parcel.readString();
                String childSecondText = parcel.readString();
                boolean childFlag = parcel.readInt() != 0;
                String childThirdText = parcel.readString();
                ArrayList childNested;
                // IdeaChildrenBean may hold an optional list of further IdeaChildrenBean read
                // through IdeaChildrenBean.CREATOR, so nested children are read depth-first. A 0
                // marker at any level ends that branch of the tree.
                if (parcel.readInt() == 0) {
                    childNested = null;
                } else {
                    int childNestedCount = parcel.readInt();
                    childNested = new ArrayList(childNestedCount);
                    int childNestedIndex = 0;
                    while (childNestedIndex != childNestedCount) {
                        childNestedIndex = ParcelUtils.addFromParcel(IdeaChildrenBean.CREATOR, parcel, childNested, childNestedIndex, 1);
                    }
                }
                return new IdeaChildrenBean(childFirstText, childSecondText, childFlag, childThirdText, childNested, parcel.readString());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String paramsText = parcel.readString();
                ArrayList paramsIdeas;
                // TextNoteParams uses the optional-list encoding for its IdeaBean list. The
                // remaining eight values are read inline: three strings, three int flags and two
                // strings.
                if (parcel.readInt() == 0) {
                    paramsIdeas = null;
                } else {
                    int paramsIdeaCount = parcel.readInt();
                    paramsIdeas = new ArrayList(paramsIdeaCount);
                    int paramsIdeaIndex = 0;
                    while (paramsIdeaIndex != paramsIdeaCount) {
                        paramsIdeaIndex = ParcelUtils.addFromParcel(IdeaBean.CREATOR, parcel, paramsIdeas, paramsIdeaIndex, 1);
                    }
                }
                return new TextNoteParams(paramsText, paramsIdeas, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // AnnotationListItemBean reads a string, a string, an int, a string list, a long
                // and a flag, inline in argument order.
                return new AnnotationListItemBean(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.createStringArrayList(), parcel.readLong(), parcel.readInt() != 0);
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A full PageData is read first through PageData.CREATOR, so its whole encoding
                // comes before the collection fields. Seventeen more values follow, the last five
                // read inline in the constructor call.
                PageData pageData = (PageData) PageData.CREATOR.createFromParcel(parcel);
                int detailInt = parcel.readInt();
                String detailFirstText = parcel.readString();
                long detailFirstLong = parcel.readLong();
                String detailSecondText = parcel.readString();
                String detailThirdText = parcel.readString();
                String detailFourthText = parcel.readString();
                boolean detailFirstFlag = parcel.readInt() != 0;
                double detailDouble = parcel.readDouble();
                String detailFifthText = parcel.readString();
                String detailSixthText = parcel.readString();
                boolean detailSecondFlag = parcel.readInt() != 0;
                long detailSecondLong = parcel.readLong();
                return new CollectionDetailBean(pageData, detailInt, detailFirstText, detailFirstLong, detailSecondText, detailThirdText, detailFourthText, detailFirstFlag, detailDouble, detailFifthText, detailSixthText, detailSecondFlag, detailSecondLong, parcel.readString(), parcel.readInt() != 0, parcel.createStringArrayList(), parcel.readString(), parcel.readString());
            // Cases 8 through 16 are flat. Each reads only strings, ints, doubles, longs, int
            // flags and string lists, inline and in constructor argument order, with no nested
            // objects.
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CheckCollectionNameResultBean(parcel.readInt() != 0, parcel.readString());
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CollectionCreateBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CollectionEditBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new MoveToCollectionParamBean(parcel.createStringArrayList(), parcel.readString());
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // CollectionListItemBean reads a string, an int, a double, four strings, a flag
                // and two longs.
                return new CollectionListItemBean(parcel.readString(), parcel.readInt(), parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readLong());
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CollectionPinBean(parcel.readString(), parcel.readInt() != 0);
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CollectionSortBean(parcel.readString(), parcel.readDouble());
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // MiniCollectionBean reads a string, an int, four strings, then a flag.
                return new MiniCollectionBean(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new IdNameBean(parcel.readString(), parcel.readString());
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Unlike the other lists, items are read with readParcelable, so each element
                // carries its own class name and is resolved with PageData's class loader. This
                // loop advances its own index by one. A long, a flag and two ints follow the
                // items.
                int pageItemCount = parcel.readInt();
                ArrayList pageItems = new ArrayList(pageItemCount);
                for (int pageItemIndex = 0; pageItemIndex != pageItemCount; pageItemIndex++) {
                    pageItems.add(parcel.readParcelable(PageData.class.getClassLoader()));
                }
                return new PageData(pageItems, parcel.readLong(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt());
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Enums are read as their constant name. Enum.valueOf throws
                // IllegalArgumentException for a name that is not a constant of that type, and
                // NullPointerException for a null string.
                return Sort.valueOf(parcel.readString());
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return SortBy.valueOf(parcel.readString());
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String contentFirstText = parcel.readString();
                String contentSecondText = parcel.readString();
                String contentThirdText = parcel.readString();
                String contentFourthText = parcel.readString();
                boolean contentFirstFlag = parcel.readInt() != 0;
                boolean contentSecondFlag = parcel.readInt() != 0;
                // ContentBean's IdeaBean list is required and has no presence marker. The
                // TagMiniBean, IdeaChildrenBean and TagItemBean lists that follow are each
                // optional and carry one.
                int contentIdeaCount = parcel.readInt();
                ArrayList contentIdeas = new ArrayList(contentIdeaCount);
                int contentIdeaIndex = 0;
                while (contentIdeaIndex != contentIdeaCount) {
                    contentIdeaIndex = ParcelUtils.addFromParcel(IdeaBean.CREATOR, parcel, contentIdeas, contentIdeaIndex, 1);
                }
                ArrayList<String> contentStringList = parcel.createStringArrayList();
                String contentFifthText = parcel.readString();
                long contentFirstLong = parcel.readLong();
                String contentSixthText = parcel.readString();
                String contentSeventhText = parcel.readString();
                String contentEighthText = parcel.readString();
                String contentNinthText = parcel.readString();
                ArrayList contentMiniTags;
                if (parcel.readInt() == 0) {
                    contentMiniTags = null;
                } else {
                    int contentMiniTagCount = parcel.readInt();
                    contentMiniTags = new ArrayList(contentMiniTagCount);
                    int contentMiniTagIndex = 0;
                    while (contentMiniTagIndex != contentMiniTagCount) {
                        contentMiniTagIndex = ParcelUtils.addFromParcel(TagMiniBean.CREATOR, parcel, contentMiniTags, contentMiniTagIndex, 1);
                    }
                }
                // The double sits between the optional TagMiniBean and IdeaChildrenBean lists, so
                // it is read only after the first list, or its 0 marker, has been consumed.
                double contentDouble = parcel.readDouble();
                ArrayList contentChildren;
                if (parcel.readInt() == 0) {
                    contentChildren = null;
                } else {
                    int contentChildCount = parcel.readInt();
                    contentChildren = new ArrayList(contentChildCount);
                    int contentChildIndex = 0;
                    while (contentChildIndex != contentChildCount) {
                        contentChildIndex = ParcelUtils.addFromParcel(IdeaChildrenBean.CREATOR, parcel, contentChildren, contentChildIndex, 1);
                    }
                }
                String contentTenthText = parcel.readString();
                String contentEleventhText = parcel.readString();
                ArrayList contentTags;
                if (parcel.readInt() == 0) {
                    contentTags = null;
                } else {
                    int contentTagCount = parcel.readInt();
                    contentTags = new ArrayList(contentTagCount);
                    int contentTagIndex = 0;
                    while (contentTagIndex != contentTagCount) {
                        contentTagIndex = ParcelUtils.addFromParcel(TagItemBean.CREATOR, parcel, contentTags, contentTagIndex, 1);
                    }
                }
                // The final string and long are read inline as the last two of the 22 constructor
                // arguments.
                return new ContentBean(contentFirstText, contentSecondText, contentThirdText, contentFourthText, contentFirstFlag, contentSecondFlag, contentIdeas, contentStringList, contentFifthText, contentFirstLong, contentSixthText, contentSeventhText, contentEighthText, contentNinthText, contentMiniTags, contentDouble, contentChildren, contentTenthText, contentEleventhText, contentTags, parcel.readString(), parcel.readLong());
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // NoteExportParamBean reads a string, a string list, then a string.
                return new NoteExportParamBean(parcel.readString(), parcel.createStringArrayList(), parcel.readString());
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // UploadTokenBean reads a long, three strings, a long, then two strings.
                return new UploadTokenBean(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString());
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same name-based enum read as Sort, with the same valueOf failures.
                return DownloadState.valueOf(parcel.readString());
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // DownloadState and XzFontType are decoded inline through their CREATOR objects
                // between the other fields, so each enum's encoding sits at that exact position in
                // the stream.
                return new XzFont(parcel.readString(), parcel.readString(), DownloadState.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString(), XzFontType.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString());
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return XzFontType.valueOf(parcel.readString());
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String integrationFirstText = parcel.readString();
                // IntegrationBean reads a string, an int and a string, then two required
                // IntegrationItemBean lists back to back, each starting with its count.
                int integrationInt = parcel.readInt();
                String integrationSecondText = parcel.readString();
                int integrationFirstCount = parcel.readInt();
                ArrayList integrationFirstItems = new ArrayList(integrationFirstCount);
                int integrationFirstIndex = 0;
                while (integrationFirstIndex != integrationFirstCount) {
                    integrationFirstIndex = ParcelUtils.addFromParcel(IntegrationItemBean.CREATOR, parcel, integrationFirstItems, integrationFirstIndex, 1);
                }
                int integrationSecondCount = parcel.readInt();
                ArrayList integrationSecondItems = new ArrayList(integrationSecondCount);
                int integrationSecondIndex = 0;
                while (integrationSecondIndex != integrationSecondCount) {
                    integrationSecondIndex = ParcelUtils.addFromParcel(IntegrationItemBean.CREATOR, parcel, integrationSecondItems, integrationSecondIndex, 1);
                }
                return new IntegrationBean(integrationFirstText, integrationInt, integrationSecondText, integrationFirstItems, integrationSecondItems);
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new IntegrationFlomoParamBean(parcel.readString());
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The nullable Boolean and Integer each start with a presence int. A 0 means null
                // and consumes only that marker; otherwise the next int is the value. For example,
                // 1, 0 gives Boolean.FALSE, and 0 alone gives null.
                return new IntegrationItemBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            default:
                // Any kind outside 0 to 28 lands here and reads one string into an
                // IntegrationPlatformParamBean.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new IntegrationPlatformParamBean(parcel.readString());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Allocates an array of size null slots whose element type matches what createFromParcel
        // builds for the same kind. Both switches must keep the same kind-to-type mapping.
        switch (this.kind) {
            case 0:
                return new ReaderParams[size];
            case 1:
                return new SimpleTextNoteDetailBean[size];
            case 2:
                return new TagItemBean[size];
            case 3:
                return new IdeaBean[size];
            case 4:
                return new IdeaChildrenBean[size];
            case 5:
                return new TextNoteParams[size];
            case 6:
                return new AnnotationListItemBean[size];
            case 7:
                return new CollectionDetailBean[size];
            case 8:
                return new CheckCollectionNameResultBean[size];
            case 9:
                return new CollectionCreateBean[size];
            case 10:
                return new CollectionEditBean[size];
            case 11:
                return new MoveToCollectionParamBean[size];
            case 12:
                return new CollectionListItemBean[size];
            case 13:
                return new CollectionPinBean[size];
            case 14:
                return new CollectionSortBean[size];
            case 15:
                return new MiniCollectionBean[size];
            case 16:
                return new IdNameBean[size];
            case 17:
                return new PageData[size];
            case 18:
                return new Sort[size];
            case 19:
                return new SortBy[size];
            case 20:
                return new ContentBean[size];
            case 21:
                return new NoteExportParamBean[size];
            case 22:
                return new UploadTokenBean[size];
            case 23:
                return new DownloadState[size];
            case 24:
                return new XzFont[size];
            case 25:
                return new XzFontType[size];
            case 26:
                return new IntegrationBean[size];
            case 27:
                return new IntegrationFlomoParamBean[size];
            case 28:
                return new IntegrationItemBean[size];
            // Mirrors the default of createFromParcel, so unknown kinds stay consistent between
            // the two methods.
            default:
                return new IntegrationPlatformParamBean[size];
        }
    }
}
