/*
 * Builds and drives the exemplar's general property page, where the user chooses whether cloned
 * data is copied and how much: all rows, an approximate percentage, or rows matching a SQL filter.
 * onCreatePage lays out the options, initially disabled, inside a group box headed by the
 * copy-data checkbox. initializePage then hides that box or sets each control from the exemplar's
 * plan-level settings, creation mode, clone flag and stored user predicate. The listener methods
 * turn each user action into a predicate string on m_obj and mark the page modified. m_obj is
 * assigned only in setObject, so it must be set before initializePage or any listener runs.
 */
package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.spinBox.NumericSpinBox;
import oracle.ewt.spinBox.SpinBoxEvent;
import oracle.ewt.spinBox.SpinBoxListener;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz.VbozExemplarHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzg.VtzgPropagateWizard;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 Content panel for the Exemplar General property sheet page.
 */
public class VtozExemplarGenPage extends VtozPropaguleGenPage implements ItemListener, SpinBoxListener, FocusListener
{
    /**
     * Shares the property sheet's message bundle; every label and message on this page is looked
     * up from it by key.
     */
    private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

    /**
     * Master checkbox used as the group box header; its item events switch all the copy options on
     * or off through setupCopyDataControl.
     */
    private LWCheckbox          m_copyData;
    private LWCheckbox          m_copyAll;
    private LWCheckbox          m_copyPercent;
    private LWCheckbox          m_copyFilter;
    /**
     * Holds m_copyAll, m_copyPercent and m_copyFilter so that one of them is selected at a time;
     * setSelectedCheckbox on it sets the choice shown.
     */
    private LWCheckboxGroup     copyChoices;
    private NumericSpinBox      m_copyPercentBox;
    private LWTextArea          m_filter;
    private String              sqText;
    /**
     * Wraps m_filter; the filter is made editable or not by enabling or disabling this box and its
     * content together.
     */
    private ScrollBox           m_sB;
    /**
     * BorderLayout holder whose NORTH region takes the option group box, or the info group box
     * that createInfoPanel adds later.
     */
    private EwtContainer	m_copyDataPanel;
    private VbozExemplar        m_obj;

    // ==============================================================================
    // PUBLIC METHODS
    // ==============================================================================
    public VtozExemplarGenPage( VbozExemplar obj )
    {
        // The page title comes from message key "2".
        super( obj, m_vtozMsgBundle.getMessage( "2", false ));
    }

