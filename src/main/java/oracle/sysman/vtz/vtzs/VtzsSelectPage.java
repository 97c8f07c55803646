/*
 * Builds one wizard page that lists the objects found to differ between two sides and lets the
 * user pick which ones to synchronize. The constructor lays out the fixed header once. Each time
 * the page is selected, onSelection rebuilds the multi-column table from the wizard's m_states and
 * m_dbObjIds vectors, keeping each row's index into those vectors in a hidden column. Row
 * selection events decide whether the wizard can advance. On Next, wizardValidatePage reads the
 * selected rows back through that hidden index and splits them into ids and dir_ids. It then
 * resolves the source service, session or baseline and the destination credentials, which other
 * code reads through the getters.
 */
package oracle.sysman.vtz.vtzs;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.vtzc.VtzcStateCellPainter;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Serves as its own wizard validation listener and as the row-select listener of the table it
 * creates, and is the image observer passed when the row icon is measured.
 */
public class VtzsSelectPage extends VtzBaseWizardPage implements WizardValidateListener, GridRowSelectListener, java.awt.image.ImageObserver
{

	/**
	 * Pixel width and height given to every image canvas and to the three containers in the header
	 * picture row.
	 */
	private static final int width = 130;
	private static final int height = 130;
	private EwtContainer info = new EwtContainer();
	private EMMultiColumnWidget mcw = null;
	/**
	 * Side the page works from, fixed by the constructor. It picks the direction arrow, which
	 * state goes to dir_ids, whether schema mapping is applied, and which side supplies the
	 * source.
	 */
	boolean left = false;
	private boolean mapLeftToRight = true;
	/**
	 * Side used by the last table build; onSelection compares it with left to decide whether the
	 * table must be rebuilt.
	 */
	boolean prevLeft = false;
	/**
	 * Stays true until the first onSelection call gets past its early return, so the table is
	 * always built on first display.
	 */
	boolean first = true;
	/**
	 * Copies of ids and dir_ids from the last validation pass that got past the change checks;
	 * while they are null, those checks are skipped.
	 */
	private java.util.Vector old_ids = null;
	private java.util.Vector ids = null;
	private java.util.Vector old_dir_ids = null;
	private java.util.Vector dir_ids = null;
	private VdbIDLSession sourceSession = null;
	private String sourceSvc = null;
	private String destSvc = null;
	private VxxTargetCredentials destCred = null;
	private String baseline = null;
	private String m_baselineOwner = "";
	private boolean last_direction;
	/**
	 * Set when a validation pass cancels the Next step; while it is true, the next pass treats the
	 * selection as changed and redoes all the work.
	 */
	private boolean m_processingFailed = false;


    //Begin_GUI_Stuff
	EwtContainer leftSource = new EwtContainer();
	EwtContainer rightSource = new EwtContainer();
	EwtContainer direction = new EwtContainer();
	ImageCanvas leftImage;
	ImageCanvas rightImage;
	ImageCanvas leftSchemaImage;
	ImageCanvas leftBaselineImage;
	ImageCanvas leftDatabaseImage;
	ImageCanvas rightSchemaImage;
	ImageCanvas rightBaselineImage;
	ImageCanvas rightDatabaseImage;
    //End_GUI_Stuff



    public VtzsSelectPage(EwtContainer cont, String label, VtzsSyncWizard myWiz, boolean lside)
    {
    	super(cont,label,myWiz);
    	left = lside;
    	// Only the fixed header is built here; the table inside info is filled in later by
    	// onSelection.
    	buildMainPanel();
    }

