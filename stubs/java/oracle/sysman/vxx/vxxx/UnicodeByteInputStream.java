// Stand-in for the shared client library: a text read as a stream of two-byte characters.
package oracle.sysman.vxx.vxxx;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** The characters of a string as bytes, two per character, high byte first (UTF-16BE). */
public class UnicodeByteInputStream extends ByteArrayInputStream
{
  public UnicodeByteInputStream(String text)
  {
    super(text.getBytes(StandardCharsets.UTF_16BE));
  }
}
