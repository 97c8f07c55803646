/*
 * Final summary page of the propagate wizard, showing the copy mode, the source and destination
 * databases, and the objects chosen for the plan. The constructor builds every panel once.
 * onSelection then refreshes the labels, reads the plan's objects from the repository again into a
 * read-only text area, and shows a red warning box when the plan's copy-data state is on. The
 * object list comes from a SQL statement looked up by name and bound to the plan id, and it is
 * printed grouped by schema and object type. Repository errors end the application rather than
 * leaving the page half filled.
 */
package oracle.sysman.vtz.vtzg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.accessibility.AccessibleContext;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.vtzp.VtzpDefTypeFldrSQLList;
import oracle.sysman.vxx.VxxTypeConstants;

//  Class      : VtzgSummaryPage                   
//  Description: Summary of DB Propagation                  
 
public class VtzgSummaryPage extends VtzBaseWizardPage implements WizardValidateListener
{

    /**
     * Value labels, filled on each onSelection; the matching *Label fields hold the fixed captions
     * built in createSummaryPanel.
     */
    private LWLabel                m_modeName; 
    private LWLabel                m_srcDatabase; 
    private LWLabel                m_dest; 
    private LWLabel                m_modeLabel; 
    private LWLabel                m_srcDatabaseLabel; 
    private LWLabel                m_destLabel;
    private LWLabel                m_objectsSelectedLabel;
    private EwtContainer           m_optionsPanel;
    private EwtContainer           m_centerPanel;
    private LWTextArea             m_objectsTextArea;
    /**
     * Rows from the last object query, or null when the query returned none. Columns 0, 1 and 2
     * are read as schema, type index and object name.
     */
    private VdbStringResultSet     m_resultSet;
    /**
     * Both are created in buildMainPanel and must exist before onSelection, which toggles
     * warningPanel and revalidates info.
     */
    private EwtContainer           warningPanel = null;
    private EwtContainer           info         = null;
    

	//------------------------------------------------------------------------
	public VtzgSummaryPage (EwtContainer         application,
                       String               pageName, 
                       VtzgPropagateWizard  wizard    )
	//------------------------------------------------------------------------
	{
		// buildMainPanel reads the message bundle, the image bundle and the font through this.wiz,
		// so it must run after the superclass constructor has stored the wizard.
		super(application, pageName, wizard);
		buildMainPanel();
      application.setHelpBook("master");
      application.setHelpTopic("vtzPropagation_Summary_page_DB_Propagate");
	} 

	//------------------------------------------------------------------------
	public void onSelection() throws VtzException
	//------------------------------------------------------------------------
   {
		super.onSelection();
      
		if (this.wiz != null)
		{
			// The title joins four bundle messages, with the literal integers 9 and 11 spliced in
			// as text.
			this.wiz.setTitle(this.wiz.getMessageBundle().getMessage("4001", false)        + 
				                   this.wiz.getMessageBundle().getMessage("0007", false)     + 
				                   this.wiz.getMessageBundle().getMessage("4040", false)     + 
				                   this.wiz.getMessageBundle().getMessage("0006", false)     + 
				                   9                                                         + 
				                   this.wiz.getMessageBundle().getMessage("0008", false)     + 
				                   11);
		}

		((VtzgPropagateWizard)this.wiz).previousPage = 8;
      
		// Quick copy mode shows message 4036; any other mode shows 4037.
		if (((VtzgPropagateWizard)this.wiz).getQuickCopyMode())
				m_modeName.setText(this.wiz.getMessageBundle().getMessage("4036", false));
		else
				m_modeName.setText(this.wiz.getMessageBundle().getMessage("4037", false));
	
		m_srcDatabase.setText(((VtzgPropagateWizard)this.wiz).getSourceDbName     ());
		m_dest.setText       (((VtzgPropagateWizard)this.wiz).getDestDbName      ());

      // The object list is rebuilt on every selection, so changes made on earlier pages show up
      // when the user comes back here.
      showPropagationObjects();
      
      
      try
      {
         VbozPlan plan = ((VtzgPropagateWizard)this.wiz).getVbozPlan();
         // With no plan yet, the warning panel keeps whatever visibility it had. With a plan, the
         // panel is shown exactly when the copy-data state is on.
         if (plan != null)
         {
            if (plan.getCopyDataState())
               warningPanel.setVisible(true);
            else
               warningPanel.setVisible(false);
         }
         
      }
      catch (VboInsufficientInitException be)
      {
    	 // A failure to read the copy-data state ends the application with status 1 and the
    	 // exception message.
    	 this.wiz.getVtzApp().exitApp(1, 
                                              true,
                                              be.getMessage());
      }


        
         
       // Lays the page out again so that the new label text and the warning visibility take
       // effect.
       info.validate();
      
   }