    protected void onCreatePage()
    {
        getObject().isCreating();
        // One GridBagLayout serves both the page and copyDataContainer, and gbc is reused for
        // every component; this works because GridBagLayout keeps constraints per component, and
        // setConstraints stores a copy of the fields at that moment.
        final GridBagLayout gbl = new GridBagLayout();
        setLayout( gbl );
        GridBagConstraints gbc  = new GridBagConstraints();

        // The superclass lays out its general fields first, using the same layout and constraints,
        // before the copy-data rows are added.
        onCreatePage( gbl, gbc );

        m_copyDataPanel = new EwtContainer();
        m_copyDataPanel.setLayout(new BorderLayout());

        final EwtContainer copyDataContainer = new EwtContainer();
        copyDataContainer.setLayout( gbl );

        // Enable panel..
        final MultiLineLabel copyDataInfo = new MultiLineLabel( WordWrapper.getTextWrapper(), m_vtozMsgBundle.getMessage( "9135", false ) );
        copyDataInfo.setAlignment( 1 );
        // Doubles the label's default preferred aspect ratio, a change applied the same way to
        // each info label on this page.
        copyDataInfo.setPreferredAspectRatio( copyDataInfo.getPreferredAspectRatio() * 2 );
        gbc.gridx       = 0; gbc.gridy = 0;
        gbc.weighty     = 1.0; gbc.weightx = 1.0;
        gbc.anchor      = GridBagConstraints.NORTHWEST;
        gbc.fill        = GridBagConstraints.BOTH;
        gbc.insets      = new Insets( 5, 5, 5, 10 );
        gbl.setConstraints( copyDataInfo, gbc );
        copyDataContainer.add( copyDataInfo );

        copyChoices = new LWCheckboxGroup();
        // m_copyAll starts as the selected choice, and all three choices start disabled; they are
        // enabled only once copying is turned on.
        m_copyAll = new LWCheckbox( m_vtozMsgBundle.getMessage( "9136", false ), copyChoices, true );
        m_copyAll.setEnabled(false);
        m_copyAll.addItemListener( this );
        gbc.gridx = 0; gbc.gridy = 1;
        gbc.weighty = 0.0; gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets( 0, 25, 8, 20 );
        gbl.setConstraints( m_copyAll, gbc );
        copyDataContainer.add( m_copyAll );

        final EwtContainer copyPercentRow = new EwtContainer();
        final GridBagLayout gblCPR = new GridBagLayout();
        GridBagConstraints gbcCPR = new GridBagConstraints();
        copyPercentRow.setLayout( gblCPR );
        m_copyPercent = new LWCheckbox( m_vtozMsgBundle.getMessage( "9137", false ), copyChoices, false );
        m_copyPercent.setEnabled(false);
        m_copyPercent.addItemListener( this );
        gbcCPR.gridx = 0; gbcCPR.gridy = 0;
        gbcCPR.weighty = 0.0; gbcCPR.weightx = 0.0;
        gbcCPR.anchor = GridBagConstraints.NORTHWEST;
        gbcCPR.insets = new Insets( 0, 0, 0, 5 );
        gblCPR.setConstraints( m_copyPercent, gbcCPR );
        copyPercentRow.add( m_copyPercent );
        // The percentage is kept between 1 and 100 without wrapping, and starts at 50, the same
        // default that extractPercentFromPredicate falls back to.
        m_copyPercentBox = new NumericSpinBox();
        m_copyPercentBox.setMinimum(1);
        m_copyPercentBox.setMaximum(100);
        m_copyPercentBox.setWrapping(false);
        m_copyPercentBox.setIntValue(50);
        m_copyPercentBox.setEnabled(false);
        m_copyPercentBox.addSpinBoxListener(this);
        // Focus events from the spin box reach focusLost, which acts only on m_filter, so the
        // percentage is saved through spinBoxValueChanged instead.
        m_copyPercentBox.addFocusListener(this);
        gbcCPR.gridx = 1; gbcCPR.gridy = 0;
        gbcCPR.weighty = 0.0; gbcCPR.weightx = 0.0;
        gbcCPR.anchor = GridBagConstraints.NORTHWEST;
        gbcCPR.insets = new Insets( 0, 0, 0, 5 );
        gblCPR.setConstraints( m_copyPercentBox, gbcCPR );
        copyPercentRow.add( m_copyPercentBox );
        final LWLabel copyPercentLabel = new LWLabel( m_vtozMsgBundle.getMessage( "9138", false ) );
        gbcCPR.gridx = 2; gbcCPR.gridy = 0;
        gbcCPR.weighty = 1.0; gbcCPR.weightx = 1.0;
        gbcCPR.anchor = GridBagConstraints.NORTHWEST;
        gblCPR.setConstraints( copyPercentLabel, gbcCPR );
        copyPercentRow.add( copyPercentLabel );
        gbc.gridx = 0; gbc.gridy = 2;
        gbc.weighty = 0.0; gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets( 0, 25, 0, 20 );
        gbl.setConstraints( copyPercentRow, gbc );
        copyDataContainer.add( copyPercentRow );

        final MultiLineLabel copyFilterInfo = new MultiLineLabel( WordWrapper.getTextWrapper(), m_vtozMsgBundle.getMessage( "9139", false ) );
        copyFilterInfo.setAlignment( 1 );
        copyFilterInfo.setPreferredAspectRatio( copyFilterInfo.getPreferredAspectRatio() * 2 );
        gbc.gridx       = 0; gbc.gridy = 3;
        gbc.weighty     = 0.0; gbc.weightx = 0.0;
        gbc.anchor      = GridBagConstraints.NORTHWEST;
        gbc.fill        = GridBagConstraints.BOTH;
        gbc.insets      = new Insets( 0, 35, 0, 20 );
        gbl.setConstraints( copyFilterInfo, gbc );
        copyDataContainer.add( copyFilterInfo );

        m_copyFilter = new LWCheckbox( m_vtozMsgBundle.getMessage( "9140", false ), copyChoices, false );
        m_copyFilter.setEnabled(false);
        m_copyFilter.addItemListener( this );
        gbc.gridx = 0; gbc.gridy = 4;
        gbc.weighty = 0.0; gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets( 0, 25, 0, 20 );
        gbl.setConstraints( m_copyFilter, gbc );
        copyDataContainer.add( m_copyFilter );

        final MultiLineLabel copySQLInfo = new MultiLineLabel( WordWrapper.getTextWrapper(), m_vtozMsgBundle.getMessage( "9141", false ) );
        copySQLInfo.setAlignment( 1 );
        copySQLInfo.setPreferredAspectRatio( copySQLInfo.getPreferredAspectRatio() * 2 );
        gbc.gridx       = 0; gbc.gridy = 5;
        gbc.weighty     = 0.0; gbc.weightx = 0.0;
        gbc.anchor      = GridBagConstraints.NORTHWEST;
        gbc.fill        = GridBagConstraints.BOTH;
        gbc.insets      = new Insets( 0, 35, 5, 10 );
        gbl.setConstraints( copySQLInfo, gbc );
        copyDataContainer.add( copySQLInfo );
        m_filter = new LWTextArea("");
        m_filter.setRows(5);
        m_sB = new ScrollBox(m_filter, 0, 0);
        m_filter.addFocusListener(this);
        m_sB.setEnabled(false);
        m_sB.getContent().setEnabled(false);
        gbc.gridx = 0; gbc.gridy = 6;
        gbc.weighty = 0.0; gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets( 0, 35, 5, 35 );
        gbl.setConstraints( m_sB, gbc );
        copyDataContainer.add( m_sB );
        m_copyData = new LWCheckbox(m_vtozMsgBundle.getMessage( "1003", false ) );
        m_copyData.addItemListener(this);
        // The group box draws m_copyData as its header above copyDataContainer.
        final GroupBoxContainer copyDataBox = new GroupBoxContainer(m_copyData, copyDataContainer);
        m_copyDataPanel.add(copyDataBox, BorderLayout.NORTH);
        m_copyDataPanel.setBorderPainter(new  FixedBorderPainter(8, 5, 1, 5));
        add(m_copyDataPanel);
    }

