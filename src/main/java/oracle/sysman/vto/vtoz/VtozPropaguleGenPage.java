package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozPropagule;
import oracle.sysman.vbo.vboz.VbozPropaguleHelper;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class provides the general info tab in
 * the different propagule property sheets
 */
public abstract class VtozPropaguleGenPage extends VtoDBPropertyPage
{

    /**
     * Shares the Vtoz bundle with VtozPropertySheet, so the message keys used here resolve against
     * the same resources.
     */
    private static MessageBundle    m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

    /**
     * Holds the propagule type icon. initializePage puts the database object type icon in its east
     * slot.
     */
    private EwtContainer			m_iconsPanel;
    
    /**
     * The image for the database object type
     */
    private ImageCanvas				m_typeImage = null;

    /**
     * The label for the propagule name
     */
    private LWLabel					m_propNameLabel;

    /**
     * The text field for the propagule name
     */
    private LWTextField				m_propName;

    /**
     * The label for the propagule's schema
     */
    private LWLabel					m_propSchemaLabel;
    
    /**
     * The text field for the propagule's schema
     */
    private LWTextField				m_propSchema;

    /**
     * The propagule we're working with
     */
    private VbozPropagule			m_obj;
    
    /**
     * The database object's type
     */
    private int						m_dbObjType;

    /**
     * The previous database object type - initial value to ensure difference
     */
    private int						m_prevDbObjType = -1;

    /**
     * VtozPropaguleGenPage constructor
     */
    public VtozPropaguleGenPage(VbozPropagule vtoz, String title)
    {
        super(title);
        // m_obj is set here, before any page callback can call getObject.
        setObject(vtoz);
    }

    /**
     * Sets the object the property page represents.
     */
    public void setObject(VboObject vtoObj)
    {
        m_obj = VbozPropaguleHelper.narrow(vtoObj);
    }

    /**
     * Returns the VboObject represented by the property page.
     */
    protected VboObject getObject()
    {
        return m_obj;
    }

	/**
	 * Builds the page layout and adds a filler container
	 * that takes up the remaining vertical space.
	 */
    protected void onCreatePage()
    {
        GridBagLayout		panelLayout = new GridBagLayout();
        setLayout(panelLayout);
        GridBagConstraints	constraints = new GridBagConstraints();
        // The overload leaves fields of the shared constraints object changed. Every field the
        // filler needs is set again below.
        onCreatePage(panelLayout, constraints);
        EwtContainer e = new EwtContainer();
        constraints.gridx = 0;
        constraints.gridy = GridBagConstraints.RELATIVE;
        constraints.weighty = 100;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.BOTH;
        panelLayout.setConstraints(e, constraints);
		add(e);
    }

