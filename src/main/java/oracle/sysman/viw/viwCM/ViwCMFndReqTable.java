/*
 * Describes the concurrent requests table, aliased "fcr", as a set of select items and builds the
 * SQL text fragments that queries over it need. The constructor creates each item once from a SQL
 * expression and a label, and the package-private accessors hand those same instances out. The
 * public string builders return either select-list expressions with a column alias, which split
 * wait and run time into one day, or join and filter predicates that link "fcr" to other tables
 * reached through the ViwCMFnd accessors. Most predicate builders start their text with a newline
 * and "and", so they can only follow an existing predicate. The ones that take prefixAnd can also
 * come first after WHERE.
 */
package oracle.sysman.viw.viwCM;

public class ViwCMFndReqTable extends ViwCMFndTable
{
    /**
     * The run aggregates apply avg, min, max or sum to the clamped duration, which is in Oracle
     * days, then multiply by 60*24 to get minutes rounded to two places. They belong in a grouped
     * query.
     */
    private ViwCMFndItem    m_AveRun               = null;
    private ViwCMFndItem    m_MinRun               = null;
    private ViwCMFndItem    m_MaxRun               = null;
    private ViwCMFndItem    m_TotRun               = null;
    /**
     * The wait aggregates work the same way over actual start minus earliest start. A request that
     * started 0.25 days after it became eligible adds 0.25*1440 = 360 minutes to the sum.
     */
    private ViwCMFndItem    m_AveWait              = null;
    private ViwCMFndItem    m_MinWait              = null;
    private ViwCMFndItem    m_MaxWait              = null;
    private ViwCMFndItem    m_TotWait              = null;
    /**
     * This is a per-row wait in minutes, not an aggregate, so it fits a select without GROUP BY.
     */
    private ViwCMFndItem    m_WaitLenMinutes       = null;
    private ViwCMFndItem    m_Priority             = null;
    private ViwCMFndItem    m_SingleThread         = null;
    private ViwCMFndItem    m_EarliestStart        = null;
    private ViwCMFndItem    m_ActualStart          = null;
    private ViwCMFndItem    m_ActualCompletion     = null;
    private ViwCMFndItem    m_RequestID            = null;
    private ViwCMFndItem    m_Constrained          = null;
    private ViwCMFndItem    m_RequestLimit          = null;
    private ViwCMFndItem    m_NlsLanguage          = null;
    private ViwCMFndItem    m_PhaseCode            = null;
    private ViwCMFndItem    m_StatusCode           = null;
    private ViwCMFndItem    m_SubmissionDate       = null;
    private ViwCMFndItem    m_RequestedStartDate   = null;
    private ViwCMFndItem    m_CompletionText       = null;
    private ViwCMFndItem    m_Name                 = null;
    private ViwCMFndItem    m_Notify               = null;
    private ViwCMFndItem    m_Printer              = null;
    private ViwCMFndItem    m_PrintStyle           = null;
    private ViwCMFndItem    m_Copies               = null;
    private ViwCMFndItem    m_DurationSec       = null;
    private ViwCMFndItem    m_DurationMin       = null;
	private ViwCMFndItem    m_ControllingManager = null;
	private ViwCMFndItem    m_Arguments            = null;
    private ViwCMFndItem	m_ActualStartMonthYear  = null;
    private ViwCMFndItem	m_NumRequests  = null;
    private ViwCMFndItem	m_UserName  = null;

