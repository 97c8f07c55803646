/*
 * Shows a single shared, non-modal dialog that lists changes from an EMDataSource in a
 * multi-column table, above a read-only field with the version number and a button that opens a
 * version chooser. The displayChangesDialog overloads all end in one method that fills in
 * defaults. That method either builds the dialog or, if one is already showing, rebinds it to the
 * new data through setDataSource. The static _theChangesDialog holds the open instance, and
 * dispose clears it. A chooser dialog is tracked in m_dlg and is closed along with this dialog.
 */
package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vtx.VtxWindowsUtil;

public class VtozViewChangesDialog extends BufferedDialog implements ActionListener, WindowListener
{
    /**
     * The one open instance; null means the next displayChangesDialog call builds a new dialog.
     */
    private static VtozViewChangesDialog   _theChangesDialog = null;
    private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
    
    protected VtozChooseVersionDialog m_dlg = null;
    
    private EwtContainer m_changesArea = null;
    private EMMultiColumnWidget m_mcw = null;

    private LWButton closeButton;
    private LWLabel updateLabel;
    private PushButton dotButton;
    private boolean m_init = true;
    
    /**
     * Static, and replaced on every setDataSource call so that row colours from an earlier data
     * set do not carry over.
     */
    private static ComplexAppearanceManager m_appMgr = new ComplexAppearanceManager();
    private int m_rows;
    private LWTextField versionButton;

    private HelpButton  m_helpButton = null;
    /**
     * Zero means the initial version and selects a different caption in setDataSource.
     */
    private int m_versionNo = 0;
    private EMDataSource m_dts;
    private VbzuDiffCollection m_cdc;
    private VtozDirective m_vtozDir;

    private String[][] m_versionList;

    public static VtozViewChangesDialog displayChangesDialog(BufferedFrame parent, EMDataSource ds)
    {       
        // The overloads supply defaults of a 400x150 size at (50,50), no version list, no
        // directive, no diff collection and version 0.
        return(displayChangesDialog(parent, ds, new Dimension(400, 150), new Point(50, 50), (String[][])null));
    }
    
    public static VtozViewChangesDialog displayChangesDialog(BufferedFrame parent, 
                                                       EMDataSource ds,
                                                       String[][] versions)
    {
        return(displayChangesDialog(parent, ds, new Dimension(400, 150), new Point(50, 50), versions));
    }   
    
    public static VtozViewChangesDialog displayChangesDialog(BufferedFrame parent, EMDataSource ds, Point pLocation)
    {       
        return(displayChangesDialog(parent, ds, new Dimension(400, 150), pLocation, (String[][])null));
    }
    
    public static VtozViewChangesDialog displayChangesDialog(BufferedFrame parent, EMDataSource ds, Dimension size)
    {       
        return(displayChangesDialog(parent, ds, size, new Point(50, 50), (String[][])null));
    }
    
    public static VtozViewChangesDialog displayChangesDialog(BufferedFrame parent, EMDataSource ds, Dimension size, Point pLocation)
    {       
        return(displayChangesDialog(parent, ds, size, pLocation, (String[][])null));
    }

    public static VtozViewChangesDialog displayChangesDialog(BufferedFrame parent, EMDataSource ds, Dimension size, Point pLocation, String[][] versions)
    {
        return(displayChangesDialog(parent, ds, size, pLocation, versions, null, null));
    }
    
    public static VtozViewChangesDialog displayChangesDialog(BufferedFrame parent, 
                                                             EMDataSource ds, 
                                                             String[][] versions, 
                                                             VtozDirective vtozDir, 
                                                             VbzuDiffCollection cdc,
                                                             int versionNo)
    {
        return(displayChangesDialog(parent, ds, new Dimension(400, 150), new Point(50, 50), versions, vtozDir, cdc, versionNo));
    }

    public static VtozViewChangesDialog displayChangesDialog(BufferedFrame parent, 
                                                             EMDataSource ds, 
                                                             Dimension size, 
                                                             Point pLocation, 
                                                             String[][] versions, 
                                                             VtozDirective vtozDir, 
                                                             VbzuDiffCollection cdc)
    {
        return(displayChangesDialog(parent, ds, size, pLocation, versions, vtozDir, cdc, 0));
    }
   