    protected void initializePage() throws VtoException
    {
        super.initializePage();

        try
        {
            // Data copying is offered only for objects whose db object type id is 13 and which are
            // not in a baseline; otherwise the whole copy-data panel is hidden.
            final boolean isCloningSupported = ((m_obj.getDbObjTypeId() == 13) && !m_obj.isInBaseline());
            if(!isCloningSupported)
            {
                m_copyDataPanel.setVisible(false);
            }
            else
            {
                m_copyDataPanel.setVisible(true);
                // A value of -1 means no plan-level setting applies; in every other case the
                // predicate is cleared, the master checkbox is locked, and an info panel replaces
                // the options.
                final short planLevelOption = m_obj.getPlanLevelCopyPercentage();
                if(planLevelOption != -1) //clone context from with baseline plan level
                {
                    // Three plan-level cases: copying is off (message 9142, box unchecked); the
                    // value is 0 (message 9143, box checked); or a positive percentage, e.g. 25,
                    // which is passed as the text "25" into message 9144.
                    if(!m_obj.getPlanLevelCopyDataState())
                    {
                        m_obj.setUserPredicate(null);
                        m_copyData.setEnabled(false);
                        m_copyData.setState(false);
                        createInfoPanel(m_vtozMsgBundle.getMessage("9142",false));
                    }
                    else if (planLevelOption == 0)
                    {
                        m_obj.setUserPredicate(null);
                        m_copyData.setEnabled(false);
                        m_copyData.setState(true);
                        createInfoPanel(m_vtozMsgBundle.getMessage("9143",false));
                    }
                    else
                    {
                        m_obj.setUserPredicate(null);
                        m_copyData.setEnabled(false);
                        m_copyData.setState(true);
                        createInfoPanel(m_vtozMsgBundle.getMessage("9144",false,new String[]{(new Integer(planLevelOption)).toString()}));
                    }
                }
                else //no baseline; regular clone
                {
	            // A new clone starts with copying off and a null predicate, with only the master
	            // checkbox usable; ticking it calls setupCopyDataControl.
	            if(m_obj.isCreating()) //cloning an existing object
                    {
                        // The default is to NOT copy the data...
                        m_obj.setUserPredicate(null);

                        m_copyData.setEnabled(true);
                        m_copyData.setState(false);
                        m_copyAll.setEnabled(false);
                        m_copyPercent.setEnabled(false);
                        m_copyFilter.setEnabled( false );
                        copyChoices.setSelectedCheckbox( m_copyAll );
                        m_copyPercentBox.setEnabled(false);
                        m_filter.setEnabled(false);
                        m_sB.setEnabled(false);
                    }
                    else    // Editing an existing object.
                    {
                        final boolean isCheckboxSelected = m_obj.getCloneData();

                        m_copyData.setState( isCheckboxSelected );
                        if( isCheckboxSelected )
                        {
                            // The stored predicate chooses the selected option: null, "", or "1=1"
                            // select all rows; "1=0" selects the filter with an empty text area; a
                            // leading "~" selects the percentage; any other text is treated as
                            // filter SQL and loaded into m_filter.
                            final String sql = m_obj.getUserPredicate();
                            if( (sql == null) || sql.equals("") || sql.equals("1=1"))
                            {
                                m_copyAll.setEnabled( true );
                                m_copyPercent.setEnabled(true);
                                m_copyFilter.setEnabled( true );
                                copyChoices.setSelectedCheckbox( m_copyAll );
                                m_copyPercentBox.setEnabled(false);
                                m_sB.setEnabled(false);
                                m_sB.getContent().setEnabled(false);
                            }
                            else if( sql.equals( "1=0" ))
                            {
                                m_copyAll.setEnabled( true );
                                m_copyPercent.setEnabled(true);
                                m_copyFilter.setEnabled( true );
                                copyChoices.setSelectedCheckbox( m_copyFilter );
                                m_copyPercentBox.setEnabled(false);
                                m_sB.setEnabled(true);
                                m_sB.getContent().setEnabled(true);
                            }
                            else if((sql.startsWith("~")) && (!sql.equals("")))
                            {
                                m_copyAll.setEnabled( true );
                                m_copyPercent.setEnabled(true);
                                m_copyFilter.setEnabled( true );
                                copyChoices.setSelectedCheckbox( m_copyPercent );
                                m_copyPercentBox.setEnabled(true);
                                m_sB.setEnabled(false);
                                m_sB.getContent().setEnabled(false);
                                m_copyPercentBox.setIntValue(extractPercentFromPredicate(sql));
                            }
                            else
                            {
                                m_copyAll.setEnabled( true );
                                m_copyPercent.setEnabled(true);
                                m_copyFilter.setEnabled( true );
                                copyChoices.setSelectedCheckbox( m_copyFilter );
                                m_copyPercentBox.setEnabled(false);
                                m_sB.setEnabled(true);
                                m_sB.getContent().setEnabled(true);
                                m_filter.setText(sql);
                            }
                        }
                        else
                        {
                            // With copying off, the propagation wizard turns it on by default when
                            // it has a default context; setupCopyDataControl(true) also sets the
                            // clone flag, writes the "1=1" predicate and marks the page modified.
                            VtzApplication app = ((VtozExemplar) getPS().getObject()).getApp();
				/*
                                 * If propagation wizard and feature is supported
                                 */
				if(app instanceof VtzgPropagateWizard && ((VtzgPropagateWizard)app).getDefaultContext()!=null)
				{
					m_copyData.setState(true);
					setupCopyDataControl(true);
				}
                                else
                        	{
        	    			m_copyData.setEnabled(true);
                	    		m_copyData.setState( false );
                    			m_copyAll.setEnabled( false );
		    			m_copyPercent.setEnabled(false);
                    			m_copyFilter.setEnabled( false );
                    			copyChoices.setSelectedCheckbox( m_copyAll );
		    			m_copyPercentBox.setEnabled(false);
                    			m_filter.setEnabled(false);
                    			m_sB.setEnabled(false);
				}
                    	    }
                    }
                }
            }
        }
        catch(VboInsufficientInitException vbie)
        {
            // On any of these three failures the partly set up page is emptied, the error is
            // traced, and a VtoException is thrown with a fixed message.
            removeAll();
            VxxtTRACE.out("Error attempting to get options for this exemplar.");
            VxxtTRACE.stackTrace(vbie);
            throw new VtoException( "Unable to get options for this exemplar." );
        }
        catch(VdbSQLException sqle)
        {
            removeAll();
            VxxtTRACE.out("Error attempting to get options for this exemplar.");
            VxxtTRACE.stackTrace(sqle);
            throw new VtoException( "Unable to get options for this exemplar." );
        }
        catch(VdbLostConnectionException lce)
        {
            removeAll();
            VxxtTRACE.out("Error attempting to get options for this exemplar.");
            VxxtTRACE.stackTrace(lce);
            throw new VtoException( "Unable to get options for this exemplar." );
        }
    }


