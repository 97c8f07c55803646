package oracle.sysman.vto;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStringResultSet;

/**
 * Wizard page that edits a back-end database object; it can query the database of the
 * wizard's object.
 */
public abstract class VtoDBWizardPage extends VtoWizardPage
{
    /**
     * @param title  the title of the page
     * @param object the back-end object the page edits, or null
     */
    public VtoDBWizardPage(String title, Object object)
    {
        super(title, object);
    }

    /**
     * Runs a query (without binds) in the session of the wizard's object.
     * @param item the query
     * @return its rows
     */
    protected VdbStringResultSet doSQLQuery(VdbSQLItem item) throws VdbSQLException, VdbLostConnectionException
    {
        VdbIDLSession session = ((VtoDBWizardObject) getWizard().getWizObject()).getSession();
        return new VdbStringResultSet(session.executeQueryWithBinds(item.getStatement(), new String[0]));
    }
}
