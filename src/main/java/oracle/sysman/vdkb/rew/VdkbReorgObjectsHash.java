/*
 * Tracks reorganization objects in three string-keyed Hashtables: one entry per object in
 * m_allObjHash, a list of dependents per object in m_objDepHash, and partition names per schema
 * and name in m_repairObjHash. Callers use add, exists and remove methods that build the key for
 * them. Each add is get-or-create, so a second add with the same key returns the first entry
 * unchanged. The three-argument lookups split a composite partition name into parent and partition
 * for type ids 37 and 36 before building the key. reInit empties all three tables for reuse.
 */
package oracle.sysman.vdkb.rew;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.VdkbDependentInfo;

/**
 *   Class VdkbReorgObjectsHash encapsulate all entities, 
 *   which is used in collecting of reorg objects. 
 */

public class VdkbReorgObjectsHash { 
  
  ///////////////////////////////////////////////////////////////////////////////
  //
  public VdkbReorgObjectsHash() { 
    m_allObjHash = new Hashtable(20); 
    m_objDepHash = new Hashtable(20); 
    m_repairObjHash = new Hashtable(20); 
  } // end VdkbReorgObjectsHash ()
  
  ///////////////////////////////////////////////////////////////////////////////
  //
  protected void reInit() { 
    // Clears the entries but keeps the same Hashtable instances.
    m_allObjHash.clear(); 
    m_objDepHash.clear(); 
    m_repairObjHash.clear(); 
  } // end reInit ()

  //*************************************
  //	m_allObjHash methods.
  //*************************************
  
  public VdkbReorgObjEntry existsInAllObj(String objSchema, String objName, int vxxObjectId, boolean isaPartition, 
                                          String partitionName) {
    // Returns null when no entry matches; the key must be built from the same five values that
    // were passed to addToAllObj.
    String allObjKey = getAllObjKey(objSchema, objName,  vxxObjectId,  isaPartition,  partitionName);
    return (VdkbReorgObjectsHash.VdkbReorgObjEntry)m_allObjHash.get(allObjKey);
  } // end existsInAllObj ()
  

  public VdkbReorgObjEntry existsInAllObj(String objSchema, String objName, int vxxObjectId) {

    String partitionName = null;
      
    boolean isaPartition = false;
      
    // partition object types
    if ((vxxObjectId == 37) || (vxxObjectId == 36)) {
      // VdkbReorgScriptGeneratorImpl splits the name into its partition and parent parts, so the
      // key matches an entry added with the parent name and the partition name given separately.
      partitionName = VdkbReorgScriptGeneratorImpl.getPartitionName(objName);
      objName =  VdkbReorgScriptGeneratorImpl.getParentName(objName);
      isaPartition = true;
    } // end if
      
    // For other type ids partitionName stays null and the key ends in ".false.null". It therefore
    // matches only entries added with isaPartition false and a null partition name, not an empty
    // one.
    String allObjKey = getAllObjKey(objSchema, objName,  vxxObjectId,  isaPartition,  partitionName); 
    return (VdkbReorgObjectsHash.VdkbReorgObjEntry)m_allObjHash.get(allObjKey); 

  } // end existsInAllObj ()
  

  public VdkbReorgObjEntry addToAllObj(String objSchema, String objName, int vxxObjectId, 
                                       boolean isaPartition, String partitionName, 
                                       boolean flag, int depStatus) {
    
    String allObjKey = getAllObjKey(objSchema, objName,  vxxObjectId,  isaPartition,  partitionName);
    
    VdkbReorgObjEntry tmpObj =  (VdkbReorgObjectsHash.VdkbReorgObjEntry)m_allObjHash.get(allObjKey);
 
    // On a duplicate key the existing entry is returned, and the flag and depStatus passed in are
    // ignored.
    if (tmpObj == null) {
      tmpObj = new VdkbReorgObjEntry(objSchema, objName, vxxObjectId, isaPartition, partitionName, flag, depStatus);
      m_allObjHash.put(allObjKey, tmpObj);
    } // end if
 
    return tmpObj;

  } // end addToAllObj ()
  
  
  public void removeFromAllObj(String objSchema, String objName, int vxxObjectId, boolean isaPartition, 
                               String partitionName) {
    
    String allObjKey = getAllObjKey(objSchema, objName,  vxxObjectId,  isaPartition,  partitionName );
    // Removing a key that is not present does nothing.
    m_allObjHash.remove(allObjKey);
    
  } // end removeFromAllObj()
  
  
  protected String getAllObjKey(String objSchema, String objName, int vxxObjectId, boolean isaPartition, String partitionName) {
    // Joins the five values with dots and writes null as "null": schema S, name T, id 5, false,
    // null gives "S.T.5.false.null".
    return new StringBuffer( ).append(objSchema).append(".").append(objName).append(".").append(vxxObjectId).append(".").append(isaPartition).append(".").append(partitionName).toString() ;
  } // end getAllObjKey ()