    /**
     * Turning copying on sets the clone flag, enables the three choices and selects all rows with
     * the always-true "1=1" predicate. Turning it off clears the flag and sets a null predicate.
     * Both paths reset the choice to m_copyAll, so an earlier percentage or filter choice is
     * dropped. Text left in m_filter is not cleared and is used again if the filter is chosen
     * later.
     */
    private void setupCopyDataControl(boolean state)
    {
    	if( state == true )
        {
        	selectedCopyData( true );
            m_copyAll.setEnabled( true );
            m_copyPercent.setEnabled(true);
            m_copyFilter.setEnabled( true );
            copyChoices.setSelectedCheckbox( m_copyAll );
            m_obj.setUserPredicate("1=1");
            setModified( true );
            m_copyPercentBox.setEnabled(false);
            m_sB.setEnabled(false);
            m_sB.getContent().setEnabled(false);
        }
        else
        {
        	if( state == false )
            	{
            		selectedCopyData( false );
            		m_copyAll.setEnabled(false);
            		m_copyPercent.setEnabled(false);
            		m_copyFilter.setEnabled(false);
            		copyChoices.setSelectedCheckbox( m_copyAll );
            		m_obj.setUserPredicate( null );
            		setModified( true );
            		m_copyPercentBox.setEnabled(false);
            		m_sB.setEnabled(false);
            		m_sB.getContent().setEnabled(false);
        	}
        }
    }

