/*
 * Launches the app as the launcher would and records what it shows. The package manager is asked
 * which activity answers MAIN/LAUNCHER for this package, and that class is loaded by name and set
 * up with the same intent. Queued main-looper work is then run. Finally the decor view is walked
 * for its visible texts, then measured, laid out and drawn into a bitmap that is saved as a PNG.
 * Native graphics mode is what makes the drawing produce real pixels.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app the way Android does: the activity that the manifest names for MAIN/LAUNCHER,
 * under Robolectric. Prints the texts on its screen and writes target/start-screen.png.
 * Not picked up by the plain test run; run it with
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // The first match is used; if the manifest declares no launcher activity, the list is
        // empty and get(0) throws, failing the run.
        String name = found.get(0).activityInfo.name;
        System.out.println("Launcher activity: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setClassName turns the query intent into an explicit one that names the resolved class.
        Activity activity = Robolectric.buildActivity(cls, launch.setClassName(
                RuntimeEnvironment.getApplication(), name)).setup().get();
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        System.out.println("Texts on the screen:");
        printTexts(root);

        // The view must be measured and laid out at the bitmap's size before drawing, or it would
        // draw at zero size. At 4 bytes per pixel, 1080 by 1920 makes an 8,294,400-byte bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its parent directory must already
        // exist for FileOutputStream to open it.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the views depth first. A view that is not VISIBLE is skipped together with its whole
     * subtree. Button labels print too, since buttons are TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
