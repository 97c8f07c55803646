/*
 * Property page for a destination: it shows a database service chooser, a read-only status field
 * when an existing destination is edited, and a description area. While a destination is being
 * created, onCreatePage fills the chooser with the application's services minus those already
 * recorded as destinations for the same plan, and the first entry becomes the name at once.
 * initializePage inits the backend object and loads its values; after that, chooser selections
 * write the name and the description is written on focus loss and in updateObject. Both
 * page-building methods branch on obj.isCreating(), and the status field exists only in the
 * non-creating case.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtaGallery.VTATreeNodeBase;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozDestinationGenPage extends VtoDBPropertyPage implements FocusListener, KeyListener, ItemListener
{
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
  private LWChoice m_dbService;
  private LWTextArea m_descriptionText;
  private LWTextField m_statusText;
  /**
   * The narrowed backend destination that every getter and setter on this page reads from or
   * writes to.
   */
  private VbozDestination obj;

  public VtozDestinationGenPage(VbozDestination obj)
  {
    // Message "2" gives the page title; setObject narrows the generic object to a destination.
    super(m_vtozMsgBundle.getMessage("2", false));
    setObject(obj);
  }

 /**
  * The help book and topic are set before the superclass activation runs.
  */
 protected void onSetActive()
  {
    getPS().setHelpBook("master");
    getPS().setHelpTopic("vtzGeneral_page_Destination_Database");
    super.onSetActive();
  }
  public void setObject (VboObject obj)
  {
    this.obj = VbozDestinationHelper.narrow(obj);
  }

  protected VboObject getObject()
  {
    return obj;
  }



  /**
   * Lays out a grid: row 0 holds the icon, the service label and the chooser; a status row follows
   * only when editing; then comes a description label spanning the width and a scroll box that
   * takes the remaining space and all extra weight.
   */
  protected void onCreatePage()
  {
    boolean bCreating = obj.isCreating();
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gridbag);

    ImageCanvas icLogo = new ImageCanvas(VTATreeNodeBase.getTypeIcon(172 /*DESTINATION*/));
    c.gridx = 0;
    c.gridy = 0;
    c.gridheight = 1;
    c.gridwidth = 1;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.NORTHWEST;
    gridbag.setConstraints(icLogo, c);
    add(icLogo);

    LWLabel lbStage = new LWLabel(m_vtozMsgBundle.getMessage("8001", false), 1);
    c.gridx = 1;
    gridbag.setConstraints(lbStage, c);
    add(lbStage);
    m_dbService = new LWChoice();
    m_dbService.addItemListener(this);
    c.gridx = 2;
    c.weightx = 100.0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    gridbag.setConstraints(m_dbService, c);
    add(m_dbService);
    lbStage.setLabelFor(m_dbService);

    // m_statusText stays null while creating; initializePage touches it only in the matching
    // branch.
    if (!bCreating)
    {
      LWLabel lbStatus = new LWLabel(m_vtozMsgBundle.getMessage("8002", false), 1);
      m_statusText = new LWTextField(30);
      m_statusText.setEditable(false);
      lbStatus.setLabelFor(m_statusText);
      c.gridx = 1; c.gridy++;
      c.weightx = 0.0;
      c.gridheight = 1;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.NORTHWEST;
      gridbag.setConstraints(lbStatus, c);
      add(lbStatus);
      c.gridx = 2;
      c.weightx = 100.0;
      c.anchor = GridBagConstraints.WEST;
      c.fill = GridBagConstraints.HORIZONTAL;
      gridbag.setConstraints(m_statusText, c);
      add(m_statusText);
    }

    LWLabel label = new LWLabel(m_vtozMsgBundle.getMessage("8003", false), 1);
    m_descriptionText = new LWTextArea();
    m_descriptionText.setFont(new Font("monospaced", Font.PLAIN, 12));
    label.setLabelFor(m_descriptionText);
    m_descriptionText.addFocusListener(this);
    m_descriptionText.addKeyListener(this);
    c.gridx = 0;
    c.gridy++;
    c.gridheight = 1;
    // The REMAINDER width carries over to the scroll box below, because the same constraints
    // object is reused.
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(label, c);
    add(label);
    ScrollBox scrollingTextarea = new ScrollBox(m_descriptionText, 0, 0);

    c.gridy++;
    c.gridheight = c.REMAINDER;
    c.anchor = c.NORTH;
    c.weightx = 100.0;
    c.weighty = 100.0;
    c.fill = c.BOTH;
    gridbag.setConstraints(scrollingTextarea, c);
    add(scrollingTextarea);

    if (bCreating)
    {
      Target services[] = VtzApp.getServices();
      if (services == null)
        return;
      // get list of existing destinations from repository
      VdbStringResultSet rs = null;
      try
      {
        // Selects the database name of each destination row for this plan whose flags are not -1,
        // keeping only the highest version_no per database name, so older versions of a
        // destination don't count.
        String szQuery = "select db_name from vbz$destinations d where cp_id = " + obj.getPlanId() +
                         " and flags != -1" + " and version_no = " +
                         " (select max(version_no) from vbz$destinations where cp_id = d.cp_id and db_name = d.db_name)";
        rs = new VdbStringResultSet(obj.executeQuery(szQuery));
      }
      catch (VdbLostConnectionException e)
      {
        VxxtTRACE.stackTrace(e);
      }
      catch (VboInsufficientInitException e)
      {
        VxxtTRACE.stackTrace(e);
      }
      catch (VdbSQLException e)
      {
        VxxtTRACE.stackTrace(e);
      }
      // If the query failed, rs is null and no service counts as taken, so every service is
      // offered.
      int numDup = (rs == null) ? 0 : rs.getNumRows();
      Vector dupsV = new Vector();
      for (int i = 0; i < numDup; i++)
        dupsV.addElement(rs.getItem(i, 0));
      int added = 0;
      // A service whose name equals a recorded db_name is skipped, so a database already used in
      // this plan is not offered again.
      for (int i = 0; i < services.length; i++)
      {
        Target service = services[i];
        if (!dupsV.contains(service.name))
        {
          m_dbService.addItem(service.name);
          added++;
        }
      }
      // A blank placeholder keeps the chooser non-empty so select(0) has an item; that placeholder
      // then becomes the name through selectedDbService.
      if (added == 0)
        m_dbService.addItem("    ");
      m_dbService.select(0);
      // Called directly so the preselected service is written to the backend and the page is
      // marked modified without any user input.
      selectedDbService();
    }
  }

  /**
   * Inits the backend with init(1) before reading from it. When editing, the chooser is reduced to
   * the stored destination name, and it is enabled only while creating. Each of the three backend
   * failures clears the page's components, traces the detail and throws a VtoException with a
   * fixed message.
   */
  protected void initializePage() throws VtoException
  {
    try
    {
      boolean bCreating = obj.isCreating();

      this.obj.init(1);
      if (!bCreating)
      {
        m_dbService.removeAll();
        m_dbService.addItem(obj.getDestinationName());
        m_statusText.setText(obj.getStateText());
      }
      m_dbService.setEnabled(bCreating);
      m_descriptionText.setText(obj.getDescription());
    }
    catch (VboInitFailureException failExc)
    {
      String err = "Error attempting to get destination information: " + failExc.reason;

      removeAll();
      VxxtTRACE.out(err);
      VxxtTRACE.stackTrace(failExc);
      throw new VtoException("Error attempting to get destination information.");
    }
    catch (VboInsufficientInitException failExc)
    {
      String err = "Error attempting to get destination information.";

      removeAll();
      VxxtTRACE.out(err);
      VxxtTRACE.stackTrace(failExc);
      throw new VtoException("Error attempting to get destination information.");
    }
    catch (VbozDestinationException failExc)
    {
      String err = "Error attempting to get destination information: " + failExc.reason;

      removeAll();
      VxxtTRACE.out(err);
      VxxtTRACE.stackTrace(failExc);
      throw new VtoException("Error attempting to get destination information.");
    }
  }

  public void focusGained(FocusEvent e)
  {
  }

  public void focusLost(FocusEvent e)
  {
    Component c = e.getComponent();

    if (c == m_descriptionText)
    {
      lostFocusDescriptionText();
    }
  }

  /**
   * Each selection change in the chooser writes the chosen name to the backend.
   */
  public void itemStateChanged(ItemEvent e)
  {
    if (e.getSource() == m_dbService)
    {
      selectedDbService();
    }
  }

  public void keyPressed(KeyEvent e)
  {
  }

  public void keyReleased(KeyEvent e)
  {
  }

  /**
   * Any typed key marks the page modified; the text itself is saved later, on focus loss or in
   * updateObject.
   */
  public void keyTyped(KeyEvent e)
  {
    setModified(true);
  }

  /**
   * Flushes the description so that text typed into a still-focused area is written when
   * updateObject is called.
   */
  protected void updateObject() throws VtoException
  {
    lostFocusDescriptionText();
  }

  private void selectedDbService()
  {
    obj.setName(m_dbService.getSelectedItem());
    setModified(true);
  }

  /**
   * Writes the whole text area to the backend; on failure it traces the error and shows message
   * "9039" through reportError.
   */
  private void lostFocusDescriptionText()
  {
    try
    {
      obj.setDescription(m_descriptionText.getText());
    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("Error attempting to save destination description.");
      VxxtTRACE.stackTrace(e);
      reportError(m_vtozMsgBundle.getMessage("9039", false), null, null);
    }
  }
}
