/*
 * Streams captured attribute objects of one object type within a scope, choosing how to load them
 * from the type code. For codes 4, 12, 13 and 17 the constructor fills m_attributesTable from the
 * data source up front and enumerates its values, for code 25 it defers one fetch, and for any
 * other code it builds a scope enumerator limited to that type and loads each object on demand.
 * getNext returns attributes, while getNextVbo wraps getNext to return the loaded object,
 * optionally with dependencies, and drops it from the table. Both rely on m_vbo, which getNext
 * resets on every call, so getNextVbo reads what getNext just built.
 */
package oracle.sysman.vbo.vboz;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboStreamInterface;
import oracle.sysman.vbo.vbog.VbogDatafileImpl;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigImpl;
import oracle.sysman.vbo.vbol.VbolOneSnapshotItemImpl;
import oracle.sysman.vbo.vbol.VbolRMBaseObjectImpl;
import oracle.sysman.vbo.vbol.VbolRefreshGroupImpl;
import oracle.sysman.vbo.vbol.VbolSnapshotLogImpl;
import oracle.sysman.vbo.vbos.VbosClusterImpl;
import oracle.sysman.vbo.vbos.VbosDBLinkImpl;
import oracle.sysman.vbo.vbos.VbosFunctionImpl;
import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbo.vbos.VbosPackageBodyImpl;
import oracle.sysman.vbo.vbos.VbosPackageImpl;
import oracle.sysman.vbo.vbos.VbosProcedureImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbos.VbosSequenceImpl;
import oracle.sysman.vbo.vbos.VbosSynonymImpl;
import oracle.sysman.vbo.vbos.VbosTableAttributesInitHelper;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vbo.vbos.VbosTriggerImpl;
import oracle.sysman.vbo.vbos.VbosViewImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxFunctionDepend;
import oracle.sysman.vbo.vbox.VboxPackageBodyDepend;
import oracle.sysman.vbo.vbox.VboxProcedureDepend;
import oracle.sysman.vbo.vbox.VboxTriggerDepend;
import oracle.sysman.vbo.vbox.VboxViewDepend;
import oracle.sysman.vbo.vboy.VboyProfileImpl;
import oracle.sysman.vbo.vboy.VboyRoleImpl;
import oracle.sysman.vbo.vboy.VboyUserImpl;
import oracle.sysman.vbz.vbzu.VbzuScopeEnum;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;

/**
 * A VboAttributesStream object streams VboAttributesObjects for a specified
 * object type and scope. Successive calls to getNext() return them one at
 * a time.
 */
public class VboAttributesStream implements VboStreamInterface
{
  /**
   * Attribute objects loaded up front for the eager types; getNextVbo removes each entry under its
   * getKey key once handed out.
   */
  private Hashtable                  m_attributesTable    = new Hashtable();
  private Vector                     m_resultSetVector    = new Vector();
  private int                        m_objType            = 0;
  /**
   * Enumeration over m_attributesTable values, set only for codes 4, 12, 13 and 17; getNext checks
   * it for null before use.
   */
  private Enumeration                m_attrEnum           = null;
  private VdbAutoCommitSession m_autoSess           = null;
  /**
   * Set only by the constructor's default branch, so it is null for codes 4, 12, 13, 17 and 25.
   */
  private VbzuScopeEnum              m_scopeEnum          = null;
  /**
   * Object built for the latest item; getNext clears it each call and leaves it null for codes 12
   * and 17 and at end of stream.
   */
  private VboDBObjectImpl   m_vbo                = null;    
  private int                        m_initFlags          = 0;
  private boolean                    m_includeDependencies= false;
  /**
   * True until the single code-25 object has been fetched; getNextVbo clears it so the stream then
   * ends.
   */
  private boolean                    m_instanceParam      = false;
  /**
   * Kept so getNext can read getDoNotCaptureGrants for codes 9 and 16.
   */
  private VbzuScopeSpec              m_scopeSpec          = null;

