/*
 * Receives CORBA requests for the VbozDirective interface and routes each one, by its operation
 * name, to the matching abstract method that a concrete subclass must implement. A static table
 * turns the operation name into an integer index. _invoke switches on that index, reads the
 * arguments from the request stream in declaration order, calls the method on this object, and
 * writes either the return value into a normal reply or a caught declared exception into an
 * exception reply. The table is filled once when the class loads and is only read after that. _ids
 * supplies the repository IDs that ObjectImpl uses to answer type checks.
 */
package oracle.sysman.vbo.vboz;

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
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

/**
 * This abstract class is the skeleton to the IDL interface definition 
* of the Virtual Bridge Object DIRECTIVE.
**/
public abstract class _VbozDirectiveImplBase extends org.omg.CORBA.portable.ObjectImpl
    implements VbozDirective, org.omg.CORBA.portable.InvokeHandler
{

    /**
     * Maps each operation name, exactly as it arrives from the ORB, to a case label in _invoke.
     * Adding an operation needs both an entry here and a case with the same number below. A name
     * whose number has no case falls through to default and raises BAD_OPERATION. A name missing
     * from this table is rejected before the switch is reached.
     */
    static private java.util.Hashtable _methods = new java.util.Hashtable();
    /**
     * Runs once when the class is loaded, so the table is complete before any request can reach
     * _invoke.
     */
    static
    {
        // Indices 0 through 6 cover the diff collection, scope spec, versions, version diff
        // collection and source session operations, each handled by the case with the same number.
        _methods.put("getDiffCollection",   	new java.lang.Integer(0 ));
		_methods.put("setDiffCollection",		new java.lang.Integer(1 ));
		_methods.put("setScopeSpec",			new java.lang.Integer(2 ));
		_methods.put("getScopeSpec",			new java.lang.Integer(3 ));
        _methods.put("getVersions",    			new java.lang.Integer(4 ));
        _methods.put("getVersionDiffCollection",new java.lang.Integer(5));
		_methods.put("setSourceSession",		new java.lang.Integer(6));
        
        // Indices 7 through 28 cover the plan id, the database object id, type, schema and name,
        // addToDataSource, the SQL and definition text, database name, user and version queries,
        // and the query execution operations.
        _methods.put("getPlanId",               new java.lang.Integer(7));
        _methods.put("setPlanId",               new java.lang.Integer(8));
        _methods.put("getDbObjId",              new java.lang.Integer(9));
        _methods.put("getDbObjTypeId",          new java.lang.Integer(10));
        _methods.put("setDbObjTypeId",          new java.lang.Integer(11));
        _methods.put("getDbObjTypeName",        new java.lang.Integer(12));
        _methods.put("getDbObjSchema",          new java.lang.Integer(13));
        _methods.put("setDbObjSchema",          new java.lang.Integer(14));
        _methods.put("getDbObjName",            new java.lang.Integer(15));
        _methods.put("setDbObjName",            new java.lang.Integer(16));
        _methods.put("addToDataSource",         new java.lang.Integer(17));
		_methods.put("getSQLText",	            new java.lang.Integer(18));
		_methods.put("getDefinitionText",       new java.lang.Integer(19));
        _methods.put("getDBName",               new java.lang.Integer(20));
        _methods.put("getDBUsername",           new java.lang.Integer(21));
        _methods.put("getDBVersion",            new java.lang.Integer(22));
        _methods.put("compareDBVersionTo",      new java.lang.Integer(23));
		_methods.put("getDBProductOption",      new java.lang.Integer(24));
		_methods.put("setObjectList",          new java.lang.Integer(25));
		_methods.put("isBatchUpdateMode",      new java.lang.Integer(26));
		_methods.put("executeQuery",           new java.lang.Integer(27));
		_methods.put("executeQueryWithBinds",  new java.lang.Integer(28));
		
		// Indices 29 through 35 cover validation, option and privilege checks, report generation
		// and the session setter and getter.
		_methods.put("doValidate",             		new java.lang.Integer(29));
		_methods.put("isOptionSupported",   		new java.lang.Integer(30));
		_methods.put("userHasSYSDBAPrivilege",   	new java.lang.Integer(31));
		_methods.put("hasAdditionalDbappsPrivs",   	new java.lang.Integer(32));
		_methods.put("generateReport",   			new java.lang.Integer(33));
		_methods.put("setSession",   				new java.lang.Integer(34));
		_methods.put("getCORBASession",   			new java.lang.Integer(35));
		
		// Indices 36 through 55 cover the init and data-source operations and the generic
		// lifecycle operations (initialize, revert, commit, remove, naming, cleanUp). Some of
		// these report errors with exception types from the adminObj server package instead of the
		// vbo package.
		_methods.put("init",   			new java.lang.Integer(36));
		_methods.put("reinit",   	new java.lang.Integer(37));
		_methods.put("updateDataSource",   	new java.lang.Integer(38));
		_methods.put("removeFromDataSource",   	new java.lang.Integer(39));
		_methods.put("sameBaseObject",   	new java.lang.Integer(40));
		_methods.put("useSimpleDiff",   	new java.lang.Integer(41));
		_methods.put("getObjectMods",   	new java.lang.Integer(42));
		_methods.put("applyDiffs",   	new java.lang.Integer(43));
		_methods.put("initialize",   	new java.lang.Integer(44));
		_methods.put("reinitialize",   	new java.lang.Integer(45));
		_methods.put("revert",   	new java.lang.Integer(46));
		_methods.put("commit",   	new java.lang.Integer(47));
		_methods.put("remove",   	new java.lang.Integer(48));
		_methods.put("getRemoveWarning",   	new java.lang.Integer(49));
		_methods.put("isCreating",   	new java.lang.Integer(50));
		_methods.put("isModified",   	new java.lang.Integer(51));
		_methods.put("setName",   	new java.lang.Integer(52));
		_methods.put("getName",   	new java.lang.Integer(53));
		_methods.put("sameDataSourceObject",   	new java.lang.Integer(54));
		_methods.put("cleanUp",   	new java.lang.Integer(55));
    }

    /**
     * Handles one request. It looks up the operation index, then for that case reads the arguments
     * in order, calls the method, and creates the reply only after the call returns. If a declared
     * exception is thrown, createReply is never reached, and the catch block creates an exception
     * reply and writes the exception with its matching helper. Exceptions that no case catches
     * propagate out of _invoke to the ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
    {
        // Stays null until a case builds a reply. Every case that finishes normally assigns either
        // createReply or createExceptionReply before it breaks.
        org.omg.CORBA.portable.OutputStream out = null;
        // For example, "getPlanId" yields 7 and "cleanUp" yields 55. Any name not in the table
        // yields null.
        java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
        // Unknown operation names are rejected here, before any argument is read from the stream.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {
       		case 0:
				{
					// The case takes no arguments. The byte array returned by getDiffCollection is
					// written with VbozByteArrayHelper, the same helper case 1 reads with.
					byte [] __result = null;
	     			__result = this.getDiffCollection ();
                    out = $rh.createReply();
                    VbozByteArrayHelper.write(out,__result);
                    break;
		  		}
	   		case 1:	// setDiffCollection(byte[] ___diffCollection)
		   		{
			  		// The argument is fully read from the stream before the implementation is
			  		// called. Case 1 declares no exceptions, so no exception reply is built here.
			  		byte [] ___diffCollection =null; 
			  		___diffCollection = VbozByteArrayHelper.read(in);
				  	this.setDiffCollection (___diffCollection);
                    out = $rh.createReply();
                    break;
		  		}
       		case 2:	// setScopeSpec(byte[] ___scopeSpec)
	       		{
		      		// Only VboDataSourceUpdateException is caught. If setScopeSpec throws it, the
		      		// normal reply is skipped and an exception reply carrying that exception is
		      		// sent instead.
		      		try {
			  		byte [] ___scopeSpec=null; 
			  		___scopeSpec = VbozByteArrayHelper.read(in);
				  	this.setScopeSpec (___scopeSpec);
                    out = $rh.createReply();
                	}
			  		catch (oracle.sysman.vbo.VboDataSourceUpdateException e)
			      	{
                    	out = $rh.createExceptionReply();
                    	VboDataSourceUpdateExceptionHelper.write(out,e);
		          	}
		      		break;
        		}
       		case 3:
	       		{
		      		// The getter for the scope spec declares the same VboDataSourceUpdateException
		      		// as its setter in case 2.
		      		try {
                	byte [] __result = null;
				  	__result = this.getScopeSpec ();
					out = $rh.createReply();
                    VbozByteArrayHelper.write(out,__result);
                	}
			  		catch (oracle.sysman.vbo.VboDataSourceUpdateException e)
			      	{
                    	out = $rh.createExceptionReply();
                    	VboDataSourceUpdateExceptionHelper.write(out,e);
		          	}
		      	    break;
		  		}
	   		case 4: // getVersions()
		   		{
			  		// The two-dimensional string result is written with VbozStringResultSetHelper,
			  		// while the query operations in cases 27 and 28 use VdbStringResultSetHelper.
			  		try {
			     	java.lang.String[][] __result = null;
		         	__result = this.getVersions ();
                    out = $rh.createReply();
                    VbozStringResultSetHelper.write(out,__result);	
			   		}
			  		catch (oracle.sysman.vdb.VdbSQLException e)
			      	{
                    	out = $rh.createExceptionReply();
                    	VdbSQLExceptionHelper.write(out,e);
		          	}
			  		catch (oracle.sysman.vdb.VdbLostConnectionException e)
		      			{
                    	out = $rh.createExceptionReply();
                    	VdbLostConnectionExceptionHelper.write(out,e);
		          	}
		      		break;
		  		}
			case 5:
				{
  		  			// The byte array is read first and then the version as a CORBA long (a 32-bit
  		  			// Java int). The reads must follow this order because the stream holds the
  		  			// arguments one after another.
  		  			try {
					byte [] __result = null;
					byte [] ___diffCollection =null; 
					___diffCollection = VbozByteArrayHelper.read(in);
					int ___version = in.read_long ();
		     		__result = this.getVersionDiffCollection (___diffCollection, ___version);
                    out = $rh.createReply();
                    VbozByteArrayHelper.write(out,__result);
		       		}
				  	catch (oracle.sysman.vbo.VboInitFailureException e)
				      	{
                    	out = $rh.createExceptionReply();
                    	VboInitFailureExceptionHelper.write(out,e);
			  		}
                    break;
		  		}
			case 6: // setSourceSession
				{
					// Reads an object reference to a session from the stream and passes it to
					// setSourceSession. No exceptions are declared for this case.
					oracle.sysman.vdb.VdbCORBASession ___sourceSession = null;
					___sourceSession = VdbCORBASessionHelper.read(in);
					this.setSourceSession( ___sourceSession );
                    out = $rh.createReply();
                    break;
				}
		  	case 7: // getPlanId	
		  	{
		  		// Cases 7 through 19 declare VboInsufficientInitException, and each writes it back
		  		// as an exception reply instead of a result.
		  		try
		  		{
		  			// The zero only gives the local an initial value. It is replaced by the
		  			// method's result before anything is written.
		  			int __result = 0;
		  			__result = this.getPlanId();
                    out = $rh.createReply();
                    out.write_long(__result);
                }
                catch(VboInsufficientInitException e)
                {
                    out = $rh.createExceptionReply();
				    VboInsufficientInitExceptionHelper.write(out,e);
		        }
				break;
		  	}
		  	case 8: // setPlanId
		  	{
				try
		  		{
					// The new plan id is read as a CORBA long before setPlanId is called. If
					// setPlanId throws, the reply carries the exception instead.
					int ___PlanId = in.read_long();
					this.setPlanId(___PlanId);
                    out = $rh.createReply();
		  		}
		  		catch(VboInsufficientInitException e)
                {
                    out = $rh.createExceptionReply();
				    VboInsufficientInitExceptionHelper.write(out,e);
		        }
			    break;
		  	}
            case 9: // getDbObjId
                {
                    // Only a getter is dispatched for the object id, whereas the type id, schema
                    // and name each have both a getter and a setter in cases 10 to 16.
                    try
                    {
                        int _result = 0;
                        _result = this.getDbObjId();
                        out = $rh.createReply();
                        out.write_long(_result);
                    }
                    catch(VboInsufficientInitException e)
                    {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                    }
                    break;
                }    
            case 10: // getDbObjTypeId
                {
                    try
                    {
                        int __result = 0;
                        __result = this.getDbObjTypeId();
                        out = $rh.createReply();
                        out.write_long(__result);
                    }
                    catch(VboInsufficientInitException e)
                    {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                    }
                    break;
                }
            case 11: // setDbObjTypeId
                {
                    try
                    {
                        int ___objTypeId = in.read_long();
                        this.setDbObjTypeId(___objTypeId);
                        out = $rh.createReply();
                    }
                    catch(VboInsufficientInitException e)
                    {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                    }
                    break;
                }
            case 12: // getDbObjTypeName
                {
                    try
                    {
                        java.lang.String __result = null;
                        __result = this.getDbObjTypeName();
                        out = $rh.createReply();
                        // Strings in this interface are marshalled as wide strings, so the caller
                        // must read them with read_wstring to stay aligned with the stream.
                        out.write_wstring(__result);
                   }
                   catch(VboInsufficientInitException e)
                   {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                   }
                   break;
                }
            case 13: // getDbObjSchema
                {
                    try
                    {
                        java.lang.String __result = null;
                        __result = this.getDbObjSchema();
                        out = $rh.createReply();
                        out.write_wstring(__result);
                    }
                    catch(VboInsufficientInitException e)
                    {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                    }
                    break;
                }
            case 14: // setDbObjSchema
                {
                    try 
                    {
                        java.lang.String ___objSchema = in.read_wstring();
                        this.setDbObjSchema(___objSchema);
                        out = $rh.createReply();
                    }
                    catch(VboInsufficientInitException e)
                    {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                    }
                    break;
                }
            case 15: // getDbObjName
                {
                    try
                    {
                        java.lang.String __result = null;
                        __result = this.getDbObjName();
                        out = $rh.createReply();
                        out.write_wstring(__result);
                    }
                    catch(VboInsufficientInitException e)
                    {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                    }
                    break;
                }
            case 16: // setDbObjName
                {
                    try
                    {
                        java.lang.String ___objName = in.read_wstring();
                        this.setDbObjName(___objName);
                        out = $rh.createReply();
                    }
                    catch(VboInsufficientInitException e)
                    {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                    }
                    break;
                }
            case 17: // addToDataSource
                {
                    // Either failure type may be thrown by addToDataSource. Each is written with
                    // its own helper, and only one exception reply is ever built.
                    try
                    {
                        this.addToDataSource();
                        out = $rh.createReply();
                    }
                    catch (oracle.sysman.vbo.VboDataSourceUpdateException e)
                    {
                        out = $rh.createExceptionReply();
                        VboDataSourceUpdateExceptionHelper.write(out,e);
                    }
                    catch (VboInsufficientInitException e)
                    {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                    }
                    break;
                }
            case 18: // getSQLText
                {
                    try
                    {
                        java.lang.String __result = null;
                        __result = this.getSQLText();
                        out = $rh.createReply();
                        out.write_wstring(__result);
                    }
                    catch(VboInsufficientInitException e)
                    {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                    }
                    break;
                }
            case 19: // getDefinitionText
                {
                    try
                    {
                        java.lang.String __result = null;
                        __result = this.getDefinitionText();
                        out = $rh.createReply();
                        out.write_wstring(__result);
                    }
                    catch(VboInsufficientInitException e)
                    {
                        out = $rh.createExceptionReply();
                        VboInsufficientInitExceptionHelper.write(out,e);
                    }
                    break;
                }
            case 20: // getDBName
		  		{	
					// getDBName and getDBUsername declare no exceptions, so any exception they
					// throw leaves _invoke uncaught.
					java.lang.String __result = null;
		      		__result = this.getDBName ();
                    out = $rh.createReply();
                    out.write_wstring(__result);
		              break;
		  		}

            case 21: // getDBUsername
		  		{	
					java.lang.String __result = null;
		      		__result = this.getDBUsername ();
                    out = $rh.createReply();
                    out.write_wstring(__result);
		              break;
		  		}

            case 22: // getDBVersion
		  		{	
                	// Database version lookup can fail with either an SQL exception or a lost
                	// connection, and each is reported separately.
                	try {
						java.lang.String __result = null;
						__result = this.getDBVersion ();
                    	out = $rh.createReply();
                    	out.write_wstring(__result);
		         	}
		            catch (oracle.sysman.vdb.VdbSQLException e) 
	              	{ 
			         	out = $rh.createExceptionReply(); 
			 	      	VdbSQLExceptionHelper.write(out,e);
		            }
		          	catch (oracle.sysman.vdb.VdbLostConnectionException e)
	              	{
			         	out = $rh.createExceptionReply();
			        	VdbLostConnectionExceptionHelper.write(out,e);
		             }
		              break;
		  		}

            case 23: // compareDBVersionTo
		  		{
                	try {
		     			// The version string to compare against is read first. The integer result
		     			// of the comparison is written back as a CORBA long.
		     			java.lang.String ___version= in.read_wstring();
				  		int __result = 0;
			 	     	__result = this.compareDBVersionTo (___version);
                    	out = $rh.createReply();
                    	out.write_long(__result);
		         	}
		            catch (oracle.sysman.vdb.VdbSQLException e) 
	                {
			  	    	out = $rh.createExceptionReply();
		        		VdbSQLExceptionHelper.write(out,e);
		            }
		          	catch (oracle.sysman.vdb.VdbLostConnectionException e)
	              	{
			          	out = $rh.createExceptionReply();
			        	VdbLostConnectionExceptionHelper.write(out,e);
		          	}
		      		break;
		  		}

			case 24: // getDBProductOption
		  		{
                	try {
		     			// The option name is read as a wide string, and the boolean result is
		     			// written with write_boolean.
		     			java.lang.String ___option = in.read_wstring();
				  		boolean __result = false;
			 	     	__result = this.getDBProductOption (___option);
                    	out = $rh.createReply();
                    	out.write_boolean(__result);
		         	}
		            catch (oracle.sysman.vdb.VdbSQLException e) 
	                {
			  	    	out = $rh.createExceptionReply();
		        		VdbSQLExceptionHelper.write(out,e);
		            }
		          	catch (oracle.sysman.vdb.VdbLostConnectionException e)
	              	{
			          	out = $rh.createExceptionReply();
			        	VdbLostConnectionExceptionHelper.write(out,e);
		          	}
		      		break;
		  		}
			case 25: // setObjectList
				{
					// The object list arrives as a CORBA string sequence read by stringSeqHelper
					// and is handed to setObjectList as a Java String array.
					java.lang.String[] __objectList = null;
					__objectList = oracle.sysman.vbo.stringSeqHelper.read(in);
					this.setObjectList(__objectList);
                    out = $rh.createReply();
                    break;
				}
			case 26: // isBatchUpdateMode
		  		{
				  	// The result is read from the implementation and written as a boolean. No
				  	// exceptions are declared here.
				  	boolean __result = false;
			 	     __result = this.isBatchUpdateMode ();
                     out = $rh.createReply();
                     out.write_boolean(__result);
  		      		break;
		  		}
			case 27: // executeQuery
		  		{
                	try {
		     			// The SQL statement is the only argument. Rows come back as a
		     			// two-dimensional string array written with VdbStringResultSetHelper.
		     			java.lang.String ___sqlStatement = in.read_wstring();
                     	java.lang.String[][] __result = null;
						__result = this.executeQuery (___sqlStatement);
                    	out = $rh.createReply();
                    	VdbStringResultSetHelper.write(out,__result);
						}
				    catch (oracle.sysman.vdb.VdbSQLException e) 
				    {
		   				out = $rh.createExceptionReply();
			      		VdbSQLExceptionHelper.write(out,e);
		          	}
		          	catch (oracle.sysman.vdb.VdbLostConnectionException e)
	            	{
			         	out = $rh.createExceptionReply();
			      		VdbLostConnectionExceptionHelper.write(out,e);
		         	}
		      		break;
		  		}
			case 28: // executeQueryWithBinds
		  		{
                	try {
		     			// The statement text must be read before the bind parameter list, matching
		     			// their order in the stream. Reading them in reverse would misinterpret
		     			// the bytes.
		     			java.lang.String ___sqlstatement = in.read_wstring();
		     			java.lang.String[] ___paramList = null;
						___paramList = VdbParamListHelper.read(in);

                 		java.lang.String[][] __result = null;
						__result = this.executeQueryWithBinds (___sqlstatement,___paramList);
                    	out = $rh.createReply();
                    	VdbStringResultSetHelper.write(out,__result);
						}
				    catch (oracle.sysman.vdb.VdbSQLException e) 
				    {
		   				out = $rh.createExceptionReply();
			      		VdbSQLExceptionHelper.write(out,e);
		          	}
		          	catch (oracle.sysman.vdb.VdbLostConnectionException e)
	            	{
			         	out = $rh.createExceptionReply();
			      		VdbLostConnectionExceptionHelper.write(out,e);
		         	}
		      		break;
		  		}
				
			case 29: // doValidate
		  		{
		      		// doValidate returns nothing, so on success only an empty normal reply is
		      		// created. A VboValidateException becomes an exception reply.
		      		try 
					{
		         				this.doValidate ();
						out = $rh.createReply();
					}
					catch (oracle.sysman.vbo.VboValidateException e)
					{
                		out = $rh.createExceptionReply();
                		VboValidateExceptionHelper.write(out,e);
		        	}
		      				      		break;
		  		}
			case 30: 
		  		{
					try 
					{
						// The option for isOptionSupported is sent as a CORBA short, which maps to
						// a 16-bit Java short, unlike the string option name read in case 24.
						short ___option = in.read_short ();
			 		  	boolean __result = false;
		        		__result = this.isOptionSupported (___option);
						out = $rh.createReply();
						out.write_boolean(__result);
						}
					catch (oracle.sysman.vdb.VdbSQLException e) 
					{
		   				out = $rh.createExceptionReply();
			      		VdbSQLExceptionHelper.write(out,e);
		          	}
		          	catch (oracle.sysman.vdb.VdbLostConnectionException e)
	            	{
			         	out = $rh.createExceptionReply();
			      			VdbLostConnectionExceptionHelper.write(out,e);
		         	}				
		      		break;
		  		}
			case 31: 
		  		{
			  		int __result = 9999;
		     		// userHasSYSDBAPrivilege returns an int rather than a boolean, and it is
		     		// written as a CORBA long.
		     		__result = this.userHasSYSDBAPrivilege ();
                    out = $rh.createReply();
                    out.write_long(__result);
		              break;
		  		}
			case 32: 
		  		{
			  		boolean __result = false;
		     		// hasAdditionalDbappsPrivs takes no arguments and returns a boolean. No
		     		// exceptions are declared.
		     		__result = this.hasAdditionalDbappsPrivs ();
                    out = $rh.createReply();
                    out.write_boolean(__result);
		              break;
		  		}
			case 33: 
		  		{
                	try {
		     			// Three inputs are read in order: detail level and object count as CORBA
		     			// longs, then the object list as a single wide string rather than a
		     			// sequence.
		     			int ___detailLevel = in.read_long ();
		     			int ___numObjs = in.read_long ();
		     			java.lang.String ___objectList = in.read_wstring ();
				  		java.lang.String __result = null;
				  		// Holds the out parameter. The implementation sets its value, and the
				  		// holder starts at 0 if the implementation leaves it unset.
				  		org.omg.CORBA.IntHolder ___statusHolder = new org.omg.CORBA.IntHolder ();
				  		__result = this.generateReport (___detailLevel, ___numObjs, ___objectList, ___statusHolder);
                    	out = $rh.createReply();
                    	// CORBA replies carry the return value first and the out parameters after
                    	// it. For example, a report string "R" with status 2 is written as "R"
                    	// followed by the long 2.
                    	out.write_wstring(__result);
		      			out.write_long(___statusHolder.value);
		}
				  	catch(oracle.sysman.vbo.VboInitFailureException e)
				    {
         	         	out = $rh.createExceptionReply();
                     	VboInitFailureExceptionHelper.write(out,e);
			      	}

		              break;
		  	}
            case 34: 
            {
                // The server reference and the session reference are read in that order and passed
                // together to setSession.
                oracle.sysman.vbo.VboServer _ServerObj = VboServerHelper.read(in);
                oracle.sysman.vdb.VdbCORBASession _CorbaSess =
                                      VdbCORBASessionHelper.read(in);
                this.setSession(_ServerObj,_CorbaSess);
                out = $rh.createReply();
                break;
            }
            case 35: 
	   		{
                // If no session is available, getCORBASession throws SessionNotFoundException,
                // which is sent back in place of a session reference.
                try
                {
                    oracle.sysman.vdb.VdbCORBASession __result = null;
                    __result = this.getCORBASession();
                    out = $rh.createReply();
                    VdbCORBASessionHelper.write(out,__result);
                }
                catch(SessionNotFoundException e)
                {
                    out = $rh.createExceptionReply();
                    SessionNotFoundExceptionHelper.write(out,e);
	            }
		      	break;
		  	}
            case 36:
            {
                try
                {
                    // The flags argument is read as a CORBA long. init reports failure with the
                    // vbo-package VboInitFailureException, unlike initialize in case 44.
                    int ____flags = in.read_long();
                    this.init(____flags);
                    out = $rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInitFailureException e)
                {
                    out = $rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out,e);
                }
                break;
            }
            case 37:
            {
                try
                {
                    // reinit takes no arguments and reports failure the same way as init.
                    this.reinit();
                    out = $rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInitFailureException e)
                {
                    out = $rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out,e);
                }
                break;
            }
            case 38:
            {
                try
                {
                    // The force flag is read before the call. updateDataSource can fail in three
                    // declared ways, and each is written with its own helper.
                    boolean __force = in.read_boolean();
                    this.updateDataSource(__force);
                    out = $rh.createReply();
                }
                catch (oracle.sysman.vbo.VboValidateException e)
                {
                    out = $rh.createExceptionReply();
                    VboValidateExceptionHelper.write(out,e);
                }
                catch (oracle.sysman.vbo.VboDataSourceUpdateException e)
                {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out,e);
                }
                catch (VboInsufficientInitException e)
                {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out,e);
                }
                break;
            }
            case 39:
            {
                try
                {
                    // removeFromDataSource takes no arguments and declares only
                    // VboDataSourceUpdateException.
                    this.removeFromDataSource();
                    out = $rh.createReply();
                }
                catch (oracle.sysman.vbo.VboDataSourceUpdateException e)
                {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out,e);
                }
                break;
            }
            case 40:
            {
                // Reads another object's reference, and the boolean result of comparing this
                // object with it is written back.
                oracle.sysman.vbo.VboObject _vboObj = VboObjectHelper.read(in);
                boolean __result = false;
                __result = this.sameBaseObject(_vboObj);
                out = $rh.createReply();
                out.write_boolean(__result);
                break;
            }
            case 41:
            {
                // Reads a single boolean flag and passes it on. No value is returned.
                boolean __useSimpleDiff = in.read_boolean();
                this.useSimpleDiff(__useSimpleDiff);
                out = $rh.createReply();
                break;
            }
            case 42:
            {
                byte [] __result = null;
                __result = this.getObjectMods();
                out = $rh.createReply();
                // The modifications are written with VboObjectPackage.byteArrayHelper rather than
                // VbozByteArrayHelper.
                oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out,__result);
                break;
                            
            }
            case 43:
            {
                try
                {
	                // The same byteArrayHelper is used to read the incoming diffs and to write the
	                // resulting byte array back.
	                byte [] __diffs = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(in);
	                byte [] __result = null;
	                __result = this.applyDiffs(__diffs);
	                out = $rh.createReply();
	                oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out,__result);
                }
                catch(VboInsufficientInitException e)
                {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out,e);
                }
                break;
                            
            }
            case 44:
            {
                try
                {
                    // initialize mirrors init in case 36 but reports failure with
                    // InitFailureException from the adminObj server package.
                    int ____flags = in.read_long();
                    this.initialize(____flags);
                    out = $rh.createReply();
                }
                catch(InitFailureException e)
                {
                    out = $rh.createExceptionReply();
                    InitFailureExceptionHelper.write(out,e);
                }
                break;
            }
            case 45:
            {
                try
                {
                    // reinitialize takes no arguments and declares InitFailureException, like
                    // initialize.
                    this.reinitialize();
                    out = $rh.createReply();
                }
                catch(InitFailureException e)
                {
                    out = $rh.createExceptionReply();
                    InitFailureExceptionHelper.write(out,e);
                }
                break;
            }
            case 46:
                // This case has no braces because it declares no locals. revert declares no
                // exceptions, so only a normal reply is built.
                this.revert();
                out = $rh.createReply();
                break;
            case 47:
            {
                try
                {
                    // The force flag is read first. commit uses the adminObj exception types,
                    // whereas updateDataSource in case 38 uses the vbo ones.
                    boolean ____force = in.read_boolean();
                    this.commit(____force);
                    out = $rh.createReply();
                }
                catch(ValidateException e)
                {
                    out = $rh.createExceptionReply();
                    ValidateExceptionHelper.write(out,e);
                }
                catch(DataSourceUpdateException e)
                {
                    out = $rh.createExceptionReply();
                    DataSourceUpdateExceptionHelper.write(out,e);
                }
                catch(InsufficientInitException e)
                {
                    out = $rh.createExceptionReply();
                    InsufficientInitExceptionHelper.write(out,e);
                }
                break;
            }                        
            case 48: // remove
                // Unbraced, but it declares no locals, so its scope rules do not affect other
                // cases. Only DataSourceUpdateException is turned into an exception reply.
                try
                {
                    this.remove();
                    out = $rh.createReply();                
                }
                catch (DataSourceUpdateException e)
                {
                    out = $rh.createExceptionReply();
                    DataSourceUpdateExceptionHelper.write(out,e);
                }
                break;    
            case 49: // getRemoveWarning
            {
                String __result = null;
                // The warning text is returned as a wide string with no declared exceptions.
                __result = this.getRemoveWarning();
                out = $rh.createReply();
                out.write_wstring(__result);                
                break;    
            }
            case 50: // isCreating
            {
                boolean __result = false;
                // isCreating and isModified (case 51) each return a single boolean and take no
                // arguments.
                __result = this.isCreating();
                out = $rh.createReply();
                out.write_boolean(__result);                
                break;    
            }
            case 51: // isModified
            {
                boolean __result = false;
                __result = this.isModified();
                out = $rh.createReply();
                out.write_boolean(__result);                
                break;    
            }
            case 52: // setName
                // This local is declared without braces, so its scope runs to the end of the
                // switch block. No later case may declare another variable with the same name.
                String ____name = in.read_wstring();
                this.setName(____name);
                out = $rh.createReply();
                break;
            case 53: // getName
            {
                String __result = null;
                // getName returns the name as a wide string, the counterpart of setName in case
                // 52.
                __result = this.getName();
                out = $rh.createReply();
                out.write_wstring(__result);                
                break;    
            }
            case 54: // sameDataSourceObject
            {
                ServerObject __serverObj = null;
                // Reads a ServerObject reference. sameDataSourceObject compares it with this
                // object and returns a boolean.
                __serverObj = ServerObjectHelper.read(in);
                boolean __result = false;
                __result = this.sameDataSourceObject(__serverObj);
                out = $rh.createReply();
                out.write_boolean(__result);                
                break;    
            }
            case 55: // cleanUp
            {
                // cleanUp takes no arguments and declares no exceptions. The reply carries no
                // data.
                this.cleanUp();
                out = $rh.createReply();
                break;    
            }
            default:
                // Reached only if the table holds an index that has no case here, because unknown
                // names were already rejected after the lookup.
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } // switch
	  	// Returns the reply stream built by the chosen case, and the ORB sends it to the caller.
	  	return out;
    }

    /**
     * Repository IDs of the interfaces this object claims to support, starting with VbozDirective
     * itself. ObjectImpl checks type queries against these entries.
     */
    private static String [] __ids = {
        "IDL:oracle/sysman/vbo/vboz/VbozDirective:1.0",
        "IDL:oracle/sysman/vbo/vboz/VbozPropagule:1.0",
        "IDL:oracle/sysman/vbo/vboz/VbozObject:1.0",
    	"IDL:oracle/sysman/vbo/VboDBObject:1.0",
    	"IDL:oracle/sysman/vbo/VboObject:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    /**
     * Returns a copy, so callers cannot change the shared static array that every instance relies
     * on.
     */
    public String[] _ids() { return __ids.clone(); }

}