    public void onSelection() throws VtzException
    {
    	super.onSelection();
    	if(wiz != null)
    	{
    		wiz.setTitle(wiz.getMessageBundle().getMessage("5001",false) +
    					  wiz.getMessageBundle().getMessage("0007",false) +
    					  wiz.getMessageBundle().getMessage("5009",false) +
    					  wiz.getMessageBundle().getMessage("0006",false) +
    					  (3) +
    					  wiz.getMessageBundle().getMessage("0008",false) +
    					  7);
    	}

		// Leaves mapLeftToRight equal to left.
		if(left!=mapLeftToRight) mapLeftToRight = !mapLeftToRight;
		// The table is rebuilt only on the first call or after left has changed since the last
		// build; otherwise the existing table and its selection stay in place.
		if(!first && prevLeft==left)
		{
			((VtzsSyncWizard)wiz).previousPage = 2;
			return;
		}

		// Next stays disabled until a row select or deselect event calls enableDisableNext.
		setCanAdvance(false);
		//add the appropriate image
		first = false;
		direction.removeAll();
		// The arrow shown between the two side pictures follows left: rightImage when true,
		// leftImage when false.
		if(left)
		{
			direction.add(rightImage);
		}
		else
		{
			direction.add(leftImage);
		}

		//Change the images in source/destination spectacles
		leftSource.removeAll();
		if(((VtzsSyncWizard)wiz).m_baseline1)
		{
			leftSource.add(leftBaselineImage);
		}
		else
		{
			// Reference comparison: when both sides use the very same session object, the schema
			// picture is shown instead of the database one.
			if(((VtzsSyncWizard)wiz).m_session1 == ((VtzsSyncWizard)wiz).m_session2)
			{
				leftSource.add(leftSchemaImage);
			}
			else
			{
				leftSource.add(leftDatabaseImage);
			}
		}
		rightSource.removeAll();
		if(((VtzsSyncWizard)wiz).m_baseline2)
		{
			rightSource.add(rightBaselineImage);
		}
		else
		{
			if(((VtzsSyncWizard)wiz).m_session1 == ((VtzsSyncWizard)wiz).m_session2)
			{
				rightSource.add(rightSchemaImage);
			}
			else
			{
				rightSource.add(rightDatabaseImage);
			}
		}

	  	// Five column headings; the fifth belongs to the index column that is hidden further down.
	  	String[] colNames = new String[]
	  	{wiz.getMessageBundle().getMessage("5012",false),
	  	 wiz.getMessageBundle().getMessage("5013",false),
	  	 wiz.getMessageBundle().getMessage("5014",false),
	  	 wiz.getMessageBundle().getMessage("5015",false),
	  	 wiz.getMessageBundle().getMessage("5018",false)
	  	};

	  	String[][] colToolTips = new String[][]
	  	                              {
	  								{wiz.getMessageBundle().getMessage("5016",false),
	  								 wiz.getMessageBundle().getMessage("5017",false),
	  								 wiz.getMessageBundle().getMessage("5018",false),
	  								 wiz.getMessageBundle().getMessage("5018",false),
	  								 wiz.getMessageBundle().getMessage("5019",false),
	  								}
	  	                              };

	  	// This first pass only counts rows so that data can be sized. A state outside 3, 4 and 5
	  	// adds no row, and neither does an object of type 25.
	  	int numOfRows = 0;
	  	for(int ii=0; ii<((VtzsSyncWizard)wiz).m_states.size(); ii++)
	  	{
	  		switch(((Integer)((VtzsSyncWizard)wiz).m_states.elementAt(ii)).intValue())
	  		{
	  		case 3:
	  		case 4:
	  		case 5:
	  			if(((VbzuDBObjectId)((VtzsSyncWizard)wiz).m_dbObjIds.elementAt(ii)).getType() != 25)
	  				numOfRows++; break;
	  		default: break;
		  }
	  	}


	  	// Columns: state, type name, schema, object name, and the row's position in m_states and
	  	// m_dbObjIds as text.
	  	String[][] data = new String[numOfRows][5];

	  	int posTab = 0;
	  	for(int ii=0; ii<((VtzsSyncWizard)wiz).m_states.size(); ii++)
	  	{
	  		switch(((Integer)((VtzsSyncWizard)wiz).m_states.elementAt(ii)).intValue())
	  		{
	  		// State 3 rows show the schema through fullFromLeftName, and state 4 rows through
	  		// fullFromRightName.
	  		case 3:
	  			VbzuDBObjectId vdoi = (VbzuDBObjectId)((VtzsSyncWizard)wiz).m_dbObjIds.elementAt(ii);
				if(vdoi.getType() != 25)
				{
					data[posTab][0] = ((Integer)((VtzsSyncWizard)wiz).m_states.elementAt(ii)).toString();
					data[posTab][1] = VxxTypeConstants.typeIndextoName(vdoi.getType());
					data[posTab][2] = ((VtzsSyncWizard)wiz).m_schemaMap.fullFromLeftName(vdoi.getSchema());
					data[posTab][3] = vdoi.getName();
					// wizardValidatePage parses this index to find the object again after rows are
					// selected; for example, a row built from position 7 holds "7" even when
					// earlier positions were skipped.
					data[posTab][4] = Integer.toString(ii);
					posTab++;
				}
	  			break;

	  		case 4:
	  			vdoi = (VbzuDBObjectId)((VtzsSyncWizard)wiz).m_dbObjIds.elementAt(ii);
				if(vdoi.getType() != 25)
				{
					data[posTab][0] = ((Integer)((VtzsSyncWizard)wiz).m_states.elementAt(ii)).toString();
					data[posTab][1] = VxxTypeConstants.typeIndextoName(vdoi.getType());
					data[posTab][2] = ((VtzsSyncWizard)wiz).m_schemaMap.fullFromRightName(vdoi.getSchema());
					data[posTab][3] = vdoi.getName();
					data[posTab][4] = Integer.toString(ii);
					posTab++;
				}
	  			break;

	  		// State 5 rows are filled the same way on either side, with the schema shown through
	  		// fullFromLeftName.
	  		case 5:
	  			if(left)
	  			{
					vdoi = (VbzuDBObjectId)((VtzsSyncWizard)wiz).m_dbObjIds.elementAt(ii);
					if(vdoi.getType() != 25)
					{
						data[posTab][0] = ((Integer)((VtzsSyncWizard)wiz).m_states.elementAt(ii)).toString();
						data[posTab][1] = VxxTypeConstants.typeIndextoName(vdoi.getType());
						data[posTab][2] = ((VtzsSyncWizard)wiz).m_schemaMap.fullFromLeftName(vdoi.getSchema());
						data[posTab][3] = vdoi.getName();
						data[posTab][4] = Integer.toString(ii);
						posTab++;
					}
	  			}
	  			else
	  			{
					vdoi = (VbzuDBObjectId)((VtzsSyncWizard)wiz).m_dbObjIds.elementAt(ii);
					if(vdoi.getType() != 25)
					{
						data[posTab][0] = ((Integer)((VtzsSyncWizard)wiz).m_states.elementAt(ii)).toString();
						data[posTab][1] = VxxTypeConstants.typeIndextoName(vdoi.getType());
						data[posTab][2] = ((VtzsSyncWizard)wiz).m_schemaMap.fullFromLeftName(vdoi.getSchema());
						data[posTab][3] = vdoi.getName();
						data[posTab][4] = Integer.toString(ii);
						posTab++;
					}
	  			}
	  			break;
	  		default: break;
	  		} // switch(((Integer)((VtzsSyncWizard)wiz).m_states.elementAt(ii)).intValue())
	  	}   // for(int ii=0; ii<((VtzsSyncWizard)wiz).m_states.size(); ii++)


	  	EMDataSource dataSrc = new EMDataSource( colNames, data);

	  	mcw = new EMMultiColumnWidget( dataSrc, myPanel);

	  	(mcw.getTable()).setColumnVisible(4, false);

	  	Font f = new Font("sansserif",Font.PLAIN, 11);
	  	mcw.setFont(f);
	  	(mcw.getTable()).setDefaultColumnWidth(81);
	  	(mcw.getTable()).getGrid().setColumnCellPainter(0, new VtzcStateCellPainter(wiz));
		(mcw.getTable()).getGrid().setGridSelection(new MultipleRowSelection());
	  	(mcw.getTable()).getGrid().addRowSelectListener(this);
	  	(mcw.getTable()).getGrid().setToolTipValue((ToolTipClient)null);
	  	mcw.getTable().setColumnWidth(0, 60);
	  	mcw.getTable().setColumnWidth(1, 100);
	  	mcw.getTable().setColumnWidth(2, 185);
	  	mcw.getTable().setColumnWidth(3, 185);

        // Row height is an icon's height plus 6 pixels; for example, a 16 pixel icon gives rows of
        // 22. If the image size is not known yet, AWT reports -1, and the rows become 5 pixels
        // high.
        int rowHgt = new ImageBundle("Vtzc").getImage("1018").getHeight(this);

        mcw.getTable().getGrid().setDefaultRowHeight(rowHgt + 6);
	  	// The table from any earlier build is removed first, so info holds exactly one table.
	  	info.removeAll();
	  	info.setLayout(new GridLayout(1,1));
	  	info.add(mcw);
		info.validate();
		// Records the side this table was built for, which the early-return check at the top
		// relies on.
		prevLeft = left;
		((VtzsSyncWizard)wiz).previousPage = 2;
    }


