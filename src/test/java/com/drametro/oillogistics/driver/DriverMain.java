package com.drametro.oillogistics.driver;

import apistub.ApiServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the API stand-in on a free loopback port, points the app at it (-Doillogistics.api) and runs
 * the app under Robolectric, replaying the command file given by -Dcommands.
 */
public class DriverMain {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        ApiServer server = ApiServer.start(0);
        System.setProperty(ApiServer.SETTING, server.baseUrl());
        Result result = new JUnitCore().run(DriverRun.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
