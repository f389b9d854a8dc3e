package ticket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import ticket.app.constants.Constants;
import ticket.ui.main.MainActivity;
import ticket.ui.search.StationsSearchActivity;

/** Steps the punctuality, Plus points and pass tests share: the home menu, waiting, reading a screen. */
public final class MenuSteps {
    private MenuSteps() {
    }

    /** MainActivity as the launcher leaves it, its background calls settled. */
    public static MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Taps a cell of the home menu (its id in mainconfig) and builds the screen it starts. */
    public static <T extends Activity> T fromMenu(MainActivity main, String id, Class<T> screen) throws InterruptedException {
        main.onClick(id);
        settle();
        return next(main, screen);
    }

    /**
     * Builds the activity the given one started next, which must be of the given class, and ends
     * its enter transition as the system does (several screens fill their views only then).
     */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        activity.onEnterAnimationComplete();
        settle();
        return activity;
    }

    /**
     * Answers the station search the screen opened, as StationsSearchActivity answers a tap on a
     * station: the search's own intent with the station's code and description.
     */
    public static void pickStation(Activity from, String code, String description) throws InterruptedException {
        ShadowActivity.IntentForResult search = shadowOf(from).getNextStartedActivityForResult();
        if (search == null || !StationsSearchActivity.class.getName().equals(search.intent.getComponent().getClassName())) {
            throw new AssertionError("expected the station search");
        }
        Intent result = new Intent(search.intent);
        String type = result.getStringExtra("stationType");
        result.putExtra(Constants.INSTANCE.getSTATION_SEARCH_TYPE(), type);
        result.putExtra(Constants.INSTANCE.getORIGIN_STATION().equals(type) ? Constants.INSTANCE.getORIGIN_STATION_CODE()
                : Constants.INSTANCE.getDESTINATION_STATION_CODE(), code);
        result.putExtra(Constants.INSTANCE.getSTATION_DESCRIPTION(), description);
        shadowOf(from).receiveResult(search.intent, Activity.RESULT_OK, result);
        settle();
    }

    /** The views under a view that have the given id, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Lets background calls come back to the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A list laid out tall enough to hold all its rows (Robolectric draws no frames). */
    public static View laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /** The texts of the dialog shown last (alerts, not the loading dialog, which is dismissed first). */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : Screens.texts(dialog.getWindow().getDecorView());
    }
}
