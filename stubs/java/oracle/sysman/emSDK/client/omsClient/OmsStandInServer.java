// Stand-in for the management server (OMS) itself: users, targets, preferred credentials and jobs, kept in the settings file.
package oracle.sysman.emSDK.client.omsClient;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.InetAddress;
import java.util.Collections;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSessionToken;
import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The management server as this process sees it. Everything it knows comes from the stand-in
 * settings file (see {@link VxxStandInSettings}); the keys read are:
 * <ul>
 * <li><code>oms.host</code>: the name of the management server a logon names (default
 *     <code>localhost</code>); a logon to another server fails with no domain.</li>
 * <li><code>oms.user.&lt;USER&gt;.password</code>: the users allowed to log on and their
 *     passwords (user names are upper case); every other user is refused. Each logon gets a key
 *     of its own, which passes only until the session logs off.</li>
 * <li><code>oms.user.&lt;USER&gt;.jobAccess</code>: <code>false</code> takes the right to run jobs
 *     from a user (default <code>true</code>).</li>
 * <li><code>oms.defaultPassword</code>: a password the server asks users to change (unset: none).</li>
 * <li><code>db.service.&lt;SERVICE&gt;.url</code>: the database services; each is a target of type
 *     <code>oracle_sysman_database</code>.</li>
 * <li><code>oms.node</code>: the node (host) all targets live on (default: this host's name).</li>
 * <li><code>oms.target.&lt;NAME&gt;.type</code>: a target of another type than a database (e.g.
 *     <code>oracle_sysman_sap</code>), on the same node.</li>
 * <li><code>oms.prefcreds.&lt;TARGET&gt;</code>: the preferred credential of a target,
 *     <code>user/password@service[ as ROLE]</code> (the object layer reads the same key).</li>
 * <li><code>oms.repository</code>: the repository connect string <code>user/password@service</code>.</li>
 * </ul>
 * A submitted job's OraTcl script runs through the OraTcl shell <code>oratclsh</code> found in
 * the directory named by the environment variable <code>OCM_ORATCLSH_HOME</code> (or its
 * <code>bin</code>), or <code>tclsh</code> on the path when it is not set.
 */
public final class OmsStandInServer
{
  /** Target type of the database services. */
  public static final String DATABASE_TYPE = "oracle_sysman_database";
  /** Target type of the node the services live on. */
  public static final String NODE_TYPE = "oracle_sysman_node";

  /** Job states, as the job notifications carry them. */
  public static final int JOB_SUBMITTED = 1;
  public static final int JOB_STARTED = 4;
  public static final int JOB_COMPLETED = 9;
  public static final int JOB_FAILED = 11;

  private static int s_executions = 0;

  /** The runners of the submitted jobs: the server runs a job at its time also after its console closes. */
  private static final Vector s_jobRunners = new Vector();
  /** The keys of the sessions logged on, compared by identity: only these objects pass. */
  private static final Set s_keys = Collections.newSetFromMap(new IdentityHashMap());

  private OmsStandInServer()
  {
  }

  /** The name of the management server. */
  public static String getHost()
  {
    return VxxStandInSettings.get("oms.host", "localhost");
  }

  /**
   * Checks a logon against the users of the settings and issues the key of the new session.
   * @return the key; its token names the user as the server knows it (upper case)
   */
  public static VxxOEMKey logon(String user, String password, String domain)
    throws InvalidLoginCredentialsException, NoDomainException
  {
    if (domain != null && domain.length() > 0 && !domain.equalsIgnoreCase(getHost()))
      throw new NoDomainException("VD-4001: no management server " + domain + " (this one is "
                                  + getHost() + ")");
    if (user == null || password == null)
      throw new InvalidLoginCredentialsException("VD-4002: user name and password are required");
    String name = user.trim().toUpperCase();
    String stored = VxxStandInSettings.get("oms.user." + name + ".password", null);
    if (stored == null || !stored.equals(password))
      throw new InvalidLoginCredentialsException("VD-4002: invalid user name or password for " + name);
    VxxOEMKey key = new VxxOEMKey(new VxxSessionToken(name, System.currentTimeMillis()),
                                  Locale.getDefault().toString());
    synchronized (s_keys)
    {
      s_keys.add(key);
    }
    return key;
  }

  /** Whether <code>key</code> is the key of a session this server logged on and not yet off. */
  public static boolean isIssued(VxxOEMKey key)
  {
    synchronized (s_keys)
    {
      return key != null && s_keys.contains(key);
    }
  }

  /** Ends the session of <code>key</code>: the key no longer passes. */
  public static void logoff(VxxOEMKey key)
  {
    synchronized (s_keys)
    {
      s_keys.remove(key);
    }
  }

  /** Whether <code>user</code> may run jobs. */
  public static boolean hasJobAccess(String user)
  {
    return !"false".equalsIgnoreCase(
      VxxStandInSettings.get("oms.user." + user + ".jobAccess", "true"));
  }

  /** Whether <code>password</code> is the one the server asks users to change. */
  public static boolean isDefaultPassword(String password)
  {
    String dflt = VxxStandInSettings.get("oms.defaultPassword", null);
    return dflt != null && dflt.equals(password);
  }

  /** The names of the database services of the settings, sorted. */
  public static String[] getServiceNames()
  {
    TreeSet names = new TreeSet();
    Properties all = VxxStandInSettings.getAll();
    for (Enumeration e = all.propertyNames(); e.hasMoreElements(); )
    {
      String key = (String) e.nextElement();
      if (key.startsWith("db.service.") && key.endsWith(".url")
          && key.length() > "db.service.".length() + ".url".length())
        names.add(key.substring("db.service.".length(), key.length() - ".url".length()));
    }
    return (String[]) names.toArray(new String[names.size()]);
  }

  /** The targets of one of <code>types</code>. */
  public static Target[] getTargets(String[] types)
  {
    Vector found = new Vector();
    for (int t = 0; t < types.length; t++)
    {
      if (DATABASE_TYPE.equals(types[t]))
      {
        String[] names = getServiceNames();
        for (int i = 0; i < names.length; i++)
          found.addElement(new Target(names[i], DATABASE_TYPE));
      }
      else if (NODE_TYPE.equals(types[t]))
        found.addElement(new Target(getNodeName(), NODE_TYPE));
      else
      {
        Properties all = VxxStandInSettings.getAll();
        for (Enumeration e = all.propertyNames(); e.hasMoreElements(); )
        {
          String key = (String) e.nextElement();
          if (key.startsWith("oms.target.") && key.endsWith(".type") && types[t].equals(all.getProperty(key))
              && key.length() > "oms.target.".length() + ".type".length())
            found.addElement(new Target(key.substring("oms.target.".length(), key.length() - ".type".length()),
                                        types[t]));
        }
      }
    }
    Target[] targets = new Target[found.size()];
    found.copyInto(targets);
    return targets;
  }

  /** Whether the server knows the target. */
  public static boolean isKnown(Target target)
  {
    Target[] targets = getTargets(new String[] {target.type});
    for (int i = 0; i < targets.length; i++)
      if (targets[i].name.equalsIgnoreCase(target.name))
        return true;
    return false;
  }

  /** The node the targets live on. */
  public static String getNodeName()
  {
    String node = VxxStandInSettings.get("oms.node", null);
    if (node != null)
      return node;
    try
    {
      return InetAddress.getLocalHost().getHostName();
    }
    catch (IOException e)
    {
      return "localhost";
    }
  }

  /**
   * The preferred credential of a target as stored: <code>{user, password, service, role}</code>,
   * or null when none is stored.
   */
  public static String[] getPreferredCredential(String target)
  {
    String value = VxxStandInSettings.get("oms.prefcreds." + target, null);
    if (value == null)
      value = VxxStandInSettings.get("oms.prefcreds." + target.toUpperCase(), null);
    return (value == null) ? null : parseConnect(value, target);
  }

  /** Splits <code>user/password@service[ as ROLE]</code>. */
  public static String[] parseConnect(String value, String defaultService)
  {
    String role = "NORMAL";
    String text = value.trim();
    int as = text.toLowerCase().lastIndexOf(" as ");
    if (as > 0)
    {
      role = text.substring(as + 4).trim().toUpperCase();
      text = text.substring(0, as).trim();
    }
    String service = defaultService;
    int at = text.lastIndexOf('@');
    if (at >= 0)
    {
      service = text.substring(at + 1);
      text = text.substring(0, at);
    }
    String user = text;
    String password = "";
    int slash = text.indexOf('/');
    if (slash >= 0)
    {
      user = text.substring(0, slash);
      password = text.substring(slash + 1);
    }
    return new String[] {user, password, service, role};
  }

  /**
   * Runs a job's OraTcl script with its parameters in the background, from <code>start</code>
   * (now when null), and tells <code>listeners</code> its progress: submitted, started, then
   * completed or failed by the shell's exit status.
   * @return the execution number of the job
   */
  public static synchronized int submitJob(final String name, final String owner,
                                           final Target target, final String script,
                                           final String parameters, final java.util.Date start,
                                           final Vector listeners)
  {
    final int execution = ++s_executions;
    tellListeners(listeners, new JobNotification(name, owner, getNodeName(), target, JOB_SUBMITTED, execution));
    Thread runner = new Thread("job " + name)
    {
      public void run()
      {
        int status;
        try
        {
          long wait = (start == null) ? 0 : start.getTime() - System.currentTimeMillis();
          if (wait > 0)
            Thread.sleep(wait);
          tellListeners(listeners, new JobNotification(name, owner, getNodeName(), target, JOB_STARTED, execution));
          status = (runTcl(script, parameters, target, name + "_" + execution) == 0) ? JOB_COMPLETED : JOB_FAILED;
        }
        catch (IOException e)
        {
          status = JOB_FAILED;
        }
        catch (InterruptedException e)
        {
          status = JOB_FAILED;
        }
        tellListeners(listeners, new JobNotification(name, owner, getNodeName(), target, status, execution));
      }
    };
    runner.setDaemon(true);
    s_jobRunners.addElement(runner);
    runner.start();
    return execution;
  }

  /** Waits until every job submitted in this process has run (a job scheduled later runs at its time). */
  public static void awaitJobs() throws InterruptedException
  {
    Object[] runners = s_jobRunners.toArray();
    for (int i = 0; i < runners.length; i++)
      ((Thread) runners[i]).join();
  }

  /**
   * Writes the script to a file and runs it with the OraTcl shell and the space-separated
   * <code>parameters</code>; returns the exit status. The output goes to the file's ".log". The
   * target's preferred credential is handed to the script in the environment as SMP_USER,
   * SMP_PASSWORD and SMP_DB_ADDRESS (the service), as the agent does for its jobs, and the shell
   * reads the stand-ins' settings file of this process (ORATCL_SETTINGS, unless already set).
   */
  static int runTcl(String script, String parameters, Target target, String jobName)
    throws IOException, InterruptedException
  {
    File file = File.createTempFile("omsjob_" + jobName.replaceAll("[^A-Za-z0-9_]", "_"), ".tcl");
    file.deleteOnExit();
    Writer out = new FileWriter(file);
    try
    {
      out.write(script);
    }
    finally
    {
      out.close();
    }
    Vector command = new Vector();
    command.addElement(getTclShell());
    command.addElement(file.getPath());
    if (parameters != null && parameters.trim().length() > 0)
      command.addAll(java.util.Arrays.asList(parameters.trim().split("\\s+")));
    ProcessBuilder builder = new ProcessBuilder(command);
    if (!builder.environment().containsKey("ORATCL_SETTINGS"))
      builder.environment().put("ORATCL_SETTINGS", VxxStandInSettings.getFile().getAbsolutePath());
    String[] cred = (target == null) ? null : getPreferredCredential(target.name);
    if (cred != null)
    {
      builder.environment().put("SMP_USER", cred[0]);
      builder.environment().put("SMP_PASSWORD", cred[1]);
      builder.environment().put("SMP_DB_ADDRESS", cred[2]);
    }
    builder.redirectErrorStream(true);
    builder.redirectOutput(new File(file.getPath() + ".log"));
    return builder.start().waitFor();
  }

  /** The OraTcl shell: <code>oratclsh</code> of OCM_ORATCLSH_HOME when set, else tclsh on the path. */
  static String getTclShell()
  {
    String home = System.getenv("OCM_ORATCLSH_HOME");
    if (home != null)
    {
      File exe = new File(home, "oratclsh");
      if (exe.isFile())
        return exe.getPath();
      exe = new File(new File(home, "bin"), "oratclsh");
      if (exe.isFile())
        return exe.getPath();
    }
    return "tclsh";
  }

  private static void tellListeners(Vector listeners, JobNotification notification)
  {
    Object[] copy;
    synchronized (listeners)
    {
      copy = listeners.toArray();
    }
    for (int i = 0; i < copy.length; i++)
      ((JobNotificationListener) copy[i]).notify(new JobNotification[] {notification});
  }
}
