/*
 * Describes one aggregate usage table to a query builder. The constructor registers the table name
 * and alias with the parent, then builds five aggregate column items, each labelled from a message
 * key. The package-level accessors hand those items to callers. Two public methods return the join
 * text that links usage rows to the program and queue translation tables, filtered to the session
 * language segment that a ViwCMMetaData supplies.
 */
package oracle.sysman.viw.viwCM;

public class ViwCMFndUsageTable extends ViwCMFndTable
{
	public ViwCMFndUsageTable()
	{
		super("cpta_cm_usage_prog_day", "cmusage");
		
		// This is a weighted average per run: rows with 10 minutes over 4 runs and 20 minutes over
		// 1 run give 30/5 = 6.00, not the mean of the two row averages.
		m_AveRun = new ViwCMFndItem(this, "round(sum(total_duration_min)/sum(times_run), 2)", ViwCMUtil.getMessage("3042"));
		m_MinRun = new ViwCMFndItem(this, "min(min_duration_min)", ViwCMUtil.getMessage("3043"));
		m_MaxRun = new ViwCMFndItem(this, "max(max_duration_min)", ViwCMUtil.getMessage("3044"));
		m_TotRun = new ViwCMFndItem(this, "sum(total_duration_min)", ViwCMUtil.getMessage("3045"));
		m_TimesRun = new ViwCMFndItem(this, "sum(times_run)", ViwCMUtil.getMessage("3040"));
	}

	ViwCMFndItem	AveRun()
	{
		return m_AveRun;
	}

	ViwCMFndItem	MinRun()
	{
		return m_MinRun;
	}

	ViwCMFndItem	MaxRun()
	{
		return m_MaxRun;
	}

	ViwCMFndItem	TotRun()
	{
		return m_TotRun;
	}

	ViwCMFndItem	TimesRun()
	{
		return m_TimesRun;
	}
	
	
	public String getProgTableTLWhere(ViwCMMetaData MetaData)
	{
		return getProgTableTLWhere(MetaData, true);
	}

	public String getProgTableTLWhere(ViwCMMetaData MetaData, boolean bAppendAnd)
	{
		String Select = new String();
		
		String And = "";
		if(bAppendAnd == true)
			And = "\n       and ";
		else
			And = "\n       ";
		

		// Aliases are read through the shared ViwCMFnd accessors rather than from this instance,
		// and the text has no leading "and": it is the program id match, then the application id
		// match, then the language filter.
		String sFirstPart = ViwCMFnd.UsageTable().getAlias()+".concurrent_program_id ="+
							ViwCMFnd.ProgTableTL().getAlias()+".concurrent_program_id";

		String sSecondPart = sFirstPart + "\n       and " +
							 ViwCMFnd.UsageTable().getAlias()+".program_application_id ="+
							 ViwCMFnd.ProgTableTL().getAlias()+".application_id";
	
		// The language filter compares against a SQL expression, not a literal, so MetaData must
		// have run init first; otherwise the release-dependent expression may be chosen from an
		// unset version.
		Select = sSecondPart + "\n       and " +
				 ViwCMFnd.ProgTableTL().getAlias()+".language="+MetaData.getTLLanguageSegment();

		return Select;
	}


	public String getQueueTableTLWhere(ViwCMMetaData MetaData)
	{
		String Select = new String();
		
		// Unlike the program join, this text begins with "\n       and ", so the caller must place
		// it after an existing condition.
		String sFirstPart = Select + "\n       and "+
							 ViwCMFnd.UsageTable().getAlias()+".queue_application_id = "+
							 ViwCMFnd.QueueTableTL().getAlias()+".application_id";

		String sSecondPart = sFirstPart + "\n       and "+
							 ViwCMFnd.UsageTable().getAlias()+".concurrent_queue_id = "+
							 ViwCMFnd.QueueTableTL().getAlias()+".concurrent_queue_id";
	
		Select = sSecondPart + "\n       and "+
				 ViwCMFnd.QueueTableTL().getAlias()+".language="+MetaData.getTLLanguageSegment();

		return Select;
	}


	private ViwCMFndItem	m_AveRun = null;
	private ViwCMFndItem	m_MinRun = null;
	private ViwCMFndItem	m_MaxRun = null;
	private ViwCMFndItem	m_TotRun = null;
	private ViwCMFndItem	m_TimesRun = null;
}