    public ViwCMFndReqTable()
    {
        // Many expressions below hardcode the "fcr." prefix, so this alias and those strings must
        // change together.
        super("fnd_concurrent_requests", "fcr");
        // These two messages are spliced into the decode for m_Constrained as SQL string literals.
        // The first is shown for queue_method_code 'B', and the second for every other code.
        String confMsg = ViwCMUtil.getMessage("3025");
        String noConfMsg = ViwCMUtil.getMessage("3024");

        // Labels come from ViwCMUtil.getMessage and the SQL from the helper methods, both read
        // once here. For example, a run of 0.1 days becomes round(0.1*1440, 2) = 144 minutes.
        m_AveRun = new ViwCMFndItem(this, "round(avg(" + getDurationString() + ")*60*24, 2)", ViwCMUtil.getMessage("3042"));
        m_MinRun = new ViwCMFndItem(this, "round(min(" + getDurationString() + ")*60*24, 2)", ViwCMUtil.getMessage("3043"));
        m_MaxRun = new ViwCMFndItem(this, "round(max(" + getDurationString() + ")*60*24, 2)", ViwCMUtil.getMessage("3044"));
        m_TotRun = new ViwCMFndItem(this, "round(sum(" + getDurationString() + ")*60*24, 2)", ViwCMUtil.getMessage("3045"));
        m_AveWait = new ViwCMFndItem(this, "round(avg((" + getReleasedRequestWaitTimeString() + "))*60*24, 2)", ViwCMUtil.getMessage("3069"));
        m_MinWait = new ViwCMFndItem(this, "round(min((" + getReleasedRequestWaitTimeString() + "))*60*24, 2)", ViwCMUtil.getMessage("3070"));
        m_MaxWait = new ViwCMFndItem(this, "round(max((" + getReleasedRequestWaitTimeString() + "))*60*24, 2)", ViwCMUtil.getMessage("3071"));
        m_TotWait = new ViwCMFndItem(this, "round(sum((" + getReleasedRequestWaitTimeString() + "))*60*24, 2)", ViwCMUtil.getMessage("3072"));
        m_WaitLenMinutes = new ViwCMFndItem(this, "round((" + getReleasedRequestWaitTimeString() + ")*24*60, 2)", ViwCMUtil.getMessage("3048"));

        m_Priority = new ViwCMFndItem(this, "fcr.priority", ViwCMUtil.getMessage("3050"));
        m_SingleThread = new ViwCMFndItem(this, "fcr.single_thread_flag", ViwCMUtil.getMessage("3051"));
        m_EarliestStart = new ViwCMFndItem(this, getEarliestStartString(), ViwCMUtil.getMessage("3052"));
        // actual_start_date, request_limit and controlling_manager are left unqualified. A query
        // using these items must not join another table that has a column of the same name.
        m_ActualStart = new ViwCMFndItem(this, "actual_start_date", ViwCMUtil.getMessage("3053"));
        m_ActualCompletion = new ViwCMFndItem(this, "fcr.actual_completion_date", ViwCMUtil.getMessage("3054"));
        m_RequestID = new ViwCMFndItem(this, "fcr.request_id", ViwCMUtil.getMessage("3055"));
        // decode compares queue_method_code with 'B' only, so every other value, null included,
        // falls to the second message.
        m_Constrained = new ViwCMFndItem(this, "decode (fcr.queue_method_code, 'B', '" + confMsg + "', '" + noConfMsg + "')", ViwCMUtil.getMessage("3056"));
        m_RequestLimit = new ViwCMFndItem(this, "request_limit", ViwCMUtil.getMessage("3143"));
        m_NlsLanguage = new ViwCMFndItem(this, "fcr.nls_language", ViwCMUtil.getMessage("3162"));
        m_PhaseCode = new ViwCMFndItem(this, "fcr.phase_code", ViwCMUtil.getMessage("3128"));
        m_StatusCode = new ViwCMFndItem(this, "fcr.status_code", ViwCMUtil.getMessage("3120"));
        // With a null description, this shows the program's user name alone; otherwise it shows
        // the description followed by the name in parentheses. The expression names the
        // ProgTableVL alias, so that view must be in FROM and joined, for example with
        // getProgTableVLWhere.
        m_Name = new ViwCMFndItem(this, "decode (fcr.description, NULL, "+ViwCMFnd.ProgTableVL().getAlias()+".user_concurrent_program_name, fcr.description || '(' || "+ViwCMFnd.ProgTableVL().getAlias()+".user_concurrent_program_name || ')') ", ViwCMUtil.getMessage("3193"));
        m_SubmissionDate = new ViwCMFndItem(this, "fcr.request_date", ViwCMUtil.getMessage("3163"));
        m_RequestedStartDate = new ViwCMFndItem(this, "fcr.requested_start_date", ViwCMUtil.getMessage("3164"));
        m_CompletionText = new ViwCMFndItem(this, "fcr.completion_text", ViwCMUtil.getMessage("3165"));
        m_Notify = new ViwCMFndItem(this, "fcr.notify_on_pp_error", ViwCMUtil.getMessage("3191"));
        m_Printer = new ViwCMFndItem(this, "fcr.printer", ViwCMUtil.getMessage("3192"));
        m_PrintStyle = new ViwCMFndItem(this, "fcr.print_style", ViwCMUtil.getMessage("3187"));
        m_Copies = new ViwCMFndItem(this, "fcr.number_of_copies", ViwCMUtil.getMessage("3188"));
        // The 'YYYY - MM' format puts the year before a zero-padded month, so the text sorts in
        // time order and can serve as a monthly grouping key.
        m_ActualStartMonthYear = new ViwCMFndItem(this, "to_char(actual_start_date, 'YYYY - MM')", ViwCMUtil.getMessage("3160"));
        // Days times 24*60*60 gives seconds. Unlike the other items, this label is a fixed string,
        // not a message.
        m_DurationSec = new ViwCMFndItem(this, "round("+getDurationString()+"*24*60*60, 2)", "duration_sec");
        m_DurationMin = new ViwCMFndItem(this, "round("+getDurationString()+"*24*60, 2)", ViwCMUtil.getMessage("3065"));
        m_ControllingManager = new ViwCMFndItem(this, "controlling_manager", "controlling_manager");
        m_Arguments = new ViwCMFndItem(this, "fcr.argument_text", ViwCMUtil.getMessage("3066"));
        // count(*) gives the number of rows in each group, or in the whole result when the query
        // has no GROUP BY.
        m_NumRequests = new ViwCMFndItem(this, "count(*)", ViwCMUtil.getMessage("3161"));
        m_UserName = new ViwCMFndItem( this , "fcr.user_name",  ViwCMUtil.getMessage("3049"));
    }

