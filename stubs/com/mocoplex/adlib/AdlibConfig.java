// Stand-in for the Adlib banner SDK's configuration: keeps the platform bindings it is given.
package com.mocoplex.adlib;

import java.util.HashMap;
import java.util.Map;

public class AdlibConfig {

    private static final AdlibConfig instance = new AdlibConfig();

    public final Map<String, String> platforms = new HashMap<>();

    public static AdlibConfig getInstance() {
        return instance;
    }

    public void bindPlatform(String name, String className) {
        platforms.put(name, className);
    }
}
