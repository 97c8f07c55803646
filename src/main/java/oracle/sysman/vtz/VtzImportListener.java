package oracle.sysman.vtz;

/**
 * Told by VtzReposImport when an import has written new objects into the repository, so the
 * view showing the repository can reload them.
 */
public interface VtzImportListener
{
  public void refreshTree();
}