    ViwCMFndItem AveRun()
    {
        return m_AveRun;
    }

    ViwCMFndItem MinRun()
    {
        return m_MinRun;
    }

    ViwCMFndItem MaxRun()
    {
        return m_MaxRun;
    }

    ViwCMFndItem TotRun()
    {
        return m_TotRun;
    }

    ViwCMFndItem AveWait()
    {
        return m_AveWait;
    }

    ViwCMFndItem MinWait()
    {
        return m_MinWait;
    }

    ViwCMFndItem MaxWait()
    {
        return m_MaxWait;
    }

    ViwCMFndItem TotWait()
    {
        return m_TotWait;
    }

    ViwCMFndItem WaitLenMinutes()
    {
        return m_WaitLenMinutes;
    }

    ViwCMFndItem Priority()
    {
        return m_Priority;
    }

    ViwCMFndItem SingleThread()
    {
        return m_SingleThread;
    }

    ViwCMFndItem EarliestStart()
    {
        return m_EarliestStart;
    }

    ViwCMFndItem ActualStart()
    {
        return m_ActualStart;
    }

    ViwCMFndItem ActualCompletion()
    {
        return m_ActualCompletion;
    }

    ViwCMFndItem RequestID()
    {
        return m_RequestID;
    }

    ViwCMFndItem Language()
    {
        return m_NlsLanguage;
    }

    ViwCMFndItem PhaseCode()
    {
        return m_PhaseCode;
    }

    ViwCMFndItem StatusCode()
    {
        return m_StatusCode;
    }

    ViwCMFndItem SubmissionDate()
    {
        return m_SubmissionDate;
    }

    ViwCMFndItem RequestedStartDate()
    {
        return m_RequestedStartDate;
    }

    ViwCMFndItem CompletionText()
    {
        return m_CompletionText;
    }

