package com.drametro.oillogistics.driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/** The driver's one run: starts the app and replays the command file named by -Dcommands. */
@RunWith(RobolectricTestRunner.class)
public class DriverRun {
    @Test
    public void run() throws Exception {
        String file = System.getProperty("commands");
        List<String> lines = file == null || file.isEmpty()
                ? Collections.emptyList() : Files.readAllLines(Paths.get(file));
        AppDriver driver = new AppDriver().start();
        System.out.print(driver.dump());
        for (String line : lines) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                String out = driver.run(line);
                System.out.print(out != null ? out : driver.dump());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }
}
