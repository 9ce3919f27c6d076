package materialtest.example.shahzaib.footballapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import apifootball.FootballDataServer;

/**
 * The app's start in its host: launches MainActivity against the stand-in data server, waits for
 * the home screen's matches, prints the texts on the screen and writes target/home-screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        FootballDataServer server = TestHost.startServer(TestHost.FOOTBALL_DATA);
        try {
            MainActivity activity = TestHost.launch().get();
            TestHost.waitUntil(() -> activity.groupHStandings.size() > 0);
            View screen = activity.getWindow().getDecorView();
            System.out.println("Home screen:" + TestHost.texts(screen, new StringBuilder()));
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: target/home-screen.png");
        } finally {
            server.stop();
        }
    }
}