    ViwCMFndItem Name()
    {
        return m_Name;
    }

    ViwCMFndItem Notify()
    {
        return m_Notify;
    }	

    ViwCMFndItem Printer()
    {
        return m_Printer;
    }

    ViwCMFndItem PrintStyle()
    {
        return m_PrintStyle;
    }

    ViwCMFndItem Copies()
    {
        return m_Copies;
    }

    ViwCMFndItem Constrained()
    {
        return m_Constrained;
    }

    ViwCMFndItem ActualStartMonthYear()
    {
        return m_ActualStartMonthYear;
    }

    ViwCMFndItem DurationSec()
    {
        return m_DurationSec;
    }

    ViwCMFndItem DurationMin()
    {
        return m_DurationMin;
    }


    ViwCMFndItem ControllingManager()
    {
        return m_ControllingManager;
    }


    ViwCMFndItem Arguments()
    {
        return m_Arguments;
    }
    
    ViwCMFndItem RequestLimit()
    {
        return m_RequestLimit;
    }
    
    ViwCMFndItem NumRequests()
    {
        return m_NumRequests;
    }

    ViwCMFndItem UserName()
    {
        return m_UserName;
    }
    
    /**
     * The wait-start builders take one part of the clipped wait start with to_char. With 'D',
     * Oracle numbers the weekday according to the session's territory setting. Each result ends
     * with a column alias, so it fits a select list but not a WHERE clause.
     */
    public String getWaitStartDayString(String interval)
    {
        return "to_number(to_char("+ getWaitMinDateString(interval) +", 'D')) wait_start_day";
    }

    public String getWaitStartHourString(String interval)
    {
        return "to_number(to_char("+ getWaitMinDateString(interval) +", 'HH24')) wait_start_hour";
    }

    public String getWaitStartMinString(String interval)
    {
        return "to_number(to_char("+ getWaitMinDateString(interval) +", 'MI')) wait_start_min";
    }

    public String getWaitStartSecString(String interval)
    {
        return "to_number(to_char("+ getWaitMinDateString(interval) +", 'SS')) wait_start_sec";
    }

    /**
     * This gives the seconds of waiting that fall inside the day of the given dates. For example,
     * an earliest start at 23:00 and an actual start at 01:30 the next day, with that next day as
     * the interval, clip to 00:00 and 01:30, giving 1.5/24*86400 = 5400 seconds.
     */
    public String getWaitLenSecString(String from_date, String to_date)
    {
        return "(" + getWaitMaxDateString(to_date) + " - " + getWaitMinDateString(from_date)+")*24*60*60" + " wait_len_sec";
    }

    /**
     * interval is a SQL date expression that trunc cuts to midnight. Taking the greater value
     * moves a wait that began on an earlier day forward to that midnight.
     */
    private String getWaitMinDateString( String interval )
    {
        return "greatest(" + getEarliestStartString() + ", trunc(" + interval + "))";
    }

    /**
     * trunc(...)+1 is the following midnight, so a wait that goes on past the day ends at the
     * day's boundary instead of at the actual start.
     */
    private String getWaitMaxDateString( String interval )
    {
        return "(least(actual_start_date, trunc(" + interval + ")+1))";
    }

    /**
     * The actual-start builders clip the run start in the same way and then take one date part,
     * also with a column alias.
     */
    public String getActualStartDayString(String interval)
    {
        return "to_number(to_char("+ getRunMinDateString(interval) +", 'D')) actual_start_day";
    }

    public String getActualStartHourString(String interval)
    {
        return "to_number(to_char("+ getRunMinDateString(interval) +", 'HH24')) actual_start_hour";
    }

    public String getActualStartMinString(String interval)
    {
        return "to_number(to_char("+ getRunMinDateString(interval) +", 'MI')) actual_start_min";
    }

    public String getActualStartSecString(String interval)
    {
        return "to_number(to_char("+ getRunMinDateString(interval) +", 'SS')) actual_start_sec";
    }

