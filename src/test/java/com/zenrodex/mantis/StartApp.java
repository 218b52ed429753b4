/*
 * Starts ApiStubServer on the port of api_base_url, builds MainActivity and waits for the home
 * refresh to stop, then lays the window out at the display size before printing and drawing it.
 * The finally block stops the server even when a step throws, which frees the port.
 */
package com.zenrodex.mantis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrodex.mantis.module.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;

import apistub.ApiStubServer;

/**
 * The app's start here (not a test; the README's start command runs it): MainActivity under Robolectric, its
 * host, against the stand-in API server started on this machine with the data file given as -Dapp.data. Prints
 * the texts the screen shows and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String api = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // Without -Dapp.data the example file is used; the path is relative to the working
        // directory.
        ApiStubServer server = new ApiStubServer(new File(System.getProperty("app.data", "stubs/example-data.json")));
        server.start(URI.create(api).getPort());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            SwipeRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
            // The refresh indicator turning off is taken as the home data having loaded.
            AppTestSupport.waitUntil("the home tab's data", () -> !refresh.isRefreshing());

            DisplayMetrics screen = main.getResources().getDisplayMetrics();
            View root = main.getWindow().getDecorView();
            // A view tree that was never measured and laid out draws nothing, so both passes run
            // first at the display size.
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, screen.widthPixels, screen.heightPixels);
            for (String text : AppTestSupport.shownTexts(root)) {
                System.out.println(text);
            }
            Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
            // Real pixels come out only because the class runs in NATIVE graphics mode.
            root.draw(new Canvas(bitmap));
            File png = new File("target/screenshot.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
