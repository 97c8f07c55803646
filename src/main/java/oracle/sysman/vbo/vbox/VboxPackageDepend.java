/*
 * Asks DBA_DEPENDENCIES about objects of type PACKAGE only, adding nothing beyond the base
 * queries.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of packages.
 */
public class VboxPackageDepend extends VboxDependQuery
{
  public VboxPackageDepend(VdbAutoCommitSession session)
  {
    super(session, "PACKAGE");
  }
}
