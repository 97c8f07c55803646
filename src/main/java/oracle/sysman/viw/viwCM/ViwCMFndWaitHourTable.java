/*
 * Describes the hourly wait table to the query builder. The constructor registers the table name
 * and alias. The string methods return SQL fragments for grouping by day of week and hour of day,
 * and for summed request counts and wait seconds. They also build the join text to the program and
 * application translation tables, filtered by the session language segment from ViwCMMetaData.
 */
package oracle.sysman.viw.viwCM;

public class ViwCMFndWaitHourTable extends ViwCMFndTable
{
	public ViwCMFndWaitHourTable()
	{
		super("cpta_wait_hour", "waithour");
	}

	public String	getWaitStartDayString()
	{
		// The 'D' format gives a day number from 1 to 7 whose first day follows the session
		// territory settings, so one weekday can map to different numbers in different sessions.
		return "to_number(to_char(date_and_hour, 'D'))";
	}

	public String	getWaitStartHourString()
	{
		// 'HH24' yields 0 to 23, so a row stamped 14:30 falls into hour 14.
		return "to_number(to_char(date_and_hour, 'HH24'))";
	}
	
	public String	getNumRequestsString()
	{
		return "sum(times_run)";
	}
	
	public String	getWaitLenSecString()
	{
		return "sum(wait_time_seconds)";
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
		

		String sFirstPart = ViwCMFnd.WaitHourTable().getAlias()+".concurrent_program_id ="+
							ViwCMFnd.ProgTableTL().getAlias()+".concurrent_program_id";

		String sSecondPart = sFirstPart + "\n       and " +
							 ViwCMFnd.WaitHourTable().getAlias()+".program_application_id ="+
							 ViwCMFnd.ProgTableTL().getAlias()+".application_id";
	
		Select = sSecondPart + "\n       and " +
				 ViwCMFnd.ProgTableTL().getAlias()+".language="+MetaData.getTLLanguageSegment();

		return Select;
	}


	public String getAppTableTLWhere(ViwCMMetaData MetaData)
	{
		String Select = new String();
				
		// This text starts with "\n       and " and puts the language filter before the
		// application join, so it must follow an existing condition.
		String sFirstPart = Select + "\n       and "+
							ViwCMFnd.AppTableTL().getAlias()+".language="+MetaData.getTLLanguageSegment();
		
		Select = sFirstPart + "\n       and "+
				 ViwCMFnd.WaitHourTable().getAlias()+".program_application_id = "+
				 ViwCMFnd.AppTableTL().getAlias()+".application_id";

		return Select;
	}
	
}
