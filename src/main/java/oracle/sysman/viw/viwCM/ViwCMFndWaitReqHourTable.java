/*
 * Describes the hourly per-request wait table to the query builder, in the same way as the hourly
 * wait table. It registers the table name and alias and returns day-of-week and hour-of-day
 * expressions over date_and_hour. It also builds the join text to the program and application
 * translation tables, filtered by the session language segment that ViwCMMetaData computes.
 */
package oracle.sysman.viw.viwCM;

public class ViwCMFndWaitReqHourTable extends ViwCMFndTable
{
	public ViwCMFndWaitReqHourTable()
	{
		super("cpta_wait_req_hour", "waitreqhr");
	}

	public String	getWaitStartDayString()
	{
		return "to_number(to_char(date_and_hour, 'D'))";
	}

	public String	getWaitStartHourString()
	{
		return "to_number(to_char(date_and_hour, 'HH24'))";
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
		

		// The result is three conditions joined by "and" with no leading "and": program id,
		// application id, then the language filter.
		String sFirstPart = ViwCMFnd.WaitReqHourTable().getAlias()+".concurrent_program_id ="+
							ViwCMFnd.ProgTableTL().getAlias()+".concurrent_program_id";

		String sSecondPart = sFirstPart + "\n       and " +
							 ViwCMFnd.WaitReqHourTable().getAlias()+".program_application_id ="+
							 ViwCMFnd.ProgTableTL().getAlias()+".application_id";
	
		Select = sSecondPart + "\n       and " +
				 ViwCMFnd.ProgTableTL().getAlias()+".language="+MetaData.getTLLanguageSegment();

		return Select;
	}


	public String getAppTableTLWhere(ViwCMMetaData MetaData)
	{
		String Select = new String();
				
		// This begins with "\n       and ", so callers add it after an existing condition; the
		// language filter comes before the application join.
		String sFirstPart = Select + "\n       and "+
							ViwCMFnd.AppTableTL().getAlias()+".language="+MetaData.getTLLanguageSegment();
		
		Select = sFirstPart + "\n       and "+
				 ViwCMFnd.WaitReqHourTable().getAlias()+".program_application_id = "+
				 ViwCMFnd.AppTableTL().getAlias()+".application_id";

		return Select;
	}
	
}
