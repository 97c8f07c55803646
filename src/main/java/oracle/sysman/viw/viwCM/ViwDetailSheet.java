package oracle.sysman.viw.viwCM;

import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public class ViwDetailSheet extends GuiObject
{
	/**
	 * constructor for details sheet , this takes in the tree object as argument
	 */
	public ViwDetailSheet(ViwTreeObjReport obj)
	{
		super();
		m_obj = obj;
		// Two slots are allocated, but getPageAt reads the page fields below rather than this
		// array.
		m_pages = new ViwDetailPage[ 2 ];
	}

	/**
	 * Create the particular kind of property sheet that will be displayed when this object's
	 * <b>Properties</b> is clicked.
	 *
	 * @param imageLoader The <code>ImageLoader</code> used to load images for property sheet.
	 */
	public PropertySheet createPropertySheet(ImageLoader imageLoader)
	{
		return new ViwDetailPropertySheet(imageLoader);
	}

	/**
	 * Return number of pages in the details sheet
	 * @return number of pages in the details sheet
	 */
	public int getNumPages() {
		// This must match the indexes handled in createPageAt and getPageAt, which are 0 and 1.
		return 2;
	}

	/**
	 * Return ViwDetailPage instance for this page number
	 * @return ViwDetailPage instance for this page number
	 */
	public ViwDetailPage getPageAt(int pageNum)
	{
		// Stays null for any index other than 0 or 1, and until createPageAt has built that page.
		ViwDetailPage retPage=null;
		switch(pageNum)
		{
		case 0:
			retPage = m_generalPage;
			break;
		case 1:
			retPage = m_optionsPage;
			break;
		default:
			break;
		}
		return retPage;
	}


	/**
	 * Create the page at the given page index.
	 *
	 * @param pageIndex The index of the page to be created
	 */
	public PropertyPage createPageAt(int pageIndex)
	{
		// Returns null for indexes other than 0 or 1. Each call builds a new page and replaces the
		// stored one, so getPageAt returns the latest one.
		ViwDetailPage page=null;
		switch(pageIndex)
		{
		case 0:
			page = new ViwDetailGeneralPage(m_obj);
			m_generalPage = (ViwDetailGeneralPage)page;
			break;
		case 1:
			page = new ViwDetailOptionsPage(m_obj.getOptions());
			m_optionsPage = (ViwDetailOptionsPage)page;
			break;
		}
		return page;
	}

	/**
	 * returns the display name for  property sheet
	 * @return String displayed in property sheet
	 */
	public String getDisplayName()
	{
		return ViwUtil.getMessage("3037");
	}

	/**
	 * @return type of object
	 */
	public String getType()
	{
		return "dummy type";
	}
	ViwDetailPage[] m_pages=null;
	ViwTreeObjReport m_obj=null;
	ViwDetailGeneralPage m_generalPage=null;
	ViwDetailOptionsPage m_optionsPage=null;
}
