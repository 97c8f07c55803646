/*
 * Asks DBA_DEPENDENCIES about objects of type SYNONYM only, adding nothing beyond the base
 * queries.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of synonyms.
 */
public class VboxSynonymDepend extends VboxDependQuery
{
  public VboxSynonymDepend(VdbAutoCommitSession session)
  {
    super(session, "SYNONYM");
  }
}
