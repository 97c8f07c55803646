/*
 * Supplies the base-name English patterns for tablespace free-space, quota and MAXEXTENTS warnings
 * and their suggested remedies, keyed 2001 to 2014. Locale bundles with the same class name plus a
 * suffix fall back to this one for keys they lack. The patterns use MessageFormat {n} slots, so
 * every translated row must keep the same key and the same slot numbers.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdkbUtilitiesFpMsg extends ListResourceBundle implements VdkbUtilitiesFpMsgID
{
  public Object [][] getContents()
  {
    return contents;
  }//end of getContents

  /**
   * In 2001, 2003 and 2005 slot {2} is the unit shared by both amounts: arguments USERS, 10, MB,
   * 25 give Available free space: 10MB and Required free space: 25MB. Key 2002 has no row, and the
   * trailing comma after 2014 is allowed by Java array syntax.
   */
  static final Object[][] contents = 
  {
    { "2001", "Insufficient free space in Tablespace {0}.\nAvailable free space: {1}{2}.\nRequired free space: {3}{2}." },
// 2002 NOT USED
    { "2003",  "Insufficient free space in Tablespace {0}.\nAvailable free space with automatic extension: {1}{2}.\nRequired free space: {3}{2}." },
    { "2004", "Increase size of Tablespace {0} to value suggested in resource warning for Tablespace {0}." },
    { "2005", "Insufficient tablespace quota for Tablespace {0}.\nAvailable tablespace quota: {1}{2}.\nRequired tablespace quota: {3}{2}." },
    { "2006", "Increase quota of User {0} in Tablespace {1} to value suggested in resource warning for User {0}." },
    { "2007", "Maximum extents setting too low.\nCurrent MAXEXTENTS setting: {0} extents." },
    { "2008",  "Increase MAXEXTENTS setting to at least: {0} extents." },
    { "2009", "Insufficient free space in Tablespace {0}.\nSome operations involving Tablespace {0} may fail." },
    { "2010", "Increase size of Tablespace {0} to at least {1}{2}." },
    { "2011", "Insufficient free space in Tablespace {0} even with automatic extension.\nSome operations involving Tablespace {0} may fail." },
    { "2012", "Increase size of Tablespace {0} to at least {1}{2}." },
    { "2013", "Insufficient quota for User {0} in Tablespace {1}.\nSome operations for User {0} in Tablespace {1} may fail." },
    { "2014", "Increase quota of User {0} in Tablespace {1} to at least {2}{3}." },

  };//end of contents

}//end of class
