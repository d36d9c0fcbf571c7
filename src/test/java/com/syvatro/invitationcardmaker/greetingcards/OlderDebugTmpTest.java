package com.syvatro.invitationcardmaker.greetingcards;

import static org.robolectric.Shadows.shadowOf;
import android.graphics.Bitmap;
import android.os.Environment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderDebugTmpTest {
    @Test
    public void dbg() throws Exception {
        ShadowLog.stream = System.out;
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Party Invitation Cards");
        dir.mkdirs();
        File f = new File(dir, "pip1.png");
        Bitmap b = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        f.setLastModified(1_000_000L);
        File f2 = new File(dir, "pip2.png");
        try (FileOutputStream out = new FileOutputStream(f2)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        f2.setLastModified(2_000_000L);
        try {
            MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
            android.widget.GridView grid = a.findViewById(R.id.gridCreatedCardImage);
            grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
            android.app.Dialog zoom = ShadowDialog.getLatestDialog();
            System.out.println("DBG zoom " + zoom + " " + zoom.findViewById(R.id.layZoom));
            zoom.findViewById(R.id.layZoom).performClick();
            System.out.println("DBG next " + shadowOf(a).getNextStartedActivity() + " toast " + ShadowToast.getTextOfLatestToast());
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
