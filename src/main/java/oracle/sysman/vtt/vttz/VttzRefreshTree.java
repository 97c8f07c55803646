package oracle.sysman.vtt.vttz;

/**
 * Something showing a change-management tree that can be asked to read it again (e.g. after a
 * dependency was added to the plan).
 */
public interface VttzRefreshTree
{
    public void refreshTree();
}
