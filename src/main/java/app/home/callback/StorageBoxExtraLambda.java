/*
 * Provides no-argument actions for ReadStorageBoxActivity keyed by mode. Modes 0 and 1 reload the
 * items through loadItems(false) and return Unit. Mode 2 returns the tag id passed in the
 * activity's intent, and every other mode returns the title extra. getExtraString does the intent
 * lookup and never returns null.
 */
package app.home.callback;

import android.app.Activity;
import android.content.Intent;
import kotlin.jvm.functions.Function0;
import reflect.internal.LambdaBase;
import kotlin.Unit;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;

public final class StorageBoxExtraLambda extends LambdaBase implements Function0 {
    public final ReadStorageBoxActivity activity;
    public final int mode;

    public StorageBoxExtraLambda(ReadStorageBoxActivity readStorageBoxActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = readStorageBoxActivity;
    }

    @Override
    public final Object invoke() {
        // Case order is irrelevant: 2 returns the tag id, 0 and 1 reload, and other values such as
        // 3 fall through to the title lookup after the switch.
        int defaultZero = this.mode;
        switch (defaultZero) {
            case 2: {
                String tagId = this.getExtraString();
                return tagId;
            }

            case 0: {
                int defaultZero2 = ReadStorageBoxActivity.DEFAULT_INDEX;
                // false is passed in both reload modes, so modes 0 and 1 behave identically.
                this.activity.loadItems(false);
                return Unit.INSTANCE;
            }

            case 1: {
                int defaultZero2 = ReadStorageBoxActivity.DEFAULT_INDEX;
                this.activity.loadItems(false);
                return Unit.INSTANCE;
            }

        }
        String tag = this.getExtraString();
        return tag;
    }

    public final String getExtraString() {
        String title;
        Activity activity = this.activity;
        int defaultZero = this.mode;
        switch (defaultZero) {
            case 2: {
                Intent intent = activity.getIntent();
                String tagId = intent == null ? null : intent.getStringExtra("key_extra_tag_id");
                // A missing intent or extra yields "" rather than null, e.g. mode 2 with no tag id
                // returns "".
                title = tagId == null ? "" : tagId;
                return title;
            }

        }
        // Reached by every mode except 2, including 0 and 1 if this method is called directly.
        Intent intent2 = activity.getIntent();
        String title2 = intent2 == null ? null : intent2.getStringExtra("key_extra_title");
        title = title2 == null ? "" : title2;
        return title;
    }
}
