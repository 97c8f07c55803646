/*
 * In VboDBJobObjectImpl each accessor reads or writes one field of the current attributes object,
 * and those declaring VboInsufficientInitException first require the GENERAL_INIT flag, which
 * initFromDataSource sets without reading a database. The job carries the object as the bytes made
 * by serializeObjectForJob and turns them back into the object through initObjectForJob.
 */
package oracle.sysman.vbo;

/**
 * The operations of VboDBJobObject: a database object that describes a job of the management
 * server (its name, description, targets, script and parameters) and can be serialised into the
 * job and read back from it.
 */
public interface VboDBJobObjectOperations extends VboDBObjectOperations
{
  /**
   * Returns the job type when the stored name is null or empty, so an unnamed job reads as "Job"
   * in the base implementation.
   */
  String getJobName() throws VboInsufficientInitException;
  void setJobName(String name) throws VboInsufficientInitException;
  String getJobDescription() throws VboInsufficientInitException;
  void setJobDescription(String description) throws VboInsufficientInitException;
  String[] getTargets() throws VboInsufficientInitException;
  void setTargets(String[] targets) throws VboInsufficientInitException;
  int getCommitMode() throws VboInsufficientInitException;
  void setCommitMode(int mode) throws VboInsufficientInitException;
  String getScript() throws VboInsufficientInitException;
  void setScript(String script) throws VboInsufficientInitException;
  String[] getInputFileData() throws VboInsufficientInitException;
  void setInputFileData(String[] inputs) throws VboInsufficientInitException;
  String getParameters() throws VboInsufficientInitException;
  void setParameters(String params) throws VboInsufficientInitException;
  String getScheduleToken() throws VboInsufficientInitException;
  void setScheduleToken(String scheduleToken) throws VboInsufficientInitException;
  void initObjectForJob(byte[] objectBytes);
  byte[] serializeObjectForJob();
  /**
   * Keyed by subtask + "/" + wizardPage; a pair never set counts as shown, so the answer is true.
   */
  boolean isShowIntroPage(String subtask, String wizardPage) throws VboInsufficientInitException;
  void setShowIntroPage(String subtask, String wizardPage, boolean showIntroPage)
    throws VboInsufficientInitException;
  /**
   * Yields "puts " in debug mode and "# " otherwise, so a script line starting with it either
   * prints or is a Tcl comment.
   */
  String getTclForDebugPuts();
  boolean isTclModeDebug();
  void setTclModeDebug(boolean on);
  boolean isDescriptionFieldChanged();
  void setDescriptionFieldChanged(boolean changed);
  String[] getTargetTypes() throws VboInsufficientInitException;
  void setTargetTypes(String[] types) throws VboInsufficientInitException;
  String[] getAllTargetsOfTypeDatabase() throws VboInsufficientInitException;
  void setAllTargetsOfTypeDatabase(String[] targets) throws VboInsufficientInitException;
  /**
   * The setter skips the init check, while the getter requires GENERAL_INIT.
   */
  void setDirectExecuteMode(boolean directExecuteMode);
  boolean getDirectExecuteMode() throws VboInsufficientInitException;
  String getOther() throws VboInsufficientInitException;
  void setOther(String other) throws VboInsufficientInitException;
}
