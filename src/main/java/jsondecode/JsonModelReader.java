/*
 * Uses a fresh Gson instance per call; any runtime exception from parsing, such as a syntax error,
 * becomes a null result.
 */
package jsondecode;

import com.google.gson.Gson;

/**
 * Reads a JSON text into a model class with Gson. Null or malformed input gives null, so the
 * caller can fall back to another source.
 */
public final class JsonModelReader {

    public <T> T read(Class<T> type, String json) {
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
