package oracle.sysman.vdkt.rew;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.LaunchComponent;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.JobNotification;
import oracle.sysman.emSDK.client.omsClient.JobNotificationListener;
import oracle.sysman.vbz.VbzTestRepository;
import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ReorgWIPMessage;
import oracle.sysman.vdkt.VdktStandIns;
import oracle.sysman.vto.VtoWizard;
import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The reorganization wizard launched by the console for a database: a table added to the
 * script, the script generated, and finishing the wizard submits the script as a job on the
 * database; closing the wizard gives the tool back to the console. Gone through as a user does,
 * the job rebuilds the tables picked, keeping their rows, constraints and indexes, and the impact
 * report predicts where space runs short.
 */
public class VdktReorgWizardFrameTest
{
  @Test
  public void finishingSubmitsTheReorganizationJob(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    EMClient client = new EMClient(new ApplicationName("oracle.com", "VdktReorgWizardFrame"));
    client.silentLogin("SYSMAN", "sysman", null);
    final Vector submitted = new Vector();
    client.addNotificationListener(new JobNotificationListener()
    {
      protected void notify(JobNotification n)
      {
        if (n.getStatus() == 1)
          submitted.addElement(n.getTarget().name);
      }
    });
    LaunchContext context = new LaunchContext();
    context.targetType = "oracle_sysman_database";
    context.targetIdentifier = "ORCL";
    context.client = client;
    context.frame = new BufferedFrame();

    final boolean[] gone = { false };
    LaunchComponent launcher = new LaunchComponent();
    launcher.setOnLastRemoved(() -> gone[0] = true);

    VdktReorgWizardFrame frame = new VdktReorgWizardFrame();
    frame.setLaunchContext(context);
    frame.setLaunchComponent(launcher);
    launcher.addLaunchedApp(frame);
    frame.init();
    frame.start();
    try
    {
      VtoWizard wizard = find(frame);
      assertNotNull(wizard, "wizard in the frame");
      VdktReorgWizardObject obj = (VdktReorgWizardObject) wizard.getWizObject();
      VdktReorgScriptGenerator gen = obj.getScriptGenerator();
      gen.addObjectToScript("SCOTT", "EMP", 13);
      gen.generateScript(null, null, ReorgOptionType.REORG_OPTION_SCHEMA);
      int state = 0;
      for (int i = 0; i < 120 && state == 0; i++)
      {
        Thread.sleep(500);
        ReorgWIPMessage[] messages = gen.getBackendScriptGen().getWIPMessages();
        for (int m = 0; m < messages.length; m++)
          if (messages[m].message_type == 1 && messages[m].state != 0)
            state = messages[m].state;
      }
      assertEquals(1, state, "state of the translation");
      // the Tcl script rebuilds the table, and the impact report names it
      String script = gen.getTclScript();
      assertTrue(script.contains("DROP TABLE \\\"SCOTT\\\".\\\"EMP\\\" CASCADE CONSTRAINTS"), script);
      assertTrue(script.contains("CREATE TABLE \\\"SCOTT\\\".\\\"EMP\\\""), script);
      assertTrue(gen.getImpactReport().contains("SCOTT.EMP"), gen.getImpactReport());

      obj.updateDataSource();
      for (int i = 0; i < 20 && submitted.isEmpty(); i++)
        Thread.sleep(250);
      assertTrue(submitted.contains("ORCL"), "jobs submitted: " + submitted);

      // closing the wizard's window gives the tool back to the console
      wizard.windowClosing(null);
      assertTrue(gone[0], "the launcher heard the wizard is gone");
      assertFalse(frame.isDisplayable());
    }
    finally
    {
      frame.setVisible(false);
      frame.dispose();
      VdktStandIns.shutDown();
    }
  }