  /**
   * Records the settings, then picks a loading strategy by objType; the eager codes query the data
   * source here, so the checked exceptions can arise at construction.
   */
  public VboAttributesStream (VbzuScopeSpec scopeSpec, VdbAutoCommitSession autoSess, 
    int initFlags, int objType, boolean includeDependencies)
    throws VboInitFailureException, VdbSQLException,  VdbLostConnectionException, VdbTransactionException
  {
    m_autoSess = autoSess;
    m_objType = objType;
    m_initFlags = initFlags;
    m_includeDependencies = includeDependencies;
    m_scopeSpec = scopeSpec;

    switch (objType)
    {
      // Nothing is loaded here; getNext returns null for this code, and only getNextVbo reaches
      // the object.
      case 25:
        //we will return an attributes object for the current instance parameters
        m_instanceParam = true;
        break;
        
      case 4:
        // Fills the whole table in one pass, then enumerates its values in Hashtable order, not by
        // name.
        VbosIndexImpl.initAttributesTableFromDataSource(m_attributesTable, scopeSpec, autoSess, initFlags);
        m_attrEnum = m_attributesTable.elements();
        break;

      case 12:
        VbosSynonymImpl.initAttributesTableFromDataSource(m_attributesTable, scopeSpec, autoSess, initFlags);
        m_attrEnum = m_attributesTable.elements();
        break;

      case 13:
        // Code 13 fills the table through VbosTableAttributesInitHelper rather than through the
        // class getVboFromType creates for it.
        VbosTableAttributesInitHelper.initAttributesTableFromDataSource(m_attributesTable, scopeSpec, autoSess, initFlags);
        m_attrEnum = m_attributesTable.elements();
        break;

      case 17:
        VbosViewImpl.initAttributesTableFromDataSource(m_attributesTable, scopeSpec, autoSess, initFlags);
        m_attrEnum = m_attributesTable.elements();
        break;

      default:
        //see what objects will be returned in our stream
        boolean[] types = new boolean[167];    //stored types array is by type ordinal
        for (int i = 0; i < types.length; i++)
        {
          types[i] = false;
        }
        // With objType 16, for example, only types[16] is true, so the enumerator walks objects of
        // that one type.
        types[objType] = true;  // get just what we want here
                
	      VbzuScopeSpec cScope = new VbzuScopeSpec(scopeSpec);   // use a copy of the caller's scope spec
	      cScope.setTypes(types);
	      // The enumerator is created here but not advanced until getNext calls next().
	      m_scopeEnum = new VbzuScopeEnum (cScope, autoSess, "", false, false , 0);
        break;
    }
  }

