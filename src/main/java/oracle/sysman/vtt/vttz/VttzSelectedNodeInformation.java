/*
 * Holds a plan id, plan name, user name and node object, passed as selection data; the id starts
 * at -1, the strings start empty and the object starts null.
 */
package oracle.sysman.vtt.vttz;

public class VttzSelectedNodeInformation
{

   private int m_cpID;
   private String m_cpName = "";
   private String m_cmusername = "";
   private Object m_object;

  public VttzSelectedNodeInformation()
  {
 	m_cpID = -1;
	m_cpName = "";
	m_cmusername = "";
	m_object = null;
  }

  public void setCPID(String _cpid)
  {
 	// Parses the text as an int; non-numeric or null text throws NumberFormatException.
 	m_cpID = (new Integer(_cpid).intValue());
  }

  public int getCPID()
  {
 	return m_cpID;
  }

  public void setCPName(String _cpName)
  {
 	m_cpName = _cpName;
  }

  public String getCPName()
  {
 	return m_cpName;
  }

  public void setNodeObject(Object object)
  {
 	m_object = object;
  }

  public Object getNodeObject()
  {
 	return m_object;
  }

  public void setCMUserName(String cmusername)
  {
 	m_cmusername = cmusername;
  }

  public String getCMUserName()
  {
 	return m_cmusername;
  }

}