	//------------------------------------------------------------------------
	private void showPropagationObjects() 
	//------------------------------------------------------------------------
   {

      // Get a resultset containing a list of the objects selected for this plan.
      try
      {
         String sql_stmt = null ;
         // Exactly one bind value is used: the plan id as a decimal string, so plan 42 binds as
         // "42".
         String args[] = new String[1];
         
         // retrieve the sql statement from properties file
         sql_stmt = (new VtzpDefTypeFldrSQLList()).getSQLItem("GetONamesFromRepos").getStatement();
         
         // Get a handle on the repository, and supply the handle & plan id. to the sql stmt.
         VdbIDLSession sess = ((VtzgPropagateWizard)wiz).getRepositorySession();
         args[0] =  Integer.toString(((VtzgPropagateWizard)wiz).getPlanId());
         
         // Send the query string to the VdbIDLSession.
         String rows[][] = sess.executeQueryWithBinds(sql_stmt, args);
         
         // Create the result set.
         int i = 0;
         // An empty result leaves m_resultSet null and i at 0, which selects the placeholder text
         // below.
         if (rows.length != 0)
         {
            m_resultSet = new VdbStringResultSet(rows);
            i = m_resultSet.getNumRows();
         }
         else
           m_resultSet = null;
         
        // Tracks the schema of the last header printed, so consecutive rows of one schema share a
        // single header.
        String previousUsr = "";
        String previousUsrID = "";
        String previousUsrIDWindow = "";
        // Reset whenever a new schema header is printed, so the first type under each schema
        // always gets its own header.
        String previousTypeID = "";
        String previousTypeWindow = "";
        String previousWindow = "";
        // Format the list of objects for output
        String first_indent = "       ";
        String second_indent = "             ";
        String schema = "SCHEMA :";
        
        // A 12-point bold Times font is set on every call, and the text is cleared so that
        // repeated selections don't add to the previous list.
        Font font = new Font("Times", Font.BOLD, 12);
        m_objectsTextArea.setFont(font);
        m_objectsTextArea.setText("");
        if (i == 0)
        {
           m_objectsTextArea.setText("No Objects selected to be copied to destination");
        }
        // Example: rows (SCOTT,2,EMP), (SCOTT,2,DEPT), (NULL,3,X) print "SCHEMA :SCOTT", then
        // seven spaces and the display name of type 2, then EMP and DEPT each after thirteen
        // spaces. The type 3 name follows with no indent, then X after seven spaces.
        for (int z = 0; z < i; z++)
        {
           // Rows whose schema column is null are skipped entirely.
           if (m_resultSet.getItem(z,0) != null)
           {
              String newUsr = m_resultSet.getItem(z,0);
              // The text "NULL" marks rows with no schema: they get no header and one indent level
              // less. Because previousUsr is not updated for them, a later row with the schema
              // printed before them gets no new header.
              if (!newUsr.equals(previousUsr) && !newUsr.equals("NULL"))
              {
                 previousUsr = newUsr;
                 previousTypeID = "";
                 m_objectsTextArea.append(schema);
                 m_objectsTextArea.append(m_resultSet.getItem(z,0));
                 m_objectsTextArea.append("\n");
              }
              String newTypeID = m_resultSet.getItem(z,1);
              // A type header is printed only when the type index differs from the previous row's,
              // so rows must arrive sorted by schema and type to print one header per group.
              if (!newTypeID.equals(previousTypeID))
              {
                 previousTypeID = newTypeID;
                 if (!newUsr.equals("NULL"))
                    m_objectsTextArea.append(first_indent);
                 // Column 1 must parse as an integer for the display-name lookup.
                 String newTypeWindow = VxxTypeConstants.typeIndextoDisplayName(new Integer(m_resultSet.getItem(z,1)));
                 m_objectsTextArea.append(newTypeWindow);
                 m_objectsTextArea.append("\n");
              }
              if (!newUsr.equals("NULL"))
                 m_objectsTextArea.append(second_indent);
              else
                 m_objectsTextArea.append(first_indent);
              m_objectsTextArea.append(m_resultSet.getItem(z,2));
              m_objectsTextArea.append("\n");
           }

        }
    
      }
      catch (VdbSQLException e)
      {   
    	 // Either database failure ends the application with status 1 and the reason text carried
    	 // by the exception.
    	 this.wiz.getVtzApp().exitApp(1, 
                                              true,
                                              e.reason);   
      } 
      catch (VdbLostConnectionException e)
      { 
    	 this.wiz.getVtzApp().exitApp(1, 
                                              true,
                                              e.reason);   
      }

   }
    
