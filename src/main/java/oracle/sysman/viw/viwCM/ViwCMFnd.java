/*
 * Holds one shared instance of each table descriptor class and hands it out through static
 * accessors. Every instance is built once, when the class is first initialized, so each accessor
 * returns the same object on every call, and any state in that object is shared by all callers.
 * The fields are protected and not final, so code in this package or in a subclass can read or
 * reassign them directly, bypassing the accessors.
 */
package oracle.sysman.viw.viwCM;

public class ViwCMFnd
{	
	/**
	 * These initializers run in declaration order during class initialization. If any constructor
	 * throws, the whole class fails to initialize and none of the accessors can be used.
	 */
	protected static ViwCMFndProgTable m_ProgTable = new ViwCMFndProgTable();
	protected static ViwCMFndProgTableTL m_ProgTableTL = new ViwCMFndProgTableTL();
	protected static ViwCMFndProgTableVL m_ProgTableVL = new ViwCMFndProgTableVL();
	protected static ViwCMFndQueueTable m_QueueTable = new ViwCMFndQueueTable();
	protected static ViwCMFndQueueTableTL m_QueueTableTL = new ViwCMFndQueueTableTL();
	protected static ViwCMFndReqTable m_ReqTable = new ViwCMFndReqTable();
	protected static ViwCMFndProcTable m_ProcTable = new ViwCMFndProcTable();
	protected static ViwCMFndUserTable m_UserTable = new ViwCMFndUserTable();
	protected static ViwCMFndLookupTable m_LookupTable = new ViwCMFndLookupTable();
	protected static ViwCMFndApplicationTableTL m_AppTableTL = new ViwCMFndApplicationTableTL();
	protected static ViwCMFndPrinterStylesTableVL m_PrinterStylesTableVL = new ViwCMFndPrinterStylesTableVL();
	protected static ViwCMFndConcPPActionsTable m_ConcPPActionsTable = new ViwCMFndConcPPActionsTable();
	protected static ViwCMFndClassTable m_ClassTable = new ViwCMFndClassTable();
	protected static ViwCMFndClassTableTL m_ClassTableTL = new ViwCMFndClassTableTL();
	protected static ViwCMFndConcMgrHourTable m_ConcMgrHourTable = new ViwCMFndConcMgrHourTable();
	protected static ViwCMFndConcMgrHourReqTable m_ConcMgrHourReqTable = new ViwCMFndConcMgrHourReqTable();
	protected static ViwCMFndUsageTable m_UsageTable = new ViwCMFndUsageTable();
	protected static ViwCMFndProgSummTable m_ProgSummTable = new ViwCMFndProgSummTable();
	protected static ViwCMFndProgWaitSummTable m_ProgWaitSummTable = new ViwCMFndProgWaitSummTable();
	protected static ViwCMFndWaitHourTable m_WaitHourTable = new ViwCMFndWaitHourTable();
	protected static ViwCMFndWaitReqHourTable m_WaitReqHourTable = new ViwCMFndWaitReqHourTable();
	
	/**
	 * Returns the shared instance, never a new one, so a caller that changes it affects every
	 * other caller.
	 */
	public static ViwCMFndProgTable ProgTable ()
	{
		return m_ProgTable;
	}

	public static ViwCMFndProgTableTL ProgTableTL ()
	{
		return m_ProgTableTL;
	}

	public static ViwCMFndProgTableVL ProgTableVL ()
	{
		return m_ProgTableVL;
	}

	public static ViwCMFndQueueTable QueueTable ()
	{
		return m_QueueTable;
	}

	public static ViwCMFndQueueTableTL QueueTableTL ()
	{
		return m_QueueTableTL;
	}


	public static ViwCMFndReqTable ReqTable ()
	{
		return m_ReqTable;
	}

	public static ViwCMFndProcTable ProcTable ()
	{
		return m_ProcTable;
	}

	public static ViwCMFndUserTable UserTable ()
	{
		return m_UserTable;
	}

	public static ViwCMFndLookupTable LookupTable ()
	{
		return m_LookupTable;
	}

	public static ViwCMFndApplicationTableTL AppTableTL ()
	{
		return m_AppTableTL;
	}

	public static ViwCMFndPrinterStylesTableVL PrinterStylesTableVL ()
	{
		return m_PrinterStylesTableVL;
	}

	public static ViwCMFndConcPPActionsTable ConcPPActionsTable()
	{
		return m_ConcPPActionsTable;
	}

	public static ViwCMFndClassTable ClassTable()
	{
		return m_ClassTable;
	}

	public static ViwCMFndClassTableTL ClassTableTL()
	{
		return m_ClassTableTL;
	}

	/**
	 * The returned table supplies day-of-week, hour-of-day and summed request, utilization and
	 * capacity expressions that queries grouped by time can select.
	 */
	public static ViwCMFndConcMgrHourTable ConcMgrHourTable()
	{
		return m_ConcMgrHourTable;
	}

	public static ViwCMFndConcMgrHourReqTable ConcMgrHourReqTable()
	{
		return m_ConcMgrHourReqTable;
	}

	public static ViwCMFndUsageTable UsageTable()
	{
		return m_UsageTable;
	}

	public static ViwCMFndProgSummTable ProgSummTable()
	{
		return m_ProgSummTable;
	}

	public static ViwCMFndProgWaitSummTable ProgWaitSummTable()
	{
		return m_ProgWaitSummTable;
	}
	
	/**
	 * Like the other accessors, this just reads the static field, so it returns whatever that
	 * field currently holds.
	 */
	public static ViwCMFndWaitHourTable WaitHourTable()
	{
		return m_WaitHourTable;
	}

	public static ViwCMFndWaitReqHourTable WaitReqHourTable()
	{
		return m_WaitReqHourTable;
	}
}
