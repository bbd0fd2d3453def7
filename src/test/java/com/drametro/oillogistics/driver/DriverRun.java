package com.drametro.oillogistics.driver;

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
@Config(qualifiers = "w411dp-h2000dp") // a phone's width, tall enough that a list lays out every row
public class DriverRun {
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
                String out = driver.run(line);
                System.out.print((out != null ? out : driver.dump()) + driver.toasts());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }
}
