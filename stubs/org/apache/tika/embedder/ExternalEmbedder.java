package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Apache Tika's `ExternalEmbedder` by its generated member `a`: the stream-copy thread body that
 * pumps an external program's stream into another, which the published class keeps private.
 */
public class ExternalEmbedder {
    public static void a(InputStream in, OutputStream out) {
        try {
            in.transferTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
