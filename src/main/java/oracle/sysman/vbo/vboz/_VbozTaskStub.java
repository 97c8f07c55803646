/*
 * Forwards VbozTask calls to a remote CORBA object. Each remote method opens a request under its
 * own operation name, writes its arguments in declared order, invokes it and reads the reply with
 * the matching stream call or helper. A declared user exception comes back as an
 * ApplicationException, and its repository ID picks the helper that rebuilds the typed exception.
 * Any ID a method does not list becomes a MARSHAL system exception. A RemarshalException makes the
 * method repeat itself with the same arguments, and a finally block hands the reply stream back
 * through _releaseReply. Java serialization stores a stringified object reference, so a
 * deserialized stub is bound to the same remote object again.
 */
package oracle.sysman.vbo.vboz;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The stub keeps no per-call state in fields. Request and reply streams are locals of each method,
 * and the only field is the static repository ID list, so all routing lives in the delegate
 * inherited from ObjectImpl.
 */
public class _VbozTaskStub extends ObjectImpl implements oracle.sysman.vbo.vboz.VbozTask {
   /**
    * Sends the status filter as a wide string and reads the reply back as a String[][] through
    * VbozStringResultSetHelper. The other task listings that return String[][] use the same
    * pattern.
    */
   public String[][] getActiveTasks(String status) {
      // Declared outside the try so the finally block can release whatever reply stream was
      // obtained. It stays null when the call fails before _invoke returns.
      InputStream in = null;
      try {
         // The true flag marks the request as expecting a reply, so _invoke blocks until the
         // server answers instead of treating the call as one-way.
         OutputStream out = this._request("getActiveTasks", true);
         out.write_wstring(status);
         in = this._invoke(out);
         // The reply body starts with the return value, so the result set is read straight from
         // the stream that _invoke returned.
         String[][] result = VbozStringResultSetHelper.read(in);
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         // A server-side user exception arrives as ApplicationException, and its stream is kept in
         // in so that finally releases it. getActiveTasks declares no user exceptions, so every
         // repository ID ends up as a MARSHAL exception whose message is that ID.
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         // RemarshalException asks the stub to send the request again, for example after the ORB
         // followed a forwarded reference. The whole call, including a fresh _request, is repeated
         // with the same status, and its result is returned.
         return this.getActiveTasks(status);
      } finally {
         // Runs after success, after each exception path and after a retry returns. On the
         // RemarshalException path in is still null, because _invoke never returned a stream to
         // assign.
         this._releaseReply(in);
      }

   }

