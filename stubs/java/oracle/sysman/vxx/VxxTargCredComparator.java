// Stand-in for the shared client library: orders target credentials.
package oracle.sysman.vxx;

import java.util.Comparator;

/**
 * Compares two VxxTargetCredentials by service, user name, role and password; user, service
 * and role ignore case as the database does. 0 means the same connection.
 */
public final class VxxTargCredComparator implements Comparator
{
  private static final VxxTargCredComparator s_comparator = new VxxTargCredComparator();

  private VxxTargCredComparator()
  {
  }

  public static VxxTargCredComparator getComparator()
  {
    return s_comparator;
  }

  public int compare(Object o1, Object o2)
  {
    VxxTargetCredentials c1 = (VxxTargetCredentials) o1;
    VxxTargetCredentials c2 = (VxxTargetCredentials) o2;
    int diff = cmp(c1.service, c2.service, true);
    if (diff == 0)
      diff = cmp(c1.username, c2.username, true);
    if (diff == 0)
      diff = cmp(c1.role, c2.role, true);
    if (diff == 0)
      diff = cmp(c1.password, c2.password, false);
    return diff;
  }

  private static int cmp(String a, String b, boolean ignoreCase)
  {
    a = (a == null) ? "" : a;
    b = (b == null) ? "" : b;
    return ignoreCase ? a.compareToIgnoreCase(b) : a.compareTo(b);
  }
}
