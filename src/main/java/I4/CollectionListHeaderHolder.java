package I4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import paging.LoadState;
import paging.LoadStateHolder;
import recycler.BaseViewHolder;
import zone.xinzhi.app.R;

/**
 * The load-more row at the end of a paged list (rv_item_load_state). It shows the state of its
 * LoadStateHolder; tapping it while more can be loaded, or after a failure, calls onClick. The
 * content lists bind it as an ItemChangeListener, the subscription list as a HomeItemView.
 */
public final class CollectionListHeaderHolder extends BaseViewHolder implements app.content.ui.ItemChangeListener, HomeItemView {
    public final Function1 onClick;
    public final ProgressBar progress;
    public final TextView stateText;
    public LoadState state = LoadState.Ready;

    public CollectionListHeaderHolder(View view, Function1 onClick) {
        super(view);
        this.onClick = onClick;
        this.progress = view.findViewById(R.id.pbLoading);
        this.stateText = view.findViewById(R.id.tvLoadState);
        view.setOnClickListener(v -> {
            if (state == LoadState.Ready || state == LoadState.Error) {
                this.onClick.invoke(v);
            }
        });
    }

    /** The content lists hand their footer over as a ContentItem; it is the same LoadStateHolder. */
    @Override
    public void onItemChanged(app.content.ui.ContentItem item) {
        bind((ListItem) item);
    }

    @Override
    public void bind(ListItem item) {
        state = ((LoadStateHolder) item).state;
        progress.setVisibility(state == LoadState.Loading ? View.VISIBLE : View.GONE);
        switch (state) {
            case Loading:
                stateText.setText(R.string.layout_loading);
                break;
            case NoMoreData:
                stateText.setText("没有更多了");
                break;
            case Error:
                stateText.setText("加载失败，点击重试");
                break;
            default:
                stateText.setText("点击加载更多");
                break;
        }
    }
}
