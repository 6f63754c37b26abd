/*
 * Same collection card fragment, inflated from a different layout resource.
 */
package zone.xinzhi.app.ui.collection.module;

public final class CollectionModuleFragmentForReadIdea extends CollectionModuleFragment {
    public CollectionModuleFragmentForReadIdea() {
        super(2131427424);
    }
}
