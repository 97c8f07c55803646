package oracle.sysman.vbz.vbzt;

/**
 * Callback implementation that tracks the translator state.
 * <p>
 * @see         VbztTranslatorCallbackOperations
 * @see         VbztTranslatorCallback
 */
class VbztTranslatorCb implements VbztTranslatorCallbackOperations {

	/**
	 * Changed only through setStillWorking and cleared by the ending states in
	 * updateCurrentStatus.
	 */
	private volatile boolean m_stillWorking = false;

	/**
	 * Returns whether still working on the task.
	 * <p>
	 * This is used to aid the calling routine as to when the migration is complete.
	 *
	 * @return  m_stillWorking The status of the migration process (still working or complete).
	 */
	public boolean isStillWorking() {
		return m_stillWorking;
	} // endof isStillWorking().

	/**
	 * Sets whether still working or not (task complete).
	 *
	 * @param  working             The current status of the work.
	 */
	public void setStillWorking (boolean working) {
		m_stillWorking = working;
	} // endof setStillWorking().

	/*
	 * (non-Javadoc)
	 * @see VbztTranslatorCallbackOperations#updateCurrentStatus(int, java.lang.String)
	 */
	public void updateCurrentStatus (int state, String msg) {

		// Impact messages are not printed.
		if(state != VbztASMTranslator.TRANSLATION_IMPACT)
			System.out.println (msg);

		// These states end the work.
		if((state == VbztASMTranslator.TRANSLATION_ERROR) || (state == VbztASMTranslator.TRANSLATION_COMPLETE_NOERR) ||
		   (state == VbztASMTranslator.TRANSLATION_COMPLETE_WARN) || (state == VbztASMTranslator.TRANSLATION_COMPLETE_ERR)) {
			m_stillWorking = false;
		}
	} // endof updateCurrentStatus().

	/*
	 * (non-Javadoc)
	 * @see VbztTranslatorCallbackOperations#updateProgress(int)
	 */
	public void updateProgress (int progress) {
	} // endof updateProgress().

	/**
	 * Get the Tie wrapper object for this implementation.
	 *
	 * @return VbztTranslatorCallback    The _tie_VbztTranslatorCallback instance using this instance.
	 */
	public VbztTranslatorCallback getTieObject () {
		// Each call returns a new tie wrapper around this same instance.
		return new _tie_VbztTranslatorCallback (this);
	} // endof getTieObject().

} // endof VbztTranslatorCb.