    /**
     * Builds an icon (image "1008" from the "Vtoi" bundle) beside the message, then puts them in a
     * new group box under the now disabled m_copyData. The box is added to the NORTH region of
     * m_copyDataPanel, where the option box was placed, and BorderLayout lays out only the latest
     * component in a region.
     */
    private void createInfoPanel(String msg)
    {
        MultiLineLabel infoMsg = new MultiLineLabel( WordWrapper.getTextWrapper(), msg );
        infoMsg.setAlignment(1);
        ImageBundle imageBundle = new ImageBundle( "Vtoi" );
        Image infoImage = imageBundle.getImage("1008");
        ImageCanvas infoCanvas = new ImageCanvas( infoImage );
        EwtContainer iC = new EwtContainer();
        GridBagLayout infoPanelLayout = new GridBagLayout();
        GridBagConstraints igbc = new GridBagConstraints();
        iC.setLayout( infoPanelLayout );

        igbc.gridx = 0; igbc.gridy = 0;
        igbc.weighty = 0.0; igbc.weightx = 0.0;
        igbc.anchor = GridBagConstraints.NORTHWEST;
        igbc.fill = GridBagConstraints.BOTH;
        igbc.insets     = new Insets( 30, 10, 0, 0 );
        infoPanelLayout.setConstraints( infoCanvas, igbc );
        iC.add( infoCanvas );

        igbc.gridx = 1; igbc.gridy = 0;
        igbc.weighty = 1.0; igbc.weightx = 1.0;
        igbc.anchor  = GridBagConstraints.NORTHWEST;
        igbc.fill = GridBagConstraints.BOTH;
        igbc.insets     = new Insets( 30, 5, 0, 20 );
        infoPanelLayout.setConstraints( infoMsg, igbc );
        iC.add( infoMsg );

        m_copyData.setEnabled(false);
        GroupBoxContainer gB = new GroupBoxContainer( m_copyData, iC );
        m_copyDataPanel.add(gB, BorderLayout.NORTH);
    }

