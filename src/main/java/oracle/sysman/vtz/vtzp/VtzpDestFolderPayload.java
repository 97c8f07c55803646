/*
 * Lists the destinations of one plan as child nodes of a folder. getChildren runs the
 * "GetDestinations" query with m_planId as its only parameter, and each returned row becomes a
 * destination child labelled by getObjName. The same plan id is carried into each child payload,
 * into every VtozDestination built here, and into the grid query text. The SQL list is built once
 * and kept in a static field, so all instances share it.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtoz.VtozASMPropertySheet;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VtzpDestFolderPayload
  extends VtzpPayload
{

   /**
    * Shared by every instance; stays null until the first getSQLList call creates it.
    */
   private static VdbSQLList m_sqlList = null;
   /**
    * Passed as the sole query parameter and handed to child payloads and destination display
    * objects.
    */
   private int m_planId;


   public VtzpDestFolderPayload(VdbIDLSession sess, 
                                int planId, 
                                VtzApplication theApp)
   {
      super(sess, theApp);
      m_planId = planId;
   }


   public void getChildren()
      throws VdbSQLException,
             VdbLostConnectionException
   {
      VdbParamList params = new VdbParamList();

      // The "GetDestinations" text in VtzpDestinationsSQLList has one bind marker, cp_id = ?,
      // which this string value fills.
      params.addItem(Integer.toString(m_planId));

      execute("GetDestinations", params);
   }


   /**
    * Every child is a destination, whatever the index.
    */
   public int getChildType(int i)
   {
      return VtzTypeConstants.VTZ_TYPE_DESTINATION;
   }


   /**
    * The child's object name from the query result goes into the destination payload's planName
    * argument.
    */
   public VTAPayloadBase getChildPayload(int i)
   {
      return new VtzpDestinationPayload(getSession(),
                                        m_planId,
                                        getObjName(i),
                                        getApp());
   }


   public String getChildClassName(int i)
   {
      return null;
   }


   public String getChildLabel(int i)
   {
      return getObjName(i);
   }

   
   public String getSchemaName(int i)
   {
      return null;
   }


   public VdbSQLList getSQLList()
   {
      // Lazy creation on first call; later calls return the same list.
      if ( m_sqlList == null )
         m_sqlList = new VtzpDestinationsSQLList();

      return m_sqlList;
   }


   /**
    * The child name is ignored; every child gets the same kind of sheet.
    */
   public VtoPropertySheet getPropertySheetForChild(ImageLoader img, String s)
   {
      return new VtozASMPropertySheet(img);
   }


   public int getPSTypeForChild(String s)
   {
      return VTZP_PS_TYPE_DEFAULT;
   }


   /**
    * Builds the destination named s for this plan and initialises its back-end object with i.
    * Either creation or init failure is traced, reported to the user, and turned into a null
    * return, so callers must accept null.
    */
   public VtoObject getVtoObject(String s, VdbIDLSession sess, int i, VboDBServer dbs)
   {
      VtozDestination dest = null;

      try {
         dest = new VtozDestination(s, sess, 0, dbs, getApp());
         dest.setPlanId(m_planId);
         dest.getBackendObj().init(i);
      }
      catch ( VboInitFailureException ive ) {
         VxxtTRACE.out("Unable to create display object for "+s);
         VxxtTRACE.stackTrace(ive);
         reportError("Unable to create display object for "+s);
         dest = null;
      }
      catch ( VtoCreationFailureException vtcfe ) {
         VxxtTRACE.out("Unable to create display object for "+s);
         VxxtTRACE.stackTrace(vtcfe);
         reportError("Unable to create display object for "+s);
         dest = null;
      }

      return dest;
   }


   /**
    * On creation failure the error is reported and null is returned.
    */
   public VtoObject getVtoObject(VdbIDLSession sess, VboDBServer dbs)
   {
      VtozDestination dest = null;

      try {
         dest = new VtozDestination(sess, dbs, getApp());
      }
      catch ( VtoCreationFailureException vtcfe ) {
         VxxtTRACE.out("Unable to create display object.");
         VxxtTRACE.stackTrace(vtcfe);
         reportError("Unable to create display object.");
         dest = null;
      }

      return dest;
   }


   /**
    * Wraps an existing object; on creation failure the error is reported and null is returned.
    */
   public VtoObject getVtoObject(VtoObject obj, VdbIDLSession sess, VboDBServer dbs)
   {
      VtozDestination dest = null;

      try {
         dest = new VtozDestination(obj, sess, dbs, getApp());
      }
      catch ( VtoCreationFailureException vtcfe ) {
         VxxtTRACE.out("Unable to create display object.");
         VxxtTRACE.stackTrace(vtcfe);
         reportError("Unable to create display object.");
         dest = null;
      }

      return dest;
   }


   /**
    * Returns SQL text rather than running it: "GetDestinations_MCW" has one %s in its where
    * clause, and the plan id is the substitution, so plan 42 gives "where d.cp_id = 42".
    */
   public String getGridDataSourceAction()
   {
      Object dummy = null;
      VdbSQLItem query = getSQLList().getSQLItem("GetDestinations_MCW");
      VdbParamList params = new VdbParamList();

      params.addItem(Integer.toString(m_planId));

      return query.doSubs(params);
   }

}
