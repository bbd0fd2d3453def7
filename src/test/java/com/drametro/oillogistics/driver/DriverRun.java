package com.drametro.oillogistics.driver;

import apistub.ApiServer;

import com.baidu.idl.face.api.manager.LogicServiceManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/** The driver's one run: starts the app and replays the command file named by -Dcommands. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp", shadows = {WebPageShadow.class, PhoneShadow.class}) // a phone's width, tall enough that a list lays out every row; web views load their pages; a start for an app the phone lacks fails
public class DriverRun {
    private static ApiServer server;

    /** The API stand-in starts, and the app is pointed at it, before Robolectric creates the Application. */
    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty(ApiServer.SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        String file = System.getProperty("commands");
        List<String> lines = file == null || file.isEmpty()
                ? Collections.emptyList() : Files.readAllLines(Paths.get(file));
        AppDriver driver = new AppDriver().start();
        System.out.print(driver.dump() + driver.toasts());
        for (String line : lines) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                String[] words = line.trim().split("\\s+");
                String out = null;
                if (words[0].equals("code")) { // code <id> <phone>: the person types the SMS code that phone received
                    driver.type(words[1], server.smsCode(words[2]));
                } else if (words[0].equals("idcard")) { // idcard <name> <number> <expiry>: what the ID card photographed next reads
                    server.idCardReads(words[1], words[2], words[3]);
                } else if (words[0].equals("face")) { // face: the person before the camera passes the face checks from now on
                    LogicServiceManager.setPassResult(AppDriver.FACE_MATCH);
                } else if (words[0].equals("certify")) { // certify <phone> <state> <value> [reason]: the platform decides on an application
                    server.certify(words[1], words[2], Integer.parseInt(words[3]), words.length > 4 ? line.trim().split("\\s+", 5)[4] : "");
                } else if (words[0].equals("verify")) { // verify <phone>: the platform verifies the user's vehicles and drivers
                    server.verifyVehicles(words[1]);
                } else {
                    out = driver.run(line);
                }
                System.out.print((out != null ? out : driver.dump()) + driver.toasts());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }
}
