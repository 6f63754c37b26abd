/*
 * Runs one tag request for a holder, chosen by kind: 0 deletes the tag, 1 pins it, and any other
 * kind unpins it. Each response passes through toDataResult and unwrapOnView. The returned flag is
 * then posted to the holder's handler inside a PinResultNotifier or a PinStatusAction. Nothing is
 * posted when unwrapOnView yields null.
 */
package app.tag.list;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import reflect.internal.LambdaBase;
import app.result.ResultExtensionsKt;

import zone.xinzhi.app.model.tag.TagPinParamBean;

public final class TagPinAction extends LambdaBase implements Function0 {
    public final int kind;
    public final TagViewHolder owner;

    public TagPinAction(TagViewHolder owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final void togglePin() {
        boolean notEmpty;
        TagViewHolder tagViewHolder = this.owner;

        switch (this.kind) {
            
            case 0:
                // The position is read before the request, so the later removal uses the row this
                // holder showed when the delete started.
                int position = tagViewHolder.getPosition();
                String id = tagViewHolder.getBean().getId();
                
                // The delete's result is unwrapped against base.root, while pin and unpin use the
                // holder's view.
                Object obj = ResultExtensionsKt.unwrapOnView(ResultExtensionsKt.toDataResult(tagViewHolder.tagService.deleteTag(id)), tagViewHolder.base.root);

                if (obj != null) {
                    notEmpty = ((Boolean) obj).booleanValue();
                    
                    PinResultNotifier pinResultNotifier = new PinResultNotifier(notEmpty, tagViewHolder, position);

                    ResultExtensionsKt.postToHandler(tagViewHolder, pinResultNotifier);
                }
                return;
            case 1:
                Object obj2 = ResultExtensionsKt.unwrapOnView(ResultExtensionsKt.toDataResult(tagViewHolder.tagService.pinTag(new TagPinParamBean(tagViewHolder.getBean().getId(), true))), tagViewHolder.view);

                if (obj2 != null) {
                    notEmpty = ((Boolean) obj2).booleanValue();
                    
                    // Kind 0 of PinStatusAction is the pin outcome; kind 1 below is the unpin
                    // outcome.
                    PinStatusAction pinStatusAction = new PinStatusAction(notEmpty, tagViewHolder, 0);

                    ResultExtensionsKt.postToHandler(tagViewHolder, pinStatusAction);
                }
                return;
            default:
                Object obj3 = ResultExtensionsKt.unwrapOnView(ResultExtensionsKt.toDataResult(tagViewHolder.tagService.pinTag(new TagPinParamBean(tagViewHolder.getBean().getId(), false))), tagViewHolder.view);

                if (obj3 != null) {
                    notEmpty = ((Boolean) obj3).booleanValue();
                    
                    PinStatusAction pinStatusAction2 = new PinStatusAction(notEmpty, tagViewHolder, 1);

                    ResultExtensionsKt.postToHandler(tagViewHolder, pinStatusAction2);
                }
                return;
        }
    }

    @Override // functions.Action0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        
        switch (kind) {
            case 0:
                togglePin();
                return unit;
            case 1:
                togglePin();
                return unit;
            default:
                togglePin();
                return unit;
        }
    }
}
