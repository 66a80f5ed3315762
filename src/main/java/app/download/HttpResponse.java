/*
 * Holds a response's status, headers, raw bytes and body stream, and turns a body stream into
 * bytes. getHeader resolves a name to its last value, and readBody uses it to decide whether to
 * unzip the body before copying it into an array.
 */
package app.download;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpResponse {
   public byte[] bytes;
   public int statusCode;
   public Exception error;
   public Map<String, List<String>> headers;
   public ByteArrayInputStream body;
   public int retryCount;

   public final String getHeader(String name) {
      Map<String, List<String>> headers = this.headers;
      List<String> values;
      if (headers == null) {
         values = null;
      } else {
         values = headers.get(name);
      }

      // Lookup is by exact key, so the case must match the map's; with several values the last one
      // wins, and no map, no key or an empty list gives null.
      return values != null && !values.isEmpty() ? values.get(values.size() - 1) : null;
   }

   public final byte[] readBody(ByteArrayInputStream stream) {
      InputStream source = stream;
      if (stream != null) {
         if (this.headers != null) {
            String encoding = this.getHeader("Content-Encoding");
            if (encoding != null && encoding.contains("gzip")) {
               try {
                  // mark(0) is enough for a ByteArrayInputStream, whose mark has no read limit; if
                  // the gzip header cannot be read, reset returns to the start and the raw bytes
                  // are copied instead.
                  stream.mark(0);
                  source = new GZIPInputStream(stream);
               } catch (IOException e) {
                  // Fall back to the raw stream
                  stream.reset();
               }
            }
         }

         InputStream input = new BufferedInputStream(source);
         byte[] buffer = new byte[512];
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         try {
            while (true) {
               int read = input.read(buffer);
               if (read == -1) {
                  return output.toByteArray();
               }

               output.write(buffer, 0, read);
            }
         } catch (IOException e) {
            // A read error, such as corrupt gzip data, yields null rather than partial bytes; a
            // null stream also yields null.
            return null;
         } finally {
            com.haibin.calendarview.g_2.q(input);
         }
      }

      return null;
   }
}
