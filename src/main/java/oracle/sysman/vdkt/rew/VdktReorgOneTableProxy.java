/*
 * Supplies a table tree proxy with objects looked up in the reorganization wizard's generated
 * script, and does not use the session or server arguments. getVtoObject asks the wizard object
 * for its script generator on every call and looks up the selected item together with the proxy's
 * object id. A missing generator or any of the three lookup failures gives null, so callers must
 * treat null as "no object". isReorgWizMode always reports true.
 */
package oracle.sysman.vdkt.rew;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtt.vtts.VttsOneTableProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdktReorgOneTableProxy extends VttsOneTableProxy
  {
  public VdktReorgOneTableProxy (DataDrivenTree        dataTree,
                                   VdktReorgWizardObject wizardObject)
    {
    super (dataTree);
    m_wizObj = wizardObject;
  }

  protected VtoObject getVtoObject (String   selectedItem,
                                    VdbIDLSession    session,
                                    VboDBServer server)
    {
    // Fetching the generator per call means the latest one held by the wizard object is used; none
    // held means null is returned.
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
      // Each exception is traced with its reason or message, its stack trace printed, and null
      // returned instead of propagating.
      VxxtTRACE.out ("VdktReorgScriptGeneratorException: VdktReorgOneTableProxy: " +
                      vdkbse.reason);
      vdkbse.printStackTrace (); 
      return null;
      }
    catch (VtoCreationFailureException vtose)
      {
      VxxtTRACE.out ("VtoCreationFailureException: VdktReorgOneTableProxy: " +
                      vtose.getMessage ());
      vtose.printStackTrace (); 
      return null;
      }
    catch (VboInsufficientInitException viie)
      {
      VxxtTRACE.out ("VboInsufficientInitException: VdktReorgOneTableProxy: " +
                      viie.getMessage ());
      viie.printStackTrace (); 
      return null;
      }
    }
    
  protected boolean isReorgWizMode()
    {
    return true;
    }

  private VdktReorgWizardObject m_wizObj = null;
  }