  /**
   * Returns the next attribute object, or null once the stream is exhausted; each call advances
   * either the table enumeration or the scope enumerator by one item.
   */
  public VboAttributesObject getNext() throws VboInitFailureException, VdbSQLException, VdbLostConnectionException
  {
    VboAttributesObject retval = null;
    // Cleared so that getNextVbo can tell whether this call built an object.
    m_vbo = null;
    
    switch (m_objType)
    {
    case 25:
      break;

      // The cached entry is not returned as is: a fresh object gets the session through
      // initCreating, takes the entry through initFromAttributes, is finished with the init flags,
      // and its current attributes are returned.
      case 4:
      case 13:
        if (m_attrEnum != null && m_attrEnum.hasMoreElements())
        {
          VboAttributesObject vao = (VboAttributesObject)m_attrEnum.nextElement();
          m_vbo = getVboFromType (m_objType);
          m_vbo.initCreating(m_vbo.getLocale(), m_autoSess);
          m_vbo.initFromAttributes(vao);
          
          if (m_objType == 13)
          {
            ((VbosTableImpl)m_vbo).finishInit(m_initFlags);
          }
          else if (m_objType == 4)
          {
            ((VbosIndexImpl)m_vbo).finishInit(m_initFlags);
          }
          /* We do this intentionally so that we don't return progressive
            * results from a partially initialized object. If we were
            * to do this then, for instance, table objects would return
            * staggered results(attributes minus indexes and constraints etc).
            * This would be undesirable.
            */
          retval = m_vbo.getCurrAttr();
        }        
        break;
        
      // The cached entry is returned directly and m_vbo stays null, so getNextVbo builds the
      // object itself.
      case 12:
      case 17:
        if (m_attrEnum != null && m_attrEnum.hasMoreElements())
        {
          retval = (VboAttributesObject)m_attrEnum.nextElement();
        }
        break;

      // Loads each enumerated object with current state only, passing -2 instead of -1 to
      // reducedCMInitFlags when the scope spec asks to leave out grants.
      case 9:
      case 16:
        if (m_scopeEnum.next())
        {
          String objName = m_scopeEnum.objId().getQualifiedName();
          VboDBObjectImpl vbo = getVboFromType(m_objType);                 
          m_vbo = vbo;
          // grants are left out when the scope spec asks for it
          if (m_scopeSpec != null && m_scopeSpec.getDoNotCaptureGrants())
          {
            vbo.initExistingCurrentOnly(vbo.getLocale(), m_autoSess, objName, vbo.reducedCMInitFlags(-2));
          }
          else
          {
            vbo.initExistingCurrentOnly(vbo.getLocale(), m_autoSess, objName, vbo.reducedCMInitFlags(-1));
          }
          retval = m_vbo.getCurrAttr();
        }
        break;
                
      // Objects derived from VbolRMBaseObjectImpl load through initExisting, all others through
      // initExistingCurrentOnly; getVboFromType returns null for unmapped codes, so objType must
      // be one it maps.
      default:
        if (m_scopeEnum.next())
        {
          String objName = m_scopeEnum.objId().getQualifiedName();
          VboDBObjectImpl vbo = getVboFromType(m_objType);                 
          m_vbo = vbo;
          if (m_vbo instanceof VbolRMBaseObjectImpl)
            vbo.initExisting(vbo.getLocale(), m_autoSess, objName, vbo.reducedCMInitFlags(-1));
          else
            vbo.initExistingCurrentOnly(vbo.getLocale(), m_autoSess, objName, vbo.reducedCMInitFlags(-1));
          retval = m_vbo.getCurrAttr();
        }
        break;
    }

    return retval;
  }
      
  /**
   * Returns the next fully initialized object, or null at end of stream. It advances the same
   * stream as getNext, so each item comes out of one call to either method, not both.
   */
  public VboDBObjectImpl getNextVbo() throws VboInitFailureException, VdbSQLException,  VdbLostConnectionException
  {
    VboDBObjectImpl retval = null;
    VboAttributesObject retValAttributes = null;

    if (m_instanceParam != true)
    {
      retValAttributes = getNext();
    }
    else
    {
      //get it the long way: this is the only VBO type that we do this for.
      m_instanceParam = false;
      m_vbo = getVboFromType(m_objType);
      // get initParamID from Message
      MessageBundle vtzMsgBundle = MessageBundle.getMessageBundle("Vtz");     
      // The name handed to initExisting comes from message 10464 of the "Vtz" bundle.
      String initParamMsgID = vtzMsgBundle.getMessage("10464", false);              
      
      m_vbo.initExisting(m_vbo.getLocale(), m_autoSess, initParamMsgID, m_initFlags);
      retValAttributes =  m_vbo.getCurrAttr();
    }

    if (retValAttributes == null)
    {
      return null;
    }
    else
    {
      //m_vbo is null for synonyms and views
      if (m_vbo == null)
      {
      //init m_vbo so that we can get dependencies and/or store it
        m_vbo = getVboFromType(m_objType);
        // Builds the object from the returned attributes the same way getNext does for codes 4 and
        // 13, so dependencies and the key can be read from it.
        m_vbo.initCreating(m_vbo.getLocale(), m_autoSess);
        m_vbo.initFromAttributes(retValAttributes);
      }
        
      // Only codes 3, 6, 7, 15 and 17 have a dependency query; any other type with dependencies
      // requested gets an empty vector, and a null result also becomes an empty vector.
      if (m_includeDependencies == true)
      {
        VboxDependQuery dependQuery = null;
        switch (m_objType)
        {
        case 3:
          dependQuery = new VboxFunctionDepend(m_autoSess);
          break;
        case 6:
          dependQuery = new VboxPackageBodyDepend(m_autoSess);
          break;
        case 7:
          dependQuery = new VboxProcedureDepend(m_autoSess);
          break;
        case 15:
          dependQuery = new VboxTriggerDepend(m_autoSess);
          break;
        case 17:
          dependQuery = new VboxViewDepend(m_autoSess);
          break;
        }
        Vector v = null;
        
        if (dependQuery != null)
        {
          // Looks up dependencies by the object's name and schema name, which requires m_vbo to be
          // a VbosSchemaObjectImpl.
          dependQuery.getDependencies(((VbosSchemaObjectImpl)m_vbo).getObjectName(), ((VbosSchemaObjectImpl)m_vbo).getSchemaName());
          v = VboxDependRow.getDependVector(dependQuery);
        }
        
        if (v == null)
        {
          v = new Vector(0);
        }
        m_vbo.setDependencies(v);
      }
      retval = m_vbo;
    }

    // The table is created with the field, so this check always passes; m_vbo is non-null here
    // because a null result returned earlier, and for codes using the scope enumerator the table
    // is empty, so remove has no effect.
    if (m_attributesTable != null)
    {
      m_attributesTable.remove(getKey(m_vbo));          
    }
    
    return retval;
  }

