/*
 * Builds the About screen, makes it visible and draws its decor view into an ARGB bitmap. The
 * bitmap is saved as a PNG under target, and the file's path is printed.
 */
package file.manager.explorer.pro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: opens the About screen as the manifest launches it and writes a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowAbout {

    @Test
    public void show() throws Exception {
        // Sends Robolectric's log lines to standard output, next to the printed path.
        ShadowLog.stream = System.out;
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        View decor = activity.getWindow().getDecorView();
        // visible() gave the decor view its measured size. With a width or height of 0,
        // createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/about.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("About screen: " + file);
    }
}
