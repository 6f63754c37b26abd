/*
 * Permission request contract over a String array. createIntent packs the names into the AndroidX
 * request-permissions intent. getSynchronousResult skips the launch when every permission is
 * already granted. parseResult pairs each returned name with whether its grant code is
 * PERMISSION_GRANTED.
 */
package contract;

import widget.SynchronousResult;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import collections.EmptyMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import collections.MapUtils;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;
import kotlin.collections.MapsKt;

public final class RequestMultiplePermissions extends ActivityResultContract {
    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        String[] input2 = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input2, "input");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input2);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        String[] input2 = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input2, "input");
        // An empty request completes at once with an empty map.
        if (input2.length == 0) {
            return new SynchronousResult(EmptyMap.INSTANCE);
        }
        int length = input2.length;

        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            // A status other than 0, which is PERMISSION_GRANTED, for any name means the request
            // must be launched, so null is returned.
            if (ContextCompat.checkSelfPermission(context, input2[i2]) != 0) {
                return null;
            }
        }

        int mapCapacity = MapsKt.mapCapacity(input2.length);
        // The capacity comes from mapCapacity with a floor of 16. The LinkedHashMap keeps input
        // order, so names a and b give {a=true, b=true}.
        Map map = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
        int length2 = input2.length;
        while (i < length2) {
            map.put(input2[i], Boolean.TRUE);
            i++;
        }
        return new SynchronousResult(map);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map result;
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, yields an empty map.
        if (resultCode == -1) {
            if (intent == null) {
                result = EmptyMap.INSTANCE;
            } else {

                String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                // If either array is missing, the result is empty rather than partial.
                if (intArrayExtra == null || stringArrayExtra == null) {
                    return EmptyMap.INSTANCE;
                }
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                for (int i : intArrayExtra) {
                    arrayList.add(Boolean.valueOf(i == 0));
                }
                ArrayList listUtils = ArraysKt.filterNotNullTo(stringArrayExtra, new ArrayList());
                Iterator it = listUtils.iterator();
                Iterator it2 = arrayList.iterator();
                // Pairing stops at the shorter list: names [a, b, c] with codes [0, -1] give
                // {a=true, b=false}, and c is left out.
                ArrayList arrayList2 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(listUtils, 10), CollectionsKt.collectionSizeOrDefault(arrayList, 10)));
                while (it.hasNext() && it2.hasNext()) {
                    arrayList2.add(new Pair(it.next(), it2.next()));
                }
                result = MapUtils.toMap(arrayList2);
            }
            return result;
        }
        return EmptyMap.INSTANCE;
    }
}
