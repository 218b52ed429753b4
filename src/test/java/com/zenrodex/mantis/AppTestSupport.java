/*
 * Base for the app's Robolectric tests: before each test it starts an ApiStubServer serving data()
 * as JSON, and after each test it closes any started MainActivity and stops the server. Tests use
 * startMain, login and waitUntil, which idles the main looper so results from background calls get
 * delivered, and read views through view, text and shownTexts.
 */
package com.zenrodex.mantis;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.libra.http.ApiRequest;
import com.selvavio.chaozhi.api.response.LoginResponse;
import com.selvavio.chaozhi.data.ApiClient;
import com.selvavio.chaozhi.data.SessionManager;
import com.zenrodex.mantis.module.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;

/**
 * Starts the stand-in API server on the port of the api_base_url setting with data the test writes, and
 * waits for the app's background calls to come back to the main thread.
 */
public abstract class AppTestSupport {
    /**
     * The one user in data() has these credentials, so login() succeeds against the server.
     */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "secret";

    protected ApiStubServer server;
    protected ActivityController<MainActivity> controller;

    /** Two subjects: 数学 (two products, one free; one teacher; 23 news) and 英语 (one product, nothing else). */
    protected JsonObject data() {
        // The fixed part is parsed from text; the news list is built in code below and added
        // afterwards.
        JsonObject data = JsonParser.parseString("{"
                + "\"users\":[{\"phone\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\","
                + "  \"head_img_url\":\"\",\"purchase\":{\"is_purchase\":1,\"chat\":[{\"chat_url\":\"http://chat.example/room\"}]},"
                + "  \"notify\":{\"teacher_unread\":1,\"msg_unread\":2,\"service_num\":3}}],"
                + "\"banners\":[{\"img\":\"\",\"title\":\"活动\",\"param\":\"http://event.example/a\"},"
                + "  {\"img\":\"\",\"title\":\"空\",\"param\":\"\"}],"
                + "\"splashs\":[{\"img\":\"\",\"title\":\"\",\"param\":\"\"}],"
                + "\"subjects\":[{\"id\":1,\"name\":\"数学\","
                + "  \"products\":[{\"id\":7,\"img\":\"\",\"price\":\"0\",\"name\":\"入门课\",\"sub_name\":\"基础\",\"review_num\":12},"
                + "    {\"id\":8,\"img\":\"\",\"price\":\"199\",\"name\":\"提高课\",\"sub_name\":\"进阶\",\"review_num\":3}],"
                + "  \"teachers\":[{\"id\":3,\"name\":\"张老师\",\"info\":\"数学教研\",\"photo\":\"\"}]},"
                + " {\"id\":2,\"name\":\"英语\","
                + "  \"products\":[{\"id\":9,\"img\":\"\",\"price\":\"99\",\"name\":\"口语课\",\"sub_name\":\"\",\"review_num\":1}]}]}")
                .getAsJsonObject();
        JsonArray news = new JsonArray();
        // Twenty-three items with ids 101 to 123 for i from 1 to 23, which HomeFragmentTest reads
        // as news pages of 10, 10 and 3.
        for (int i = 1; i <= 23; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", 100 + i);
            item.addProperty("img", "");
            item.addProperty("ct", "2020-05-" + i);
            item.addProperty("title", "新闻" + i);
            item.addProperty("subtitle", "摘要" + i);
            news.add(item);
        }
        // Only the first subject gets news, so the second subject's news stays empty.
        data.getAsJsonArray("subjects").get(0).getAsJsonObject().add("news", news);
        return data;
    }

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server, so data changed by one test never reaches the next.
        server = new ApiStubServer(data().toString());
        // The port comes from api_base_url, so the app's client reaches this server with no other
        // setup.
        server.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    /** Also closes the screen, so that its fragments leave EventBus before the next test. */
    @After
    public void stopServer() {
        // controller stays null when a test never started MainActivity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Idles the main looper until the condition holds, giving background calls up to ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Running queued main-thread work first lets callbacks posted back from background
            // calls fire before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The check comes before the deadline test, so a condition met in the last pass still
            // passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The short sleep gives background threads time to finish between passes.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the app's own API client and keeps the session, as the login screen does. */
    protected void login() {
        // The list is a holder that the callback can fill from inside a lambda.
        List<LoginResponse> answer = new ArrayList<>();
        ApiRequest<LoginResponse> request = ApiClient.Companion.getInstance().login(PHONE, PASSWORD);
        request.onSuccess(answer::add);
        request.subscribe();
        waitUntil("login", () -> !answer.isEmpty());
        // Only the token is stored; unlike LoginActivity, no LoginEvent is posted.
        SessionManager.Companion.getInstance().login(answer.get(0).getToken());
    }

    protected MainActivity startMain() {
        // setup() drives the activity through create, start and resume; keeping the controller
        // lets stopServer destroy it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    protected static View view(Fragment fragment, int id) {
        // requireView throws if the fragment has no view yet.
        return fragment.requireView().findViewById(id);
    }

    protected static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    /** The texts of the shown TextViews below root, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view is skipped with all its children, even children that are visible
        // themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels do not show up in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, parent before children, which gives layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
