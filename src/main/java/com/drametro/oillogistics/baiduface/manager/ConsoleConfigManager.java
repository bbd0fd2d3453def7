package com.drametro.oillogistics.baiduface.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.drametro.oillogistics.baiduface.model.ConsoleConfig;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Holds the face check settings: read once from assets/console_config.json (the plan exported
 * from the face console, keys as ConsoleConfig's fields); without that file the defaults apply.
 */
public class ConsoleConfigManager {

    private static final String CONFIG_FILE = "console_config.json";
    private static ConsoleConfigManager instance;

    private final ConsoleConfig config;

    private ConsoleConfigManager(Context context) {
        config = read(context);
    }

    public static synchronized ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }

    private static ConsoleConfig read(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            ConsoleConfig parsed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), ConsoleConfig.class);
            if (parsed != null) {
                return parsed;
            }
        } catch (Exception e) {
            // No plan file (or an unreadable one): use the defaults.
        }
        return new ConsoleConfig();
    }
}
