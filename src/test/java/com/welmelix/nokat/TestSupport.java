package com.welmelix.nokat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Waiting for answers on the main Looper, clicks, laying out views, and the stub API server at the port
 * of api_base_url.
 */
public final class TestSupport {

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Clicks, then runs the main Looper so that ButterKnife's debouncing listener takes the next
     * click.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Runs the stub API server around each test.
     */
    public static ExternalResource apiServer() {
        return new ExternalResource() {
            private ApiServer server;

            @Override
            protected void before() throws IOException {
                String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
                server = new ApiServer(Uri.parse(baseUrl).getPort(), new File("stubs/apiserver"));
                server.start();
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }
}
