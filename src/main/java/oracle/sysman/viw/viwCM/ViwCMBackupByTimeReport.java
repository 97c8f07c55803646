/*
 * Defines the backup-by-time report: the constructor adds the app and min-max wait options to the
 * base options, and each createReportView call builds a new ViwCMBackupByTimeView for it.
 */
package oracle.sysman.viw.viwCM;

import oracle.ewt.lwAWT.LWContainer;

public class ViwCMBackupByTimeReport extends ViwCMTreeObjReport
{

    public ViwCMBackupByTimeReport()
    {
        // Initialize report
        super("3034","3035","1002");

        // Add options specific to Waiting Requests
        getOptions().add(new ViwCMOptionsApp());
        getOptions().add(new ViwCMOptionsMinMaxWait());
    }

    public ViwReportView createReportView(String name, LWContainer gridParent)
    {
        return new ViwCMBackupByTimeView(name, this, gridParent);
    }

    /**
     * Returns the shared ViwCMTreeObjReport constant that tags this report kind.
     */
    public String getInternalLabel()
    {
        return ViwCMTreeObjReport.CM_REQ_BACKUP_BY_TIME;
    }

}