    public static VtozViewChangesDialog displayChangesDialog(BufferedFrame parent, 
                                                             EMDataSource ds, 
                                                             Dimension size, 
                                                             Point pLocation, 
                                                             String[][] versions, 
                                                             VtozDirective vtozDir, 
                                                             VbzuDiffCollection cdc,
                                                             int versionNo)
    {
        // Size and location are applied only when the dialog is first built; a call while it is
        // open keeps its current bounds and only swaps the data.
        if (_theChangesDialog == null)
        {
            _theChangesDialog = new VtozViewChangesDialog(parent, m_vtozMsgBundle.getMessage("3011", false), ds, versions, vtozDir, cdc, versionNo);
            Dimension screenSize = parent.getToolkit().getScreenSize();
            
            // The caller's Point is adjusted in place. For example, with a screen 1024 high and y
            // = 1100, y becomes 1024 - 150 = 874 for the default height. A point that is on screen
            // but near the edge is left as it is.
            if (pLocation.y > screenSize.height)
                pLocation.y = screenSize.height - size.height;

            if (pLocation.x > screenSize.width)
                pLocation.x = screenSize.width - size.width;

            _theChangesDialog.m_init = true;
            _theChangesDialog.setSize(size);
            _theChangesDialog.setLocation(pLocation);
        }
        else
        {
            _theChangesDialog.setDataSource(ds, versions, vtozDir, cdc, versionNo);
        }
        _theChangesDialog.setVisible(true);
        _theChangesDialog.requestFocus();

        return(_theChangesDialog);
    }

    public void paintInterior(Graphics g)
    {
        super.paintInterior(g);        
        // m_init is set when the dialog is built, so only the first paint after that moves focus
        // to the close button.
        if (m_init)
        {
            _theChangesDialog.closeButton.requestFocus();        
            m_init = false;
        }
    }

    /**
     * Called from the constructor and on reuse. m_changesArea must already exist, because the
     * table is added to it here.
     */
    private void setDataSource(EMDataSource ds, String[][] versions, VtozDirective vtozDir, VbzuDiffCollection cdc, int versionNo)
    {
        m_versionList = versions;
        m_cdc = cdc;
        m_dts = ds;
        m_vtozDir = vtozDir;
        m_versionNo = versionNo;
        
        Object[] replacements = new Object[1];
        // Version 0 gets message 3019 as its caption; any other version gets message 3020 with the
        // number filled in, so version 3 passes "3". The field is created on the first call and
        // only retexted after that.
        if (m_versionNo == 0)
        {
            replacements[0] = "Initial Version";
            if (versionButton == null)
                versionButton = new LWTextField(m_vtozMsgBundle.getMessage("3019", false), 15);  
            else
                versionButton.setText(m_vtozMsgBundle.getMessage("3019", false));
            versionButton.setEditable(false);            
        }
        else
        {
            replacements[0] = Integer.toString(m_versionNo);
            if (versionButton == null)
                versionButton = new LWTextField(m_vtozMsgBundle.getMessage("3020", false, replacements), 15);
            else
                versionButton.setText(m_vtozMsgBundle.getMessage("3020", false, replacements));
            versionButton.setEditable(false);
        }
        
        // The old table is removed before a new one is built on the new data source, so the area
        // never holds two tables.
        if (m_mcw != null)
            m_changesArea.remove(m_mcw);

        m_mcw = new EMMultiColumnWidget(ds, m_changesArea);        
        m_mcw.enableSorting(false);        
        m_mcw.getTable().setColumnWidth(0, 120);
        m_mcw.getTable().setColumnWidth(1, 100);
        m_mcw.getTable().setColumnWidth(2, 140);
        m_changesArea.add(m_mcw);            

        // The appearance manager is static; a fresh one is made for each data set.
        m_appMgr = new ComplexAppearanceManager();
        m_mcw.getTable().getGrid().setAppearanceManager(m_appMgr);
            
        // Rows from the first exception onwards are shown in red
        if (ds instanceof VtozDiffsDataSource)
        {
            int exceptionIndex = ((VtozDiffsDataSource)ds).getFirstExceptionRow();
            
            // A negative index means the data has no exception row. Otherwise every row from that
            // index to the last is coloured; for example, first exception 3 with 5 rows colours
            // rows 3 and 4.
            if (exceptionIndex >= 0)
            {
                for (int i=exceptionIndex;i<ds.getRowCount();i++)
                {
                    Appearance app = m_appMgr.getRowAppearance(i);
                    app.setForeground(Color.red);
                    m_appMgr.setRowAppearance(i, app);
                }
            }
        }
    }

