// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves. It fetches from a local JSON object file, whose members are the parameters, named by the
// system property remoteconfig.file; with no file named, the fetch succeeds with no parameters.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseRemoteConfig {
    /** The system property that names the parameters file. */
    public static final String FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;
    private JSONObject activated = new JSONObject();

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** A local file has no fetch quota, so the settings change nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the file and activates its parameters; the task fails when it can't be read or parsed. */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(FILE_PROPERTY);
        try {
            activated = path == null ? new JSONObject()
                    : new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            return Tasks.forResult(true);
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** The activated value, or "" for a key that was not fetched, as the service answers. */
    public String getString(String key) {
        return activated.optString(key);
    }
}
