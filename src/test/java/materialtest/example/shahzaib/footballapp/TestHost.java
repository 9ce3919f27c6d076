package materialtest.example.shahzaib.footballapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import apifootball.FootballDataServer;

/**
 * Runs the app as its host would: the stand-in data server on a free loopback port with
 * stubs/data, the app pointed at it, MainActivity launched, and the main looper run until the
 * answers arrive.
 */
public class TestHost {

    public static final Path FOOTBALL_DATA = Paths.get("stubs/data/football.json");

    public static FootballDataServer startServer(Path data) throws IOException {
        FootballDataServer server = new FootballDataServer(0, data);
        System.setProperty(AppController.API_URL_PROPERTY, server.url());
        System.setProperty("firebase.database.file", "stubs/data/firebase.json");
        return server;
    }

    /** A copy of the sample data in target/, for a test to change while the server serves it. */
    public static Path copyOfData(String name) throws IOException {
        return Files.copy(FOOTBALL_DATA, Paths.get("target", name), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Sets keys of the match with this id in the data file: key, value, key, value... */
    public static void setMatch(Path data, String matchId, String... keysAndValues) throws IOException {
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement event : all.getAsJsonArray("events")) {
            if (event.getAsJsonObject().get("match_id").getAsString().equals(matchId)) {
                for (int i = 0; i < keysAndValues.length; i += 2) {
                    event.getAsJsonObject().addProperty(keysAndValues[i], keysAndValues[i + 1]);
                }
            }
        }
        Files.write(data, new GsonBuilder().create().toJson(all).getBytes(StandardCharsets.UTF_8));
    }

    /** Launches MainActivity and waits until the load chain has opened the home screen. */
    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> visible("LiveScoreFragment") != null);
        return controller;
    }

    /** The fragment with this tag when it is shown, else null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T visible(String tag) {
        Fragment fragment = MainActivity.fragmentManager.findFragmentByTag(tag);
        return fragment != null && fragment.isVisible() ? (T) fragment : null;
    }

    /** Taps the view and lets the app handle it. */
    public static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    /** The row at this position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Appends the texts of the visible TextViews under view, one a line. */
    public static StringBuilder texts(View view, StringBuilder texts) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append("\n  ").append(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
        return texts;
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
