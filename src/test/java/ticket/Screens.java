package ticket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import ticket.components.edittext.EditText;

/**
 * What a user does on a screen and sees on it, and moving between screens as the phone would,
 * while the app's background calls come back.
 */
public final class Screens {

    private Screens() {
    }

    /** A tap a moment after the last one (the app drops taps closer than 350 ms). */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(400);
        view.performClick();
    }

    /** Forgets what the screen started so far (e.g. the storage permission request). */
    public static void drainStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    public static void type(Activity activity, int field, int input, String text) {
        EditText editText = activity.findViewById(field).findViewById(input);
        editText.getEditText().setText(text);
    }

    /** The message bar shown last over the screen's content, or "" when none is showing. */
    public static String message(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        return content.getChildCount() > 1 && top instanceof TextView ? ((TextView) top).getText().toString().trim() : "";
    }

    /**
     * Idles the main looper while background calls come back, until the condition holds (30 s at
     * most); else fails with what the activity shows.
     */
    public static void waitFor(Activity activity, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("not reached; " + activity.getClass().getSimpleName() + " shows:\n"
                + texts(activity.getWindow().getDecorView()), condition.getAsBoolean());
    }

    /**
     * Runs the main looper, its clock going on with real time, until done holds: background work
     * comes back and delayed work comes due (10 s at most).
     */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** Lets a second of background work come back, for checking that nothing more happens. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The screen the given one starts next (waiting for it), built from its intent and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> started(from, type));
        assertTrue(from.getClass().getSimpleName() + " started no " + type.getSimpleName(), started(from, type));
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether the screen last started from the given one is of that type. */
    public static boolean started(Activity from, Class<?> type) {
        Intent last = shadowOf(from).peekNextStartedActivity();
        return last != null && last.getComponent() != null && last.getComponent().getClassName().equals(type.getName());
    }

    /** The texts the visible views under root show, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText().toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
