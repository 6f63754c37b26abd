/*
 * Function1 that turns a tag bean into its display form, the tag name with a "#" prefix; for
 * example, the name work gives "#work". tagBeanFormatter accepts TagItemBean and is what
 * ContentItemViewHolder passes to joinToString. The other two instances accept TagMiniBean and
 * produce the same text.
 */
package app.content.ui;

import support.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.model.tag.TagMiniBean;

public final class TagNameMapper extends Lambda implements Function1 {
    public static final TagNameMapper tagBeanFormatter = new TagNameMapper(0);
    public static final TagNameMapper tagMiniFormatter = new TagNameMapper(1);
    public static final TagNameMapper tagMiniFormatterAlt = new TagNameMapper(2);
    public final int mode;

    public TagNameMapper(int mode) {
        super(1);
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast according to mode, so passing the wrong bean type to an instance
        // throws ClassCastException, and Checks rejects a null argument.
        switch (this.mode) {
            case 0:
                TagItemBean tagItemBean = (TagItemBean) obj;
                Checks.checkNotNullParameter(tagItemBean, "it");
                return "#" + tagItemBean.getName();
            case 1:
                return formatTag((TagMiniBean) obj);
            default:
                return formatTag((TagMiniBean) obj);
        }
    }

    public final CharSequence formatTag(TagMiniBean tagMiniBean) {
        switch (this.mode) {
            case 1:
                Checks.checkNotNullParameter(tagMiniBean, "it");
                return "#" + tagMiniBean.getName();
            default:
                Checks.checkNotNullParameter(tagMiniBean, "it");
                return "#" + tagMiniBean.getName();
        }
    }
}
