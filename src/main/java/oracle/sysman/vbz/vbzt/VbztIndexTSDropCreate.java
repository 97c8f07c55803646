/*
 * Holds a tablespace name and an optional subobject name; a null subobject is stored as an empty
 * string, which isForSubobject reports as false.
 */
package oracle.sysman.vbz.vbzt;

class VbztIndexTSDropCreate
{
  private String m_TS = null;
  private String m_subobject = null;
  
  public VbztIndexTSDropCreate(final String tablespace,  final String subobject)
  {
    m_TS = tablespace;
    m_subobject = subobject==null ? "" : subobject;
  }
  public String getTablespaceName()
  { return( m_TS ); }
  
  public String getSubobjectName()
  { return( m_subobject ); }
  
  public boolean isForSubobject()
  { return( m_subobject.equals("") == false ); }
}
