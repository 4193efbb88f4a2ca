/*
 * Declares a final JSONObject subclass that adds no members of its own.
 */
package app.diagnostics;

import org.json.JSONObject;

public final class SafeJsonObject extends JSONObject {
}
