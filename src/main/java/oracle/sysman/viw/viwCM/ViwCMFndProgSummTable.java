package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndProgSummTable</p>
 * <p>Description: Contains an implemation of the FND ProgSum objects including related join
 *                 meta-data.</p>
 *
 */

public class ViwCMFndProgSummTable extends ViwCMFndTable
{
      /**
       * These columns are aggregates, so any query selecting them needs a group by over its plain
       * columns.
       */
      private ViwCMFndItem m_AveRun = null;
      private ViwCMFndItem m_MinRun = null;
      private ViwCMFndItem m_MaxRun = null;
      private ViwCMFndItem m_TotRun = null;
      private ViwCMFndItem m_TimesRun = null;
      private ViwCMFndItem m_ActualStartMonthYear = null;
      private ViwCMFndItem m_NumRequests = null;

      public ViwCMFndProgSummTable()
      {
         super("cpta_prog_run_sum_stat_day", "progsum");
         // The average is weighted by runs. For days of 10 min over 2 runs and 30 min over 4 runs
         // it gives round(40/6, 2) = 6.67, not 6.25. If sum(times_run) is 0, the database raises a
         // division error.
         m_AveRun = new ViwCMFndItem(this, "round(sum(total_duration_min)/sum(times_run), 2)", ViwCMUtil.getMessage("3042"));
         m_MinRun = new ViwCMFndItem(this, "min(min_duration_min)", ViwCMUtil.getMessage("3043"));
         m_MaxRun = new ViwCMFndItem(this, "max(max_duration_min)", ViwCMUtil.getMessage("3044"));
         m_TotRun = new ViwCMFndItem(this, "sum(total_duration_min)", ViwCMUtil.getMessage("3045"));
         m_TimesRun = new ViwCMFndItem(this, "sum(times_run)", ViwCMUtil.getMessage("3040"));
         // Zero-padded year, then " - ", then a two-digit month. Sorting the text sorts
         // chronologically.
         m_ActualStartMonthYear = new ViwCMFndItem(this, "to_char(actual_start_date, 'YYYY - MM')", ViwCMUtil.getMessage("3160"));
         // Same expression as TimesRun, but with its own label.
         m_NumRequests = new ViwCMFndItem(this, "sum(times_run)", ViwCMUtil.getMessage("3161"));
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

      ViwCMFndItem TimesRun()
      {
         return m_TimesRun;
      }


      /**
       * An get-accessor method for property <code>m_ActualStartMonthYear</code>.
       *
       * @return an ViwCMFndItem object representing to_char(actual_start_date, 'YYYY - MM')
       * where actual_start_date has been converted to (YYYY - MM)
       */
      ViwCMFndItem ActualStartMonthYear()
      {
         return m_ActualStartMonthYear;
      }


      /**
       * An get-accessor method for property <code>m_NumRequests</code>.
       *
       * @return an ViwCMFndItem object representing NumRequests
       */
      ViwCMFndItem NumRequests()
      {
         return m_NumRequests;
      }


   /**
    * Method to get the table join between ProgSummTable and ProgTableTL for the current repository.
    *
    * @param metaData <code>ViwCMMetaData</code> -- contains the metadata for the current repository
    *
    * @return a <code>String</code> - the where clause we need
    */
   public String getProgTableTLWhere( ViwCMMetaData metaData)
   {
      // Uses include = true.
      return getProgTableTLWhere( metaData, true);
   }

  /**
    * Method to get the table join between ProgSummTable and ProgTableTL for the current repository.
   *
   * @param metaData <code>ViwCMMetaData</code> -- contains the metadata for the current repository
   * @param include an <code>boolean</code> value; true puts an "and" before the first predicate
   *
    * @return a <code>String</code> - the where clause we need
    */
   public String getProgTableTLWhere( ViwCMMetaData metaData, boolean include)
   {
      // Without include, the first predicate has no leading "and", so the result must open a where
      // clause or follow an explicit "and".
      String s = new String();
      String andStr;

      if ( include == true) {
         andStr =  "\n       and ";
      }
      else {
         andStr = "\n       ";
      }

      // join on concurrent program id and app id
      s = s + (andStr + ViwCMFnd.ProgSummTable().getAlias() + ".concurrent_program_id =" +
                ViwCMFnd.ProgTableTL().getAlias() +  ".concurrent_program_id");

      // The program id alone is not the whole join; the application id must match too.
      s = s + ("\n       and " +
               ViwCMFnd.ProgSummTable().getAlias() + ".program_application_id =" +
               ViwCMFnd.ProgTableTL().getAlias() +  ".application_id" );

      // look up TL table in the current language

      s = s + ("\n       and " +
               ViwCMFnd.ProgTableTL().getAlias() +  ".language=" +
               metaData.getTLLanguageSegment());

      return s;
   }


   /**
    * Method to get the language filter on AppTableTL for the current repository.
    * This also joins the AppTableTL to this table.
    *
    * @param metaData <code>ViwCMMetaData</code> -- contains the metadata for the current repository
    *
    * @return a <code>String</code> - the where clause we need
    */
   public String getAppTableTLWhere( ViwCMMetaData metaData)
   {
      // The language filter comes before the join; the order of these predicates does not affect
      // the SQL result.
      String s = new String();

      // look up where the current language

      s = s + ("\n       and " +
               ViwCMFnd.AppTableTL().getAlias() +  ".language=" +
               metaData.getTLLanguageSegment());

      // join AppTableTL to this table..

      s = s + ("\n       and " +
               ViwCMFnd.ProgSummTable().getAlias() + ".program_application_id = " +
               ViwCMFnd.AppTableTL().getAlias() + ".application_id" );

      return s;
   }

   /**
    * Method to get the table join between ProgSummtable and LookupTable for the lookup status,
    * for the current repository.<br>
    *
    * <b>Note</b> : This includes the ANDs at the start of the clause.
    * @param metaData <code>ViwCMMetaData</code> -- contains the metadata for the current repository
    *
    * @return a <code>String</code> - the where clause we need
    */
   public String getLookupStatusWhere( ViwCMMetaData metaData)
   {
      // The lookup_type literal limits "flvs" to status codes. Without it, status_code could match
      // lookup rows of other types and duplicate the results.
      String s = new String();

      // filter on the lookup_type

      s = s + ("\n       and " +
               ViwCMFnd.LookupTable().getMeaningStatusAlias() + ".lookup_type = " +
               ViwCMFnd.LookupTable().MeaningStatusType()    );

      // join LookTable to this table..

      s = s + ("\n       and " +
               ViwCMFnd.ProgSummTable().getAlias() + ".status_code = " +
               ViwCMFnd.LookupTable().getMeaningStatusAlias() + ".lookup_code" );

      return s;
   }


}
