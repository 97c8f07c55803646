/*
 * Declares the operations of a reorganization script generator. They cover initialization with
 * target credentials and a user, building a set of schema objects and tablespaces keyed by schema,
 * name and integer object type, generating or cancelling the script, and reading its Tcl text,
 * log, impact report and work-in-progress messages. The interface extends VboDBObjectOperations.
 * Many operations declare VboInsufficientInitException, and those with an exception-style error
 * declare VdkbReorgScriptGeneratorException.
 */
package oracle.sysman.vdkb.rew;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ReorgWIPMessage;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.VdkbDependentInfo;
import oracle.sysman.vxx.VxxTargetCredentials;

public interface VdkbReorgScriptGeneratorOperations extends VboDBObjectOperations
{
      /**
       * Takes a plain int state and declares no checked exceptions.
       */
      void saveSelectiveState(int selectiveState);

      /**
       * Initialize the server side VdkbReorgScriptGenerator.
       */
      void doInit(VxxTargetCredentials agentKey, String user)
      throws VdkbReorgScriptGeneratorException;

      /**
       * Reset may fail on data-source update or initialization, while cleanupReorgScriptGenerator
       * below declares no checked exceptions.
       */
      void resetReorgScriptGenerator()
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboInitFailureException;

      void cleanupReorgScriptGenerator();

      /**
       * The meaning of w isn't given here; this method, cancelScriptGeneration and
       * updateScriptReport are the ones that declare VbozDestinationException.
       */
      void generateScript(boolean w)
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.vboz.VbozDestinationException;

      void cancelScriptGeneration()
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.vboz.VbozDestinationException;

      /**
       * Schema objects are keyed by schema, name and an integer objectType; the add methods also
       * declare VboValidateException, which the remove methods don't.
       */
      void addObjectToScript(String schema, String name, int objectType)
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboInitFailureException,
      oracle.sysman.vbo.VboValidateException,
      VdkbReorgScriptGeneratorException;

      /**
       * Takes the same key and declares the same exceptions as addObjectToScript.
       */
      void addRowRepairObjectToScript(String schema, String name, int objectType)
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboInitFailureException,
      oracle.sysman.vbo.VboValidateException,
      VdkbReorgScriptGeneratorException;

      /**
       * Tablespaces have no schema in their key, just as the GetDbObjIdForTS query in
       * VdkbReorgScriptGeneratorSQLList binds no schema.
       */
      void addTSToScript(String name, int objectType)
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboInitFailureException,
      VdkbReorgScriptGeneratorException;

      /**
       * Removal declares no VboInsufficientInitException, unlike the add methods.
       */
      void removeObjectFromScript(String schema, String name, int objectType)
      throws oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboInitFailureException,
      VdkbReorgScriptGeneratorException;

      void removeRowRepairObjectFromScript(String schema, String name, int objectType)
      throws oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboInitFailureException,
      VdkbReorgScriptGeneratorException;

      void removeTSFromScript(String name, int objectType)
      throws oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboInitFailureException,
      VdkbReorgScriptGeneratorException;

      /**
       * Takes an existing VboObject and an int action code, and declares only the generator's own
       * exception.
       */
      void updateObjectInScript(VboObject obj, int action)
      throws VdkbReorgScriptGeneratorException;
      /**
       * Returns nothing, so any data it yields can only come back through the VboObject passed as
       * obj.
       */
      void getObjectFromScript(VboObject obj, String schema, String name, int objectType)
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.VboInitFailureException,
      VdkbReorgScriptGeneratorException;

      /**
       * Dependents come back as an array of VdkbDependentInfo for the object keyed by schema, name
       * and type.
       */
      VdkbDependentInfo[] getDependents(String schema, String name, int objectType)
      throws VdkbReorgScriptGeneratorException;

      /**
       * Takes a short named as a mask of output types; the individual bit values aren't defined in
       * this interface.
       */
      void updateScriptReport(short outputTypeMask)
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.vboz.VbozDestinationException,
      VdkbReorgScriptGeneratorException;

      /**
       * This boolean setter declares the same three exceptions as useScratchTS and the
       * online-reorg setters.
       */
      void bUsingScratchTS(boolean b)
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboValidateException;

      /**
       * Takes the scratch tablespace as a name string.
       */
      void useScratchTS(String scrTS)
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboValidateException;

      /**
       * The script, log and impact report getters declare no checked exceptions; getWIPMessages
       * can throw VboInsufficientInitException.
       */
      public String getTclScript();

      public String getScriptLog();
      public String getImpactReport();
      public ReorgWIPMessage[] getWIPMessages()
      throws oracle.sysman.vbo.VboInsufficientInitException;

      /**
       * Determines whether the generateScript routine will use online reorg
       * when performing reorgs.
       *
       * @param   q   true to enable use of online reorg, false to disable it.
       */
      void setOnlineReorgEnabled(boolean q)
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboValidateException;

      /**
       * Returns whether the generateScript routine will use online reorg
       * when possible when performing reorgs.
       *
       * @return  true if online reorg will be used, false otherwise.
       */
      boolean isOnlineReorgEnabled()
      throws oracle.sysman.vbo.VboInsufficientInitException;

      /**
       * Determines whether only online reorg will be used
       * when performing reorgs.
       *
       * @param   q   true to only use online reorg, false otherwise.
       */
      void setOnlineReorgPrimaryOnly(boolean q)
      throws oracle.sysman.vbo.VboInsufficientInitException,
      oracle.sysman.vbo.VboDataSourceUpdateException,
      oracle.sysman.vbo.VboValidateException;

      /**
       * Returns whether only online reorg will be used.
       *
       * @return  true if only online reorg is used, false otherwise.
       */
      boolean isOnlineReorgPrimaryOnly()
      throws oracle.sysman.vbo.VboInsufficientInitException;
}
