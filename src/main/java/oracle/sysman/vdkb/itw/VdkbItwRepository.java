/*
 * Connects to a management domain through EMClient, takes a repository session from it and copies
 * that session's user, password and connect information into the shared attributes object. Connect
 * strings are normalized to HOST:PORT:SID form in one of two ways: a parenthesized name-value
 * descriptor is parsed, and an alias is resolved through the domain's target service. A separate
 * VdkbSqlExec connection to the repository database then uses those credentials. Through it the
 * class reads the current tuning session's recommendations grouped by table, writes back changed
 * implementation flags and looks up the tuning session name. The read, write and name methods
 * connect on first use, tracked by m_reposConnected.
 */
package oracle.sysman.vdkb.itw;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InvalidLoginCredentialsException;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.OracleHomeMissingException;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdkb.utilities.sqlexec.VdkbSqlExec;
import oracle.sysman.vdkb.utilities.sqlexec.VdkbXPException;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;

public class VdkbItwRepository
{
  public VdkbItwRepository(VdkbItwAttributesObject currAttrs)
  {
    m_currAttrs = currAttrs;
  }

  public void domainConnect()
    throws VdkbItwReposException
  {

    // All three domain settings are required; a missing one gets message 1002, the same message as
    // a rejected login below.
    if (m_currAttrs.getDomainName() == null ||
       (m_currAttrs.getDomainUser() == null || m_currAttrs.getDomainUserPwd() == null))
    {
      throw new VdkbItwReposException(m_msgBundle.getMessage("1002",true));
    }

    else
    {
      try
      {
        ApplicationName appName = new ApplicationName("oracle.com", "Index Tuning Wizard");
        m_client = new EMClient(appName, false);

        m_client.silentLogin(m_currAttrs.getDomainUser(),
                             m_currAttrs.getDomainUserPwd(),
                             m_currAttrs.getDomainName());

        // The repository session is opened only when a backend server is available, so m_sess can
        // stay null after a successful login and getReposCred then copies nothing.
        m_vboDBServer = EMClient.getBackendVboDBServer();
        if(null != m_vboDBServer)
        {
          m_sess = new VdbIDLSession(m_vboDBServer.getRepositorySession(m_client.getSessionKey()));
        }
      }

      catch (OracleHomeMissingException e)
      {
        Object[] xArgArry = new Object[1];

        // The message argument is the ORACLE_HOME system property, or the literal text null when
        // it is unset.
        String ohome = System.getProperty("ORACLE_HOME");
        String xArg1 = (ohome == null) ? "null" : ohome;
        xArgArry[0] = xArg1;

        String errMsg = m_msgBundle.getMessage("1000",true,xArgArry);
        throw new VdkbItwReposException(errMsg);
      }

      catch (VxxInvalidOEMKeyException e1)
      {
        throw new VdkbItwReposException(m_msgBundle.getMessage("1004", true));
      }

      catch (InvalidLoginCredentialsException e2)
      {
        throw new VdkbItwReposException(m_msgBundle.getMessage("1002",true));
      }

      catch (Exception e3)
      {
        //Put the real reason
        String msg = null;
        // The generic message 1003 is followed by the underlying exception text on a new line when
        // that text exists.
        if (e3.getMessage() != null)
        {
          StringBuffer sdf = new StringBuffer();
          sdf.append(m_msgBundle.getMessage("1003", true));
          sdf.append("\n");
          sdf.append(e3.getMessage());
          msg = sdf.toString();
        }

        else
          msg = m_msgBundle.getMessage("1003", true);

        throw new VdkbItwReposException(msg);
      }
    }
  }

  public  void disconnectDomain()
  {
    // Each release is guarded separately, and errors from releasing the repository session are
    // ignored so disconnecting never throws.
    if (m_client != null)
    {
      m_client.logout();
    }

    if (m_sess != null)
    {
      try
      {
        m_vboDBServer.releaseRepositorySession(m_sess.getCORBASession());
      }
      catch(Exception e)
      {
      }
    }
  }

