/*
 * Builds a wizard page with a bold title banner and an image above two side-by-side schema name
 * lists. addControls registers the page as its own validate listener, builds the banner only when
 * wiz is non-null, then has addDataControls fill ewtp and hands both containers to wizardLayout.
 * Both lists report selection changes to itemStateChanged, whose body is empty here, as is
 * wizardValidatePage. forceLayout and setFocus use the list fields, so they need addControls to
 * have run first.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;

public	class VtzSchemaWizardPage  extends VtzBaseWizardPage
			implements ItemListener, WizardValidateListener
{

	 protected LWLabel			leftAndRightlabel;
	 protected LWDataSourceList	leftSchemaNameListBox;
	 protected LWDataSourceList rightSchemaNameListBox;
	 protected LWLabel			compareLeftlabel;
	 protected LWLabel			compareRightlabel;
	 protected EwtContainer		leftPanel;
	 protected EwtContainer		rightPanel;
	 protected EwtContainer 	ewtp;
	 private String m_title;
	 
	 /**
	  * VtzSchemaWizardPage constructor
	  */

	  public VtzSchemaWizardPage(EwtContainer ewtc,
							String title,
							String description,
							VtzBaseWizard wizard) throws MalformedURLException
	  {
		super(ewtc, title, wizard) ;
	    // Kept so addControls can put the title into the banner label.
	    m_title = title;
	  }

	  /**
	   * addControls - adds the controls for the wizard
	   */

	  public void addControls()
	  {
		addWizardValidateListener(this);
		

		// Stays null when wiz is null, so wizardLayout then receives no banner.
		EwtContainer ewtpBanner = null;
		if(wiz != null)
		{
			// Setup the background image and banner
			Image image = loadPageImage();
			// Registers the image with the wizard's shared tracker before the canvas is built
			// around it.
			wiz.globalTracker.addImage(image, 1);
	
	        ImageCanvas ic = new ImageCanvas(image);
	
	        ewtpBanner = new EwtContainer();
	        ewtpBanner.setLayout(new BorderLayout());
	        MultiLineLabel mll = new MultiLineLabel(WordWrapper.getTextWrapper(), m_title);
	        mll.setAlignment(3);
	        mll.setFont(new Font("Times", Font.BOLD, 16));
	        ewtpBanner.add(mll, BorderLayout.NORTH);
	        ewtpBanner.add(ic); 
	      }

	      // addDataControls sets up and returns this same ewtp object, so it must be created
	      // before that call; the reassignment on the next line keeps the same container.
	      ewtp = new EwtContainer();
	      ewtp = addDataControls(); 

	      wizardLayout(ewtpBanner, ewtp); 
	  }



    /**
     * Subclasses can override this to show a different banner image.
     */
    protected Image loadPageImage(){
		return wiz.getImageBundle().getImage("1402");
	}

	/**
	 * addDataControls - adds control specific to the actual page
	 *					Schema name list boxes
	 **/

	public EwtContainer addDataControls()
	{
		// Set up the layout manager for the data page
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
		MultiLineLabel label = new MultiLineLabel(wiz.getMessageBundle().getMessage("7017", false));
		label.setAlignment(1);

        ewtp.setLayout(gbl);
        ewtp.setBorderPainter(new FixedBorderPainter(0,5,0,0));

		if(wiz != null){
			// 760 * 3 / 4 evaluates to 570, so the panel is sized 570 by 570.
			ewtp.setSize(760 * 3 / 4, 570);
		}
        gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
        // The instruction label spans both list columns in row 0.
        gbc.gridwidth = 2;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weighty = 1.0;
        gbc.weightx = 1.0;
        gbl.setConstraints(label, gbc);
        // GridBagLayout stores a copy of the constraints, so resetting gridwidth now leaves the
        // label spanning both columns while the panels below each take one column.
        gbc.gridwidth = 1;
        ewtp.add(label);


   		leftPanel = new EwtContainer();
   		leftPanel.setLayout(new GridLayout(1,1));
   		leftPanel.setBorderPainter(UIManager.createGroupBoxPainter(
   					wiz.getMessageBundle().getMessage("7018", false)));
  	    // Each list starts with no entries.
  	    leftSchemaNameListBox = new LWDataSourceList(new ArrayOneDDataSource(null));
		leftSchemaNameListBox.setBackground(Color.white);
		leftSchemaNameListBox.addItemListener(this);

		leftPanel.add(leftSchemaNameListBox);
		// Only the left list is accessibly labeled by the instruction text.
		AccessibleUtils.setLabeledBy(leftSchemaNameListBox,label);

        gbc.gridx = 0;
        gbc.gridy = 1;
        // A weight of 100 against the label row's 1 gives almost all extra height to the lists.
        gbc.weighty = 100.0;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.BOTH;
        gbl.setConstraints(leftPanel, gbc);
      	ewtp.add(leftPanel);

   		rightPanel = new EwtContainer();
   		rightPanel.setLayout(new GridLayout(1,1));
   		rightPanel.setBorderPainter(UIManager.createGroupBoxPainter(
   						wiz.getMessageBundle().getMessage("7019", false)));
	    rightSchemaNameListBox = new LWDataSourceList(new ArrayOneDDataSource(null));
    	rightSchemaNameListBox.setBackground(Color.white);
		rightSchemaNameListBox.addItemListener(this);
		rightPanel.add(rightSchemaNameListBox);

        // The right panel goes in column 1 of the same row, so the two lists share the width
        // equally.
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.weighty = 100.0;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.BOTH;
        gbl.setConstraints(rightPanel, gbc);
        ewtp.add(rightPanel);

		return ewtp;
  	}

	/** 
	 * forceLayout - calls validate on the list boxes.
	 **/
	public void forceLayout()
	{
		// Revalidates only the two lists, not the surrounding panels.
		leftSchemaNameListBox.validate();
		rightSchemaNameListBox.validate();
	}

	/** 
	 * setFocus - sets the focus to the "Left Schema Name" list box
	 **/
	public void setFocus()
   	{
		leftSchemaNameListBox.requestFocus();
	}

	public void itemStateChanged(ItemEvent ie){}


	public void wizardValidatePage(WizardEvent event){}
}
