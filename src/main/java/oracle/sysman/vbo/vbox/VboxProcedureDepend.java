/*
 * Asks DBA_DEPENDENCIES about objects of type PROCEDURE only, adding nothing beyond the base
 * queries.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of procedures.
 */
public class VboxProcedureDepend extends VboxDependQuery
{
  public VboxProcedureDepend(VdbAutoCommitSession session)
  {
    super(session, "PROCEDURE");
  }
}
