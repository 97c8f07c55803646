package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndProgTable</p>
 * <p>Description: Contains an implemation of the FND Prog objects including related join
 *                 meta-data.</p>
 *
 */

public class ViwCMFndProgTable extends ViwCMFndTable
{
      private ViwCMFndItem m_TimesRun = null;
      private ViwCMFndItem m_RunAlone = null;

      public ViwCMFndProgTable()
      {
         super("fnd_concurrent_programs", "fcp");
         // count(*) counts joined rows, so this item is an aggregate and needs a group by. It
         // shares its label with the summary tables' sum(times_run).
         m_TimesRun = new ViwCMFndItem(this, "count(*)", ViwCMUtil.getMessage("3040"));
         // A plain column, prefixed with this table's alias "fcp".
         m_RunAlone = new ViwCMFndItem(this, "fcp.run_alone_flag", ViwCMUtil.getMessage("3057"));
      }


      /**
       * An get-accessor method for property <code>TimesRun</code>.
       * This is the total number of times this program is run.
       * @return an ViwCMFndItem object representing the accessed property value
       */
      public ViwCMFndItem TimesRun()
      {
         return m_TimesRun;
      }


      /**
       * An get-accessor method for property <code>RunAlone</code>.
       * This is the runAlone flag.
       * @return an ViwCMFndItem object representing the accessed property value
       */
      public ViwCMFndItem RunAlone()
      {
         return m_RunAlone;
      }

}