  protected void printAllObjHash(){
      // Output order follows the Hashtable enumeration, not insertion order.
      Enumeration enumeration = m_allObjHash.elements();
      
      while ( enumeration.hasMoreElements() ){
          VdkbReorgObjEntry tmpObj = (VdkbReorgObjEntry)enumeration.nextElement();
          tmpObj.print();
      } // end while

  } // end printAllObjHash ()


  //*************************************
  //	m_objDepHash methods.
  //*************************************
  
  public VdkbReorgDepEntry existsInObjDep(String objSchema, String objName, 
                                          int vxxObjectId, boolean isaPartition, String partitionName) {

    String objDepKey = getObjDepKey(objSchema, objName,  vxxObjectId,  isaPartition,  partitionName);
    return (VdkbReorgObjectsHash.VdkbReorgDepEntry)m_objDepHash.get(objDepKey);

  } // end existsInObjDep ()


  public VdkbReorgDepEntry existsInObjDep(String objSchema, String objName, int vxxObjectId) {

    String partitionName = null;
      

    boolean isaPartition = false;
      
    // partition object types
    if ((vxxObjectId == 37) || 
        (vxxObjectId == 36))  { 
      partitionName = VdkbReorgScriptGeneratorImpl.getPartitionName(objName);
      objName =  VdkbReorgScriptGeneratorImpl.getParentName(objName);
      isaPartition = true;
    } // end if
      
    String objDepKey = getObjDepKey(objSchema, objName,  vxxObjectId,  isaPartition,  partitionName );
     
    return (VdkbReorgObjectsHash.VdkbReorgDepEntry)m_objDepHash.get(objDepKey);
  } // end existsInObjDep ()

  public VdkbReorgDepEntry addToObjDep(String objSchema, String objName, 
                                       int vxxObjectId, boolean isaPartition, String partitionName) {
    
    String objDepKey = getObjDepKey(objSchema, objName,  vxxObjectId,  isaPartition,  partitionName);
      
    VdkbReorgDepEntry tmpObj = (VdkbReorgDepEntry)m_objDepHash.get(objDepKey);
      
    if (tmpObj == null) {
      // A new dependency entry starts with an empty dependent list and m_count 0; callers fill it
      // through addDepPointer.
      tmpObj = new VdkbReorgDepEntry();
      m_objDepHash.put(objDepKey, tmpObj);
    } // end if
 
    return tmpObj;

  } // end addToObjDep ()


  public void removeFromObjDep(String objSchema, String objName, int vxxObjectId, boolean isaPartition, String partitionName) {
    
    String objDepKey = getObjDepKey(objSchema, objName,  vxxObjectId,  isaPartition,  partitionName);
	    
    m_objDepHash.remove( objDepKey );

  } // end removeFromObjDep ()

  
  protected String getObjDepKey(String objSchema, String objName, 
                                int vxxObjectId, boolean isaPartition, String partitionName) { 
    
    // Uses the same format as getAllObjKey, so a given object has equal keys in m_allObjHash and
    // m_objDepHash.
    return new StringBuffer().append(objSchema).append(".").append(
                         objName).append(".").append(vxxObjectId).append(".").append(isaPartition).append(
                              ".").append(partitionName).toString() ;
  } // end getObjDepKey ()
  

