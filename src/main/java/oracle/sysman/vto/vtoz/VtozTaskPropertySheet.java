/*
 * Provides the button bar and button handling for a property sheet that shows one task. While the
 * task object is being created, addButtons builds the page, refresh, go-to, purge, extract and
 * close buttons, then a help button and a white status label. setButtons and disableButtons show,
 * hide, enable or disable those buttons according to which page is selected. actionPerformed sends
 * each button press to the matching VtozTask operation, and unknown sources go to the superclass.
 * The page button's meaning is not fixed: its action is picked from its current label text, so the
 * code that relabels it also changes what it does.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Color;
import java.awt.Label;
import java.awt.event.ActionEvent;

import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApplication;

/**
    VtozTaskPropertySheet is the sheet used for scripts and tasks.
*/
public class VtozTaskPropertySheet extends VtozPropertySheet
{
    /**
     * Shared by every instance; the page-button labels set here are compared against strings from
     * this same bundle in actionPerformed.
     */
    static MessageBundle m_vtozMsgBundle = new MessageBundle("Vtoz");

    VtzApplication m_theApp = null;

    PushButton m_pageButton = null;
    PushButton m_goToButton = null;
    PushButton m_refreshButton = null;
    PushButton m_extractButton = null;
    PushButton m_purgeButton = null;    
    PushButton m_closeButton = null;
    /**
     * Status label exposed through getLabel so other code can write into the button bar; it is
     * created in addButtons, so it is null before that runs.
     */
    Label      m_lastUpdated = null;
    
    VtozTask m_taskObj = null;
    
    public VtozTaskPropertySheet(ImageLoader imgLoader, VtzApplication theApp, VtozTask taskObj)
    {
        super(imgLoader);
        m_theApp = theApp;
        m_taskObj = taskObj;
    }

    public Label  getLabel()    {  return  m_lastUpdated;  }
    
    protected void addButtons( )
    {
        // The six task buttons exist only for an object that is being created; otherwise they stay
        // null and only the help button and the label are added.
        if (getObject().isCreating())
        {
            // The page button starts with the message 9085 label, which actionPerformed maps to
            // onInterrupt.
            m_pageButton = addOneButton(m_vtozMsgBundle.getMessage("9085", false));
            m_pageButton.setVisible(true);
            m_pageButton.setEnabled(true);
            
            m_refreshButton = addOneButton(m_vtozMsgBundle.getMessage("9086", false));
            m_refreshButton.setVisible(true);
            m_refreshButton.setEnabled(true);
            
            m_goToButton = addOneButton(m_vtozMsgBundle.getMessage("9087", false));
            m_goToButton.setVisible(false);

            m_purgeButton = addOneButton(m_vtozMsgBundle.getMessage("9095", false));
            m_purgeButton.setVisible(false);            
            
            m_extractButton = addOneButton(m_vtozMsgBundle.getMessage("9088", false));
            m_extractButton.setVisible(true);
            
            // The close button is added as the sheet's cancel button, so pressing it reaches
            // onCancel rather than actionPerformed's own branches.
            m_closeButton = addCancelButton(m_vtozMsgBundle.getMessage("9089", false));
        }
        
        addHelpButton();

        // The label takes the button panel's background so only its white text stands out, and it
        // is laid out after all the buttons.
        m_lastUpdated = new Label("");
        m_lastUpdated.setBackground(getButtonPanel().getBackground());
        m_lastUpdated.setForeground(Color.white );
        getButtonPanel().add(m_lastUpdated);
        getButtonPanel().doLayout();
    }


    public VtozTask  getTaskObj()   {  return m_taskObj;  }

