/*
 * Presents an exemplar node with up to three children: attributes, grants and dependencies.
 * Attributes are always at index 0. Grants appear only when
 * VbzuGrant.participatesInGrants(m_typeId) is true. Dependencies appear only while the static
 * baseline mode is off. The index helpers return -1 for a child that is absent, and getNumChildren
 * counts by the same two conditions, so the two must change together. getChildLabel derives labels
 * from getChildType, and those label strings then select the property sheet, its type and the
 * display object. Baseline mode is static, so setting it changes the child layout of every
 * exemplar created or queried afterwards.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbz.vbzu.VbzuGrant;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtoz.VtozDependency;
import oracle.sysman.vto.vtoz.VtozExAttsPropertySheet;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vto.vtoz.VtozGrants;
import oracle.sysman.vto.vtoz.VtozGrantsPropertySheet;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzpExemplarPayload
  extends VtzpPropagulePayload
{

   /**
    * The three labels are read once at class load and later compared with equals against child
    * names.
    */
   private static MessageBundle msgs = (VtzpDbComponent.m_msgBundle);

   private static String attsS = msgs.getMessage("8034", false);
   private static String grantsS = msgs.getMessage("8035", false);
   private static String depsS = msgs.getMessage("8036", false);

   /**
    * Qualified name handed to VtozDependency.
    */
   private String m_exemplarName = "";

   /**
    * Static and public, so it is shared by all instances and writable directly as well as through
    * setBaselineMode.
    */
   public static boolean m_baselineMode = false;

   
   public VtzpExemplarPayload(VdbIDLSession sess, 
                              int objId, 
                              int typeId, 
                              String scName, 
                              String propName,
                              VtzApplication theApp)
   {
      super(sess, objId, typeId, scName, propName, theApp);

      // Example: scName "HR", propName "EMP" gives "HR.EMP"; a null scName gives just "EMP".
      if ( scName != null )
         m_exemplarName = scName + "." + propName;
      else
         m_exemplarName = propName;
   }


   private int getAttributesIndex()
   {
      return 0;
   }
   
   /**
    * -1 marks the grants child as absent and never equals a real index.
    */
   private int getGrantsIndex()
   {
      if ( VbzuGrant.participatesInGrants(m_typeId) )
         return getAttributesIndex() + 1;
      else
         return -1;
   }


   /**
    * Returns -1 in baseline mode, where there is no dependencies child.
    */
   private int getDependenciesIndex()
   {
      if ( !m_baselineMode  ) {

         //
         // The dependencies come after the attributes and, if present, the grants.
         //
         if ( VbzuGrant.participatesInGrants(m_typeId) )
            return getAttributesIndex() + 2;
         else
            return getAttributesIndex() + 1;
      }
      else
         return -1;
   }


   public void getChildren()
      throws VdbSQLException
   {

   }


   /**
    * Starts at 1 for attributes. A grant-participating type outside baseline mode gives 3; a
    * non-grant type in baseline mode gives 1.
    */
   public int getNumChildren()
   {
      int ret = 1;

      if ( VbzuGrant.participatesInGrants(m_typeId) )
         ret++;

      if ( !m_baselineMode  )
         ret++;

      return ret;
   }


   /**
    * Compares against each computed index in turn. For a type without grants outside baseline
    * mode, i = 1 fails the grants test (index -1) and matches dependencies (index 1).
    */
   public int getChildType(int i)
   {
      if ( i == getAttributesIndex() )
         return VtzTypeConstants.VTZ_TYPE_EX_ATTRIBUTES;

      if ( i == getGrantsIndex() )
         return VtzTypeConstants.VTZ_TYPE_GRANTS;

      if ( i == getDependenciesIndex() )
         return VtzTypeConstants.VTZ_TYPE_DEPENDENCIES;

      // Reached when i is at or beyond getNumChildren().
      VxxtTRACE.out("Impossible code reached trying to get exemplar child type.");

      return -1;
   }


   public VTAPayloadBase getChildPayload(int i)
   {
      return null;
   }


   public String getChildClassName(int i)
   {
      return null;
   }


   /**
    * Maps the index through getChildType, so the layout rules decide the label.
    */
   public String getChildLabel(int i)
   {
      switch ( getChildType(i) ) {
         case VtzTypeConstants.VTZ_TYPE_EX_ATTRIBUTES:
            return attsS;

         case VtzTypeConstants.VTZ_TYPE_GRANTS:
            return grantsS;

         case VtzTypeConstants.VTZ_TYPE_DEPENDENCIES:
            return depsS;

         default:
            VxxtTRACE.out("Impossible code reached trying to get exemplar child type.");
            return "***unknown***";
      }
   }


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


   public static void setBaselineMode(boolean baselineMode)
   {
      m_baselineMode = baselineMode;
   }


   public static boolean getBaselineMode()
   {
      return m_baselineMode;
   }


   /**
    * parent must be a VtozDependency for dependencies and a VtozExemplar for attributes, or the
    * cast throws ClassCastException. The grants sheet ignores parent. Any other name yields null.
    */
   public VtoPropertySheet getPropertySheetForChild(VtoObject parent,
                                                    ImageLoader img,
                                                    String s)
   {
      if ( s.equals(grantsS) )
         return new VtozGrantsPropertySheet(img);
      else if ( s.equals(depsS) )
         return ((VtozDependency) parent).getPropertySheet(img);
      else if ( s.equals(attsS) )
         return new VtozExAttsPropertySheet((VtozExemplar) parent, img);
      else
         return null;
   }


   public int getPSTypeForChild(String s)
   {
      if ( s.equals(grantsS) )
         return VTZP_PS_TYPE_GRANTS;
      else if ( s.equals(depsS) )
         return VTZP_PS_TYPE_DEPENDENCIES;
      else if ( s.equals(attsS) )
         return VTZP_PS_TYPE_EX_ATTS;
      else
         return VTZP_PS_TYPE_NONE;
   }


   /**
    * Attributes get an empty object from the parent class, set read-only. Grants and dependencies
    * get new objects, with dependencies using the type id and qualified name. An unrecognized name
    * is traced only and returns null. A creation failure is reported and also returns null.
    */
   public VtoObject getVtoObject(String s, VdbIDLSession sess, int id, VboDBServer dbs)
   {
      VtoObject vo = null;

      try {
         if ( s.equals(attsS) ) {
            vo = getEmptyVtoObject(dbs);
            vo.setReadOnlyMode(true);
         }
         else if ( s.equals(grantsS) )
            vo = new VtozGrants(dbs, getApp());
         else if ( s.equals(depsS) )
            vo = new VtozDependency(m_typeId, m_exemplarName, sess, dbs, getApp());
         else
            VxxtTRACE.out("unrecognized exemplar subnode: "+s);
      }
      catch ( VtoCreationFailureException vtcfe ) {
         VxxtTRACE.out("Unable to create display object.");
         VxxtTRACE.stackTrace(vtcfe);
         reportError("Unable to create display object.");
         vo = null;
      }

      return vo;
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