  public void getReposCred()
    throws VdkbItwReposException
  {
    // Connects to the domain only when the attributes ask for it and no client exists yet;
    // otherwise the existing session, if any, is reused.
    if (m_currAttrs.getDomainUsed() && m_client == null)
    {
        domainConnect();

    }

    if ( m_sess != null)
    {
      m_currAttrs.setRepUser(m_sess.getUsername());
      m_currAttrs.setRepPwd(m_sess.getPassword());

      // A non-empty descriptor is converted with forTarget false, so a parenthesized descriptor is
      // also stored as the repository connect descriptor.
      String conDescriptor = m_sess.getConnectDescriptor();

      if (conDescriptor.length() > 0)
      {
        m_currAttrs.setRepSvcHPS(convertToHPS(conDescriptor, false));
        // Descriptors starting with '(' are shown by their derived HOST:PORT:SID text; anything
        // else, such as an alias, is shown as given.
        char cd = conDescriptor.charAt(0);
        if (cd != '(')
          m_currAttrs.setRepSvcDisplay(conDescriptor);
        else
          m_currAttrs.setRepSvcDisplay(m_currAttrs.getRepSvcHPS());

        if (m_currAttrs.getTraceMode())
        {
          System.out.println(" > Repository Display Name: " + m_currAttrs.getRepSvcDisplay());
          System.out.println(" > Retrieved Repository Service:\n" + m_currAttrs.getRepSvcConnDesc() + "\n");
        }
      }
    }
  }

  // to convert the format to :  <HOST>:<PORT>:<SID>
  public String convertToHPS(String target, boolean forTarget)
  {
    // Text that already contains ':' is returned unchanged, text starting with '(' is parsed as
    // name-value pairs, and any other text is treated as an alias to resolve; null or empty input
    // yields null unless the thin protocol is in use.
    String result = null;

    if ((target != null) && (target.length() > 0))
    {
      if (target.indexOf(":", 0) != -1)
        result = target;

      else
      {
        char ch = target.charAt(0);
        if (ch == '(')
        {
          if (forTarget)
            m_currAttrs.setTargDbSvcConnDesc(target);

          else
            m_currAttrs.setRepSvcConnDesc(target);

          result = convertNVPairToHPS(target);

        }
        else
          result = convertAliasToHPS(target, forTarget);
      }
    }
    else
    {
      // With the thin protocol, empty input falls back to the local host name plus the fixed
      // suffix, for example "dbhost:1521:ORCL"; a failed host lookup gives "localhost:1521:ORCL".
      if ((VdbSessionFactory.protocol).equals("thin:"))
      {
        String hostn = "";
        try
        {
          hostn = InetAddress.getLocalHost().getHostName();
        }

        catch (UnknownHostException e)
        {
          hostn = "localhost";
        }
        StringBuffer sdf = new StringBuffer();
        sdf.append(hostn);
        sdf.append(":1521:ORCL");
        result  = sdf.toString();
      }
    }

    return result;
  }

  // Name-Value pairs format to HPS
  public String convertNVPairToHPS(String nvPair)
  {
    // Joins the HOST, PORT and SID values with ':'; for "(ADDRESS=(HOST =
    // h1)(PORT=1600))(CONNECT_DATA=(SID=db))" the result is "H1:1600:DB". A missing key puts the
    // text null in its place.
    StringBuffer hps = new StringBuffer();
    String nvPair2 = nvPair.toUpperCase();

    hps.append(getNVPairValueOf("HOST", nvPair)).append(":");
    hps.append(getNVPairValueOf("PORT", nvPair)).append(":");
    hps.append(getNVPairValueOf("SID", nvPair));

    return hps.toString();
  }

  /**
   * Matching is case-insensitive and takes the first occurrence of the key anywhere in the text,
   * then the value between the following '=' and ')'; the returned value is upper-cased and
   * trimmed, and null when the key is absent.
   */
  public String getNVPairValueOf(String key, String nvPair)
  {
    int ind1 = 0;
    int ind2 = 0;
    int ind3 = 0;
    String value = null, nvPair2 = nvPair.toUpperCase();

    ind1 = nvPair2.indexOf(key.toUpperCase(), ind3);
    if (ind1 != -1)
    {
      ind2 = nvPair2.indexOf("=", ind1);
      ind3 = nvPair2.indexOf(")", ind2 + 1);
      value = nvPair2.substring(ind2 + 1, ind3);
      value = value.trim();
    }
    return value;
  }

