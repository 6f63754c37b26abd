/*
 * Fills the stats-card header of a collection detail list from a CollectionDetailBean: title,
 * article count, cover image, latest updater and update time, and the updater's avatar.
 * onItemChanged stores the item as the current bean and re-reads that field for each step. The
 * collection's main colour tints the card shadow, the count text and, when there is no avatar
 * image, the letter avatar. Parsing it once keeps these three in step.
 */
package app.collection.detail;

import recycler.BaseViewHolder;

import app.content.ui.ContentItem;
import app.content.ui.ItemChangeListener;

import S2.v_2;

import binding.StatsCardsBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.text.StringsKt;

import app.util.UiUtils;
import common.ArrayUtils;

import zone.xinzhi.app.model.collection.detail.CollectionDetailBean;

// 合集详情头部：展示标题、篇数、封面以及最近的更新者和更新时间
public final class CollectionDetailHeaderViewHolder extends BaseViewHolder implements ItemChangeListener {

    /**
     * The last item bound. Each onItemChanged call replaces it.
     */
    public CollectionDetailBean bean;
    public final StatsCardsBinding binding;

    public CollectionDetailHeaderViewHolder(View view) {
        super(view);
        // The binding is created once per view holder and reused for every later bind.
        binding = StatsCardsBinding.bind(view);
    }

    @Override
    public final void onItemChanged(ContentItem item) {
        v_2.r(item, "item");
        // The cast requires the item to be a CollectionDetailBean. Any other ContentItem type
        // throws ClassCastException.
        this.bean = (CollectionDetailBean) item;
        StatsCardsBinding binding = this.binding;
        TextView titleView = (TextView) binding.titleText;
        CollectionDetailBean current = this.bean;
        Object initial = null;
        if (current != null) {
            titleView.setText(current.getTitle());
            CollectionDetailBean detail = this.bean;
            if (detail != null) {
                // The count is followed by the unit character, so a count of 12 gives "12篇".
                String countText = detail.getContentCount() + "篇";
                TextView countView = binding.subtitleText;
                countView.setText((CharSequence) countText);
                detail = this.bean;
                if (detail != null) {

                    // An empty or unknown colour string gives white, as on refresh. The one
                    // colour is reused for the shadow, the count text and the letter avatar.
                    int color = UiUtils.parseColorSafe(detail.getMainColor());
                    ((CardView) binding.frame).setOutlineSpotShadowColor(color);
                    countView.setTextColor(color);
                    ImageView coverView = (ImageView) binding.image;
                    v_2.q(coverView, "ivCover");
                    CollectionDetailBean latest = this.bean;
                    if (latest != null) {
                        String coverImg = latest.getCoverImg();
                        ArrayUtils.loadImage(coverView, coverImg, true);
                        latest = this.bean;
                        if (latest != null) {
                            String updaterName = latest.getUpdaterName();
                            latest = this.bean;
                            if (latest != null) {
                                String updateText = updaterName + "更新于 " + ArrayUtils.formatTime(latest.getUpdateTime());
                                binding.detailText.setText((CharSequence) updateText);
                                latest = this.bean;
                                if (latest != null) {
                                    String avatarUrl = latest.getUpdaterAvatarUrl();
                                    ImageView avatarView = (ImageView) binding.secondaryImage;
                                    TextView avatarText = (TextView) binding.trailingView;
                                    // A blank URL, such as one of only spaces, counts as missing,
                                    // and the letter avatar is used instead.
                                    if (avatarUrl != null && !StringsKt.isBlank((CharSequence) avatarUrl)) {
                                        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so
                                        // exactly one of the avatar image and the avatar letter is
                                        // shown.
                                        avatarView.setVisibility(0);
                                        avatarText.setVisibility(8);
                                        v_2.q(avatarView, "ivAvatar");
                                        latest = this.bean;
                                        if (latest != null) {
                                            ArrayUtils.loadImage(avatarView, latest.getUpdaterAvatarUrl(), true);
                                            return;
                                        }

                                        v_2.G0("bean");
                                        throw null;

                                    }

                                    // 没有头像时，用更新者名字的首字作为头像
                                    avatarView.setVisibility(8);
                                    avatarText.setVisibility(0);
                                    avatarText.setBackgroundColor(color);
                                    latest = this.bean;
                                    if (latest != null) {
                                        String name = latest.getUpdaterName();
                                        if (name != null && !name.isEmpty()) {
                                            // Only the first character is kept, so "Lin" gives
                                            // "L". A null or empty name leaves the text null,
                                            // which a TextView shows as empty.
                                            initial = Character.valueOf(name.charAt(0)).toString();
                                        }

                                        avatarText.setText((CharSequence) ((String) initial));
                                        return;
                                    }

                                    v_2.G0("bean");
                                    throw null;
                                }

                                v_2.G0("bean");
                                throw null;

                            }
                        }
                    }

                    v_2.G0("bean");
                    throw null;

                }

                v_2.G0("bean");
                throw null;
            }

            v_2.G0("bean");
            throw null;
        }

        v_2.G0("bean");
        throw null;
    }
}
