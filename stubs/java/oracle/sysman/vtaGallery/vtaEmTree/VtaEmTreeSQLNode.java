// Stand-in for the explorer framework: a tree item that belongs to a database session.
package oracle.sysman.vtaGallery.vtaEmTree;

import oracle.sysman.vdb.VdbIDLSession;

/** A tree item whose children and actions come from a database session. */
public interface VtaEmTreeSQLNode
{
  VdbIDLSession getSession();
}
