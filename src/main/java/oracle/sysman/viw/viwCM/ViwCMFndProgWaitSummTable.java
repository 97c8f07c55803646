package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndProgWaitSummTable</p>
 * <p>Description: Contains an implemation of the FND ProgWaitSum objects including related join
 *                 meta-data.</p>
 *
 */

public class ViwCMFndProgWaitSummTable extends ViwCMFndTable
{
      /**
       * All of these are aggregates, so queries selecting them need a group by over their plain
       * columns.
       */
      private ViwCMFndItem m_AveWait = null;
      private ViwCMFndItem m_MinWait = null;
      private ViwCMFndItem m_MaxWait = null;
      private ViwCMFndItem m_TotWait = null;
      private ViwCMFndItem m_TimesRun = null;

      public ViwCMFndProgWaitSummTable()
      {
         super("cpta_prog_wait_sum_day", "progwait");
         // Weighted by runs. For 6 min over 3 runs and 4 min over 1 run it gives round(10/4, 2) =
         // 2.5, not 3.5. A zero sum(times_run) makes the database raise a division error.
         m_AveWait = new ViwCMFndItem(this, "round(sum(total_wait_min)/sum(times_run), 2)", ViwCMUtil.getMessage("3069"));
         m_MinWait = new ViwCMFndItem(this, "min(min_wait_min)", ViwCMUtil.getMessage("3070"));
         m_MaxWait = new ViwCMFndItem(this, "max(max_wait_min)", ViwCMUtil.getMessage("3071"));
         m_TotWait = new ViwCMFndItem(this, "sum(total_wait_min)", ViwCMUtil.getMessage("3072"));
         m_TimesRun = new ViwCMFndItem(this, "sum(times_run)", ViwCMUtil.getMessage("3040"));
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

      ViwCMFndItem TimesRun()
      {
         return m_TimesRun;
      }

   /**
    * Method to get the table join between ProgWaitSummTable and ProgTableTL for the current repository.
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
    * Method to get the table join between ProgWaitSummTable and ProgTableTL for the current repository.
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
      s = s + (andStr + ViwCMFnd.ProgWaitSummTable().getAlias() + ".concurrent_program_id =" +
                ViwCMFnd.ProgTableTL().getAlias() +  ".concurrent_program_id");

      // Matching needs both the program id and the application id.
      s = s + ("\n       and " +
               ViwCMFnd.ProgWaitSummTable().getAlias() + ".program_application_id =" +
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
      // Both predicates start with "and", so the result must follow an existing predicate. The
      // language segment is appended verbatim.
      String s = new String();

      // look up where the current language

      s = s + ("\n       and " +
               ViwCMFnd.AppTableTL().getAlias() +  ".language=" +
               metaData.getTLLanguageSegment());

      // join AppTableTL to this table..

      s = s + ("\n       and " +
               ViwCMFnd.ProgWaitSummTable().getAlias() + ".program_application_id = " +
               ViwCMFnd.AppTableTL().getAlias() + ".application_id" );

      return s;
   }

}
