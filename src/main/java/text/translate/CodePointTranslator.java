package text.translate;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A translator that looks at one code point at a time: a code point the subclass takes
 * (isSurrogate returns true) is consumed, anything else is left alone.
 */
public abstract class CodePointTranslator extends CharSequenceTranslator {

    public abstract boolean isSurrogate(StringWriter w, int cp) throws IOException;

    @Override
    public final int translate(String input, int index, StringWriter writer) throws IOException {
        return isSurrogate(writer, Character.codePointAt(input, index)) ? 1 : 0;
    }
}