    /**
     * Assumes the buttons were built by addButtons. Refresh, extract and close are always made
     * visible and enabled, and then the selected page type decides the page, go-to and purge
     * buttons; for any other page type those three keep their previous state.
     */
    public void setButtons()
    {
      VtoPropertyPage page = getSelectedPage();
      
      m_refreshButton.setVisible(true);
      m_refreshButton.setEnabled(true);
      m_extractButton.setVisible(true);
      m_extractButton.setEnabled(true);
      m_closeButton.setVisible(true);
      m_closeButton.setEnabled(true);
      
      if (page instanceof VtozActiveTaskPage)
      {
          m_pageButton.setVisible(false);
          m_goToButton.setVisible(false);
          m_purgeButton.setVisible(true);
          getButtonPanel().doLayout();
      }
      else if (page instanceof VtozPendingTaskPage)
      {
          m_pageButton.setVisible(false);
          m_goToButton.setVisible(true);
          m_goToButton.setEnabled(true);
          m_purgeButton.setVisible(true);
          getButtonPanel().doLayout();
      }
      else if (page instanceof VtozHistoryTaskPage) 
      {
          // Relabelling here also retargets the button, because actionPerformed maps the message
          // 9091 label to onRemove.
          m_pageButton.setLabel(m_vtozMsgBundle.getMessage("9091", false));
          m_pageButton.setVisible(true);
          m_pageButton.setEnabled(true);
          m_goToButton.setVisible(true);
          m_goToButton.setEnabled(true);
          m_purgeButton.setVisible(false);
          getButtonPanel().doLayout();
      }
      
      // Validated after every branch so visibility changes made above are reflected in the layout.
      getButtonPanel().validate();      
    }
   
    public void actionPerformed(ActionEvent e)
    {
        // Works on getObject() cast to VtozTask, not on the m_taskObj passed to the constructor.
        VtozTask taskObj = (VtozTask)getObject();
        
        if (e.getSource() == m_pageButton)
        {
            // The page button's action depends on its current label
            if(m_pageButton.getLabel().equals(m_vtozMsgBundle.getMessage("9085", false)))
            {
                taskObj.onInterrupt();            
            }
            else if(m_pageButton.getLabel().equals(m_vtozMsgBundle.getMessage("9090", false)))
            {
                taskObj.onKeep();
            }
            else if(m_pageButton.getLabel().equals(m_vtozMsgBundle.getMessage("9092", false)))
            {
                taskObj.onUndo();
            }
            else if(m_pageButton.getLabel().equals(m_vtozMsgBundle.getMessage("9091", false)))
            {
                taskObj.onRemove();
            }
        }
        else if (e.getSource() == m_goToButton)
        {
            taskObj.onGoTo();
        }
        else if (e.getSource() == m_refreshButton)
        {
            taskObj.onRefresh();
        }
        else if (e.getSource() == m_extractButton)
        {
            taskObj.onExtract();
        }
        else if (e.getSource() == m_purgeButton)
        {
            taskObj.onPurge();
        }
        else
        {
            // Sources not handled here, such as the sheet's standard buttons, fall through to the
            // superclass.
            super.actionPerformed(e);
        }
    }

    /**
     * A cancel while the history page is selected first flags that page as interrupted, and then
     * the sheet is cleaned up.
     */
    public void onCancel()
    {
        VtoPropertyPage thePage = getSelectedPage();

        if (thePage instanceof VtozHistoryTaskPage)
        {
            ((VtozHistoryTaskPage)thePage).setInterrupted(true);
        }
        super.cleanup();
    }
    
    /**
     * Only changes the enabled state; the page button's label, and so its action, is left as it
     * is.
     */
    public void setPageButton(boolean bEnabled)
    {
      m_pageButton.setEnabled(bEnabled);
    }

    public void setGoToButton(boolean bEnabled)
    {
      m_goToButton.setEnabled(bEnabled);
    } 
   
    /**
     * Refresh and extract are disabled on every page. On the history page the page and go-to
     * buttons stay visible but disabled, and close is disabled too, so the user cannot act until
     * setButtons re-enables them.
     */
    public void disableButtons()
    {
      VtoPropertyPage page = getSelectedPage(); 

      m_refreshButton.setEnabled(false);
      m_extractButton.setEnabled(false);      
      
      if (page instanceof VtozHistoryTaskPage) 
      {
          m_pageButton.setLabel(m_vtozMsgBundle.getMessage("9091", false));
          m_pageButton.setVisible(true);
          m_pageButton.setEnabled(false);
          m_goToButton.setVisible(true);
          m_goToButton.setEnabled(false); 
          m_purgeButton.setVisible(false);
          m_closeButton.setEnabled(false); 
          getButtonPanel().doLayout();
      }
      
      getButtonPanel().validate();      
    }
}
