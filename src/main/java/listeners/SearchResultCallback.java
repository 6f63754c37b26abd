/*
 * Each instance is one step in handling the search screen's results, and kind chooses the step. A
 * step of kind 1, 3 or 5 unwraps a Result by handing its handleSuccess a fresh callback of the
 * next kind. That even step then updates the views of the activity's SearchBinding. Kind 2 fills
 * the history chips and the note-type row, kind 4 empties the history, and every other kind, 6
 * included, shows a page of documents. Both kinds of chip call back into activity.search.
 * showResults reads the activity's pageIndex and keywordChanged to decide whether to replace the
 * list or append to it.
 */
package listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.ReadDocAdapter;
import app.network.Result;
import app.ui.ToastHelper;
import binding.SearchBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.data.SearchHistoryData;
import zone.xinzhi.app.home.data.SearchHistoryRecord;
import zone.xinzhi.app.home.data.SearchNoteType;
import zone.xinzhi.app.home.page.SearchActivity;

/**
 * Results of the search screen's calls, by kind. The odd kinds take the Result and hand a success
 * to the next even kind: 1/2 the history and note types shown on open, 3/4 clearing the history,
 * 5/6 one page of search results.
 */
public final class SearchResultCallback implements Function1<Object, Unit> {
    public final SearchActivity activity;
    public final int kind;

    public SearchResultCallback(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // The cast of value follows the kind, so each kind must get the matching value: a Result
        // for 1, 3 and 5, SearchHistoryData for 2, and a ReadDocItem list for the rest. Kind 4
        // ignores its value.
        switch (kind) {
            case 1:
            case 3:
            case 5:
                ((Result) value).handleSuccess(new SearchResultCallback(activity, kind + 1));
                break;
            case 2:
                showHistory((SearchHistoryData) value);
                break;
            case 4:
                clearHistory();
                break;
            default:
                showResults((List<ReadDocItem>) value);
                break;
        }
        return Unit.INSTANCE;
    }

    private SearchBinding binding() {
        return (SearchBinding) activity.binding;
    }

    /** History keywords become chips that search again; note types become chips that filter. */
    private void showHistory(SearchHistoryData data) {
        SearchBinding binding = binding();
        // With no binding on the activity this returns without touching any view; clearHistory and
        // showResults guard their updates the same way.
        if (binding == null) {
            return;
        }
        // Clearing first keeps a repeated call from stacking a second set of chips.
        binding.flowLayout.removeAllViews();
        for (SearchHistoryRecord record : data.getHistorySearchRecords()) {
            TextView chip = chip(activity, record.getKeyword());
            // The listener uses the record captured here, so a tap repeats that record's keyword
            // and types; a null type list is searched as an empty list.
            chip.setOnClickListener(v -> {
                binding.searchInput.setText(record.getKeyword());
                List<String> types = record.getTypeName() == null ? CollectionsKt.emptyList() : record.getTypeName();
                activity.search(record.getKeyword(), types);
            });
            // -2 is WRAP_CONTENT for both width and height; the 8 dp right and bottom margins
            // space the chips apart in the flow layout.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
            params.rightMargin = dp(activity, 8);
            params.bottomMargin = dp(activity, 8);
            binding.flowLayout.addView(chip, params);
        }
        // The history group shows only when there is at least one record, but the note types are
        // handed to historyList either way, copied into a new list.
        binding.historyGroup.setVisibility(data.getHistorySearchRecords().isEmpty() ? View.GONE : View.VISIBLE);
        binding.historyList.setAdapter(new TypeAdapter(activity, new ArrayList<>(data.getNoteTypes())));
    }

    private void clearHistory() {
        SearchBinding binding = binding();
        if (binding == null) {
            return;
        }
        binding.flowLayout.removeAllViews();
        binding.historyGroup.setVisibility(View.GONE);
        ToastHelper.showDefault();
    }

    /** A new keyword or the first page replaces the results; a further page is appended. */
    private void showResults(List<ReadDocItem> items) {
        SearchBinding binding = binding();
        if (binding == null) {
            return;
        }
        binding.suggestionList.setVisibility(View.VISIBLE);
        binding.historyGroup.setVisibility(View.GONE);
        RecyclerView.Adapter adapter = binding.suggestionList.getAdapter();
        // Results are dropped without any message unless the list already has a ReadDocAdapter.
        if (!(adapter instanceof ReadDocAdapter)) {
            return;
        }
        ReadDocAdapter docAdapter = (ReadDocAdapter) adapter;
        // Example: a first search has pageIndex 1, so its items replace the list; a later page for
        // the same keyword, say pageIndex 2 with keywordChanged false, is appended instead.
        if (activity.getViewModel().keywordChanged || activity.pageIndex <= 1) {
            docAdapter.items.clear();
            docAdapter.items.addAll(items);
            docAdapter.notifyDataSetChanged();
        } else {
            docAdapter.appendItems(items);
        }
        // The empty-result toast also appears when a later page comes back empty, even though
        // earlier items stay on screen.
        if (items.isEmpty()) {
            ToastHelper.showPlainText("没有找到相关内容");
        }
    }

    /**
     * Builds the shared pill-shaped label: 14 sp dark text, 12 dp by 6 dp padding and a light fill
     * with a 16 dp corner radius. It is used for both the history chips and the note-type rows.
     */
    static TextView chip(Context context, String text) {
        TextView chip = new TextView(context);
        chip.setText(text);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        chip.setTextColor(Color.parseColor("#333333"));
        int horizontal = dp(context, 12);
        int vertical = dp(context, 6);
        chip.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F0F0F0"));
        background.setCornerRadius(dp(context, 16));
        chip.setBackground(background);
        return chip;
    }

    /**
     * Converts density-independent pixels to whole pixels, rounded; for example, 8 dp on a screen
     * of density 2.0 gives 16 px.
     */
    static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    /** The note types; a tap searches the typed keyword within that type. */
    static final class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final SearchActivity activity;
        final List<SearchNoteType> types;

        TypeAdapter(SearchActivity activity, List<SearchNoteType> types) {
            this.activity = activity;
            this.types = types;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The chip starts empty; onBindViewHolder sets its text and listener for each
            // position.
            TextView chip = chip(parent.getContext(), "");
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-2, -2);
            params.rightMargin = dp(parent.getContext(), 8);
            chip.setLayoutParams(params);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and the
            // chip needs no extra fields.
            return new RecyclerView.ViewHolder(chip) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SearchNoteType type = types.get(position);
            TextView chip = (TextView) holder.itemView;
            chip.setText(type.getName());
            chip.setOnClickListener(v -> {
                SearchBinding binding = (SearchBinding) activity.binding;
                // The keyword is read when the chip is tapped, not when it is bound, so it
                // reflects whatever the user has typed since; with no binding, an empty keyword is
                // searched.
                String keyword = binding == null ? "" : String.valueOf(binding.searchInput.getText());
                activity.search(keyword, CollectionsKt.listOf(type.getName()));
            });
        }

        @Override
        public int getItemCount() {
            return types.size();
        }
    }
}
