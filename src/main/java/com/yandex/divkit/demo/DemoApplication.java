/*
 * Sets up process-wide helpers once, when the application is created.
 */
package com.yandex.divkit.demo;

import android.app.Application;

import unnamed.AssertionReporter;
import unnamed.AssetLoader;
import unnamed.Diagnostics;

/**
 * The app: at start it opens the asset loader the screens read cards with and the debug assertion
 * reporter, which follows the activities from then on and receives the Diagnostics reports.
 */
public final class DemoApplication extends Application {
    public AssertionReporter assertionReporter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created only for its constructor's effect; no reference to it is kept here.
        new AssetLoader(this);
        assertionReporter = new AssertionReporter(this);
        // A static assignment, so it replaces any handler set earlier in the process.
        Diagnostics.handler = assertionReporter;
    }
}
