/*
 * Maps the reorganization wizard's image keys to GIF paths under the class path root, served by
 * string key through ListResourceBundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Images of the reorganization wizard: resource paths by key.
 */
public class VdktRewImg extends ListResourceBundle implements VdktRewImgID
{
    public Object[][] getContents()
    {
      return contents;
    }

    /**
     * Key "1002" has no entry, so a request for it throws MissingResourceException unless a parent
     * bundle supplies it.
     */
    static final Object[][] contents =
    {
      {  "1000", "/oracle/sysman/vdkt/rew/images/reorgWizard.gif" },
      {  "1001", "/oracle/sysman/vdkt/rew/images/reorgTablespace.gif" },
      {  "1003", "/oracle/sysman/vdkt/rew/images/reorgMethod.gif" },
      {  "1004", "/oracle/sysman/vdkt/rew/images/runScript.gif" },
      {  "1005", "/oracle/sysman/vdkt/rew/images/reorgWizard16.gif" },
      {  "1006", "/oracle/sysman/vdkt/rew/images/reorgAttributes.gif" }
    };
}
