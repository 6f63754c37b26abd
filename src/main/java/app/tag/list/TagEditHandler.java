/*
 * Serves two tag row actions chosen by kind. Kind 0 reacts to a view click by opening the tag in
 * READ mode through ViewUtils.openTag, using the bean's id and name. Any other kind receives a new
 * name and passes it to a TagListTask of kind 3 run through runOnIo.
 */
package app.tag.list;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;
import app.result.ResultExtensionsKt;
import util.ViewUtils;

import zone.xinzhi.app.model.common.HomeTabBgType;

public final class TagEditHandler extends LambdaBase implements Function1 {
    public final int kind;
    public final TagViewHolder owner;

    public TagEditHandler(TagViewHolder owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // functions.Action1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;

        TagViewHolder tagViewHolder = this.owner;
        
        switch (kind) {
            case 0:
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The context comes from the holder's base view, not from the clicked view, which
                // is only checked for null.
                Context context = tagViewHolder.base.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ViewUtils.openTag(context, tagViewHolder.getBean().getId(), tagViewHolder.getBean().getName(), HomeTabBgType.READ);
                return unit;

            default:
                String newName = (String) obj;
                Intrinsics.checkNotNullParameter(newName, "newName");
                ResultExtensionsKt.runOnIo(new TagListTask(tagViewHolder, 3, newName));
                return unit;
        }
    }
}
