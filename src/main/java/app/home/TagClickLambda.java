package app.home;

import android.view.View;

import core.UnitValue;

import functions.Action1;

import reflect.internal.LambdaBase;

import navigation.Navigator;

import router.UrlRouter;

import runtime.NullChecks;

import app.ui.ToastHelper;

import java.util.LinkedList;

/**
 * Four shared click callbacks. Kinds 0 and 1 both open the tagList route with the same arguments,
 * and kinds 2 and above show the default toast. The clicked view is null-checked but otherwise
 * unused.
 */
public final class TagClickLambda extends LambdaBase implements Action1 {
    public static final TagClickLambda first = new TagClickLambda(0);
    public static final TagClickLambda second = new TagClickLambda(1);
    public static final TagClickLambda third = new TagClickLambda(2);
    public static final TagClickLambda fourth = new TagClickLambda(3);
    public final int kind;

    public TagClickLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    public final void handleClick(View it) {
        switch (this.kind) {
            case 0: {
                NullChecks.checkNotNullParameter(it, "it");
                LinkedList stack = Navigator.stack;
                UrlRouter.openWithDefaults(new UrlRouter("nl://tagList"), null, 3);
                break;
            }
            case 1: {
                NullChecks.checkNotNullParameter(it, "it");
                LinkedList stack = Navigator.stack;
                UrlRouter.openWithDefaults(new UrlRouter("nl://tagList"), null, 3);
                break;
            }
            case 2:
                NullChecks.checkNotNullParameter(it, "it");
                ToastHelper.INSTANCE.showDefault();
                break;
            default:
                NullChecks.checkNotNullParameter(it, "it");
                ToastHelper.INSTANCE.showDefault();
                break;
        }
    }

    @Override // functions.Action1
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                handleClick((View) obj);
                return unit;
            case 1:
                handleClick((View) obj);
                return unit;
            case 2:
                handleClick((View) obj);
                return unit;
            default:
                handleClick((View) obj);
                return unit;
        }
    }
}