    /**
     * For example, a run from 22:00 to 02:00 the next day, with the next day as the interval,
     * clips to 00:00 through 02:00. That gives 2/24*86400 = 7200 seconds for that day.
     */
    public String getRunLenSecString(String from_date, String to_date)
    {
        return "(" + getRunMaxDateString(to_date) + " - " + getRunMinDateString(from_date)+")*24*60*60" + " run_len_sec";
    }

    private String getRunMinDateString( String interval )
    {
        return "greatest(actual_start_date , trunc("+interval+"))";
    }

    private String getRunMaxDateString( String interval )
    {
        return "(least(actual_completion_date, trunc("+interval+")+1))";
    }

    /**
     * This is the latest of the submission date, the requested start and the release date. When
     * crm_release_date is null, nvl puts in requested_start_date, and the inner greatest then
     * reduces to requested_start_date.
     */
    public String getEarliestStartString()
    {
        return "greatest(request_date, greatest(nvl(crm_release_date,requested_start_date), requested_start_date))";
    }
    
    /**
     * The result is a raw difference in days with no alias or rounding; callers multiply it to get
     * minutes.
     */
    public String getReleasedRequestWaitTimeString ()
    {
        return "actual_start_date - "+getEarliestStartString();
    }

    /**
     * This matches the DurationMin expression without its alias, so a WHERE clause can compare
     * against the same minute value that item shows.
     */
    public String getDurationMinWhere()
    {
        return "round("+getDurationString()+"*(60*24),2)";
    }

    public String getDurationString()
    {
        // greatest with 0 clamps negative spans. A completion one hour before the start gives 0,
        // not -1/24.
        return "greatest(actual_completion_date - actual_start_date,0)";
    }
    
    /**
     * This uses prefixAnd true, so the fragment must follow an existing predicate.
     */
    public String getProgTableTLWhere(ViwCMMetaData m)
    {
        return getProgTableTLWhere(m, true);
    }
    
    /**
     * Pass prefixAnd as false when this is the first predicate after WHERE and true when it
     * follows others. Only the first line depends on prefixAnd; later lines always start with
     * "and".
     */
    public String getProgTableTLWhere(ViwCMMetaData m, boolean prefixAnd)
    {
        // Each of the three lines is added with a newline and indentation, which keeps the
        // generated SQL readable.
        String viwProgTableTLWhere = new String();
        
        String tr = "\n       ";
        if (prefixAnd)
        {
            tr = "\n       and ";
        }

        // Only this first predicate uses tr. The application-id and language lines always carry
        // their own "and".
        viwProgTableTLWhere += tr + ViwCMFnd.ReqTable().getAlias() + 
            ".concurrent_program_id =" + ViwCMFnd.ProgTableTL().getAlias() + ".concurrent_program_id";
        viwProgTableTLWhere += "\n       and " + ViwCMFnd.ReqTable().getAlias() + 
            ".program_application_id =" + ViwCMFnd.ProgTableTL().getAlias() + ".application_id";
        // The language segment from the metadata limits the translated program table to one
        // language, so each request matches at most one translated row.
        viwProgTableTLWhere += "\n       and " + ViwCMFnd.ProgTableTL().getAlias() + ".language=" + m.getTLLanguageSegment(); 
        
        return viwProgTableTLWhere;
    }
    
    public String getProgTableVLWhere()
    {
        String viwProgTableVLWhere = new String();

        // The VL joins have no language predicate, unlike getProgTableTLWhere. Both lines start
        // with "and", so the fragment cannot open a WHERE clause.
        viwProgTableVLWhere += "\n       and " + ViwCMFnd.ReqTable().getAlias() +
            ".concurrent_program_id =" + ViwCMFnd.ProgTableVL().getAlias() + ".concurrent_program_id";
        viwProgTableVLWhere += "\n       and " + ViwCMFnd.ReqTable().getAlias() +
            ".program_application_id =" + ViwCMFnd.ProgTableVL().getAlias() + ".application_id";

        return viwProgTableVLWhere;
    }
    
