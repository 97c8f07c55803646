package oracle.sysman.vbo;

import java.util.Hashtable;

/**
 * The attributes of a job object: what the management server needs to run the job.
 */
public class VboDBJobObjectAttributes extends VboAttributesObject implements Cloneable
{
  static final long serialVersionUID = 1L;

  public String m_jobName = "";
  public String m_jobDescription = "";
  public String[] m_targets = new String[0];
  public String[] m_targetTypes = new String[0];
  public String[] m_allTargetsOfTypeDatabase = new String[0];
  public int m_commitMode = 0;
  public String m_script = "";
  public String[] m_inputFileData = new String[0];
  public String m_parameters = "";
  public String m_scheduleToken = "";
  public String m_other = "";
  public boolean m_tclModeDebug = false;
  public boolean m_descriptionFieldChanged = false;
  public boolean m_directExecuteMode = false;
  /** Whether the intro page of a wizard page of a subtask is shown, by "subtask/page". */
  public Hashtable m_showIntroPages = new Hashtable();

  public VboDBJobObjectAttributes()
  {
  }

  /** A copy: the arrays and the table of intro pages are copied too. */
  public Object clone()
  {
    try
    {
      VboDBJobObjectAttributes c = (VboDBJobObjectAttributes) super.clone();
      c.m_targets = m_targets.clone();
      c.m_targetTypes = m_targetTypes.clone();
      c.m_allTargetsOfTypeDatabase = m_allTargetsOfTypeDatabase.clone();
      c.m_inputFileData = m_inputFileData.clone();
      c.m_showIntroPages = (Hashtable) m_showIntroPages.clone();
      return c;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }
}
