/*
 * Wraps one TagBean as a one-argument Kotlin function that tells whether another tag has the same
 * id. This lets it be handed to TagListPredicate for removeIf calls on the pinned list.
 */
package app.tag.list;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import zone.xinzhi.app.model.tag.TagBean;

public final class TagBeanMatcher extends Lambda implements Function1 {
    public final int index;
    public final TagBean tag;

    /**
     * Every index branch performs the same comparison, so the result depends only on the two ids.
     * Intrinsics.areEqual treats two null ids as equal and a null against a non-null id as
     * unequal.
     */
    public final Boolean matchesTag(TagBean tagBean) {
        switch (this.index) {
            case 0:
                return Intrinsics.areEqual(tagBean.getId(), this.tag.getId());
            case 1:
                return Intrinsics.areEqual(tagBean.getId(), this.tag.getId());
            case 2:
                return Intrinsics.areEqual(tagBean.getId(), this.tag.getId());
            case 3:
                return Intrinsics.areEqual(tagBean.getId(), this.tag.getId());
            case 4:
                return Intrinsics.areEqual(tagBean.getId(), this.tag.getId());
            default:
                return Intrinsics.areEqual(tagBean.getId(), this.tag.getId());
        }
    }

    public TagBeanMatcher(int i, TagBean tagBean) {
        super(1);
        this.index = i;
        this.tag = tagBean;
    }

    /**
     * The argument is cast to TagBean, so any other type throws ClassCastException. A null
     * argument fails inside matchesTag at getId.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return matchesTag((TagBean) obj);
            case 1:
                return matchesTag((TagBean) obj);
            case 2:
                return matchesTag((TagBean) obj);
            case 3:
                return matchesTag((TagBean) obj);
            case 4:
                return matchesTag((TagBean) obj);
            default:
                return matchesTag((TagBean) obj);
        }
    }
}
