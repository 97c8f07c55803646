/*
 * Declares what a VbozExemplar offers on top of VbozPropaguleOperations: state it carries, grant
 * lookups and edits, access to its VboObject and VboDBObject, and initialisation from a baseline.
 * Much of the state comes as getter and setter pairs: the updated flag, the diff collection bytes,
 * clone data and the user predicate. The object accessors and both init methods declare
 * VboInsufficientInitException. The plan-level copy queries can also fail with VdbSQLException or
 * VdbLostConnectionException.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/*---------------------------------------------------------------  VbozExemplarOperations
**
** Database object or datasource element - operations
**
*----------------------------------------------------------------*/

public interface VbozExemplarOperations extends VbozPropaguleOperations
{
   /*------------------------------------------------------------  getExemplarUpdated
   ** 
   *-----------------------------------------------------------*/
   boolean getExemplarUpdated();
   
   /*------------------------------------------------------------  setExemplarUpdated
   ** 
   *-----------------------------------------------------------*/
   void setExemplarUpdated(boolean flag);

   /*---------------------------------------------------------------  getDiffCollection
   **  
   **---------------------------------------------------------------*/
   byte [] getDiffCollection();
   
      /*---------------------------------------------------------------  setDiffCollection
   **  
   **---------------------------------------------------------------*/
   void setDiffCollection(byte [] dc);
   
   /**
    * Returns grant records as an array for the given copies, event and exemplar version, and may
    * throw VboInitFailureException.
    */
   VbozGrantInfo [] getGrantInfoSeq(int copies, int event_id, int exemplar_version) 
   	throws VboInitFailureException ;
   
	/**
	 * Takes and returns a single VbozGrantInfo for the given id and may throw
	 * VboDataSourceUpdateException. The include, exclude and refresh calls below declare no
	 * checked exceptions.
	 */
	VbozGrantInfo updateGrants(int id, VbozGrantInfo seq)
		throws  VboDataSourceUpdateException;
    
	VbozGrantInfo includeGrant(int id, int flag);
	
	VbozGrantInfo excludeGrant(int id, int flag);
    
	VbozGrantInfo refreshGrant(int id, int flag);


    /*---------------------------------------------------------------  initVboObject
   ** 
   **---------------------------------------------------------------*/
   void initVboObject() 
   throws  VboInsufficientInitException,
           VboInitFailureException;

   /*---------------------------------------------------------------  getVboObject
   ** 
   **---------------------------------------------------------------*/
   VboObject getVboObject() throws VboInsufficientInitException;

   /*---------------------------------------------------------------  getVboDBObject
   ** 
   **---------------------------------------------------------------*/
   VboDBObject getVboDBObject() throws VboInsufficientInitException;



   /*---------------------------------------------------------------  isInBaseline
   ** 
   **---------------------------------------------------------------*/
   boolean isInBaseline();

   /*---------------------------------------------------------------  initFromBaseline
   ** 
   **---------------------------------------------------------------*/
   void initFromBaseline(
      String cpName,
      String cpUserName,
      int cpType,
      String objName,
      String objSchema,
      int objType)
   throws  VboInsufficientInitException,
           VboInitFailureException;


	/*---------------------------------------------------------------  getCloneData
	** 
	**---------------------------------------------------------------*/
	boolean getCloneData();
	
	void setCloneData(boolean clone);
	
	 void stopAddToDataSource();
	 
	 /**
	  * Returns a boolean state, while its companion below returns a percentage as a short.
	  */
	 public boolean getPlanLevelCopyDataState() throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException;
	 
	 public short getPlanLevelCopyPercentage() throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException;
	 
	 /**
	  * Setter paired with getUserPredicate; the predicate is passed as a plain String.
	  */
	 void setUserPredicate(String pred);
	 
	 String getUserPredicate();
}
