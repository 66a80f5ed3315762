/*
 * Reports whether a code point lies in the UTF-16 surrogate range 0xD800 to 0xDFFF, inclusive at
 * both ends.
 */
package text.translate;

import java.io.StringWriter;

public final class SurrogateChecker extends CodePointTranslator {
    @Override
    public final boolean isSurrogate(StringWriter w, int cp) {
        if (cp >= 55296 && cp <= 57343) {
            return true;
        } else {
            return false;
        }
    }

}
