package oracle.sysman.vto.vtoz;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ewt.EwtContainer;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozSchemaMap;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtz.VtzSchemaMapDiffList;
import oracle.sysman.vtz.VtzSchemaMapDiffObject;
import oracle.sysman.vtz.VtzSchemaMapWizardPage;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The VtozSchemaMapper class is the main schema mapping wizard page.
 */
public class VtozSchemaMapper extends VtzSchemaMapWizardPage
                              implements ImageLoader, ActionListener, MouseListener
{

    /**
     * Shares the Vtoz bundle with VtozPropertySheet.
     */
    private static MessageBundle        m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

    /**
     * An int representation of the access permissions of the user
     */
    private int                         m_isPlanUpdatable;
    
    /**
     * The destination holding the schema mappings
     */
    private VbozDestination             m_destinationObj = null;

    /**
     * The string used to default the title of the wizard page
     */
    private String                      defaultTitle = m_vtozMsgBundle.getMessage("6031", false);
    
    /**
     * The string used to default the label of the source database list box
     */
    private String                      srcLabel = m_vtozMsgBundle.getMessage("6032", false);
    
    /**
     * The string used to default the label of the target database list box
     */
    private String                      destLabel = m_vtozMsgBundle.getMessage("6033", false);

    private ImageBundle m_vtzImgBundle = null;


	/**
	 * VtozSchemaMapper constructor
	 * @param container - container that the schema mapper will live in
	 * @param diffList - difference list used for the schema mapping
     * @param destinationObj - destination object for schema mapping
	 * @param isUpdatable - access to modify this schema mapping
	 * @throws MalformedURLException - if a URL for an image is bad
	 */
    public VtozSchemaMapper (EwtContainer container, VtzSchemaMapDiffList diffList,
                             VbozDestination destinationObj, int isUpdatable) throws MalformedURLException
    {
        super(container, "", "", null, diffList);
        // This class is passed as the ImageLoader, so images load through getImage below. The
        // bundle is created before addControls; getFrontImage and getBackImage read it.
        m_vtzImgBundle = new ImageBundle(this, "Vtz");
        addControls();
        super.setDefaultTitle("");
    	// Initial labels from the bundle. loadSchemaNames later replaces them with the source
    	// service name and the destination name.
    	super.setSourceLabel(srcLabel);
    	super.setDestLabel(destLabel);
        // The destination and access flags are set only after the controls exist.
        m_destinationObj = destinationObj;
        m_isPlanUpdatable = isUpdatable;
        
        // The access value is a bit set. Either the NO_ACCESS bit or the EXECUTE_ACCESS bit hides
        // the add and delete buttons.
        if ((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0 ||
            (m_isPlanUpdatable & VtziExplorerApp.EXECUTE_ACCESS) != 0)
        {
            addButton.setVisible(false);
            deleteButton.setVisible(false);
        }
    }

    /**
     * loadSchemaNames - loads the schema names for the 2 IDL sessions
     * @param sourceSession - IDL session for the source database
     * @param targetSession - IDL session for the target database
     */
    public void loadSchemaNames(VdbIDLSession sourceSession, 
                                VdbIDLSession targetSession)
    {
        // The || short-circuits: when the source load returns false, the target load is not
        // attempted.
        if ((!loadIDLSourceDatabaseSchemaNames(sourceSession)) ||
                    (!loadRightDatabaseSchemaNames(targetSession)))
        {
            VxxtTRACE.out("Schema name load failed in VtozSchemaMapper.loadSchemaNames");
            return;
        }
        super.setSourceLabel(sourceSession.getService());
	    try
	    {
			// If the destination is not initialised, the destination label keeps its previous
			// text.
			super.setDestLabel(m_destinationObj.getDestinationName());
	    }
	    catch (VboInsufficientInitException e) { }
        // Order matters: the lists are cleared, then refilled, and displaySchemaMaps then takes
        // mapped schemas out of the refilled lists.
        clearListBoxes();
        fillListBoxes();
        displaySchemaMaps();
    }
	
	/**
	 * setDestination - sets the destination object to the passed in value
	 * @param dest - destination object
	 */
    public void setDestination(VbozDestination dest)
    {
        m_destinationObj = dest;
    }

    /**
    * displaySchemaMaps - displays the mappings in the schema mapping list box
    */
    public void displaySchemaMaps()
    {
    	try
    	{
			// A null array displays no mappings. On an exception, mappings already processed stay
			// shown. The trace text names loadSchemaNames even when this method is called
			// directly.
			VbozSchemaMap[] schemaMapObjs = m_destinationObj.getSchemaMapObjects();
			if (schemaMapObjs != null)
			{
				int numSchemaMaps = schemaMapObjs.length;
				for (int mapCnt = 0; mapCnt < numSchemaMaps; mapCnt++)
				{
					// Each pair is added to the mapping list, then removed from the left and right
					// lists through the search-and-delete calls.
					addLeftRightSelectedItemsToMapListBox(schemaMapObjs[mapCnt].leftschema,
														  schemaMapObjs[mapCnt].rightschema);
					addLeftRightSchemaToMapList(schemaMapObjs[mapCnt].leftschema,
												schemaMapObjs[mapCnt].rightschema);
					searchAndDeleteLeftSchemaItem(schemaMapObjs[mapCnt].leftschema);
					searchAndDeleteRightSchemaItem(schemaMapObjs[mapCnt].rightschema);
				}
			}
		}
		catch (VbozDestinationException e)
		{
			VxxtTRACE.out("VbozDestinationException in VtozSchemaMapper.loadSchemaNames " + e.reason);
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.out("VboInsufficientInitException in VtozSchemaMapper.loadSchemaNames");
		}
    }

    /**
	 * wizardValidatePage - no validation is done for this page
	 */
    public void wizardValidatePage(WizardEvent ev)
    {
    }

    /**
     * getFrontImage - gets the destination front image
     */
	protected Image getFrontImage()
	{
		return m_vtzImgBundle.getImage("1404");
	}
	
    /**
     * getBackImage - gets the destination back image
     */
	protected Image getBackImage()
	{
		return m_vtzImgBundle.getImage("1403");
	}

    /**
     * getImage
     * @param url URL of the image we need
     * @return Image object loaded through the default toolkit
     */
    public final Image getImage(URL url)
    {
        // Toolkit.getImage may return a cached image and loads it lazily.
        Toolkit tk = Toolkit.getDefaultToolkit();
        return tk.getImage(url);
    }

    /**
     * actionPerformed - overriding VtzSchemaMapWizardPage's actionPerformed
     *                   class method
     */
    public void actionPerformed(ActionEvent evt)
    {
    	try
    	{
			// The destination is updated before super.actionPerformed changes the lists. If the
			// update throws, the base handler is skipped and the lists stay as they were.
			if (evt.getSource() == addButton)
			{
				VbozSchemaMap schemaMapObj = createSchemaMapObject();
				m_destinationObj.saveSchemaMapObject(schemaMapObj);
			}
			else if (evt.getSource() == deleteButton)
			{
				VbozSchemaMap schemaMapObj = getExistingSchemaMapObject();
				// Null when no mapping is selected, so nothing is removed from the destination.
				if (schemaMapObj != null)
				{
					m_destinationObj.removeSchemaMapObject(schemaMapObj);
				}
			}
			super.actionPerformed(evt);
		}
		catch (VbozDestinationException e)
		{
			VxxtTRACE.out("VbozDestinationException in VtozSchemaMapper.actionPerformed " + e.reason);
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.out("VboInsufficientInitException in VtozSchemaMapper.actionPerformed");
		}
    }

    /**
     * createSchemaMapObject - creates a schema mapping object for the VBO object
     */
    public VbozSchemaMap createSchemaMapObject()
    {
        VbozSchemaMap schemaMapObj = new VbozSchemaMap();
        schemaMapObj.leftschema = leftSchemaListBox.getSelectedItem();
        schemaMapObj.rightschema = rightSchemaListBox.getSelectedItem();
        return schemaMapObj;
    }
    
    /**
     * getExistingSchemaMapObject - gets the already existing schema mapping
     *                              object from the currently selected item in
     *                              the mapping list box
     */
    public VbozSchemaMap getExistingSchemaMapObject()
    {
        VbozSchemaMap schemaMapObj = new VbozSchemaMap();
        VtzSchemaMapDiffObject diffObject =
            getSchemaMapObjectAtIndex(mappedSchemaListBox.getSelectedIndex());
        // The new object is returned only when a mapping exists at the selected index; otherwise
        // the result is null.
        if (diffObject != null)
        {
	        schemaMapObj.leftschema =
	            diffObject.getLeftSchemaName();
	        schemaMapObj.rightschema =
	            diffObject.getRightSchemaName();
	        return schemaMapObj;
        }
        return null;
    }

    /**
     * mouseClicked - overriding VtzSchemaMapWizardPage's mouseClicked
     *                class method
     */
    public void mouseClicked(MouseEvent evt)
    {
    	try
    	{
			// A double-click removes the selected mapping from the destination, as the delete
			// button does, before the base handler runs.
			if (evt.getClickCount() == 2)
			{
				VbozSchemaMap schemaMapObj = getExistingSchemaMapObject();
				if (schemaMapObj != null)
				{
					m_destinationObj.removeSchemaMapObject(schemaMapObj);
				}
			}
			super.mouseClicked(evt);
		}
		catch (VbozDestinationException e)
		{
			VxxtTRACE.out("VbozDestinationException in VtozSchemaMapper.mouseClicked " + e.reason);
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.out("VboInsufficientInitException in VtozSchemaMapper.mouseClicked");
		}
    }

    public void mouseEntered(MouseEvent evt) { }
    public void mouseExited(MouseEvent evt) { }
    public void mousePressed(MouseEvent evt) { }
    public void mouseReleased(MouseEvent evt) { }
    public void mouseMoved(MouseEvent evt) { }
    public void mouseDragged(MouseEvent evt) { }

}
