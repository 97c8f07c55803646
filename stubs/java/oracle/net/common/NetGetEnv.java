// Stand-in for the database client's network library: environment look-ups.
package oracle.net.common;

/** Environment variables, a system property of the same name taking precedence. */
public final class NetGetEnv
{
  private NetGetEnv()
  {
  }

  public static String get(String name)
  {
    String value = System.getProperty(name);
    return (value != null) ? value : System.getenv(name);
  }

  /** The client home: ORACLE_HOME. */
  public static String getOracleHome()
  {
    return get("ORACLE_HOME");
  }
}