  // to convert the format to :  <HOST>:<PORT>:<SID>
  public String convertAliasToHPS(String alias,boolean forTarget)
  {
    String hps = null;

    // A domain connection is attempted on demand; if it fails, the alias itself becomes the
    // fallback result.
    if (m_currAttrs.getDomainUsed() && m_client == null)
    {
      try
      {
        domainConnect();
      }

      catch (Exception e)
      {
        hps = alias;
      }
    }

    if (m_client != null)
    {
      Vdn targetService = m_client.getBackendTargetService();
      if (null != targetService)
      {
        try
        {
          // Three target types are tried in turn, each only after the previous lookup threw
          // VdnException; the first resolved address wins.
          VdnTarget vdnTarget = new VdnTarget(alias, "oracle_sysman_database");
          hps = targetService.getTNSAddress(vdnTarget);
          // The resolved TNS address goes back through convertToHPS, which stores it as a connect
          // descriptor and parses it when it starts with '('; if all three lookups fail, the
          // result stays the alias fallback or null.
          hps = convertToHPS(hps,forTarget);
        }
        catch (VdnException e)
        {

          try
          {
            VdnTarget vdnTarget = new VdnTarget(alias, "oracle_sysman_ops");
            hps = targetService.getTNSAddress(vdnTarget);
            hps = convertToHPS(hps,forTarget);
          }
          catch (VdnException e2)
          {
            try
            {
              VdnTarget vdnTarget = new VdnTarget(alias, "oracle_sysman_opsinst");
              hps = targetService.getTNSAddress(vdnTarget);
              hps = convertToHPS(hps,forTarget);
            }
            catch (VdnException e3)
            {
            }
          }
        }// end catch (VdnException e)
      }// end if (null != targetService)
    }// end if(null != m_client)

    return hps;
  }// end convertAliasToHPS

  public void connectXpReposDB ()
    throws VdkbItwReposException
  {
    String myHPS = m_currAttrs.getRepSvcHPS();

    if (myHPS == null)
    {
      myHPS = m_currAttrs.getRepSvcDisplay();
    }

    // Repository user and password must already be set, normally by getReposCred; otherwise
    // message 1001 is raised.
    if ( m_currAttrs.getRepUser() == null ||
       ( m_currAttrs.getRepPwd() == null))
    {
      throw new VdkbItwReposException(m_msgBundle.getMessage("1001",true));
    }

    else
    {
      // Each call creates a fresh VdkbSqlExec, and the connection uses the attributes' repository
      // connect string with the NORMAL connection type.
      m_reposSqlExec = new VdkbSqlExec(true);
      try
      {
        m_reposSqlExec.connectRepository(m_currAttrs.getRepConnStr(), VdkbSqlExec.NORMAL);
        // This flag lets the read, write and name-lookup methods connect on first use instead of
        // requiring an explicit call.
        m_reposConnected = true;
      }
      catch (Exception e)
      {
        m_reposConnected = false;
        throw new VdkbItwReposException(e.getMessage());
      }
    }
  }

  /** The session of the repository connection, once connected. */
  public VdbAutoCommitSession getReposSession()
    throws VdkbXPException
  {
    // Valid only after connectXpReposDB has created m_reposSqlExec.
    return (VdbAutoCommitSession)m_reposSqlExec.getSession();
  }

  public void disconnectXpReposDB()
  {
    try
    {
      // The flag is cleared before disconnecting, so the next repository read reconnects even if
      // disconnecting throws.
      m_reposConnected = false;
      if (m_reposSqlExec != null)
        m_reposSqlExec.disconnectRepository();
    }
    catch (VdkbXPException e)
    {
    }
  }

