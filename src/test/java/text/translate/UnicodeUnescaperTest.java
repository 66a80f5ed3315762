/*
 * Checks the translate(input, index, writer) contract: the result is how many characters were
 * consumed at index. Only a recognised sequence writes anything.
 */
package text.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.StringWriter;
import org.junit.Test;

/** Unicode escapes and lone surrogates, one position at a time. */
public class UnicodeUnescaperTest {

  @Test
  public void escapeIsDecodedAndItsLengthConsumed() throws Exception {
    CharSequenceTranslator t = new UnicodeUnescaper();
    StringWriter w = new StringWriter();
    // Backslash, u and four hex digits make 6 characters, which write A. The trailing x is left
    // unconsumed.
    assertEquals(6, t.translate("\\u0041x", 0, w));
    // Repeated u's and a plus sign belong to the escape: 1 + 2 + 1 + 4 = 8 characters, which write
    // B.
    assertEquals(8, t.translate("\\uu+0042", 0, w));
    assertEquals(0, t.translate("abc", 0, w));
    assertEquals("AB", w.toString());
  }

  @Test
  public void shortOrBadEscapesAreRejected() {
    CharSequenceTranslator t = new UnicodeUnescaper();
    assertThrows(IllegalArgumentException.class, () -> t.translate("\\u12", 0, new StringWriter()));
    assertThrows(IllegalArgumentException.class, () -> t.translate("\\uzzzz", 0, new StringWriter()));
  }

  @Test
  public void surrogateCodePointsAreConsumedOthersLeft() throws Exception {
    CharSequenceTranslator t = new SurrogateChecker();
    StringWriter w = new StringWriter();
    // A lone high surrogate consumes 1 character and writes nothing.
    assertEquals(1, t.translate("\uD800", 0, w));
    assertEquals(0, t.translate("a", 0, w));
    assertEquals("", w.toString());
  }
}
