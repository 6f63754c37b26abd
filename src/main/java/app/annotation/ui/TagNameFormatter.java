/*
 * Formats a tag for display by prefixing '#' to its name; AnnotationNoteViewHolder.bind passes the
 * shared INSTANCE as the transform when joining a note's tags.
 */
package app.annotation.ui;

import app.action.ParcelUtils;

import S2.v_2;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import zone.xinzhi.app.model.tag.TagMiniBean;

public final class TagNameFormatter extends LambdaBase implements Function1 {
    public static final TagNameFormatter INSTANCE = new TagNameFormatter(1);

    public TagNameFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object it) {
        TagMiniBean tagMiniBean = (TagMiniBean) it;
        v_2.r(tagMiniBean, "it");
        return ParcelUtils.concat("#", tagMiniBean.getName());
    }
}
