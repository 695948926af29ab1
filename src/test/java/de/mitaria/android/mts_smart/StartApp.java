/*
 * Starts the app through AppDriver, lets it settle, then draws the window's decor view into a
 * bitmap saved as a PNG. It then walks the view tree and prints the text of every visible,
 * non-empty TextView. The screenshot and the printed texts both come from the same root view, read
 * after AppDriver.idle returns.
 */
package de.mitaria.android.mts_smart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app from its launcher under Robolectric against the
 * REST service stand-in, then saves a screenshot of the screen shown (target/screen.png) and
 * prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = AppDriver.startApp();
        AppDriver.idle();
        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, and a zero width or height makes
        // createBitmap throw. Under GraphicsMode NATIVE, draw renders real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream does not
        // create the target folder.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden or gone view cuts off its whole subtree, so texts inside invisible containers
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextView subclasses, so their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
