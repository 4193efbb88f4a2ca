/*
 * Declares a reset, an id getter, and a store of a string with a long value.
 */
package app.diagnostics;

public interface DiagnosticsSink {
    void reset();

    String getId();

    void store(String str, long value);
}