	//------------------------------------------------------------------------
	private void buildMainPanel() 
	//------------------------------------------------------------------------
	{
      // Registers the page for validation events; wizardValidatePage below accepts every advance.
      addWizardValidateListener(this);

		TextWrapper tw = WordWrapper.getTextWrapper();

		MultiLineLabel aml = new MultiLineLabel(tw, this.wiz.getMessageBundle().getMessage("4048", false));
		aml.setAlignment(1);
		aml.setPreferredAspectRatio(aml.getPreferredAspectRatio() * 2.0f);

		MultiLineLabel aml2 = new MultiLineLabel(WordWrapper.getTextWrapper(), this.wiz.getMessageBundle().getMessage("4040", false));
		aml2.setFont(this.wiz.theFont);
		aml2.setAlignment(1);

		Image image = this.wiz.getImageBundle().getImage("2002");
		this.wiz.globalTracker.addImage(image, 0);
		ImageCanvas canvas = new ImageCanvas(image);
    
		info = new EwtContainer();
      
		info.setLayout (new BorderLayout());
 
		// 2 * 760 / 3 is integer arithmetic: 1520 / 3 gives 506, so the content area is sized 506
		// by 570.
		info.setSize (2 * 760 / 3, 570);
      
		info.setBorderPainter (new FixedBorderPainter(18, 5, 5, 15));

		info.add (aml, BorderLayout.NORTH);
      
		EwtContainer sumTop = createSummaryPanel();
      
		EwtContainer sumMid = createOptionsPanel();

		warningPanel = createWarningPanel();
      
		// The summary grid, the object list and the warning box are stacked by the base page's
		// helper inside one bordered panel. warningPanel is kept as a field so that onSelection
		// can hide it.
		EwtContainer sumBot = this.createFixedBorderPanel (sumTop, sumMid, warningPanel);
      
		info.add (sumBot, BorderLayout.CENTER);
		
		EwtContainer helpPanel = new EwtContainer();

		helpPanel.setLayout(new BorderLayout());

		helpPanel.add(aml2, BorderLayout.NORTH);

		helpPanel.add(canvas, BorderLayout.CENTER);

		// The help panel, holding message 4040 and the image, is passed to the base page layout
		// together with the content panel.
		this.wizardLayout(helpPanel, info);
	}

	//------------------------------------------------------------------------
	private EwtContainer createWarningPanel() 
	//------------------------------------------------------------------------
   {
      EwtContainer p = new EwtContainer(new BorderLayout(3,3));
      // The group box is titled with message 4051 and holds warning text 4052 in red.
      p.setBorderPainter(UIManager.createGroupBoxPainter(this.wiz.getMessageBundle().getMessage("4051", false)));
      TextWrapper tw = WordWrapper.getTextWrapper();
      VtxConstrainedMLLabel warning = new VtxConstrainedMLLabel(tw, this.wiz.getMessageBundle().getMessage("4052", false));
      p.add(warning, BorderLayout.NORTH);
      warning.setForeground(Color.red);
      
      return p;
   }