  /**
   * Returns a vector of VdkbItwRecTable, one per table name, each built with the vector of
   * VdkbItwRecommendation children found for that table.
   */
  public Vector readRecommendations()
    throws VdkbItwReposException
  {
    // if this is the first time connection to repository
    if (!m_reposConnected)
      connectXpReposDB();

    Vector retVect = new Vector();
    // The tuning session id is part of the table name, so each tuning session reads its own
    // VDK_TMP_RECOMMENDATION_<id> table.
    String tuneSession = String.valueOf(m_currAttrs.getXPTuneId());

    StringBuffer sql = new StringBuffer();
    sql.append("SELECT MYTABLE.VDK_TMP_RECOMMENDATION, ");
    sql.append("MYINDEX.VDK_OBJECT_ID, ");
    sql.append("MYINDEX.VDK_TMP_RECOMMENDATION, ");
    sql.append("INDEX_OBJ.VDK_IMPLEMENT, ");
    sql.append("OBJ.VDK_WORKING_STATUS, ");
    sql.append("INDEX_OBJ.VDK_FLAGS, ");
    sql.append("MYTABLE.VDK_OBJECT_ID, ");
    sql.append("MYINDEX.VDK_RATIONALE ");
    sql.append("FROM VDK_TMP_RECOMMENDATION_").append(tuneSession).append(" MYTABLE, ");
    sql.append("VDK_OBJECT OBJ, ");
    sql.append("VDK_TMP_RECOMMENDATION_").append(tuneSession).append(" MYINDEX, ");
    sql.append("VDK_INDEX INDEX_OBJ ");
    // The temporary table is joined to itself: rows of type 6 are matched to the type-4 row named
    // in their parent container, and then to VDK_INDEX and VDK_OBJECT by index id.
    sql.append("WHERE MYTABLE.VDK_RECOM_TYPE = 4 ");
    sql.append("AND MYINDEX.VDK_RECOM_TYPE = 6 ");
    sql.append("AND MYINDEX.VDK_PARENT_CONTAINER = MYTABLE.VDK_OBJECT_ID ");
    sql.append("AND MYINDEX.VDK_OBJECT_ID = INDEX_OBJ.VDK_ID ");
    sql.append("AND OBJ.VDK_ID = INDEX_OBJ.VDK_ID ");
    sql.append("ORDER BY MYTABLE.VDK_TMP_RECOMMENDATION ");

    m_reposSqlExec.statement(sql.toString());

    m_reposSqlExec.addOutputArgString(); // 0: Table Name
    m_reposSqlExec.addOutputArgInt(); // 1: Index ID
    m_reposSqlExec.addOutputArgString(); // 2: Index Name
    m_reposSqlExec.addOutputArgString(); // 3: Implementation Flag
    m_reposSqlExec.addOutputArgString(); // 4: Working Status
    m_reposSqlExec.addOutputArgString(); // 5: Index Flags
    m_reposSqlExec.addOutputArgInt(); // 6: Table ID
    m_reposSqlExec.addOutputArgString(); // 7: Rationale

    try
    {
      m_reposSqlExec.openStream();

      String sqlResults = ""; // name of the current table
      Vector childs = new Vector();

      // Rows arrive ordered by table name, so all indexes of one table are consecutive and a
      // change of name marks the start of a new group.
      while ( m_reposSqlExec.fetchStream() )
      {
        VdkbItwRecTable table = null;
        String tbName = m_reposSqlExec.getOutputString(0); // 0: Table Name

        // a new table starts a new group of recommendations
        if (sqlResults.compareTo(tbName) != 0)
        {
          sqlResults = tbName;

          // Later rows for the same table are appended to this vector, the one passed to the
          // table's constructor.
          childs = new Vector();
          table = new VdkbItwRecTable(m_reposSqlExec.getOutputInt(6), sqlResults, childs); // 6: Table ID
          retVect.addElement(table);
        }

        VdkbItwRecommendation child = new VdkbItwRecommendation(m_reposSqlExec.getOutputInt(1),          // 1: Index/View ID
                                                                m_reposSqlExec.getOutputString(2),       // 2:Index/View Name
                                                                m_reposSqlExec.getOutputString(7));     // 7: Rationale

        // Only the exact string "1" marks a recommendation for implementation; any other value
        // leaves it unselected.
        if (m_reposSqlExec.getOutputString(3).equals("1")) // 3: Implement Flag
          child.setImplementRec(true);

        else
          child.setImplementRec(false);

        childs.addElement(child);
      }//end while
    }

    catch (VdkbXPException e)
    {
      throw new VdkbItwReposException(e.getMessage());
    }

    finally
    {
      try
      {
        m_reposSqlExec.closeStream();
      }

      catch (VdkbXPException e2)
      {}

      finally
      {
        // Output arguments are cleared even if closing fails, so the shared VdkbSqlExec starts
        // clean for the next statement.
        m_reposSqlExec.clearArguments();
      }
    }
    return retVect;
  }// end readRecommendations