   /**
    * Same shape as getActiveTasks, but under the getPendingTasks operation name. The single status
    * argument is a wide string, and the reply is read with VbozStringResultSetHelper.
    */
   public String[][] getPendingTasks(String status) {
      InputStream in = null;

      try {
         OutputStream out = this._request("getPendingTasks", true);
         out.write_wstring(status);
         in = this._invoke(out);
         String[][] result = VbozStringResultSetHelper.read(in);
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.getPendingTasks(status);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Takes no arguments, so the request carries only the operation name. The reply is the same
    * String[][] result set type that the other task listings return.
    */
   public String[][] getHistoryTasks() {
      InputStream in = null;

      try {
         OutputStream out = this._request("getHistoryTasks", true);
         in = this._invoke(out);
         String[][] result = VbozStringResultSetHelper.read(in);
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.getHistoryTasks();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Writes two arguments in a fixed order: customComponentId as a wide string, then versionNo as
    * a 32-bit IDL long. The receiver reads them in that order, so swapping the writes would garble
    * the call.
    */
   public String[][] getCpLaunchId(String customComponentId, int versionNo) {
      InputStream in = null;

      try {
         OutputStream out = this._request("getCpLaunchId", true);
         out.write_wstring(customComponentId);
         out.write_long(versionNo);
         in = this._invoke(out);
         String[][] result = VbozStringResultSetHelper.read(in);
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         // The retry passes both arguments unchanged, so the resent request body matches the first
         // one.
         return this.getCpLaunchId(customComponentId, versionNo);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * One wide-string launch ID goes out and a String[][] result set comes back, decoded by the
    * same helper as the task listings.
    */
   public String[][] getDiffLaunchId(String launchId) {
      InputStream in = null;

      try {
         OutputStream out = this._request("getDiffLaunchId", true);
         out.write_wstring(launchId);
         in = this._invoke(out);
         String[][] result = VbozStringResultSetHelper.read(in);
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.getDiffLaunchId(launchId);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * A void operation with a reply expected, so the call returns only after the server has
    * finished handling the flag. No result value is read from the reply.
    */
   public void setInterrupted(boolean interrupted) {
      InputStream in = null;

      try {
         OutputStream out = this._request("setInterrupted", true);
         out.write_boolean(interrupted);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         // For void operations the retried call's outcome is the outcome: a normal return or
         // whatever exception the retry throws.
         this.setInterrupted(interrupted);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * All launch IDs travel in one wide string rather than a sequence. The stub does not split or
    * check the text.
    */
   public void removeHistoryRecords(String launchIds) throws VboDataSourceUpdateException {
      InputStream in = null;

      try {
         OutputStream out = this._request("removeHistoryRecords", true);
         out.write_wstring(launchIds);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         // The negated test sends every unknown repository ID out as MARSHAL. Only the one
         // declared ID reaches the helper, which would misread a body of any other exception type.
         if(!id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
            throw new MARSHAL(id);
         }

         // The helper rebuilds the exception from the reply stream, and it is thrown as the
         // checked exception the interface declares.
         throw VboDataSourceUpdateExceptionHelper.read(in);
      } catch (RemarshalException ex) {
         this.removeHistoryRecords(launchIds);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Same pattern as removeHistoryRecords: the users go out as a single wide string, and only
    * VboDataSourceUpdateException is recognised.
    */
   public void purgeActiveRecords(String launchingUsers) throws VboDataSourceUpdateException {
      InputStream in = null;

      try {
         OutputStream out = this._request("purgeActiveRecords", true);
         out.write_wstring(launchingUsers);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(!id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
            throw new MARSHAL(id);
         }

         throw VboDataSourceUpdateExceptionHelper.read(in);
      } catch (RemarshalException ex) {
         this.purgeActiveRecords(launchingUsers);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Sends one wide-string launch ID and reads a single wide string back as the result. No user
    * exception is declared, so any server exception becomes MARSHAL.
    */
   public String getDestinationId(String launchId) {
      InputStream in = null;

      try {
         OutputStream out = this._request("getDestinationId", true);
         out.write_wstring(launchId);
         in = this._invoke(out);
         String result = in.read_wstring();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.getDestinationId(launchId);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * The server's date comes back as a wide string. The stub does no parsing, so its format is
    * whatever the server produces.
    */
   public String getDate() {
      InputStream in = null;

      try {
         OutputStream out = this._request("getDate", true);
         in = this._invoke(out);
         String result = in.read_wstring();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.getDate();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Declares two user exceptions, so the handler below checks each repository ID in turn before
    * falling through to MARSHAL.
    */
   public void addToDataSource() throws VboDataSourceUpdateException, VboInsufficientInitException {
      InputStream in = null;

      try {
         OutputStream out = this._request("addToDataSource", true);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         // The two checks are separate if statements, but each one throws, so at most one helper
         // runs. Their order has no effect because the IDs differ.
         if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
            throw VboDataSourceUpdateExceptionHelper.read(in);
         }

         if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
            throw VboInsufficientInitExceptionHelper.read(in);
         }

         // Reached only when the ID matches neither declared exception.
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         this.addToDataSource();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Returns the SQL text as a wide string. The only declared failure is
    * VboInsufficientInitException, which the server raises in place of a result.
    */
   public String getSQLText() throws VboInsufficientInitException {
      InputStream in = null;

      try {
         OutputStream out = this._request("getSQLText", true);
         in = this._invoke(out);
         String result = in.read_wstring();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
            throw VboInsufficientInitExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.getSQLText();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Same shape as getSQLText, but it asks for the definition text under its own operation name.
    */
   public String getDefinitionText() throws VboInsufficientInitException {
      InputStream in = null;

      try {
         OutputStream out = this._request("getDefinitionText", true);
         in = this._invoke(out);
         String result = in.read_wstring();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
            throw VboInsufficientInitExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.getDefinitionText();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * A plain remote getter with no arguments and no declared exceptions. Each call is a network
    * round trip, because nothing is cached in the stub.
    */
   public String getDBName() {
      InputStream in = null;

      try {
         OutputStream out = this._request("getDBName", true);
         in = this._invoke(out);
         String result = in.read_wstring();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.getDBName();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Like getDBName, this fetches a wide string on every call and keeps no local copy.
    */
   public String getDBUsername() {
      InputStream in = null;

      try {
         OutputStream out = this._request("getDBUsername", true);
         in = this._invoke(out);
         String result = in.read_wstring();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.getDBUsername();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Separates the two database failure kinds the server can raise: VdbSQLException and
    * VdbLostConnectionException. Each is rebuilt by its own helper.
    */
   public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
      InputStream in = null;

      try {
         OutputStream out = this._request("getDBVersion", true);
         in = this._invoke(out);
         String result = in.read_wstring();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         // The SQL exception ID is tested first and the lost-connection ID second. Any other ID,
         // including one from another module, becomes MARSHAL.
         if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
            throw VdbSQLExceptionHelper.read(in);
         } else if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
            throw VdbLostConnectionExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.getDBVersion();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Sends the version text and reads a 32-bit IDL long back as a Java int. The stub gives no
    * meaning to the value's sign or size.
    */
   public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException {
      InputStream in = null;

      try {
         OutputStream out = this._request("compareDBVersionTo", true);
         out.write_wstring(version);
         in = this._invoke(out);
         int result = in.read_long();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
            throw VdbSQLExceptionHelper.read(in);
         } else if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
            throw VdbLostConnectionExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.compareDBVersionTo(version);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Sends the option name as a wide string and reads one boolean back. It declares the same two
    * database exceptions as getDBVersion.
    */
   public boolean getDBProductOption(String option) throws VdbSQLException, VdbLostConnectionException {
      InputStream in = null;

      try {
         OutputStream out = this._request("getDBProductOption", true);
         out.write_wstring(option);
         in = this._invoke(out);
         boolean result = in.read_boolean();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
            throw VdbSQLExceptionHelper.read(in);
         } else if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
            throw VdbLostConnectionExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.getDBProductOption(option);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Writes the array as an IDL string sequence, length first and then each element. Nothing is
    * read back, so the method only confirms that the server accepted the list.
    */
   public void setObjectList(String[] objectList) {
      InputStream in = null;

      try {
         OutputStream out = this._request("setObjectList", true);
         // The sequence helper is named in full here because it is not among the imports.
         oracle.sysman.vbo.stringSeqHelper.write(out, objectList);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         this.setObjectList(objectList);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Reads a single boolean from the reply. Batch mode is set elsewhere, through calls not made in
    * this stub.
    */
   public boolean isBatchUpdateMode() {
      InputStream in = null;

      try {
         OutputStream out = this._request("isBatchUpdateMode", true);
         in = this._invoke(out);
         boolean result = in.read_boolean();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.isBatchUpdateMode();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Decodes the result with VdbStringResultSetHelper, not the Vboz helper used by the task
    * listings. The two are separate IDL types, and reading with the wrong helper would misparse
    * the reply.
    */
   public String[][] executeQuery(String query) throws VdbSQLException, VdbLostConnectionException {
      InputStream in = null;

      try {
         OutputStream out = this._request("executeQuery", true);
         out.write_wstring(query);
         in = this._invoke(out);
         String[][] result = VdbStringResultSetHelper.read(in);
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
            throw VdbSQLExceptionHelper.read(in);
         } else if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
            throw VdbLostConnectionExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.executeQuery(query);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * The query text goes out first, then the bind values through VdbParamListHelper. The server
    * reads them in that order, so the two writes must stay in sequence.
    */
   public String[][] executeQueryWithBinds(String query, String[] binds) throws VdbSQLException, VdbLostConnectionException {
      InputStream in = null;

      try {
         OutputStream out = this._request("executeQueryWithBinds", true);
         out.write_wstring(query);
         VdbParamListHelper.write(out, binds);
         in = this._invoke(out);
         String[][] result = VdbStringResultSetHelper.read(in);
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
            throw VdbSQLExceptionHelper.read(in);
         } else if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
            throw VdbLostConnectionExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.executeQueryWithBinds(query, binds);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Sends no arguments and expects an empty reply. A validation failure arrives as
    * VboValidateException, rebuilt by its helper.
    */
   public void doValidate() throws VboValidateException {
      InputStream in = null;

      try {
         OutputStream out = this._request("doValidate", true);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
            throw VboValidateExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         this.doValidate();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * The option is a Java short, marshalled as a 16-bit IDL short with write_short. The receiver's
    * parameter must match that width.
    */
   public boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException {
      InputStream in = null;

      try {
         OutputStream out = this._request("isOptionSupported", true);
         out.write_short(option);
         in = this._invoke(out);
         boolean result = in.read_boolean();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
            throw VdbSQLExceptionHelper.read(in);
         } else if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
            throw VdbLostConnectionExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.isOptionSupported(option);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * The answer comes back as a 32-bit IDL long read into an int, not a boolean. The stub passes
    * the raw value through without interpreting it.
    */
   public int userHasSYSDBAPrivilege() {
      InputStream in = null;

      try {
         OutputStream out = this._request("userHasSYSDBAPrivilege", true);
         in = this._invoke(out);
         int result = in.read_long();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.userHasSYSDBAPrivilege();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * A parameterless remote query whose single boolean reply is returned as is.
    */
   public boolean hasAdditionalDbappsPrivs() {
      InputStream in = null;

      try {
         OutputStream out = this._request("hasAdditionalDbappsPrivs", true);
         in = this._invoke(out);
         boolean result = in.read_boolean();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.hasAdditionalDbappsPrivs();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * status is an out parameter: the caller passes an IntHolder that must not be null, because the
    * value read after the report string is stored into it.
    */
   public String generateReport(int detailLevel, int numObjs, String objectList, IntHolder status) throws VboInitFailureException {
      InputStream in = null;

      try {
         OutputStream out = this._request("generateReport", true);
         // Arguments go out as detailLevel, numObjs, objectList. write_long writes a 32-bit IDL long, so every
         // Java int value passes unchanged.
         out.write_long(detailLevel);
         out.write_long(numObjs);
         out.write_wstring(objectList);
         in = this._invoke(out);
         String result = in.read_wstring();
         // The reply carries the return value first, then out parameters in declared order.
         // status.value is written only on a successful reply; if an exception is thrown, the holder
         // keeps whatever the caller put there. A retry reuses the same holder.
         status.value = in.read_long();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         // VboInitFailureException is the only user exception this operation declares. Every other
         // repository ID becomes MARSHAL, and status is not written.
         if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
            throw VboInitFailureExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.generateReport(detailLevel, numObjs, objectList, status);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Writes the server reference first and the session second, each through its own helper. The
    * receiver reads them in that order.
    */
   public void setSession(VboServer server, VdbCORBASession session) {
      InputStream in = null;

      try {
         OutputStream out = this._request("setSession", true);
         VboServerHelper.write(out, server);
         VdbCORBASessionHelper.write(out, session);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         this.setSession(server, session);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Reads a VdbCORBASession from the reply through its helper. If the server raises
    * SessionNotFoundException, that typed exception is rebuilt and thrown instead.
    */
   public VdbCORBASession getCORBASession() throws SessionNotFoundException {
      InputStream in = null;

      try {
         OutputStream out = this._request("getCORBASession", true);
         in = this._invoke(out);
         VdbCORBASession result = VdbCORBASessionHelper.read(in);
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) {
            throw SessionNotFoundExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.getCORBASession();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Sends flags as a 32-bit IDL long. Failure comes back as VboInitFailureException, a different
    * type from the InitFailureException thrown by initialize.
    */
   public void init(int flags) throws VboInitFailureException {
      InputStream in = null;

      try {
         OutputStream out = this._request("init", true);
         out.write_long(flags);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
            throw VboInitFailureExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         this.init(flags);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Takes no arguments and shares init's single declared exception type.
    */
   public void reinit() throws VboInitFailureException {
      InputStream in = null;

      try {
         OutputStream out = this._request("reinit", true);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
            throw VboInitFailureExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         this.reinit();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Declares three user exceptions. The chained checks map each repository ID to its helper, and
    * only an unmatched ID falls through to MARSHAL.
    */
   public void updateDataSource(boolean force) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {
      InputStream in = null;

      try {
         OutputStream out = this._request("updateDataSource", true);
         // The force flag is the only argument, sent as an IDL boolean.
         out.write_boolean(force);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
            throw VboValidateExceptionHelper.read(in);
         } else if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
            throw VboDataSourceUpdateExceptionHelper.read(in);
         } else if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
            throw VboInsufficientInitExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         this.updateDataSource(force);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * A single declared exception, VboDataSourceUpdateException, and no result to read.
    */
   public void removeFromDataSource() throws VboDataSourceUpdateException {
      InputStream in = null;

      try {
         OutputStream out = this._request("removeFromDataSource", true);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
            throw VboDataSourceUpdateExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         this.removeFromDataSource();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Sends another VboObject through VboObjectHelper and reads back the server's boolean answer.
    * The comparison happens on the server.
    */
   public boolean sameBaseObject(VboObject object) {
      InputStream in = null;

      try {
         OutputStream out = this._request("sameBaseObject", true);
         VboObjectHelper.write(out, object);
         in = this._invoke(out);
         boolean result = in.read_boolean();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.sameBaseObject(object);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * The parameter shadows the method name but is just the boolean written into the request.
    */
   public void useSimpleDiff(boolean useSimpleDiff) {
      InputStream in = null;

      try {
         OutputStream out = this._request("useSimpleDiff", true);
         out.write_boolean(useSimpleDiff);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         this.useSimpleDiff(useSimpleDiff);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Returns the reply's byte sequence through byteArrayHelper. The stub treats the bytes as
    * opaque and does not decode them.
    */
   public byte[] getObjectMods() {
      InputStream in = null;

      try {
         OutputStream out = this._request("getObjectMods", true);
         in = this._invoke(out);
         byte[] result = byteArrayHelper.read(in);
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.getObjectMods();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Bytes go out and bytes come back, both through byteArrayHelper. VboInsufficientInitException
    * is the only declared failure.
    */
   public byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException {
      InputStream in = null;

      try {
         OutputStream out = this._request("applyDiffs", true);
         byteArrayHelper.write(out, diffs);
         in = this._invoke(out);
         byte[] result = byteArrayHelper.read(in);
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
            throw VboInsufficientInitExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         return this.applyDiffs(diffs);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Uses the InitFailureException repository ID from the emSDK server module, not the Vbo one
    * that init checks. Each method recognises only its own declared type.
    */
   public void initialize(int flags) throws InitFailureException {
      InputStream in = null;

      try {
         OutputStream out = this._request("initialize", true);
         out.write_long(flags);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
            throw InitFailureExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         this.initialize(flags);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * The parameterless counterpart of initialize, with the same single declared exception type.
    */
   public void reinitialize() throws InitFailureException {
      InputStream in = null;

      try {
         OutputStream out = this._request("reinitialize", true);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
            throw InitFailureExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         this.reinitialize();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Declares no user exceptions, so any server exception reaches the caller as MARSHAL.
    */
   public void revert() {
      InputStream in = null;

      try {
         OutputStream out = this._request("revert", true);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         this.revert();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Uses the emSDK server module's ValidateException, DataSourceUpdateException and
    * InsufficientInitException IDs. These are distinct from the Vbo ones that updateDataSource
    * checks.
    */
   public void commit(boolean force) throws ValidateException, DataSourceUpdateException, InsufficientInitException {
      InputStream in = null;

      try {
         OutputStream out = this._request("commit", true);
         out.write_boolean(force);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) {
            throw ValidateExceptionHelper.read(in);
         } else if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
            throw DataSourceUpdateExceptionHelper.read(in);
         } else if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) {
            throw InsufficientInitExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         this.commit(force);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Only DataSourceUpdateException from the emSDK server module is rebuilt, and anything else
    * becomes MARSHAL.
    */
   public void remove() throws DataSourceUpdateException {
      InputStream in = null;

      try {
         OutputStream out = this._request("remove", true);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
            throw DataSourceUpdateExceptionHelper.read(in);
         } else {
            throw new MARSHAL(id);
         }
      } catch (RemarshalException ex) {
         this.remove();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Returns the server's warning text as a wide string. The stub reads it and does not check it.
    */
   public String getRemoveWarning() {
      InputStream in = null;

      try {
         OutputStream out = this._request("getRemoveWarning", true);
         in = this._invoke(out);
         String result = in.read_wstring();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.getRemoveWarning();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * A parameterless boolean query. Like the other status checks, it makes a round trip on each
    * call.
    */
   public boolean isCreating() {
      InputStream in = null;

      try {
         OutputStream out = this._request("isCreating", true);
         in = this._invoke(out);
         boolean result = in.read_boolean();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.isCreating();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Same shape as isCreating, under the isModified operation name.
    */
   public boolean isModified() {
      InputStream in = null;

      try {
         OutputStream out = this._request("isModified", true);
         in = this._invoke(out);
         boolean result = in.read_boolean();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.isModified();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Sends the name as a wide string, and no value is read from the reply.
    */
   public void setName(String name) {
      InputStream in = null;

      try {
         OutputStream out = this._request("setName", true);
         out.write_wstring(name);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         this.setName(name);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Reads the name back as a wide string, queried from the server on each call.
    */
   public String getName() {
      InputStream in = null;

      try {
         OutputStream out = this._request("getName", true);
         in = this._invoke(out);
         String result = in.read_wstring();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.getName();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Writes the other object with ServerObjectHelper and returns the server's boolean verdict.
    */
   public boolean sameDataSourceObject(ServerObject object) {
      InputStream in = null;

      try {
         OutputStream out = this._request("sameDataSourceObject", true);
         ServerObjectHelper.write(out, object);
         in = this._invoke(out);
         boolean result = in.read_boolean();
         return result;
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         return this.sameDataSourceObject(object);
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Sends a request with no arguments and waits for an empty reply. Any server exception comes
    * back as MARSHAL.
    */
   public void cleanUp() {
      InputStream in = null;

      try {
         OutputStream out = this._request("cleanUp", true);
         in = this._invoke(out);
      } catch (ApplicationException ex) {
         in = ex.getInputStream();
         String id = ex.getId();
         throw new MARSHAL(id);
      } catch (RemarshalException ex) {
         this.cleanUp();
      } finally {
         this._releaseReply(in);
      }

   }

   /**
    * Repository IDs of the interfaces this stub answers to, starting with VbozTask, the interface
    * the class implements. ObjectImpl calls _ids to learn which repository identifiers the object
    * supports.
    */
   private static String[] __ids = new String[]{"IDL:oracle/sysman/vbo/vboz/VbozTask:1.0", "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

   public String[] _ids() {
      // Hands out a copy so callers cannot change the shared static array.
      return __ids.clone();
   }

   /**
    * Serialization hook that reverses writeObject: the single UTF string is the stringified object
    * reference written there.
    */
   private void readObject(ObjectInputStream s) throws IOException {
      String str = s.readUTF();
      String[] args = null;
      Properties props = null;
      // Null arguments and properties leave ORB selection and settings to system-wide
      // configuration and defaults.
      ORB orb = ORB.init(args, props);
      // The reference built from the string is cast to ObjectImpl to reach its delegate. A
      // ClassCastException follows if the ORB returns some other type.
      Delegate dele = ((ObjectImpl)orb.string_to_object(str))._get_delegate();
      // Adopting the delegate sends this deserialized stub's requests to the same remote object as
      // the one that was serialized.
      this._set_delegate(dele);
   }

   /**
    * Serialization hook: writes the stub as one stringified object reference instead of its Java
    * fields.
    */
   private void writeObject(ObjectOutputStream s) throws IOException {
      String[] args = null;
      Properties props = null;
      ORB orb = ORB.init(args, props);
      String str;
      try {
         // object_to_string needs this stub to carry a delegate, so a stub never connected to a
         // remote object cannot be serialized this way.
         str = orb.object_to_string(this);
      } finally {
         // The temporary ORB is destroyed once the string exists, or after object_to_string fails.
         orb.destroy();
      }
      // writeUTF throws UTFDataFormatException if the encoded string is longer than 65535 bytes.
      s.writeUTF(str);
   }
}
