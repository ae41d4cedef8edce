package com.evvitia.miravia;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts the app outside "mvn test" (tools/run-app.sh): runs StartScreenshots under Robolectric. */
public class DevLauncher {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartScreenshots.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println("ran " + r.getRunCount() + ", failed " + r.getFailureCount());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
