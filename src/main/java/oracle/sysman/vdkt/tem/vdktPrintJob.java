/*
 * Prints an application component on its own thread, emitting title, header, DF list, segments and
 * map page in that order, then flushing and ending.
 */
package oracle.sysman.vdkt.tem;

class vdktPrintJob extends Thread
{
    vdktTEMAppComponent m_appComponent;

    vdktPrintJob(vdktTEMAppComponent aComponent)
    {
	m_appComponent = aComponent;
    }


    /**
     * Only when started through start() does printing leave the caller's thread.
     */
    public void run()
    {
	doPrint();	
    }

    void doPrint()
    {
	vdktTEMPrinter printer = new vdktTEMPrinter(m_appComponent);
	printer.printTitle(m_appComponent);
	printer.printHeader(m_appComponent);
	printer.printDfList(m_appComponent);
	printer.printSegList(m_appComponent.getSegList());
	printer.printMapPage(m_appComponent.getMapPage());
	printer.flushPage();
	printer.endPrint();


    }

}
