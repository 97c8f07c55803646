// Stand-in for the performance data gatherer library: its debug options.
package oracle.sysman.vtd;

/** Reads the debug options (a list of flags; TRACE turns the library's trace on). */
public final class VtdRegistry
{
  private VtdRegistry()
  {
  }

  public static void initOptions(String flags)
  {
    Vtd.s_trace = flags != null && flags.toUpperCase().indexOf("TRACE") != -1;
  }
}
