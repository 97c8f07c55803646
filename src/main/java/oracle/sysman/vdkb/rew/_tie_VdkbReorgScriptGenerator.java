/*
 * Adapts a VdkbReorgScriptGeneratorOperations implementation to the
 * _VdkbReorgScriptGeneratorImplBase type, holding that implementation in _impl and adding no
 * behavior of its own. Each public method except the constructors and _delegate forwards its
 * arguments unchanged to the same-named method on _impl and hands back its result, so exceptions
 * declared here originate in the delegate. The object-editing calls for objects, row-repair
 * objects and tablespace entries, the script and report calls and the session and data-source
 * calls all reach that one delegate, so any call order they require is enforced there, not here.
 * _impl is assigned only by the one-argument constructor; an instance built without it throws
 * NullPointerException on any forwarded call.
 */
package oracle.sysman.vdkb.rew;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTargetCredentials;

public class _tie_VdkbReorgScriptGenerator extends oracle.sysman.vdkb.rew._VdkbReorgScriptGeneratorImplBase
{
  /**
   * The only field; it is private and set only by the one-argument constructor, so each instance
   * serves one delegate for its lifetime, and the forwarding methods read it without any
   * synchronization.
   */
  private VdkbReorgScriptGeneratorOperations _impl;

  /**
   * Compiler generated Tie base constructor.
   */
  public _tie_VdkbReorgScriptGenerator()
  {
    // With this constructor _impl stays null, so each forwarded call on the instance throws
    // NullPointerException and _delegate returns null.
    super();
  }

  /**
   * Compiler generated Tie delegation constructor.
   * 
   * @param delegate_
   *          the servant implementation
   */
  public _tie_VdkbReorgScriptGenerator(final VdkbReorgScriptGeneratorOperations delegate_)
  {
    super();
    // Stored after super() completes and without a null check; a null delegate is accepted here
    // and only fails at the first forwarded call.
    _impl = delegate_;
  }

  /**
   * Compiler generated method.
   */
  public void saveSelectiveState(final int selectiveState)
  {
    // The int is forwarded unchanged with no range check, and no checked exception is declared.
    _impl.saveSelectiveState(selectiveState);
  }

  /**
   * Compiler generated method.
   */
  public void doInit(final VxxTargetCredentials targetCredentials_,
                     final String preferredCredentials_)
    throws VdkbReorgScriptGeneratorException
  {
    // Both credential arguments go to the delegate together; a failure there surfaces as
    // VdkbReorgScriptGeneratorException, neither caught nor wrapped here.
    _impl.doInit(targetCredentials_, preferredCredentials_);
  }

  /**
   * Compiler generated method.
   */
  public void resetReorgScriptGenerator()
    throws VboInsufficientInitException,
           VboDataSourceUpdateException,
           VboInitFailureException
  {
    // Reset and cleanup are separate forwards; resetReorgScriptGenerator can raise three checked
    // exceptions while cleanupReorgScriptGenerator declares none, so callers can invoke the latter
    // without a try block.
    _impl.resetReorgScriptGenerator();
  }

  /**
   * Compiler generated method.
   */
  public void cleanupReorgScriptGenerator()
  {
    _impl.cleanupReorgScriptGenerator();
  }

  /**
   * Compiler generated method.
   */
  public void generateScript(final boolean updateReportDestination)
    throws VboInsufficientInitException,
           VbozDestinationException
  {
    // The updateReportDestination flag passes through unchanged. This class holds no lock, so if
    // generateScript and cancelScriptGeneration are called from different threads, any
    // coordination between them must come from the delegate.
    _impl.generateScript(updateReportDestination);
  }

  /**
   * Compiler generated method.
   */
  public void cancelScriptGeneration()
    throws VboInsufficientInitException,
           VbozDestinationException
  {
    _impl.cancelScriptGeneration();
  }

  /**
   * Compiler generated method.
   */
  public void addObjectToScript(final String owner,
                                final String name,
                                final int type)
    throws VboInsufficientInitException,
           VboDataSourceUpdateException,
           VboInitFailureException,
           VboValidateException,
           VdkbReorgScriptGeneratorException
  {
    // The owner, name and type triple is forwarded in this order; the same triple identifies the
    // object in removeObjectFromScript, getObjectFromScript and getDependents, and this class
    // neither normalizes case nor checks type values.
    _impl.addObjectToScript(owner, name, type);
  }

