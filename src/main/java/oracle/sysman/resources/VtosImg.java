/*
 * Maps the storage objects' image keys to GIF paths whose file name repeats the key, for lookup by
 * string through ListResourceBundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Images of the client storage objects: resource paths by key.
 */
public class VtosImg extends ListResourceBundle
{
    public Object[][] getContents()
    {
      return contents;
    }

    /**
     * For example, key "1012" resolves to /oracle/sysman/vto/vtos/images/1012.gif.
     */
    static final Object[][] contents =
    {
      {  "1000", "/oracle/sysman/vto/vtos/images/1000.gif" },
      {  "1004", "/oracle/sysman/vto/vtos/images/1004.gif" },
      {  "1010", "/oracle/sysman/vto/vtos/images/1010.gif" },
      {  "1012", "/oracle/sysman/vto/vtos/images/1012.gif" },
      {  "1013", "/oracle/sysman/vto/vtos/images/1013.gif" },
      {  "1022", "/oracle/sysman/vto/vtos/images/1022.gif" }
    };
}
