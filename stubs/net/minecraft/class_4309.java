// Stand-in for Minecraft's JsonDataLoader (class_4309): reads data/<ns>/<folder>/*.json.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

public abstract class class_4309 extends class_4080<Map<class_2960, JsonElement>> {
    private final Gson gson;
    private final String folder;

    protected class_4309(Gson gson, String folder) {
        this.gson = gson;
        this.folder = folder;
    }

    protected Map<class_2960, JsonElement> method_20731(class_3300 manager, class_3695 profiler) {
        return manager.readJson(this.folder, this.gson);
    }
}
