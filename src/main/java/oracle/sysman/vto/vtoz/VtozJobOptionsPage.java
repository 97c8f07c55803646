package oracle.sysman.vto.vtoz;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vto.VtoDBPropertyPage;

/**
 * This class represents job property page for the deploy option.
 */
public class VtozJobOptionsPage extends VtoDBPropertyPage implements ItemListener
  {
  public VtozJobOptionsPage (VbozDestination a_objInstance)
    {

    // The page title comes from message 9058.
    super (VtozJobOptionsPage.m_vtozMsgBundle.getMessage("9058", false));
    setObject(a_objInstance);
    }

  /**
   * The page builds its controls and then returns itself as the container to embed.
   */
  public EwtContainer displayControls()
    {
    onCreatePage();
    return this;
    }


  public void setObject( VboObject a_objInstance )
    {
    destinationObj = VbozDestinationHelper.narrow(a_objInstance);
    }

  protected VboObject getObject( )
    {
    return destinationObj;
    }

  protected void onCreatePage()
    {
    }

  protected void initializePage()
    {
    }

  /**
   * @return short - returns the execution mode.
   */
  public short getExecutionMode()
    {
    // While the immediate checkbox is null, the mode falls back to EXEC_DEFAULT_MODE. When it
    // exists, checked means immediate and unchecked means batch.
    if (m_execImmediateChkbx != null)
      {
      if ( m_execImmediateChkbx.getState())
        {
        return EXEC_IMMEDIATE;
        }
      else
        {
        return EXEC_BATCH;
        }
      }
    else
      return EXEC_DEFAULT_MODE;
    }

  /**
   * Events are dispatched by source component. Events from any other source are ignored.
   */
  public void itemStateChanged(ItemEvent e)
    {
    if (e.getSource() == m_execImmediateChkbx)
      {
      immediateModeSelected();
      }
    else
    if (e.getSource() == m_execBatchChkbx)
      {
      batchModeSelected();
      }
    }

  private void immediateModeSelected()
    {
    }
  private void batchModeSelected()
    {
    }

  // Accessor Methods for various components
  public LWCheckbox getExecImmedChkBox()
    {
    return m_execImmediateChkbx;
    }

  public LWCheckbox getExecBatchChkbx()
    {
    return m_execBatchChkbx;
    }

  public EwtContainer getSchedPanel()
    {
    return m_schedPanel;
    }



  // Private Properties

  // Message Bundle for the resource file
  private static MessageBundle m_vtozMsgBundle =  VtozPropertySheet.m_vtozMsgBundle;
  // reference to the actual destination on which we want the property pages to work
  private VbozDestination     destinationObj=null;
  private LWCheckbox   m_execImmediateChkbx = null;
  private LWCheckbox   m_execBatchChkbx     = null;
  private EwtContainer m_schedPanel         = null;

  // Constants

  /** Job(s) on the Destination(s) is to be executed Immediately */
  public static final short EXEC_IMMEDIATE = 0;
  /** Job(s) on the Destination(s) is to be executed in Batch */
  public static final short EXEC_BATCH     = 1;
  /**
   * The default mode is immediate (0). It is used whenever the immediate checkbox is null.
   */
  private static short EXEC_DEFAULT_MODE    = VtozJobOptionsPage.EXEC_IMMEDIATE;
  }
