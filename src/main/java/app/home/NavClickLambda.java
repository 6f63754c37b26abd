/*
 * Pairs a ProfileFragment with a kind so one class can serve as several Kotlin function callbacks.
 * invoke casts its argument to View, forwards it to handleClick, which shows the chosen dialog,
 * and returns Unit.
 */
package app.home;

import android.view.View;

import app.contact.ui.CopyFragment;
import app.contact.ui.GoFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.integration.IntegrationFragment;

import reflect.internal.LambdaBase;

import checks.NullChecks;

/**
 * One-argument click callback. Kind 0 opens GoFragment, kind 1 opens CopyFragment, and any other
 * kind opens the integration dialog, each on the fragment's child fragment manager.
 */
public final class NavClickLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final ProfileFragment fragment;

    public NavClickLambda(ProfileFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Each branch checks the view first, then shows its dialog with an empty tag on the fragment's
     * child fragment manager, so this fragment owns the dialog.
     */
    public final void handleClick(View it) {
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter(it, "it");
                new GoFragment().show(this.fragment.getChildFragmentManager(), "");
                break;
            case 1:
                NullChecks.checkNotNullParameter(it, "it");
                new CopyFragment().show(this.fragment.getChildFragmentManager(), "");
                break;
            default:
                NullChecks.checkNotNullParameter(it, "it");
                new IntegrationFragment().show(this.fragment.getChildFragmentManager(), "");
                break;
        }
    }

    @Override // functions.Action1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleClick((View) obj);
                return unit;
            case 1:
                handleClick((View) obj);
                return unit;
            default:
                handleClick((View) obj);
                return unit;
        }
    }
}
