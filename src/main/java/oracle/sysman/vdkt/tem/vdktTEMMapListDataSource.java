package oracle.sysman.vdkt.tem;

import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Rows are String[7]. Column order is type label, name, block ID, extent ID, chunk size, file
 * name, segment ID, matching the header array and the column constants in vdktTEMMapList.
 */
public class vdktTEMMapListDataSource extends DataSource
{
	public vdktTEMMapListDataSource()
	{
		// Starts with zero rows and as many columns as headers.
		super(m_headers, new String[0][m_headers.length]);
	}

	public void addMapEntry(int blkID, String filename, int status, int chunkSize,
			   				String segName,
			   				String segType, int segid)
	{
        String stringData[] = new String[7];

		// if the fragment is not populated by a segment, do not expose the
		// segment ID
		String segStr = "";
		// Chunks with no segment name get blank extent and segment IDs. A click on such a row then
		// fails to parse and clears the selection.
		if(segName.equals(""))
		{
			segStr = "";
		}
		else
		{
			segStr = "" + segid;
		}

		String statusStr = "";
		if(segName.equals(""))
		{
			statusStr = "";
		}
		else
		{
			statusStr = "" + status;
		}

		stringData[0] = segType;
		stringData[1] = segName;
		stringData[2] = padLeft("" + blkID, 10);
		stringData[3] = padLeft(statusStr, 10);
		stringData[4] = padLeft("" + chunkSize, 10);
		stringData[5] = filename;
		stringData[6] = padLeft(segStr, 10);

		super.addData(stringData);
	}

	/**
	 * Right-aligns by adding leading spaces after trimming. "42" with maxLen 10 becomes 8 spaces
	 * plus "42". Longer text is never cut.
	 */
	private String padLeft(String s, int maxLen)
	{
		StringBuffer temp = new StringBuffer(s.trim());
		int padLen = maxLen - temp.length();

		for(int i = 0; i < padLen; i = i + 1)
		{
			temp.insert(0, " ");
		}

		return temp.toString();
	}

	public void clearMapList()
	{
		super.clearData();
	}

	/**
	 * Returns the shared static array itself, with the hidden column's null header last.
	 */
	public String[] getHeaders()
	{
		return m_headers;
	}

	// message bundle
	private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("VdktTEM");

	// header string array
	private static String[] m_headers =
	{
		m_msgBundle.getMessage("4200", false) + "      ", // status string for segment type
		m_msgBundle.getMessage("4201", false), // segment name
		m_msgBundle.getMessage("4202", false), // block ID (retrieved from chunk item)
		m_msgBundle.getMessage("4203", false), // extent ID (retrieved from chunk item)
		m_msgBundle.getMessage("4204", false), // extent (chunck) size
		m_msgBundle.getMessage("4205", false), // name of the datafile this extent is in
		null  // this column will be invisible eventually. segid will be used for selection synchronization
	};
}
