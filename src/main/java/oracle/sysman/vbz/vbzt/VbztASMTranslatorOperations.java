package oracle.sysman.vbz.vbzt;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Operations of the remote ASM translator. The id given to translate() is the handle later passed
 * to killTranslation() and deleteTranslation(). translate() declares both database and
 * lost-connection exceptions, so callers must handle each.
 */
public interface VbztASMTranslatorOperations
{
  /**
   * Schedules a translation identified by transId; progress is reported through the callback object.<br>
   */
  public void translate (final int transId, final int transType, final int eventMask, final String scriptName, 
                                          final VxxTargetCredentials sourceRepository, final VxxTargetCredentials targetDB,
                                          final VxxTargetCredentials asmDTC, final VbztTranslatorCallback callbackObj, final String inputString, int maxTime) 
  throws VdbSQLException, VdbLostConnectionException;

  /**
   * Aborts a translation in progress.<br>
   * 
   * @param translationId
   *            The id of the translation passed to translate().
   */
  public void killTranslation (int translationId);

  /**
   * Deletes a translation.<br>
   * 
   * @param translationId
   *            The id of the translation passed to translate().
   */
  public void deleteTranslation (int translationId);
} // VbztASMTranslatorOperations
