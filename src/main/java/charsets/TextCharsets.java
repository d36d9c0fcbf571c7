package charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset the app's bundled text files are written in.
 */
public final class TextCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