	/**
	 * Creates the icon, name and schema controls of the page.
	 */
    protected void onCreatePage(GridBagLayout panelLayout, GridBagConstraints constraints)
    {
    	getObject().isCreating(); 
        EwtContainer rowPanel, outerPanel, middlePanel;
        // The page itself uses BorderLayout. panelLayout is used only by the inner panels.
        setLayout(new BorderLayout());
        setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));
		// The name label starts empty. initializePage fills it once the object and its type are
		// known.
		m_propNameLabel = new LWLabel("", 1);
		m_propName = new LWTextField();
        m_propSchemaLabel = new LWLabel(m_vtozMsgBundle.getMessage("500", false), 1);
        m_propSchema = new LWTextField();
        m_propNameLabel.setLabelFor(m_propName);				
        m_propSchemaLabel.setLabelFor(m_propSchema);				
        // GridBagLayout.setConstraints stores a copy, so changing constraints after registering a
        // component does not affect that component.
        constraints.insets = new Insets(1, 1, 1, 1);
        constraints.anchor = GridBagConstraints.NORTHWEST;
        middlePanel = new EwtContainer();
        middlePanel.setLayout(panelLayout);
        add(middlePanel, BorderLayout.NORTH);

		m_iconsPanel = new EwtContainer();
		m_iconsPanel.setLayout(new BorderLayout());
        ImageCanvas ic = new ImageCanvas(
                                VTATreeNode.getTypeIcon(getPropaguleTypeId()));
        constraints.fill = GridBagConstraints.BOTH;
        panelLayout.setConstraints(ic, constraints);
        // Only the icon gets fill BOTH. It is reset so later components do not inherit it.
        constraints.fill = GridBagConstraints.NONE;
        m_iconsPanel.add(ic);
        middlePanel.add(m_iconsPanel);

        rowPanel = new EwtContainer();
        rowPanel.setLayout(panelLayout);
        panelLayout.setConstraints(rowPanel, constraints);
		middlePanel.add(rowPanel);
        // REMAINDER ends the row, so the name and schema labels stack vertically in rowPanel.
        // gridwidth goes back to 1 after each registration.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.ipady = 7;
        panelLayout.setConstraints(m_propNameLabel, constraints);
        constraints.gridwidth = 1;
        rowPanel.add(m_propNameLabel);

        constraints.gridwidth = GridBagConstraints.REMAINDER;
        panelLayout.setConstraints(m_propSchemaLabel, constraints);
        constraints.gridwidth = 1;
        rowPanel.add(m_propSchemaLabel);
        
        // The 7 pixels of vertical padding apply only to the two labels.
        constraints.ipadx = 0;
        constraints.ipady = 0;
        outerPanel = new EwtContainer();
        outerPanel.setLayout(panelLayout);
        // outerPanel takes the spare width beside the label column.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1;
        panelLayout.setConstraints(outerPanel, constraints);
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0;

		middlePanel.add(outerPanel);
        // The text fields stretch across their panel and each ends its own row.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        panelLayout.setConstraints(m_propName, constraints);
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0;
        constraints.gridwidth = 1;
        outerPanel.add(m_propName);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        panelLayout.setConstraints(m_propSchema, constraints);
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0;
        constraints.gridwidth = 1;
        outerPanel.add(m_propSchema);
    }

    /*
     * initializePage() - called by the infrastructure just prior
     * to displaying the page.
     */
    protected void initializePage() throws VtoException
    {
    	try
    	{
			VbozPropagule vtoz = (VbozPropagule)getObject();
	    	// Read before init. The name and schema fields are editable only while the object is
	    	// being created.
	    	boolean isCreating = vtoz.isCreating();   	
    		// Either init exception is handled below by clearing the page.
    		vtoz.init(1);

					m_dbObjType = vtoz.getDbObjTypeId();
        	Object params[] = new Object[2];
			params[0] = getPropaguleTypeName();
			params[1] = vtoz.getDbObjTypeName();
			m_propNameLabel.setText(m_vtozMsgBundle.getMessage("501", false, params));
					m_propName.setText(vtoz.getDbObjName());
			m_propName.setEnabled(isCreating);
			
			// If the type stayed the same, then there is no need to re-update
			// the icon
            if (m_dbObjType != m_prevDbObjType)
			{
				m_propNameLabel.setText(m_vtozMsgBundle.getMessage("501", false, params));
				// On the first pass there is no image yet. Later the old image is removed first,
				// so only one type icon occupies the east slot.
				if (m_typeImage != null)
					m_iconsPanel.remove(m_typeImage);
            	m_typeImage = new ImageCanvas(VTATreeNode.getTypeIcon(m_dbObjType));
                m_iconsPanel.add(BorderLayout.EAST, m_typeImage);
                // Remembered so that a later call with the same type keeps the current icon.
                m_prevDbObjType = m_dbObjType;
			}			
					// The label text may have changed, so the label is resized to fit it.
					m_propNameLabel.setSize(m_propNameLabel.getPreferredSize());			
					
			// The schema controls are only shown for schema object types
			if (VxxTypeConstants.isSchemaType(m_dbObjType))
			{
				// Shown and editable under the same creation rule as the name.
				m_propSchema.setText(vtoz.getDbObjSchema());
				m_propSchema.setEnabled(isCreating);
				m_propSchema.setVisible(true);
				m_propSchemaLabel.setVisible(true);
			}
			else
			{
				m_propSchema.setVisible(false);
				m_propSchemaLabel.setVisible(false);
			}
    	}
    	catch (VboInitFailureException e)
    	{
    		// All controls are removed and the caller gets a VtoException. The underlying cause
    		// goes only to the trace.
    		removeAll();
    		VxxtTRACE.out("Error attempting to get general information: " +
    					e.reason);
			VxxtTRACE.stackTrace(e);
    		throw new VtoException("Error attempting to get general information.");
    	}
    	catch (VboInsufficientInitException e)
    	{
    		removeAll();    		
    		VxxtTRACE.out("Error attempting to get general information.");
			VxxtTRACE.stackTrace(e);
    		throw new VtoException("Error attempting to get general information.");
    	}
    }
    
    /**
     * getPropaguleTypeName - abstract method for getting the name of the
     * 						  propagule type.
     * @return String name of the propagule type
     */
    protected abstract String getPropaguleTypeName();

    /**
     * getPropaguleTypeId - abstract method for getting the ID of the
     * 						propagule type.
     * @return int type ID of the propagule
     */
    protected abstract int getPropaguleTypeId();
}