  /**
   * Hosted by the console launcher, as the README starts it, with DEPT and EMP picked on the
   * object page: the job rebuilds both, and they keep their rows, keys, check and index. EMP lies
   * in a tablespace of 96 K with no room for a second copy of it, which the report predicts.
   */
  @Test
  public void rebuiltTablesKeepTheirRowsAndTheReportPredictsTheSpace(@TempDir File dir) throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(dir);
    try (FileWriter w = new FileWriter(r.getSettings(), true))
    {
      w.write("\nconsole.user=SYSMAN\nconsole.password=sysman\nconsole.launch.targetType=oracle_sysman_database\n"
              + "console.launch.targetIdentifier=" + r.src + "\noms.node=dbhost\noms.prefcreds.DBHOST=oracle/oracle\n");
    }
    System.setProperty(VxxStandInSettings.FILE_PROPERTY, r.getSettings().getPath());
    VxxStandInSettings.reload();
    try (Connection c = VdbDatabase.connect(VdktStandIns.creds("scott", "tiger", r.src));
         Statement s = c.createStatement())
    {
      s.execute("CREATE TABLE DEPT (DEPTNO NUMBER(2) CONSTRAINT DEPT_PK PRIMARY KEY, DNAME VARCHAR2(14))");
      s.execute("INSERT INTO DEPT VALUES (10, 'ACCOUNTING'), (20, 'RESEARCH'), (30, 'SALES')");
      s.execute("CREATE TABLE EMP (EMPNO NUMBER(4) CONSTRAINT EMP_PK PRIMARY KEY, ENAME VARCHAR2(10), "
                + "SAL NUMBER(7,2) CONSTRAINT EMP_SAL_CK CHECK (SAL > 0), "
                + "DEPTNO NUMBER(2) CONSTRAINT EMP_DEPT_FK REFERENCES DEPT (DEPTNO))");
      s.execute("INSERT INTO EMP VALUES (7369, 'SMITH', 800, 20), (7499, 'ALLEN', 1600, 30), "
                + "(7521, 'WARD', 1250, 30), (7566, 'JONES', 2975, 20), (7782, 'CLARK', 2450, 10)");
      s.execute("CREATE INDEX EMP_ENAME_IX ON EMP (ENAME)");
      s.execute("INSERT INTO SYS.DBA_TABLESPACES VALUES (4, 'TINY', 8192, 65536, NULL, 1, 2147483645, NULL, "
                + "65536, 'ONLINE', 'PERMANENT', 'LOGGING', 'LOCAL', 'SYSTEM', 'NO', 'AUTO')");
      s.execute("INSERT INTO SYS.DBA_DATA_FILES VALUES ('tiny01.dbf', 5, 'TINY', 106496, 13, 'AVAILABLE', 5, "
                + "'NO', 0, 0, 0, 98304, 12)");
      s.execute("INSERT INTO SYS.STORAGE$ (OWNER, SEGMENT_NAME, SEGMENT_TYPE, TABLESPACE_NAME) "
                + "VALUES ('SCOTT', 'EMP', 'TABLE', 'TINY')");
    }

    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver",
      new String[] { "-Djava.io.tmpdir=" + dir },
      "wait Welcome;click Next >;wait Reorganize schema objects;click Next >;wait Available;"
      + "pick SCOTT/Tables;click Add;click Next >;"
      + "wait Object Attributes;tree;click Next >;wait Speed (offline reorganization);click Next >;"
      + "click Current tablespace;click Next >;click Generate...;wait Processing completed.;click Close;"
      + "see Insufficient free space in Tablespace TINY.;click Next >;click Yes;click Finish;click OK;sleep 30",
      "oracle.sysman.emSDK.client.appContainer.ConsoleLauncher", "oracle.sysman.vdkt.rew.VdktReorgWizardFrame");
    assertEquals(0, run.status, run.output);
    // the attribute page lists the objects picked
    assertTrue(run.output.contains("tree: /SCOTT/Table/DEPT") && run.output.contains("tree: /SCOTT/Table/EMP"),
               run.output);

    // the job's OraTcl script runs on after the wizard has gone, into its log beside the script
    String log = "";
    for (int i = 0; i < 120 && !log.contains("Script execution finished."); i++)
    {
      Thread.sleep(500);
      File[] logs = dir.listFiles((d, name) -> name.startsWith("omsjob_") && name.endsWith(".log"));
      log = (logs == null || logs.length == 0) ? "" : new String(Files.readAllBytes(logs[0].toPath()));
    }
    assertTrue(log.contains("Script execution finished.") && !log.contains("ORA-"), run.output + log);
    assertEquals(List.of("3", "5"), Arrays.asList((String[]) r.query(r.src, "scott", "tiger",
      "SELECT (SELECT COUNT(*) FROM DEPT), (SELECT COUNT(*) FROM EMP) FROM DUAL").get(0)));
    assertEquals("DEPT_PK EMP_DEPT_FK EMP_PK EMP_SAL_CK", names(r, "SELECT CONSTRAINT_NAME FROM SYS.DBA_CONSTRAINTS "
      + "WHERE OWNER = 'SCOTT' AND TABLE_NAME IN ('DEPT', 'EMP') ORDER BY 1"));
    assertTrue(names(r, "SELECT INDEX_NAME FROM SYS.DBA_INDEXES WHERE OWNER = 'SCOTT'").contains("EMP_ENAME_IX"));
    // and the copies the job kept while it worked are gone
    assertEquals("DEPT EMP", names(r, "SELECT TABLE_NAME FROM SYS.DBA_TABLES WHERE OWNER = 'SCOTT' "
      + "AND (TABLE_NAME IN ('DEPT', 'EMP') OR TABLE_NAME LIKE 'OCM$%') ORDER BY 1"));
  }

  /** With "Repair migrated rows" picked, the object page asks for the objects to repair, the first time it shows. */
  @Test
  public void theObjectPageAsksForTheObjectsOfTheOptionPicked(@TempDir File dir) throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(dir);
    try (FileWriter w = new FileWriter(r.getSettings(), true))
    {
      w.write("\nconsole.user=SYSMAN\nconsole.password=sysman\nconsole.launch.targetType=oracle_sysman_database\n"
              + "console.launch.targetIdentifier=" + r.src + "\noms.node=dbhost\noms.prefcreds.DBHOST=oracle/oracle\n");
    }
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver",
      new String[] { "-Djava.io.tmpdir=" + dir },
      "wait Welcome;click Next >;wait Reorganize schema objects;click Repair migrated rows;click Next >;"
      + "wait Select one or more objects whose migrated rows are to be repaired.",
      "oracle.sysman.emSDK.client.appContainer.ConsoleLauncher", "oracle.sysman.vdkt.rew.VdktReorgWizardFrame");
    assertEquals(0, run.status, run.output);
  }

  /** The first column of a query's rows on the source, joined by blanks. */
  private static String names(VbzTestRepository r, String sql) throws Exception
  {
    StringBuffer b = new StringBuffer();
    List rows = r.query(r.src, "scott", "tiger", sql);
    for (int i = 0; i < rows.size(); i++)
      b.append(i > 0 ? " " : "").append(((String[]) rows.get(i))[0]);
    return b.toString();
  }

  private static VtoWizard find(Component c)
  {
    if (c instanceof VtoWizard)
      return (VtoWizard) c;
    if (c instanceof Container)
    {
      Component[] kids = ((Container) c).getComponents();
      for (int i = 0; i < kids.length; i++)
      {
        VtoWizard found = find(kids[i]);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
