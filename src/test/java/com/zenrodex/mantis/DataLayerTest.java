package com.zenrodex.mantis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.libra.http.ApiRequest;
import com.selvavio.chaozhi.api.bean.NewBean;
import com.selvavio.chaozhi.api.bean.UserBean;
import com.selvavio.chaozhi.api.response.NewsResponse;
import com.selvavio.chaozhi.data.ApiClient;
import com.selvavio.chaozhi.data.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The data layer's own rules, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends AppTestSupport {
    private final ApiClient api = ApiClient.Companion.getInstance();

    @Test
    public void newsComeInPagesWithTheSubjectsTotal() {
        NewsResponse first = answer(api.getNews(1, 1, 10));
        NewsResponse last = answer(api.getNews(1, 3, 10));
        NewsResponse beyond = answer(api.getNews(1, 4, 10));

        assertEquals(10, first.getRows().size());
        assertEquals(101, first.getRows().get(0).getId());
        List<Integer> lastIds = new ArrayList<>();
        for (NewBean news : last.getRows()) {
            lastIds.add(news.getId());
        }
        assertEquals(List.of(121, 122, 123), lastIds);
        assertTrue(beyond.getRows().isEmpty());
        assertEquals(23, last.getTotal());
        assertEquals(0, answer(api.getNews(2, 1, 10)).getTotal());
    }

    @Test
    public void refusedLoginAndUnknownSessionFailWithTheServerMessage() {
        assertEquals("手机号或密码错误", failure(api.login(PHONE, "wrong")));
        assertFalse(SessionManager.Companion.getInstance().isLogin());
        SessionManager.Companion.getInstance().login("unknown-token");
        assertEquals("请先登录", failure(api.getUserInfo()));
    }

    @Test
    public void sessionIsKeptAcrossARestart() {
        login();
        SessionManager session = SessionManager.Companion.getInstance();
        session.setSubjectId(2);
        // A restart builds the application again, which hands the session a fresh context.
        session.init(RuntimeEnvironment.getApplication());

        assertTrue(session.isLogin());
        assertEquals(2, session.getSubjectId());
        UserBean user = answer(api.getUserInfo());
        assertEquals(PHONE, user.getPhone());
    }

    private static <T> T answer(ApiRequest<T> request) {
        List<T> answers = new ArrayList<>();
        request.onSuccess(answers::add);
        request.subscribe();
        waitUntil("an answer", () -> !answers.isEmpty());
        return answers.get(0);
    }

    private static String failure(ApiRequest<?> request) {
        List<String> messages = new ArrayList<>();
        request.onError(error -> messages.add(error.getMessage()));
        request.subscribe();
        waitUntil("a failure", () -> !messages.isEmpty());
        return messages.get(0);
    }
}
