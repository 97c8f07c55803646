/*
 * Interface for objects that set and return a source IDL session.
 */
package oracle.sysman.vto.vtoz;

import oracle.sysman.vdb.VdbIDLSession;

public interface VtozSourceIDLSessionUser
{
  public void setSourceSession(VdbIDLSession session);
  public VdbIDLSession getSourceSession();
}
