/*
 * Tests the data layer against the ApiStubServer: a login and a chosen subject must survive
 * SessionManager being initialized again.
 */
package com.zenrodex.mantis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.libra.http.ApiRequest;
import com.selvavio.chaozhi.api.bean.UserBean;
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
    public void sessionIsKeptAcrossARestart() {
        login();
        SessionManager session = SessionManager.Companion.getInstance();
        // Subject 2 is set after login, so both the token and the choice must come through the
        // re-init.
        session.setSubjectId(2);
        // A restart builds the application again, which hands the session a fresh context.
        session.init(RuntimeEnvironment.getApplication());

        assertTrue(session.isLogin());
        assertEquals(2, session.getSubjectId());
        // A user-info call answered with the logged-in phone shows that the kept token still
        // works.
        UserBean user = answer(api.getUserInfo());
        assertEquals(PHONE, user.getPhone());
    }

    /**
     * Only success is collected; a failed call leaves the list empty and ends in waitUntil's
     * timeout.
     */
    private static <T> T answer(ApiRequest<T> request) {
        List<T> answers = new ArrayList<>();
        request.onSuccess(answers::add);
        request.subscribe();
        waitUntil("an answer", () -> !answers.isEmpty());
        return answers.get(0);
    }
}
