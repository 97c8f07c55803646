// Stand-in for the report writer library: the name and version of the program writing reports.
package oracle.sysman.vdk;

/** Names the program (and its version) that the reports written from now on say made them. */
public class VdkUtil
{
  static String s_name = "";
  static String s_version = "";

  public VdkUtil()
  {
  }

  public void setName(String name)
  {
    s_name = name;
  }

  public void setVersion(String version)
  {
    s_version = version;
  }
}
