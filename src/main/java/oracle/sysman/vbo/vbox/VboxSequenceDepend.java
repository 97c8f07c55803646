/*
 * Asks DBA_DEPENDENCIES about objects of type SEQUENCE only, adding nothing beyond the base
 * queries.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of sequences.
 */
public class VboxSequenceDepend extends VboxDependQuery
{
  public VboxSequenceDepend(VdbAutoCommitSession session)
  {
    super(session, "SEQUENCE");
  }
}
