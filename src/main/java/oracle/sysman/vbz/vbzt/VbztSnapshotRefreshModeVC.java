package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Validity rule for a snapshot's refresh mode. Refreshing ON COMMIT needs a destination of 8.1 or
 * later and a master in the same database (a query through a database link cannot refresh on
 * commit); such a change is rejected with an impact. Other modes pass.
 */
class VbztSnapshotRefreshModeVC extends VbztDiffRule
{
  public boolean fire(VbzuDiffEntry entry, VbztWorkItem item)
  {
    VbzuDiffValue mode = entry.getNewValue();
    if (mode == null || mode.toString().toUpperCase().indexOf("COMMIT") < 0)
      return true;

    VboDBObjectImpl obj = item.getVboDBObjectImpl();
    try
    {
      if (obj != null && obj.compareDBVersionTo("8.1") < 0)
      {
        item.m_wist.logImpact("0010", "0002",
                              new VbztComment("2151", VbzuDiffAttribute.REFRESH_MODE.toString()),
                              new VbztComment("1047"),
                              item.getVxxObjectType(), item.getEntryKey());
        return false;
      }
    }
    catch (VdbSQLException e)
    {
      item.m_wist.logImpact("0009", "0002", new VbztComment("2011", e.reason), new VbztComment("1065"),
                            item.getVxxObjectType(), item.getEntryKey());
      return false;
    }
    catch (VdbLostConnectionException e)
    {
      item.m_wist.logImpact("0009", "0002", new VbztComment("2012", e.reason), new VbztComment("1065"),
                            item.getVxxObjectType(), item.getEntryKey());
      return false;
    }

    // a master reached through a database link: in the new query, else in the stored snapshot
    VbzuDiffValue query = VbzuDiffCollection.getScalarAttribute(item.getRightDiffs(), VbzuDiffAttribute.QUERY_TEXT);
    boolean remote;
    if (query != null)
      remote = query.toString().indexOf('@') >= 0;
    else
    {
      String link = (obj instanceof oracle.sysman.vbo.vbol.VbolOneSnapshotItemImpl)
        ? ((oracle.sysman.vbo.vbol.VbolOneSnapshotItemImpl)obj).getLinkName() : null;
      remote = link != null && link.length() > 0;
    }
    if (remote)
    {
      item.m_wist.logImpact("0010", "0002",
                            new VbztComment("2151", VbzuDiffAttribute.REFRESH_MODE.toString()),
                            new VbztComment("1047"),
                            item.getVxxObjectType(), item.getEntryKey());
      return false;
    }
    return true;
  }
}
