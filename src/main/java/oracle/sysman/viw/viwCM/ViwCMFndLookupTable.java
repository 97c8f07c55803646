package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndLookupTable</p>
 * <p>Description: Contains an implemation of the FND Meaning objects.</p>
 *
 */

public class ViwCMFndLookupTable extends ViwCMFndTable
{
      private ViwCMFndItem m_MeaningStatus = null;
      private ViwCMFndItem m_MeaningPhase = null;

      public ViwCMFndLookupTable()
      {
         // The table is entered under its status alias "flvs"; fnd_lookups is joined a second time
         // as "flvp" for phase meanings. Each meaning item names its column with its own alias
         // prefix.
         super( "fnd_lookups", "flvs");
         m_MeaningStatus = new ViwCMFndItem (this, "flvs.meaning", ViwCMUtil.getMessage("3120"));
         m_MeaningPhase = new ViwCMFndItem (this, "flvp.meaning", ViwCMUtil.getMessage("3128"));
      }


      /**
       * FROM entry for the phase copy: the table name, a space, then "flvp".
       */
      public String getFromMeaningPhaseAlias()
      {
         return new StringBuffer().append(getName())
                                  .append(" ").append(getMeaningPhaseAlias())
                                  .toString();
      }

      public String getMeaningPhaseAlias()
      {
         return "flvp";
      }


      /**
       * FROM entry for the status copy: the table name, a space, then "flvs".
       */
      public String getFromMeaningStatusAlias()
      {
         return new StringBuffer().append(getName())
                                  .append(" ").append(getMeaningStatusAlias())
                                  .toString();
      }


      public String getMeaningStatusAlias()
      {
         return "flvs";
      }




      /**
       * An get-accessor method for property <code>MeaningStatus</code>.
       *
       * @return an ViwCMFndItem object representing the accessed property value
       */
      public ViwCMFndItem MeaningStatus()
      {
         return m_MeaningStatus;
      }

      /**
       * Returned already quoted so it can be appended directly as an SQL string literal, as
       * getLookupStatusWhere does.
       */
      public String MeaningStatusType()
      {
         return "'CP_STATUS_CODE'";
      }

      /**
       * An get-accessor method for property <code>MeaningPhase</code>.
       *
       * @return an ViwCMFndItem object representing the accessed property value
       */
      public ViwCMFndItem MeaningPhase()
      {
         return m_MeaningPhase;
      }

      /**
       * Quoted for direct use in SQL, like MeaningStatusType.
       */
      public String MeaningPhaseType()
      {
         return "'CP_PHASE_CODE'";
      }
}
