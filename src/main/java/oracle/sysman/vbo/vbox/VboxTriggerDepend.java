/*
 * Dependency query for triggers that only passes the TRIGGER type to the base class.
 */
package oracle.sysman.vbo.vbox;

import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * The dependency query of triggers.
 */
public class VboxTriggerDepend extends VboxDependQuery
{
  public VboxTriggerDepend(VdbAutoCommitSession session)
  {
    super(session, "TRIGGER");
  }
}
