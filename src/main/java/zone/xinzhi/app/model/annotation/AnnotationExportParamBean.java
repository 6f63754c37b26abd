/*
 * Holds the parameters of an annotation export request: an output format, the ids to export, a
 * sort direction and a sort key. All four are checked for null and never reassigned. To export a
 * single item, callers can use the single-id constructor, which wraps the id in a one-element list
 * and delegates to the list constructor.
 */
package zone.xinzhi.app.model.annotation;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.collections.ArraysKt;

@Keep
public final class AnnotationExportParamBean {
    private final String format;
    private final List<String> idList;
    private final String sort;
    private final String sortBy;

    /**
     * A null argument throws NullPointerException. The elements of idList are not checked, and an
     * empty list is accepted.
     */
    public AnnotationExportParamBean(String format, List<String> idList, String sort, String sortBy) {
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(idList, "idList");
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        this.format = format;
        this.idList = idList;
        this.sort = sort;
        this.sortBy = sortBy;
    }

    public final String getFormat() {
        return this.format;
    }

    public final List<String> getIdList() {
        return this.idList;
    }

    public final String getSort() {
        return this.sort;
    }

    public final String getSortBy() {
        return this.sortBy;
    }

    public AnnotationExportParamBean(String format, String id, String sort, String sortBy) {
        // The id goes into a fixed-size list backed by a one-element array, so "a1" gives idList
        // ["a1"]. This constructor's own null checks run only after delegation.
        this(format, ArraysKt.asList(new String[]{id}), sort, sortBy);
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
    }
}
