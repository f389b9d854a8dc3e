package ticket;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ticket.ui.main.MainActivity;
import ticket.ui.splash.SplashActivity;

/**
 * The program's start, as the phone would run it (README: the start command). Robolectric stands
 * for the phone: it creates App from the manifest, this starts SplashActivity, lets it go on to the
 * activity it starts (MainActivity), prints the texts the screen shows (images by their description)
 * and saves a PNG of it to target/start-screen.png (a 1080x1920 phone; the screen's list laid out
 * to its end). The backend stand-in runs in the same JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es-rES-w360dp-h640dp-xxhdpi")
public class StartApp {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void run() throws Exception {
        TestBackend.device();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started: " + next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        View root = main.getWindow().getDecorView();
        // The whole screen, its list laid out to the end as if scrolled through; binding the cells
        // that come into view posts work (the more-apps list), so it settles and lays out again.
        layOut(root);
        settle();
        layOut(root);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen of " + main.getClass().getSimpleName() + ":\n" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /** Lays the view out at the phone's width and at least its height, taller if its content needs. */
    static void layOut(View root) {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = Math.max(root.getMeasuredHeight(), screen.heightPixels);
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, height);
    }

    /**
     * Lets the screen's background calls (stations, banner, more apps, update text) come back, the
     * phone's clock running with them: delayed work (Picasso hands its loaded images over after a
     * short delay) runs only when the clock moves.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText().toString().trim()).append('\n');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getContentDescription() != null) {
            texts.append("  [image: ").append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
