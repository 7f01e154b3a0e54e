/*
 * Stores the running Application in a static field when it is created, so code with no context,
 * such as ApiClient and ToastHelper, can reach it.
 */
package com.ixtetix.app;

import android.app.Application;

/**
 * Holds the application so that helpers without a context (toasts, the API client) can reach it.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
