/*
 * Adapts a VdkbReorgObjectOperations implementation to the _VdkbReorgObjectImplBase type, keeping
 * the real behavior in the object held in _impl. Each public method other than the two
 * constructors and _delegate passes its arguments unchanged to the method of the same name on
 * _impl and returns that method's result, so every checked exception declared here comes straight
 * from the delegate. The only state is the _impl reference, which the one-argument constructor
 * sets and nothing in this class reassigns. A caller must therefore build the object with a
 * delegate before invoking any forwarding method, because on an instance made with the no-argument
 * constructor each such call throws NullPointerException.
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
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

public class _tie_VdkbReorgObject extends oracle.sysman.vdkb.rew._VdkbReorgObjectImplBase
{
  /**
   * Sole state of the class; it is private and assigned only in the one-argument constructor, so
   * an instance stays bound to one delegate for its whole life, and serving another implementation
   * means creating a new instance.
   */
  private VdkbReorgObjectOperations _impl;

  /**
   * Compiler generated Tie base constructor.
   */
  public _tie_VdkbReorgObject()
  {
    // Leaves _impl null, and nothing in this class assigns it later, so on an instance made this
    // way each forwarding method throws NullPointerException and _delegate returns null.
    super();
  }

  /**
   * Compiler generated Tie delegation constructor.
   * 
   * @param delegate_
   *          the servant implementation
   */
  public _tie_VdkbReorgObject(final VdkbReorgObjectOperations delegate_)
  {
    // The superclass constructor runs before the delegate is stored, so if the
    // _VdkbReorgObjectImplBase constructor invoked any method overridden here, it would still see
    // _impl as null.
    super();
    // No null check is made: passing null yields the same state as the no-argument constructor,
    // and the failure only surfaces at the first forwarded call, not here.
    _impl = delegate_;
  }

  /**
   * Compiler generated method.
   */
  public void saveSelectiveState(final int selectiveState)
  {
    // The int is handed over as received; this class gives it no range check or meaning, and this
    // method declares no checked exception.
    _impl.saveSelectiveState(selectiveState);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getTargetName()
    throws VboInsufficientInitException
  {
    // VboInsufficientInitException is not caught here; it reaches the caller exactly as the
    // delegate throws it, which holds for every declared exception in this class since none of its
    // methods has a try block.
    return _impl.getTargetName();
  }

  /**
   * Compiler generated method.
   */
  public void setTargetName(final String name)
    throws VboInsufficientInitException
  {
    // A null or empty name is passed to the delegate unchanged, so any validation of it happens
    // there.
    _impl.setTargetName(name);
  }

  /**
   * Compiler generated method.
   */
  public void setReorgOption(oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType option)
    throws VboInsufficientInitException
  {
    // The option object is handed over as the same instance the caller holds, not a copy made
    // here.
    _impl.setReorgOption(option);
  }

  /**
   * Compiler generated method.
   */
  public oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType getReorgOption()
    throws VboInsufficientInitException
  {
    return _impl.getReorgOption();
  }

  /**
   * Compiler generated method.
   */
  public void setUsingScratchTS(final boolean usingScratchTS)
    throws VboInsufficientInitException
  {
    // The flag and the name given to setScratchTS travel as two separate calls, and this class
    // keeps no link between them, so any rule tying them together is up to the delegate.
    _impl.setUsingScratchTS(usingScratchTS);
  }

  /**
   * Compiler generated method.
   */
  public boolean isUsingScratchTS()
    throws VboInsufficientInitException
  {
    return _impl.isUsingScratchTS();
  }

  /**
   * Compiler generated method.
   */
  public void setScratchTS(final String scratchTS)
    throws VboInsufficientInitException
  {
    _impl.setScratchTS(scratchTS);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getScratchTS()
    throws VboInsufficientInitException
  {
    return _impl.getScratchTS();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getJobName()
    throws VboInsufficientInitException
  {
    return _impl.getJobName();
  }

  /**
   * Compiler generated method.
   */
  public void setJobName(final String name)
    throws VboInsufficientInitException
  {
    _impl.setJobName(name);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getJobDescription()
    throws VboInsufficientInitException
  {
    return _impl.getJobDescription();
  }

  /**
   * Compiler generated method.
   */
  public void setJobDescription(final String description)
    throws VboInsufficientInitException
  {
    _impl.setJobDescription(description);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String[] getTargets()
    throws VboInsufficientInitException
  {
    // The array returned is the delegate's own reference with no copy made here, so whether a
    // caller's edits to it affect the delegate depends on the delegate.
    return _impl.getTargets();
  }

  /**
   * Compiler generated method.
   */
  public void setTargets(final String[] targets)
    throws VboInsufficientInitException
  {
    // The caller's array likewise goes to the delegate without copying; a null array or null
    // elements are not rejected here.
    _impl.setTargets(targets);
  }

  /**
   * Compiler generated method.
   */
  public int getCommitMode()
    throws VboInsufficientInitException
  {
    return _impl.getCommitMode();
  }

  /**
   * Compiler generated method.
   */
  public void setCommitMode(final int mode)
    throws VboInsufficientInitException
  {
    // The mode is an int forwarded unchanged; this class does not restrict it to any set of
    // values.
    _impl.setCommitMode(mode);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getScript()
    throws VboInsufficientInitException
  {
    return _impl.getScript();
  }

  /**
   * Compiler generated method.
   */
  public void setScript(final String simScript)
    throws VboInsufficientInitException
  {
    _impl.setScript(simScript);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String[] getInputFileData()
    throws VboInsufficientInitException
  {
    return _impl.getInputFileData();
  }

  /**
   * Compiler generated method.
   */
  public void setInputFileData(final String[] inputs)
    throws VboInsufficientInitException
  {
    // The inputs array is forwarded as is, with the same no-copy, no-null-check behavior as
    // setTargets.
    _impl.setInputFileData(inputs);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getParameters()
    throws VboInsufficientInitException
  {
    return _impl.getParameters();
  }

  /**
   * Compiler generated method.
   */
  public void setParameters(final String params)
    throws VboInsufficientInitException
  {
    _impl.setParameters(params);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getScheduleToken()
    throws VboInsufficientInitException
  {
    return _impl.getScheduleToken();
  }

  /**
   * Compiler generated method.
   */
  public void setScheduleToken(final String scheduleToken)
    throws VboInsufficientInitException
  {
    _impl.setScheduleToken(scheduleToken);
  }

  /**
   * Compiler generated method.
   */
  public void initObjectForJob(final byte[] objectBytes)
  {
    // The byte array passes through untouched: this class neither checks its length nor rejects
    // null, and with no checked exception declared, a failure in the delegate can reach the caller
    // only as an unchecked exception.
    _impl.initObjectForJob(objectBytes);
  }

  /**
   * Compiler generated method.
   */
  public byte[] serializeObjectForJob()
  {
    // Returns exactly the bytes produced by the delegate; this class does not buffer or copy them.
    return _impl.serializeObjectForJob();
  }

  /**
   * Compiler generated method.
   */
  public boolean isShowIntroPage(final String subtask_,
                                 final String wizardPage_)
    throws VboInsufficientInitException
  {
    // The subtask_ and wizardPage_ pair is forwarded in the same order as in setShowIntroPage, so
    // both calls present the same key to the delegate.
    return _impl.isShowIntroPage(subtask_, wizardPage_);
  }

  /**
   * Compiler generated method.
   */
  public void setShowIntroPage(final String subtask_,
                               final String wizardPage_,
                               final boolean showIntroPage)
    throws VboInsufficientInitException
  {
    _impl.setShowIntroPage(subtask_, wizardPage_, showIntroPage);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getTclForDebugPuts()
  {
    return _impl.getTclForDebugPuts();
  }

  /**
   * Compiler generated method.
   */
  public boolean isTclModeDebug()
  {
    return _impl.isTclModeDebug();
  }

  /**
   * Compiler generated method.
   */
  public void setTclModeDebug(final boolean ison)
  {
    _impl.setTclModeDebug(ison);
  }

  /**
   * Compiler generated method.
   */
  public boolean isDescriptionFieldChanged()
  {
    return _impl.isDescriptionFieldChanged();
  }

  /**
   * Compiler generated method.
   */
  public void setDescriptionFieldChanged(final boolean isChanged)
  {
    _impl.setDescriptionFieldChanged(isChanged);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String[] getTargetTypes()
    throws VboInsufficientInitException
  {
    return _impl.getTargetTypes();
  }

  /**
   * Compiler generated method.
   */
  public void setTargetTypes(final String[] types)
    throws VboInsufficientInitException
  {
    _impl.setTargetTypes(types);
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String[] getAllTargetsOfTypeDatabase()
    throws VboInsufficientInitException
  {
    return _impl.getAllTargetsOfTypeDatabase();
  }

  /**
   * Compiler generated method.
   */
  public void setAllTargetsOfTypeDatabase(final String[] targets)
    throws VboInsufficientInitException
  {
    _impl.setAllTargetsOfTypeDatabase(targets);
  }

  /**
   * Compiler generated method.
   */
  public void setDirectExecuteMode(final boolean directExecuteMode)
  {
    // Unlike getDirectExecuteMode, this setter declares no VboInsufficientInitException, so
    // callers must handle that exception only when reading the mode.
    _impl.setDirectExecuteMode(directExecuteMode);
  }

  /**
   * Compiler generated method.
   */
  public boolean getDirectExecuteMode()
    throws VboInsufficientInitException
  {
    return _impl.getDirectExecuteMode();
  }

  /**
   * Compiler generated method.
   */
  public java.lang.String getOther()
    throws VboInsufficientInitException
  {
    return _impl.getOther();
  }

  /**
   * Compiler generated method.
   */
  public void setOther(final String mode)
    throws VboInsufficientInitException
  {
    _impl.setOther(mode);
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
    // The database-facing methods declare VdbSQLException and VdbLostConnectionException and let
    // both pass straight through; no retry or reconnection happens in this class.
    return _impl.getDBVersion();
  }

  /**
   * Compiler generated method.
   */
  public int compareDBVersionTo(final String version)
    throws VdbSQLException,
           VdbLostConnectionException
  {
    // The int comparison result comes from the delegate unmodified; this class does not normalize
    // its sign or size.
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
    // The two-dimensional result is the delegate's reference, returned without copying or
    // reshaping; an empty or null result is passed on as received.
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
    // The bindArray reaches the delegate with its element order intact; this class does not check
    // that its length matches anything in the query text.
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
    // targetTypeOut is an org.omg.CORBA.IntHolder used as an output slot: the delegate may write
    // its value field, and the caller reads targetTypeOut.value after this returns. A null holder
    // is passed on, not rejected.
    return _impl.generateReport(reportType_, targetType_, inputData_, targetTypeOut);
  }

  /**
   * Compiler generated method.
   */
  public void setSession(final VboServer server,
                         final VdbCORBASession session)
  {
    // The server and the session are handed to the delegate together in one call; this class
    // stores neither, so getCORBASession relies on the delegate having kept them.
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
    // init and reinit throw VboInitFailureException, while initialize and reinitialize further
    // down throw InitFailureException; each name reaches its own delegate method, and this class
    // does not route one family to the other.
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
    // updateDataSource and commit are likewise separate forwards with different exception types;
    // calling one does not invoke the other here.
    _impl.updateDataSource(isCommit);
  }

  /**
   * Compiler generated method.
   */
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    // removeFromDataSource and remove are distinct delegate calls; this class does not chain them.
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
    // The mods bytes and the returned bytes both pass through unchanged; this class does no
    // decoding of their format.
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
    // The comparison is made entirely by the delegate; this class adds no equality logic of its
    // own.
    return _impl.sameDataSourceObject(so);
  }

  /**
   * Compiler generated method.
   */
  public void cleanUp()
  {
    // cleanUp is forwarded on each call and this class keeps no flag, so calling it twice reaches
    // the delegate twice.
    _impl.cleanUp();
  }

  /**
   * Get the servant delegate.
   * 
   * @return the servant delegate
   */
  public VdkbReorgObjectOperations _delegate()
  {
    // Returns the same reference held in _impl, or null for an instance built with the no-argument
    // constructor, giving callers direct access to the implementation.
    return _impl;
  }
}