	/**
	 * Build the panel for this page
	*/
	private void buildMainPanel()
	{
		// Hooks this page's own wizardValidatePage into the wizard's validation of the Next and
		// Finish steps.
		addWizardValidateListener(this);
		info.setLayout(new GridLayout(1,1));

		//Begin_GUI_Stuff
		TextWrapper w = WordWrapper.getTextWrapper();
		MultiLineLabel topLabel = new MultiLineLabel(w, wiz.getMessageBundle().getMessage("5010",false));
		topLabel.setFont(wiz.theFont);
		topLabel.setAlignment(1);

		java.awt.Image fillerIcon = wiz.getImageBundle().getImage("1303");
		// Each image is added to the wizard's shared tracker under id 1, so it can be waited on
		// together with the others.
		wiz.globalTracker.addImage(fillerIcon, 1);
		ImageCanvas fillerCanvas = new ImageCanvas(fillerIcon);

		java.awt.Image leftImg = wiz.getImageBundle().getImage("1308");
		wiz.globalTracker.addImage(leftImg, 1);
		leftImage = new ImageCanvas(leftImg);
		leftImage.setBounds(0,0,width,height);

		java.awt.Image rightImg = wiz.getImageBundle().getImage("1309");
		wiz.globalTracker.addImage(rightImg, 1);
		rightImage = new ImageCanvas(rightImg);
		rightImage.setBounds(0,0,width,height);

		java.awt.Image leftSchemaImg = wiz.getImageBundle().getImage("1305");
		wiz.globalTracker.addImage(leftSchemaImg, 1);
		leftSchemaImage = new ImageCanvas(leftSchemaImg);
		leftSchemaImage.setBounds(0,0,width,height);
		// Left and right canvases share one Image but are separate components, because an AWT
		// component can sit in only one container at a time.
		rightSchemaImage = new ImageCanvas(leftSchemaImg);
		rightSchemaImage.setBounds(0,0,width,height);

		java.awt.Image leftBaselineImg = wiz.getImageBundle().getImage("1306");
		wiz.globalTracker.addImage(leftBaselineImg, 1);
		leftBaselineImage = new ImageCanvas(leftBaselineImg);
		leftBaselineImage.setBounds(0,0,width,height);
		rightBaselineImage = new ImageCanvas(leftBaselineImg);
		rightBaselineImage.setBounds(0,0,width,height);

		java.awt.Image leftDatabaseImg = wiz.getImageBundle().getImage("1307");
		wiz.globalTracker.addImage(leftDatabaseImg, 1);
		leftDatabaseImage = new ImageCanvas(leftDatabaseImg);
		leftDatabaseImage.setBounds(0,0,width,height);
		rightDatabaseImage = new ImageCanvas(leftDatabaseImg);
		rightDatabaseImage.setBounds(0,0,width,height);

		EwtContainer panel = new EwtContainer();
		panel.setLayout(new GridLayout(1,1));

		EwtContainer fill = new EwtContainer();
		fill.setLayout(new BorderLayout(5,0));
		fill.add(topLabel, BorderLayout.NORTH);
		fill.add(fillerCanvas, BorderLayout.CENTER);

		leftSource.setLayout(new BorderLayout());
		leftSource.setSize(width,height);
		// The database pictures and the right arrow are placeholders until onSelection swaps in
		// the pictures for the current choice.
		leftSource.add(leftDatabaseImage);

		direction.setLayout(new BorderLayout());
		direction.setSize(width,height);
		direction.add(rightImage);

		rightSource.setLayout(new BorderLayout());
		rightSource.setSize(width,height);
		rightSource.add(rightDatabaseImage);

		EwtContainer cont = new EwtContainer();
		cont.setLayout(new GridLayout(1,3));
		cont.add(leftSource);
		cont.add(direction);
		cont.add(rightSource);

		// This local label named left hides the boolean field left for the rest of this method.
		MultiLineLabel left = new MultiLineLabel(
		    WordWrapper.getTextWrapper(), ((VtzsSyncWizard)wiz).getLeftName());
		left.setFont(wiz.theFont);
		left.setAlignment(1);

		MultiLineLabel right = new MultiLineLabel(WordWrapper.getTextWrapper(), ((VtzsSyncWizard)wiz).getRightName());
		right.setFont(wiz.theFont);
		right.setAlignment(1);

		EwtContainer cont2 = new EwtContainer();
		cont2.setLayout(new GridLayout(1,3));
		cont2.add(left);
		// The empty middle cell keeps each side's name under its picture in the three-cell row
		// above.
		cont2.add(new EwtContainer());
		cont2.add(right);

		w = WordWrapper.getTextWrapper();
		MultiLineLabel title1 = new MultiLineLabel(w,wiz.getMessageBundle().getMessage("5011",false));
		title1.setAlignment(1);

		EwtContainer header = new EwtContainer();
		header.setLayout(new BorderLayout(10,10));
		header.add(title1, BorderLayout.NORTH);
		header.add(cont, BorderLayout.CENTER);
		header.add(cont2, BorderLayout.SOUTH);
		EwtContainer headerwrap = new EwtContainer();
		headerwrap.setLayout(new BorderLayout(10,10));
		headerwrap.add(header, BorderLayout.NORTH);
		// info starts empty and takes the space below the header until onSelection puts the table
		// in it.
		headerwrap.add(info, BorderLayout.CENTER);
		wizardLayout(fill, headerwrap);
		//End_GUI_Stuff
	}

