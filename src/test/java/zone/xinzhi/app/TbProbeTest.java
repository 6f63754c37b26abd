package zone.xinzhi.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TbProbeTest {
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility()==View.VISIBLE?"":" [vis="+v.getVisibility()+"]") + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void probe() {
        TestServer.login();
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
        ViewPager2 vp = a.findViewById(R.id.viewPager);
        vp.setCurrentItem(1, false);
        TestServer.idle();
        vp.setCurrentItem(2, false);
        TestServer.idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) { System.out.println("FRAG " + f + " view=" + f.getView()); if (f.getView()!=null) dump(f.getView(), "  "); }
    }
}
