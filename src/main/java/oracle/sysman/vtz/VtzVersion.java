package oracle.sysman.vtz;

/**
   Holds the build information string of this Vtz release.
*/

public class VtzVersion
{
  /**
   * Nothing in this class changes vi, so getBuildInfo returns it exactly as initialized.
   */
  private String vi = "";

  public final String getBuildInfo()
  {
    return vi;
  }
}
