/*
 * Holds a tablespace's properties as given to the constructor: whether it is locally managed, its
 * block size, its status text and whether it is permanent. No setters exist.
 */
package oracle.sysman.vbz.vbzt;

class VbztTablespaceInfo
{
	/**
	 * Negative sentinel value kept for the block size.
	 */
	static final int DEFAULT_BLOCK_SIZE = -1;
	private boolean m_locallyManaged;
	private int m_blockSize;
	private String	m_status;
	private boolean m_permanent;

	public VbztTablespaceInfo(boolean locallyManaged, int blockSize, String status, boolean permanent)
	{
		m_locallyManaged = 	locallyManaged;
		m_blockSize = blockSize;
		m_status = status;
		m_permanent = permanent;
	}

	boolean isLocallyManaged()
	{
		return m_locallyManaged;
	}

	int getBlockSize()
	{
		return m_blockSize;
	}

	String getStatus()
	{
		return m_status;
	}

	boolean isOnline()
	{
		// Exact, case-sensitive match, so a null or lowercase status counts as not online.
		return ("ONLINE".equals(m_status));
	}

	boolean isPermanent()
	{
		return m_permanent;
	}
}
