/*
 * Starts Main the same way as MainTest.start() and prints the headline and the text of each button
 * on screen, a way to inspect the first screen by hand from the test output.
 */
package de.torvivex.zaubertricks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts Main as Android would and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

    @Test
    public void start() {
        new File("/data/data/de.torvivex.zaubertricks/databases/").mkdirs();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        System.out.println("Headline: " + ((TextView) main.findViewById(R.id.tvheadline)).getText());
        print(main.findViewById(R.id.RLMain));
    }

    private static void print(View view) {
        // isShown() is false when the view or any parent is not visible, so pages the flipper is
        // not showing and everything under them are skipped.
        if (!view.isShown())
            return;
        if (view instanceof Button)
            System.out.println("[" + ((Button) view).getText() + "]");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
