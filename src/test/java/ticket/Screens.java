package ticket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import ticket.components.edittext.EditText;

/** What a user does on a screen and sees on it, for the tests that go through the app's screens. */
public final class Screens {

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

    public static String screen(Activity activity) {
        StringBuilder texts = new StringBuilder();
        StartApp.collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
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
        assertTrue("not reached; " + activity.getClass().getSimpleName() + " shows:\n" + screen(activity), condition.getAsBoolean());
    }
}
