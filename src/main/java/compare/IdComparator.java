package compare;

import java.util.Comparator;

import zone.xinzhi.app.model.tag.TagBean;

/**
 * Orders tags as the list shows them: the higher sort value first. The kind number only tells
 * the call sites apart.
 */
public final class IdComparator implements Comparator<TagBean> {
    public final int kind;

    public IdComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(TagBean first, TagBean second) {
        return Double.compare(second.getSort(), first.getSort());
    }
}
