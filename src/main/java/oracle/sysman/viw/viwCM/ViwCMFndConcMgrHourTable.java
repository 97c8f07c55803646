/*
 * Supplies SQL expression fragments that take the day of week and the hour from date_and_hour and
 * sum request counts, utilization seconds and capacity seconds.
 */
package oracle.sysman.viw.viwCM;

public class ViwCMFndConcMgrHourTable extends ViwCMFndTable
{
	public ViwCMFndConcMgrHourTable()
	{
		super( "cpta_conc_mgr_hour", "cmhour" );
	}

	public String getStartDayString()
	{
		return "to_number(to_char(date_and_hour, 'D'))";
	}

	public String getStartHourString()
	{
		return "to_number(to_char(date_and_hour, 'HH24'))";
	}
	
	public String getNumRequestsString()
	{
		return "sum(no_requests)";
	}
	
	public String getUtilizationSecString()
	{
		return "sum(utilization_seconds)";
	}

	public String getCapacitySecString()
	{
		return "sum(capacity_seconds)";
	}
}
