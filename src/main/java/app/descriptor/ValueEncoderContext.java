/*
 * Adds bare string or boolean values with no field descriptor, returning a context so calls can be
 * chained.
 */
package app.descriptor;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String str) throws IOException;

    ValueEncoderContext add(boolean z) throws IOException;
}
