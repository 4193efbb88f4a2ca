/*
 * Copies a requested number of bytes from a ChunkInputStream into a byte array at an offset held
 * in a one-element int array, then moves that offset forward. Each readInto call closes the
 * stream.
 */
package app.diagnostics;

import s3.b_2;

import java.io.IOException;

public final class StreamReader implements StreamChunkReader {
    public static final DiagnosticsSettings defaultInstance = new DiagnosticsSettings();
    public final Object source;
    public Object state;

    public StreamReader(b_2 source) {
        this.source = source;
        this.state = defaultInstance;
    }

    public StreamReader(byte[] source, int[] state) {
        this.source = source;
        this.state = state;
    }

    @Override
    public void readInto(ChunkInputStream stream, int i) throws IOException {
        int[] offset = (int[]) this.state;
        try {
            stream.read((byte[]) this.source, offset[0], i);
            offset[0] = offset[0] + i;
        } finally {
            // Runs whether or not the read throws, so the stream is closed either way.
            stream.close();
        }
    }
}
