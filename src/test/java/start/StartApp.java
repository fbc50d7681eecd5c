package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The README's start command (not part of the test run): opens the manifest's launcher activity,
 * or the activity named by -Dstart.activity with extras from -Dstart.extras=key=value,..., with the
 * real Application, saves its window as target/start.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a device with Google Play services, as the launch screen requires
@Config(shadows = PlayServicesInstalled.class, instrumentedPackages = "com.google.android.gms.common")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A device always has an ANDROID_ID (the app's device id); Robolectric's has none.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        String application = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(System.getProperty("user.dir"), "src/main/AndroidManifest.xml"))
                .getElementsByTagName("application").item(0).getAttributes()
                .getNamedItem("android:name").getNodeValue();
        if (!application.equals(context.getClass().getName())) {
            throw new AssertionError("the manifest's application " + application + " is missing");
        }
        System.out.println("Application: " + context.getClass().getName());
        // the manifest's providers start with the app on a device: androidx.startup's runs the initializers
        StartupProvider.create();
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                throw new AssertionError("the manifest names no launcher activity");
            }
        } else {
            intent = new Intent(context, Class.forName(name));
        }
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // A screen that hands over to another and finishes (home opens the sign-in screen for a
        // logged-out user) is followed to the screen it started, as a device would show it.
        Intent next;
        while (activity.isFinishing() && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("Activity: " + cls.getName() + " finished and started " + next.getComponent().getClassName());
            cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = render(root);
        File png = new File(System.getProperty("user.dir"), "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Activity: " + cls.getName());
        System.out.println("Window saved as " + png);
        printTexts(root);
    }

    /** Lays out and draws a window as the start command does: 1080 x 1920 px. */
    static Bitmap render(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Whether the view draws into the window's bitmap, over the height given from its top, a pixel
     * that stands out 3:1 or more in contrast from the pixel at its top right corner (its background).
     */
    static boolean readable(Bitmap window, View view, int height) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getWidth() == 0 || at[0] + view.getWidth() > window.getWidth() || at[1] + height > window.getHeight()) {
            return false;
        }
        double back = ColorUtils.calculateLuminance(window.getPixel(at[0] + view.getWidth() - 1, at[1]));
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + height; y++) {
                double l = ColorUtils.calculateLuminance(window.getPixel(x, y));
                if ((Math.max(l, back) + 0.05) / (Math.min(l, back) + 0.05) >= 3) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean readable(Bitmap window, View view) {
        return readable(window, view, view.getHeight());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("Text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
