/*
 * Sets up a ViwApp subclass by supplying its tree-detail component, name, icon, debug checks and
 * help book, and runs automated tests when testing properties are loaded. run reads up to 20
 * numbered groups of username, password and service from m_propTESTING. For each complete group it
 * logs in, adds a tree node for the service, and for each available report with output settings
 * builds the report's options and view. In UI testing mode it selects and opens the matching tree
 * item instead. It then waits until no thread named ViwReportView remains, and exits unless UI
 * testing.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;

public class ViwCMApp extends ViwApp
{

  // entry point
  public static void main()
  {
    new ViwCMApp();
  }

  protected boolean isDebug()
  {
   // Debug needs TRACING.ENABLED set to true and TRACING.LEVEL exactly 2; levels above 2 count as
   // verbose instead, so the two checks never hold together.
   return (Boolean.getBoolean("TRACING.ENABLED") && (Integer.getInteger("TRACING.LEVEL").intValue() == 2));
  }

  protected boolean isVerboseDebug()
  {
   return (Boolean.getBoolean("TRACING.ENABLED") && (Integer.getInteger("TRACING.LEVEL").intValue() > 2));
  }

  protected ViwTreeDetailComponent createTreeDetailComponent(ViwApp viwApp)
  {
    return new ViwCMTreeDetailComponent(viwApp);
  }

  protected String getAppName()
  {
    return ViwCMUtil.getMessage("3000");
  }

  protected Image getAppImage()
  {
    return ViwCMUtil.getImage("0001");
  }

  // help related interface
  protected String getHelpBookName()
  {
    return "master";
  }

  /**
   * The returned path keeps a {0} placeholder for the caller to fill; isApps picks the apps tour
   * over the general index.
   */
  protected String getQuickTour(boolean isApps)
  {
    if (isApps)
        return "/oracle/sysman/qtour/oapps{0}/apm.htm";

    return "/oracle/sysman/qtour/index{0}/index.htm";
  }

  protected Object getQuickTourClass()
  {
    return "oracle.sysman.help.viw.ViwCMDoc";
  }

  public String getAppHelpTopic()
  {
    return "ViwCPTAMainWindow";
  }

  protected void initHelp()
  {

    // The book must be registered under getHelpBookName before setHelpBook selects it by that same
    // name.
    addHelpBook("oracle.sysman.help.viw.ViwCMDoc", "/oracle/sysman/help/master{0}", getHelpBookName(), ViwCMUtil.getMessage("3149"));

    setHelpBook(getHelpBookName());
    setHelpTopic(getAppHelpTopic());
  }

  public ViwCMMetaData getSelectedMetaData()
  {
    // The cast holds because createTreeDetailComponent here always builds a
    // ViwCMTreeDetailComponent.
    return ((ViwCMTreeDetailComponent)getTreeDetailComponent()).getSelectedMetaData();
  }

  // if testing mode is on, runs the test cases described in the testing properties
  public void run()
  {
    // Returns at once unless testing mode is on and the testing properties were loaded.
    if (! (isTESTING() && (m_propTESTING != null))) return;

    // assumption: only one tree component and one client component
    ViwCMTreeDetailComponent treeDetailCP = (ViwCMTreeDetailComponent)getTreeDetailComponent();
    ViwClientComponent clientCP = treeDetailCP.getClientComponent();

    // assume there are maximum 20 pairs of username,password,service
    for(int i = 1; i <= 20; i++) {

     // Keys take the form s_prefixTESTING + i + "/name", so for i = 3 the user comes from
     // s_prefixTESTING + "3/username".
     String prefix = s_prefixTESTING + i + "/";

    // testing property file is only lookded up in the following manner
     String userName = m_propTESTING.getProperty(prefix + "username");
     String password = m_propTESTING.getProperty(prefix + "password");
     String serviceName = m_propTESTING.getProperty(prefix + "service");

     // A group missing any of the three keys is skipped, but later indices are still read, so the
     // numbering may have gaps.
     if ((userName != null) && (password != null) && (serviceName != null)) {

            // assumption: one client component with one tool- single apps instance
            try {
                // A failed login is only traced; the node is still added and the reports are still
                // set up for this service.
                clientCP.doAlternateLogin(userName, password, serviceName);
            } catch (Exception e) {

                // trace
                ViwUtil.TRACE("error in connecting to apps instance - " + e);
                e.printStackTrace();
            }

            treeDetailCP.addNode(serviceName);

            DataDrivenTree tree = treeDetailCP.getTreeMaster().getTree();
            // currently selected root node
            TreeRootNode node = (TreeRootNode)(tree.getSelection().getSelectionRanges().getFirstItem());

            // set preferences for the target environment
            treeDetailCP.setPreferenceTESTING(serviceName, m_propTESTING, s_prefixTESTING, "/");

            int numActiveThreads = Thread.activeCount();

            String[] availRepList = ViwCMTreeObjReport.availableReports();
            for(int repNum = 0; repNum < availRepList.length; repNum++) {

             // output dir, file and type of the report
             String dirName = m_propTESTING.getProperty(prefix + availRepList[repNum].replace(' ', '_') + "/output/dir");
             String fileName = m_propTESTING.getProperty(prefix + availRepList[repNum].replace(' ', '_') + "/output/name");
             String type = m_propTESTING.getProperty(prefix + availRepList[repNum].replace(' ', '_') + "/output/type");


             // for each report, create a output file for the report and the test case

             if ((dirName != null) && (fileName != null) && (type != null)) {

             // create report options here
             // instantiate a single option corresponding to the available options
             ViwCMOptionsPeriod periodOption = new ViwCMOptionsPeriod();
             periodOption.setPreference(m_propTESTING, prefix + availRepList[repNum].replace(' ', '_') + "/", "/");

             ViwCMOptionsApp appOption = new ViwCMOptionsApp();
             appOption.setPreference(m_propTESTING, prefix + availRepList[repNum].replace(' ', '_') + "/", "/");

             ViwCMOptionsMinDuration durOption = new ViwCMOptionsMinDuration();
             durOption.setPreference(m_propTESTING, prefix + availRepList[repNum].replace(' ', '_') + "/", "/");

             ViwCMOptionsMinMaxWait waitOption = new ViwCMOptionsMinMaxWait();
             waitOption.setPreference(m_propTESTING, prefix + availRepList[repNum].replace(' ', '_') + "/", "/");

             ViwCMOptionsMinWaitMaxRun runOption = new ViwCMOptionsMinWaitMaxRun();
             runOption.setPreference(m_propTESTING, prefix + availRepList[repNum].replace(' ', '_') + "/", "/");

             ViwOptionsLimitRows rowsOption = new ViwOptionsLimitRows();
             rowsOption.setPreference(m_propTESTING, prefix + availRepList[repNum].replace(' ', '_') + "/", "/");

             ViwCMOptionsTuningThreshold thresholdOption = new ViwCMOptionsTuningThreshold();
             thresholdOption.setPreference(m_propTESTING, prefix + availRepList[repNum].replace(' ', '_') + "/", "/");

             // report options are available to view
             ViwCMReportOptions repOptions = new ViwCMReportOptions();

             // The period option is common to all reports; the switch adds the rest per report.
             repOptions.add(periodOption);
             // views are only created here when not in ui testing mode
             ViwReportView view = null;

             // repNum follows the order returned by availableReports, so each case number must
             // match that order.
             switch (repNum) {

                 case 0: repOptions.add(waitOption);
                         repOptions.add(thresholdOption);
                         if (! isUITESTING())
                             view = new ViwCMTuningAdvisorView(serviceName, new ViwCMTuningAdvisorReport(), repOptions, this);
                         break;

                 case 1: if (! isUITESTING())
                             view = new ViwCMUtilizationView(serviceName, new ViwCMUtilizationReport(), repOptions, this);
                         break;

                 case 2: repOptions.add(appOption);
                         repOptions.add(rowsOption);
                         if (! isUITESTING())
                             view = new ViwCMQueueUsageView(serviceName, new ViwCMQueueUsageReport(), repOptions, this);
                         break;

                 case 3: repOptions.add(appOption);
                         repOptions.add(waitOption);
                         if (! isUITESTING())
                             view = new ViwCMBackupByTimeView(serviceName, new ViwCMBackupByTimeReport(), repOptions, this);
                         break;

                 case 4: repOptions.add(appOption);
                         repOptions.add(durOption);
                         repOptions.add(rowsOption);
                         if (! isUITESTING())
                             view = new ViwCMReqLongRunningView(serviceName, new ViwCMReqLongRunningReport(), repOptions, this);
                         break;

                 case 5: repOptions.add(appOption);
                         repOptions.add(runOption);
                         repOptions.add(rowsOption);
                         if (! isUITESTING())
                             view = new ViwCMReqShortWaitersView(serviceName, new ViwCMReqShortWaitersReport(), repOptions, this);
                         break;

                 case 6: repOptions.add(appOption);
                         repOptions.add(durOption);
                         if (! isUITESTING())
                             view = new ViwCMReqSummaryView(serviceName, new ViwCMReqSummaryReport(), repOptions, this);
                         break;

                 case 7: repOptions.add(appOption);
                         repOptions.add(durOption);
                         repOptions.add(rowsOption);
                         if (! isUITESTING())
                             view = new ViwCMProgExecSummaryView(serviceName, new ViwCMProgExecSummaryReport(), repOptions, this);
                         break;

                 case 8: repOptions.add(appOption);
                         repOptions.add(waitOption);
                         repOptions.add(rowsOption);
                         if (! isUITESTING())
                             view = new ViwCMProgWaitSummaryView(serviceName, new ViwCMProgWaitSummaryReport(), repOptions, this);
                         break;

             }

             if (isUITESTING()) {

                 tree.getSelection().selectItem(node);

                 // index of the tree item is hardcoded for the given report.

                 DTreeItem treePressed = null;

                 // Reports map to fixed tree positions: report 0 is the root's first child, 1–2
                 // sit under child 1, 3–6 under child 2 and 7–8 under child 3; for example repNum
                 // 5 gives node.getItem(2).getItem(2).
                 if (repNum == 0)
                    treePressed = node.getItem(0);
                 else if (repNum < 3)
                      treePressed = node.getItem(1).getItem(repNum - 1);
                 else if (repNum < 7)
                      treePressed = node.getItem(2).getItem(repNum - 3);
                 else if (repNum < 9)
                      treePressed = node.getItem(3).getItem(repNum - 7);

                 // An index of 9 or more leaves treePressed null, and the return ends the whole
                 // run, skipping the thread wait and exit below.
                 if (treePressed == null) {
                     ViwUtil.TRACE("Error in test: inavlid report - " + availRepList[repNum]);
                     return;
                 }

                 tree.getSelection().selectItem(treePressed);

                 // open the selected report
                 doOpen();
                 // No view was built in UI testing mode, so the save-as setup below is skipped.
                 continue;
                }

                // initialziing with invalid output type
                int reptype = 0;

                if (type.equalsIgnoreCase("html"))
                  reptype = 1;
                else if (type.equalsIgnoreCase("csv"))
                  reptype = 2;
                else {

                  ViwUtil.TRACE("Warning in test: unsupported SaveAs type - " + type);
                }

                view.setSaveAsFileTESTING(dirName, fileName, reptype);
            }
          }
         }
        }

        Thread.currentThread();

        // wait until no report view threads are running
        while (true) {

            // Counts live threads named ViwReportView; the loop only ends when that count reaches
            // zero.
            int catchCondition = 0;
            int numThreads = Thread.activeCount();
            Thread list[] = new Thread[numThreads];

            // The array is sized from activeCount, and the count enumerate returns is used because
            // threads may start or end between the two calls.
            numThreads = Thread.enumerate(list);
            for (int ctr = 0; ctr < numThreads; ctr++) {

                if ((list[ctr].getName()).equals("ViwReportView")) {

                    catchCondition++;
                }
            }

            // While report threads remain, sleeps ten seconds and checks again; an interrupted
            // sleep is only traced.
            if (! (catchCondition == 0)) {

             try {

                // sleep for ten seconds
                Thread.sleep(10000);
             } catch(Exception e) {

                ViwUtil.TRACE("exception in thread sleep - " + e);
             }
            }
            else
                break;
         }

        // if not in ui testing mode, exit
        if (! isUITESTING())
            exit();
       }

    /**
     * Root of every testing property key; each test group appends its index and "/" to it.
     */
    protected static String s_prefixTESTING = "/com/oracle/sysman/viwcm/test/";
}
