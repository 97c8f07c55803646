/*
 * Shows a dialog with a drop-down of versions and, on OK, opens the changes dialog for the chosen
 * version. A single instance lives in a static field. displayVersionsDialog either creates it or
 * swaps the data of the existing one, then refills the drop-down and shows it. The selected item
 * is kept in chooseVersion as a version number string, with "0" for the initial-version entry. OK
 * applies the choice and then disposes. Cancel, Escape and window closing only dispose. Disposing
 * clears the static field, so the next call builds a new dialog.
 */
package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;

public class VtozChooseVersionDialog extends BufferedDialog
		implements ActionListener, WindowListener, ItemListener
{
	/**
	 * The one live dialog; set by displayVersionsDialog and reset to null in dispose.
	 */
	static private VtozChooseVersionDialog _theChangesDialog = null;

	static private MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;;

	private EwtContainer        m_changesArea = null;
	private EMMultiColumnWidget m_mcw = null;
	private LWButton okButton, cancelButton;
	/**
	 * Cleared on the first paint; no other code reads it.
	 */
	private boolean             m_init    = true;

	private static ComplexAppearanceManager m_appMgr = new ComplexAppearanceManager();

	private int                 m_rows;

	private LWLabel updateLabel;
	private LWChoice m_versions = null;	

	private HelpButton m_helpButton = null;
	
	/**
	 * Holds the selected version as a number string that applyChooseVersionX parses; it stays
	 * empty until populateVersionsChoice runs.
	 */
	private String chooseVersion = "";
	/**
	 * Prefix prepended to each row's version value; its length is later stripped to get the number
	 * back.
	 */
	private String versions = m_vtozMsgBundle.getMessage("9124", false);
	/**
	 * Label of the extra entry that stands for version "0".
	 */
	private String initialVersion = m_vtozMsgBundle.getMessage("3019", false); //$NON-NLS-1$

	
	
	private EMDataSource m_dts;
	private VbzuDiffCollection m_cdc;
	private VtozDirective m_vtozDir;
	private VtozViewChangesDialog m_vDlg = null;
	
	/**
	 * Passed unchanged to the changes dialog when the choice is applied.
	 */
	private String[][] m_versionList = null;
	
	/**
	 * displayVersionsDialog
	 *
	 * @param m_propsheet - owning frame
	 */
	public static VtozChooseVersionDialog displayVersionsDialog(BufferedFrame m_propsheet)
	{
		// Defaults are a 400x150 size at (50,50) with no rows.
		return displayVersionsDialog(m_propsheet, new Dimension(400, 150), new Point(50, 50), null);

	}

	/**
	 * displayVersionsDialog
	 *
	 * @param m_propsheet - owning frame
	 * @param loc - dialog location
	 */
	public static VtozChooseVersionDialog displayVersionsDialog(BufferedFrame m_propsheet, Point loc)
	{
		return displayVersionsDialog(m_propsheet, new Dimension(400, 150), loc, null);

	}

	/**
	 * displayVersionsDialog
	 *
	 * @param m_propsheet - owning frame
	 * @param size - dialog size
	 */
	public static VtozChooseVersionDialog displayVersionsDialog(BufferedFrame m_propsheet, Dimension size)
	{
		return displayVersionsDialog(m_propsheet, size, new Point(50, 50), null);

	}


	/**
	 * displayVersionsDialog
	 *
	 * @param m_propsheet - owning frame
	 * @param size - dialog size
	 * @param loc - dialog location
	 * @param rowData - version rows
	 */
	public static VtozChooseVersionDialog displayVersionsDialog(BufferedFrame m_propsheet, 
			Dimension size, Point loc, String[][] rowData)
	{
		// The shorter overloads all end here, with no changes dialog, data source, directive or
		// diff collection, and version 0.
		return displayVersionsDialog(m_propsheet, null, size, loc, rowData,
		                               null, null, null, 0);
	}
	
	/**
	 * displayVersionsDialog
	 *
	 * @param m_propsheet - owning frame
	 * @param m_cDlg - changes dialog to return focus to
	 * @param size - dialog size
	 * @param loc - dialog location
	 * @param rowData - version rows
	 * @param dts - changes data source
	 * @param vtozDir - directive
	 * @param cdc - diff collection
	 * @param version - version to preselect
	 */
	public static VtozChooseVersionDialog displayVersionsDialog(BufferedFrame m_propsheet, VtozViewChangesDialog m_cDlg,
			Dimension size, Point loc, String[][] rowData, EMDataSource dts, VtozDirective vtozDir, 
			VbzuDiffCollection cdc, int version)
	{
		// Only a newly built dialog gets the given size and location; a dialog that is already
		// open keeps its own and just receives the new data.
		if (_theChangesDialog == null)
		{

			_theChangesDialog = new VtozChooseVersionDialog(m_propsheet, m_cDlg, m_vtozMsgBundle.getMessage("3021", false),
		                                              rowData, dts, vtozDir, cdc);
			_theChangesDialog.m_init = true;
			_theChangesDialog.setSize(size);

			_theChangesDialog.setLocation(loc);
		} 
		else
			_theChangesDialog.setDataSource(m_cDlg, rowData, dts, vtozDir, cdc);

		// Runs on both paths, so the drop-down always reflects rowData and version.
		_theChangesDialog.populateVersionsChoice(rowData, version);
		_theChangesDialog.setVisible(true);

		return _theChangesDialog;
	}

	public void paintInterior(Graphics g)
	{
		super.paintInterior(g);

		if (m_init)
		{
			
			
			
			m_init = false;
		}
	}
	
	private void setDataSource(VtozViewChangesDialog vDlg, String[][] versionList, 
			EMDataSource dts, VtozDirective vtozDir, VbzuDiffCollection cdc)
	{
		m_vDlg = vDlg;
		m_versionList = versionList;
		m_cdc = cdc;
		m_dts = dts;
		m_vtozDir = vtozDir;
	}
	

	private VtozChooseVersionDialog(BufferedFrame m_propsheet, VtozViewChangesDialog m_cDlg, String strTitle, 
			String[][] versionList, EMDataSource dtSrc, VtozDirective vtozDir, VbzuDiffCollection chgsDiffColl)
	{
		super(m_propsheet, strTitle, false);
		addWindowListener(this);
		
		// References are stored before the controls are built; the constructor does not read them
		// again.
		setDataSource(m_cDlg, versionList, dtSrc, vtozDir, chgsDiffColl);

		okButton = new LWButton(m_vtozMsgBundle.getMessage("9020", false));
		okButton.addActionListener(this);

		cancelButton = new LWButton(m_vtozMsgBundle.getMessage("9021", false));
		cancelButton.addActionListener(this);
		
		m_helpButton = new HelpButton();
		EwtContainer buttonPane = new EwtContainer();

        
        okButton.setLeftmost(true);
        cancelButton.setRightmost(true);

        buttonPane.add(okButton);

		buttonPane.add(cancelButton);
		buttonPane.add(m_helpButton);
		
		setHelpBook("master");
		setHelpTopic("vtzview_changes_since_version_dialog_box");

        EwtContainer headPane = new EwtContainer();
        headPane.setLayout(new BorderLayout());

        EwtContainer versionsPane = new EwtContainer();

        updateLabel = new LWLabel(m_vtozMsgBundle.getMessage("3018", false));
		
        m_versions = new LWChoice();
		m_versions.setEnabled(true);
		// The dialog listens to its own drop-down so chooseVersion follows every selection.
		m_versions.addItemListener(this);
        
        updateLabel.setLabelFor(m_versions);
        
		versionsPane.add(updateLabel);
		versionsPane.add(m_versions);
		headPane.add(versionsPane, BorderLayout.WEST);
		

		setLayout(new BorderLayout());
		add(BorderLayout.CENTER, headPane);
		add(BorderLayout.SOUTH, buttonPane);
	}

    public void actionPerformed(ActionEvent e)
    {
    	// The choice is applied while the dialog still holds its data, and only then is it closed.
    	if (e.getSource() == okButton)
    	{
    		applyChooseVersionX();
			dispose();
    	}
    	else if (e.getSource() == cancelButton)
		{
			dispose();
		}
    }

    public void itemStateChanged(ItemEvent ie)
    {
        if (ie.getSource() == m_versions)
    	{
        	chooseVersion = m_versions.getSelectedItem();
        	// Maps the label back to a number: an item built from the prefix plus row value "3"
        	// yields "3", while the initial entry yields "0".
        	if( chooseVersion.equals(initialVersion))
        		chooseVersion = "0";
        	else
        		chooseVersion = chooseVersion.substring(versions.length());
        }
    }

	public void windowOpened(WindowEvent e)
	{
	}

	public void windowClosing(WindowEvent e)
	{
		dispose();
	}

	public void dispose()
	{
		// Clearing the static field forces the next displayVersionsDialog to build a fresh dialog;
		// focus returns to the changes dialog when one was given.
		_theChangesDialog = null;
		if (m_vDlg != null)
			m_vDlg.requestFocus();
		super.dispose();
	}

	
	public void windowClosed(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowActivated(WindowEvent e)
	{
	}

	public void windowDeactivated(WindowEvent e)
	{
	}

	
	
	private void populateVersionsChoice(String[][] rowData, int version)
	{
		String ver;
		String selVer="";
		// The list is emptied first so repeated displays do not duplicate entries.
		m_versions.removeAll();
		
		if(rowData !=null)
		{
			// Each row adds the prefix plus its column 0 value; other columns are not used here.
			for(int i=0, max = rowData.length; i < max; i++)
			{
				ver = versions;
				ver = ver +rowData[i][0];
				m_versions.add(ver);
			}
			
		}
		
		// The initial-version entry is always added last, even when rowData is null.
		m_versions.add(initialVersion);
		
		Object[] oArray  = new Object[1];
		// Version 0 selects the initial entry; any other number selects the text of message 3020
		// formatted with that number.
		if(version == 0)
			selVer = m_vtozMsgBundle.getMessage("3019", false); 
				
		else
		{
			oArray[0] = Integer.toString(version);
			selVer = m_vtozMsgBundle.getMessage("3020", false, oArray);  //$NON-NLS-1$
		}
		
		m_versions.select(selVer);
		// Sets chooseVersion from the current selection using the same mapping as
		// itemStateChanged.
		chooseVersion = m_versions.getSelectedItem();
		
		if( chooseVersion.equals(initialVersion))
			chooseVersion = "0";
		else
			chooseVersion = chooseVersion.substring(versions.length());
	}
	
	private void applyChooseVersionX()
	{
		// The chosen number filters m_cdc into a per-version diff collection, which is then
		// wrapped as a changes data source.
		EMDataSource dTest = VtozDirective.getChangesDataSource(m_vtozDir.getVersionDiffCollection(m_cdc,Integer.parseInt(chooseVersion)));
    	VtozViewChangesDialog m_changesDlg = m_vDlg;

        // Opens the changes dialog with no owner frame, passing the version list, directive, full
        // diff collection and chosen version.
        VtozViewChangesDialog.displayChangesDialog(null, dTest, m_versionList, m_vtozDir, m_cdc, Integer.parseInt(chooseVersion));
   }

	
    public void postProcessKey(KeyEvent event)
    {
        super.postProcessKey(event);
        // Escape acts only if earlier handling did not consume it, and goes through Cancel so it
        // closes by the same path.
        if (!event.isConsumed())
        {
            if (event.getID() == KeyEvent.KEY_PRESSED)
            {
                if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
                {
                    cancelButton.simulatePush();
                }

            }
        }
    }
    
}
