package flomo;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.dispatch.DispatchTask;
import app.net.api.IntegrationApi;
import app.network.MainApiClient;
import app.result.ResultExtensionsKt;
import app.ui.ToastHelper;

import base.BaseBindingFragment;

import binding.IntegrationBinding;

import kotlin.jvm.functions.Function1;

import zone.xinzhi.app.R;

/**
 * The Flomo connect sheet: the user pastes the Flomo API address and binds. The bind and the first
 * sync run in DispatchTask kind 17; FlomoBindCallback reports the outcome back here.
 */
public final class FlomoLoginDialog extends BaseBindingFragment<IntegrationBinding> {
    public final IntegrationApi api = (IntegrationApi) MainApiClient.INSTANCE.create(IntegrationApi.class);
    /** Told the platform ("FLOMO") once the integration is bound; null when the sheet was re-created. */
    public final Function1 listener;

    public FlomoLoginDialog() {
        this(null);
    }

    public FlomoLoginDialog(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding() {
        return IntegrationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated() {
        IntegrationBinding views = (IntegrationBinding) binding;
        views.tvTitle.setText(R.string.integration_flomo_title);
        views.tvDesc.setText(R.string.integration_flomo_desc);
        views.tvAction.setText(R.string.integration_bind);
        views.ivClose.setOnClickListener(v -> dismiss());
        views.tvAction.setOnClickListener(this::bind);
    }

    private void bind(View view) {
        String flomoApi = ((IntegrationBinding) binding).etInput.getText().toString().trim();
        if (flomoApi.isEmpty()) {
            ToastHelper.showWarningText("请填写 Flomo API");
            return;
        }
        ResultExtensionsKt.runOnIo(new DispatchTask(this, 17, flomoApi));
    }
}
