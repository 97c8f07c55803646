package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle mapping image keys to their image resource paths.
 */
public class VtozImg extends ListResourceBundle implements VtozImgID {

  /**
   * This is the associated message resource bundle for this class.
   */
  static final Object contents[][] =
  {
    { "1000", "/oracle/sysman/vto/vtoz/images/plan.gif"}
    ,{ "1001", "/oracle/sysman/vto/vtoz/images/exemplar.gif"}
    ,{ "1002", "/oracle/sysman/vto/vtoz/images/directive.gif"}
    ,{ "1003", "/oracle/sysman/vto/vtoz/images/destination.gif"}
    ,{ "1004", "/oracle/sysman/vto/vtoz/images/attribute.gif"}
    ,{ "1005", "/oracle/sysman/vto/vtoz/images/attribute.gif"}
    ,{ "1006", "/oracle/sysman/vto/vtoz/images/vtzp_grant.gif"}
    ,{ "1007", "/oracle/sysman/vto/vtoz/images/dependency.gif"}
    ,{ "1008", "/oracle/sysman/vto/vtoz/images/vtzp_script.gif"}
    ,{ "1009", "/oracle/sysman/vto/vtoz/images/vtzp_job.gif"}
    ,{ "1011", "/oracle/sysman/vto/vtoz/images/grUnknown.gif"}
    ,{ "1012", "/oracle/sysman/vto/vtoz/images/grExcluded.gif"}
    ,{ "1013", "/oracle/sysman/vto/vtoz/images/grIncluded.gif"}
    ,{ "1014", "/oracle/sysman/vto/vtoz/images/grRefreshable.gif"}
    ,{ "1015", "/oracle/sysman/vto/vtoz/images/grGoneFromDB.gif"}
    ,{ "1016", "/oracle/sysman/vto/vtoz/images/scoped_directive.gif"}
  };
  
  /**
   * This method returns an array of keys and their associated image paths.
   */
  public Object [][] getContents()
  {
    // Returns the static array itself, not a copy. Each value is a path beginning with "/", not
    // image data. Keys 1004 and 1005 map to the same file. A key absent from this table, such as
    // 1010, has no entry here.
    return contents;
  }
}
