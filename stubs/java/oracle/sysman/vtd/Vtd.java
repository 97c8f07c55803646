// Stand-in for the performance data gatherer library: its trace.
package oracle.sysman.vtd;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** The trace of the data gatherer library (on when VtdRegistry's options ask for it). */
public final class Vtd
{
  static boolean s_trace;

  private Vtd()
  {
  }

  public static void TRACE(String message)
  {
    if (s_trace)
      VxxtTRACE.out("VTD: " + message);
  }
}
