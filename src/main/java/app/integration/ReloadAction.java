/*
 * A callback that takes a platform string and reloads the integration list, the same way for each
 * of its three types; the string is only checked for null. The separate types let the adapter hold
 * distinct bind, settings and unbind handlers.
 */
package app.integration;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

public final class ReloadAction extends LambdaBase implements Function1 {
    public final int type;

    public final IntegrationFragment owner;

    public ReloadAction(IntegrationFragment owner, int type) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit it = Unit.INSTANCE;
        switch (type) {
            case 0:
                handleString((String) p1);
                return it;
            case 1:
                handleString((String) p1);
                return it;
            default:
                handleString((String) p1);
                return it;
        }
    }

    public final void handleString(String it) {
        int k = type;
        IntegrationFragment owner = this.owner;
        switch (k) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                int flag = IntegrationFragment.DEFAULT_FLAG;
                // Each call schedules a fresh load through reloadList.
                owner.reloadList();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(it, "it");
                int flag = IntegrationFragment.DEFAULT_FLAG;
                owner.reloadList();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                int flag = IntegrationFragment.DEFAULT_FLAG;
                owner.reloadList();
                break;
            }
        }
    }
}
