/*
 * Server-side skeleton for the comparison status callback. The ORB passes each request to _invoke,
 * which looks up the operation name and reads that operation's arguments in declared order. It
 * then calls the matching abstract method a subclass implements and writes the reply. Fifteen
 * operations send back a boolean and the other eight return an empty reply. The indices in
 * _methods must match the case labels, so adding an operation means adding both.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.vboz.VbozComparisonStatusCallbackPackage.ByteArrayHelper;

import org.omg.CORBA.portable.InvokeHandler;

public abstract class _VbozComparisonStatusCallbackImplBase extends org.omg.CORBA.portable.ObjectImpl
        implements oracle.sysman.vbo.vboz.VbozComparisonStatusCallback, InvokeHandler
{

  /**
   * Maps each of the 23 operation names to its switch index, 0 through 22; the table is filled
   * once when the class loads and is only read afterwards.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("updateStatus", new java.lang.Integer (0));
    _methods.put ("setP1DBMessageArea", new java.lang.Integer (1));
    _methods.put ("setP1DBLeftCount", new java.lang.Integer (2));
    _methods.put ("setP1DBRightCount", new java.lang.Integer (3));
    _methods.put ("showContainerStatus", new java.lang.Integer (4));
    _methods.put ("setP1Status", new java.lang.Integer (5));
    _methods.put ("treeAddOrUpdateLeaf", new java.lang.Integer (6));
    _methods.put ("treeSetState", new java.lang.Integer (7));
    _methods.put ("reportError", new java.lang.Integer (8));
    _methods.put ("treeSort", new java.lang.Integer (9));
    _methods.put ("phase1Finished", new java.lang.Integer (10));
    _methods.put ("setPhase2Maximum", new java.lang.Integer (11));
    _methods.put ("setPhase2Current", new java.lang.Integer (12));
    _methods.put ("setP2Status", new java.lang.Integer (13));
    _methods.put ("refreshDetailViewIfNeeded", new java.lang.Integer (14));
    _methods.put ("treeApplyFilterToItem", new java.lang.Integer (15));
    _methods.put ("comparisonDone", new java.lang.Integer (16));
    _methods.put ("reportException", new java.lang.Integer (17));
    _methods.put ("setScopeSpec", new java.lang.Integer (18));
    _methods.put ("setOptions", new java.lang.Integer (19));
    _methods.put ("setNames", new java.lang.Integer (20));
    _methods.put ("setReadStart", new java.lang.Integer (21));
    _methods.put ("setReadDone", new java.lang.Integer (22));
  }

  /**
   * The ResponseHandler supplies the reply stream; returning it hands the marshalled reply back to
   * the ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // A name not in the table is rejected with BAD_OPERATION before any argument is read; the
    // default case gives the same error.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

       case 0:  // vboz/VbozComparisonStatusCallback/updateStatus
       {
         // IDL wstring arguments arrive as Java Strings and IDL long as int; each read must follow
         // the order the client wrote them.
         String statusText = in.read_wstring ();
         boolean $result = false;
         $result = this.updateStatus (statusText);
         // The reply stream has to exist before the boolean result can be marshalled into it.
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 1:  // vboz/VbozComparisonStatusCallback/setP1DBMessageArea
       {
         String statusText = in.read_wstring ();
         boolean $result = false;
         $result = this.setP1DBMessageArea (statusText);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 2:  // vboz/VbozComparisonStatusCallback/setP1DBLeftCount
       {
         // setP1DBLeftCount and setP1DBRightCount share one shape: a single int in, a boolean out.
         int objCount = in.read_long ();
         boolean $result = false;
         $result = this.setP1DBLeftCount (objCount);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 3:  // vboz/VbozComparisonStatusCallback/setP1DBRightCount
       {
         int objCount = in.read_long ();
         boolean $result = false;
         $result = this.setP1DBRightCount (objCount);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 4:  // vboz/VbozComparisonStatusCallback/showContainerStatus
       {
         String areaText = in.read_wstring ();
         boolean $result = false;
         $result = this.showContainerStatus (areaText);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 5:  // vboz/VbozComparisonStatusCallback/setP1Status
       {
         String p1Status = in.read_wstring ();
         boolean $result = false;
         $result = this.setP1Status (p1Status);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 6:  // vboz/VbozComparisonStatusCallback/treeAddOrUpdateLeaf
       {
         // Five arguments are read in declared order: an int, two strings, then two ints. Swapping
         // any two reads would misalign every value after them.
         int destScope = in.read_long ();
         String leafText = in.read_wstring ();
         String pQName = in.read_wstring ();
         int dbObjPkType = in.read_long ();
         int masterComparisonResultAlias = in.read_long ();
         boolean $result = false;
         $result = this.treeAddOrUpdateLeaf (destScope, leafText, pQName, dbObjPkType, masterComparisonResultAlias);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 7:  // vboz/VbozComparisonStatusCallback/treeSetState
       {
         // This is the same layout as treeAddOrUpdateLeaf but without dbObjPkType: int, string,
         // string, int.
         int destScope = in.read_long ();
         String leafText = in.read_wstring ();
         String pQName = in.read_wstring ();
         int masterComparisonResultAlias = in.read_long ();
         boolean $result = false;
         $result = this.treeSetState (destScope, leafText, pQName, masterComparisonResultAlias);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 8:  // vboz/VbozComparisonStatusCallback/reportError
       {
         String pErrorString = in.read_wstring ();
         // reportError returns nothing, so the reply carries no body; the client learns only that
         // the call completed.
         this.reportError (pErrorString);
         out = $rh.createReply();
         break;
       }

       case 9:  // vboz/VbozComparisonStatusCallback/treeSort
       {
         boolean $result = false;
         // treeSort takes no arguments, so nothing is read from in before the call.
         $result = this.treeSort ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 10:  // vboz/VbozComparisonStatusCallback/phase1Finished
       {
         boolean $result = false;
         // phase1Finished also reads nothing and answers with a boolean.
         $result = this.phase1Finished ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 11:  // vboz/VbozComparisonStatusCallback/setPhase2Maximum
       {
         // setPhase2Maximum and setPhase2Current each take one int and answer with a boolean.
         int maxpos = in.read_long ();
         boolean $result = false;
         $result = this.setPhase2Maximum (maxpos);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 12:  // vboz/VbozComparisonStatusCallback/setPhase2Current
       {
         int pos = in.read_long ();
         boolean $result = false;
         $result = this.setPhase2Current (pos);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 13:  // vboz/VbozComparisonStatusCallback/setP2Status
       {
         String statusText = in.read_wstring ();
         boolean $result = false;
         $result = this.setP2Status (statusText);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 14:  // vboz/VbozComparisonStatusCallback/refreshDetailViewIfNeeded
       {
         // Reads an int then two strings, the same shape as treeApplyFilterToItem below.
         int destScope = in.read_long ();
         String leafName = in.read_wstring ();
         String pQName = in.read_wstring ();
         boolean $result = false;
         $result = this.refreshDetailViewIfNeeded (destScope, leafName, pQName);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 15:  // vboz/VbozComparisonStatusCallback/treeApplyFilterToItem
       {
         int destScope = in.read_long ();
         String leafText = in.read_wstring ();
         String pQName = in.read_wstring ();
         boolean $result = false;
         $result = this.treeApplyFilterToItem (destScope, leafText, pQName);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 16:  // vboz/VbozComparisonStatusCallback/comparisonDone
       {
         // comparisonDone neither reads arguments nor writes a result; the empty reply only
         // acknowledges the call.
         this.comparisonDone ();
         out = $rh.createReply();
         break;
       }

       case 17:  // vboz/VbozComparisonStatusCallback/reportException
       {
         // reportException takes one string and, like reportError, sends back an empty reply.
         String pExceptionString = in.read_wstring ();
         this.reportException (pExceptionString);
         out = $rh.createReply();
         break;
       }

       case 18:  // vboz/VbozComparisonStatusCallback/setScopeSpec
       {
         // The scope spec is decoded from the stream by ByteArrayHelper rather than by a primitive
         // read, and it reaches the servant as a byte array.
         byte[] scopeSpecByteArray = ByteArrayHelper.read (in);
         this.setScopeSpec (scopeSpecByteArray);
         out = $rh.createReply();
         break;
       }

       case 19:  // vboz/VbozComparisonStatusCallback/setOptions
       {
         // The options mask is passed on as a single int with no checking here.
         int comparisonOptionsMask = in.read_long ();
         this.setOptions (comparisonOptionsMask);
         out = $rh.createReply();
         break;
       }

       case 20:  // vboz/VbozComparisonStatusCallback/setNames
       {
         // There are eight arguments: six strings are read first, then the two version ints. The
         // client must write them in exactly this order.
         String pClientApp = in.read_wstring ();
         String pClientUser = in.read_wstring ();
         String pClientMachine = in.read_wstring ();
         String pClientProgram = in.read_wstring ();
         String pRefName = in.read_wstring ();
         String pRepName = in.read_wstring ();
         int RefVersion = in.read_long ();
         int RepVersion = in.read_long ();
         this.setNames (pClientApp, pClientUser, pClientMachine, pClientProgram, pRefName, pRepName, RefVersion, RepVersion);
         out = $rh.createReply();
         break;
       }

       case 21:  // vboz/VbozComparisonStatusCallback/setReadStart
       {
         // setReadStart and setReadDone carry no arguments and send back empty replies.
         this.setReadStart ();
         out = $rh.createReply();
         break;
       }

       case 22:  // vboz/VbozComparisonStatusCallback/setReadDone
       {
         this.setReadDone ();
         out = $rh.createReply();
         break;
       }

       default:
         // Reached only if a table entry has no matching case label.
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vboz/VbozComparisonStatusCallback:1.0"};

  public String[] _ids ()
  {
    // Returns a copy so callers cannot alter the shared repository id list.
    return __ids.clone ();
  }

} // class _VbozComparisonStatusCallbackImplBase
