/*
 * Text and objects share one key space, so reading a key with the other getter fails or misreads:
 * getAsObject on a text entry cannot deserialize and gives null. Write errors are only printed, so
 * a caller cannot tell a failed put from a successful one.
 */
package com.melrovo.traffic.warning.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File cache in the app's cache directory: one file a key, holding either UTF-8 text or a
 * serialized object. A key that is missing or cannot be read gives null.
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The mkdirs result is ignored; if the folder cannot be made, later writes fail and are
        // only printed.
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        // Each call makes a new instance over the same folder, so all instances share every entry
        // and hold no state besides the path.
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        try {
            // Files.write truncates an existing file, so the new text fully replaces the old
            // value.
            Files.write(new File(cacheDir, key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(cacheDir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = new File(cacheDir, key);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public Object getAsObject(String key) {
        File file = new File(cacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public void clear() {
        // listFiles gives null when the folder is missing or unreadable, leaving nothing to
        // delete; failed deletes are ignored.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