    /**
     * Private: instances are made only through displayChangesDialog, which keeps the
     * single-instance rule.
     */
    private VtozViewChangesDialog(BufferedFrame parent, String tabTitle, EMDataSource ds, String[][] versions, VtozDirective vtozDir, VbzuDiffCollection cdc, int versionNo)
    {
        super(parent, tabTitle, false);
        
        addWindowListener(this);
        
        m_changesArea = new EwtContainer();
        m_changesArea.setLayout(new GridLayout());

        // Must run before the font, the label link and the button box below, because it creates
        // m_mcw and versionButton.
        setDataSource(ds, versions, vtozDir, cdc, versionNo);
        
        Font font = new Font("sansserif", Font.PLAIN, 11); 
        m_mcw.setFont(font);
        m_mcw.getTable().setDefaultColumnWidth(81);

        closeButton = new LWButton(m_vtozMsgBundle.getMessage("3012", false));
        
        closeButton.addActionListener(this);
        closeButton.setLeftmost(true);
        closeButton.setRightmost(true);  

        m_helpButton = new HelpButton();
        
        EwtContainer buttonPanel = new EwtContainer();
        buttonPanel.add(closeButton);
        buttonPanel.add(m_helpButton);
        setHelpBook("master");
        setHelpTopic("vtzview_changes_dialog_box");
        
        EwtContainer label = new EwtContainer();
        label.setLayout(new BorderLayout());
        
        EwtContainer buttonBox = new EwtContainer();
        updateLabel = new LWLabel(m_vtozMsgBundle.getMessage("3016", false));
        updateLabel.setLabelFor(versionButton);
        dotButton = new PushButton(m_vtozMsgBundle.getMessage("3017", false));
        dotButton.addActionListener(this);
        dotButton.setLeftmost(true);
        dotButton.setRightmost(true);
        
        buttonBox.add(updateLabel);
        buttonBox.add(versionButton);
        buttonBox.add(dotButton);

        label.add(buttonBox, BorderLayout.WEST);
        
        setLayout(new BorderLayout());
        add(BorderLayout.NORTH, label);        
        add(BorderLayout.CENTER, m_changesArea);
        add(BorderLayout.SOUTH, buttonPanel);
        
        dotButton.validate();
        closeButton.validate();
        versionButton.validate();
    }

    public void actionPerformed(ActionEvent e) 
    {
        // Closing disposes this dialog, which also disposes any open chooser and clears the shared
        // instance.
        if (e.getSource() == closeButton)
        {
            dispose();
            if (m_dlg != null)
               m_dlg.dispose();
        }
        else if (e.getSource() == dotButton) 
        {                      
            launchOtherVersionDlg();
        }
    }

    private void launchOtherVersionDlg()
    {
        Dimension size = null;
        int rTableSize = 0;
        // location
        Point pLocation = null;
        
        // A first chooser is placed just below this dialog at the same x. For example, a dialog at
        // y 50 that is 150 high puts the chooser at y 200. When a chooser already exists, null
        // size and location are passed instead.
        if (m_dlg == null)
        {
            size = new Dimension(300, 100);
            int rTableHeight = (getLocationOnScreen().y + this.getSize().height) ;
            pLocation = new Point(getLocationOnScreen().x, rTableHeight);
        }
        
        // Set the cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        m_dlg = VtozChooseVersionDialog.displayVersionsDialog(VtxWindowsUtil.getFrame(this), 
                                                                this,
                                                                size, 
                                                                pLocation,
                                                                m_versionList,
                                                                m_dts,
                                                                m_vtozDir,
                                                                m_cdc,
                                                                m_versionNo);
        
        // restore the cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        // add the window listener to the dialog
        m_dlg.addWindowListener(this);
    }

    public void windowOpened   (WindowEvent e) { }
    
    public void windowClosing  (WindowEvent e) 
    { 
        dispose();
    }

    /**
     * Clearing the shared instance before the superclass dispose means the next
     * displayChangesDialog call builds a fresh dialog.
     */
    public void dispose()
    {
        if (m_dlg != null)
        {
            m_dlg.dispose();
            m_dlg = null;
        }

        _theChangesDialog = null;
        super.dispose();
    }
    
    /**
     * The listener is attached to this dialog and to the chooser; only the chooser's close is
     * acted on here.
     */
    public void windowClosed   (WindowEvent e) 
    {
        if (e.getSource() == m_dlg)
        {
            // The version dialog has been closed, clear it.
            m_dlg = null;
        }
    }

    public void windowIconified  (WindowEvent e) { }
    public void windowDeiconified(WindowEvent e) { }
    public void windowActivated  (WindowEvent e) { }
    public void windowDeactivated(WindowEvent e) { }

    public void postProcessKey(KeyEvent e)
    {
        super.postProcessKey(e);
        // An Escape that no component consumed acts like a press of the close button, so it goes
        // through actionPerformed's close path.
        if (!e.isConsumed() && e.getID() == KeyEvent.KEY_PRESSED && 
            e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            closeButton.simulatePush();    
        }
    }

}
