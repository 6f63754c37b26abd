package zone.xinzhi.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import zone.xinzhi.app.ui.tempstorage.TempStorageListActivity;

@RunWith(RobolectricTestRunner.class)
public class TdProbeTest {
    static void dump(View v, String ind) {
        String s = ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? safeName(v) : "-") + " vis=" + v.getVisibility();
        if (v instanceof TextView) s += " text=" + ((TextView) v).getText();
        System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    static String safeName(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "" + v.getId(); } }

    @Test
    public void probe() {
        TestServer.login();
        TempStorageListActivity a = Robolectric.buildActivity(TempStorageListActivity.class).setup().visible().get();
        TestServer.idle();
        dump(a.getWindow().getDecorView(), "");
    }
}
