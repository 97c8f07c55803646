package oracle.sysman.vbz.vbzt;

/**
 * This interface represents the callback object methods used by the tool to provide updates.
 */
public interface VbztTranslatorCallbackOperations
{
	/**
	 * Reports the latest progress of the migration.
	 *
	 * @param  pctComplete            The latest progress of migration.
	 */
    void updateProgress (int pctComplete);

    /**
     * Indicates the current state of the migration process and the corresponding message.
     *
     * @param  state                  The current state of the migration process.
     * @param  msg                    The corresponding message for the current state of migration.
     */
    void updateCurrentStatus (int state, String msg);

} // endof VbztTranslatorCallbackOperations.