    public String getAppTableTLWhere(ViwCMMetaData m)
    {
        String viwAppTableTLWhere = new String();

        // The application translation is filtered to the metadata's language and joined on
        // program_application_id.
        viwAppTableTLWhere += "\n       and " + ViwCMFnd.AppTableTL().getAlias() + ".language=" + m.getTLLanguageSegment();
        viwAppTableTLWhere += "\n       and " + ViwCMFnd.ReqTable().getAlias() + ".program_application_id = " +
            ViwCMFnd.AppTableTL().getAlias() + ".application_id";
        
        return viwAppTableTLWhere;
    }

    public String getLookupStatusWhere(ViwCMMetaData m)
    {
        String viwLookupStatusWhere = new String();
        
        // The status and phase joins each use their own lookup alias and lookup type, so both can
        // be joined in the same query without conflict.
        viwLookupStatusWhere += "\n       and " + ViwCMFnd.LookupTable().getMeaningStatusAlias() + ".lookup_type" + " = " + ViwCMFnd.LookupTable().MeaningStatusType();
        viwLookupStatusWhere += "\n       and " + ViwCMFnd.ReqTable().getAlias() + ".status_code" + " = " + ViwCMFnd.LookupTable().getMeaningStatusAlias()+ ".lookup_code";

        return viwLookupStatusWhere;
    }
        
    
    public String getLookupPhaseWhere(ViwCMMetaData m)
    {
        String viwLookupPhaseWhere = new String();
        
        viwLookupPhaseWhere += "\n       and " + ViwCMFnd.LookupTable().getMeaningPhaseAlias() + ".lookup_type" + " = " + ViwCMFnd.LookupTable().MeaningPhaseType();
        viwLookupPhaseWhere += "\n       and " + ViwCMFnd.ReqTable().getAlias() + ".phase_code" + " = " + ViwCMFnd.LookupTable().getMeaningPhaseAlias()+ ".lookup_code";

        return viwLookupPhaseWhere;
    }
        
    
    public String getProgTableWhere()
    {
        String viwProgTableWhere = new String();

        viwProgTableWhere += "\n       and " +
		    ViwCMFnd.ReqTable().getAlias() + ".program_application_id =" + ViwCMFnd.ProgTable().getAlias() + 
		    ".application_id";
        viwProgTableWhere += "\n       and " +
		    ViwCMFnd.ReqTable().getAlias() + ".concurrent_program_id = " + ViwCMFnd.ProgTable().getAlias() + 
		     ".concurrent_program_id";
        // Requests whose program name is in this list are left out of any query that uses the
        // fragment.
        viwProgTableWhere += "\n       and " + ViwCMFnd.ProgTable().getAlias()+ 
                ".concurrent_program_name" + " not in ('ACTIVATE','ABORT','DEACTIVATE','VERIFY')";
        return viwProgTableWhere;

    }
    
    public String getProcTableWhere()
    {
        String clause = new String();
        
        // This is an inner equality join, so requests with a null controlling_manager never match
        // and drop out.
        clause += "\n       and " + ViwCMFnd.ReqTable().getAlias() + ".controlling_manager " + " = " + ViwCMFnd.ProcTable().getAlias() + ".concurrent_process_id";
        
        return clause;
    }

    public String getUserTableWhere()
    {
        String clause = new String();
        
        // This is an inner join on requested_by, so only requests whose requester has a matching
        // user row remain.
        clause += "\n       and " + ViwCMFnd.ReqTable().getAlias() + ".requested_by" + "=" + ViwCMFnd.UserTable().getAlias() + ".user_id";
        
        return clause;
    }
    