  /**
   * Writes the implementation flag of every changed recommendation
   * of the changed tables to the repository.
   */
  public void writeImplementationFlag(Vector implRecTables)
    throws VdkbItwReposException
  {
    // if this is the first time connection to repository
    if (!m_reposConnected)
      connectXpReposDB();

    Enumeration tables = implRecTables.elements();
    VdkbItwRecTable table = null;

    StringBuffer sql = new StringBuffer();
    sql.append("UPDATE VDK_INDEX ");
    sql.append("SET VDK_IMPLEMENT = :1 ");
    sql.append("WHERE VDK_ID = :2");
    // The update statement is set once and rerun for each changed recommendation with new input
    // arguments.
    m_reposSqlExec.statement(sql.toString());

    while(tables.hasMoreElements())
    {
      table = (VdkbItwRecTable) tables.nextElement();
      // Only tables and children whose state changed since loading are written; every child of a
      // changed table must be a VdkbItwRecommendation because of the cast below.
      if (table.getInitStateChanged())
      {
        Enumeration childs = table.getChildRecs().elements();
        while (childs.hasMoreElements())
        {
          VdkbItwRecItem child = (VdkbItwRecItem) childs.nextElement();
          if (child.getInitStateChanged())
          {
            if((((VdkbItwRecommendation)child).getImplementRec()))
            {
              m_reposSqlExec.addInputArg("1");//1: 1-selected, 0-unselected
            }

            else
            {
              m_reposSqlExec.addInputArg("0");//1: 1-selected, 0-unselected
            }

            // 2: Index ID
            m_reposSqlExec.addInputArg(child.getID());
            try
            {
              m_reposSqlExec.execute();
            }
            catch(VdkbXPException e)
            {
              // The first failed update stops the loop and is reported; rows not yet reached are
              // not written.
              throw new VdkbItwReposException(e.getMessage());
            }

            finally
            {
              // Arguments are cleared after every row so the next execute binds exactly two new
              // inputs.
              m_reposSqlExec.clearArguments();
            }
          }
        }
      }
    }
  }// end writeImplementationFlag

  /**
   * Reads the name of the object of type 10 whose id is the tuning session id, returning null on
   * any failure, including a failed connection.
   */
  public String getTuneSessionName()
  {
    String tuneSession = null;

    // get tune session name
    StringBuffer sql = new StringBuffer();
    sql.append("SELECT VDK_NAME ");
    sql.append("FROM VDK_OBJECT WHERE VDK_TYPE = 10 ");
    sql.append("AND VDK_ID = :1");

    try
    {
      if (!m_reposConnected)
      {
        connectXpReposDB();
      }
      m_reposSqlExec.statement(sql.toString());
      m_reposSqlExec.addInputArg(m_currAttrs.getXPTuneId());
      m_reposSqlExec.addOutputArgString(); // 0
      // execute fetches a single row here, so the first matching name is read from output 0.
      m_reposSqlExec.execute();
      tuneSession = m_reposSqlExec.getOutputString(0);
    }

    catch ( VdkbItwReposException e )
    {
      tuneSession = null;
    }

    catch ( VdkbXPException e )
    {
      tuneSession = null;
    }

    catch ( Throwable e )
    {
      tuneSession = null;
    }
    finally
    {
      // m_reposSqlExec is null when connecting failed before it was created.
      if (m_reposSqlExec != null)
        m_reposSqlExec.clearArguments();
    }
    return tuneSession;
  }

  // PRIVATE MEMBERS
  private EMClient m_client = null;
  /**
   * Repository SQL connection; created by connectXpReposDB and reused by every repository query.
   */
  private VdkbSqlExec m_reposSqlExec = null;
  /**
   * Shared settings object; read for connection settings and also written with credentials and
   * converted connect strings.
   */
  private VdkbItwAttributesObject m_currAttrs = null;
  private VboDBServer m_vboDBServer = null;
  /**
   * Repository session obtained from the domain; source of the repository user, password and
   * connect descriptor.
   */
  private VdbIDLSession m_sess = null;
  private boolean m_reposConnected = false;
  private VdbSessionFactory m_sessionFactory = new VdbSessionFactory(false, false);
  /**
   * Message bundle shared by all instances for the texts of the thrown exceptions.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("VdkbItw");
}// END class VdkbItwRepository
