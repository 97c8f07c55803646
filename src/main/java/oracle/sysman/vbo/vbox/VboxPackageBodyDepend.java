package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of package bodies.
 */
public class VboxPackageBodyDepend extends VboxDependQuery
{
  public VboxPackageBodyDepend(VdbAutoCommitSession session)
  {
    super(session, "PACKAGE BODY");
  }
}
