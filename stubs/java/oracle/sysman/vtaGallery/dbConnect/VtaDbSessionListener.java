// Stand-in for the explorer framework: who follows the database sessions of a session manager.
package oracle.sysman.vtaGallery.dbConnect;

/** Told when a session is added, removed, or replaces the session of another target. */
public interface VtaDbSessionListener
{
  void addVdbSession(VtaDbSessionEvent event);

  void removeVdbSession(VtaDbSessionEvent event);

  void replaceVdbSession(VtaDbSessionEvent event, String oldTarget);
}
