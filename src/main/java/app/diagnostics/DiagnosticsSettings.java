/*
 * Keeps a public static instance field and a lazily created shared scratch array of 91 floats held
 * in t_2.s. Its DiagnosticsSink methods do nothing, and getId returns null. The d method turns a
 * settings JSON object into a u3.b_2, using defaults for every value except the required
 * "features" object. The remaining methods read a package's signatures, make an I0_2 around a new
 * single-thread executor, and cut long stack traces down to their first and last 512 frames.
 */
package app.diagnostics;

import B5.i_2;
import V2.I0_2;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import s.t_2;

public class DiagnosticsSettings implements DiagnosticsSink, w2.b_2, u3.c_2, v3.a_2 {
    public static DiagnosticsSettings instance;

    /**
     * The first call creates the array and stores it in t_2.s, so later calls return that same
     * array.
     */
    public static final float[] getScratchFloats() {
        float[] scratch = t_2.s;
        if (scratch != null) {
            return scratch;
        }
        float[] newScratch = new float[91];
        t_2.s = newScratch;
        return newScratch;
    }

    @Override
    public void reset() {
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public void store(String str, long value) {
    }

    @Override
    // parsing config
    public u3.b_2 d(Q3.b_2 provider, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);

        double onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);

        double onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2d);

        int uploadSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);

        i_2 sessionData;

        if (json.has("session")) {
            JSONObject session = json.getJSONObject("session");
            sessionData = new i_2(session.optInt("max_custom_exception_events", 8));
        } else {
            // With no "session" object, reading an empty JSONObject falls back to the default of
            // 8.
            sessionData = new i_2(new JSONObject().optInt("max_custom_exception_events", 8));
        }

        // getJSONObject throws JSONException when "features" is missing, so that key is required,
        // unlike the others.
        JSONObject features = json.getJSONObject("features");
        boolean collect_reports = features.optBoolean("collect_reports", true);
        boolean collect_anrs = features.optBoolean("collect_anrs", false);
        boolean collect_build_ids = features.optBoolean("collect_build_ids", false);
        u3.a_2 featureFlagData = new u3.a_2(collect_reports, collect_anrs, collect_build_ids);
        // An "expires_at" value is used as given; otherwise expiry is now plus cacheDuration
        // seconds, e.g. 3600 * 1000L = 3,600,000 ms ahead; the long literal keeps the multiply in
        // long.
        long expiresAtMillisFromCache = json.has("expires_at") ? json.optLong("expires_at") : cacheDuration * 1000L + System.currentTimeMillis();

        return new u3.b_2(expiresAtMillisFromCache, sessionData, featureFlagData, onDemandUploadRatePerMinute, onDemandBackoffBase, uploadSeconds);
    }

    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package has that name.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public Object get() {
        // Each call makes a new executor, so callers get separate I0_2 instances.
        return new I0_2(Executors.newSingleThreadExecutor(), 3);
    }

    @Override
    public StackTraceElement[] l(StackTraceElement[] elements) {
        // The loop body returns on its first pass, so it acts as an if; e.g. 3000 frames keep
        // indices 0-511 and 2488-2999, while 1024 or fewer are returned unchanged.
        while (elements.length > 1024) {
            StackTraceElement[] newElements = new StackTraceElement[1024];
            System.arraycopy(elements, 0, newElements, 0, 512);
            System.arraycopy(elements, elements.length - 512, newElements, 512, 512);
            return newElements;
        }
        return elements;
    }
}
