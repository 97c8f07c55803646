package oracle.sysman.viw.viwCM;

import oracle.ewt.dataSource.AbstractOneDDataSource;

public class ViwHeaderDataSource  extends AbstractOneDDataSource
{
	/**
	 * just need a zero-arg constructor
	 */
	public ViwHeaderDataSource()
	{
	}

	/**
	Constructor that sets the size of header array
	*/
	 public ViwHeaderDataSource(int size)
	 {
		 m_headers = new ViwHeader[size];
	 }

	/**
	 * need to implement
	 * @return number of items in the array
	 */
	public int getItemCount()
	{
		// Throws NullPointerException for an instance built with the zero-arg constructor, since
		// m_headers is then never allocated.
		return m_headers.length;
	}


	/**
	 * Adds a new ViwHeader in array and populates it with data
	 * @param pos position in the array
	 * @param text display text for the header item
	 * @param helpText help text for the header item
	 */
	public void addHeader(int pos, String text, String helpText)
	{
		ViwHeader theHeader = new ViwHeader(text,helpText);
		setData(pos,theHeader);
	}

	/**
	 * gets the header item with position of pos
	 * @return header item with position of pos
	 */
	public Object getData(int pos)
	{
		return m_headers[pos];
	}

	/**
	 * sets the data at position pos with data
	 * @param data ViwHeader item which needs to be at position pos
	 */
	public void setData(int pos, Object data)
	{
		// pos must be from 0 to size-1, or this throws ArrayIndexOutOfBoundsException. Anything
		// other than a ViwHeader throws ClassCastException.
		m_headers[pos] = (ViwHeader) data;
	}

	/**
	 * delete the existing ViwHeaders
	 */
	protected void finalize() throws Throwable
	{
		ViwUtil.VERBOSE_TRACE(toString() + ".finalize()");
		m_headers=null;
		super.finalize();
	}
	ViwHeader[] m_headers=null;


}
