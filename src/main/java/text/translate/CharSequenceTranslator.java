package text.translate;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Translates the text at one index, writing the result and returning how many chars it consumed
 * (0 when it leaves the text there alone).
 */
public abstract class CharSequenceTranslator {

    public abstract int translate(String input, int index, StringWriter writer) throws IOException;
}
