package app.ui.grid;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import binding.DialogLoginBinding;

import kotlin.jvm.functions.Function0;

import zone.xinzhi.app.R;

/**
 * The dialog shown while a shared link is saved (HomeActivity) or, on the login screen, asking the
 * user to log in first. It opens in its loading state ("importing"); callers then show the
 * outcome. A task left in pendingTask runs once the dialog is dismissed
 * (after a save: the tag picker for the saved item).
 */
public final class LoginDialog extends Dialog {
    /** Read by screens that touch this class before use; no kinds beyond the one dialog. */
    public static final int mode = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Function0 pendingTask;
    private final DialogLoginBinding binding;

    public LoginDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setText(R.string.importing);
        setOnDismissListener(dialog -> {
            handler.removeCallbacksAndMessages(null);
            Function0 task = pendingTask;
            pendingTask = null;
            if (task != null) {
                task.invoke();
            }
        });
    }

    public DialogLoginBinding getBinding() {
        return binding;
    }

    /**
     * Ends the loading state once the save has an outcome (saved or not): any running animation
     * stops, so the caller can show the result in its place.
     */
    public void showLoading(boolean saved) {
        binding.animationView.cancelAnimation();
        binding.animationView.setRepeatCount(0);
    }
}
