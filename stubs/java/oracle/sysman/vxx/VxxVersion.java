// Stand-in for the shared client library: the product version shown in titles and reports.
package oracle.sysman.vxx;

/**
 * The version of the suite, read from the manifest of the jar (Implementation-Version) and, when
 * the classes do not run from a jar, from the stand-in setting <code>product.version</code>.
 * Setting read: <code>product.version</code> (default "1.0").
 */
public final class VxxVersion
{
  private VxxVersion()
  {
  }

  public static String getProductVersion()
  {
    Package p = VxxVersion.class.getPackage();
    String v = (p == null) ? null : p.getImplementationVersion();
    return (v != null) ? v : VxxStandInSettings.get("product.version", "1.0");
  }
}