  protected void printObjDepHash() {
     Enumeration enumeration = m_objDepHash.elements();
      
     while ( enumeration.hasMoreElements() ) { 
      VdkbReorgDepEntry tmpObj = (VdkbReorgDepEntry)enumeration.nextElement();
      // Each dependent is printed as schema.name, type id; the entry's own key and m_count are not
      // printed.
      Vector depPointers = tmpObj.m_depPointers;

      for ( int j = 0; j < depPointers.size(); ++j ) { 
        VdkbDependentInfo entry = (VdkbDependentInfo)depPointers.elementAt(j);
        System.out.println(entry.objSchema + "." + entry.objName + ", " + entry.vxxObjectId);
      } // end for

    } // end while()

  } // end printObjDepHash ()


  //*************************************
  //	m_repairObjHash methods.
  //*************************************
	
  public VdkbReorgRepairEntry existsInRepairObj(String objSchema, String objName) {
    // Repair keys use only schema and name, so all partitions of one object share one entry;
    // schema S and name T give "S.T".
    String repairKey = new StringBuffer().append( objSchema ).append( "." ).append( objName ).toString();
    return (VdkbReorgRepairEntry)m_repairObjHash.get( repairKey );
  }
  
  public VdkbReorgRepairEntry addToRepairObj(String objSchema, String objName) {

    String repairKey = new StringBuffer().append( objSchema ).append( "." ).append( objName ).toString();
    VdkbReorgRepairEntry tmpObj = (VdkbReorgRepairEntry)m_repairObjHash.get( repairKey );
    
    // As with the other tables, an existing entry is returned unchanged.
    if( tmpObj == null ) {
      tmpObj = new VdkbReorgRepairEntry();
      m_repairObjHash.put( repairKey, tmpObj );
    }
      
    return tmpObj;
  } // end of addToRepairObj ()
  
  public void removeFromRepairObj(String objSchema, String objname){
    // The key must be built exactly as addToRepairObj builds it: schema, then a dot, then name.
    m_repairObjHash.remove( new StringBuffer().append( objSchema ).append( "." ).append( objname ).toString(  ) );
  } // end removeFromRepairObj ()

  protected void printRepairObjHash(){
      Enumeration enumeration = m_repairObjHash.elements();
      
      while ( enumeration.hasMoreElements() ) { 
        VdkbReorgRepairEntry tmpObj = (VdkbReorgRepairEntry)enumeration.nextElement();
        tmpObj.print();
     } // end while 
  } // end printRepairObjHash ()

  //*************************************
  //	Instances.
  //*************************************
  protected class VdkbReorgDepEntry {
    
    /**
     * Holds VdkbDependentInfo elements in insertion order; printObjDepHash casts each element to
     * that type.
     */
    protected Vector m_depPointers = null;
    protected int m_count = 0;
    
    protected VdkbReorgDepEntry(){
      m_depPointers = new Vector();
    } // end VdkbReorgDepEntry()
    
    /**
     * Appends without checking for duplicates, so the same dependent can be listed twice.
     */
    protected void addDepPointer(VdkbDependentInfo depObj){
       m_depPointers.addElement(depObj);
    } // end addDepPointer ()

  } // end class VdkbReorgDepEntry

  /**
   * A non-static inner class, so each instance needs an enclosing VdkbReorgObjectsHash;
   * addToAllObj creates them.
   */
  protected class VdkbReorgObjEntry    { 
    
    protected String m_objName = null;
    protected String m_objSchema = null;
    protected int m_vxxObjectId;
    /**
     * A counter that decrDepStatus keeps at zero or above; incrDepStatus has no upper bound.
     */
    protected int m_depStatus;
    protected boolean m_flag = false;
    protected boolean m_isaPartition = false;
    protected String m_partitionName = null;
	
    protected VdkbReorgObjEntry(String objSchema, String objName, int vxxObjectId, 
                                boolean isaPartition, String partitionName, boolean flag, int depStatus) {

      m_objSchema = objSchema;
      m_objName = objName; 
      m_vxxObjectId = vxxObjectId; 
      m_isaPartition = isaPartition; 
      m_partitionName = partitionName;
      m_flag = flag;
      m_depStatus = depStatus; 
    } // end VdkbReorgObjEntry ()
    

