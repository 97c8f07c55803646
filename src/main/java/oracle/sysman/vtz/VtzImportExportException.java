/*
 * Checked exception with an optional message and no cause.
 */
package oracle.sysman.vtz;

public class VtzImportExportException extends Exception
{

    public VtzImportExportException()
    {
    }

    public VtzImportExportException(String aMessage)
    {
        super(aMessage);
    }
}
