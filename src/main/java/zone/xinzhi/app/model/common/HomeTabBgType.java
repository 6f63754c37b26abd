/*
 * Lists the home tab background styles. Each pairs a prefix string with a foreground resource id
 * and a background color resource id, read through getters.
 */
package zone.xinzhi.app.model.common;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

@Keep
public enum HomeTabBgType {
    /**
     * READ and PARK share the same fgId, and all three constants share one bgColorId, so only the
     * prefix tells each one apart.
     */
    READ("readV1", 2131165328, 2131034172),
    IDEA("ideaV3", 2131165327, 2131034172),
    PARK("parkV0", 2131165328, 2131034172);

    private final int bgColorId;
    private final int fgId;
    private final String prefix;

    /**
     * Built once from values() in declaration order and returned unchanged by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    HomeTabBgType(String prefix, int fgId, int bgColorId) {
        this.prefix = prefix;
        this.fgId = fgId;
        this.bgColorId = bgColorId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final int getFgId() {
        return this.fgId;
    }

    public final int getBgColorId() {
        return this.bgColorId;
    }
}