    /**
     * Rewrites the predicate whenever the percentage changes; for example, 75 gives "~75% of rows
     * with 1=1". Values below 1 are raised to 1. The leading "~" and the number before the first
     * "%" are what initializePage and extractPercentFromPredicate read back.
     */
    public void spinBoxValueChanged(SpinBoxEvent event)
    {
        if(event.getSource() == m_copyPercentBox)
        {
            int newValue = m_copyPercentBox.getIntValue();
            if(newValue < 1)
            {
                newValue = 1;
            }
            Integer percent = new Integer(newValue);
            m_obj.setUserPredicate("~" + percent.toString() + "% of rows with 1=1");
            setModified( true );
        }
    }


    /**
     * Maps each control to a predicate: the master checkbox toggles the whole section; all rows
     * stores "1=1"; the filter stores its text, or "1=0" when the text is empty; the percentage
     * stores the "~N%" form using the spin box's current value. Each choice also enables only its
     * own input control.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if( e.getSource() == m_copyData )
        {
	    setupCopyDataControl(m_copyData.getState());
        }
        else if( e.getSource() == m_copyAll )
        {
            m_obj.setUserPredicate("1=1");
            setModified( true );
            m_copyPercentBox.setEnabled(false);
            m_sB.setEnabled(false);
            m_sB.getContent().setEnabled(false);
        }
        else if( e.getSource() == m_copyFilter )
        {
            if(m_filter.getText().equals(""))
            {
            	// "1=0" is the always-false SQL condition, and initializePage maps it back to the
            	// filter choice with an empty text area.
            	m_obj.setUserPredicate("1=0");
            }
            else
            {
                m_obj.setUserPredicate(m_filter.getText());
            }
            setModified( true );
            m_copyPercentBox.setEnabled(false);
            m_sB.setEnabled(true);
            m_sB.getContent().setEnabled(true);
        }
        else if (e.getSource() == m_copyPercent)
        {
            Integer percent = new Integer(m_copyPercentBox.getIntValue());
            m_obj.setUserPredicate("~" + percent.toString() + "% of rows with 1=1");
            setModified( true );
            m_copyPercentBox.setEnabled(true);
            m_sB.setEnabled(false);
            m_sB.getContent().setEnabled(false);
        }
    }

  
    public void focusGained(FocusEvent fe)
    {
    }

    /**
     * Saves the filter text whenever the text area loses focus, storing "1=0" for empty text as
     * itemStateChanged does. The page is marked modified even if the text did not change.
     */
    public void focusLost(FocusEvent fe)
    {
        if(fe.getSource() == m_filter)
        {
            if(m_filter.getText().equals(""))
            {
                m_obj.setUserPredicate("1=0");
                setModified( true ); 
            }
            else
            {
                m_obj.setUserPredicate(m_filter.getText());
                setModified( true ); 
            }
        }
    }

