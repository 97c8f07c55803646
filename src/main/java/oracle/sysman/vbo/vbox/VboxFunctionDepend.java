/*
 * Asks DBA_DEPENDENCIES about objects of type FUNCTION only, adding nothing beyond the base
 * queries.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of functions.
 */
public class VboxFunctionDepend extends VboxDependQuery
{
  public VboxFunctionDepend(VdbAutoCommitSession session)
  {
    super(session, "FUNCTION");
  }
}
