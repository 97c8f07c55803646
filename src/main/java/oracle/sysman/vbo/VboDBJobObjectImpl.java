package oracle.sysman.vbo;

/**
 * A database object that describes a job of the management server: its name, description,
 * targets, script and parameters. The job carries the object in serialised form
 * ({@link #serializeObjectForJob}) and the job run reads it back ({@link #initObjectForJob}).
 * Subclasses add the attributes of their kind of job.
 */
public class VboDBJobObjectImpl extends VboDBObjectImpl implements VboDBJobObjectOperations
{
  /** Init flag of the job attributes. */
  public static final int GENERAL_INIT = 1;

  private VboDBJobObjectAttributes m_current = new VboDBJobObjectAttributes();
  private VboDBJobObjectAttributes m_original = new VboDBJobObjectAttributes();

  public VboDBJobObjectImpl()
  {
  }

  public VboDBJobObjectImpl(VboDBServerTemp server)
  {
    super(server);
  }

  /**
   * The tie object: a VboDBJobObject whose operations go to this servant.
   */
  public VboObject getTieObject()
  {
    return VboTie.newTie(this, VboDBJobObject.class,
                         new String[] { VboDBJobObjectHelper.id(), VboDBObjectHelper.id(), VboObjectHelper.id() });
  }

  protected VboAttributesObject getCurrent()
  {
    return m_current;
  }

  protected VboAttributesObject getOriginal()
  {
    return m_original;
  }

  protected void setCurrent(VboAttributesObject attributes)
  {
    m_current = (VboDBJobObjectAttributes) attributes;
  }

  protected void setOriginal(VboAttributesObject attributes)
  {
    m_original = (VboDBJobObjectAttributes) attributes;
  }

  private VboDBJobObjectAttributes job()
  {
    return (VboDBJobObjectAttributes) getCurrent();
  }

  /** The kind of job, the name of a job that was given none. */
  protected String getJobType()
  {
    return "Job";
  }

  /**
   * The job attributes are not read from a database: the job carries them. The flags are
   * marked as read.
   */
  protected void initFromDataSource(int flags) throws VboInitFailureException
  {
    setInit(flags);
  }

  /**
   * A job object is complete when it names a target and holds a script.
   */
  protected void validate() throws VboValidateException
  {
    VboDBJobObjectAttributes a = job();
    if (a.m_targets == null || a.m_targets.length == 0)
      throw new VboValidateException(0, "The job has no target", new String[0]);
    if (a.m_script == null || a.m_script.length() == 0)
      throw new VboValidateException(0, "The job has no script", new String[0]);
  }

  /** The job is kept by the management server; the object only checks that it is complete. */
  public void addToDataSource() throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    checkComplete();
  }

  protected void doUpdate() throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    checkComplete();
  }

  private void checkComplete() throws VboDataSourceUpdateException
  {
    try
    {
      validate();
    }
    catch (VboValidateException e)
    {
      throw new VboDataSourceUpdateException(0, e.reason, new String[0]);
    }
  }

  /** A job object held by the management server cannot be removed from here. */
  public void removeFromDataSource() throws VboDataSourceUpdateException
  {
    throw new VboDataSourceUpdateException(0, "A job is removed through the management server", new String[0]);
  }

  // ---- job attributes ----

  public String getJobName() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    String n = job().m_jobName;
    return (n == null || n.length() == 0) ? getJobType() : n;
  }

  public void setJobName(String name) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_jobName = name;
  }

  public String getJobDescription() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_jobDescription;
  }

  public void setJobDescription(String description) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_jobDescription = description;
  }

  public String[] getTargets() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_targets;
  }

  public void setTargets(String[] targets) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_targets = targets;
  }

  public int getCommitMode() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_commitMode;
  }

  public void setCommitMode(int mode) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_commitMode = mode;
  }

  public String getScript() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_script;
  }

  public void setScript(String script) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_script = script;
  }

  public String[] getInputFileData() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_inputFileData;
  }

  public void setInputFileData(String[] inputs) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_inputFileData = inputs;
  }

  public String getParameters() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_parameters;
  }

  public void setParameters(String params) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_parameters = params;
  }

  public String getScheduleToken() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_scheduleToken;
  }

  public void setScheduleToken(String scheduleToken) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_scheduleToken = scheduleToken;
  }

  /** Reads the object back from the form the job carries. */
  public void initObjectForJob(byte[] objectBytes)
  {
    try
    {
      initFromByteArray(objectBytes);
    }
    catch (VboInitFailureException e)
    {
      throw new org.omg.CORBA.BAD_PARAM(e.reason);
    }
  }

  /** The object in the form the job carries. */
  public byte[] serializeObjectForJob()
  {
    try
    {
      return serializeCurrent();
    }
    catch (VboInsufficientInitException e)
    {
      throw new org.omg.CORBA.INTERNAL(e.reason);
    }
  }

  public boolean isShowIntroPage(String subtask, String wizardPage) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    Boolean b = (Boolean) job().m_showIntroPages.get(subtask + "/" + wizardPage);
    return b == null || b.booleanValue();
  }

  public void setShowIntroPage(String subtask, String wizardPage, boolean showIntroPage)
    throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_showIntroPages.put(subtask + "/" + wizardPage, Boolean.valueOf(showIntroPage));
  }

  /**
   * The Tcl that starts a debugging line of the job script: it prints in debug mode and is a
   * comment otherwise.
   */
  public String getTclForDebugPuts()
  {
    return job().m_tclModeDebug ? "puts " : "# ";
  }

  public boolean isTclModeDebug()
  {
    return job().m_tclModeDebug;
  }

  public void setTclModeDebug(boolean on)
  {
    job().m_tclModeDebug = on;
  }

  public boolean isDescriptionFieldChanged()
  {
    return job().m_descriptionFieldChanged;
  }

  public void setDescriptionFieldChanged(boolean changed)
  {
    job().m_descriptionFieldChanged = changed;
  }

  public String[] getTargetTypes() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_targetTypes;
  }

  public void setTargetTypes(String[] types) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_targetTypes = types;
  }

  public String[] getAllTargetsOfTypeDatabase() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_allTargetsOfTypeDatabase;
  }

  public void setAllTargetsOfTypeDatabase(String[] targets) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_allTargetsOfTypeDatabase = targets;
  }

  public void setDirectExecuteMode(boolean directExecuteMode)
  {
    job().m_directExecuteMode = directExecuteMode;
  }

  public boolean getDirectExecuteMode() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_directExecuteMode;
  }

  public String getOther() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return job().m_other;
  }

  public void setOther(String other) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    job().m_other = other;
  }
}
