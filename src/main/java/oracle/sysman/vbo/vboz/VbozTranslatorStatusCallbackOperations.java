/*
 * Declares the three status operations a translator status callback must implement, each taking a
 * destScope.
 */
package oracle.sysman.vbo.vboz;

public interface VbozTranslatorStatusCallbackOperations
{
  void updateStatusText (int destScope, String text);
  void updateProgress (int destScope, short percent);
  void updateCurrentStatus (int destScope, short curStatus);
} // interface VbozTranslatorStatusCallbackOperations
