/*
 * Returns a deep copy of the backend's named JSON list, read under the backend's lock, so later
 * writes cannot alter it.
 */
package backend;

import com.google.gson.JsonArray;

/** Test side: a copy of what the running backend stand-in has stored under a list name. */
public final class Stored {
    private Stored() {
    }

    public static JsonArray list(String name) {
        Backend b = Backend.start();
        synchronized (b) {
            return b.list(name).deepCopy();
        }
    }
}
