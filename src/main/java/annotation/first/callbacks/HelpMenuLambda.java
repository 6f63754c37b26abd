package annotation.first.callbacks;

import android.content.Context;

import app.network.Hosts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import search.SearchCompanion;
import views.ViewFinder;

/**
 * The "help" entry of the annotation list menu: opens the help page in the in-app browser.
 */
public final class HelpMenuLambda implements Function0<Unit> {
    public static final HelpMenuLambda INSTANCE = new HelpMenuLambda();

    private HelpMenuLambda() {
    }

    @Override
    public Unit invoke() {
        Context context = ViewFinder.appContext;
        if (context != null) {
            SearchCompanion.openUrl(context, Hosts.resolve("https://help.example/"), context.getString(2131820673));
        }
        return Unit.INSTANCE;
    }
}
