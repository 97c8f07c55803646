package oracle.sysman.vtz;

import java.util.EventListener;

/**
 * Views that show a versioned repository object listen for new versions of it. The three values
 * are the object id and two version values; each listener documents how it reads them.
 */
public interface VtzVersionUpdateListener extends EventListener
{
  public void versionUpdated(VtzVersionUpdateEvent event, int objectId, int oldVersion,
                             int newVersion);
}
