package common;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import zone.xinzhi.app.home.data.edit.IdeaBean;
import zone.xinzhi.app.home.data.edit.IdeaChildrenBean;

/**
 * Small shared helpers: dates and durations as shown in lists, image loading, and turning a
 * note's blocks (IdeaBean) into text and image lists.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** context added to base; elements of context replace those of base under the same key. */
    public static coroutine.context.CoroutineContextElementBase plus(
            coroutine.context.CoroutineContextElementBase base, coroutine.context.CoroutineContextElementBase context) {
        return support.RuntimeHelpers.plusContext(base, context);
    }

    // ---- dates and durations ----

    /** A day, e.g. 2024/05/01. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(millis));
    }

    /** A day and time, e.g. 2024/05/01 14:30. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** A reading time given in seconds, e.g. 45秒, 3分钟, 1小时5分钟. */
    public static String formatDuration(int seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        int minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        int hours = minutes / 60;
        int rest = minutes % 60;
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
    }

    // ---- images ----

    /** Loads url into imageView with corners rounded by radius pixels. */
    public static void loadImage(ImageView imageView, String url, float radius) {
        ImageRequest request = new ImageRequest.Builder(imageView.getContext())
                .data(url)
                .transformations(new RoundedCornersTransformation(radius))
                .target(imageView)
                .build();
        Coil.imageLoader(imageView.getContext()).enqueue(request);
    }

    /** Loads url into imageView, fading it in when crossfade is set. */
    public static void loadImage(ImageView imageView, String url, boolean crossfade) {
        ImageRequest request = new ImageRequest.Builder(imageView.getContext())
                .data(url)
                .crossfade(crossfade)
                .target(imageView)
                .build();
        Coil.imageLoader(imageView.getContext()).enqueue(request);
    }

    // ---- note blocks ----

    /** The note's text: one line per text block, bold runs kept bold, list items with a bullet. */
    public static SpannableStringBuilder toSpannable(List<IdeaBean> blocks) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (blocks == null) {
            return text;
        }
        boolean first = true;
        for (IdeaBean block : blocks) {
            if (IdeaBean.TYPE_IMAGE.equals(block.getType())) {
                continue;
            }
            if (!first) {
                text.append('\n');
            }
            first = false;
            if (IdeaBean.TYPE_UNORDERED_LIST.equals(block.getType())) {
                text.append("• ");
            }
            appendChildren(text, block.getChildren());
        }
        return text;
    }

    /** Same as toSpannable; an absent list gives empty text. */
    public static SpannableStringBuilder buildContent(List<IdeaBean> blocks) {
        return toSpannable(blocks);
    }

    /** The note's plain text, one line per text block. */
    public static CharSequence toText(List<IdeaBean> blocks) {
        return toSpannable(blocks).toString();
    }

    /** The URLs of the note's image blocks, in order. */
    public static List<String> getImageList(List<IdeaBean> blocks) {
        ArrayList<String> urls = new ArrayList<>();
        for (IdeaBean block : blocks) {
            if (IdeaBean.TYPE_IMAGE.equals(block.getType()) && block.getUrl() != null && !block.getUrl().isEmpty()) {
                urls.add(block.getUrl());
            }
        }
        return urls;
    }

    public static List<String> getImageUrls(List<IdeaBean> blocks) {
        return getImageList(blocks);
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static void appendChildren(SpannableStringBuilder text, List<IdeaChildrenBean> children) {
        if (children == null) {
            return;
        }
        for (IdeaChildrenBean child : children) {
            int start = text.length();
            text.append(child.getText());
            if (child.getBold() && text.length() > start) {
                text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            appendChildren(text, child.getChildren());
        }
    }
}