  /**
   * Compiler generated method.
   */
  public void addRowRepairObjectToScript(final String owner,
                                         final String name,
                                         final int type)
    throws VboInsufficientInitException,
           VboDataSourceUpdateException,
           VboInitFailureException,
           VboValidateException,
           VdkbReorgScriptGeneratorException
  {
    // Row-repair objects have their own add and remove pair on the delegate; this class does not
    // route them through addObjectToScript.
    _impl.addRowRepairObjectToScript(owner, name, type);
  }

  /**
   * Compiler generated method.
   */
  public void addTSToScript(final String tablespaceName,
                            final int type)
    throws VboInsufficientInitException,
           VboDataSourceUpdateException,
           VboInitFailureException,
           VdkbReorgScriptGeneratorException
  {
    // Tablespace entries are keyed by name and type only, with no owner, and go to delegate
    // methods separate from those for object entries.
    _impl.addTSToScript(tablespaceName, type);
  }

  /**
   * Compiler generated method.
   */
  public void removeObjectFromScript(final String owner,
                                     final String name,
                                     final int type)
    throws VboDataSourceUpdateException,
           VboInitFailureException,
           VdkbReorgScriptGeneratorException
  {
    // The remove methods declare fewer exceptions than their add counterparts, lacking
    // VboInsufficientInitException and VboValidateException, so callers only handle the three
    // listed here.
    _impl.removeObjectFromScript(owner, name, type);
  }

  /**
   * Compiler generated method.
   */
  public void removeRowRepairObjectFromScript(final String owner,
                                              final String name,
                                              final int type)
    throws VboDataSourceUpdateException,
           VboInitFailureException,
           VdkbReorgScriptGeneratorException
  {
    _impl.removeRowRepairObjectFromScript(owner, name, type);
  }

  /**
   * Compiler generated method.
   */
  public void removeTSFromScript(final String tablespaceName,
                                 final int type)
    throws VboDataSourceUpdateException,
           VboInitFailureException,
           VdkbReorgScriptGeneratorException
  {
    _impl.removeTSFromScript(tablespaceName, type);
  }

  /**
   * Compiler generated method.
   */
  public void updateObjectInScript(final VboObject object,
                                   final int objectOperationMask)
    throws VdkbReorgScriptGeneratorException
  {
    // The objectOperationMask int is forwarded as given; this class does not test or combine its
    // bits, and the object reference is passed on, not copied.
    _impl.updateObjectInScript(object, objectOperationMask);
  }

  /**
   * Compiler generated method.
   */
  public void getObjectFromScript(final VboObject object,
                                  final String owner,
                                  final String name,
                                  final int type)
    throws VboInsufficientInitException,
           VboInitFailureException,
           VdkbReorgScriptGeneratorException
  {
    // Returns nothing, so any result of the lookup can reach the caller only through the VboObject
    // passed in or through the delegate's own state; a null object is not rejected here.
    _impl.getObjectFromScript(object, owner, name, type);
  }

  /**
   * Compiler generated method.
   */
  public oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.VdkbDependentInfo[] getDependents(final String owner,
                                                                                                  final String name,
                                                                                                  final int type)
    throws VdkbReorgScriptGeneratorException
  {
    // The returned array is the delegate's reference, handed back without copying; an empty or
    // null array is returned as received.
    return _impl.getDependents(owner, name, type);
  }

  /**
   * Compiler generated method.
   */
  public void updateScriptReport(final short reportType)
    throws VboInsufficientInitException,
           VbozDestinationException,
           VdkbReorgScriptGeneratorException
  {
    // The short reportType is forwarded without validation; destination failures arrive as
    // VbozDestinationException straight from the delegate.
    _impl.updateScriptReport(reportType);
  }

  /**
   * Compiler generated method.
   */
  public void bUsingScratchTS(final boolean bUsingScratchTS)
    throws VboInsufficientInitException,
           VboDataSourceUpdateException,
           VboValidateException
  {
    // bUsingScratchTS takes a flag and useScratchTS a name; they are independent forwards, so any
    // dependency between the flag and the name lives in the delegate.
    _impl.bUsingScratchTS(bUsingScratchTS);
  }