    private String getStartedRequestWhere()
    {
        String clause = "";
        // The column comes from the ActualStart item, and the fragment always begins with "and".
        // It can only be appended after another predicate, as getValidRunRequestWhere does.
        clause += "\n"+
            "       and "+ ViwCMFnd.ReqTable().ActualStart().getColumn() + 
            " is not null";
        return clause;
    }
    /**
     * Phase 'C' plus a non-null start leaves only completed requests that actually began, so the
     * wait end is defined. The prefixAnd flag works as in getProgTableTLWhere.
     */
    public String getValidWaitRequestWhere(boolean prefixAnd)
    {
        String tr = "\n       ";
        if (prefixAnd)
        {
            tr = "\n       and ";
        }
        String clause = "";
        clause += tr + ViwCMFnd.ReqTable().getAlias()+".phase_code = 'C'";
        clause += "\n"+
            "       and "+ ViwCMFnd.ReqTable().getAlias() + ".actual_start_date is not null";
        return clause;
    }
    
    /**
     * The run filter requires phase 'C', a completion date and, through getStartedRequestWhere, a
     * start date, so both ends of getDurationString are non-null.
     */
    public String getValidRunRequestWhere(boolean prefixAnd)
    {
        String tr = "\n       ";
        if (prefixAnd)
        {
            tr = "\n       and ";
        }
        String clause = "";
        clause += tr + ViwCMFnd.ReqTable().getAlias()+".phase_code = 'C'";
        clause += "\n"+
            "       and "+ ViwCMFnd.ReqTable().getAlias() + ".actual_completion_date is not null";
        // This is reached through ViwCMFnd.ReqTable() rather than this, so it uses whatever
        // instance that accessor returns.
        clause += ViwCMFnd.ReqTable().getStartedRequestWhere();
        return clause;
    }
    
    public String getClassTableWhere()
    {
        String clause = "";
        
        // The Oracle (+) marks the class side as optional. Requests with no release class are
        // kept, and their class columns come back null.
        clause += "\n       and "+ViwCMFnd.ReqTable().getAlias()+".release_class_id = "+ViwCMFnd.ClassTable().getAlias()+".release_class_id(+) ";
        clause += "\n       and "+ViwCMFnd.ReqTable().getAlias()+".release_class_app_id = "+ViwCMFnd.ClassTable().getAlias()+".application_id(+) ";
        
        return clause;
    }
    
    public String getClassTableTLWhere(ViwCMMetaData m)
    {
        String clause = "";
        
        clause += "\n       and "+ViwCMFnd.ReqTable().getAlias()+".release_class_id = "+ViwCMFnd.ClassTableTL().getAlias()+".release_class_id(+) ";
        clause += "\n       and "+ViwCMFnd.ReqTable().getAlias()+".release_class_app_id = "+ViwCMFnd.ClassTableTL().getAlias()+".application_id(+) ";
        // Putting (+) on the language predicate keeps the outer join. A plain equality there would
        // discard requests that have no class row.
        clause += "\n       and "+ViwCMFnd.ClassTableTL().getAlias() + ".language(+)=" + m.getTLLanguageSegment();
        
        return clause; 
    }

    public String getPrintStyleWhere()
    {
        String clause = "";
        
        // This is an outer join, so a request with no style, or with one not found in the styles
        // view, still appears.
        clause += "\n       and "+ViwCMFnd.ReqTable().getAlias()+".print_style = "+ViwCMFnd.PrinterStylesTableVL().getAlias()+".printer_style_name (+) ";
        
        return clause;
    }
    
    public String getQueueTableTLWhere(ViwCMMetaData m)
    {
        String viwQueueTableTLWhere = new String();
        
        // The queue joins and the language filter are inner, so only requests with a translated
        // queue row in that language remain.
        viwQueueTableTLWhere += "\n       and " + ViwCMFnd.ReqTable().getAlias() + ".queue_application_id = "   + ViwCMFnd.QueueTableTL().getAlias() + ".application_id";
        viwQueueTableTLWhere += "\n       and " + ViwCMFnd.ReqTable().getAlias() + ".concurrent_queue_id = "    + ViwCMFnd.QueueTableTL().getAlias() + ".concurrent_queue_id";
        viwQueueTableTLWhere += "\n       and " + ViwCMFnd.QueueTableTL().getAlias() + ".language=" + m.getTLLanguageSegment(); 
        
        return viwQueueTableTLWhere;
    }

}
