package com.drametro.oillogistics.jobs;

import apistub.ApiServer;

import com.drametro.oillogistics.driver.AppDriver;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the API stand-in once and points the app at it before Robolectric creates the Application,
 * so that its start-up requests reach it too.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty(ApiServer.SETTING, server.baseUrl());
        }
    }

    protected AppDriver startApp() {
        return new AppDriver().start();
    }
}
