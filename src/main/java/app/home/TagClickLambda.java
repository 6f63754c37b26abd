/*
 * Click callback with four shared instances. first and second open the tag list route through
 * RouteNavigator, while third and fourth show ToastHelper's default message. invoke casts its
 * argument to View, passes it to handleClick and returns Unit.
 */
package app.home;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;


import routing.RouteNavigator;

import checks.NullChecks;

import app.ui.ToastHelper;

import java.util.LinkedList;

public final class TagClickLambda extends LambdaBase implements Function1 {
    /**
     * An instance holds only its kind, with no fragment or view, so one shared object per kind can
     * serve every caller.
     */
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
                // Kinds 0 and 1 build the same route and call navigate with the same arguments, so
                // these two instances behave identically.
                RouteNavigator.navigate(new RouteNavigator("nl://tagList"), null, 3);
                break;
            }
            case 1: {
                NullChecks.checkNotNullParameter(it, "it");
                RouteNavigator.navigate(new RouteNavigator("nl://tagList"), null, 3);
                break;
            }
            case 2:
                NullChecks.checkNotNullParameter(it, "it");
                // Kind 2 and every other kind only show the default message, with no navigation.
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
        Unit unit = Unit.INSTANCE;
        // A non-View argument throws ClassCastException at the cast in every branch.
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