  /**
   * Schema objects are keyed as schema.object, so schema HR and object EMP give "HR.EMP"; other
   * objects use getName.
   */
  private String getKey(VboDBObjectImpl vbo)
  {
    if(vbo instanceof VbosSchemaObjectImpl)
    {
      return (new StringBuffer()).append(((VbosSchemaObjectImpl)vbo).getSchemaName()).append(".").
        append(((VbosSchemaObjectImpl)vbo).getObjectName()).toString();
    }
    else
    {
      return vbo.getName();
    }
  }


  /**
   * Creates a new, uninitialized object for a type code; codes 0 to 17, 25 and 31 to 33 are
   * mapped, and any other code returns null.
   */
  public static VboDBObjectImpl getVboFromType(int m_objType)
  {
     VboDBObjectImpl vbo  = null;
     switch (m_objType)
    {
    case 0:
      vbo = new VbosClusterImpl();
     break;
    case 1:
      vbo = new VbosDBLinkImpl();
     break;
    case 2:
      vbo = new VbogDatafileImpl();
      break;
    case 3:
      vbo = new VbosFunctionImpl();
      break;
    case 4:
      vbo = new VbosIndexImpl();
      break;
    case 5:
      vbo = new VbosPackageImpl();
      break;
    case 6:
      vbo = new VbosPackageBodyImpl();
      break;
    case 7:
      vbo = new VbosProcedureImpl();
      break;
    case 8:
      vbo = new VboyProfileImpl();
      break;
    case 9:
      vbo = new VboyRoleImpl();
      break;
    case 10:
      vbo = new VbogRollbackSegmentImpl();
      break;
    case 11:
      vbo = new VbosSequenceImpl();
      break;
    case 12:
      vbo = new VbosSynonymImpl();
      break;
    case 13:
      vbo = new VbosTableImpl();
      break;
    case 14:
      vbo = new VbogTablespaceImpl();
      break;
    case 15:
      vbo = new VbosTriggerImpl();
      break;
    case 16:
      vbo = new VboyUserImpl();
      break;
    case 17:
      vbo = new VbosViewImpl();
      break;
    case 25:
      vbo = new VboiInitParamCurConfigImpl();
      break;
    case 33:
      vbo = new VbolSnapshotLogImpl();
      break;
    case 32:
      vbo = new VbolOneSnapshotItemImpl();
      break;
    case 31:
      vbo = new VbolRefreshGroupImpl();
      break;
    default:
      break;
    }
    return vbo;
  }          
}