	/**
	 *
	 * wizardValidatePage: A user has pressed Next/finish and we are
	 * being passed a wizard event which we can then cancel as
	 * necessary to prevent moving on.
	 */
	public void wizardValidatePage(oracle.ewt.wizard.WizardEvent e)
	{
	   	//Process all selected objects

		int[] rows = mcw.getTable().getGrid().getGridSelection().getSelectedRows();
		// Each selected row leads back to its object through the index held in hidden column 4.
		DataSource ds = mcw.getDataSource();
		ids = new java.util.Vector();
		dir_ids = new java.util.Vector();
		for(int ii=0; ii < rows.length; ii++)
		{
			int indx = Integer.parseInt((String)ds.getData(4, rows[ii]));
			// The unmapped id is used, and its schema is then changed in place when the right side
			// is chosen.
			VbzuDBObjectId id = ((VbzuDBObjectId)((VtzsSyncWizard)wiz).m_dbObjIds.elementAt(indx)).getUnmappedObjId();
			int state = ((Integer)((VtzsSyncWizard)wiz).m_states.elementAt(indx)).intValue();

			if(!left && (state == 5 || state == 3 || state == 4))
			{
				//Apply the mapping rules
				id.setSchema(((VtzsSyncWizard)wiz).m_schemaMap.applyMap(id.getSchema()));
			}

			// Rows are split by state and side: with left true, state 4 goes to dir_ids; with left
			// false, state 3 does; everything else goes to ids. For example, with left true and
			// selected states 3, 4 and 5, only the state 4 object lands in dir_ids.
			if( (left && state==4) || (!left && state==3) )
			{
				dir_ids.addElement(id);
			}
			else
			{
				ids.addElement(id);
			}
		}

		// The direction chosen on the page at index 1 of the wizard.
		boolean dirFlag = ((VtzsDirectionPage)wiz.getPage(1)).getSelectedDirection();
		boolean flag = false;
		boolean checkDir;

		// checkIfListsEqual returns true when the lists differ, so flag is true when anything
		// changed, and a new direction or a failed earlier pass also forces it true. With ids
		// unchanged, the page at index 3 is hidden and the method returns, keeping the earlier
		// source and destination values.
		if(old_ids != null)
		{
			if((dirFlag == last_direction) && (m_processingFailed == false))
			{
				flag = checkIfListsEqual(ids, old_ids);
			}
			else
			{
				flag = true;
			}

			if(!flag)
			{
				((VtzBaseWizardPage)wiz.pages.elementAt(3)).setVisible(false);
				return;
			} // if (!flag)
			else
			{
				((VtzBaseWizardPage)wiz.pages.elementAt(3)).setVisible(true);
			}
		}  // if (old_ids != null)

		// dir_ids are checked the same way, but a change already found in ids also lets validation
		// continue.
		if(old_dir_ids != null)
		{
			if( (dirFlag == last_direction) && (m_processingFailed == false) )
			{
				if( checkIfListsEqual(dir_ids, old_dir_ids) || flag )
				{
					checkDir = true;
				}
				else
				{
					checkDir = false;
				}
			}
			else
			{
				checkDir = true;
			}

			if(!checkDir)
			{
				((VtzBaseWizardPage)wiz.pages.elementAt(3)).setVisible(false);
				return;
			} // if (!checkDir)
			else
			{
				((VtzBaseWizardPage)wiz.pages.elementAt(3)).setVisible(true);
			}
		}  // if (old_dir_ids != null)


		// Direction is stored only after the change checks pass, so a pass that returned early
		// leaves the stored direction as it was.
		last_direction = dirFlag;
		//Get the "sourceSession" of the service that was chosen
		//with respect to the direction.
		if(((VtzsSyncWizard)wiz).getVbozPlan() != null)
		{
			((VtzsSyncWizard)wiz).cleanUp();
		}


		// Snapshots are built from new objects carrying type, schema and name, so later changes to
		// the ids elements do not alter what the next pass compares against.
		old_ids = new java.util.Vector();
		for(int oo=0; oo<ids.size(); oo++)
		{
			VbzuDBObjectId objId = (VbzuDBObjectId)ids.elementAt(oo);
			VbzuDBObjectId nid = new VbzuDBObjectId(objId.getType(), objId.getSchema(), objId.getName());
			old_ids.addElement(nid);
		}


		old_dir_ids = new java.util.Vector();
		for(int oo=0; oo<dir_ids.size(); oo++)
		{
			VbzuDBObjectId objId = (VbzuDBObjectId)dir_ids.elementAt(oo);
			VbzuDBObjectId nid = new VbzuDBObjectId(objId.getType(), objId.getSchema(), objId.getName());
			old_dir_ids.addElement(nid);
		}

		// Baseline stays null unless the chosen side's source is a baseline, and that null selects
		// the service branch below.
		baseline = null;  //clear any previous baseline setting
		if(left)
		{
			if(((VtzsSyncWizard)wiz).m_baseline1)
			{
				baseline = ((VtzsSyncWizard)wiz).m_name1;
				m_baselineOwner = ((VtzsSyncWizard)wiz).getLeftOwner();
			}
		}
		else
		{
			if(((VtzsSyncWizard)wiz).m_baseline2)
			{
				baseline = ((VtzsSyncWizard)wiz).m_name2;
				m_baselineOwner = ((VtzsSyncWizard)wiz).getRightOwner();
			}
		}

		// With left true, the left side is the source and the right service is the destination;
		// with left false, the roles are reversed.
		int plan_id = -1;
		if(left)
		{
			String baselineOwner = "";
			if(baseline != null)
			{
				// If the baseline lookup fails for any reason, exitApp is called with the 0026
				// message plus the error text, the pass is marked failed, and the Next step is
				// cancelled.
				try
				{
					plan_id = getBaselineId(((VtzsSyncWizard)wiz).getLeftOwner(), baseline);
				}
				catch(VdbSQLException se)
				{
					VtzApp temp = wiz.getVtzApp();
					temp.exitApp(2, true, wiz.getMessageBundle().getMessage("0026",false) + se.reason);
					m_processingFailed = true;
					((oracle.ewt.event.Cancelable)e).cancel();
					return;
				}
				catch(VdbLostConnectionException le)
				{
					VtzApp temp = wiz.getVtzApp();
					temp.exitApp(2, true, wiz.getMessageBundle().getMessage("0026",false) + le.reason);
					m_processingFailed = true;
					((oracle.ewt.event.Cancelable)e).cancel();
					return;
				}
				catch(Exception ex)
				{
					VtzApp temp = wiz.getVtzApp();
					temp.exitApp(2, true, wiz.getMessageBundle().getMessage("0026",false) + ex.getMessage());
					m_processingFailed = true;
					((oracle.ewt.event.Cancelable)e).cancel();
					return;
				}

				// The baseline's source service is resolved from its plan id through the
				// repository session and server.
				sourceSvc = wiz.getBaselineSourceService(plan_id, ((VtzsSyncWizard)wiz).m_repSession, ((VtzsSyncWizard)wiz).m_vboServer);
				destSvc = ((VtzsSyncWizard)wiz).getRightSource();
				VtzApp temp = wiz.getVtzApp();
				destCred = VtzApp.getServiceCredentials(destSvc);
			}
			else
			{
				sourceSvc = ((VtzsSyncWizard)wiz).getLeftSource();
				sourceSession = wiz.getVtzApp().getServiceSession(sourceSvc);

				// With no session for the service, the Next step is cancelled without a message,
				// and the failure flag forces a full redo on the next pass.
				if(sourceSession == null)
				{
					m_processingFailed = true;
					((oracle.ewt.event.Cancelable)e).cancel();
					return;
				}

				destSvc = ((VtzsSyncWizard)wiz).getRightSource();
				VtzApp temp = wiz.getVtzApp();
				destCred = VtzApp.getServiceCredentials(destSvc);
			}
		}
		else  // if(left)
		{
			String baselineOwner = "";
			if(baseline != null)
			{
				try
				{
					plan_id = getBaselineId(((VtzsSyncWizard)wiz).getRightOwner(), baseline);
				}
				catch(VdbSQLException se)
				{
					VtzApp temp = wiz.getVtzApp();
					temp.exitApp(2, true, wiz.getMessageBundle().getMessage("0026",false) + se.reason);
					m_processingFailed = true;
					((oracle.ewt.event.Cancelable)e).cancel();
					return;
				}
				catch(VdbLostConnectionException le)
				{
					VtzApp temp = wiz.getVtzApp();
					temp.exitApp(2, true, wiz.getMessageBundle().getMessage("0026",false) + le.reason);
					m_processingFailed = true;
					((oracle.ewt.event.Cancelable)e).cancel();
					return;
				}
				catch(Exception ex)
				{
					VtzApp temp = wiz.getVtzApp();
					temp.exitApp(2, true, wiz.getMessageBundle().getMessage("0026",false) + ex.getMessage());
					m_processingFailed = true;
					((oracle.ewt.event.Cancelable)e).cancel();
					return;
				}

				sourceSvc = wiz.getBaselineSourceService(plan_id, ((VtzsSyncWizard)wiz).m_repSession, ((VtzsSyncWizard)wiz).m_vboServer);
				destSvc = ((VtzsSyncWizard)wiz).getLeftSource();
				VtzApp temp = wiz.getVtzApp();
				destCred = VtzApp.getServiceCredentials(destSvc);
			}
			else
			{
				sourceSvc = ((VtzsSyncWizard)wiz).getRightSource();
				sourceSession = wiz.getVtzApp().getServiceSession(sourceSvc);

				if(sourceSession == null)
				{
					m_processingFailed = true;
					((oracle.ewt.event.Cancelable)e).cancel();
					return;
				}
				destSvc = ((VtzsSyncWizard)wiz).getLeftSource();
				VtzApp temp = wiz.getVtzApp();
				destCred = VtzApp.getServiceCredentials(destSvc);
			}
		} // if(left)

		// Reached only when every step succeeded, so the next pass may again return early for an
		// unchanged selection.
		m_processingFailed = false;

	}


