package com.fenvarix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.fenvarix.ui.screens.owner.dashboard.OwnerSectionFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTest {

    /**
     * With -Dscreenshot=file.png this also saves a picture of the first screen.
     */
    @Test
    public void startsWithTheDashboardSectionAndItsTabs() throws Exception {
        MainActivity activity = startApp();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OwnerSectionFragment);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("Today", tabs.getTabAt(0).getText().toString());
        assertEquals("Dashboard", activity.getTitle().toString());

        String screenshot = System.getProperty("screenshot");
        if (screenshot != null) {
            TextView revenue = activity.findViewById(R.id.item_total_revenue);
            waitFor(() -> revenue.getText().length() > 0);
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
