/*
 * Shows one report in its own window while a background thread fetches the report's data, then
 * swaps the progress area for the finished controls. The constructor builds the menus, toolbar and
 * containers, asks the report to create its view, starts the busy bar and launches a worker thread
 * that runs run(). run() polls the view every two seconds until retrieval ends, then calls
 * resetFrame() to enable the controls or doClose() to tear the frame down. Button, menu, popup and
 * toolbar events all come back to this same object and are routed by source to the view. doClose()
 * defers to a live worker by setting the shared m_closeRequested flag, and resetControls()
 * restores the busy bar and starts a fresh worker.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuItem;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.meter.BusyBar;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.ewt.toolBar.ToolBarSeparator;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.util.printComponent.PrintGraphics;
import oracle.sysman.emSDK.client.util.printComponent.PrintJobException;
import oracle.sysman.emSDK.client.util.printComponent.Printable;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Abstract base for report windows that registers itself as the listener for its own window,
 * buttons, menus, toolbar and grid mouse clicks, and as the Printable handed to the application's
 * print framework.
 */
public abstract class ViwReportFrame extends BufferedFrame
   implements ActionListener, ToolBarActionListener, Runnable, WindowListener, MouseListener, Printable
{


   //=================================================
   //
   // PUBLIC METHODS
   //
   //=================================================

   //---------------------------------------
   // Constructor
   //---------------------------------------
   public ViwReportFrame(String sParentName, ViwTreeObjReport xRpt, ViwApp xApp)
   {
      // The steps below run in a fixed order: controls and containers first, then the view, which
      // needs m_viewContainer, then sizing and help, which need the view, and the worker thread
      // last, once every field it reads is set.
      super();

      ViwUtil.TRACE(toString()+"() - Opening:  "+xRpt.getLabel());

      m_app = xApp;

      // A fresh container replaces the field's initial one before initControls() places it in the
      // body and createReportView() hands it to the view.
      m_viewContainer = new LWContainer();


      // Takes the frame's background from the current look and feel.
      setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));

      // Get the title
      m_strTitle = getTitle(sParentName, xRpt);
      // m_strTitle is kept because getTitle() returns it to the print framework.
      setTitle(m_strTitle);

      // Build the frame controls
      initControls();

      // Create the report view
      m_view = xRpt.createReportView(sParentName, m_viewContainer);

      addWindowListener(this);

      // Set the text for the busy bar & start it
      Object[] msgArgs = new Object[2];
      msgArgs[0] = xRpt.getLabel();
      msgArgs[1] = sParentName;
      // The base busy text combines the report label and the parent name, and run() appends the
      // view's status string to it on each poll, so the field must keep the unadorned text.
      m_busyLabel = ViwUtil.getMessage("3011", msgArgs);
      m_busyBar.setLabel(m_busyLabel);
      m_busyBar.setSpeed(500);
      // The animation starts before the frame is shown and is stopped again by removeBusyBar() or
      // by cancellation in run().
      m_busyBar.start();

      // Set the frame icon
      setIconImage(getApplicationImage());

      //attach CancelButton as the default button
      m_cancelButton.setDefault(true);

      //setWindow size
      ViwUtil.setWindowSize(this,
                            m_view.getPreferredWidth(),
                            m_view.getPreferredHeight(),
                            m_app.getFontMetrics());

      // help
      setHelpProvider( getApp().getHelpProvider() );
      setHelpBook( getApp().getHelpBookName() );
      // The help topic comes from the view, so this line relies on createReportView() having
      // already run.
      setHelpTopic( getReportView().getHelpTopic() );

      // Create the thread to populate the metric data
      m_thread = new Thread(this, "ViwReportFrame");
      // The worker runs run() on a separate thread so the frame stays responsive while data is
      // fetched.
      m_thread.start();
   }




   //---------------------------------------
   // Thread to do the main processing
   //---------------------------------------
   public void run()
   {
      // Runs on m_thread; the same method is started again by resetControls() with a new thread.
      Thread xThd = Thread.currentThread();
      // Set once an alert for a cancel during a blocking fetch has been shown, so later polls in
      // this run do not raise it again.
      boolean bViewOnly = false;

      // validate the layout
      validate();

      // The view decides whether the frame is visible while its data is still being retrieved.
      setVisible(m_view.showFrame());


      // Lower the thread
      xThd.setPriority(Thread.MIN_PRIORITY);

      // Retrieve the data
      while (m_view.retrievingData())
      {
         // Update status text
         m_busyBar.setLabel(m_busyLabel + m_view.getStatusString());

         // Update the view for any changes
         m_view.updateProgress();

         // Sleep for 2 seconds and check status
         try
         {
            // Polls every 2000 ms; an interrupt only shortens this wait, because the loop keeps
            // going until the view reports that retrieval is over.
            Thread.sleep(2000);
         }
         catch (InterruptedException e) {}

         // A plain cancel only stops the animation, and the loop still waits for the view to
         // report that retrieval has finished.
         if (m_view.getCancelled())
         {
            m_busyBar.stop();
         }

         // A cancel that arrived while the fetch was blocked stops the bar, warns the user and
         // hides the frame, all once per run thanks to bViewOnly.
         if (m_view.getCancelledWhileBlocked() && bViewOnly == false)
         {
            m_busyBar.stop();
            bViewOnly = true;

            ViwUtil.TRACE(toString()+".run() ---> Operation Cancelled");
            // The alert is raised from the worker thread, not from the event thread.
            showAlert(ViwUtil.getMessage("3503"));

            setVisible(false);

         }
      }

      // data is now retrieved, replace the busy bar with the spreadsheet
      if (!m_closeRequested && m_view.getShowData() && m_view.getCancelledWhileBlocked() == false)
      {

         // Reached only when no close was requested, the view wants its data shown and the fetch
         // was not cancelled while blocked; otherwise the else branch closes the frame.
         resetFrame();

         // TESTING - Save as File
         if (m_app.isTESTING())
            m_view.saveAsFileTESTING();

      }
      else
      {
         // Calling doClose() from the worker passes its thread check, because here the current
         // thread is m_thread, so the teardown runs right away. For example, a window close during
         // retrieval sets m_closeRequested and the teardown then happens here.
         doClose();
      }
   }


   /**
    * Stops the animation and takes the busy area out of the frame; both resetFrame() and doClose()
    * call it.
    */
   public void removeBusyBar()
   {
      m_busyBar.stop();
      remove(m_busyContainer);
   }


   //---------------------------------------
   // Resets the frame controls on reset
   //---------------------------------------
   public void resetFrame()
   {
      // Turns the frame from its retrieving layout into its result layout, and resetControls()
      // later reverses these steps.
      removeBusyBar();

      // mouseClicked() checks for this exact name before it shows the grid's popup menu.
      m_view.getTable().getGrid().setName("spreadTable");
      // Registers the grid click handler; closeControls() removes it again on close.
      m_view.getTable().getGrid().addMouseListener( this );

      // With true, every report control is enabled, and drill-down only if the view is a
      // ViwDrillableView.
      enableControls(true);

      // The Close/Help bar goes in grid row 2, below the busy-bar row, and is anchored to the
      // lower right.
      add(m_buttonBar, new ViwGridBagConstraints(0, 2, -1000, -1000,
                                                 0.0, 0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
                                                 new Insets(5, 5, 10, 15), 0, 0));

      // resetControls() checks the same view flag before it removes m_statusField, so the two
      // methods stay paired.
      if (m_view.showStatusField())
      {
         m_statusField = new LWLabel();
         m_statusField.setAlignment(1);

         // The view keeps this label so it can write its own status text into it.
         m_view.setStatusField(m_statusField);

         // Shares grid cell (0, 2) with the button bar, but is anchored to the lower left with a
         // 65-pixel left inset, so the two sit side by side.
         add(m_statusField, new ViwGridBagConstraints(0, 2, -1000, -1000,
                                                      0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
                                                      new Insets(5, 65, 10, 5), 0, 0));
      }

      // validate the layout
      validate();

      // The Close button becomes the default only when the view has no field of its own that
      // should take the focus.
      if (m_view.hasFocusField() == false)
      {
         //attach CloseButton as the default button
         m_closeButton.setDefault(true);
      }
   }



   //---------------------------------------
   // Cancel the retrieval of data
   //---------------------------------------
   public void setCancelled(boolean bCancel)
   {
      // Asks the view to stop fetching, and run() sees the result through retrievingData() and
      // getCancelled() on its next poll.
      m_view.cancelDataRetrieval();
   }


   //---------------------------------------
   // Creates the controls for the frame
   //---------------------------------------
   public void initControls()
   {
      // Layout manager
      setLayout(new GridBagLayout());

      //Cancel Button subordinates the busybar
      m_cancelButton  = new LWButton(ViwUtil.getMessage("3109"));
      // Pressing Cancel reaches actionPerformed(), which disables the button and cancels
      // retrieval.
      m_cancelButton.addActionListener(this);

      //initialize cancel Button Bar and add a cancel button to it
      m_cancelButtonBar = new ButtonBar();
      // The Cancel button goes into its own button bar, which sits next to the busy bar in
      // m_busyContainer.
      m_cancelButtonBar.add(m_cancelButton);


      // Container for busy bar
      m_busyContainer.setLayout(new GridBagLayout());

      // Adding Busy bar
      m_busyContainer.add(m_busyBar, new ViwGridBagConstraints(0, 0, -1000, -1000,
                                                               10.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                               new Insets(0,5,0,5), 0, 0));
      // Adding Cancel Button to BusyContainer
      m_busyContainer.add(m_cancelButtonBar, new ViwGridBagConstraints(1, 0, -1000, -1000,
                                                               0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                                                               new Insets(0,5,0,5), 0, 0));


      // Toolbar buttons
      //------------------------
      Image imgMetricDesc = ViwUtil.getImage("1013");
      ImageStrip isMetricDesc = new ImageStrip(imgMetricDesc, 17);
      m_btnSaveAs = new ToolBarButton(1, isMetricDesc);
      m_btnSaveAs.setHelpText(ViwUtil.getMessage("3114"));
      // The report buttons start disabled, and enableControls(true) turns them on once the data
      // has arrived.
      m_btnSaveAs.setEnabled(false);

      Image imgProperties = ViwUtil.getImage("1011");
      ImageStrip isProperties = new ImageStrip(imgProperties, 17);
      m_btnProperties = new ToolBarButton(2, isProperties);
      m_btnProperties.setHelpText(ViwUtil.getMessage("3118"));
      m_btnProperties.setEnabled(false);

      Image imgPrint = ViwUtil.getImage("1016");
      ImageStrip isPrint = new ImageStrip(imgPrint, 17);
      m_btnPrint = new ToolBarButton(4, isPrint);
      m_btnPrint.setHelpText(ViwUtil.getMessage("3117"));
      m_btnPrint.setEnabled(false);

      Image imgDrillDown = ViwUtil.getImage("1012");
      ImageStrip isDrillDown = new ImageStrip(imgDrillDown, 17);
      m_btnDrillDown = new ToolBarButton(3, isDrillDown);
      m_btnDrillDown.setHelpText(ViwUtil.getMessage("3112"));
      m_btnDrillDown.setEnabled(false);

      Image imgHelp = ViwUtil.getImage("1014");
      ImageStrip isHelp = new ImageStrip(imgHelp, 16);
      m_btnHelp = new ToolBarButton(5, isHelp);
      // The Help button is never disabled, so help can be reached during retrieval.
      m_btnHelp.setHelpText(ViwUtil.getMessage("3120"));


      //putting together the toolbar
      //------------------------
      m_toolBar = new ToolBar();
      // Lays the toolbar out vertically, so it runs down the left side of the view.
      m_toolBar.setHorizontal(false);
      m_toolBar.addToolBarActionListener(this);
      // The order of these addItem calls sets the order of the buttons on the toolbar.
      m_toolBar.addItem(m_btnProperties);
      m_toolBar.addItem(m_btnDrillDown);
      m_toolBar.addItem(m_btnPrint);
      m_toolBar.addItem(m_btnSaveAs);
      m_toolBar.addItem(new ToolBarSeparator());
      m_toolBar.addItem(m_btnHelp);

      // Container for body - menubar, toolbar, & content
      m_bodyContainer.setLayout(new GridBagLayout());

      // Besides building the menu bar, this creates the File, Edit and Help items that
      // closeControls() later detaches, so it must run before any close.
      LWMenuBar lwMenuBar = generateMenuBar();

      // Grid positions: the menu bar is at column 1 of row 0, the toolbar at column 0 of row 1 and
      // the view at column 1 of row 1, so the menu bar sits above the view and the toolbar sits to
      // its left.
      m_bodyContainer.add(lwMenuBar, new ViwGridBagConstraints(1, 0, -1000, -1000,
                                                               1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
              m_ins, 0, 0));

      m_bodyContainer.add(m_toolBar, new ViwGridBagConstraints(0, 1, -1000, -1000,
                                                               0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
              m_ins, 0, 0));

      // The large vertical weight of 10 gives the view most of the extra height when the window
      // grows.
      m_bodyContainer.add(m_viewContainer, new ViwGridBagConstraints(1, 1, -1000, -1000,
                                                                     1.0, 10.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
              m_ins, 0, 0));

      // Add the body to the frame
      add(m_bodyContainer, new ViwGridBagConstraints(0, 0, -1000, -1000,
              1.0, 10.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
              m_ins, 0, 0));

      // Add the initial busy bar container
      add(m_busyContainer, new ViwGridBagConstraints(0, 1, -1000, -1000,
                                                     1.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL,
                                                     new Insets(5, 5, 10, 10), 0, 0));

      // The Close and Help buttons go into m_buttonBar now, but the bar only joins the frame in
      // resetFrame().
      m_closeButton = new LWButton(ViwUtil.getMessage("3111"));
      m_closeButton.addActionListener(this);
      m_buttonBar.add(m_closeButton);

      m_helpButton = new LWButton(ViwUtil.getMessage("3115"));
      m_helpButton.addActionListener(this);
      m_buttonBar.add(m_helpButton);

      // Menu
      m_popupDrillDown = new LWMenuItem(ViwUtil.getMessage("3112"));
      m_popupDrillDown.addActionListener(this);
      m_popupDrillDown.setEnabled(false);
      // This popup menu is shown over the grid by mouseClicked().
      m_lwPopupMenu.add(m_popupDrillDown);

      m_popupCopy = new LWMenuItem(ViwUtil.getMessage("3113"));
      m_popupCopy.addActionListener(this);
      m_popupCopy.setEnabled(false);
      m_lwPopupMenu.add(m_popupCopy);
   }



   //---------------------------------------
   // Creates the menu bar for the frame
   //---------------------------------------
   protected LWMenuBar generateMenuBar()
   {
      // Menus
      m_menuFileProperties = new LWMenuItem(ViwUtil.getMessage("3122"));
      // The File items that need data start disabled, and enableControls() switches them with the
      // toolbar buttons.
      m_menuFileProperties.addActionListener(this);
      m_menuFileProperties.setEnabled(false);

      m_menuFileDrillDown = new LWMenuItem(ViwUtil.getMessage("3123"));
      m_menuFileDrillDown.addActionListener(this);
      m_menuFileDrillDown.setEnabled(false);

      m_menuFilePrint = new LWMenuItem(ViwUtil.getMessage("3125"));
      m_menuFilePrint.addActionListener(this);
      m_menuFilePrint.setEnabled(false);

      m_menuFileSaveAs = new LWMenuItem(ViwUtil.getMessage("3124"));
      m_menuFileSaveAs.addActionListener(this);
      m_menuFileSaveAs.setEnabled(false);

      m_menuFileClose = new LWMenuItem(ViwUtil.getMessage("3126"));
      m_menuFileClose.addActionListener(this);

      m_menuEditCopy = new LWMenuItem(ViwUtil.getMessage("3128"));
      m_menuEditCopy.addActionListener(this);
      m_menuEditCopy.setEnabled(false);

      m_menuHelpContents = new LWMenuItem(ViwUtil.getMessage("3130"));
      m_menuHelpContents.addActionListener(this);

      // put together menus & menubar
      LWMenuBar menuBar = new LWMenuBar();

      LWMenu menuFile = new LWMenu(ViwUtil.getMessage("3121"), null);
      LWPopupMenu popupFile = new LWPopupMenu();
      popupFile.add(m_menuFileProperties);
      popupFile.add(m_menuFileDrillDown);
      popupFile.add(m_menuFilePrint);
      popupFile.add(m_menuFileSaveAs);
      popupFile.add(m_menuFileClose);
      menuFile.setSubMenu(popupFile);
      menuBar.add(menuFile);

      LWMenu menuEdit = new LWMenu(ViwUtil.getMessage("3127"), null);
      LWPopupMenu popupEdit = new LWPopupMenu();
      popupEdit.add(m_menuEditCopy);
      menuEdit.setSubMenu(popupEdit);
      menuBar.add(menuEdit);

      LWMenu menuHelp = new LWMenu(ViwUtil.getMessage("3129"), null);
      LWPopupMenu popupHelp = new LWPopupMenu();
      popupHelp.add(m_menuHelpContents);
      menuHelp.setSubMenu(popupHelp);
      menuBar.add(menuHelp);

      // Mnemonics are processed only after every menu has been added, so all of them are covered.
      MnemonicUtils.processMnemonic( menuBar );

      return menuBar;
   }


   /**
    * Detaches every listener added by the constructor, initControls() and resetFrame(), then
    * empties each container; doClose() runs it before releaseReferences() nulls these fields.
    */
   private void closeControls()
   {
      setLayout(null);

      // remove listeners
      removeWindowListener(this);
      // Relies on the view's table and grid still existing when the frame closes.
      m_view.getTable().getGrid().removeMouseListener(this);
      m_cancelButton.removeActionListener(this);
      m_toolBar.removeToolBarActionListener(this);
      m_closeButton.removeActionListener(this);
      m_helpButton.removeActionListener(this);
      m_popupDrillDown.removeActionListener(this);
      m_popupCopy.removeActionListener(this);
      m_menuFileDrillDown.removeActionListener(this);
      m_menuFileProperties.removeActionListener(this);
      m_menuFilePrint.removeActionListener(this);
      m_menuFileSaveAs.removeActionListener(this);
      m_menuFileClose.removeActionListener(this);
      m_menuEditCopy.removeActionListener(this);
      m_menuHelpContents.removeActionListener(this);

      // related items
      m_closeButton.setDefault(false);

      // containers
      m_cancelButtonBar.removeAll();
      m_busyContainer.removeAll();
      m_busyContainer.setLayout(null);
      m_toolBar.removeAll();
      // Clearing the image sets drops the toolbar buttons' references to their icon images.
      m_btnProperties.setImageSet(null);
      m_btnDrillDown.setImageSet(null);
      m_btnPrint.setImageSet(null);
      m_btnSaveAs.setImageSet(null);
      m_btnHelp.setImageSet(null);
      m_bodyContainer.removeAll();
      m_bodyContainer.setLayout(null);
      m_viewContainer.removeAll();
      m_viewContainer.setLayout(null);
      m_busyBar.removeAll();
      m_busyBar.setLayout(null);
      m_buttonBar.removeAll();
      m_buttonBar.setLayout(null);
      m_lwPopupMenu.removeAll();
      // Finally removes the body, busy area, button bar and status field from the frame itself.
      removeAll();
      setLayout(null);
   }



   //---------------------------------------
   // Builds the frame title
   //---------------------------------------
   protected String getTitle(String sObjLabel, ViwTreeObjReport xRpt)
   {
      // Get the title
      Object[] msgArgs = new Object[2];
      // The title message is filled from the report label and the object label passed in.
      msgArgs[0] = xRpt.getLabel();
      msgArgs[1] = sObjLabel;
      return ViwUtil.getMessage("3012", msgArgs);
   }



   /**
    * Supplies the frame icon; it is called from this class's constructor, so an override runs
    * before the subclass's own field initializers.
    */
   protected abstract Image getApplicationImage();


   public void mouseClicked( MouseEvent event )
   {
      // The cast assumes every registered source is a lightweight component, which holds for the
      // grid listened to in resetFrame().
      LWComponent source = (LWComponent)event.getSource();

      // The popup opens only for the grid named in resetFrame(), only when the meta modifier is
      // down (set by AWT for right-button clicks), and only when the click is not itself the
      // platform popup trigger.
      if (source.getName().equals( "spreadTable" ) && event.isMetaDown() && !event.isPopupTrigger() )
      {
         // Opens the menu at the click point, in the coordinates of the clicked component.
         m_lwPopupMenu.popup( event.getComponent(), event.getX(), event.getY() );
      }
   }

   /**
    * The remaining mouse events are not used.
    */
   public void mousePressed( MouseEvent event )  { };
   public void mouseReleased( MouseEvent event ) { };
   public void mouseEntered( MouseEvent event )  { };
   public void mouseExited( MouseEvent event )   { };


   //---------------------------------------
   // Button & menu action listener
   //---------------------------------------
   public void actionPerformed(ActionEvent e)
   {
      // Each branch matches the event source by identity against the fields created in
      // initControls() and generateMenuBar().
      Object xSource = e.getSource();

      // The button is disabled so it can be pressed only once per retrieval; resetControls()
      // enables it again.
      if (xSource == m_cancelButton)
      {
         // Cancel the retrieval of the data
         ViwUtil.TRACE(toString()+".actionPerformed() - cancel button!!");

         //disableCancelButton
         m_cancelButton.setEnabled(false);
         setCancelled(true);
      }
      else if (xSource == m_closeButton || xSource == m_menuFileClose )
      {
         // When the worker is still alive, doClose() only requests the close and the worker
         // finishes it.
         doClose();
      }
      else if (xSource == m_menuFileProperties)
      {
         ViwUtil.TRACE(toString()+".actionPerformed() - popup Properties");

         // The view receives this frame as the parent for its properties display.
         m_view.doProperties(this);
      }
      else if (xSource == m_popupDrillDown || xSource == m_menuFileDrillDown)
      {
         ViwUtil.TRACE(toString()+".actionPerformed() - popup drilldown");

         doDrillDown();
      }
      else if (xSource == m_popupCopy || xSource == m_menuEditCopy)
      {
         ViwUtil.TRACE(toString()+".actionPerformed() - popup Copy");

         doCopyCell();
      }
      else if (xSource == m_menuFilePrint)
      {
         ViwUtil.TRACE(toString()+".actionPerformed() - popup Print");

         doPrint();
      }
      else if (xSource == m_menuFileSaveAs)
      {
         ViwUtil.TRACE(toString()+".actionPerformed() - popup SaveAs");

         doSaveAs();
      }
      else if (xSource == m_menuHelpContents)
      {
         ViwUtil.TRACE(toString()+".actionPerformed() - popup Help");

         doShowHelp();
      }
      else if ( xSource == m_helpButton )
      {
         // help
         showHelp();
      }
   }

   //---------------------------------------
   // Toolbar action listener
   //---------------------------------------
   public void toolBarItemActionPerformed(ToolBarEvent e)
   {
      // Toolbar clicks arrive here rather than in actionPerformed(), and lead to the same helpers
      // as the matching menu items.
      ToolBarItem xSource = e.getItem();

      if (xSource instanceof ToolBarButton && xSource == m_btnSaveAs)
      {
         ViwUtil.TRACE(toString()+".toolBarItemActionPerformed() - SaveAs");

         doSaveAs();
      }
      else if (xSource instanceof ToolBarButton && xSource == m_btnProperties)
      {
         ViwUtil.TRACE(toString()+".toolBarItemActionPerformed() - Properties");

         m_view.doProperties(this);
      }
      else if (xSource instanceof ToolBarButton && xSource == m_btnPrint)
      {
         ViwUtil.TRACE(toString()+".toolBarItemActionPerformed() - Print");

         doPrint();
      }
      else if (xSource instanceof ToolBarButton && xSource == m_btnDrillDown)
      {
         ViwUtil.TRACE(toString()+".toolBarItemActionPerformed() - DrillDown");

         doDrillDown();
      }
      else if (xSource instanceof ToolBarButton && xSource == m_btnHelp)
      {
         ViwUtil.TRACE(toString()+".toolBarItemActionPerformed() - Help");

         doShowHelp();
      }
      else
      {
         // Any other item, such as the separator, only leaves a trace line.
         ViwUtil.TRACE(toString()+".toolBarItemActionPerformed() - Error! Should not reach here");
      }
   }


   //---------------------------------------
   // Drill Down the selected row
   //---------------------------------------
   protected void doDrillDown()
   {
      // Set the cursor to hourglass
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

      // The wait cursor stays on for the duration of the drill call.
      try
      {
         // Views that are not drillable do nothing here besides changing the cursor.
         if (m_view instanceof ViwDrillableView)
         {
            ((ViwDrillableView)m_view).doDrill();
         }
      }
      catch (ViwNoDrillSourceException de)
      {
         // A drill request with no source is reported to the user as an alert.
         showAlert( ViwUtil.getMessage("1003") );
      }

      // Set the cursor to default
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
   }


   //---------------------------------------
   // Save report as a file
   //---------------------------------------
   protected void doSaveAs()
   {
      // Saving is done entirely by the view.
      m_view.doSaveAs();
   }


   //---------------------------------------
   // Copy Cell
   //---------------------------------------
   protected void doCopyCell()
   {
      m_view.doCopyCell();
   }


   //---------------------------------------
   // Print
   //---------------------------------------
   protected void doPrint()
   {
      // Printing is not done here: the application's print framework later calls back getTitle()
      // and doPrint(PrintGraphics) on this frame.
      m_app.registerForPrintJob(this);
   }

   //------------------------------------------------
   // Implementation of Printable Interface: getTitle
   //------------------------------------------------
   public String getTitle()
   {
      return m_strTitle;
   }

   //-----------------------------------------------------
   // Implementation of Printable Interface: Do The Printing
   //-----------------------------------------------------
   public boolean doPrint( PrintGraphics xPrintGraphics ) throws PrintJobException
   {
      // Prints the frame on screen as page-sized tiles, working down each column before moving one
      // page width to the right.
      ViwUtil.TRACE( "doPrint() for Printable" );

      // The wrapped Graphics is cast to AWT's PrintGraphics to reach its PrintJob, which supplies
      // the page size and resolution.
      PrintJob pjob = ((java.awt.PrintGraphics)xPrintGraphics.getGraphics()).getPrintJob();
      if(pjob!=null) {
        Graphics pg = xPrintGraphics.getGraphics();
        // The margin is a tenth of the page resolution, which is given in pixels per inch; for
        // example, 72 gives 72 / 10 = 7 after integer division.
        int pageMargin = pjob.getPageResolution() / 10;

        FontMetrics fontMetrics = pg.getFontMetrics();
        // Four lines of this height are held back from each page's printable height.
        int fontHeight = fontMetrics.getHeight();
        fontMetrics.getDescent();

        // Page area left after the margins and room for four text lines
        int printPageClipHeight = pjob.getPageDimension().height - pageMargin * 2 - (4 * fontHeight);
        // Example: a 612x792 page with a margin of 7 and a font height of 12 gives a clip of 612 -
        // 14 = 598 wide by 792 - 14 - 48 = 730 high.
        int printPageClipWidth = pjob.getPageDimension().width - pageMargin * 2;

        int pageCounter = 0;
        int canvasStartPositionY = 0;
        int canvasStartPositionX = 0;

        // The on-screen frame size bounds the tiling loops.
        Dimension size = this.getSize();

        // Print the frame in page sized tiles, column by column
        while ( (canvasStartPositionX <= size.width) && (pg != null) ) {

          // Traced for a 900x1000 frame with 598x730 tiles: column x=0 prints y=0 and y=730,
          // column x=598 does the same, and x=1196 stops the loop, giving four pages in all.
          while ( (canvasStartPositionY <= size.height) && (pg != null) ) {

            pageCounter++;

            // The clip is set in translated coordinates, so only this tile's area of the frame
            // reaches the page.
            pg.setClip(canvasStartPositionX, canvasStartPositionY, printPageClipWidth, printPageClipHeight);

            // printAll() paints the frame and all of its children through the clipped page
            // Graphics.
            printAll(pg);

            canvasStartPositionY += printPageClipHeight;
            // Because the test uses <=, a start that lands exactly on the frame's height still
            // opens another page.
            if ( canvasStartPositionY <= size.height ) {
              pg = xPrintGraphics.newPage();
              // Shifts the frame up so that the next tile's top edge falls at the page origin.
              pg.translate(-canvasStartPositionX,-canvasStartPositionY);
            }
          }

          // Each new column restarts at the top of the frame.
          canvasStartPositionY = 0;
          canvasStartPositionX += printPageClipWidth;
          if ( canvasStartPositionX <= size.width ) {
            pg = xPrintGraphics.newPage();
            // Shifts the frame left by the tiles already printed; the vertical offset resets to 0
            // for the new column.
            pg.translate(-canvasStartPositionX, 0);
          }
        }
        // Ending the job sends the last page and releases the print job.
        pjob.end();
      }
      // Returns true whether or not a PrintJob was found.
      return true;
   }

   //-----------------------------------------------------
   // Implementation of Printable Interface: Cancel Printing
   //-----------------------------------------------------
   /**
    * cancelPrint
    *
    * @return boolean
    */
   public boolean cancelPrint( )
   {
      // Reports true to the print framework and does nothing else.
      return true;
   }

   //-----------------------------------------------------
   // Implementation of Printable Interface:  Send Errors to Print
   // framework
   //-----------------------------------------------------
   public void setException( PrintJobException e )
   {
   }

   //---------------------------------------
   // Show the help
   //---------------------------------------
   protected abstract void doShowHelp();


   //---------------------------------------
   // Close the frame
   //---------------------------------------
   private void doClose()
   {
      // Both the window-close path and run() end here, and the thread check below decides which
      // thread does the teardown.
      ViwUtil.TRACE(toString()+".doClose()");

      // While the worker is still retrieving, it closes the frame itself once retrieval stops.
      if (m_thread != null && m_thread.isAlive() && Thread.currentThread() != m_thread)
      {
         // m_closeRequested is volatile, so the worker sees it after its loop ends; run() then
         // calls doClose() on the worker thread, which passes this check and does the teardown.
         m_closeRequested = true;
         setCancelled(true);
         return;
      }

      // From here on the teardown order matters: hide the frame, detach listeners and controls
      // while the fields still exist, let the view close, null the fields, then dispose.
      removeBusyBar();

      // hide the frame
      setVisible(false);

      //remove all listeners and controls
      closeControls();

      // Let the view close itself
      m_view.doClose();

      // Must come after m_view.doClose() and closeControls(), because both use fields that this
      // call sets to null.
      releaseReferences();

      // dispose() releases the native window resources.
      dispose();

      // Asks for a garbage collection just before the memory trace is written.
      System.gc();
      ViwUtil.TRACE_MEM();
   }


   //---------------------------------------
   // Display alert
   //---------------------------------------
   private void showAlert(String sAlert)
   {
      // Creates an alert owned by this frame with the given text and runs it.
      new AppAlert(this, sAlert, 0, 1).runAlert();
   }


   //---------------------------------------
   // Enable or disable controls
   //---------------------------------------
   private void enableControls(boolean bEnable)
   {
      // Logic is needed for DrillDown
      if (bEnable && m_view instanceof ViwDrillableView)
      {
         // Drill-down needs both enabling and a drillable view, so all three entry points to it
         // follow that test together.
         m_btnDrillDown.setEnabled(true);
         m_popupDrillDown.setEnabled(true);
         m_menuFileDrillDown.setEnabled(true);
      }
      else
      {
         m_btnDrillDown.setEnabled(false);
         m_popupDrillDown.setEnabled(false);
         m_menuFileDrillDown.setEnabled(false);
      }

      // The save, properties and print entries on the toolbar and in the File menu follow bEnable
      // directly.
      m_btnSaveAs.setEnabled(bEnable);
      m_btnProperties.setEnabled(bEnable);
      m_btnPrint.setEnabled(bEnable);
      m_menuFileProperties.setEnabled(bEnable);
      m_menuFilePrint.setEnabled(bEnable);
      m_menuFileSaveAs.setEnabled(bEnable);
   }

   //-----------------------------------
   // Enable or Diable menu and Context Menu for Copy Cell
   //-----------------------------------
   public void enableCopyCell(boolean bEnable)
   {
      // Both copy entry points, the Edit menu item and the grid popup item, are switched together.
      m_menuEditCopy.setEnabled(bEnable);
      m_popupCopy.setEnabled(bEnable);
   }


   //---------------------------------------
   // set the drill source in the report
   //---------------------------------------
   public void setDrillSource(String sParentLabel, ViwReportOptions xDS, Vector vecReqIds)
   {
      // Builds the drill-source text that the view shows, from the parent label and the report
      // options, then appends any request ids.
      ViwUtil.TRACE(toString()+".setDrillSource() sParentName = "+sParentLabel);

      String sHeader = "";
      sHeader += ViwUtil.getMessage("3203");

      sHeader += "\n";

      // Each option is added with a leading tab and no line break, so options A and B give
      // "\tA\tB".
      for (int i = 0; i < xDS.getOptionsList().size(); i++)
      {
         ViwOptions xOpt = (ViwOptions)xDS.getOptionsList().elementAt(i);

         sHeader += "\t" + xOpt.toString();
      }


      // Result layout: a message line, the tab-indented parent label, a blank line, then the
      // options header and its options.
      String sTxt = ViwUtil.getMessage("3202") + "\n\t" + sParentLabel + "\n\n" + sHeader;

      m_view.setDrillSource(sTxt);


      // Adds the request-id section after the options text, and leaves the text as it is when the
      // ids are null.
      setDrillSourceReqIds( vecReqIds );
   }

   //---------------------------------------
   // set the data request id in the drill source
   //---------------------------------------
   public void setDrillSourceReqIds( Vector vecReqIds )
   {
      // With null ids the drill-source text set so far stays unchanged.
      if( vecReqIds == null ){
        return;
      }
      String sHeader = "";
      sHeader += ViwUtil.getMessage("3204");

      sHeader += "\n";

      // The ids are separated by single spaces; for example, ids 12 and 34 give the line "12 34"
      // under the header message.
      for( int i = 0 ; i< vecReqIds.size() ; i++ ){
        if( i != 0 ){
          sHeader += " ";
        }
        sHeader +=vecReqIds.elementAt( i );
      }

      if( sHeader.length() > 0 ){
        // Appends to whatever drill-source text the view currently holds, after a line break.
        String sTxt = m_view.getDrillSource();
        sTxt += "\n" + sHeader;
        m_view.setDrillSource(sTxt);
      }
   }


   //---------------------------------------
   // Puts the busy bar back and restarts data retrieval
   //---------------------------------------
   public void resetControls()
   {
      // Undoes resetFrame(): it disables the controls, takes out the result widgets, puts the busy
      // area back and starts a new worker; it expects resetFrame() to have already added
      // m_buttonBar.
      enableControls(false);

      remove(m_buttonBar);

      // Checks the same view flag as resetFrame(), so m_statusField is removed only if it was
      // added.
      if (m_view.showStatusField())
      {
         remove(m_statusField);
      }

      // Enables Cancel again, since the previous cancel press left it disabled.
      m_cancelButton.setEnabled(true);
      m_busyBar.start();

      // The busy area returns to grid row 1 with the shared 5-pixel insets instead of the insets
      // used in initControls().
      add(m_busyContainer, new ViwGridBagConstraints(0, 1, -1000, -1000,
                                                     1.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL,
                                                     m_ins, 0, 0));

      // A fresh Thread is needed because a Java Thread can be started only once; m_thread then
      // points at the new worker, which doClose() checks.
      m_thread = new Thread(this, "ViwReportFrame");
      m_thread.start();
   }



   //=================================================
   //
   // Window Listener
   //
   //=================================================
   public void windowOpened(WindowEvent e) {}
   public void windowClosed(WindowEvent e) {}
   public void windowIconified(WindowEvent e) {}
   public void windowDeiconified(WindowEvent e) {}
   public void windowActivated(WindowEvent e) {}
   public void windowDeactivated(WindowEvent e) {}
   /**
    * Closing the window goes through doClose(), so during retrieval it only requests the close and
    * the worker finishes it.
    */
   public void windowClosing(WindowEvent e)
   {
      doClose();
   }



   //=================================================
   //
   // ACCESSOR METHODS
   //
   //=================================================
   protected ViwReportView getReportView()
   {
      // Gives subclasses the view that the report created in the constructor.
      return m_view;
   }


   public ViwApp getApp()
   {
      return m_app;
   }



   //=================================================
   //
   // DESTRUCTOR
   //
   //=================================================
   private void releaseReferences()
   {
      // destroy
      m_buttonBar = null;
      // Nulls every reference the frame holds so the controls, view and application can be
      // collected; any later method that uses these fields fails, so it runs at the end of
      // doClose() and again from finalize().
      m_closeButton  = null;
      m_helpButton  = null;
      m_btnSaveAs  = null;
      m_btnProperties  = null;
      m_btnPrint  = null;
      m_btnDrillDown  = null;
      m_btnHelp = null;
      m_toolBar  = null;
      m_busyContainer  = null;
      m_busyBar  = null;
      m_cancelButtonBar = null;
      m_cancelButton   = null;
      m_ins  = null;
      m_viewContainer  = null;
      m_bodyContainer  = null;
      m_busyLabel  = null;
      m_strTitle   = null;
      m_statusField  = null;
      m_view   = null;
      // After this, doClose()'s thread check sees no worker.
      m_thread   = null;
      m_lwPopupMenu   = null;
      m_popupDrillDown  = null;
      m_popupCopy = null;
      m_app  = null;

      m_menuFileProperties = null;
      m_menuFileDrillDown  = null;
      m_menuFilePrint   = null;
      m_menuFileSaveAs = null;
      m_menuFileClose  = null;
      m_menuEditCopy    = null;
      m_menuHelpContents  = null;
   }



   //---------------------------------------
   // Finalizer
   //---------------------------------------
   protected void finalize() throws Throwable
   {
      // Runs when the garbage collector finalizes the frame and clears the fields a second time
      // before calling the superclass finalizer.
      ViwUtil.VERBOSE_TRACE(toString()+".finalize()");

      releaseReferences();

      super.finalize();
   }



   //=================================================
   //
   // VARIABLE DECLARATION SECTION
   //
   //=================================================
   private ViwApp        m_app = null;

   /**
    * Created with the frame, filled in initControls() and added to the frame only by resetFrame().
    */
   private ButtonBar     m_buttonBar       = new ButtonBar();
   private LWButton      m_closeButton     = null;
   private LWButton      m_helpButton      = null;
   /**
    * Holds only the Cancel button, next to the busy bar.
    */
   private ButtonBar     m_cancelButtonBar;
   private ToolBar       m_toolBar         = null;
   private ToolBarButton m_btnProperties   = null;
   private ToolBarButton m_btnPrint        = null;
   private ToolBarButton m_btnDrillDown    = null;
   private ToolBarButton m_btnSaveAs       = null;
   private ToolBarButton m_btnHelp         = null;
   /**
    * Holds the busy bar and Cancel button during retrieval and is swapped in and out by
    * removeBusyBar() and resetControls().
    */
   private LWContainer m_busyContainer = new LWContainer();
   private BusyBar     m_busyBar       = new BusyBar();
   private LWButton    m_cancelButton = null ;
   /**
    * Shared 5-pixel insets used by most of the grid constraints.
    */
   private Insets      m_ins         = new Insets(5,5,5,5);
   /**
    * Replaced in the constructor before use.
    */
   private LWContainer m_viewContainer = new LWContainer();
   private LWContainer m_bodyContainer = new LWContainer();
   /**
    * Base busy text without the view's status, to which run() appends the status on each poll.
    */
   private String      m_busyLabel   = new String();
   /**
    * Frame title that getTitle() also hands to the print framework.
    */
   private String      m_strTitle    = new String();

   /**
    * Created only when the view asks for a status field.
    */
   private LWLabel           m_statusField   = null;

   /**
    * The report's view, which holds the data, status and actions that this frame forwards to.
    */
   private ViwReportView     m_view        = null;
   /**
    * Current worker thread, which doClose() tests to decide whether to defer the close.
    */
   private Thread  m_thread                = null;
   /**
    * Written by doClose() on the event thread and read by run() on the worker; volatile makes the
    * write visible to the worker.
    */
   private volatile boolean m_closeRequested = false;

   /**
    * Grid popup menu holding the drill-down and copy items.
    */
   private LWPopupMenu m_lwPopupMenu = new LWPopupMenu();
   private LWMenuItem m_popupDrillDown = null;
   private LWMenuItem m_popupCopy = null;

   /**
    * File and Edit menu items created in generateMenuBar() and switched by enableControls() and
    * enableCopyCell().
    */
   private LWMenuItem m_menuFileDrillDown = null;
   private LWMenuItem m_menuFileProperties   = null;
   private LWMenuItem m_menuFilePrint    = null;
   private LWMenuItem m_menuFileSaveAs   = null;
   private LWMenuItem m_menuFileClose    = null;
   private LWMenuItem m_menuEditCopy    = null;
   private LWMenuItem m_menuHelpContents = null;
}
