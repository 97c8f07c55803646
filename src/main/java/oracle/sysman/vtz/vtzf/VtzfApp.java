/*
 * Runs a dialog for searching database objects: a tab panel with a general page and an advanced
 * page, a results area with a progress meter, and a row of buttons, all driven by the button and
 * tab callbacks here. VtzfInput holds the search state that both pages share, and its doFindNow
 * starts a search. The results side must then call setResultsComponent, setResultCount,
 * setResultItem and setSearchComplete in that order: each one uses the fields the one before it
 * created. The no-argument and selection constructors build and show the whole dialog through
 * create, while the wizard constructors build only the input and page objects. exitApplication
 * disposes the dialog and then releases the sessions and the client logon.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.layout.EqualColumnLayout;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.Credential;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTAApp;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxVtaIconInitializer;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzGridPanel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Acts as its own image loader, window listener, button listener, tab listener and page client, so
 * the page components and the results component call back into this single object.
 */
public class VtzfApp extends VtzfBase
implements ImageLoader, VTAApp, VtzApplication, WindowListener,
ActionListener, VtzfCompClient, TabPanelListener
{

  public VtzApp getVtzApp()
  {
    return m_vtzApp;
  }

  public VtzfApp()
  {

    // create builds and shows the dialog, and m_context is still null here, so both pages start
    // with no target and the advanced component gets its four-argument form.
    super();

    create();
    m_launchedStandalone = false;
  }


  public VtzfApp(EMSelection[] context, Credential credentials)
  {
    // The selection must be stored before create runs, because create reads m_context to choose
    // how VtzfInput and the two pages are built.
    m_context = context;
    LaunchContext lc = new LaunchContext();
    lc.credentials = credentials;
    // setLaunchContext keeps this context only when the credentials are non-null, so null
    // credentials leave m_launchContext unset.
    setLaunchContext(lc);

    create();
    m_launchedStandalone = false;
  }


  public VtzfApp(VtzfCompClient client, VdbIDLSession session, Frame frame, String service, int size, VtzApplication vtzApplication)
  {
   // The wizard path creates no dialog, buttons or tab panel, so those fields stay null and only
   // the input and the two page components exist.
   initForWiz(client, session, frame, service, size, null, vtzApplication);
   m_launchedStandalone = false;
  }

  public VtzfApp(VtzfCompClient client, VdbIDLSession session, Frame frame, String service, int size, VtzApplication vtzApplication, VbzuScopeSpec contextSpec)
  {
   initForWiz(client, session, frame, service, size, contextSpec, vtzApplication);
   m_launchedStandalone = false;
  }

  private void create()
  {
    Frame parentFrame = (Frame)ClientRuntime.getDefault().getResource("EMSDK_APP_FRM_RSC");
    m_bufferedDialog = new BufferedDialog(parentFrame);
    m_bufferedDialog.setLayout(new BorderLayout());


    //if not launched standalone, then set other key components
    //but first must createAllSessions
    m_vtzApp = new VtzApp();
    // The VtzApp must be wired to this object and initialised before the checks below, which read
    // its client and services.
    m_vtzApp.setAppComponent(this);
    m_vtzApp.initWithoutReposCheck(this);
    // Either early return leaves a dialog that has no content and is never shown, because
    // setVisible is reached only further down.
    if(m_vtzApp.getEMClient() == null)
    {
      //client must be down or something
      return;
    }
    if(m_vtzApp.getServices() == null)
    {
      return;
    }
    // The buttons must exist before the layout below places m_buttonContainer, and before the
    // pages are built, since they may call selectedTypes or setButtons.
    addButtons();

    //check for contextspec and if empty, initialize here.
    if (m_context != null)
    {
      //Check for the target
      if (m_context.length > 0)
      {
        // With a non-empty selection, the input is built from the selection and the general page
        // is seeded with the first entry's target name.
        m_vtzfInput = new VtzfInput(null, null, 0, this, m_context);

        m_vtzfGenComponent = new VtzfGenComponent(this,
          m_context[0].getTargetName()
        );
      }
      else
      {
        m_vtzfInput = new VtzfInput(null, null, 0, this);
        m_vtzfGenComponent = new VtzfGenComponent(this, null);
      }

      // With any selection array, even an empty one, the advanced component gets the
      // three-argument form; with none, the extra false argument is passed.
      m_vtzfAdvComponent = new VtzfAdvComponent(this,
        (Frame) m_bufferedDialog.getParent(), this
      );
    }
    else
    {
      m_vtzfInput = new VtzfInput(null, null, 0, this);
      m_vtzfGenComponent = new VtzfGenComponent(this, null);
      m_vtzfAdvComponent = new VtzfAdvComponent(this,
        (Frame) m_bufferedDialog.getParent(), this, false
      );
    }

    //initialize the type, schema and name contextSpec on adv Component
    if (m_context != null)
    {
      if (m_context.length > 0)
      {
        // The context spec comes from the input built from the selection above. Types are always
        // loaded into the advanced lists, while schemas and names are loaded only when they are
        // present and non-empty.
        VbzuScopeSpec ctx = m_vtzfInput.getContextSpec();
        m_vtzfAdvComponent.initTypesList(ctx.getTypes());

        if ((ctx.getSchemas() == null) || (ctx.getSchemas().isEmpty()))
        {
          //No schemas
        }
        else
        {
          m_vtzfAdvComponent.initSchemasList(ctx.getSchemas());

        }
        if ((ctx.getNames() == null) || (ctx.getNames().isEmpty()))
        {
          //No names
        }
        else
        {
          m_vtzfAdvComponent.initNamesList(ctx.getNames());
        }

      }
    }
    m_mainTabPanel = new TabPanel();
    // This object listens for tab changes so that moving between pages can copy the advanced name
    // selections into the general page.
    m_mainTabPanel.addTabPanelListener(this);
    m_genPage = new TabPanelPage(m_vtzfGenComponent.getComponent(),
      getMessageBundle().getMessage("9700", false));
    m_mainTabPanel.addPage(m_genPage);

    m_advPage = new TabPanelPage(m_vtzfAdvComponent.getContainer(),
      getMessageBundle().getMessage("9759", false));
    m_mainTabPanel.addPage(m_advPage);
    m_basePanel.add(m_mainTabPanel, 0, 0, 1, 1, 1,
      18, 1.0, 1.0, 15,
      0, 0, 0);
    m_basePanel.add(m_buttonContainer, 1, 0, 1, 1, 0, 18,
      0.0, 0.0, 15, 5, 0, 10);
    m_vtzDialogPanel.add(m_basePanel, 0, 0, 1, 1, 1,
      18, 1.0, 0.1, 0,
      0, 0, 0);

    m_bufferedDialog.add(m_vtzDialogPanel);

    // The splash screen is hidden only once the layout is complete, just before the dialog is
    // sized to the WIDTH by HEIGHT base size, centred and shown.
    VtzApp.hideSplashScreen();
    m_bufferedDialog.setTitle(getMessageBundle().getMessage("9706", false));
    m_bufferedDialog.setSize(WIDTH, HEIGHT);
    VtzApp.centerWindow(m_bufferedDialog);
    m_bufferedDialog.addWindowListener(this);
    m_bufferedDialog.setVisible(true);

    //preload icons required by vta...
    VtxVtaIconInitializer.staticLoadTreeIcons(this);
    // The context is released only after the advanced lists have been seeded from its spec above.
    m_vtzfInput.destroyContext();

    m_vtzfGenComponent.onSetFocus();
  }

  private void initForWiz(VtzfCompClient client, VdbIDLSession session, Frame frame, String service, int size, VbzuScopeSpec contextSpec, VtzApplication vtzApplication)
  {
    //accept the target database
    m_vtzApp = vtzApplication.getVtzApp();


    //acceptInputParameters

    m_vtzfInput = new VtzfInput(null, service, size, vtzApplication, contextSpec);


    m_vtzfGenComponent = new VtzfGenComponent(this, service);
    m_vtzfAdvComponent = new VtzfAdvComponent(this, frame, client, false);
  }

  private void addButtons()
  {
    // The names given through setName are the keys that actionPerformed dispatches on, so renaming
    // a button silently cuts it off from its handler.
    m_buttonFindNow = new PushButton(getMessageBundle().getMessage("9702", false));
    m_buttonFindNow.setName("buttonFindNow");
    // Find Now stays disabled until selectedTypes or setButtons enables it.
    m_buttonFindNow.setEnabled(false);
    m_buttonFindNow.setRightmost(true);
    m_buttonFindNow.setLeftmost(true);
    m_buttonFindNow.addActionListener(this);
    MnemonicUtils.processMnemonic(m_buttonFindNow);
    m_buttonNewSearch = new PushButton(getMessageBundle().getMessage("9703", false));
    m_buttonNewSearch.setName("buttonNewSearch");
    m_buttonNewSearch.setEnabled(false);
    m_buttonNewSearch.setRightmost(true);
    m_buttonNewSearch.setLeftmost(true);
    m_buttonNewSearch.addActionListener(this);
    MnemonicUtils.processMnemonic(m_buttonNewSearch);
    m_buttonClose = new PushButton(getMessageBundle().getMessage("9704", false));
    m_buttonClose.setName("buttonClose");
    m_buttonClose.setRightmost(true);
    m_buttonClose.setLeftmost(true);
    m_buttonClose.addActionListener(this);
    // Pressing Escape in the dialog is routed to the close button, so it follows the same path as
    // a click on Close.
    m_bufferedDialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, m_buttonClose));
    m_buttonHelp = new HelpButton();
    m_bufferedDialog.setHelpBook("master");
    m_bufferedDialog.setHelpTopic("vtzFind_Database_Objects_main_display");
    // The extract button takes its label from the Vta bundle and is named buttonSaveList. It stays
    // hidden and disabled until setResultCount shows the results.
    m_buttonExtract = new PushButton((new MessageBundle("Vta")).getMessage("3070", false));
    m_buttonExtract.setName("buttonSaveList");
    m_buttonExtract.setEnabled(false);
    m_buttonExtract.setVisible(false);
    m_buttonExtract.setRightmost(true);
    m_buttonExtract.setLeftmost(true);
    m_buttonExtract.addActionListener(this);
    EqualColumnLayout eql = new EqualColumnLayout(5);
    m_buttonContainer.setLayout(eql);
    m_buttonContainer.add(m_buttonFindNow);
    m_buttonContainer.add(m_buttonNewSearch);
    m_buttonContainer.add(m_buttonExtract);
    m_buttonContainer.add(m_buttonClose);
    m_buttonContainer.add(m_buttonHelp);
  }

  public PushButton getFindButton()
  {
    // On the wizard path the button was never created, so callers get a fresh button that is not
    // in any container. Changes made to it have no visible effect, but callers need no null check.
    if (m_buttonFindNow != null)
      return m_buttonFindNow;
    else
      return new PushButton();
  }

  public VtzfInput getDataObject()
  {
    return m_vtzfInput;
  }

  public VtzfGenComponent getGenComp()
  {
    return m_vtzfGenComponent;
  }

  public VtzfAdvComponent getAdvComp()
  {
    return m_vtzfAdvComponent;
  }

  public static void main(String[] args)
  {
    // Any exception from construction is traced, and its message is appended to this text before
    // the main application exits with it.
    String failureMessage = "Initialization of the Oracle Search Application Failed: ";

    try{
    new VtzfApp();
    }catch(Exception e)
    {
      VxxtTRACE.stackTrace(e);
      failureMessage += e.getMessage();
      VtzApp.getMainApp().exitApp(VtzApp.EXIT_NORMALLY, true, failureMessage);
    }
  }

  public void exitApplication()
  {
    // The order matters: the dialog goes first, then the input's source session if one exists,
    // then the remaining sessions, and the client logout comes last.
    m_bufferedDialog.dispose();
    if (m_vtzfInput != null)
      if (m_vtzfInput.getSourceSess() != null)
        m_vtzApp.closeSession(m_vtzfInput.getSourceSess());

    //call client cleanup
    m_vtzApp.cleanUpSessions();

    m_vtzApp.logoutClient();
  }

  public Frame getApplicationFrame()
  {
    return null;
  }

  public Dialog getApplicationDialog()
  {
    return m_bufferedDialog;
  }

  public String getApplicationName()
  {
    return getMessageBundle().getMessage("9706", false);
  }

  public String getApplicationBaseName()
  {
    return getMessageBundle().getMessage("1067", false);
  }

  public ImageLoader getImageLoader()
  {
    return this;
  }

  public void windowOpened(WindowEvent windowevent) {}
  public void windowClosed(WindowEvent windowevent) {}
  public void windowIconified(WindowEvent windowevent) {}
  public void windowDeiconified(WindowEvent windowevent) {}
  public void windowActivated(WindowEvent windowevent) {}
  public void windowDeactivated(WindowEvent windowevent) {}
  public void windowClosing(WindowEvent windowevent)
  {
    exitApplication();
  }

  //ActionListener
  public void actionPerformed(ActionEvent actionevent)
  {
    // Dispatch is by component name, not by object identity. Each name is tested in turn without
    // else, and because the names differ only one branch ever acts.
    String buttonName = ((Component) actionevent.getSource()).getName();
    if (buttonName.equals("buttonNewSearch"))
    {
      // first ask if clear results
      AppAlert appalert = getVtzApp().getEwtAlert(
        getMessageBundle().getMessage("9751", false), 1, 3);
      int returnInt = appalert.runAlert();
      appalert.dispose();
      if (returnInt == 2)
      { // warning--this int may change for vtzApp use ..
        return;
      }

      // Repaints stay frozen while the pages are torn down and rebuilt, and are unfrozen at the
      // end of this branch. The height goes back to HEIGHT, so the next setResultCount adds the
      // 125 pixels again.
      m_vtzDialogPanel.freezeRepaints();
      Dimension dim = m_bufferedDialog.getSize();
      m_bufferedDialog.setSize(dim.width, VtzfApp.HEIGHT);

      if (m_meterProgress != null) // destroy progressbar
        m_vtzProgressPanel.remove(m_meterProgress);

      //remove all pages from this tabpanel

      m_mainTabPanel.removeTabPanelListener(this);
      // The listener was removed first so that dropping the pages sends no selection callbacks
      // into components that are about to be destroyed.
      m_mainTabPanel.removeAllPages();

      m_basePanel.remove(m_mainTabPanel);

      // The type flag, the service and the asm mode are read before the old components and input
      // are replaced. The new ones are then built with the same service, the same form of advanced
      // component and the same asm mode.
      boolean typeSelection = m_vtzfAdvComponent.getTypesFlag();

      m_vtzfAdvComponent.destroy();

      m_vtzfGenComponent.destroy();

      // m_containerResults keeps its reference after removal, so the next setResultCount takes its
      // reuse branch: it clears the container and drops the old meter.
      if (m_containerResults != null)
      {
        // destroy resultsComp
        m_vtzDialogPanel.remove(m_containerResults);
        m_buttonExtract.setVisible(false);
      }

      m_vtzDialogPanel.remove(m_vtzProgressPanel);

      String str = m_vtzfInput.getService();
      boolean asmMode = m_vtzfInput.getDiffObj().getAsmMode();

      m_vtzfInput = null;
      m_vtzfInput = new VtzfInput(null, str, 0, this);
      m_vtzfGenComponent = new VtzfGenComponent(this, str);
      if (typeSelection)
        m_vtzfAdvComponent = new VtzfAdvComponent(this,
          (Frame) m_bufferedDialog.getParent(), this);
      else
        m_vtzfAdvComponent = new VtzfAdvComponent(this,
          (Frame) m_bufferedDialog.getParent(), this, false);
      m_vtzfInput.getDiffObj().setAsmMode(asmMode);
      m_genPage = new TabPanelPage(m_vtzfGenComponent.getComponent(),
        getMessageBundle().getMessage("9700", false));
      m_mainTabPanel.addPage(m_genPage);
      m_advPage = new TabPanelPage(m_vtzfAdvComponent.getContainer(),
        getMessageBundle().getMessage("9759", false));
      m_mainTabPanel.addPage(m_advPage);
      m_basePanel.add(m_mainTabPanel, 0, 0, 1, 1,
        1, 18, 1.0, 1.0,
        15, 0, 0, 0);
      m_mainTabPanel.addTabPanelListener(this);
      m_basePanel.validate();
      m_basePanel.paintImmediate();
      m_bufferedDialog.validate();
      m_bufferedDialog.repaint();
      m_vtzDialogPanel.unfreezeRepaints();
      return;
    }
    if (buttonName.equals("buttonFindNow"))
    {

      if ( m_textStatus != null)
      {
       m_textStatus.setText(getMessageBundle().getMessage("9752", false));
       m_textStatus.invalidate();
       m_textStatus.paintImmediate();
      }

      // The wait cursor set here is restored on failure below, when a running search is stopped,
      // or on success in the finally block of setResultCount.
      getVtzApp().setWaitCursor();
      m_vtzfAdvComponent.getContainer().setEnabled(false);
      m_vtzfGenComponent.getComponent().setEnabled(false);

      // setResultsComponent gives the find button the 9707 label while results are coming in, so a
      // press in that state stops the running search instead of starting a new one.
      if (m_buttonFindNow.getLabel().equals(
           getMessageBundle().getMessage("9707", false)))
      {
        getVtzApp().setDefaultCursor();
        m_vtzfResultsComponent.stopProcessing();
        return;
      }
      //else the button is ready for go or stop
      if (m_modelMeter != null)
      {
        m_textCount.setText(m_strFound + 0);
        m_modelMeter.setValue(0);
      }

      // When doFindNow returns false, the cursor is restored and the 8002 status text is shown.
      // Both pages stay disabled here.
      if (!m_vtzfInput.doFindNow(m_vtzfAdvComponent, m_vtzfGenComponent))
      {

       // failure of something
       getVtzApp().setDefaultCursor();

       if ( m_textStatus != null)
       {
        m_textStatus.setText(getMessageBundle().getMessage("8002", false));
        m_textStatus.invalidate();
        m_textStatus.paintImmediate();
       }
       return;
      }
      return;
    }
    if (buttonName.equals("buttonClose"))
    {
      // If a search is still running, close only sets m_bCloseInProgress and stops it.
      // setSearchComplete then sees the flag and calls exitApplication.
      if (m_buttonFindNow.getLabel().equals(
           getMessageBundle().getMessage("9707", false)))
      {
        m_bCloseInProgress = true;
        getVtzApp().setDefaultCursor();
        m_vtzfResultsComponent.stopProcessing();
        return;
      }
      m_bufferedDialog.dispose();
      exitApplication();
    }
    if (buttonName.equals("buttonSaveList"))
    {
      // The extract sets the table's HTML title first and then writes the results through the
      // results component, using the dialog's parent frame.
      m_vtzfResultsComponent.getMCW().getTable().setHTMLTitle(
        getMessageBundle().getMessage("9756", false));
      m_vtzfResultsComponent.getMCW().doExtract(
        (Frame) m_bufferedDialog.getParent());
      return;
    }
  }

  public void setResultsComponent(VtzfResultsComponent m_result)
  {
    m_vtzfResultsComponent = m_result;
    // The 9707 label marks a search as running for the find and close handlers. New Search stays
    // disabled until setSearchComplete.
    m_buttonFindNow.setLabel(getMessageBundle().getMessage("9707", false));
    m_buttonNewSearch.setEnabled(false);
  }

  public void setResultCount(int resultCount)
  {
    m_vtzDialogPanel.freezeRepaints();

    m_vtzfResultsComponent.getContainer().setVisible(true);

    // The count text is created once and reused, and each update writes m_strFound followed by a
    // number.
    if (m_textCount == null)
    {
      m_textCount = new LWTextArea(m_strFound);
      m_textCount.setEditable(false);
      m_textCount.setFont(new Font("Dialog", Font.PLAIN, 15));
      m_vtzProgressPanel.add(m_textCount, 1, 0, 1, 1, 0,
        18, 0.0, 0.0, 0,
        5, 0, 0);
    }
    // On the first results the dialog grows by 125 pixels. Later calls clear and reuse the
    // container, grow only when the height is back at HEIGHT after a new search, and remove the
    // old meter.
    if (m_containerResults == null)
    {
      m_containerResults = new EwtContainer(new BorderLayout());
      //now resize the dialog
      Dimension dim = m_bufferedDialog.getSize();
      m_bufferedDialog.setSize(dim.width, dim.height + 125);

    }
    else
    {
      m_containerResults.removeAll();
      Dimension dim = m_bufferedDialog.getSize();
      if (dim.height == HEIGHT)
        m_bufferedDialog.setSize(dim.width, HEIGHT + 125);
      m_vtzProgressPanel.remove(m_meterProgress);
    }
    m_containerResults.add(m_vtzfResultsComponent.getContainer(),
      BorderLayout.CENTER);
    m_vtzDialogPanel.add(m_containerResults, 0, 1, 1, 1, 1,
      18, 5.0, 5.0, 0,
      0, 0, 0);
    m_buttonExtract.setVisible(true);
    m_buttonExtract.setEnabled(true);

    try {
    // A zero count gets a range of 0 to 1, and below its value is set to 1, so the bar shows as
    // full while the count reads zero. A count of 40 gives a range of 0 to 40, so
    // setResultItem(10) fills a quarter of the bar.
    if (resultCount == 0)
    //need 1 slot minimum for meter
      m_modelMeter = new BoundedRangeModelImpl(0, resultCount + 1, 0);
    else
      m_modelMeter = new BoundedRangeModelImpl(0, resultCount, 0);
    m_meterProgress = new ProgressBar();
    m_meterProgress.setModel(m_modelMeter);

    m_meterProgress.setFont(new Font("Dialog", Font.PLAIN, 15));
    // The status line from the previous search is removed so the meter can take its cell in the
    // progress panel.
    if (m_textStatus != null)
    {
      m_vtzProgressPanel.remove(m_textStatus);
      m_textStatus = null;
    }

    m_vtzProgressPanel.add(m_meterProgress, 0, 0, 1, 1,
      2, 18, 1.0, 0.0,
      0, 0, 0, 0);

    m_vtzDialogPanel.add(m_vtzProgressPanel, 0, 2,
                 1, 1, 2,
                 18, 1.0, 0.0,
                 3, 0,
                 0, 0);

    if (resultCount == 0)
    {
      m_textCount.setText(m_strFound + resultCount);
      m_modelMeter.setValue(resultCount + 1);
    }

    //just to insure:
    m_containerResults.validate();
    m_containerResults.paintImmediate();
    //if resize, then must repaint everything...
    m_vtzfAdvComponent.getContainer().validate();
    m_vtzfAdvComponent.getContainer().paintImmediate();

    m_bufferedDialog.validate();
    m_bufferedDialog.repaint();
    }
    finally {
      // The finally block unfreezes repaints and restores the cursor set by Find Now, even when
      // building the meter throws.
      m_vtzDialogPanel.unfreezeRepaints();
      getVtzApp().setDefaultCursor();
    }

  }

  public void setResultItem(int resultItem)
  {
    // This depends on setResultCount having created m_textCount, m_modelMeter and
    // m_containerResults. The item number is both the meter value and the shown count.
    m_textCount.setText(m_strFound + resultItem);
    m_modelMeter.setValue(resultItem);

    m_containerResults.validate();
    m_containerResults.repaint();
    m_vtzProgressPanel.validate();
    m_vtzProgressPanel.repaint();
  }

  public void setSearchComplete()
  {

    // A close requested during the search ends the application here, before any controls are
    // re-enabled.
    if (m_bCloseInProgress)
    {
      exitApplication();
      return;
    }
    m_vtzDialogPanel.freezeRepaints();
    //Search has completed, so the above table is there, enable
    m_buttonFindNow.setLabel(getMessageBundle().getMessage("9702", false));
    m_buttonFindNow.setEnabled(true);
    m_buttonNewSearch.setEnabled(true);
    MnemonicUtils.processMnemonic(m_buttonFindNow); // fix button mnemonic

    //create the status text line
    m_textStatus = new LWTextArea(getMessageBundle().getMessage("8002",false) );
    m_textStatus.setEditable(false);
    m_textStatus.setFont(new Font("Dialog", Font.PLAIN, 15));

    m_vtzProgressPanel.add(m_textStatus, 0, 0, 1, 1, 2,
                18, 1.0, 0.0, 0,
                0, 0, 0);
    //autosize the columns
    VtxSTableUtil.autoResizeAllColumns( m_vtzfResultsComponent.getMCW().getTable());

    m_vtzProgressPanel.remove(m_meterProgress);
    m_vtzProgressPanel.validate();

    m_vtzDialogPanel.unfreezeRepaints();
  }

  public void selectedTypes(int length)
  {
    // Find Now is enabled only when the advanced page reports at least one selected type.
    if(length == 0)
      m_buttonFindNow.setEnabled(false);
    else
    m_buttonFindNow.setEnabled(true);
  }

  public boolean logonCallback()
  {
    // This only records that logon happened and always accepts it.
    m_bLogonDone = true;
    return true;
  }

  public String getApplicationIconImageName()
  {
    return "1603";
  }

  public String getApplicationLargeIconImageName()
  {
    return "1818";
  }

  public int getApplicationID() {
    return 6;
  }

  public void setLaunchContext(Object launchContext)
  {
    // The cast throws ClassCastException for anything that is not a LaunchContext.
    if (((LaunchContext)launchContext).credentials != null)
      this.m_launchContext = launchContext;
  }

  public Object getLaunchContext()
  {
    return m_launchContext;
  }

  public void tabPanelSelectionChanging(TabPanelEvent tabpanelevent) {
  }

  public void tabPanelSelectionChanged(TabPanelEvent tabpanelevent)
  {
    if (true)
    {
      // Page index 0 is the general page and index 1 is the advanced page.
      int i = tabpanelevent.getPage().getIndex();
      if (i == 0)
      { //this is tab 0, the direct search
        //need to update the name field
        /*
         * Get any selected names and append them to
         * any user entered search string
         */
        String cursearch = new String(m_vtzfInput.getSearchStr());
        // Both branches below perform the same steps, so the result does not depend on whether a
        // search string already exists.
        if (!cursearch.equals(""))
        {
          setButtons(true);

          String[] asel = m_vtzfAdvComponent.getSelectedNames();
          String sendArgsFull = new String("");
          String sendArgsBase = new String("");
          String sendUserStr = new String("");

          // Each selected name keeps its prefix character in the search string, and the prefix is
          // dropped for the text field. For example, "0EMP" and "0DEPT" build ", 0EMP, 0DEPT", and
          // substring(1) leaves " 0EMP, 0DEPT" for the input and " EMP, DEPT" for the field. The
          // field is then locked.
          if (asel.length > 1 && cursearch != null)
          {
            for (int j = 0; j < asel.length; j++)
            {
              String baseName = asel[j].substring(1);
              sendArgsFull = sendArgsFull + ", " + asel[j];
              sendArgsBase = sendArgsBase + ", " + baseName;
            }

            sendArgsFull = sendArgsFull.substring(1);
            sendArgsBase = sendArgsBase.substring(1);
            m_vtzfInput.setSearchStr(sendArgsFull);
            m_vtzfGenComponent.setTextfield(sendArgsBase);
            m_vtzfGenComponent.enableTextfield(false);
          }
          else if (asel.length == 1)
          {
            // A single selection is stored with its prefix and shown without it, and the field
            // stays editable.
            String baseName = asel[0].substring(1);
            m_vtzfInput.setSearchStr(asel[0]);
            m_vtzfGenComponent.setTextfield(baseName);
            m_vtzfGenComponent.enableTextfield(true);
          }
          else if (m_vtzfInput.getContextSpec() != null)
          {
            // With no selection but a context spec, the first context name is shown and the search
            // string becomes "0" plus that name. An empty name list leaves both unchanged.
            Vector contextNames = m_vtzfInput.getContextSpec().getNames();
            if (contextNames.isEmpty())
            {
              ;
            }
            else
            {
              String protoName = new String("0");
              String dispName = (String) contextNames.firstElement();
              m_vtzfGenComponent.setTextfield(dispName);
              protoName += dispName;
              m_vtzfInput.setSearchStr(protoName);
            }
          }
          else
          {
            // With neither a selection nor a context spec, the search string is cleared. The field
            // shows "*" when the input allows any name, and is blank otherwise.
            m_vtzfInput.setSearchStr("");
            if (m_vtzfInput.getDiffObj().getAnyName() == true)
              m_vtzfGenComponent.setTextfield("*");
            else
              m_vtzfGenComponent.setTextfield("");
            m_vtzfGenComponent.enableTextfield(true);
          }
        }
        else
        {
          setButtons(true);
          String[] asel = m_vtzfAdvComponent.getSelectedNames();
          String sendArgsFull = new String("");
          String sendArgsBase = new String("");
          String sendUserStr = new String("");

          if (asel.length > 1 && cursearch != null)
          {
            for (int j = 0; j < asel.length; j++)
            {
              String baseName = asel[j].substring(1);
              sendArgsFull = sendArgsFull + ", " + asel[j];
              sendArgsBase = sendArgsBase + ", " + baseName;
            }

            sendArgsFull = sendArgsFull.substring(1);
            sendArgsBase = sendArgsBase.substring(1);
            m_vtzfInput.setSearchStr(sendArgsFull);
            m_vtzfGenComponent.setTextfield(sendArgsBase);
            m_vtzfGenComponent.enableTextfield(false);
          }
          else if (asel.length == 1)
          {
            String baseName = asel[0].substring(1);
            m_vtzfInput.setSearchStr(asel[0]);
            m_vtzfGenComponent.setTextfield(baseName);
            m_vtzfGenComponent.enableTextfield(true);
          }
          else if (m_vtzfInput.getContextSpec() != null)
          {
            Vector contextNames = m_vtzfInput.getContextSpec().getNames();
            if (contextNames.isEmpty())
            {
            ;
            }
            else
            {
              String protoName = new String("0");
              String dispName = (String) contextNames.firstElement();
              m_vtzfGenComponent.setTextfield(dispName);
              protoName += dispName;
              m_vtzfInput.setSearchStr(protoName);
            }
          }
          else
          {
            m_vtzfInput.setSearchStr("");
            if (m_vtzfInput.getDiffObj().getAnyName() == true)
              m_vtzfGenComponent.setTextfield("*");
            else
              m_vtzfGenComponent.setTextfield("");
            m_vtzfGenComponent.enableTextfield(true);
          }
        }
        m_vtzfGenComponent.onSetFocus();
      }
      else if(i == 1)
      {
        //this is tab 1, the advance search
        //need to update the names list
        m_vtzfAdvComponent.onSetFocus();
      }
    }
  }

  public void setButtons(boolean enable)
  {
    // Find Now and New Search are always switched together here, unlike the separate enabling in
    // selectedTypes and setSearchComplete.
    m_buttonFindNow.setEnabled(enable);
    m_buttonNewSearch.setEnabled(enable);
  }

  public void refreshTree(VtoAdminObjectEvent vtoadminobjectevent) {
  }

  //
  // Interface Methods
  //

  public WebApplication getWebApp()
  {
    return null;
  }


  /**
   * The dialog holds m_vtzDialogPanel, which stacks m_basePanel at row 0 (the tab panel and the
   * button column), the results container at row 1 and the progress panel at row 2.
   */
  private BufferedDialog m_bufferedDialog;
  private VtzfComponent m_vtzfComponent;
  private VtzfGenComponent m_vtzfGenComponent;
  private VtzfAdvComponent m_vtzfAdvComponent;
  private EMSelection[] m_context;
  private VtzfInput m_vtzfInput;
  private PushButton m_buttonFindNow,m_buttonNewSearch,
    m_buttonClose, m_buttonExtract;
  private HelpButton m_buttonHelp;
  private EwtContainer m_buttonContainer = new EwtContainer();
  private VtzGridPanel m_vtzDialogPanel = new VtzGridPanel();
  private VtzGridPanel m_vtzMainPanel = new VtzGridPanel();
  private VtzGridPanel m_vtzProgressPanel = new VtzGridPanel();
  private EwtContainer m_containerResults;
  private ProgressBar m_meterProgress;
  private BoundedRangeModelImpl m_modelMeter;
  private LWTextArea m_textCount;
  private LWTextArea m_textStatus;
  /**
   * This is the count prefix. It is read through the inherited getMessageBundle while fields are
   * being initialised, before any constructor body runs.
   */
  private String m_strFound = getMessageBundle().getMessage("9701",false);
  VtzfResultsComponent m_vtzfResultsComponent;
  /**
   * Set only when Close is pressed during a search, and read by setSearchComplete to finish by
   * exiting.
   */
  private boolean m_bCloseInProgress = false;
  /**
   * These give the base dialog size. setResultCount adds 125 pixels of height for results, and New
   * Search returns to HEIGHT.
   */
  private static int WIDTH = 650;
  private static int HEIGHT = 325;
  boolean m_bLogonDone = false;
  private VtzApp m_vtzApp = null;
  private boolean m_launchedStandalone = false;
  private Object m_launchContext = null;
  //tab panel holding the general and advanced pages
  private TabPanel m_mainTabPanel = null;
  private VtzGridPanel m_basePanel = new VtzGridPanel();
  private TabPanelPage m_genPage = null;
  private TabPanelPage m_advPage = null;


}
