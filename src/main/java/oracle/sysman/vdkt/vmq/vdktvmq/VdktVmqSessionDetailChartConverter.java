package oracle.sysman.vdkt.vmq.vdktvmq;

import java.util.Vector;

import oracle.sysman.vtd.VtdChart;
import oracle.sysman.vtd.VtdChartRuntime;
import oracle.sysman.vtd.VtdDataItem;
import oracle.sysman.vtd.VtdDataRow;
import oracle.sysman.vtd.VtdException;
import oracle.sysman.vtd.VtdResource;

/**
 * Converter for the ODB session details chart. It reads the address, hash and owner columns at the
 * ODB resource IDs 20, 21 and 6.
 */
public class VdktVmqSessionDetailChartConverter extends VdktVmqChartDataConverter
{
	protected String selectedInstance;
	protected Object context;

//------------------------------------------------------------------------------

public VdktVmqSessionDetailChartConverter(VtdChart ch, Object runtime,VtdDataRow dl, VtdResource sr, String selInstance)
{
	super(ch,dl,sr);
	selectedInstance=selInstance;
	context = runtime;
}



/** convertSQLInfo()
 *  - converts info into string+params needed by VMQ
 * */

public boolean convertSQLInfo() throws VtdException
{
	// Credentials are converted before the row check, so they are filled even when this returns
	// false.
	convertCredentials();

	// check for null data row
	if (m_selectedDataRow == null) return false;

    //get sql address, hash values,session owner, statistics name/values

    m_sqlAddress = m_selectedDataRow.getDataItem(getSQLAddressRsc()).toString();
    // toString is called on each returned item, so a null item throws NullPointerException.
    m_sqlHashValue  = m_selectedDataRow.getDataItem(getSQLHashValRsc()).toString();
    m_sessionOwner = m_selectedDataRow.getDataItem(getSessionOwnerRsc()).toString();

    // loop through chart resources and get corresponding data
    if (m_selectedResource != null)
    {
    	int i,n;
    	// context must be a VtdChartRuntime, otherwise this throws ClassCastException. The caller
    	// checks this before building the converter.
    	Vector v = ((VtdChartRuntime)context).getChartResources();
    	n = v.size();
    	// Resource i is paired with row item i, so both must share ordering. For example, 5
    	// resources give 4 statistics from indexes 1 to 4, added in step to keep names and values
    	// parallel.
    	for (i=1; i < n; i++) // start at the 2nd resource, skipping the first one
    	{
    		VtdResource sr = (VtdResource) v.elementAt(i);
    		m_sqlStatisticsNames.addElement(sr.getLabel());
    		VtdDataItem dl = m_selectedDataRow.getDataItem(i);
    		m_sqlStatisticsValues.addElement(dl.toString());
    	}
    }
    return true;
}
}