    // Parses the percentage from a "~N% ..." predicate; falls back to 50 if not positive.
    private int extractPercentFromPredicate(String str)
    {
        // Examples: "~30% of rows" gives 30. With no "%", substring(1, -1) throws and 50 is
        // returned. "~%" or "~x%" fail to parse and give 50. "~0%" gives 50. There is no upper
        // limit, so "~150%" gives 150.
        int endIndex = str.indexOf("%");
        int percent;
        try
        {
            percent = (new Integer(str.substring(1,endIndex))).intValue();
        }
        catch (StringIndexOutOfBoundsException sioobe)
        {
            return 50;
        }
        catch (NumberFormatException nfe)
        {
            return 50;
        }
        if (percent > 0)
        {
            return percent;
        }
        return 50;
    }


    // Helper for selecting/de-selecting object for "cloning"..
    private void selectedCopyData( boolean select )
    {
        // The clone flag and the modified flag always change together, so the page is marked
        // changed for either setting.
        m_obj.setCloneData( select );
        setModified( true );
    }

    public void setObject( VboObject object )
    {
        // Narrows the generic object to an exemplar and keeps it for this page's own calls, and
        // the superclass receives the same narrowed object.
        m_obj = VbozExemplarHelper.narrow( object );
        super.setObject(m_obj);
    }
	
    protected String getPropaguleTypeName()
    {
        return m_vtozMsgBundle.getMessage( "1001", false );
    }
	
    protected int getPropaguleTypeId()
    {
        // The fixed type id this page reports to its superclass.
        return 170;
    }

    public void onSetActive()
    {
        // Help book and topic are set before the superclass activation; the pages are then
        // reinitialised with the current object.
        getPS().setHelpBook("master");
        getPS().setHelpTopic("vtzGeneral_page_Exemplar");
        super.onSetActive();
        getPS().reinitPages(getVtoObject());
    }

    /**
     * A multi-line label that sets its wrap width from its parent's current width each time its
     * minimum or preferred size is asked for.
     */
    public static class ConstrainedMLLabel extends MultiLineLabel
    {
        public ConstrainedMLLabel ()
        {
        }
        public ConstrainedMLLabel ( String text )
        {
            super( text );
        }
        public ConstrainedMLLabel (  TextWrapper tw, String text )
        {
            super( tw, text );
        }

        public Dimension getMinimumSize()
        {
            _lockWrapping();
            return super.getMinimumSize();
        }

        public Dimension getPreferredSize()
        {
            _lockWrapping();
            return super.getPreferredSize();
        }

        /**
         * Available width is the parent width minus the parent's insets and, under GridBagLayout,
         * this label's own left and right constraint insets. For example, width 400, insets 5 and
         * 5, and constraint insets 35 and 20 leave 335 as the wrap width. If the result is zero or
         * less, as it is before the parent is sized, wrapping is locked instead. With no parent,
         * nothing is changed.
         */
        private void _lockWrapping()
        {
            Container parent = this.getParent();
            if ( parent == null )  return;

            Insets allInsets = parent.getInsets();  // get container insets

        /*
        If the container layout has constraints for this component, add the
        applicable insets.  Note that this only applies to containers using
        the GridBagLayout manager.
        */
            if ( parent.getLayout()  instanceof GridBagLayout )
            {
                GridBagLayout layout = (GridBagLayout) parent.getLayout();
                // getConstraints returns a copy, so reading its insets here leaves the layout's
                // stored constraints untouched.
                GridBagConstraints con = layout.getConstraints( this );
                allInsets.left   += con.insets.left;
                allInsets.right  += con.insets.right;
            }

        /* Get the container width and subtract the insets */
            Dimension dim = parent.getSize();
            int avail = dim.width - (allInsets.left + allInsets.right);


        /*
        Lock-in the computed available width as the wrap width.
        If no such width is available (ie, avail is <= 0) then
        lock the wrapping instead.
        */
            if ( avail > 0 )
            {
                setWrappingLocked( false );
                setWrapWidth( avail );
            }
            else
            {
                setWrappingLocked( true );
            }
        }
    }
}
