/*
 * One-argument callback for HomeActivity whose fixed mode picks the action. Modes 2, 4 and any
 * unlisted mode take a Result and, through dispatchAction, register a new handler for success.
 * Mode 2 chains to mode 1, which stores a received User in UserSession. Mode 4 chains to mode 3,
 * which may show an update dialog. Other modes chain to mode 6, which shows a toast, and they also
 * send failures to ActionCallback.showStringAction. Mode 5 opens a NoteEditFragment for a View
 * argument.
 */
package app.home.callbacks;

import android.view.View;

import app.account.login.UserSession;
import app.network.Result;
import app.note.edit.NoteEditFragment;
import app.sink.CallbackLambda;
import app.ui.DialogHelper;
import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import zone.xinzhi.app.HomeActivity;
import zone.xinzhi.app.account.User;
import zone.xinzhi.app.account.UserInfo;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.data.VersionUpdateData;
import zone.xinzhi.app.home.view.edit.TextNoteParams;

// Callbacks used by HomeActivity, selected by mode.
public final class HomeActionHandler extends Lambda implements Function1 {

    public final int mode;
    public final HomeActivity activity;

    public HomeActionHandler(final HomeActivity activity, final int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item) {
        final Unit kotlinUnit = Unit.INSTANCE;
        switch (this.mode) {
            case 1:
                final User user = (User) item;
                Intrinsics.checkNotNullParameter(user, "it");

                // Update cached user data in UserSession
                final UserInfo userInfo = UserSession.getUserInfo();
                // With no cached UserInfo, the received User is dropped rather than a new record
                // being created.
                if (userInfo != null) {
                    userInfo.setUser(user);
                    UserSession.saveUserInfo(userInfo);
                }

                if (!user.isContact()) {
                    int defaultTab = HomeActivity.DEFAULT_TAB;
                }
                break;

            case 2:
                this.dispatchAction((Result) item);
                break;

            case 3:
                final VersionUpdateData versionUpdateData = (VersionUpdateData) item;
                Intrinsics.checkNotNullParameter(versionUpdateData, "it");

                int defaultTab = HomeActivity.DEFAULT_TAB;

                // When needUpdate is false, nothing is shown.
                if (versionUpdateData.needUpdate()) {
                    final String title = versionUpdateData.getTitle();
                    final String desc = versionUpdateData.getDesc();
                    final String agree = activity.getString(2131820644);
                    Intrinsics.checkNotNullExpressionValue(agree, "getString(...)");
                    // Passes two callbacks: ActionCallback.dismissAction and a CallbackLambda that
                    // carries versionUpdateData.
                    DialogHelper.showConfirmDialog(
                            activity,
                            title,
                            desc,
                            agree,
                            false,
                            ActionCallback.dismissAction,
                            new CallbackLambda(activity, 2, versionUpdateData)
                    );
                }
                break;

            case 4:
                this.dispatchAction((Result) item);
                break;

            case 5:
                final View view = (View) item;
                Intrinsics.checkNotNullParameter(view, "it");

                final TextNoteParams params = new TextNoteParams(
                        null, null, null, null, null, false, false, false, null, null
                );
                final NoteEditFragment noteEditFragment = new NoteEditFragment(params);
                // Tagged with HomeActivity's simple class name, obtained through Kotlin
                // reflection.
                noteEditFragment.show(
                        activity.getSupportFragmentManager(),
                        Reflection.getOrCreateKotlinClass(HomeActivity.class).getSimpleName()
                );
                break;

            case 6:
                final ReadDocItem readDocItem = (ReadDocItem) item;
                Intrinsics.checkNotNullParameter(readDocItem, "it");
                final ToastHelper instance = ToastHelper.INSTANCE;
                // The toast text is fixed; the ReadDocItem is only null-checked.
                final String message = activity.getString(2131820941);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                ToastHelper.showToastWithIcon(-1, message, -1);
                break;

            default:
                this.dispatchAction((Result) item);
                break;
        }
        return kotlinUnit;
    }

    /**
     * Only the default branch registers a failure handler, so a failed Result in mode 2 or 4 is
     * not acted on here.
     */
    public final void dispatchAction(final Result result) {
        switch (this.mode) {
            case 2:
                // Mode 2 success values are cast to User by the mode-1 handler.
                result.handleSuccess(new HomeActionHandler(activity, 1));
                break;
            case 4:
                // Mode 4 success values go to mode 3 and must be VersionUpdateData.
                result.handleSuccess(new HomeActionHandler(activity, 3));
                break;
            default:
                // Reached by mode 0 and by any mode not listed in dispatchAction.
                result.handleSuccess(new HomeActionHandler(activity, 6));
                result.handleFailure(ActionCallback.showStringAction);
                break;
        }
    }
}