  /**
   * Compiler generated method.
   */
  public void useScratchTS(final String scratchTSName)
    throws VboInsufficientInitException,
           VboDataSourceUpdateException,
           VboValidateException
  {
    _impl.useScratchTS(scratchTSName);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getTclScript()
  {
    return _impl.getTclScript();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getScriptLog()
  {
    return _impl.getScriptLog();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getImpactReport()
  {
    return _impl.getImpactReport();
  }

  /**
   * Compiler generated method.
   */
  public oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ReorgWIPMessage[] getWIPMessages()
    throws VboInsufficientInitException
  {
    // The message array comes back as the delegate's reference, with no copy made here.
    return _impl.getWIPMessages();
  }

  /**
   * Compiler generated method.
   */
  public void setOnlineReorgEnabled(final boolean flag)
    throws VboInsufficientInitException,
           VboDataSourceUpdateException,
           VboValidateException
  {
    // The two online-reorg flags each have their own setter and getter; setting one here does not
    // touch the other.
    _impl.setOnlineReorgEnabled(flag);
  }

  /**
   * Compiler generated method.
   */
  public boolean isOnlineReorgEnabled()
    throws VboInsufficientInitException
  {
    // This class caches no flag value, so each read returns whatever the delegate reports at that
    // moment.
    return _impl.isOnlineReorgEnabled();
  }

  /**
   * Compiler generated method.
   */
  public void setOnlineReorgPrimaryOnly(final boolean flag)
    throws VboInsufficientInitException,
           VboDataSourceUpdateException,
           VboValidateException
  {
    _impl.setOnlineReorgPrimaryOnly(flag);
  }

  /**
   * Compiler generated method.
   */
  public boolean isOnlineReorgPrimaryOnly()
    throws VboInsufficientInitException
  {
    return _impl.isOnlineReorgPrimaryOnly();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getSQLText()
    throws VboInsufficientInitException
  {
    return _impl.getSQLText();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getDefinitionText()
    throws VboInsufficientInitException
  {
    return _impl.getDefinitionText();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getDBName()
  {
    return _impl.getDBName();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getDBUsername()
  {
    return _impl.getDBUsername();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getDBVersion()
    throws VdbSQLException,
           VdbLostConnectionException
  {
    // VdbSQLException and VdbLostConnectionException from the database-facing methods pass
    // straight through; this class makes no retry or reconnect attempt.
    return _impl.getDBVersion();
  }

  /**
   * Compiler generated method.
   */
  public int compareDBVersionTo(final String version)
    throws VdbSQLException,
           VdbLostConnectionException
  {
    return _impl.compareDBVersionTo(version);
  }

  /**
   * Compiler generated method.
   */
  public boolean getDBProductOption(final String option)
    throws VdbSQLException,
           VdbLostConnectionException
  {
    return _impl.getDBProductOption(option);
  }

  /**
   * Compiler generated method.
   */
  public void setObjectList(final String[] objectList)
  {
    _impl.setObjectList(objectList);
  }

  /**
   * Compiler generated method.
   */
  public boolean isBatchUpdateMode()
  {
    return _impl.isBatchUpdateMode();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String[][] executeQuery(final String query)
    throws VdbSQLException,
           VdbLostConnectionException
  {
    // The query string and the two-dimensional result both pass through unchanged, and the result
    // array is not copied.
    return _impl.executeQuery(query);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String[][] executeQueryWithBinds(final String query,
                                                    final String[] bindArray)
    throws VdbSQLException,
           VdbLostConnectionException
  {
    // Bind values keep their array order on the way to the delegate; nothing here matches their
    // count against the query.
    return _impl.executeQueryWithBinds(query, bindArray);
  }

  /**
   * Compiler generated method.
   */
  public void doValidate()
    throws VboValidateException
  {
    _impl.doValidate();
  }

  /**
   * Compiler generated method.
   */
  public boolean isOptionSupported(final short optionID)
    throws VdbSQLException,
           VdbLostConnectionException
  {
    return _impl.isOptionSupported(optionID);
  }

  /**
   * Compiler generated method.
   */
  public int userHasSYSDBAPrivilege()
  {
    return _impl.userHasSYSDBAPrivilege();
  }

  /**
   * Compiler generated method.
   */
  public boolean hasAdditionalDbappsPrivs()
  {
    return _impl.hasAdditionalDbappsPrivs();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String generateReport(final int reportType_,
                                         final int targetType_,
                                         final String inputData_,
                                         final org.omg.CORBA.IntHolder targetTypeOut)
    throws VboInitFailureException
  {
    // The IntHolder is an output slot: the delegate may set targetTypeOut.value, which the caller
    // reads after the call returns. A null holder is forwarded as is.
    return _impl.generateReport(reportType_, targetType_, inputData_, targetTypeOut);
  }

  /**
   * Compiler generated method.
   */
  public void setSession(final VboServer server,
                         final VdbCORBASession session)
  {
    // This class keeps neither the server nor the session; getCORBASession depends entirely on
    // what the delegate stored from this call.
    _impl.setSession(server, session);
  }

  /**
   * Compiler generated method.
   */
  public VdbCORBASession getCORBASession()
    throws SessionNotFoundException
  {
    return _impl.getCORBASession();
  }

  /**
   * Compiler generated method.
   */
  public void init(final int oc)
    throws VboInitFailureException
  {
    // init and reinit are separate from initialize and reinitialize below, with different
    // exception types; each reaches its own delegate method and none calls another here.
    _impl.init(oc);
  }

  /**
   * Compiler generated method.
   */
  public void reinit()
    throws VboInitFailureException
  {
    _impl.reinit();
  }

  /**
   * Compiler generated method.
   */
  public void updateDataSource(final boolean isCommit)
    throws VboValidateException,
           VboDataSourceUpdateException,
           VboInsufficientInitException
  {
    // updateDataSource and commit forward independently; calling one does not trigger the other in
    // this class.
    _impl.updateDataSource(isCommit);
  }

  /**
   * Compiler generated method.
   */
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    _impl.removeFromDataSource();
  }

  /**
   * Compiler generated method.
   */
  public boolean sameBaseObject(final VboObject obj)
  {
    return _impl.sameBaseObject(obj);
  }

  /**
   * Compiler generated method.
   */
  public void useSimpleDiff(final boolean support_flag)
  {
    _impl.useSimpleDiff(support_flag);
  }

  /**
   * Compiler generated method.
   */
  public byte[] getObjectMods()
  {
    return _impl.getObjectMods();
  }

  /**
   * Compiler generated method.
   */
  public byte[] applyDiffs(final byte[] mods)
    throws VboInsufficientInitException
  {
    // Both the incoming mods bytes and the returned bytes pass through without any decoding here.
    return _impl.applyDiffs(mods);
  }

  /**
   * Compiler generated method.
   */
  public void initialize(final int oc)
    throws InitFailureException
  {
    _impl.initialize(oc);
  }

  /**
   * Compiler generated method.
   */
  public void reinitialize()
    throws InitFailureException
  {
    _impl.reinitialize();
  }

  /**
   * Compiler generated method.
   */
  public void revert()
  {
    // revert declares no checked exception, so any failure from the delegate can only reach the
    // caller as an unchecked exception.
    _impl.revert();
  }

  /**
   * Compiler generated method.
   */
  public void commit(final boolean isCommit)
    throws ValidateException,
           DataSourceUpdateException,
           InsufficientInitException
  {
    _impl.commit(isCommit);
  }

  /**
   * Compiler generated method.
   */
  public void remove()
    throws DataSourceUpdateException
  {
    _impl.remove();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getRemoveWarning()
  {
    return _impl.getRemoveWarning();
  }

  /**
   * Compiler generated method.
   */
  public boolean isCreating()
  {
    return _impl.isCreating();
  }

  /**
   * Compiler generated method.
   */
  public boolean isModified()
  {
    return _impl.isModified();
  }

  /**
   * Compiler generated method.
   */
  public void setName(final String name)
  {
    _impl.setName(name);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getName()
  {
    return _impl.getName();
  }

  /**
   * Compiler generated method.
   */
  public boolean sameDataSourceObject(final ServerObject so)
  {
    return _impl.sameDataSourceObject(so);
  }

  /**
   * Compiler generated method.
   */
  public void cleanUp()
  {
    // There is no guard against repeat calls: each cleanUp call is forwarded, so calling it twice
    // reaches the delegate twice.
    _impl.cleanUp();
  }

  /**
   * Get the servant delegate.
   * 
   * @return the servant delegate
   */
  public VdkbReorgScriptGeneratorOperations _delegate()
  {
    // Returns the stored _impl reference itself, so callers can reach the implementation directly,
    // or get null from an instance built with the no-argument constructor.
    return _impl;
  }
}
