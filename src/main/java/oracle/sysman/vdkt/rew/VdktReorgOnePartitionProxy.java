/*
 * Supplies a partition tree proxy with objects looked up in the reorganization wizard's generated
 * script, and does not use the session or server arguments. The constructor passes the tree and
 * partition type to the superclass and keeps the parent schema and wizard object here.
 * getVtoObject asks the wizard object for its script generator on every call and looks up the
 * selected item together with the proxy's object id. A missing generator or any lookup failure
 * gives null, so callers must treat null as "no object"; isReorgWizMode always reports true.
 */
package oracle.sysman.vdkt.rew;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtt.vtts.VttsOnePartitionProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdktReorgOnePartitionProxy extends VttsOnePartitionProxy
  {
  public VdktReorgOnePartitionProxy (DataDrivenTree dataTree, 
                                     String         parentSchema, 
                                     int            partitionType,
                         VdktReorgWizardObject wizardObject)
    {
    // Only the tree and partition type go to the superclass; the parent schema and wizard object
    // are held in this class's fields.
    super (dataTree, partitionType);
    m_parentSchema = parentSchema;
    m_wizObj = wizardObject;
  }

  protected VtoObject getVtoObject (String   selectedItem,
                                    VdbIDLSession    session,
                                    VboDBServer server)
    {
    // The generator is read fresh on each call, and a null generator yields no object.
    VdktReorgScriptGenerator scriptGenerator = m_wizObj.getScriptGenerator ();
    if (scriptGenerator == null)
      return null;
    
    try
      {
      return scriptGenerator.getObjectFromScript (selectedItem, 
                                                  getVxxObjectId ());
      }
    catch (VdkbReorgScriptGeneratorException vdkbse)
      {
      // All three failures are traced, printed and mapped to null, so the caller sees no
      // exception.
      VxxtTRACE.out ("VdktReorgScriptGeneratorException: VdktReorgOnePartitionProxy: " +
                      vdkbse.reason);
      vdkbse.printStackTrace (); 
      return null;
      }
    catch (VtoCreationFailureException vtose)
      {
      VxxtTRACE.out ("VtoCreationFailureException: VdktReorgOnePartitionProxy: " +
                      vtose.getMessage ());
      vtose.printStackTrace (); 
      return null;
      }
    catch (VboInsufficientInitException viie)
      {
      VxxtTRACE.out ("VboInsufficientInitException: VdktReorgOnePartitionProxy: " +
                      viie.getMessage ());
      viie.printStackTrace (); 
      return null;
      }
    }

  protected boolean isReorgWizMode()
    {
    return true;
    }

  private String m_parentSchema = null; 
  private VdktReorgWizardObject m_wizObj = null;
  }
