/*
 * Item callback passed to NoteItemAdapter by SubSourceDetailFragment. Kinds 0 and 1 do the same
 * thing: they require a non-null item and start the fragment's BoundTask(…, 24) load again through
 * runOnIo. The item is not used beyond that check, and the call returns Unit.
 */
package app.subsource;

import kotlin.Unit;

import support.RuntimeHelpers;

import androidx.lifecycle.BoundTask;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import app.result.ResultExtensionsKt;

import zone.xinzhi.app.model.sub.SubSourceItemBean;

public final class SubSourceItemCallback extends LambdaBase implements Function1 {
    public final int kind;
    public final SubSourceDetailFragment owner;

    public SubSourceItemCallback(SubSourceDetailFragment subSourceDetailFragment, int kind) {
        // Passes 1 to LambdaBase, matching the one-argument Function1.
        super(1);
        this.kind = kind;
        this.owner = subSourceDetailFragment;
    }

    @Override // functions.Action1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                SubSourceItemBean it = (SubSourceItemBean) obj;
                // The nested switch tests the same kind as the outer one; every combination runs
                // identical code.
                switch (this.kind) {
                    case 0:
                        // A null item fails this check before any reload starts.
                        RuntimeHelpers.checkNotNullParameter(it, "it");
                        SubSourceDetailFragment subSourceDetailFragment = this.owner;
                        // getClass() dereferences owner, so a null owner fails before the task is
                        // built.
                        subSourceDetailFragment.getClass();
                        // A new task instance is built for each invocation, so every callback
                        // schedules its own load.
                        ResultExtensionsKt.runOnIo(new BoundTask(subSourceDetailFragment, 24));
                        break;
                    default:
                        RuntimeHelpers.checkNotNullParameter(it, "it");
                        SubSourceDetailFragment subSourceDetailFragment2 = this.owner;
                        subSourceDetailFragment2.getClass();
                        ResultExtensionsKt.runOnIo(new BoundTask(subSourceDetailFragment2, 24));
                        break;
                }
                return unit;
            default:
                SubSourceItemBean it2 = (SubSourceItemBean) obj;
                switch (this.kind) {
                    case 0:
                        RuntimeHelpers.checkNotNullParameter(it2, "it");
                        SubSourceDetailFragment subSourceDetailFragment3 = this.owner;
                        subSourceDetailFragment3.getClass();
                        ResultExtensionsKt.runOnIo(new BoundTask(subSourceDetailFragment3, 24));
                        break;
                    default:
                        RuntimeHelpers.checkNotNullParameter(it2, "it");
                        SubSourceDetailFragment subSourceDetailFragment4 = this.owner;
                        subSourceDetailFragment4.getClass();
                        ResultExtensionsKt.runOnIo(new BoundTask(subSourceDetailFragment4, 24));
                        break;
                }
                return unit;
        }
    }
}