	/**
	 * Select and deselect events both re-evaluate Next from the grid's current selection; the
	 * selecting and deselecting hooks do nothing.
	 */
	public void rowDeselected(GridEvent e)
	{
		enableDisableNext(mcw.getTable().getGrid().getGridSelection().getSelectedRows());
	}

	/**
	 * Only a null array disables Next; any non-null array, empty included, enables it.
	 */
	public void enableDisableNext(int[] arr)
	{
		if (arr == null)
			setCanAdvance(false);
		else
			setCanAdvance(true);
	}

	public void rowDeselecting(GridEvent e)
	{

	}

	public void rowSelected(GridEvent e)
	{
		enableDisableNext(mcw.getTable().getGrid().getGridSelection().getSelectedRows());
	}

	public void rowSelecting(GridEvent e)
	{

	}

	public void onShow()
	{
		// Points the wizard's help at this page's topic each time the page is shown.
		getParent().setHelpBook("master");
		getParent().setHelpTopic("vtzSelect_Objects_page_Synchronization");
	}

	/**
	 * Returns true when the lists differ, not when they match. Items are compared position by
	 * position, so the same objects in another order count as different. Schema types must match
	 * on type, schema and name; for other types the schema is ignored, so equal type and name with
	 * schemas A and B compare equal.
	 */
	public boolean checkIfListsEqual(java.util.Vector newList, java.util.Vector oldList)
	{
		if(newList.size() != oldList.size())
		{
			return true;
		}
		else
		{
			for(int oo=0; oo<newList.size(); oo++)
			{
				VbzuDBObjectId newId = (VbzuDBObjectId)newList.elementAt(oo);
				VbzuDBObjectId oldId = (VbzuDBObjectId)oldList.elementAt(oo);
				if(VxxTypeConstants.isSchemaType(newId.getType()))
				{
					if( (newId.getType() != oldId.getType()) ||
						(!newId.getSchema().equals(oldId.getSchema())) ||
						(!newId.getName().equals(oldId.getName())) )
					{
						return true;
					}
				}
				else
				{
					if( (newId.getType() != oldId.getType()) ||
						(!newId.getName().equals(oldId.getName())) )
					{
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * These getters return what the last validation pass stored, or null before any pass.
	 * sourceSession is set only on the non-baseline path, so after a baseline pass it keeps
	 * whatever an earlier pass left.
	 */
	public VdbIDLSession getSourceSession()
	{
		return sourceSession;
	}


	public String getSourceSvc()
	{
		return sourceSvc;
	}


	public VxxTargetCredentials getDestCreds()
	{
		return destCred;
	}

	public String getBaseline()
	{
		return baseline;
	}


	/**
	 * Starts as the empty string and is not cleared when no baseline is chosen, so it can still
	 * hold an earlier pass's owner.
	 */
	public String getBaselineOwner()
	{
		return m_baselineOwner;
	}

	public java.util.Vector getIds()
	{
		return ids;
	}

	public java.util.Vector getDirIds()
	{
		return dir_ids;
	}

	public boolean getLeftFlag()
	{
		// Set once by the constructor, unlike the other getters' values.
		return left;
	}

	public boolean imageUpdate(java.awt.Image img, int infoflags, int x, int y, int w, int h)
	{
		// Returning false tells AWT that this observer wants no further updates about the image.
		return false;
	}


	/**
	 * Creates a baseline object with repository credentials and asks it for the plan id matching
	 * the owner and name. The object is released in the finally block, so cleanUp runs even when
	 * the lookup throws.
	 */
	private int getBaselineId(String owner, String baselineName)
		throws VdbSQLException, VdbLostConnectionException, Exception
	{
		// Look up the plan id of the baseline with the given owner and name

		int planID = -1;
		VbozBaseline plan = null;

		plan = VbozBaselineHelper.narrow(
					VtzApp.getVboDBServer().getObjectForCreate(
							"oracle.sysman.vbo.vboz.VbozBaseline",
							VtzApp.getRepositoryCredentials()));

		try
		{
			planID = plan.getPlanIdGivenOwnerandName(owner, baselineName);
		}
		finally
		{
			//release the baseline object
			plan.cleanUp();
		}

		return planID;

	}

	public String getDestService()
	{
		// Destination service chosen by the last validation pass that reached the source lookup.
		return destSvc;
	}

}
