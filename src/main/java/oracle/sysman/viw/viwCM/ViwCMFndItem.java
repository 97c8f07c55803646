/*
 * Pairs a SQL column expression with a label, and renders the label as a double-quoted alias.
 */
package oracle.sysman.viw.viwCM;

public class ViwCMFndItem
{
	private String m_strSQLColumn;
	private String m_strLabel;
	private ViwCMFndTable m_table;
	
	public ViwCMFndItem( ViwCMFndTable table, String strSQLColumn, String strLabel )
	{
		m_strSQLColumn = strSQLColumn;
		m_strLabel = strLabel;
		m_table = table;
	}

	/**
	 * For example, column sum(x) with label Total gives sum(x) "Total".
	 */
	String getSelect() 
	{
		return m_strSQLColumn + " " + getLabel();
	}
	
	String getColumn()
	{
		return m_strSQLColumn;
	}
	
	String getLabel()
	{
		return "\"" + m_strLabel + "\"";
	}
}