	//------------------------------------------------------------------------
	private EwtContainer createSummaryPanel() 
	//------------------------------------------------------------------------
   {
		// Builds the caption and value grid. Captions sit in column 0 with no weight, and values
		// sit in column 1 with weightx 2.0, so the values take all extra width.
		m_optionsPanel = new EwtContainer(new GridBagLayout());
      
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
      
		BorderPainter painter = 
			UIManager.createGroupBoxPainter(this.wiz.getMessageBundle().getMessage("4049", false));
      
		m_optionsPanel.setBorderPainter(painter);
    
		// MODE  
		m_modeLabel = new LWLabel(this.wiz.getMessageBundle().getMessage("4053", false), 
                                1);
      
		// configure label
		gbc.gridwidth  = 1;
		// One constraints object is changed and reused for every cell, so gridwidth and gridheight
		// of 1 set here hold for all later cells.
		gbc.gridheight = 1;
		gbc.gridx      = 0;
		gbc.gridy      = 0;
		gbc.anchor     = GridBagConstraints.NORTHWEST;
		gbc.weightx    = 0.0;                  
		gbc.weighty    = 0.0;                  
		gbc.fill       = GridBagConstraints.NONE;
		// A 30-pixel right inset on each caption plus a 10-pixel left inset on each value leaves
		// 40 pixels between the columns.
		gbc.insets     = new Insets (0, 0, 0, 30);

		m_optionsPanel.add (m_modeLabel, gbc);

		m_modeName = new LWLabel("");
      
		// configure label
		gbc.gridx    = 1;
		gbc.gridy    = 0;
		gbc.weightx  = 2.0;
		gbc.fill     = GridBagConstraints.HORIZONTAL;
		gbc.insets   = new Insets (0, 10, 0, 0);

		m_optionsPanel.add (m_modeName, gbc);
    
		// Source Database
		m_srcDatabaseLabel = new LWLabel(this.wiz.getMessageBundle().getMessage("4046", false), 
                                     1);
      
		// configure label
		gbc.gridx    = 0;
		// Rows 0, 2 and 3 are used and no component is placed in row 1.
		gbc.gridy    = 2;
		gbc.weightx  = 0.0;
		gbc.fill     = GridBagConstraints.NONE;
		gbc.insets   = new Insets (0, 0, 0, 30);

		m_optionsPanel.add (m_srcDatabaseLabel, gbc);

		m_srcDatabase = new LWLabel("");
      
		// configure label
		gbc.gridx   = 1;
		gbc.gridy   = 2;
		gbc.weightx = 2.0;
		gbc.fill    = GridBagConstraints.HORIZONTAL;
		gbc.insets  = new Insets (0, 10, 0, 0);

		m_optionsPanel.add (m_srcDatabase, gbc);
    
		m_destLabel = new LWLabel(this.wiz.getMessageBundle().getMessage("4047", false), 
                              1);
      
		// configure label
		gbc.gridx   = 0;
		gbc.gridy   = 3;
		gbc.weightx = 0.0;
		gbc.fill    = GridBagConstraints.NONE;
		gbc.insets  = new Insets (0, 0, 0, 30);

		m_optionsPanel.add (m_destLabel, gbc);

      m_dest = new LWLabel("");
      
		// configure label
		gbc.gridx   = 1;
		gbc.gridy   = 3;
		gbc.weightx = 2.0;
		gbc.fill    = GridBagConstraints.HORIZONTAL;
		gbc.insets  = new Insets (0, 10, 0, 0);

		m_optionsPanel.add (m_dest, gbc);
      
      
      // Values are drawn in blue to stand apart from the captions.
      m_modeName.setForeground(Color.blue);
      m_srcDatabase.setForeground(Color.blue);
      m_dest.setForeground(Color.blue);
    
		// The same panel is also kept in the m_optionsPanel field.
		return (m_optionsPanel);
	}

	//------------------------------------------------------------------------
	private EwtContainer createOptionsPanel() 
	//------------------------------------------------------------------------
   {
      // Holds the read-only object list that showPropagationObjects fills.
      m_centerPanel = new EwtContainer(new GridBagLayout());
      
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.anchor = GridBagConstraints.NORTHWEST;
      
      BorderPainter painter = 
         UIManager.createGroupBoxPainter(this.wiz.getMessageBundle().getMessage("4050", false));
      
      m_centerPanel.setBorderPainter(painter);
    
      // List of Objects selected for propagation
      m_objectsTextArea = new LWTextArea();
      m_objectsTextArea.setEditable(false);
      // The text area scrolls inside a ScrollBox. The weights of 1.0 and fill BOTH below let it
      // take all the space the group box gets.
      ScrollBox sb = new ScrollBox(m_objectsTextArea, 0, 0);
      
      // configure
      gbc.gridx      = 0;
      gbc.gridy      = 0;
      gbc.gridwidth  = 1;
      gbc.gridheight = 1;
      gbc.weightx    = 1.0;                  
      gbc.weighty    = 1.0;                  
      gbc.fill       = GridBagConstraints.BOTH;
      gbc.insets     = new Insets (0, 0, 0, 0);

      m_centerPanel.add (sb, gbc);

      AccessibleContext ac = m_objectsTextArea.getAccessibleContext();
      // The accessible name reuses the group box title, 4050, so assistive tools announce the list
      // by that caption.
      ac.setAccessibleName(this.wiz.getMessageBundle().getMessage("4050", false));
		return (m_centerPanel);

   }

	//------------------------------------------------------------------------
   public void wizardValidatePage(WizardEvent event) 
	//------------------------------------------------------------------------
   {
   }
}
