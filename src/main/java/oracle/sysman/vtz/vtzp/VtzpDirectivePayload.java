/*
 * Represents a directive node that has no children. Every index-based method returns an empty
 * default (-1, null or "**Unknown**"), and getChildren, getSQLList and every getVtoObject overload
 * do no work. Only the two property-sheet methods do anything: they always give the
 * directive-attributes sheet, whatever child name is passed.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtoz.VtozDirAttsPropertySheet;
import oracle.sysman.vto.vtoz.VtozDirective;
import oracle.sysman.vtz.VtzApplication;

public class VtzpDirectivePayload
  extends VtzpPropagulePayload
{

   /**
    * getNumChildren returns this value, so no index is ever valid.
    */
   public static final int VTZP_DIR_NUMSUBOBJS = 0;


   public VtzpDirectivePayload(VdbIDLSession sess, 
                               int objId, 
                               int typeId, 
                               String scName, 
                               String propName, 
                               VtzApplication theApp)
   {
      super(sess, objId, typeId, scName, propName, theApp);
   }


   public void getChildren()
      throws VdbSQLException
   {

   }


   public int getNumChildren()
   {
      return VTZP_DIR_NUMSUBOBJS;
   }


   public int getChildType(int i)
   {
      // The switch has only a default branch, so any index yields -1.
      switch ( i ) {

         default:
            return -1;
      }
   }


   public VTAPayloadBase getChildPayload(int i)
   {
      return null;
   }


   public String getChildClassName(int i)
   {
      return null;
   }


   public String getChildLabel(int i)
   {
      switch ( i ) {

         default:
            return "**Unknown**";
      }
   }


   /**
    * Falls through to the label, which is always "**Unknown**".
    */
   public String getObjName(int i)
   {
      return getChildLabel(i);
   }


   public String getSchemaName(int i)
   {
      return null;
   }


   public VdbSQLList getSQLList()
   {
      return null;
   }


   /**
    * s is ignored; parent must be a VtozDirective or the cast throws ClassCastException.
    */
   public VtoPropertySheet getPropertySheetForChild(VtoObject parent,
                                                    ImageLoader img,
                                                    String s)
   {
      return new VtozDirAttsPropertySheet((VtozDirective) parent, img);
   }


   /**
    * Always the directive-attributes type, whatever the name.
    */
   public int getPSTypeForChild(String s)
   {
      return VTZP_PS_TYPE_DIR_ATTS;
   }


   public VtoObject getVtoObject(String s, VdbIDLSession sess, int id, VboDBServer dbs)
   {
      return null;
   }


   public VtoObject getVtoObject(VdbIDLSession sess, VboDBServer dbs)
   {
      return null;
   }


   public VtoObject getVtoObject(VtoObject obj, VdbIDLSession sess, VboDBServer dbs)
   {
      return null;
   }

}
