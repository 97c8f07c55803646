package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of data files.
 */
public class VboxDatafileDepend extends VboxDependQuery
{
  public VboxDatafileDepend(VdbAutoCommitSession session)
  {
    super(session, "DATAFILE");
  }
}
