/*
 * At process start, initializes the session and then the API client with the application context,
 * in that order.
 */
package com.zenrodex.mantis;

import android.app.Application;

import com.selvavio.chaozhi.data.ApiClient;
import com.selvavio.chaozhi.data.SessionManager;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SessionManager.Companion.getInstance().init(this);
        ApiClient.Companion.getInstance().init(this);
    }
}