    /**
     * Sets only the flag and the counter; schema, name and partition name stay null and the type
     * id stays 0.
     */
    protected VdkbReorgObjEntry(boolean flag, int depStatus) { 
      m_flag = flag ;
      m_depStatus = depStatus;
    } // end VdkbReorgObjEntry ()

    protected void setFlag(boolean flag) { 
      m_flag = flag;
    } // end setFlag ()
    

    protected boolean getFlag() { 
      return m_flag; 
    } // end getFlag ()
    

    protected int getDepStatus() { 
      return m_depStatus; 
    } // end getDepStatus ()

    
    protected void setDepStatus(int depStatus) { 
      m_depStatus = depStatus;
    } // end setdepStatus ()

    
    protected boolean decrDepStatus() { 
      // Decrements only above zero and reports whether it did: 1 becomes 0 and returns true, while
      // 0 stays 0 and returns false.
      boolean retVal = (m_depStatus > 0);
      if(retVal)
	  --m_depStatus;
      return(retVal);
    } // end decrDepStatus ()
     
    protected void incrDepStatus() { 
      ++m_depStatus;
    } // end incrdepStatus ()

    protected boolean modifyDepStatus(boolean mType) { 
      boolean retVal = true;

      // DECREMENT is false and INCREMENT is true. So false counts down and returns the result of
      // decrDepStatus, while true counts up and always returns true.
      if(mType == VdkbReorgObjectsHash.DECREMENT) { 
        retVal = decrDepStatus ();
      }  else { 
        incrDepStatus ();
      } // end if 

      return retVal;

    } // end modifyDepStatus ()

    
    protected void print() { 
      // Prints a line such as "#### S.T, 5, null, flag: true, depStatus: 2", with the partition
      // name shown as null when none was given.
      System.out.println
	  (new StringBuffer().append( "####" ).append( " " ).append(
	      m_objSchema ).append( "." ).append( m_objName ).append(
		  ", " ).append( m_vxxObjectId ).append( ", " ).append(
		      m_partitionName ).append(", ").append( "flag: " ).append(
			  m_flag ).append( ", " ).append( "depStatus: " ).append(
			      m_depStatus ).toString());
    } // end print ()
	
  } // end class VdkbReorgObjEntry

  protected class VdkbReorgRepairEntry {
    /**
     * Partition names in insertion order; duplicates are allowed, and removePartitionName drops
     * only the first equal one.
     */
    protected Vector m_partitionNames = null;
    /**
     * Stays false until setIsParentAdded is called; the class itself never sets it.
     */
    protected boolean m_isParentAdded = false;
    protected VdkbReorgRepairEntry( ){
      m_partitionNames = new Vector();
    } // end VdkbReorgRepairEntry()
    
    protected void addPartitionName(String partitionName ){
      m_partitionNames.addElement( partitionName );
    } // end addPartitionName

    protected void  removePartitionName( String partitionName ){
      m_partitionNames.removeElement( partitionName );
    } // end removePartitionName()
	
    protected void setIsParentAdded(boolean addFlag){
      m_isParentAdded = addFlag;
    } // end setIsParentAdded()
	
    protected boolean getIsParentAdded(  ){
      return ( m_isParentAdded );
    } // end getIsParentAdded()	
	
    protected void print( ){
      String partitionName = null;
      for( int i = 0; i < m_partitionNames.size(); i++ ){
	partitionName = (String)m_partitionNames.elementAt( i );
      } // end for
    } // end print ()
  }; // end class 

  private Hashtable m_allObjHash = null;
  private Hashtable m_objDepHash = null;
  private Hashtable m_repairObjHash = null;

  /**
   * IND and DEP share the values of INCREMENT and DECREMENT, so the constants alone cannot tell
   * the two pairs apart.
   */
  public static final boolean IND = true;
  public static final boolean DEP = false;
  public static final boolean DECREMENT = false;
  public static final boolean INCREMENT = true;
  


} // end class VdkbReorgObjectsHash
