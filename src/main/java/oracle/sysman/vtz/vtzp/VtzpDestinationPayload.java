/*
 * Models a single destination node with exactly two fixed children, a scripts entry at index 0 and
 * a jobs entry at index 1, labelled by message-bundle texts "8032" and "8033". Nothing is read
 * from the database: getChildren is empty, getSQLList returns null and getNumChildren returns the
 * fixed count. Index-based calls map an index to a type or label, while name-based calls (property
 * sheet, sheet type, display object) match the label text against the same two messages. The label
 * text is therefore the key that links the two groups, so the message ids must stay the same
 * across all of them.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozJob;
import oracle.sysman.vto.vtoz.VtozJobPropertySheet;
import oracle.sysman.vto.vtoz.VtozScript;
import oracle.sysman.vto.vtoz.VtozScriptPropertySheet;
import oracle.sysman.vto.vtoz.VtozSubobject;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VtzpDestinationPayload
  extends VtzpPayload
{

   /**
    * Shares the bundle held by VtzpDbComponent; read once when this class loads.
    */
   private static MessageBundle msgs = (VtzpDbComponent.m_msgBundle);

   
   /**
    * The child indices of getChildType and getChildLabel, and the child count of
    * getNumChildren.
    */
   public static final int VTZP_DEST_SCRIPT = 0;
   public static final int VTZP_DEST_JOB = 1;
   public static final int VTZP_DEST_NUMSUBOBJS = 2;

   
   private int m_planId;
   private String m_planName;


   public VtzpDestinationPayload(VdbIDLSession sess, int planId, String planName, VtzApplication theApp)
   {
      super(sess, theApp);
      m_planId = planId;
      m_planName = planName;
   }


   /**
    * Empty because the two children are fixed and need no query.
    */
   public void getChildren()
      throws VdbSQLException
   {
      
   }


   public int getNumChildren()
   {
      return VTZP_DEST_NUMSUBOBJS;
   }


   public int getChildType(int i)
   {
      // Any index other than 0 or 1 yields -1.
      switch ( i ) {
         case VTZP_DEST_SCRIPT:
            return VtzTypeConstants.VTZ_TYPE_SCRIPT;

         case VTZP_DEST_JOB:
            return VtzTypeConstants.VTZ_TYPE_JOB;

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
         case VTZP_DEST_SCRIPT:
            // The same message id is compared against in getPropertySheetForChild,
            // getPSTypeForChild and getVtoObject; a change here must be made there too.
            return msgs.getMessage("8032", false);
   
         case VTZP_DEST_JOB:
            return msgs.getMessage("8033", false);
   
         default:
            // Reached for an index outside 0..1.
            return "**Unknown**";
      }
   }


   /**
    * Object names equal the labels, so these strings are what the name-based methods below receive
    * as s.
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
    * parent must be a VtozDestination or the cast throws ClassCastException. The job sheet also
    * gets the calling application. A label matching neither message yields null, and a null s
    * throws NullPointerException.
    */
   public VtoPropertySheet getPropertySheetForChild(VtoObject parent,
                                                    ImageLoader img,
                                                    String s)
   {
      if ( s.equals(msgs.getMessage("8032", false)) )
         return new VtozScriptPropertySheet((VtozDestination) parent, img);
      if ( s.equals(msgs.getMessage("8033", false)) ) {
         VtozJobPropertySheet job_ps = new VtozJobPropertySheet((VtozDestination) parent, img);
         job_ps.setCallingApp(getApp());
         return job_ps;
      }

      return null;
   }


   /**
    * Uses the same label comparison as the property sheet method; an unknown label maps to
    * VTZP_PS_TYPE_NONE.
    */
   public int getPSTypeForChild(String s)
   {
      if ( s.equals(msgs.getMessage("8032", false)) )
         return VTZP_PS_TYPE_SCRIPT;
      if ( s.equals(msgs.getMessage("8033", false)) )
         return VTZP_PS_TYPE_JOB;

      return VTZP_PS_TYPE_NONE;
   }


   /**
    * sess and id are not used. An unmatched label leaves vso null and returns null without
    * reporting an error; only a creation failure is reported.
    */
   public VtoObject getVtoObject(String s, VdbIDLSession sess, int id, VboDBServer dbs)
   {
      VtozSubobject vso = null;

      try {
         if ( s.equals(msgs.getMessage("8032", false)) )
            vso = new VtozScript(dbs, getApp());
         else if ( s.equals(msgs.getMessage("8033", false)) )
            vso = new VtozJob(dbs, getApp());
      }
      catch ( VtoCreationFailureException vtcfe ) {
         VxxtTRACE.out("Unable to create display object for "+s);
         VxxtTRACE.stackTrace(vtcfe);
         reportError("Unable to create display object for "+s);
         vso = null;
      }

      return vso;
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
