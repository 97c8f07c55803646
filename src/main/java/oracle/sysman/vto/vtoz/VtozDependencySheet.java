/*
 * Adds an "add to plan" button to the inherited dependency sheet. The button is created disabled
 * and is placed in the layout only in dialog mode 2, but the dependency object on display is
 * always registered as its listener. Help topics are picked by comparing the selected page's title
 * with bundle messages. After each action the button is shown or hidden according to the display
 * mode.
 */
package oracle.sysman.vto.vtoz;

import java.awt.event.ActionEvent;

import oracle.ewt.lwAWT.LWButton;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.vtox.VtoxDependencySheet;

public class VtozDependencySheet extends VtoxDependencySheet
{
  /**
   * Shares the bundle held by VtozPropertySheet; it supplies the button label and the page titles
   * compared in onHelp.
   */
  static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
  private LWButton m_addToPlanButton = null;

  /***************************************************************************
   * Creates a property sheet window
   * @param ol The image loader
   ***************************************************************************/ 
  public VtozDependencySheet(ImageLoader ol)
  {
    super(ol);
    // The button starts disabled and nothing in this class enables it, so other code has to reach
    // it through getAddToPlanButton.
    m_addToPlanButton = new LWButton(m_vtozMsgBundle.getMessage("2000", false));
    m_addToPlanButton.setEnabled(false);
  }

  /*************************************************************************//**
   * Add the buttons in the property sheet
   *****************************************************************************/
  protected void addButtons()
  {
    // the "add to plan" button is only shown in dialog mode 2
    if (getDialogMode()==2)
    {
      addOneComponent(m_addToPlanButton);
    }

    // getObject must return a VtozDependency, which is the button's action listener; any other
    // object throws ClassCastException here.
    VtozDependency dep = (VtozDependency)getObject();
    m_addToPlanButton.addActionListener(dep);

    // The add-to-plan button is added before the inherited buttons.
    super.addButtons();
  }

  /***************************************************************************
   * Retrieves the "add to plan" button
   * @return LWButton the "add to plan" button
   ***************************************************************************/ 
  public LWButton getAddToPlanButton()
  {
    return m_addToPlanButton;
  }
   
  /*************************************************************************//**
   * Handle display of help for specialized buttons.
   ****************************************************************************/
  public void onHelp() 
  {
    VtozDependencyPage dependencyPage = null;
    // Casts the content of the selected tab to VtoPropertyPage; other content throws
    // ClassCastException.
    VtoPropertyPage currentPage = (VtoPropertyPage) (getTabPanel().getSelectedPage().getContent());
    super.setHelpBook("master");
    if (currentPage instanceof VtozDependencyPage) 
    {
      dependencyPage = (VtozDependencyPage)currentPage;
      // If neither title matches, the previous topic is kept and help still opens; pages that are
      // not dependency pages open no help.
      if (dependencyPage.getTitle().equals(m_vtozMsgBundle.getMessage("2001", false)))
      {
        setHelpTopic("vtzDependencies_page");
      }
      else if (dependencyPage.getTitle().equals(m_vtozMsgBundle.getMessage("2002", false)))
      {
        setHelpTopic("vtzDependents_page");
      }
      showHelp();
    }
  }


  /***************************************************************************
   * Cleanup called when the sheet is destroyed.
   ***************************************************************************/ 
  protected void cleanup()
  {
    // Drops this class's reference before the inherited cleanup runs.
    m_addToPlanButton = null;
    super.cleanup();
  }

  public void actionPerformed(ActionEvent e) 
  {
    super.actionPerformed(e);
    // Reads the mode after the inherited handler has run, so it sees any change that handler made;
    // mode 0 shows the button, mode 1 hides it, and other modes leave it unchanged.
    if (super.getDisplayMode() == 0)
    {
      m_addToPlanButton.setVisible(true);
    }
    else if (super.getDisplayMode() == 1)
    {
      m_addToPlanButton.setVisible(false);       
    }
  }

}
