package presenter;

import android.content.Context;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import app.net.api.IntegrationApi;
import app.network.Hosts;
import app.network.MainApiClient;
import app.util.ActivityRefs;

import base.BaseBindingFragment;

import binding.IntegrationBinding;

import kotlin.jvm.functions.Function1;

import zone.xinzhi.app.R;
import zone.xinzhi.app.base.ui.WebActivity;

/**
 * The Notion connect sheet. "Authorize" opens the authorisation page in WebActivity; when the page
 * comes back to exampleapp://integration/notion/finished, IntegrationWebViewClient runs
 * Q_2(this, 20), which starts the first sync and reports the binding here. While its view exists
 * the sheet is registered in ActivityRefs.listPresenter.
 */
public final class ListPresenter extends BaseBindingFragment<IntegrationBinding> {
    public static final String AUTHORIZE_URL = "https://www.app.example/integration/notion/authorize";

    public final IntegrationApi api = (IntegrationApi) MainApiClient.INSTANCE.create(IntegrationApi.class);
    /** Told the platform ("NOTION") once the integration is bound; null when the sheet was re-created. */
    public final Function1 listener;

    public ListPresenter() {
        this(null);
    }

    public ListPresenter(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding() {
        return IntegrationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated() {
        IntegrationBinding views = (IntegrationBinding) binding;
        views.tvTitle.setText(R.string.integration_notion_title);
        views.tvDesc.setText(R.string.integration_notion_desc);
        views.etInput.setVisibility(android.view.View.GONE);
        views.tvAction.setText(R.string.integration_notion_authorize);
        views.ivClose.setOnClickListener(v -> dismiss());
        views.tvAction.setOnClickListener(v -> authorize());
        ActivityRefs.listPresenter = this;
    }

    private void authorize() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", Hosts.resolve(AUTHORIZE_URL));
        intent.putExtra("title", getString(R.string.integration_notion_title));
        context.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        if (ActivityRefs.listPresenter == this) {
            ActivityRefs.listPresenter = null;
        }
        super.onDestroyView();
    }
}
