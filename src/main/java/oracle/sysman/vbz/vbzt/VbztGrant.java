package oracle.sysman.vbz.vbzt;

import java.util.Vector;

import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vboz.VbozExemplarImpl;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuGrant;
import oracle.sysman.vbz.vbzu.VbzuGrantId;
import oracle.sysman.vbz.vbzu.VbzuGrants;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxBugCheckException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbztGrant extends VbzuGrant 
{

  /**
   * The touched values are summed in noneTouched and allTouched, so NOT_TOUCHED must stay 0 and
   * TOUCHED_AFTER must stay the largest value; changing them breaks both checks.
   */
  public static int NOT_TOUCHED = 0;
  public static int TOUCHED_BEFORE = 1;
  public static int TOUCHED_AFTER = 2;

  // context associated with this grant, if any

  private VbztWorkItem m_grantee;
  private VbztWorkItem m_grantor;
  private VbztWorkItem m_object;

  // set if the grant was not actually in the database, and this is
  // the first time a grant has been made to the object
  
  private boolean m_newGrant = false;

  // grant participants state so that their order can be worked out

  private int     m_granteeTouched = NOT_TOUCHED;
  private int     m_grantorTouched = NOT_TOUCHED;
  private int     m_objectTouched = NOT_TOUCHED;
  private int     m_numNotNull;
  private boolean m_orderingProcessed = false;

  

  /**
   * Return the value of the orderingProcessed flag
   * @return boolean
   */
  boolean getOrderingProcessed(){return m_orderingProcessed;}

  /**
   * Set the value of the orderingProcessed flag
   * @param processed  boolean
   */
  void setOrderingProcessed(boolean processed){m_orderingProcessed = processed;}

  //
  // Dependency info
  //

  // dependent grants (children of this grant)

  private Vector m_children;

  // only one parent is possible
  
  private VbztGrant m_parent = null;

  // return the parent grant

  VbztGrant getParentGrant(){return m_parent;}

  // set this grant's parent

  void setParentGrant(VbztGrant grant){m_parent = grant;}

  // return true if there is no parent grant, OR the parent grant has been generated already

  boolean isParentGranted(){return (m_parent == null || m_parent.isGranted());}

  // set when the revoke of this grant waits for its children to be revoked

  private boolean m_waitingForChildren;

  // return the list of children grants

  Vector getChildren(){return m_children;}

  // appends 'grant' to the list of child nodes

  void addChildGrant(VbztGrant grant)
  {
    if(m_children == null)
      m_children = new Vector();
    // append element to vector
    m_children.addElement(grant);
  }

  // set the waiting for children flag

  void setWaitingForChildren(boolean waiting){m_waitingForChildren = waiting;}

  // return true if waiting for children

  boolean getWaitingForChildren()
  {
    return m_waitingForChildren;
  }

  // entry point to decide whether it is OK to revoke parent...
  //
  // return true if all children have been revoked

  boolean getAllChildrenRevoked()
  {
    if(m_children != null)
      for(int i = 0;i < m_children.size();i++)
        if(!((VbztGrant)m_children.elementAt(i)).isRevoked())
          return false;
    return true;
  }

  // set when a grant SQL is added to dml script

  private boolean m_granted = false;

  // query result

  boolean isGranted(){return m_granted;}

  // set grant is processed flag

  void setIsGranted(boolean granted){m_granted = granted;}

  // set when the grant's revoke is added to the revoke script

  private boolean m_revoked = false;

  // query result

  boolean isRevoked(){return m_revoked;}

  // set grant is revoked flag

  void setIsRevoked(boolean revoke){m_revoked = revoke;}

  // set when this grant is waiting for the parent to be granted

  private boolean m_waitingOnParentGrant = false;

  // set flag for a grant waiting on its parent to be granted

  void setWaitingOnParentGrant(boolean waiting) {m_waitingOnParentGrant = waiting;}

  boolean getWaitingOnParentGrant(){return m_waitingOnParentGrant;}

  // set grant has been revoked

  private boolean m_revokeProcessed = false;

  // mark grant as revoked

  void setRevokeProcessed(boolean processed) {m_revokeProcessed = processed;}

  boolean getRevokeProcessed(){return m_revokeProcessed;}

  // step information kept while a grant or revoke is deferred, so that the
  // step can be generated later with the same comments and flags

  private Vector m_comments = null;
  private String m_revokeType = null;
  private String m_revokeString = null;
  private int m_flags;
  private String m_grantorName = null;

  void setComments(Vector comments){m_comments = comments;}
  void setRevokeType(String type){m_revokeType = type;}
  void setRevokeString(String str){m_revokeString = str;}
  void setFlags(int flags){m_flags = flags;}
  void setGrantorNameForGen(String name){m_grantorName = name;}

  Vector getComments(){return m_comments;}
  String getRevokeType(){return m_revokeType;}
  String getRevokeString(){return m_revokeString;}
  int getFlags(){return m_flags;}
  String getGrantorNameForGen(){return m_grantorName;}

  boolean getPlanWGOFlag(boolean usePlan)
  {
    // use either the WGO flag from the plan or the DB the plan was checked out of

    boolean withGrantOption;

    // Grants read the flag from the plan and before-grant steps read it from the database.
    if(usePlan)
      withGrantOption = getPlanWGOFlag();
    else
      withGrantOption = getDBWGOFlag();
    return withGrantOption;
  }

  //
  // markers for ordering processing
  //

  public void setNewGrant(boolean isNew){m_newGrant = isNew;}
  public boolean getNewGrant(){return m_newGrant;}

  // count the number of non-null participants

  public void setNumNotNull()
  {
    m_numNotNull = 0;
    if(m_grantee != null)
      m_numNotNull++;
    if(m_grantor != null)
      m_numNotNull++;
    if(m_object != null)
      m_numNotNull++;
  }

  // return the participants

  public VbztWorkItem getGranteeParticipant(){return m_grantee;}
  public VbztWorkItem getGrantorParticipant(){return m_grantor;}
  public VbztWorkItem getObjectParticipant(){return m_object;}

  // set the participants

  public void setGranteeParticipant(VbztWorkItem part){m_grantee = part;}
  public void setGrantorParticipant(VbztWorkItem part){m_grantor = part;}
  public void setObjectParticipant(VbztWorkItem part){m_object = part;}

  // return the number of non-null participants

  private int numberNotNull()
  {
    return m_numNotNull;
  }

  // return true if none of the items have been touched

  public boolean noneTouched()
  {
    // The states are never negative, so a zero sum only occurs when all three are NOT_TOUCHED.
    return NOT_TOUCHED == (m_granteeTouched + m_grantorTouched + m_objectTouched);
  }

  // return true if all participants touched

  public boolean allTouched()
  {
    // Each non-null participant that has gone through touch then untouch adds TOUCHED_AFTER (2),
    // so three participants all finished give 3*2 = 6. Null participants must stay NOT_TOUCHED
    // (0), and m_numNotNull must be current, or the sum never matches.
    return m_numNotNull*TOUCHED_AFTER 
      == (m_granteeTouched + m_grantorTouched + m_objectTouched);
  }

  // mark a participant as touched

  public void touchParticipant(VbztWorkItem part)
  {
    // Matching is by identity and the checks are not exclusive, so a work item that fills more
    // than one role is marked in each of them.
    if(part == m_grantee)
      m_granteeTouched = TOUCHED_BEFORE;
    if(part == m_grantor)
      m_grantorTouched = TOUCHED_BEFORE;
    if(part == m_object)
      m_objectTouched = TOUCHED_BEFORE;
  }

  // unmark a participant as touched

  public void unTouchParticipant(VbztWorkItem part)
  {
    if(part == m_grantee)
      m_granteeTouched = TOUCHED_AFTER;
    if(part == m_grantor)
      m_grantorTouched = TOUCHED_AFTER;
    if(part == m_object)
      m_objectTouched = TOUCHED_AFTER;
  }

  // mark all participants as untouched

  public void untouchAll()
  {
    m_granteeTouched = NOT_TOUCHED;
    m_grantorTouched = NOT_TOUCHED;
    m_objectTouched = NOT_TOUCHED;
  }

  // null out all participants

  public void nullAll()
  {
    m_grantee = null;
    m_grantor = null;
    m_object = null;
  }

  public boolean someDropCreated()
  {
    return 
      (m_grantee != null && m_grantee.getState() == VbztDepTreeNode.DROPCREATE) ||
      (m_grantor != null && m_grantor.getState() == VbztDepTreeNode.DROPCREATE) ||
      (m_object != null && m_object.getState() == VbztDepTreeNode.DROPCREATE);
  }

  // construct the grant and look up any context items it refers to

  public VbztGrant(VbzuGrant grant, boolean isNew, VbztTranslator translator) throws VxxBugCheckException
  {
    super(grant);

    // mark all participants as not touched

    untouchAll();
    nullAll();

    // participants found for this grant

    VbztWorkItem grantee = null;
    VbztWorkItem grantor = null;
    VbztWorkItem obj = null;

    // if there was an error accessing a grant type's database object, the grant is not valid

    boolean valid = true;
   
    // make sure the items this grant points to actually exist

    VbzuGrantId id = getGrantId();

    // check the grantee (user or role)
    
    VbzuDBObjectId granteeDBObj= id.getGrantee();

    if(granteeDBObj != null)
    {
      String workItemStr = VbztWorkItem.vxxObjTypeToWorkItemString(granteeDBObj.getType());          
      String valueStr = getKey(granteeDBObj);
                String dbViewName = ""; //holds the DB view name
                String dbObjNameCol = null; //holds the db view object name column
                // Type 9 is looked up in DBA_ROLES; every other grantee type is checked against
                // DBA_USERS.
                if(granteeDBObj.getType() == 9)
                {
                  dbViewName = "SYS.DBA_ROLES";
                  dbObjNameCol = "ROLE";
                }
                else
                {
                  //assume user 
                  dbViewName = "SYS.DBA_USERS";
                  dbObjNameCol = "USERNAME";
                }
              
      grantee = (VbztWorkItem) translator.findEntry(workItemStr,valueStr);
     //if the object isn't in the plan then check the DB
      if(grantee == null)
      {
        if(!translator.isNonSchemaObjectInDB(dbViewName, dbObjNameCol,valueStr,granteeDBObj.getType(), this.toString()))
        {
          valid = false;
          translator.logImpact("0010","0003",
                         new VbztComment("2082",valueStr,getSQL(true,true,translator, true)),
                         new VbztComment("1012"),
                         granteeDBObj.getType(), valueStr );
        }
      }
    }
           
    // check the grantor

    int grantType = id.getGrantType();

    // The grantor and object are only checked for grant type 2. Type -1 ids are skipped, and the
    // grantor is always checked against DBA_USERS.
    if (grantType == 2)
    {
      VbzuDBObjectId grantorDBObj = id.getGrantor();

      if (grantorDBObj != null && grantorDBObj.getType() != -1)
      {
              
        String value = getKey(grantorDBObj);
        grantor = (VbztWorkItem) translator.findEntry(VbztWorkItem.vxxObjTypeToWorkItemString(grantorDBObj.getType()),value);
        //if the object isn't in the plan then check the DB
               
        if(grantor == null)
        {
          if(!translator.isNonSchemaObjectInDB("SYS.DBA_USERS", "USERNAME",value,grantorDBObj.getType(), this.toString())) 
          {
            valid = false;
            translator.logImpact("0010","0003" ,
                           new VbztComment("2082", value, getSQL(true, true, translator, true)), 
                           new VbztComment("1012"), 
                           grantorDBObj.getType(), value );
          }
        }
                    
      }

      // check the object  

      VbzuDBObjectId objectDBObj = id.getObject();

      if (objectDBObj != null && objectDBObj.getType() != -1)
      {
        String value = getKey(objectDBObj);
        obj = (VbztWorkItem) translator.findEntry(VbztWorkItem.vxxObjTypeToWorkItemString(objectDBObj.getType()),value);
        //if the object isn't in the plan then check the DB
          if(obj == null)
          {
             if(!translator.isSchemaObjectInDB(objectDBObj.getType(), objectDBObj.getSchema(), objectDBObj.getName(), objectDBObj.getType(), this.toString())) 
             {
                valid = false;
                translator.logImpact("0010","0003" ,
                               new VbztComment("2082", value, getSQL(true, true, translator, true)), 
                               new VbztComment("1012"), 
                               objectDBObj .getType(), value );
             }
          }
         
      } 
    }
           
    // check the role being granted

    String grantName = id.getGrantName();
    
    //check the role or privilege grant

    if (grantType == 1
        && grantName.equals("SELECT ANY DICTIONARY"))
    {
      try
      {
        // When the grantee is not in the plan, no version check is made and the grant stays valid.
        if (grantee != null && grantee.getVboDBObjectImpl().compareDBVersionTo("9.0") < 0)
        {
          // if the version of the grantee's database is < 9.0, ignore the grant

          valid = false;

          translator.logImpact("0010","0003", new VbztComment("2082",grantName,getSQL(true,true,translator, true)),
                         new VbztComment("1012"), 39,grantName );
        }
      }

      catch(VdbSQLException e)
      {
        translator.logImpact("0009","0002", new VbztComment("2011", e.reason), new VbztComment("1012"),
                       39,grantName );
        VxxtTRACE.stackTrace(e);
      }
      catch(VdbLostConnectionException f)
      {
        translator.logImpact("0009","0002", new VbztComment("2012", f.reason), new VbztComment("1012"),
                       39,grantName );
        VxxtTRACE.stackTrace(f);
      }
    }

    if (grantType == 3)
    {
      String workItemStr = "oracle.sysman.vbz.vbzt.VbztRoleWorkItem";
      
      String valueStr = grantName;
      // For type 3 the grant name is the role name, so the role is found by it.
      VbztWorkItem role = (VbztWorkItem) translator.findEntry(workItemStr,valueStr);
      //if the role isn't in the plan then check the DB
      if(role == null)
      {
        if(!translator.isNonSchemaObjectInDB("SYS.DBA_ROLES", "ROLE", valueStr, 9, this.toString()))      
        {
          valid = false;

          translator.logImpact("0010","0003", new VbztComment("2082",grantName,getSQL(true,true,translator, true)),
                         new VbztComment("1012"), 9,grantName );
        }
      }
    }
    
    // In a baseline, participants are linked even when a referenced item could not be found, so
    // the grant still takes part in ordering.
    if (valid || translator.isBaseline())
    { 
      // set the grant's context indices
      // Check for grant addition to ensure that we do not add Drop grants
      // before a Create grant is added.

      // set the role before grantee in order to ensure the object of role drops has the 
      // lowest state, and therefore is more likely to be processed before (in baseline only)
     
	VbztWorkItem role = (VbztWorkItem) translator.findEntry("oracle.sysman.vbz.vbzt.VbztRoleWorkItem",grantName);
      	// Each branch below overwrites the new-grant flag, so the last non-null participant
      	// decides it, in the order object, grantor, grantee, role. The role is stored as the
      	// object participant and is replaced by obj if both are found.
      	if (role != null && addGrant(role))
	{
	      setObjectParticipant(role);
	      role.addToGrantList(this);
              setNewGrant(role.getState() == VbztDepTreeNode.CREATE);
	}
	if (grantee != null && addGrant(grantee))
	{
	      setGranteeParticipant(grantee);
	      grantee.addToGrantList(this);
	      setNewGrant(isNew);
	}
	if (grantor != null && addGrant(grantor))
	{
	      setGrantorParticipant(grantor);
	      grantor.addToGrantList(this);
      	      setNewGrant(grantor.getState() == VbztDepTreeNode.CREATE);
	}
	if (obj != null && addGrant(obj))
	{
	      setObjectParticipant(obj);
	      obj.addToGrantList(this);
              setNewGrant(obj.getState() == VbztDepTreeNode.CREATE);
	}
    }
    setNumNotNull();
  }
  /**
  * Check whether a grant has to be added or not.
  * A create grant is not added when the item already holds a matching
  * grant that is not a create grant.
  */
  private boolean addGrant(VbztWorkItem item) 
  { 
	boolean addGrant = true;
	// Only a state 4 grant can be rejected, and only when the item already holds a matching grant
	// whose state is not 4.
	if (VbozExemplarImpl.getGrantInfo(this).state == 4) 
	{
		// This is a create grant. Check the grants vector for the match
		int index = item.getGrants().searchByKey(this);
		// searchByKey returns -1 when the item holds no matching grant.
		if (index != -1) 
		{
			VbzuGrant foundMatch = (VbzuGrant)item.getGrants().elementAt(index);
			if (VbozExemplarImpl.getGrantInfo(foundMatch).state != 4) 
			{
				// A drop grant exists and therefore there is no need to add this create grant.
				addGrant=false;
			}
		}
	}
	return addGrant;
  }

  // return the key value for the given type (for table, the schema.name

  public static String getKey(VbzuDBObjectId objectId)
  {

    String schema = objectId.getSchema();
    if(schema == null || schema.length() == 0)
      return objectId.getName();
    return schema+"."+objectId.getName();

  }

  // return grantor name, mapped to the new name if requested

  public String getGrantorName(boolean includeMapping, VbztTranslator translator)
  {
    VbzuGrantId id = getGrantId();
    VbzuDBObjectId grantorObj = id.getGrantor();
    String grantor = null;
    if(grantorObj != null)
    {
      grantor = grantorObj.getName();
      if(includeMapping && grantorObj.getType() != -1)
      {
        // When the grantor owns the granted object, it takes the object's mapped schema, so the
        // grantor and the object's owner stay the same after renaming.
        if(id.getGrantType() == 2 && getObjectSchema(false,translator).equals(grantor))
        {
          grantor = getObjectSchema(true,translator);
        }
        else
        {
          // Grantors are looked up by bare name, not by getKey.
          VbztWorkItem item = (VbztWorkItem) translator.findEntry(VbztWorkItem.vxxObjTypeToWorkItemString(grantorObj.getType()),grantor);

          if(item != null && item.getVboDBObjectImpl() != null)
            grantor = item.getVboDBObjectImpl().getName();
        }
      }
    }
    return grantor;
  }

  // return object name, mapped to the new name if requested

  public String getObjectName(boolean includeMapping, VbztTranslator translator)
  {
    VbzuGrantId id = getGrantId();
    VbzuDBObjectId obj = id.getObject();
    String object = null;
    if(obj != null)
    {
      object = obj.getName();
      if(includeMapping && obj.getType() != -1)
      {
        VbztWorkItem item = (VbztWorkItem)
          translator.findEntry(VbztWorkItem.vxxObjTypeToWorkItemString(obj.getType()),getKey(obj));
        if(item != null && item.getVboDBObjectImpl() != null)
        {
          // The item is assumed to be a schema object, as the cast shows.
          object = ((VbosSchemaObjectImpl)(item.getVboDBObjectImpl())).getObjectName();
        }
      }
    }

    return object;
  }

  // return column list, or null if no statement should be generated

  public String getColumnList(boolean includeMapping, VbztTranslator translator, boolean isGrant, boolean usePlan)
  {
    // A null return tells getSQL to produce no statement at all. Otherwise the result is "" when
    // there is no column, or " (COL) " with surrounding spaces.
    boolean include = true;

    VbzuGrantId id = getGrantId();

    String column = id.getColumnName();
    if(column != null && column.length() != 0)
    {
      VbzuDBObjectId obj = id.getObject();
      if(obj != null)
      {
        String workItemStr = VbztWorkItem.vxxObjTypeToWorkItemString(obj.getType());          
        String valueStr = getKey(obj);
        if(obj.getType() == 13)
        {
          VbztTableWorkItem table = (VbztTableWorkItem)
            translator.findEntry(workItemStr, valueStr);
          if(table != null)
          {
            // If a column has been dropped,the isColumnDropped 
            // below will be true.
            boolean deleted = table.isColumnDropped(column);

            // if the grant is from the plan and is for a grant...or the grant is from
            // the baseline and is for a revoke, then if the column has been deleted,
            // no statement should be generated

            include = !(((usePlan && isGrant) || (!usePlan && !isGrant)) && deleted);

            // The column is renamed only when it is kept and mapping is requested.
            if(include && includeMapping)
              column = table.getNewColumnName(column);
          }
        }
        else if(obj.getType() == 17)
        {
          //assume column exists in the view
          include = true;
        }
      }
    }

    String columnList = null;

    if(include)
    {
      if(column != null && column.length() != 0)
        columnList = " ("+column+") ";
      else
        columnList ="";
    }
    
    return columnList;
  }

  // return schema name, mapped to the new name if requested

  public String getObjectSchema(boolean includeMapping, VbztTranslator translator)
  {
    VbzuGrantId id = getGrantId();
    VbzuDBObjectId obj = id.getObject();
    String objectSchema = null;
    if(obj != null)
    {
      objectSchema = obj.getSchema();
      if(includeMapping && obj.getType() != -1)
      {
        VbztWorkItem item = (VbztWorkItem) translator.findEntry(VbztWorkItem.vxxObjTypeToWorkItemString(obj.getType()),getKey(obj));

        if(item != null  && item.getVboDBObjectImpl() != null)
          objectSchema = ((VbosSchemaObjectImpl)(item.getVboDBObjectImpl())).getSchemaName();
      }
    }

    return objectSchema;
  }

  // return grantee, mapped to the new name if requested
  
  public String getGranteeName(boolean includeMapping, VbztTranslator translator)
  {
    VbzuGrantId id = getGrantId();
    VbzuDBObjectId grantee = id.getGrantee();
    String granteeStr = null;
    if(grantee !=  null)
    {
      granteeStr = grantee.getName();
      if(includeMapping && grantee.getType() != -1)
      {
        // Grantees are looked up by bare name, without a schema.
        VbztGranteeWorkItem granteeIt = (VbztGranteeWorkItem) translator.findEntry(VbztWorkItem.vxxObjTypeToWorkItemString(grantee.getType()),grantee.getName());
        if(granteeIt != null)
        {
          granteeStr = granteeIt.getNewGranteeName();
        }
      }
    }

    return granteeStr;
  }

  // return grant name, mapped to the new role name if requested
  
  public String getGrantName(boolean includeMapping, VbztTranslator translator) 
  { 
    VbzuGrantId id = getGrantId();
    String grantName = id.getGrantName();
    // Only role grants are mapped; other privilege names are returned as they are.
    if(id.getGrantType()==3 && includeMapping)
    {
      VbztGranteeWorkItem roleWrkItem = (VbztGranteeWorkItem)
        translator.findEntry("oracle.sysman.vbz.vbzt.VbztRoleWorkItem" ,grantName);
      if(roleWrkItem != null)
      {
        grantName = roleWrkItem.getNewObjectName(VbzuDiffAttribute.NAME);
      }
    }
    
    return grantName; 
  }

  // return DML string

  public String getSQL(boolean useNewNames, boolean isGrant, VbztTranslator translator, boolean usePlan) 
  {
    String dmlStr = null;

    VbzuGrantId id = getGrantId();

    String columnList = getColumnList(useNewNames, translator, isGrant, usePlan);

    // A column check that fails suppresses revokes as well as grants, because the null test comes
    // before the revoke branch clears the column list.
    if(columnList == null)
      return null;

    String prefix;
    String mid;

    if(!isGrant)
    {
      prefix = "REVOKE ";
      mid = " FROM \"";
      // A revoke is written without the column list.
      columnList = "";
    }
    else
    {
      prefix = "GRANT ";
      mid    = " TO \"";
    }

    if(id.getGrantType() == 2)
    {    
      // Produces, for example, GRANT SELECT (C) ON "S"."T" TO "U" WITH GRANT OPTION. The privilege
      // name is not quoted or mapped; schema, object and grantee are double-quoted, so their case
      // is kept exactly.
      dmlStr = prefix+getGrantId().getGrantName()+columnList 
        + " ON \"" + getObjectSchema(useNewNames,translator) 
        + "\".\"" + getObjectName(useNewNames, translator) 
        +"\""+ mid + getGranteeName(useNewNames, translator) + "\"";

      if(isGrant && getPlanWGOFlag(usePlan))
        dmlStr += " WITH GRANT OPTION";
    }
    else
    {
      String grant = getGrantName(useNewNames, translator);

      // Only role names are quoted; system privilege names are written as they are.
      if(id.getGrantType() == 3)
        grant = "\"" + grant + "\"";

      dmlStr = prefix+grant+mid+getGranteeName(useNewNames, translator) + "\"";

      if(isGrant && getPlanWGOFlag(usePlan))
        dmlStr += " WITH ADMIN OPTION";
    }
    return dmlStr;

  }

  // return true if if the grant is a table grant, and the object schema is the same as the
  // grantor, OR the grant is not a table grant at all

  public boolean isGrantable(){
    
    boolean isPermitted = true;
    VbzuGrantId grantId = getGrantId();
    
    switch(grantId.getGrantType()){
    
      case 2:
	// Compares case-sensitively and needs both an object and a grantor to be present in the grant
	// id.
	isPermitted =  grantId.getObject().getSchema().equals(grantId.getGrantor().getName());
	break;
      default:
	break;
    }
		    
    return isPermitted;
  }


  /**
   * This grant depends on refGrant when both are object grants with the same privilege, object and
   * column, this grant's grantor is refGrant's grantee, and refGrant carries WITH GRANT OPTION in
   * the plan. A null column is treated as "", so null and empty column names match each other.
   */
  public boolean dependsOn(VbztGrant refGrant)
  {
    boolean depends = false;

    VbzuGrantId id = getGrantId();

    String columnName = id.getColumnName()==null ? "":id.getColumnName();
    
    VbzuGrantId refId = refGrant.getGrantId();

    String refColumnName = refId.getColumnName()==null ? "":refId.getColumnName();

    if(id.getGrantType() == 2 && refId.getGrantType() == 2
       &&
       id.getGrantName().equals(refId.getGrantName())
       &&
       id.getObject().compareTo(refId.getObject()) == 0
       &&
       columnName.equals(refColumnName)
       &&
       id.getGrantor().compareTo(refId.getGrantee()) == 0
       &&
       refGrant.getPlanWGOFlag(true))
    {
      depends = true;
    }
    return depends;
  }

  void findDependents(VbzuGrants grantList)
  {
    if(getOrderingProcessed())
      return;
    
    for(int i = 0;i < grantList.size();i++)
    {
      VbztGrant elem = (VbztGrant)grantList.elementAt(i);
      // Only grants without a parent are claimed, which keeps each grant under a single parent.
      // Each child is scanned for its own dependents in turn, so a whole chain of grants is built
      // by one call.
      if(this != elem && elem.getParentGrant() == null && elem.dependsOn(this))
      {
        addChildGrant(elem);
        elem.setParentGrant(this);
        
        // find all elements that depend on this child
        
        elem.findDependents(grantList);
      }
    }
    
    // Set only after the scan, so a later call on an already scanned grant returns at once and
    // does not add its children twice.
    setOrderingProcessed(true);

  }

  void genGrantStep(VbztScript dmlScript, VbztTranslator translator, 
                    Vector comments, String revokeType,
                    String revokeString, int flags, String grantorName) 
    throws VdbSQLException, VdbLostConnectionException
  {
    // With no parent, or a parent already written, the step goes out at once. Otherwise the
    // arguments are kept, and the step is written when the parent's generateDependents runs.
    if(isParentGranted())
    {
      dmlScript.putStep(comments,VbztScript.SQL,getSQL(true, true, translator, true), 
                        revokeType, revokeString, flags, grantorName);
      setIsGranted(true);
      setWaitingOnParentGrant(false);
      generateDependents(dmlScript, translator);
    }
    else
    {
      // set comment parms, which will be picked up later when the parent is finally granted
      setComments(comments);
      setRevokeType(revokeType);
      setRevokeString(revokeString);
      setFlags(flags);
      setGrantorNameForGen(grantorName);

      // set waiting flag

      setWaitingOnParentGrant(true);

      VxxtTRACE.out("Deferring grant " + toString());
    }
  }

  private void genGrantStep(VbztScript dmlScript, VbztTranslator translator) 
    throws VdbSQLException, VdbLostConnectionException
  {
    // A grant already written is skipped, but its children are still visited because some of them
    // may have started waiting since.
    if(!isGranted())
    {
      
      dmlScript.putStep(getComments(),VbztScript.SQL,getSQL(true, true, translator, true), 
                        getRevokeType(), getRevokeString(), getFlags(), getGrantorNameForGen());

      setIsGranted(true);
      setWaitingOnParentGrant(false);
      VxxtTRACE.out("Generating deferred grant " + toString());
    }
    // handle children, if there are any

    generateDependents(dmlScript, translator);

  }

  private void generateDependents(VbztScript dmlScript, VbztTranslator translator)
    throws VdbSQLException, VdbLostConnectionException
  {
    // Children that are not yet waiting have not had their own step requested, so the flag stays
    // false and a later call scans the list again. Once every child was waiting and has been
    // generated, later calls skip the loop.
    if(m_children != null && !m_allChildrenGranted)
    {
      boolean gotAllChildren = true;
      for(int i = 0;i < m_children.size();i++)
      {
        VbztGrant child = (VbztGrant)m_children.elementAt(i);
        if(child.getWaitingOnParentGrant())
        {
          // Emits the child's stored step and then, through the child, its own waiting children,
          // so a whole chain is written parent first.
          child.genGrantStep(dmlScript, translator);
        }
        else
        {
          // if one of the children is not waiting on this grant, the allChildrenGranted flag
          // can't be set
          gotAllChildren = false;
        }
      }

      m_allChildrenGranted = gotAllChildren;
    }
  }

  private boolean m_allChildrenGranted = false;

  void genBeforeGrantStep(VbztScript dmlScript, VbztTranslator translator, Vector comments, String revokeType,
                          String revokeString, int flags, String grantorName) 
    throws VdbSQLException, VdbLostConnectionException
  {
    // Children are handled before their parent, the reverse of the grant order. If any child is
    // still unrevoked, the arguments are stored and the step is written later from
    // generateParentRevoke.
    if(getAllChildrenRevoked())
    {
      // The statement is built from old names and the baseline option flag, with isGrant true.
      dmlScript.putStep(comments, revokeType, revokeString, 
                        VbztScript.SQL,getSQL(false, true, translator, false), flags, grantorName);

      setIsRevoked(true);

      generateParentRevoke(dmlScript, translator);
    }
    else
    {
      setComments(comments);
      setRevokeType(revokeType);
      setRevokeString(revokeString);
      setFlags(flags);
      setGrantorNameForGen(grantorName);

      // indicate this node is waiting for revoke of children to finish - the revoke of this
      // grant is generated once all of its children have been revoked

      setWaitingForChildren(true);

      VxxtTRACE.out("Deferring revoke of " + toString());
    }
  }

  private void genBeforeGrantStep(VbztScript dmlScript, VbztTranslator translator) 
    throws VdbSQLException, VdbLostConnectionException
  {
    if(!isRevoked())
    {
      dmlScript.putStep(getComments(), getRevokeType(), getRevokeString(), 
                        VbztScript.SQL,getSQL(false, true, translator, false), getFlags(), getGrantorNameForGen());
      setIsRevoked(true);
    }

    generateParentRevoke(dmlScript, translator);
  }

  void generateParentRevoke(VbztScript dmlScript, VbztTranslator translator) 
    throws VdbSQLException, VdbLostConnectionException
  {
    // handle parent, if there is one

    if(getParentGrant() != null)
    {
      // if the parent node is waiting for children to finish, then finish the revoke of the parent

      if(getParentGrant().getWaitingForChildren() && getParentGrant().getAllChildrenRevoked())
      {

        VxxtTRACE.out("Generating revoke for deferred grant " + getParentGrant().toString());

        getParentGrant().genBeforeGrantStep(dmlScript, translator);

        getParentGrant().setWaitingForChildren(false);
      }
    }
  }

}
